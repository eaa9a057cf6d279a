/*
 * Checks that a two-party MPC keygen and signing agree with ordinary secp256k1 and BIP32
 * public-key math. Two keygen calls on one session must report the same xpub, which must also
 * equal the master xpub rebuilt from the share's point and chain code. The test then signs a fixed
 * 32-byte hash and verifies the signature against that point. It also batch-signs at a path and
 * verifies the first signature against the child key derived from the xpub alone.
 */
package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvolia.MpchdLib;
import com.my.data.util.GlobalScopeUtils;
import com.uduncloud.crypto.ChainLib;
import java.math.BigInteger;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.params.MainNetParams;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.web3j.utils.Numeric;

/**
 * MpchdLib (JNI stand-in libmpc_hd_gg18 -> com.galvolia.standin.MpcHdGg18): keygen, then sign
 * through GlobalScopeUtils; the signature verifies against the keygen's public key, and against the
 * key the wallet xpub gives at the signing path.
 */
@RunWith(RobolectricTestRunner.class)
public class MpcKeygenSignTest {
    /**
     * Relay URL passed to every keygen and sign call here; the test itself never connects to it.
     */
    private static final String RELAY = "http://127.0.0.1:9/mpc";

    @Test
    public void keygenThenSignVerifiesAgainstTheKeygenPublicKey() throws Exception {
        JSONObject keygen = new JSONObject(MpchdLib.getInstance().keygen(RELAY, "1/2", "session-7"));
        assertTrue(keygen.toString(), keygen.optBoolean("success"));
        JSONObject payload = keygen.optJSONObject("payload");
        String share = payload.optString("key");
        JSONArray key = new JSONArray(share);
        // The share is a JSON array: its next-to-last element holds the public point as hex, and
        // its last element is the chain-code string fed to generateMasterXpub.
        String point = key.getJSONObject(key.length() - 2).optString("point");
        String chainCode = key.optString(key.length() - 1);

        // the other participant of the same session ends up with the same wallet key
        JSONObject other = new JSONObject(MpchdLib.getInstance().keygen(RELAY, "1/2", "session-7")).optJSONObject("payload");
        // Both calls use the session code "session-7", so each side must end up with the same
        // wallet xpub.
        assertEquals(payload.optString("xpub"), other.optString("xpub"));
        assertEquals(payload.optString("xpub"),
                new JSONObject(ChainLib.getInstance().generateMasterXpub(point, chainCode)).optString("payload"));

        String hash = "9f86d081884c7d659a2feaa0c55ad015a3bf4f1b2b0b822cd15d6c15b0f00a08";
        JSONObject sig = new JSONObject(GlobalScopeUtils.Companion.sign(RELAY, share, hash, "sign-1", "")).optJSONObject("payload");
        // r and s arrive as hex strings, are parsed base 16, and are DER-encoded because
        // ECKey.verify takes a DER signature.
        ECKey.ECDSASignature ecdsa = new ECKey.ECDSASignature(new BigInteger(sig.optString("r"), 16), new BigInteger(sig.optString("s"), 16));
        assertTrue(ECKey.fromPublicOnly(Numeric.hexStringToByteArray(point)).verify(Numeric.hexStringToByteArray(hash), ecdsa.encodeToDER()));

        // at a path: valid for the child key derived from the wallet's xpub alone
        JSONArray batch = new JSONObject(GlobalScopeUtils.Companion.batchSign(RELAY, share, hash + hash, "sign-2", "[\"m/44/60/0/0/3\"]")).optJSONArray("payload");
        assertEquals(2, batch.length());
        DeterministicKey child = DeterministicKey.deserializeB58(payload.optString("xpub"), MainNetParams.get());
        // Non-hardened steps (false) are the only ones that can be derived from an xpub without
        // private keys.
        for (int index : new int[]{44, 60, 0, 0, 3}) child = HDKeyDerivation.deriveChildKey(child, new ChildNumber(index, false));
        JSONObject s0 = batch.getJSONObject(0);
        ECKey.ECDSASignature childSig = new ECKey.ECDSASignature(new BigInteger(s0.optString("r"), 16), new BigInteger(s0.optString("s"), 16));
        assertTrue(ECKey.fromPublicOnly(child.getPubKey()).verify(Numeric.hexStringToByteArray(hash), childSig.encodeToDER()));
    }
}
