/*
 * Checks ChainLib's mnemonic round trip with no server involved. A 15-word English phrase is
 * created and parsed twice to the same xpub and hash. Two invalid phrases are then rejected, each
 * returning success=false.
 */
package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.uduncloud.crypto.ChainLib;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** createMnemonic("en", 15) as WalletPrivateKeyDialog calls it, then parseMnemonic twice: one xpub. */
@RunWith(RobolectricTestRunner.class)
public class MnemonicXpubTest {
    @Test
    public void createdMnemonicParsesToTheSameXpubTwice() throws Exception {
        // ChainLib returns JSON strings that carry a success flag and a payload.
        JSONObject created = new JSONObject(ChainLib.getInstance().createMnemonic("en", 15));
        assertTrue(created.optBoolean("success"));
        String mnemonic = created.optString("payload");
        assertEquals(15, mnemonic.split(" ").length);

        // Parsing is deterministic, so the two runs must give the same xpub and the same hash.
        JSONObject first = new JSONObject(ChainLib.getInstance().parseMnemonic(mnemonic)).optJSONObject("payload");
        JSONObject second = new JSONObject(ChainLib.getInstance().parseMnemonic(mnemonic)).optJSONObject("payload");
        assertTrue(first.optString("xpub").startsWith("xpub"));
        assertEquals(first.optString("xpub"), second.optString("xpub"));
        assertEquals(first.optString("hash"), second.optString("hash"));

        // not a BIP39 mnemonic: 15 x "abandon" fails the checksum, an unknown word fails the list
        String zeros = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon";
        assertFalse(new JSONObject(ChainLib.getInstance().parseMnemonic(zeros)).optBoolean("success"));
        // "^\\S+" matches only the first word, so only that word becomes "notaword".
        assertFalse(new JSONObject(ChainLib.getInstance().parseMnemonic(mnemonic.replaceFirst("^\\S+", "notaword"))).optBoolean("success"));
    }
}
