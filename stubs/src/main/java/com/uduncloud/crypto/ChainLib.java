/*
 * Stand-in for com.uduncloud.crypto.ChainLib, the vendor's chain library (not served). Only the
 * members the app calls, written from those calls. The real work is handed on to served packages:
 * web3j crypto (BIP39, keccak-256, RLP, secp256k1 ECDSA), bitcoinj (BIP32, Base58Check, bech32,
 * Bitcoin transactions and their signature hashes) and BouncyCastle underneath both. The vendor's
 * own encodings are unknown; these are plain standard ones, kept consistent with the MPC stand-in
 * (com.galvolia.standin.MpcHdGg18 behind libmpc_hd_gg18) and the backend stand-in (stubs/server).
 *
 * Every method answers the JSON text {"success": boolean, "payload": ...}; on failure the payload is
 * the error text. Hex is lower case and has no "0x" unless said. mainCoinType is the SLIP-0044
 * number: 0 = BTC (mainnet), 60 = ETH (EIP-155 chain id 1), 195 = TRX; any other one fails.
 *
 * Request signing (EasyHttpUtils; the backend stand-in checks x-brivovik-sign with these):
 *   keygen()           a new random secp256k1 key; payload is the JSON text
 *                      {"public_key": hex of the 33-byte compressed SEC1 public key,
 *                       "secret_key": hex of the 32-byte private key}.
 *   hash(data)         hex SHA-256 of the UTF-8 bytes of data ("did" = hash(secret_key hex text)).
 *   jsonDigest(json)   hex SHA-256 of the UTF-8 bytes of the text exactly as given (no reordering
 *                      or canonical form).
 *   sign(data, secret) data must be 64 hex chars (a digest); ECDSA over secp256k1 with those 32
 *                      bytes as the message hash (not hashed again), deterministic k (RFC 6979),
 *                      low s; payload = hex r||s, 32 bytes each big-endian (128 chars).
 *   So x-brivovik-sign = hex(r||s) of ECDSA-secp256k1 over SHA-256(UTF-8 of the digest text),
 *   verifiable with the public key sent as "pubkey" at login/register.
 *
 * Wallet keys:
 *   createMnemonic(lang, n)  BIP39 English, n/3*32 bits of SecureRandom entropy (15 words: 160).
 *   parseMnemonic(m)   BIP39 check (words and checksum) -> seed with an empty passphrase -> BIP32
 *                      master; payload {"xpub": master xpub (Base58Check, mainnet version
 *                      0488B21E), "hash": hash(xpub)}.
 *   generateMasterXpub(point, chainCode)  xpub of a depth-0 key with that public point (hex SEC1,
 *                      compressed or not) and chain code (64 hex).
 *   deriveCoinXpub(x, t)  x is an xpub or xprv; payload = xpub of its non-hardened child m/44/t.
 *   Signing paths such as "m/44/60/0/0/5" (or "44/60/0/0/5") start at the master key; the MPC
 *   stand-in signs with the key at that path and the server derives the same public key from the
 *   master xpub, so paths it hands out are non-hardened.
 *
 * verifyAddress(address, t), payload true/false:
 *   BTC  Base58Check P2PKH/P2SH or bech32/bech32m segwit, mainnet (bitcoinj Address.fromString).
 *   ETH  "0x" + 40 hex; a mixed-case one must match its EIP-55 checksum (all lower or all upper
 *        case carries none).
 *   TRX  Base58Check of 21 bytes starting 0x41.
 *
 * Transactions:
 *   ETH  buildRawTransaction {to, amount, contract?, gasLimit, gasPrice, nonce}: rawTx = RLP of
 *        the EIP-155 signing list [nonce, gasPrice, gasLimit, to, value, data, chainId, 0, 0]; with
 *        a contract: to = contract, value = 0, data = a9059cbb ++ to (32 bytes) ++ amount (32 bytes)
 *        (ERC-20 transfer). rawTransactionSigningHash = keccak-256(rawTx). insertSignature(r ++ s ++
 *        "0" ++ recid) = RLP [nonce, gasPrice, gasLimit, to, value, data, 35 + 2*chainId + recid,
 *        r, s] (the caller prefixes "0x").
 *   TRX  buildRawTransaction {owner, to, amount, contract?, blockHash, blockNumber, nonce,
 *        feeLimit}: rawTx = protobuf Transaction.raw {1 ref_block_bytes = bytes 6..7 of blockNumber
 *        as 8 bytes big-endian, 4 ref_block_hash = bytes 8..15 of blockHash, 8 expiration =
 *        timestamp + 1 h, 11 contract {1 type, 2 parameter = Any{1 type_url, 2 value}}, 14 timestamp
 *        = now in ms + nonce, 18 fee_limit (contract calls only)}; the contract is TransferContract
 *        {1 owner, 2 to, 3 amount} (type 1) or TriggerSmartContract {1 owner, 2 contract, 4 data =
 *        a9059cbb ++ transferParamsAbi} (type 31); addresses as their 21 bytes.
 *        rawTransactionSigningHash = SHA-256(rawTx) (the txID). insertSignature = protobuf
 *        Transaction {1 raw_data = rawTx, 2 signature = r ++ s ++ (27 + recid)}.
 *        transferParamsAbi(to, amount) = ABI words (address, uint256) without the selector.
 *        estimateBandwidth = size of that signed transaction + 64.
 *   BTC  buildRawTransaction {inputs [{txid, index}], outputs [{to, amount (satoshi)}]}: rawTx =
 *        legacy serialization of an unsigned version-1 transaction (empty scriptSigs, lock time 0).
 *        rawTransactionSigningHashes(0, rawTx, {master_xpub, infos [path per input]}) = per input
 *        the legacy SIGHASH_ALL hash with scriptCode = P2PKH of the key at master_xpub/path (so the
 *        wallet's own BTC addresses are P2PKH), concatenated. insertSignatures("r1s1@r2s2...",
 *        0, rawTx, same reserved) puts DER(r, low s) ++ 01 and the compressed key into each
 *        input's scriptSig (signature i for input i). estimateBandwidth = unsigned size + 107
 *        bytes per input.
 */
package com.uduncloud.crypto;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.Base58;
import org.bitcoinj.core.Coin;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionInput;
import org.bitcoinj.core.TransactionOutPoint;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.TransactionSignature;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.script.ScriptBuilder;
import org.json.JSONArray;
import org.json.JSONObject;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Keys;
import org.web3j.crypto.MnemonicUtils;
import org.web3j.crypto.Sign;
import org.web3j.rlp.RlpDecoder;
import org.web3j.rlp.RlpEncoder;
import org.web3j.rlp.RlpList;
import org.web3j.rlp.RlpString;
import org.web3j.rlp.RlpType;
import org.web3j.utils.Numeric;

public class ChainLib {
    private static final int BTC = 0;
    private static final int ETH = 60;
    private static final int TRX = 195;
    private static final long ETH_CHAIN_ID = 1;
    private static final NetworkParameters BTC_PARAMS = MainNetParams.get();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static ChainLib instance;

    public static synchronized ChainLib getInstance() {
        if (instance == null) {
            instance = new ChainLib();
        }
        return instance;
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

    // ---- request signing ----

    public String keygen() {
        return answer(() -> {
            ECKey key = new ECKey(RANDOM);
            JSONObject pair = new JSONObject();
            pair.put("public_key", Numeric.toHexStringNoPrefix(key.getPubKey()));
            pair.put("secret_key", Numeric.toHexStringNoPrefix(key.getPrivKeyBytes()));
            return pair.toString();
        });
    }

    public String hash(String data) {
        return answer(() -> Numeric.toHexStringNoPrefix(sha256(data.getBytes(StandardCharsets.UTF_8))));
    }

    public String jsonDigest(String json) {
        return answer(() -> Numeric.toHexStringNoPrefix(sha256(json.getBytes(StandardCharsets.UTF_8))));
    }

    public String sign(String data, String privateKey) {
        return answer(() -> {
            byte[] digest = hexBytes(data, 32, "data must be a 32-byte hex digest");
            ECKeyPair pair = ECKeyPair.create(hexBytes(privateKey, 32, "bad private key"));
            Sign.SignatureData sig = Sign.signMessage(digest, pair, false);
            return Numeric.toHexStringNoPrefix(sig.getR()) + Numeric.toHexStringNoPrefix(sig.getS());
        });
    }

    // ---- mnemonics and extended keys ----

    public String createMnemonic(String lang, int words) {
        return answer(() -> {
            if (!"en".equalsIgnoreCase(lang)) throw new IllegalArgumentException("unsupported language " + lang);
            if (words < 12 || words > 24 || words % 3 != 0) throw new IllegalArgumentException("bad word count " + words);
            byte[] entropy = new byte[words / 3 * 4];
            RANDOM.nextBytes(entropy);
            return MnemonicUtils.generateMnemonic(entropy);
        });
    }

    public String parseMnemonic(String mnemonic) {
        return answer(() -> {
            String words = mnemonic.trim().replaceAll("\\s+", " ");
            if (!MnemonicUtils.validateMnemonic(words)) throw new IllegalArgumentException("invalid mnemonic");
            DeterministicKey master = HDKeyDerivation.createMasterPrivateKey(MnemonicUtils.generateSeed(words, ""));
            String xpub = master.serializePubB58(BTC_PARAMS);
            JSONObject payload = new JSONObject();
            payload.put("xpub", xpub);
            payload.put("hash", Numeric.toHexStringNoPrefix(sha256(xpub.getBytes(StandardCharsets.UTF_8))));
            return payload;
        });
    }

    public String generateMasterXpub(String point, String chainCode) {
        return answer(() -> {
            ECKey key = ECKey.fromPublicOnly(Numeric.hexStringToByteArray(Numeric.cleanHexPrefix(point.trim())));
            byte[] pub = ECKey.fromPublicOnly(key.getPubKeyPoint(), true).getPubKey();
            DeterministicKey master = HDKeyDerivation.createMasterPubKeyFromBytes(pub,
                    hexBytes(chainCode, 32, "bad chain code"));
            return master.serializePubB58(BTC_PARAMS);
        });
    }

    public String deriveCoinXpub(String xprv, int mainCoinType) {
        return answer(() -> {
            series(mainCoinType);
            DeterministicKey key = DeterministicKey.deserializeB58(xprv.trim(), BTC_PARAMS);
            key = HDKeyDerivation.deriveChildKey(key, new ChildNumber(44, false));
            key = HDKeyDerivation.deriveChildKey(key, new ChildNumber(mainCoinType, false));
            return key.serializePubB58(BTC_PARAMS);
        });
    }

    // ---- addresses ----

    public String verifyAddress(String address, int mainCoinType) {
        return answer(() -> {
            switch (series(mainCoinType)) {
                case BTC:
                    try {
                        Address.fromString(BTC_PARAMS, address);
                        return true;
                    } catch (RuntimeException e) {
                        return false;
                    }
                case ETH:
                    return isEthAddress(address);
                default:
                    try {
                        tronAddressBytes(address);
                        return true;
                    } catch (RuntimeException e) {
                        return false;
                    }
            }
        });
    }

    // ---- transactions ----

    public String buildRawTransaction(String paramJson, int mainCoinType) {
        return answer(() -> {
            JSONObject param = new JSONObject(paramJson);
            switch (series(mainCoinType)) {
                case BTC:
                    return Numeric.toHexStringNoPrefix(buildBtc(param).bitcoinSerialize());
                case ETH:
                    return Numeric.toHexStringNoPrefix(buildEth(param));
                default:
                    return Numeric.toHexStringNoPrefix(buildTrx(param));
            }
        });
    }

    public String rawTransactionSigningHash(int mainCoinType, String rawTx) {
        return answer(() -> {
            byte[] raw = Numeric.hexStringToByteArray(rawTx);
            switch (series(mainCoinType)) {
                case ETH:
                    return Numeric.toHexStringNoPrefix(Hash.sha3(raw));
                case TRX:
                    return Numeric.toHexStringNoPrefix(sha256(raw));
                default:
                    throw new IllegalArgumentException("BTC needs rawTransactionSigningHashes");
            }
        });
    }

    public String rawTransactionSigningHashes(int mainCoinType, String rawTx, String reserved) {
        return answer(() -> {
            if (series(mainCoinType) != BTC) throw new IllegalArgumentException("only BTC has one hash per input");
            Transaction tx = new Transaction(BTC_PARAMS, Numeric.hexStringToByteArray(rawTx));
            List<ECKey> keys = inputKeys(reserved, tx.getInputs().size());
            StringBuilder hashes = new StringBuilder();
            for (int i = 0; i < keys.size(); i++) {
                byte[] scriptCode = ScriptBuilder.createP2PKHOutputScript(keys.get(i)).getProgram();
                Sha256Hash hash = tx.hashForSignature(i, scriptCode, Transaction.SigHash.ALL, false);
                hashes.append(Numeric.toHexStringNoPrefix(hash.getBytes()));
            }
            return hashes.toString();
        });
    }

    public String insertSignature(String signatureResult, int mainCoinType, String rawTx) {
        return answer(() -> {
            String sig = Numeric.cleanHexPrefix(signatureResult);
            if (sig.length() < 130) throw new IllegalArgumentException("signature must be r(64) s(64) recid");
            BigInteger r = new BigInteger(sig.substring(0, 64), 16);
            BigInteger s = new BigInteger(sig.substring(64, 128), 16);
            int recId = Integer.parseInt(sig.substring(128), 16);
            byte[] raw = Numeric.hexStringToByteArray(rawTx);
            switch (series(mainCoinType)) {
                case ETH: {
                    List<RlpType> fields = new ArrayList<>(((RlpList) RlpDecoder.decode(raw).getValues().get(0)).getValues());
                    if (fields.size() != 9) throw new IllegalArgumentException("not an EIP-155 signing payload");
                    long chainId = ((RlpString) fields.get(6)).asPositiveBigInteger().longValue();
                    List<RlpType> signed = new ArrayList<>(fields.subList(0, 6));
                    signed.add(RlpString.create(BigInteger.valueOf(35 + 2 * chainId + recId)));
                    signed.add(RlpString.create(r));
                    signed.add(RlpString.create(s));
                    return Numeric.toHexStringNoPrefix(RlpEncoder.encode(new RlpList(signed)));
                }
                case TRX: {
                    ByteArrayOutputStream sigBytes = new ByteArrayOutputStream();
                    sigBytes.write(Numeric.toBytesPadded(r, 32));
                    sigBytes.write(Numeric.toBytesPadded(s, 32));
                    sigBytes.write(27 + recId);
                    return Numeric.toHexStringNoPrefix(trxSigned(raw, sigBytes.toByteArray()));
                }
                default:
                    throw new IllegalArgumentException("BTC needs insertSignatures");
            }
        });
    }

    public String insertSignatures(String signaturesJson, int mainCoinType, String rawTx, String reserved) {
        return answer(() -> {
            if (series(mainCoinType) != BTC) throw new IllegalArgumentException("only BTC takes one signature per input");
            Transaction tx = new Transaction(BTC_PARAMS, Numeric.hexStringToByteArray(rawTx));
            List<ECKey> keys = inputKeys(reserved, tx.getInputs().size());
            String[] sigs = signaturesJson.split("@");
            if (sigs.length < keys.size()) throw new IllegalArgumentException("need one signature per input");
            for (int i = 0; i < keys.size(); i++) {
                String sig = Numeric.cleanHexPrefix(sigs[i].trim());
                if (sig.length() < 128) throw new IllegalArgumentException("signature must be r(64) s(64)");
                ECKey.ECDSASignature ecdsa = new ECKey.ECDSASignature(new BigInteger(sig.substring(0, 64), 16),
                        new BigInteger(sig.substring(64, 128), 16)).toCanonicalised();
                TransactionSignature txSig = new TransactionSignature(ecdsa, Transaction.SigHash.ALL, false);
                tx.getInput(i).setScriptSig(ScriptBuilder.createInputScript(txSig, keys.get(i)));
            }
            return Numeric.toHexStringNoPrefix(tx.bitcoinSerialize());
        });
    }

    public String transferParamsAbi(String toAddress, String amount, int mainCoinType) {
        return answer(() -> {
            byte[] to20;
            switch (series(mainCoinType)) {
                case TRX: {
                    byte[] to21 = tronAddressBytes(toAddress);
                    to20 = new byte[20];
                    System.arraycopy(to21, 1, to20, 0, 20);
                    break;
                }
                case ETH:
                    if (!isEthAddress(toAddress)) throw new IllegalArgumentException("invalid address");
                    to20 = Numeric.hexStringToByteArray(toAddress);
                    break;
                default:
                    throw new IllegalArgumentException("BTC has no contracts");
            }
            return abiTransferArgs(to20, units(amount));
        });
    }

    public String estimateBandwidth(String paramJson, int mainCoinType, String reserved) {
        return answer(() -> {
            JSONObject param = new JSONObject(paramJson);
            switch (series(mainCoinType)) {
                case BTC: {
                    Transaction tx = buildBtc(param);
                    return tx.bitcoinSerialize().length + 107 * tx.getInputs().size();
                }
                case TRX:
                    return trxSigned(buildTrx(param), new byte[65]).length + 64;
                default:
                    throw new IllegalArgumentException("no bandwidth on ETH");
            }
        });
    }

    // ---- helpers ----

    private static int series(int mainCoinType) {
        if (mainCoinType != BTC && mainCoinType != ETH && mainCoinType != TRX) {
            throw new IllegalArgumentException("unsupported mainCoinType " + mainCoinType);
        }
        return mainCoinType;
    }

    private static byte[] sha256(byte[] data) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    private static byte[] hexBytes(String hex, int length, String error) {
        String clean = hex == null ? "" : Numeric.cleanHexPrefix(hex.trim());
        if (clean.length() != length * 2 || !clean.matches("[0-9a-fA-F]+")) throw new IllegalArgumentException(error);
        return Numeric.hexStringToByteArray(clean);
    }

    /** Integer base units from "123", "123.000" or "1.5E7" (fractions below one unit dropped). */
    private static BigInteger units(Object amount) {
        return new BigDecimal(String.valueOf(amount).trim()).setScale(0, RoundingMode.DOWN).toBigIntegerExact();
    }

    private static boolean isEthAddress(String address) {
        if (address == null || !address.matches("0x[0-9a-fA-F]{40}")) return false;
        String hex = address.substring(2);
        if (hex.equals(hex.toLowerCase()) || hex.equals(hex.toUpperCase())) return true;
        return Keys.toChecksumAddress(address).equals(address);
    }

    private static byte[] tronAddressBytes(String address) {
        byte[] bytes = Base58.decodeChecked(address.trim());
        if (bytes.length != 21 || bytes[0] != 0x41) throw new IllegalArgumentException("not a TRON address");
        return bytes;
    }

    private static String abiTransferArgs(byte[] to20, BigInteger amount) {
        return Numeric.toHexStringNoPrefixZeroPadded(Numeric.toBigInt(to20), 64)
                + Numeric.toHexStringNoPrefixZeroPadded(amount, 64);
    }

    private static List<ECKey> inputKeys(String reserved, int inputs) throws Exception {
        JSONObject info = new JSONObject(reserved);
        DeterministicKey master = DeterministicKey.deserializeB58(info.getString("master_xpub"), BTC_PARAMS);
        JSONArray paths = info.getJSONArray("infos");
        if (paths.length() < inputs) throw new IllegalArgumentException("need one path per input");
        List<ECKey> keys = new ArrayList<>();
        for (int i = 0; i < inputs; i++) {
            DeterministicKey key = master;
            for (ChildNumber child : path(paths.getString(i))) {
                key = HDKeyDerivation.deriveChildKey(key, child);
            }
            keys.add(ECKey.fromPublicOnly(key.getPubKey()));
        }
        return keys;
    }

    /** "m/44/0/0/0/3" or "44/0/0/0/3"; a "'" or "h" marks a hardened step. */
    private static List<ChildNumber> path(String path) {
        List<ChildNumber> children = new ArrayList<>();
        for (String step : path.trim().split("/")) {
            if (step.isEmpty() || step.equalsIgnoreCase("m")) continue;
            boolean hardened = step.endsWith("'") || step.endsWith("h") || step.endsWith("H");
            children.add(new ChildNumber(Integer.parseInt(hardened ? step.substring(0, step.length() - 1) : step), hardened));
        }
        return children;
    }

    private static Transaction buildBtc(JSONObject param) throws Exception {
        Transaction tx = new Transaction(BTC_PARAMS);
        JSONArray inputs = param.getJSONArray("inputs");
        for (int i = 0; i < inputs.length(); i++) {
            JSONObject in = inputs.getJSONObject(i);
            TransactionOutPoint outPoint = new TransactionOutPoint(BTC_PARAMS, in.getLong("index"),
                    Sha256Hash.wrap(in.getString("txid")));
            tx.addInput(new TransactionInput(BTC_PARAMS, tx, new byte[0], outPoint));
        }
        JSONArray outputs = param.getJSONArray("outputs");
        for (int i = 0; i < outputs.length(); i++) {
            JSONObject out = outputs.getJSONObject(i);
            tx.addOutput(Coin.valueOf(units(out.get("amount")).longValueExact()),
                    Address.fromString(BTC_PARAMS, out.getString("to")));
        }
        return tx;
    }

    private static byte[] buildEth(JSONObject param) throws Exception {
        String to = param.getString("to");
        if (!isEthAddress(to)) throw new IllegalArgumentException("invalid to address");
        BigInteger amount = units(param.get("amount"));
        String contract = param.optString("contract", "");
        byte[] data = new byte[0];
        BigInteger value = amount;
        if (!contract.isEmpty()) {
            if (!isEthAddress(contract)) throw new IllegalArgumentException("invalid contract address");
            data = Numeric.hexStringToByteArray("a9059cbb" + abiTransferArgs(Numeric.hexStringToByteArray(to), amount));
            value = BigInteger.ZERO;
            to = contract;
        }
        List<RlpType> fields = new ArrayList<>();
        fields.add(RlpString.create(units(param.get("nonce"))));
        fields.add(RlpString.create(units(param.get("gasPrice"))));
        fields.add(RlpString.create(units(param.get("gasLimit"))));
        fields.add(RlpString.create(Numeric.hexStringToByteArray(to)));
        fields.add(RlpString.create(value));
        fields.add(RlpString.create(data));
        fields.add(RlpString.create(BigInteger.valueOf(ETH_CHAIN_ID)));
        fields.add(RlpString.create(BigInteger.ZERO));
        fields.add(RlpString.create(BigInteger.ZERO));
        return RlpEncoder.encode(new RlpList(fields));
    }

    private static byte[] buildTrx(JSONObject param) throws Exception {
        byte[] owner = tronAddressBytes(param.getString("owner"));
        byte[] to = tronAddressBytes(param.getString("to"));
        BigInteger amount = units(param.get("amount"));
        String contract = param.optString("contract", "");
        byte[] blockHash = hexBytes(param.getString("blockHash"), 32, "bad blockHash");
        long blockNumber = param.getLong("blockNumber");
        long timestamp = System.currentTimeMillis() + param.optLong("nonce", 0);

        Proto call = new Proto();
        String typeUrl;
        int type;
        if (contract.isEmpty()) {
            call.bytes(1, owner).bytes(2, to).varint(3, amount.longValueExact());
            type = 1;
            typeUrl = "type.googleapis.com/protocol.TransferContract";
        } else {
            byte[] to20 = new byte[20];
            System.arraycopy(to, 1, to20, 0, 20);
            byte[] data = Numeric.hexStringToByteArray("a9059cbb" + abiTransferArgs(to20, amount));
            call.bytes(1, owner).bytes(2, tronAddressBytes(contract)).bytes(4, data);
            type = 31;
            typeUrl = "type.googleapis.com/protocol.TriggerSmartContract";
        }
        Proto any = new Proto().bytes(1, typeUrl.getBytes(StandardCharsets.UTF_8)).bytes(2, call.toBytes());
        Proto contractMsg = new Proto().varint(1, type).bytes(2, any.toBytes());

        byte[] number = Numeric.toBytesPadded(BigInteger.valueOf(blockNumber), 8);
        byte[] refBytes = new byte[]{number[6], number[7]};
        byte[] refHash = new byte[8];
        System.arraycopy(blockHash, 8, refHash, 0, 8);
        Proto raw = new Proto().bytes(1, refBytes).bytes(4, refHash).varint(8, timestamp + 3_600_000L)
                .bytes(11, contractMsg.toBytes()).varint(14, timestamp);
        if (!contract.isEmpty()) raw.varint(18, param.optLong("feeLimit", 0));
        return raw.toBytes();
    }

    private static byte[] trxSigned(byte[] raw, byte[] signature) {
        return new Proto().bytes(1, raw).bytes(2, signature).toBytes();
    }

    /** Just enough protobuf writing (varint and length-delimited fields) for TRON transactions. */
    private static final class Proto {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        private void raw(long value) {
            while ((value & ~0x7FL) != 0) {
                out.write((int) ((value & 0x7F) | 0x80));
                value >>>= 7;
            }
            out.write((int) value);
        }

        Proto varint(int field, long value) {
            raw((long) field << 3);
            raw(value);
            return this;
        }

        Proto bytes(int field, byte[] value) {
            raw(((long) field << 3) | 2);
            raw(value.length);
            out.write(value, 0, value.length);
            return this;
        }

        byte[] toBytes() {
            return out.toByteArray();
        }
    }
}
