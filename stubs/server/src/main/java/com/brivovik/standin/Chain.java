// Stands in for the app's backend (chain access): what the service reads from the three chains and
// from the transactions the app signs, computed with served libraries (bitcoinj for BIP32 and
// Bitcoin transactions, web3j for keccak, RLP and ECDSA recovery). The encodings are those of the
// crypto stand-in (stubs/src/main/java/com/uduncloud/crypto/ChainLib.java): a wallet's address on
// a chain is the key at m/44/<mainCoinType>/0/0/<n> below the wallet's master xpub (non-hardened,
// so the public key alone derives it), as BTC P2PKH, ETH keccak address (lower case) or TRON
// Base58Check(0x41 ++ the same 20 bytes). Signed transactions are checked as a node would: the
// signature must recover to (BTC: verify for) the sending address, and the recipient and amount are
// read off the transaction.
package com.brivovik.standin;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import org.bitcoinj.core.Base58;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.TransactionSignature;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.script.ScriptBuilder;
import org.bitcoinj.script.ScriptChunk;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Keys;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.Sign;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.utils.Numeric;

final class Chain {
    static final NetworkParameters BTC = MainNetParams.get();
    /** TRON mainnet's genesis block time; it makes a block every 3 s. */
    static final long TRON_GENESIS_MS = 1529891469000L;

    private Chain() {
    }

    /** The derivation path of a wallet's n-th address on a chain. */
    static String path(String mainCoinType, int n) {
        return "m/44/" + mainCoinType + "/0/0/" + n;
    }

    /** The address of the key at path below the master xpub. */
    static String address(String xpub, String mainCoinType, String path) {
        DeterministicKey key = DeterministicKey.deserializeB58(xpub, BTC);
        for (String step : path.split("/")) {
            if (!step.equals("m")) {
                key = HDKeyDerivation.deriveChildKey(key, new ChildNumber(Integer.parseInt(step), false));
            }
        }
        return address(key, mainCoinType);
    }

    static String address(ECKey key, String mainCoinType) {
        if (mainCoinType.equals("0")) {
            return LegacyAddress.fromKey(BTC, key).toString();
        }
        byte[] point = key.decompress().getPubKey();
        String eth = Keys.getAddress(Numeric.toHexStringNoPrefix(Arrays.copyOfRange(point, 1, 65)));
        return mainCoinType.equals("60") ? "0x" + eth : Base58.encodeChecked(0x41, Numeric.hexStringToByteArray(eth));
    }

    /** TRON's block height now: blocks since genesis, moved by what a test set. */
    static long trxHeight(long offset) {
        return (System.currentTimeMillis() - TRON_GENESIS_MS) / 3000 + offset;
    }

    /** A TRON block id: the height in its first 8 bytes, then 24 bytes of the block's hash. */
    static String trxBlockId(long height) {
        String hash = Numeric.toHexStringNoPrefix(sha256(("tron block " + height).getBytes(StandardCharsets.UTF_8)));
        return String.format("%016x", height) + hash.substring(16);
    }

    static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String sha256Hex(String text) {
        return Numeric.toHexStringNoPrefix(sha256(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** What a signed transaction says. */
    static final class Signed {
        String txId;
        /** The sending address its signature recovers to (BTC: the address of its inputs' key). */
        String from;
        /** ETH: the account nonce. */
        long nonce = -1;
        /** BTC: the parsed transaction. */
        Transaction btc;
        /** ETH/TRON: the recipient, the amount in base units and the token contract (null for the native coin). */
        String to;
        BigInteger value;
        String contract;
        /** Size in bytes. */
        int size;
    }

    /** Parses and checks a signed transaction; IllegalArgumentException says what is wrong. */
    static Signed parse(String mainCoinType, String signTxStr) {
        byte[] bytes;
        try {
            bytes = Numeric.hexStringToByteArray(signTxStr.trim());
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("not hex");
        }
        Signed s = new Signed();
        s.size = bytes.length;
        try {
            switch (mainCoinType) {
                case "60": {
                    RawTransaction raw = TransactionDecoder.decode(Numeric.toHexString(bytes));
                    if (!(raw instanceof SignedRawTransaction)) {
                        throw new IllegalArgumentException("the transaction is not signed");
                    }
                    s.from = ((SignedRawTransaction) raw).getFrom().toLowerCase();
                    s.nonce = raw.getNonce().longValueExact();
                    s.txId = Numeric.toHexString(Hash.sha3(bytes));
                    s.to = Numeric.prependHexPrefix(raw.getTo()).toLowerCase();
                    s.value = raw.getValue();
                    transfer(s, Numeric.hexStringToByteArray(raw.getData()), true);
                    return s;
                }
                case "195": {
                    // Transaction {1 raw_data, 2 signature (r ++ s ++ v)}
                    int[] at = {0};
                    byte[] raw = null;
                    byte[] sig = null;
                    while (at[0] < bytes.length) {
                        int tag = (int) varint(bytes, at);
                        int length = (int) varint(bytes, at);
                        byte[] field = Arrays.copyOfRange(bytes, at[0], at[0] + length);
                        at[0] += length;
                        if (tag == 0x0a) {
                            raw = field;
                        } else if (tag == 0x12) {
                            sig = field;
                        }
                    }
                    if (raw == null || sig == null || sig.length != 65) {
                        throw new IllegalArgumentException("the transaction is not signed");
                    }
                    byte[] hash = sha256(raw);
                    byte v = sig[64] < 27 ? (byte) (sig[64] + 27) : sig[64];
                    BigInteger key = Sign.signedMessageHashToKey(hash, new Sign.SignatureData(v,
                            Arrays.copyOfRange(sig, 0, 32), Arrays.copyOfRange(sig, 32, 64)));
                    s.from = Base58.encodeChecked(0x41, Numeric.hexStringToByteArray(Keys.getAddress(key)));
                    s.txId = Numeric.toHexStringNoPrefix(hash);
                    // raw 11 contract {2 parameter Any {2 value}}: TransferContract {2 to, 3 amount}
                    // or TriggerSmartContract {2 contract, 4 data}
                    java.util.Map<Integer, Object> call = fields((byte[]) fields((byte[]) fields((byte[]) fields(raw).get(11)).get(2)).get(2));
                    s.to = tronAddress((byte[]) call.get(2));
                    s.value = BigInteger.valueOf(call.containsKey(3) ? (Long) call.get(3) : 0);
                    if (call.containsKey(4)) {
                        transfer(s, (byte[]) call.get(4), false);
                    }
                    return s;
                }
                case "0": {
                    Transaction tx = new Transaction(BTC, bytes);
                    for (int i = 0; i < tx.getInputs().size(); i++) {
                        List<ScriptChunk> chunks = tx.getInput(i).getScriptSig().getChunks();
                        if (chunks.size() != 2) {
                            throw new IllegalArgumentException("input " + i + " is not signed");
                        }
                        ECKey key = ECKey.fromPublicOnly(chunks.get(1).data);
                        String from = address(key, "0");
                        if (s.from != null && !s.from.equals(from)) {
                            throw new IllegalArgumentException("the inputs come from more than one address");
                        }
                        s.from = from;
                        TransactionSignature sig = TransactionSignature.decodeFromBitcoin(chunks.get(0).data, true, true);
                        Sha256Hash hash = tx.hashForSignature(i, ScriptBuilder.createOutputScript(LegacyAddress.fromKey(BTC, key)),
                                Transaction.SigHash.ALL, false);
                        if (!key.verify(hash, sig)) {
                            throw new IllegalArgumentException("the signature of input " + i + " is not valid");
                        }
                    }
                    s.btc = tx;
                    s.txId = tx.getTxId().toString();
                    return s;
                }
                default:
                    throw new IllegalArgumentException("unsupported chain " + mainCoinType);
            }
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException(e.getMessage() == null ? e.toString() : e.getMessage());
        }
    }

    /** An ERC-20 / TRC-20 transfer(address,uint256) call: the contract becomes the token, the call's arguments recipient and amount. */
    private static void transfer(Signed s, byte[] data, boolean eth) {
        if (data.length != 68 || !Numeric.toHexStringNoPrefix(Arrays.copyOfRange(data, 0, 4)).equals("a9059cbb")) {
            return;
        }
        s.contract = s.to;
        byte[] to = Arrays.copyOfRange(data, 16, 36);
        s.to = eth ? Numeric.toHexString(to) : Base58.encodeChecked(0x41, to);
        s.value = new BigInteger(1, Arrays.copyOfRange(data, 36, 68));
    }

    private static String tronAddress(byte[] b21) {
        return Base58.encodeChecked(0x41, Arrays.copyOfRange(b21, 1, 21));
    }

    /** A protobuf message's fields (varint: Long, length-delimited: byte[]; the last of a repeated field). */
    static java.util.Map<Integer, Object> fields(byte[] b) {
        java.util.Map<Integer, Object> m = new java.util.HashMap<>();
        int[] at = {0};
        while (at[0] < b.length) {
            long key = varint(b, at);
            if ((key & 7) == 0) {
                m.put((int) (key >>> 3), varint(b, at));
            } else if ((key & 7) == 2) {
                int length = (int) varint(b, at);
                m.put((int) (key >>> 3), Arrays.copyOfRange(b, at[0], at[0] + length));
                at[0] += length;
            } else {
                throw new IllegalArgumentException("unexpected protobuf wire type " + (key & 7));
            }
        }
        return m;
    }

    private static long varint(byte[] b, int[] at) {
        long v = 0;
        for (int shift = 0; ; shift += 7) {
            byte x = b[at[0]++];
            v |= (long) (x & 0x7f) << shift;
            if ((x & 0x80) == 0) {
                return v;
            }
        }
    }
}
