// Stands in for the app's backend: transfers from a wallet (its addresses and their balances and
// UTXOs, fee figures, ETH nonce, TRON block and resources, MPC sign codes and batch-sign
// registration, submitting the signed transaction, trade records, recent recipients, remarks).
// The stand-in is its own chain: a submitted transaction is checked (its signature must recover to
// the sending address, it must pay the recipient the amount, ETH nonce in order, BTC inputs
// unspent, balances sufficient), stored and settled at once (status "1"), crediting the recipient
// when it is an address of this service. Its block explorer is a page of this origin.
// Chain state a test sets: BackendStandIn.setWalletBalance, addUtxo, setEthNonce, setTrxHeight,
// setFee, deposit.
package com.brivovik.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import org.bitcoinj.core.Address;
import org.bitcoinj.core.TransactionInput;
import org.bitcoinj.core.TransactionOutput;

final class Transfers {
    private static final long DAY = 24L * 3600 * 1000;
    private static final BigDecimal SATOSHI = new BigDecimal(100_000_000L);
    private final BackendStandIn s;
    private final Teams teams;
    /** MPC sign session codes issued to a user: code -> user id. */
    private final Map<String, Long> signCodes = new HashMap<>();

    Transfers(BackendStandIn s) {
        this.s = s;
        this.teams = new Teams(s);
    }

    void register() {
        s.auth("GET", "/wallet/addressBalance/getByAddress", this::byAddress);
        s.auth("PUT", "/wallet/addressBalance/sync/alterOne", c -> inTeam(c, t -> own(t, c) == null
                && !s.projects.holds(t, c) ? notOwn() : BackendStandIn.ok(true)));
        s.auth("GET", "/wallet/address/detail", this::addressDetail);
        s.auth("GET", "/pay/trade/nonce", this::nonce);
        s.auth("GET", "/pay/trade/height", this::height);
        s.auth("GET", "/pay/trade/fee", this::fee);
        s.auth("GET", "/pay/trade/tronResource", this::tronResource);
        s.auth("POST", "/pay/trade/tronDiscount", c -> inTeam(c, t -> BackendStandIn.ok(discount())));
        s.auth("POST", "/pay/trade/approveEnergy", this::approveEnergy);
        s.auth("GET", "/wallet/mpc/sign/code", c -> inTeam(c, t -> {
            String code = s.randomHex(16);
            signCodes.put(code, c.user.id);
            return BackendStandIn.ok(code);
        }));
        s.auth("POST", "/wallet/mpc/batchSign", this::batchSign);
        s.auth("POST", "/pay/trade/send", this::send);
        s.auth("GET", "/pay/tradeFacade/page", this::records);
        s.auth("GET", "/pay/tradeFacade/monthly_diff", this::monthlyDiff);
        s.auth("GET", "/pay/tradeAddress/page", this::recentRecipients);
        s.auth("PUT", "/pay/tradeHis/remark", this::remark);
        s.auth("GET", "/general/bt/explorer", c -> {
            if (Workspace.coinOf(c.param("mainCoinType", ""), c.param("mainCoinType", "")) == null) {
                return BackendStandIn.fail("W0404", "This coin is not supported");
            }
            JsonObject o = new JsonObject();
            o.addProperty("blockExplorerUrl", s.baseUrl() + "/explorer/" + c.param("mainCoinType") + "/tx/{}");
            return BackendStandIn.ok(o);
        });
        for (String[] k : Workspace.COINS) {
            s.open("GET", "/explorer/" + k[0] + "/tx/{id}", this::explorerPage);
        }
    }

    /** The explorer's page of a transaction of this chain. */
    private MockResponse explorerPage(BackendStandIn.Call c) {
        String main = c.path.split("/")[2];
        for (Model.Trade x : s.trades) {
            if (x.mainCoinType.equals(main) && x.txId.equals(c.pathId)) {
                String[] k = Workspace.coinOf(main, x.coinType);
                // The page reports every stored transaction as confirmed, because a submitted
                // transfer is settled as soon as it is accepted; on a real chain a transaction
                // stays unconfirmed until it is included in a block.
                return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body><h1>Transaction "
                        + x.txId + "</h1><p>Status: confirmed</p><p>From: " + x.fromAddress + "</p><p>To: " + x.toAddress + "</p><p>Amount: "
                        + x.tradeAmount + " " + k[2] + "</p><p>Fee: " + x.fee + "</p></body></html>");
            }
        }
        return new MockResponse().setResponseCode(404).setBody("<html><body>No such transaction</body></html>");
    }

    private MockResponse inTeam(BackendStandIn.Call c, java.util.function.Function<Model.Team, MockResponse> h) {
        Model.Team t = teams.teamOf(c);
        return t == null ? Teams.notMember(c) : h.apply(t);
    }

    private static MockResponse notOwn() {
        return BackendStandIn.fail("W0020", "This is not an address of your wallets");
    }

    // ---- addresses ----

    /** The wallet's address on a chain, derived from its master public key when first asked for. */
    Model.Address addressOf(Model.Wallet w, String mainCoinType) {
        Model.Address a = w.addresses.get(mainCoinType);
        if (a == null) {
            a = new Model.Address();
            a.id = s.newId();
            a.walletId = w.id;
            a.mainCoinType = mainCoinType;
            a.path = Chain.path(mainCoinType, 0);
            a.address = Chain.address(w.publicKey, mainCoinType, a.path);
            w.addresses.put(mainCoinType, a);
        }
        return a;
    }

    /** Whether this is the wallet's address on the chain (false when its public key derives none). */
    private boolean holds(Model.Wallet w, String mainCoinType, String address) {
        try {
            return addressOf(w, mainCoinType).address.equalsIgnoreCase(address);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The wallet (any team) that holds this address of the chain, or null. */
    Model.Wallet holder(String mainCoinType, String address) {
        for (Model.Team t : s.teams.values()) {
            for (Model.Wallet w : t.wallets.values()) {
                if (holds(w, mainCoinType, address)) {
                    return w;
                }
            }
        }
        return null;
    }

    /** The caller's wallet in this team holding the address parameter (chain mainCoinType), or null. */
    private Model.Wallet own(Model.Team t, BackendStandIn.Call c) {
        String main = c.param("mainCoinType", "");
        String address = c.param("address", c.param("fromAddress", "")).trim();
        if (Workspace.coinOf(main, main) == null) {
            return null;
        }
        for (Model.Wallet w : t.wallets.values()) {
            if (w.members.contains(c.user.id) && holds(w, main, address)) {
                return w;
            }
        }
        return null;
    }

    private BigDecimal balance(Model.Wallet w, String mainCoinType, String coinType) {
        String[] k = Workspace.coinOf(mainCoinType, coinType);
        return k == null ? BigDecimal.ZERO : w.balances.getOrDefault(k[0] + "/" + k[1], BigDecimal.ZERO);
    }

    private void addBalance(Model.Wallet w, String[] k, BigDecimal delta) {
        w.balances.merge(k[0] + "/" + k[1], delta, BigDecimal::add);
    }

    JsonObject addressRow(Model.Wallet w, Model.Address a, String[] k) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(a.id));
        o.addProperty("walletId", w.id);
        o.addProperty("address", a.address);
        o.addProperty("alias", a.alias);
        o.addProperty("balance", balance(w, k[0], k[1]).toPlainString());
        o.addProperty("frozen", "0");
        o.addProperty("mainCoinType", k[0]);
        o.addProperty("coinType", k[1]);
        o.addProperty("path", a.path);
        return o;
    }

    /** TRADE_GET_BY_ADDRESS: balance of a coin at one of the caller's addresses; BTC adds path and UTXOs. */
    private MockResponse byAddress(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Model.Wallet w = own(t, c);
            String[] k = Workspace.coinOf(c.param("mainCoinType", ""), c.param("coinType", ""));
            if (w == null || k == null) {
                return w == null ? notOwn() : BackendStandIn.fail("W0404", "This coin is not supported");
            }
            JsonObject o = addressRow(w, addressOf(w, k[0]), k);
            if (k[0].equals("0")) {
                JsonArray content = new JsonArray();
                for (Model.Utxo u : w.utxos) {
                    JsonObject x = new JsonObject();
                    x.addProperty("txid", u.txid);
                    x.addProperty("indexNo", String.valueOf(u.index));
                    x.addProperty("amount", u.amount);
                    x.addProperty("frozen", false);
                    content.add(x);
                }
                o.add("content", content);
            }
            return BackendStandIn.ok(o);
        });
    }

    /** TRADE_WALLET_ADDRESS: the derivation path the MPC signs the address's transactions with. */
    private MockResponse addressDetail(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Model.Wallet w = own(t, c);
            if (w == null) {
                return notOwn();
            }
            Model.Address a = addressOf(w, c.param("mainCoinType"));
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("walletId", w.id);
            o.addProperty("address", a.address);
            o.addProperty("mainCoinType", a.mainCoinType);
            o.addProperty("path", a.path);
            o.addProperty("alias", a.alias);
            return BackendStandIn.ok(o);
        });
    }

    // ---- chain figures ----

    /** The next ETH nonce of an address: what a test set as its start plus the transactions sent since. */
    long nextNonce(String address) {
        long n = s.nonceBase.getOrDefault(address.toLowerCase(Locale.ROOT), 0L);
        for (Model.Trade x : s.trades) {
            if (x.mainCoinType.equals("60") && x.fromAddress.equalsIgnoreCase(address)) {
                n++;
            }
        }
        return n;
    }

    private MockResponse nonce(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            if (!"60".equals(c.param("mainCoinType"))) {
                return BackendStandIn.fail("W0404", "Only ETH accounts have a nonce");
            }
            if (!Workspace.validAddress("60", c.param("address", "").trim())) {
                return BackendStandIn.fail("W0405", "This is not an address of that chain");
            }
            JsonObject o = new JsonObject();
            o.addProperty("nonce", String.valueOf(nextNonce(c.param("address").trim())));
            return BackendStandIn.ok(o);
        });
    }

    private MockResponse height(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            if (!"195".equals(c.param("mainCoinType"))) {
                return BackendStandIn.fail("W0404", "Block references are only needed on TRON");
            }
            long h = Chain.trxHeight(s.trxHeightOffset);
            JsonObject o = new JsonObject();
            o.addProperty("height", String.valueOf(h));
            o.addProperty("id", Chain.trxBlockId(h));
            return BackendStandIn.ok(o);
        });
    }

    private BigDecimal feeFigure(String mainCoinType, String name) {
        return new BigDecimal(s.fees.getOrDefault(mainCoinType + "/" + name, "0"));
    }

    private String discount() {
        return s.config.getOrDefault("tron_energy_discount", "1");
    }

    /** Whether a TRON address exists on chain: one of this service's with TRX, or in a transfer already. */
    private boolean trxActive(String address) {
        Model.Wallet w = holder("195", address);
        if (w != null && balance(w, "195", "195").signum() > 0) {
            return true;
        }
        for (Model.Trade x : s.trades) {
            if (x.mainCoinType.equals("195") && (x.toAddress.equals(address) || x.fromAddress.equals(address))) {
                return true;
            }
        }
        return false;
    }

    /** Energy of a TRC-20 transfer: more when the recipient never held the token. */
    private long tokenEnergy(String coinType, String to) {
        Model.Wallet w = holder("195", to);
        boolean holds = w != null && balance(w, "195", coinType).signum() > 0;
        for (Model.Trade x : s.trades) {
            holds |= x.coinType.equals(coinType) && x.toAddress.equals(to);
        }
        return holds ? 14650 : 29650;
    }

    private MockResponse fee(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            String main = c.param("mainCoinType", "");
            JsonObject o = new JsonObject();
            switch (main) {
                case "60":
                    for (String n : new String[]{"slow", "standard", "fast"}) {
                        o.addProperty(n, feeFigure(main, n).toPlainString());
                    }
                    return BackendStandIn.ok(o);
                case "0":
                    // BTC per kB: fee = size in bytes x standard / 1000
                    o.addProperty("standard", feeFigure(main, "satPerByte").divide(new BigDecimal(100_000)).toPlainString());
                    return BackendStandIn.ok(o);
                case "195":
                    long energy = 0;
                    String etc = c.param("etc");
                    if (etc != null && !"true".equals(c.param("isMain"))) {
                        JsonObject e = JsonParser.parseString(etc).getAsJsonObject();
                        String parameter = e.get("parameter").getAsString();
                        String to = org.bitcoinj.core.Base58.encodeChecked(0x41,
                                org.web3j.utils.Numeric.hexStringToByteArray(parameter.substring(24, 64)));
                        energy = tokenEnergy(e.get("contractAddress").getAsString(), to);
                    }
                    o.addProperty("energyUsed", energy);
                    o.addProperty("energyPrice", feeFigure(main, "energyPrice").toPlainString());
                    o.addProperty("netPrice", feeFigure(main, "netPrice").toPlainString());
                    return BackendStandIn.ok(o);
                default:
                    return BackendStandIn.fail("W0404", "This coin is not supported");
            }
        });
    }

    private MockResponse tronResource(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            String address = c.param("address", "").trim();
            if (!Workspace.validAddress("195", address)) {
                return BackendStandIn.fail("W0405", "This is not an address of that chain");
            }
            Model.Wallet w = holder("195", address);
            Model.Address a = w == null ? null : addressOf(w, "195");
            long netUsed = 0;
            // Use is summed over a sliding 24-hour window, so each trade's bandwidth and energy
            // count in full until exactly a day has passed. On TRON, used resources instead
            // recover gradually over that period.
            long since = System.currentTimeMillis() - DAY;
            for (Model.Trade x : s.trades) {
                if (x.mainCoinType.equals("195") && x.fromAddress.equals(address) && x.time > since) {
                    netUsed += x.bandwidth;
                }
            }
            long energyUsed = 0;
            for (Model.Trade x : s.trades) {
                if (x.mainCoinType.equals("195") && x.fromAddress.equals(address) && x.time > since) {
                    energyUsed += x.energy;
                }
            }
            // a day's use: the free bandwidth first, then the delegated; delegated energy before burning TRX
            boolean active = trxActive(address);
            long free = active ? 600 : 0;
            long energyLimit = a == null ? 0 : a.energyLimit;
            long netLimit = a == null ? 0 : a.netLimit;
            JsonObject o = new JsonObject();
            o.addProperty("energyLimit", energyLimit);
            o.addProperty("energyUsed", Math.min(energyLimit, energyUsed));
            o.addProperty("netLimit", netLimit);
            o.addProperty("netUsed", Math.min(netLimit, Math.max(0, netUsed - free)));
            o.addProperty("freeNetLimit", free);
            o.addProperty("freeNetUsed", Math.min(free, netUsed));
            return BackendStandIn.ok(o);
        });
    }

    /** USDT worth of TRX at the TRX price and the team's energy discount. */
    private BigDecimal trxInUsdt(BigDecimal trx) {
        return trx.multiply(new BigDecimal(s.usdtPrices.getOrDefault("195/195", "0"))).multiply(new BigDecimal(discount()));
    }

    /** APPROVEENERGY: the team balance buys energy (and bandwidth TRX) for one of its TRON addresses. */
    private MockResponse approveEnergy(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Model.Wallet w = t.wallets.values().stream().filter(x -> x.members.contains(c.user.id)
                    && holds(x, "195", c.param("receiveAddress", ""))).findFirst().orElse(null);
            if (w == null) {
                return notOwn();
            }
            long energy = Teams.parseId(c.param("energyAmount", "0"));
            BigDecimal netTrx = new BigDecimal(c.param("netTrxAmount", "0"));
            BigDecimal trx = new BigDecimal(energy).multiply(feeFigure("195", "energyPrice")).movePointLeft(6).add(netTrx);
            BigDecimal cost = trxInUsdt(trx).setScale(6, RoundingMode.UP);
            if (new BigDecimal(t.balance).compareTo(cost) < 0) {
                return BackendStandIn.fail("T0040", "The team balance (" + t.balance + " USDT) does not cover " + cost.toPlainString() + " USDT");
            }
            t.balance = new BigDecimal(t.balance).subtract(cost).stripTrailingZeros().toPlainString();
            addressOf(w, "195").energyLimit += energy;
            BigDecimal netPrice = feeFigure("195", "netPrice");
            addressOf(w, "195").netLimit += netPrice.signum() == 0 ? 0 : netTrx.movePointRight(6).divide(netPrice, 0, RoundingMode.DOWN).longValue();
            return BackendStandIn.ok(s.randomHex(32));
        });
    }

    // ---- signing ----

    /** WALLET_MPC_BATCH_SIGN: registers the hashes the device's key share will sign with the service's share. */
    private MockResponse batchSign(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Model.Wallet w = t.wallets.get(Teams.parseId(c.param("walletId")));
            if (w == null || !w.members.contains(c.user.id)) {
                return BackendStandIn.fail("W0001", "No such wallet in this team, or you are not one of its members");
            }
            Long owner = signCodes.remove(c.param("code", ""));
            if (owner == null || owner != c.user.id) {
                return BackendStandIn.fail("W0014", "The sign code was not issued to you or was used");
            }
            Long mpcId = w.mpcIdByUser.get(c.user.id);
            if (mpcId == null || !String.valueOf(mpcId).equals(c.param("mpcId"))) {
                return BackendStandIn.fail("W0015", "This device's key share is not registered for this wallet");
            }
            String messages = c.param("messages", "");
            if (!"1/2/2".equals(c.param("config")) || messages.isEmpty() || !messages.matches("([0-9a-fA-F]{64})+")) {
                return BackendStandIn.fail("W0016", "messages must be 64-digit hashes run together, config 1/2/2");
            }
            JsonArray paths = JsonParser.parseString(c.param("paths", "[]")).getAsJsonArray();
            for (com.google.gson.JsonElement p : paths) {
                boolean known = false;
                for (Model.Address a : w.addresses.values()) {
                    known |= a.path.equals(p.getAsString());
                }
                if (!known) {
                    return BackendStandIn.fail("W0017", "No address of this wallet has the path " + p.getAsString());
                }
            }
            return BackendStandIn.ok(String.valueOf(messages.length() / 64));
        });
    }

    // ---- submit ----

    MockResponse send(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Model.Wallet w = t.wallets.get(Teams.parseId(c.param("walletId")));
            String main = c.param("mainCoinType", "");
            String[] k = Workspace.coinOf(main, c.param("coinType", ""));
            if (w == null || !w.members.contains(c.user.id) || w.publicKey == null) {
                return BackendStandIn.fail("W0001", "No such wallet in this team, or you are not one of its members");
            }
            if (k == null) {
                return BackendStandIn.fail("W0404", "This coin is not supported");
            }
            Model.Address from = addressOf(w, main);
            String to = c.param("toAddress", "").trim();
            if (!from.address.equalsIgnoreCase(c.param("fromAddress", "").trim())) {
                return notOwn();
            }
            if (!Workspace.validAddress(main, to)) {
                return BackendStandIn.fail("W0405", "This is not an address of that chain");
            }
            if ("1".equals(t.whitelistOnly) && t.whitelist.stream().noneMatch(x -> x.address.equalsIgnoreCase(to) && x.mainCoinType.equals(main))) {
                return BackendStandIn.fail("A0312", "This address is not in the team's address book");
            }
            BigDecimal amount;
            BigDecimal fee;
            try {
                amount = new BigDecimal(c.param("tradeAmount", ""));
                fee = new BigDecimal(c.param("fee", "0"));
            } catch (NumberFormatException e) {
                return BackendStandIn.fail("W0021", "tradeAmount and fee must be numbers");
            }
            if (amount.signum() <= 0 || fee.signum() < 0) {
                return BackendStandIn.fail("W0021", "The amount must be above 0");
            }
            Chain.Signed signed;
            try {
                signed = Chain.parse(main, c.param("signTxStr", ""));
            } catch (IllegalArgumentException e) {
                return BackendStandIn.fail("W0030", "The signed transaction is not valid: " + e.getMessage());
            }
            if (!signed.from.equalsIgnoreCase(from.address)) {
                return BackendStandIn.fail("W0031", "The transaction is signed for " + signed.from + ", not for " + from.address);
            }
            String unpaid = unpaid(k, signed, to, amount);
            if (unpaid != null) {
                return BackendStandIn.fail("W0038", unpaid);
            }
            long energy = main.equals("195") && !k[1].equals(main) ? tokenEnergy(k[1], to) : 0;
            boolean again = false;
            for (Model.Trade x : s.trades) {
                if (x.txId.equals(signed.txId)) {
                    // BTC: the app submits one transaction with several recipients once per recipient
                    if (!main.equals("0") || x.toAddress.equals(to)) {
                        return BackendStandIn.fail("W0032", "This transaction was submitted already");
                    }
                    again = true;
                }
            }
            if (main.equals("60") && signed.nonce != nextNonce(from.address)) {
                return BackendStandIn.fail("W0033", "Nonce " + signed.nonce + " is not the account's next nonce " + nextNonce(from.address));
            }
            JsonObject estimate = c.json != null && c.json.has("trxEstimateFee") ? c.json.getAsJsonObject("trxEstimateFee") : null;
            MockResponse refused = again ? null : settle(t, w, from, k, to, amount, fee, signed, estimate);
            if (refused != null) {
                return refused;
            }
            Model.Trade x = new Model.Trade();
            x.id = s.newId();
            x.walletId = w.id;
            Model.Wallet receiver = holder(main, to);
            x.toWalletId = receiver == null ? 0 : receiver.id;
            x.createdBy = c.user.id;
            x.mainCoinType = main;
            x.coinType = k[1];
            x.fromAddress = from.address;
            x.toAddress = to;
            x.tradeAmount = amount.toPlainString();
            x.fee = fee.toPlainString();
            x.remark = c.param("remark", "");
            x.nonce = c.param("nonce", "");
            x.signTxStr = c.param("signTxStr");
            x.txId = signed.txId;
            x.bandwidth = signed.size + 64;
            x.time = System.currentTimeMillis();
            x.deviceNumber = c.device.deviceNumber;
            x.operateSystem = c.device.operateSystem;
            x.energy = energy;
            s.trades.add(x);
            s.cards.onTrade(x);
            return BackendStandIn.ok(record(x, w.id));
        });
    }

    /** A transfer from an address outside this service to the wallet, settled at once; returns its hash. */
    String deposit(Model.Wallet w, String[] k, String fromAddress, BigDecimal amount) {
        Model.Trade x = new Model.Trade();
        x.id = s.newId();
        x.toWalletId = w.id;
        x.mainCoinType = k[0];
        x.coinType = k[1];
        x.fromAddress = fromAddress;
        x.toAddress = addressOf(w, k[0]).address;
        x.tradeAmount = amount.toPlainString();
        x.fee = "0";
        x.remark = "";
        x.nonce = "";
        x.signTxStr = "";
        // The transaction id is random hex, not the hash of any transaction. On a real chain the
        // id is derived from the transaction's bytes, so the same deposit would always have the
        // same id.
        x.txId = (k[0].equals("60") ? "0x" : "") + s.randomHex(32);
        x.time = System.currentTimeMillis();
        x.deviceNumber = "";
        x.operateSystem = "";
        s.trades.add(x);
        if (k[0].equals("0")) {
            Model.Utxo u = new Model.Utxo();
            u.txid = x.txId;
            u.amount = amount.movePointRight(8).longValueExact();
            w.utxos.add(u);
            utxoBalance(w);
        } else {
            addBalance(w, k, amount);
        }
        return x.txId;
    }

    /** Debits the sender and credits a recipient of this service; a refusal when funds fall short. */
    private MockResponse settle(Model.Team t, Model.Wallet w, Model.Address from, String[] k, String to, BigDecimal amount,
                                BigDecimal fee, Chain.Signed signed, JsonObject estimate) {
        String main = k[0];
        String[] native_ = Workspace.coinOf(main, main);
        Model.Wallet receiver = holder(main, to);
        if (main.equals("0")) {
            long in = 0;
            List<Model.Utxo> spent = new ArrayList<>();
            for (TransactionInput i : signed.btc.getInputs()) {
                Model.Utxo u = w.utxos.stream().filter(x -> x.txid.equals(i.getOutpoint().getHash().toString())
                        && x.index == i.getOutpoint().getIndex()).findFirst().orElse(null);
                if (u == null) {
                    return BackendStandIn.fail("W0034", "Input " + i.getOutpoint() + " is not an unspent output of " + from.address);
                }
                spent.add(u);
                in += u.amount;
            }
            if (in < signed.btc.getOutputSum().value) {
                return BackendStandIn.fail("W0035", "The outputs spend more than the inputs hold");
            }
            w.utxos.removeAll(spent);
            for (TransactionOutput o : signed.btc.getOutputs()) {
                Address a = o.getScriptPubKey().getToAddress(Chain.BTC);
                Model.Wallet h = holder("0", a.toString());
                if (h != null) {
                    Model.Utxo u = new Model.Utxo();
                    u.txid = signed.txId;
                    u.index = o.getIndex();
                    u.amount = o.getValue().value;
                    h.utxos.add(u);
                    utxoBalance(h);
                }
            }
            utxoBalance(w);
            return null;
        }
        boolean token = !k[1].equals(main);
        BigDecimal nativeNeed = token ? fee : amount.add(fee);
        BigDecimal teamPays = BigDecimal.ZERO;
        // a batch's energy the team bought beforehand (APPROVEENERGY, isPrepaid) is not charged again
        if (main.equals("195") && estimate != null && estimate.has("isProxy") && estimate.get("isProxy").getAsInt() == 1
                && !(estimate.has("isPrepaid") && estimate.get("isPrepaid").getAsInt() == 1)) {
            teamPays = trxInUsdt(estimate.get("energyFee").getAsBigDecimal()).setScale(6, RoundingMode.UP);
        }
        if (balance(w, main, main).compareTo(nativeNeed) < 0) {
            return BackendStandIn.fail("W0036", "The address holds too little " + native_[2] + " for the amount and fee");
        }
        if (token && balance(w, main, k[1]).compareTo(amount) < 0) {
            return BackendStandIn.fail("W0036", "The address holds too little " + k[2]);
        }
        if (new BigDecimal(t.balance).compareTo(teamPays) < 0) {
            return BackendStandIn.fail("T0040", "The team balance does not cover the energy");
        }
        t.balance = new BigDecimal(t.balance).subtract(teamPays).stripTrailingZeros().toPlainString();
        // The fee the caller submits is debited in full. Ethereum and TRON instead charge the gas
        // or energy the transaction actually consumes, which can be less than the limit the sender
        // allowed.
        addBalance(w, native_, nativeNeed.negate());
        if (token) {
            addBalance(w, k, amount.negate());
        }
        if (receiver != null) {
            addBalance(receiver, k, amount);
        }
        return null;
    }

    /**
     * Why a signed transaction (already checked to be signed by the sender) does not pay the
     * recipient the amount of coin k (Workspace.COINS row), or null when it does. BTC: one of its
     * outputs pays the recipient exactly the amount.
     */
    static String unpaid(String[] k, Chain.Signed signed, String to, BigDecimal amount) {
        java.math.BigInteger units = amount.movePointRight(Integer.parseInt(k[5])).setScale(0, RoundingMode.DOWN).toBigInteger();
        if (k[0].equals("0")) {
            for (TransactionOutput o : signed.btc.getOutputs()) {
                if (o.getScriptPubKey().getToAddress(Chain.BTC).toString().equals(to) && o.getValue().value == units.longValue()) {
                    return null;
                }
            }
            return "The transaction pays " + to + " no output of " + units + " satoshi";
        }
        String contract = k[1].equals(k[0]) ? null : k[1];
        if (contract == null ? signed.contract != null : !contract.equalsIgnoreCase(signed.contract)) {
            return "The transaction moves " + (signed.contract == null ? "the native coin" : "token " + signed.contract) + ", not " + k[2];
        }
        if (!to.equalsIgnoreCase(signed.to) || !units.equals(signed.value)) {
            return "The transaction pays " + signed.value + " to " + signed.to + ", not " + units + " to " + to;
        }
        return null;
    }

    private static void utxoBalance(Model.Wallet w) {
        long sum = 0;
        for (Model.Utxo u : w.utxos) {
            sum += u.amount;
        }
        w.balances.put("0/0", new BigDecimal(sum).divide(SATOSHI).stripTrailingZeros());
    }

    // ---- records ----

    /** A trade as the wallet with this id sees it: tradeType "2" sent, "1" received. */
    private JsonObject record(Model.Trade x, long walletId) {
        boolean out = x.walletId == walletId;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(x.time));
        JsonObject o = new JsonObject();
        o.addProperty("id", x.id);
        o.addProperty("walletId", walletId);
        o.addProperty("txId", x.txId);
        o.addProperty("fromAddress", x.fromAddress);
        o.addProperty("fromAddressAlias", alias(x.fromAddress));
        o.addProperty("toAddress", x.toAddress);
        o.addProperty("toAddressAlias", alias(x.toAddress));
        o.addProperty("mainCoinType", x.mainCoinType);
        o.addProperty("coinType", x.coinType);
        o.addProperty("tradeAmount", x.tradeAmount);
        o.addProperty("tradeStatus", "1");
        o.addProperty("tradeType", out ? "2" : "1");
        o.addProperty("businessType", out ? "1" : "2");
        o.addProperty("fee", out ? x.fee : "0");
        o.addProperty("remark", out ? x.remark : x.toRemark);
        o.addProperty("memo", "");
        o.addProperty("blockTime", String.valueOf(x.time / 1000));
        o.addProperty("createdTime", time);
        o.addProperty("isBatch", 0);
        if (out) {
            Model.User u = s.users.get(x.createdBy);
            JsonObject who = new JsonObject();
            who.addProperty("type", "1");
            who.addProperty("name", u == null ? "" : u.nickName);
            who.addProperty("email", u == null ? "" : BackendStandIn.mask(u.email));
            who.addProperty("ip", BackendStandIn.LOOPBACK);
            who.addProperty("deviceId", x.deviceNumber);
            who.addProperty("deviceType", x.operateSystem);
            JsonArray a = new JsonArray();
            a.add(who);
            o.addProperty("initiatorDetail", a.toString());
        }
        return o;
    }

    /** The name an address has in this service: its wallet's name, else "". */
    private String alias(String address) {
        for (String main : new String[]{"0", "60", "195"}) {
            if (Workspace.validAddress(main, address)) {
                Model.Wallet w = holder(main, address);
                return w == null ? "" : w.name;
            }
        }
        return "";
    }

    private List<Model.Trade> tradesOf(Model.Wallet w, String main, String coinType) {
        List<Model.Trade> list = new ArrayList<>();
        for (Model.Trade x : s.trades) {
            if ((x.walletId == w.id || x.toWalletId == w.id) && x.mainCoinType.equals(main) && x.coinType.equalsIgnoreCase(coinType)) {
                list.add(0, x);
            }
        }
        return list;
    }

    /** WALLET_MONTHLY_TRADE_RECORD: the wallet's trades of a coin, newest first, with the list's filters. */
    private MockResponse records(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Model.Wallet w = t.wallets.get(Teams.parseId(c.param("walletId")));
            if (w == null || !w.members.contains(c.user.id)) {
                return BackendStandIn.fail("W0001", "No such wallet in this team, or you are not one of its members");
            }
            String key = c.param("keyWord", "").trim().toLowerCase(Locale.ROOT);
            String status = c.param("tradeStatus", "");
            String type = c.param("tradeType", "");
            List<JsonObject> rows = new ArrayList<>();
            for (Model.Trade x : tradesOf(w, c.param("mainCoinType", ""), c.param("coinType", ""))) {
                JsonObject o = record(x, w.id);
                if ((key.isEmpty() || x.txId.contains(key) || x.toAddress.toLowerCase(Locale.ROOT).contains(key)
                        || x.fromAddress.toLowerCase(Locale.ROOT).contains(key))
                        && (status.isEmpty() || status.equals("1")) && (type.isEmpty() || type.equals(o.get("tradeType").getAsString()))) {
                    rows.add(o);
                }
            }
            String order = c.param("amountOrder", "");
            if (!order.isEmpty()) {
                // "1" largest first, "2" smallest first
                rows.sort((a, b) -> a.get("tradeAmount").getAsBigDecimal().compareTo(b.get("tradeAmount").getAsBigDecimal())
                        * (order.equals("1") ? -1 : 1));
            }
            JsonArray all = new JsonArray();
            rows.forEach(all::add);
            return BackendStandIn.ok(Teams.page(all, (int) Math.max(1, Teams.parseId(c.param("pageNum", "1"))),
                    (int) Math.max(1, Teams.parseId(c.param("pageSize", "10")))));
        });
    }

    private MockResponse monthlyDiff(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Model.Wallet w = t.wallets.get(Teams.parseId(c.param("walletId")));
            if (w == null || !w.members.contains(c.user.id)) {
                return BackendStandIn.fail("W0001", "No such wallet in this team, or you are not one of its members");
            }
            String month = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date());
            BigDecimal sent = BigDecimal.ZERO;
            BigDecimal received = BigDecimal.ZERO;
            for (Model.Trade x : tradesOf(w, c.param("mainCoinType", ""), c.param("coinType", ""))) {
                if (new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date(x.time)).equals(month)) {
                    if (x.walletId == w.id) {
                        sent = sent.add(new BigDecimal(x.tradeAmount));
                    }
                    if (x.toWalletId == w.id) {
                        received = received.add(new BigDecimal(x.tradeAmount));
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("sendAmount", sent.toPlainString());
            o.addProperty("receiveAmount", received.toPlainString());
            o.addProperty("diffAmount", received.subtract(sent).toPlainString());
            return BackendStandIn.ok(o);
        });
    }

    /** PAY_TRADEADDRESS_LIST: addresses this team sent the coin to, newest first, once each. */
    private MockResponse recentRecipients(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            JsonArray rows = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (int i = s.trades.size() - 1; i >= 0; i--) {
                Model.Trade x = s.trades.get(i);
                if (t.wallets.containsKey(x.walletId) && x.mainCoinType.equals(c.param("mainCoinType", ""))
                        && x.coinType.equalsIgnoreCase(c.param("coinType", "")) && !seen.contains(x.toAddress)) {
                    seen.add(x.toAddress);
                    String alias = alias(x.toAddress);
                    for (Model.WhiteAddress a : t.whitelist) {
                        alias = a.address.equalsIgnoreCase(x.toAddress) ? a.alias : alias;
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("address", x.toAddress);
                    o.addProperty("alias", alias);
                    o.addProperty("mainCoinType", x.mainCoinType);
                    o.addProperty("coinType", x.coinType);
                    rows.add(o);
                }
            }
            return BackendStandIn.ok(Teams.page(rows, 1, (int) Math.max(1, Teams.parseId(c.param("pageSize", "50")))));
        });
    }

    private MockResponse remark(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            for (Model.Trade x : s.trades) {
                if (String.valueOf(x.id).equals(c.param("id")) && t.wallets.containsKey(x.walletId)) {
                    x.remark = c.param("remark", "");
                    return BackendStandIn.ok(null);
                }
                if (String.valueOf(x.id).equals(c.param("id")) && t.wallets.containsKey(x.toWalletId)) {
                    x.toRemark = c.param("remark", "");
                    return BackendStandIn.ok(null);
                }
            }
            return BackendStandIn.fail("W0037", "No such transfer in this team");
        });
    }
}
