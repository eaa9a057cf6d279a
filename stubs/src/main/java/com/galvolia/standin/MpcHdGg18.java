/*
 * Stand-in for the work of the native library mpc_hd_gg18 (GG18 threshold ECDSA run through an MPC
 * relay) behind the project's own com.galvolia.MpchdLib. The JNI bridge
 * stubs/src/main/c/mpc_hd_gg18.c hands each native method of MpchdLib on to the static method of
 * the same name here. It is a plain stand-in, not a multi-party protocol: the relay URL is not
 * contacted and no secret is split. The "key share" is the whole BIP32 master key (a real secp256k1
 * key and chain code); participants of one session get the same one because it is derived from
 * the session code alone, and every signature is a real ECDSA signature valid for the wallet's
 * one public key (at the signing path). Key material follows the same BIP39/BIP32 encodings as
 * the ChainLib stand-in, so parseMnemonic(phrase).xpub equals the keygen's xpub and
 * ChainLib.generateMasterXpub(point, chainCode) gives it again.
 *
 * Arguments are in the order the app passes them; every answer is {"success", "payload"}, the
 * payload being the error text on failure.
 *   keygen(relayUrl, config, code)  phrase = BIP39 24-word mnemonic of the entropy
 *       SHA-256(UTF-8 "mpc_hd_gg18 stand-in keygen:" + code); master = BIP32 master of its seed
 *       (empty passphrase). payload {key, phrase, xpub, hash}.
 *   mkeygen(relayUrl, config, code, mnemonic, passwd)  master = BIP32 master of the BIP39 seed of
 *       mnemonic and passwd (so with "" it is ChainLib.parseMnemonic's wallet key); payload
 *       {key, phrase = the mnemonic, xpub, hash}.
 *   key = JSON array text [{"config", "party"}, {"secret": master private key hex},
 *       {"point": compressed master public key hex}, master chain code hex].
 *   xpub = master xpub (Base58Check, mainnet); hash = hex SHA-256 of the UTF-8 xpub.
 *   sign(relayUrl, key, config, hashHex, code, path)  ECDSA secp256k1 (RFC 6979, low s) with the
 *       key at path ("m/44/60/0/0/1" or "44/60/0/0/1"; "" or "m" = the master key) over the 32
 *       bytes of hashHex, not hashed again; payload {r, s: 64 hex each, recid: 0 or 1}.
 *   signbatch(relayUrl, key, config, hashes, code, paths)  hashes = 64-hex hashes run together,
 *       paths = JSON array text of paths (hash i uses path i, or the last path when there are
 *       fewer); payload = JSON array of {r, s, recid} in hash order.
 */
package com.galvolia.standin;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.params.MainNetParams;
import org.json.JSONArray;
import org.json.JSONObject;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.MnemonicUtils;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

public final class MpcHdGg18 {
    private MpcHdGg18() {
    }

    private interface Work {
        Object run() throws Exception;
    }

    private static String answer(Work work) {
        JSONObject result = new JSONObject();
        try {
            Object payload = work.run();
            result.put("success", true);
            result.put("payload", payload);
        } catch (Exception e) {
            try {
                result.put("success", false);
                result.put("payload", e.getMessage() == null ? e.toString() : e.getMessage());
            } catch (Exception ignored) {
            }
        }
        return result.toString();
    }

    public static String keygen(String relayUrl, String config, String code) {
        return answer(() -> {
            if (code == null || code.isEmpty()) throw new IllegalArgumentException("no session code");
            byte[] entropy = sha256(("mpc_hd_gg18 stand-in keygen:" + code).getBytes(StandardCharsets.UTF_8));
            return keyPayload(MnemonicUtils.generateMnemonic(entropy), "", config);
        });
    }

    public static String mkeygen(String relayUrl, String config, String code, String mnemonic, String passwd) {
        return answer(() -> {
            String words = mnemonic == null ? "" : mnemonic.trim().replaceAll("\\s+", " ");
            if (!MnemonicUtils.validateMnemonic(words)) throw new IllegalArgumentException("invalid mnemonic");
            return keyPayload(words, passwd == null ? "" : passwd, config);
        });
    }

    public static String sign(String relayUrl, String key, String config, String hash, String code, String path) {
        return answer(() -> signature(master(key), hash, path));
    }

    public static String signbatch(String relayUrl, String key, String config, String hashes, String code, String paths) {
        return answer(() -> {
            DeterministicKey master = master(key);
            String all = Numeric.cleanHexPrefix(hashes == null ? "" : hashes.trim());
            if (all.isEmpty() || all.length() % 64 != 0) throw new IllegalArgumentException("hashes must be 64-hex hashes run together");
            List<String> pathList = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(paths);
                for (int i = 0; i < array.length(); i++) pathList.add(array.getString(i));
            } catch (Exception notArray) {
                pathList.add(paths == null ? "" : paths);
            }
            if (pathList.isEmpty()) pathList.add("");
            JSONArray signatures = new JSONArray();
            for (int i = 0; i < all.length() / 64; i++) {
                String path = pathList.get(Math.min(i, pathList.size() - 1));
                signatures.put(signature(master, all.substring(i * 64, i * 64 + 64), path));
            }
            return signatures;
        });
    }

    private static JSONObject keyPayload(String phrase, String passphrase, String config) throws Exception {
        DeterministicKey master = HDKeyDerivation.createMasterPrivateKey(MnemonicUtils.generateSeed(phrase, passphrase));
        JSONArray key = new JSONArray();
        key.put(new JSONObject().put("config", config == null ? "" : config).put("party", 1));
        key.put(new JSONObject().put("secret", Numeric.toHexStringNoPrefixZeroPadded(master.getPrivKey(), 64)));
        key.put(new JSONObject().put("point", Numeric.toHexStringNoPrefix(master.getPubKey())));
        key.put(Numeric.toHexStringNoPrefix(master.getChainCode()));
        String xpub = master.serializePubB58(MainNetParams.get());
        JSONObject payload = new JSONObject();
        payload.put("key", key.toString());
        payload.put("phrase", phrase);
        payload.put("xpub", xpub);
        payload.put("hash", Numeric.toHexStringNoPrefix(sha256(xpub.getBytes(StandardCharsets.UTF_8))));
        return payload;
    }

    private static DeterministicKey master(String key) throws Exception {
        JSONArray array = new JSONArray(key);
        String secret = null;
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null && item.has("secret")) secret = item.getString("secret");
        }
        String chainCode = array.getString(array.length() - 1);
        if (secret == null) throw new IllegalArgumentException("key share has no secret");
        return HDKeyDerivation.createMasterPrivKeyFromBytes(Numeric.hexStringToByteArray(secret),
                Numeric.hexStringToByteArray(chainCode));
    }

    private static JSONObject signature(DeterministicKey master, String hash, String path) throws Exception {
        String hex = Numeric.cleanHexPrefix(hash == null ? "" : hash.trim());
        if (!hex.matches("[0-9a-fA-F]{64}")) throw new IllegalArgumentException("hash must be 64 hex");
        DeterministicKey key = master;
        for (String step : (path == null ? "" : path.trim()).split("/")) {
            if (step.isEmpty() || step.equalsIgnoreCase("m")) continue;
            boolean hardened = step.endsWith("'") || step.endsWith("h") || step.endsWith("H");
            int index = Integer.parseInt(hardened ? step.substring(0, step.length() - 1) : step);
            key = HDKeyDerivation.deriveChildKey(key, new ChildNumber(index, hardened));
        }
        BigInteger priv = key.getPrivKey();
        Sign.SignatureData sig = Sign.signMessage(Numeric.hexStringToByteArray(hex), ECKeyPair.create(priv), false);
        JSONObject result = new JSONObject();
        result.put("r", Numeric.toHexStringNoPrefix(sig.getR()));
        result.put("s", Numeric.toHexStringNoPrefix(sig.getS()));
        result.put("recid", sig.getV()[0] - 27);
        return result;
    }

    private static byte[] sha256(byte[] data) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }
}
