/*
 * Checks that AESJSUtils round-trips a JSON shard through encrypt and decrypt, that two
 * encryptions differ, and that a wrong password decrypts to the empty string.
 */
package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.brivovik.utils.AESJSUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AESJSUtils runs assets/aes.js in the JSContext stand-in (Rhino): decrypt(encrypt(x)) == x. */
@RunWith(RobolectricTestRunner.class)
public class AesJsRoundTripTest {
    @Test
    public void encryptThenDecryptGivesTheInputBackOnlyWithThePassword() {
        String shard = "{\"key\":\"[{\\\"secret\\\":\\\"00ff\\\"}]\",\"phrase\":\"abandon ability able\",\"xpub\":\"x\"}";
        // The joined literal equals "123456", the same password used to decrypt below.
        String encrypted = AESJSUtils.encrypt(shard, "12" + "3456");
        assertNotEquals(shard, encrypted);
        assertNotEquals(encrypted, AESJSUtils.encrypt(shard, "123456")); // random IV
        assertEquals(shard, AESJSUtils.decrypt(encrypted, "123456"));
        // A password one digit off gives "" rather than an exception or garbled text.
        assertEquals("", AESJSUtils.decrypt(encrypted, "123457"));
    }
}
