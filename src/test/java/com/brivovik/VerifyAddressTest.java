/*
 * Checks the address validator reached through GlobalScopeUtils.Companion.verifyAddressFun, which
 * answers with a JSON string. A helper parses that reply, requires success to be true and returns
 * the payload flag. The single test feeds each chain a pair of addresses in which the second
 * differs from the first only in its last character.
 */
package com.brivovik;

import static org.junit.Assert.assertEquals;

import com.my.data.util.GlobalScopeUtils;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * verifyAddress through GlobalScopeUtils (mainCoinType: SLIP-0044 0 BTC, 60 ETH, 195 TRX):
 * a valid address of each chain passes, one with a broken checksum is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyAddressTest {
    /**
     * Asserting success first separates a call that failed from an address judged invalid.
     * optBoolean yields false for a missing key, so a reply without payload reads as refused.
     */
    private static boolean valid(String address, String mainCoinType) throws Exception {
        JSONObject result = new JSONObject(GlobalScopeUtils.Companion.verifyAddressFun(address, mainCoinType));
        assertEquals(true, result.optBoolean("success"));
        return result.optBoolean("payload");
    }

    @Test
    public void acceptsValidAndRefusesBrokenChecksums() throws Exception {
        assertEquals(true, valid("1A1zP1eP5QGefi2DMPTfTL5SLmv7DivfNa", "0"));
        assertEquals(false, valid("1A1zP1eP5QGefi2DMPTfTL5SLmv7DivfNb", "0"));
        assertEquals(true, valid("bc1qw508d6qejxtdg4y5r3zarvary0c5xw7kv8f3t4", "0"));
        assertEquals(false, valid("bc1qw508d6qejxtdg4y5r3zarvary0c5xw7kv8f3t5", "0"));

        assertEquals(true, valid("0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAed", "60"));
        assertEquals(false, valid("0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAeD", "60")); // EIP-55 case broken

        assertEquals(true, valid("TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t", "195"));
        assertEquals(false, valid("TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6u", "195"));
    }
}
