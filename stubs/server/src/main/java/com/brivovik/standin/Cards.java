// Stands in for the app's backend: the card issuer behind the Card tab. It issues a virtual card on
// CARD_CREATE with a number (Luhn-valid), expiry and security code that it makes up and keeps,
// opens it once its fee is paid (from the team balance at creation, or when a wallet transfer of
// at least the fee reaches one of the card's deposit addresses through TRADE_SEND), keeps each
// card's balance, status and name, and records recharges and spending as the card's transactions
// (pushing card_trade_change / new_card_create to the space's members). The fee and the recharge
// fee rate come from the space's plan (free unless the team is on a paid plan). The card menu is an
// operator's switch per team or personal space, off until a test calls setCardMenu; spending at a
// merchant is what a test's cardSpend call records.
package com.brivovik.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.HashSet;
import okhttp3.mockwebserver.MockResponse;
import org.bitcoinj.core.ECKey;

final class Cards {
    /** Card plans: name, month price, opening fee (USD), recharge fee rate. */
    private static final String[][] PLANS = {
            {"Free", "0", "10", "0.02"},
            {"Standard", "99", "5", "0.01"},
    };
    /** The deposit coin, USDT, on each chain that carries it: Workspace.COINS rows (mainCoinType, coinType, symbol, chain name). */
    private static final String[][] DEPOSIT_CHAINS = java.util.Arrays.stream(Workspace.COINS)
            .filter(k -> k[2].equals("USDT")).toArray(String[][]::new);

    static final class Card {
        long id;
        long teamId;
        long holder;
        String cardName;
        String firstName;
        String lastName;
        String cardNo;
        String expMonth;
        String expYear;
        String securityCode;
        /** "4" applying (fee unpaid), "1" active, "2" frozen. */
        String status = "4";
        int feeStatus;
        BigDecimal fee = BigDecimal.ZERO;
        BigDecimal balance = BigDecimal.ZERO;
        long createdTime;
        final Map<String, String> deposit = new LinkedHashMap<>();
        final List<JsonObject> trades = new ArrayList<>();
    }

    private final BackendStandIn s;
    private final Teams teams;
    final Map<Long, Card> cards = new LinkedHashMap<>();
    final Set<Long> menuOn = new HashSet<>();

    Cards(BackendStandIn s) {
        this.s = s;
        this.teams = new Teams(s);
    }

    void register() {
        s.auth("GET", "/account/team/getCardMenu", c -> inTeam(c, t -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", menuOn.contains(t.id) ? "1" : "0");
            return BackendStandIn.ok(o);
        }));
        s.auth("GET", "/account/equity/group/card", c -> inTeam(c, this::equity));
        s.auth("GET", "/card/vcc/page", c -> inTeam(c, t -> list(c, t)));
        s.auth("GET", "/card/vcc/fee", c -> inTeam(c, t -> {
            JsonObject o = new JsonObject();
            o.addProperty("fee", new BigDecimal(plan(t)[2]));
            return BackendStandIn.ok(o);
        }));
        s.auth("POST", "/card/vcc/create/pre", c -> inTeam(c, t -> {
            MockResponse refused = checkHolder(c, t);
            return refused != null ? refused : BackendStandIn.ok(new JsonObject());
        }));
        s.auth("POST", "/card/vcc/create", c -> inTeam(c, t -> create(c, t)));
        s.auth("GET", "/card/vcc/create/status", c -> card(c, (t, k) -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", k.feeStatus == 1);
            return BackendStandIn.ok(o);
        }));
        s.auth("GET", "/card/vcc/trade/list", c -> card(c, (t, k) -> tradeList(c, k)));
        s.auth("GET", "/card/vcc/trade/info", c -> inTeam(c, t -> tradeInfo(c, t)));
        s.auth("GET", "/card/vcc/balance", c -> card(c, (t, k) -> {
            JsonObject o = new JsonObject();
            o.addProperty("available", k.balance.toPlainString());
            return BackendStandIn.ok(o);
        }));
        s.auth("GET", "/card/vcc/security/code", c -> card(c, (t, k) -> stepUp(c, "card-cvv", k, () -> {
            JsonObject o = new JsonObject();
            o.addProperty("result", k.securityCode);
            return BackendStandIn.ok(o);
        })));
        s.auth("GET", "/card/vcc/info", c -> card(c, (t, k) -> stepUp(c, "card-info", k, () -> {
            JsonObject o = new JsonObject();
            o.addProperty("cardNo", k.cardNo);
            o.addProperty("expMonth", k.expMonth);
            o.addProperty("expYear", k.expYear);
            return BackendStandIn.ok(o);
        })));
        s.auth("PUT", "/card/vcc/frozen", c -> card(c, (t, k) -> freeze(c, k, true)));
        s.auth("PUT", "/card/vcc/unfrozen", c -> card(c, (t, k) -> freeze(c, k, false)));
        s.auth("PUT", "/card/vcc", c -> card(c, (t, k) -> update(c, t, k)));
        s.auth("GET", "/card/address/deposit", c -> card(c, (t, k) -> deposit(k)));
        s.auth("POST", "/card/vcc/transferIn", c -> card(c, (t, k) -> transferIn(c, t, k)));
    }

    // ---- what a test or the app's other hooks call ----

    /** TRADE_SEND recorded a transfer: one to a card's deposit address pays its fee, then tops it up. */
    void onTrade(Model.Trade x) {
        for (Card k : cards.values()) {
            if (!x.toAddress.equalsIgnoreCase(k.deposit.getOrDefault(x.mainCoinType, ""))) {
                continue;
            }
            BigDecimal amount = new BigDecimal(x.tradeAmount);
            if (k.feeStatus == 0) {
                if (amount.compareTo(k.fee) < 0) {
                    return;
                }
                open(k);
                amount = amount.subtract(k.fee);
            }
            if (amount.signum() > 0) {
                record(k, "2", amount, BigDecimal.ZERO, "Deposit " + x.tradeAmount + " from " + x.fromAddress, x.mainCoinType, x.txId);
            }
            return;
        }
    }

    /** A merchant charged the card (what the card network reports). */
    void spend(long cardId, String amount, String merchant) {
        Card k = cards.get(cardId);
        BigDecimal a = new BigDecimal(amount);
        if (k == null || !"1".equals(k.status) || k.balance.compareTo(a) < 0) {
            throw new IllegalArgumentException("card " + cardId + " cannot pay " + amount);
        }
        record(k, "1", a, BigDecimal.ZERO, merchant, "", "");
    }

    /** A card's stored state: id, status, feeStatus, balance, cardName, holder, cardNo, securityCode, depositETH, trades. */
    Map<String, String> state(long teamId, String cardName) {
        for (Card k : cards.values()) {
            if (k.teamId == teamId && k.cardName.equals(cardName)) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(k.id));
                m.put("status", k.status);
                m.put("feeStatus", String.valueOf(k.feeStatus));
                m.put("balance", k.balance.toPlainString());
                m.put("cardName", k.cardName);
                m.put("holder", String.valueOf(k.holder));
                m.put("cardNo", k.cardNo);
                m.put("securityCode", k.securityCode);
                m.put("depositETH", k.deposit.get("60"));
                m.put("trades", String.valueOf(k.trades.size()));
                return m;
            }
        }
        return null;
    }

    // ---- handlers ----

    private MockResponse inTeam(BackendStandIn.Call c, java.util.function.Function<Model.Team, MockResponse> h) {
        Model.Team t = teams.teamOf(c);
        return t == null ? Teams.notMember(c) : h.apply(t);
    }

    /** The card named by cardId (query or body), when it is of this space and the caller may see it. */
    private MockResponse card(BackendStandIn.Call c, java.util.function.BiFunction<Model.Team, Card, MockResponse> h) {
        return inTeam(c, t -> {
            Card k = cards.get(Teams.parseId(c.param("cardId")));
            if (k == null || k.teamId != t.id || !visible(c, t, k)) {
                return BackendStandIn.fail("C0404", "No such card");
            }
            return h.apply(t, k);
        });
    }

    private boolean visible(BackendStandIn.Call c, Model.Team t, Card k) {
        return t.personal || k.holder == c.user.id || t.createdBy == c.user.id || teams.can(t, c.user, "team:card:all:show");
    }

    private String[] plan(Model.Team t) {
        return PLANS[Workspace.paid(t) ? 1 : 0];
    }

    private MockResponse equity(Model.Team t) {
        JsonArray a = new JsonArray();
        for (String[] p : PLANS) {
            boolean current = p == plan(t);
            // A personal space has only its own plan.
            if (t.personal && !current) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("packageName", p[0]);
            o.addProperty("isCurrent", current ? 1 : 3);
            o.addProperty("packageMonthPrice", p[1]);
            JsonArray list = new JsonArray();
            list.add(equityItem("encryption_card_opening_fee", "Card opening fee", p[2], "USD"));
            // A rate is sent without a unit: the app shows it as a percentage.
            list.add(equityItem("encryption_card_recharge_fee", "Recharge fee", p[3], ""));
            o.add("equityList", list);
            a.add(o);
        }
        return BackendStandIn.ok(a);
    }

    private static JsonObject equityItem(String code, String name, String value, String unit) {
        JsonObject q = new JsonObject();
        q.addProperty("equityCode", code);
        q.addProperty("equityName", name);
        q.addProperty("equityValue", value);
        q.addProperty("unitType", unit);
        return q;
    }

    private MockResponse list(BackendStandIn.Call c, Model.Team t) {
        JsonArray all = new JsonArray();
        for (Card k : cards.values()) {
            if (k.teamId == t.id && visible(c, t, k)) {
                all.add(bean(k));
            }
        }
        return BackendStandIn.ok(Teams.page(all, (int) Math.max(1, Teams.parseId(c.param("pageNum"))),
                (int) Math.max(1, Teams.parseId(c.param("pageSize", "10")))));
    }

    private JsonObject bean(Card k) {
        JsonObject o = new JsonObject();
        o.addProperty("id", k.id);
        o.addProperty("cardName", k.cardName);
        o.addProperty("cardStatus", k.status);
        o.addProperty("cardFeeStatus", k.feeStatus);
        o.addProperty("firstName", k.firstName);
        o.addProperty("lastName", k.lastName);
        o.addProperty("cardHolder", k.holder);
        o.addProperty("backFourDigit", k.cardNo.substring(k.cardNo.length() - 4));
        o.addProperty("amount", k.balance.toPlainString());
        o.addProperty("createdTime", Signing.time(k.createdTime));
        return o;
    }

    private MockResponse checkHolder(BackendStandIn.Call c, Model.Team t) {
        String first = c.param("firstName", "").trim();
        String last = c.param("lastName", "").trim();
        String name = c.param("cardName", "").trim();
        if (first.isEmpty() || last.isEmpty() || name.length() < 2) {
            return BackendStandIn.fail("C0001", "The holder's first and last name and a card name of two or more characters are needed");
        }
        long holder = Teams.parseId(c.param("cardHolder"));
        if (!t.personal && !t.members.containsKey(holder)) {
            return BackendStandIn.fail("C0002", "The card holder must be a member of the team");
        }
        if (!t.personal && t.createdBy != c.user.id) {
            return BackendStandIn.fail("C0003", "Only the team's creator may apply for cards");
        }
        return null;
    }

    private MockResponse create(BackendStandIn.Call c, Model.Team t) {
        MockResponse refused = checkHolder(c, t);
        if (refused != null) {
            return refused;
        }
        BigDecimal fee = new BigDecimal(plan(t)[2]);
        if (!t.personal && new BigDecimal(t.balance).compareTo(fee) < 0) {
            return BackendStandIn.fail("C0004", "The team balance is below the card fee " + fee.toPlainString());
        }
        Card k = new Card();
        k.id = s.newId();
        k.teamId = t.id;
        k.holder = t.personal ? c.user.id : Teams.parseId(c.param("cardHolder"));
        k.cardName = c.param("cardName").trim();
        k.firstName = c.param("firstName").trim();
        k.lastName = c.param("lastName").trim();
        k.cardNo = luhn("4" + digits(14));
        Calendar exp = Calendar.getInstance();
        exp.add(Calendar.YEAR, 3);
        k.expMonth = String.format("%02d", exp.get(Calendar.MONTH) + 1);
        k.expYear = String.valueOf(exp.get(Calendar.YEAR) % 100);
        k.securityCode = digits(3);
        k.fee = fee;
        k.createdTime = System.currentTimeMillis();
        for (String[] chain : DEPOSIT_CHAINS) {
            ECKey key = ECKey.fromPrivate(Chain.sha256(("card deposit " + k.id + " " + chain[0]).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            k.deposit.put(chain[0], Chain.address(key, chain[0]));
        }
        cards.put(k.id, k);
        if (!t.personal) {
            t.balance = new BigDecimal(t.balance).subtract(fee).toPlainString();
            open(k);
        } else if (fee.signum() == 0) {
            open(k);
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", k.id);
        return BackendStandIn.ok(o);
    }

    private void open(Card k) {
        k.feeStatus = 1;
        k.status = "1";
        JsonObject data = new JsonObject();
        data.addProperty("cardId", k.id);
        s.ws.push(k.teamId, 0, "new_card_create", data);
    }

    private MockResponse tradeList(BackendStandIn.Call c, Card k) {
        String status = c.param("status");
        String type = c.param("type");
        String keyWord = c.lower("keyWord");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : k.trades) {
            if ((status == null || status.equals(x.get("status").getAsString()))
                    && (type == null || type.equals(x.get("type").getAsString()))
                    && (keyWord == null || x.get("detail").getAsString().toLowerCase(Locale.ROOT).contains(keyWord))) {
                rows.add(x);
            }
        }
        Comparator<JsonObject> order = Comparator.comparingLong(x -> x.get("id").getAsLong());
        if ("1".equals(c.param("amountOrder")) || "2".equals(c.param("amountOrder"))) {
            order = Comparator.comparing(x -> new BigDecimal(x.get("realAmount").getAsString()).abs());
            if ("1".equals(c.param("amountOrder"))) { // the app's sort menus: 1 descending (s73), 2 ascending (s74)
                order = order.reversed();
            }
        } else if (!"2".equals(c.param("timeOrder"))) {
            order = order.reversed();
        }
        rows.sort(order);
        JsonArray all = new JsonArray();
        for (JsonObject x : rows) {
            JsonObject row = new JsonObject();
            for (String f : new String[]{"id", "createdTime", "transactionTime", "realAmount", "showAmount", "currency", "status", "type"}) {
                row.add(f, x.get(f));
            }
            all.add(row);
        }
        return BackendStandIn.ok(Teams.page(all, (int) Math.max(1, Teams.parseId(c.param("pageNum"))),
                (int) Math.max(1, Teams.parseId(c.param("pageSize", "10")))));
    }

    private MockResponse tradeInfo(BackendStandIn.Call c, Model.Team t) {
        long id = Teams.parseId(c.param("transId"));
        for (Card k : cards.values()) {
            if (k.teamId != t.id || !visible(c, t, k)) {
                continue;
            }
            for (JsonObject x : k.trades) {
                if (x.get("id").getAsLong() == id) {
                    return BackendStandIn.ok(x);
                }
            }
        }
        return BackendStandIn.fail("C0404", "No such card transaction");
    }

    private interface Answer {
        MockResponse get();
    }

    /** Card secrets and status changes need the holder's (or caller's) email and Google codes. */
    private MockResponse stepUp(BackendStandIn.Call c, String what, Card k, Answer ok) {
        MockResponse challenge = s.stepUpAccount(c, what + ":" + k.id + ":" + c.user.id, c.user);
        return challenge != null ? challenge : ok.get();
    }

    private MockResponse freeze(BackendStandIn.Call c, Card k, boolean freeze) {
        if (!(freeze ? "1" : "2").equals(k.status)) {
            return BackendStandIn.fail("C0005", freeze ? "Only an active card can be frozen" : "The card is not frozen");
        }
        return stepUp(c, freeze ? "card-freeze" : "card-unfreeze", k, () -> {
            k.status = freeze ? "2" : "1";
            return BackendStandIn.ok(null);
        });
    }

    private MockResponse update(BackendStandIn.Call c, Model.Team t, Card k) {
        if (!t.personal && k.holder != c.user.id && t.createdBy != c.user.id && !teams.can(t, c.user, "team:card:update")) {
            return BackendStandIn.fail("T0004", "Your role may not edit cards");
        }
        String name = c.param("cardName");
        if (name != null && name.trim().length() >= 2) {
            k.cardName = name.trim();
            return BackendStandIn.ok(null);
        }
        if ("1".equals(c.param("cardFeeStatus"))) {
            // The holder says the fee went out on chain; the card opens when it arrives.
            return BackendStandIn.ok(null);
        }
        return BackendStandIn.fail("C0001", "A card name of two or more characters is needed");
    }

    private MockResponse deposit(Card k) {
        JsonObject coin = new JsonObject();
        coin.addProperty("symbol", "USDT");
        coin.addProperty("symbolDesc", "Tether USD");
        coin.addProperty("logoUrl", s.fileUrl("coin/USDT_ERC20.png"));
        JsonArray chains = new JsonArray();
        for (String[] chain : DEPOSIT_CHAINS) {
            JsonObject o = new JsonObject();
            o.addProperty("chainName", chain[3]);
            o.addProperty("chainLogoUrl", s.fileUrl("coin/" + chain[3] + ".png"));
            o.addProperty("address", k.deposit.get(chain[0]));
            o.addProperty("mainCoinType", chain[0]);
            o.addProperty("coinType", chain[1]);
            chains.add(o);
        }
        JsonArray list = new JsonArray();
        coin.add("chains", chains);
        list.add(coin);
        JsonObject o = new JsonObject();
        o.add("symbolChains", list);
        return BackendStandIn.ok(o);
    }

    private MockResponse transferIn(BackendStandIn.Call c, Model.Team t, Card k) {
        if (t.personal) {
            return BackendStandIn.fail("C0006", "A personal space has no team balance");
        }
        if (!teams.can(t, c.user, "team:card:recharge") && t.createdBy != c.user.id) {
            return BackendStandIn.fail("T0004", "Your role may not recharge cards");
        }
        if (!"1".equals(k.status)) {
            return BackendStandIn.fail("C0005", "Only an active card can be recharged");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.param("amount", ""));
        } catch (NumberFormatException e) {
            return BackendStandIn.fail("C0007", "The amount must be a number");
        }
        BigDecimal min = new BigDecimal(s.config.getOrDefault("card_transfer_in_min_amount", "0"));
        if (amount.compareTo(min) < 0) {
            return BackendStandIn.fail("C0007", "The minimum recharge is " + min.toPlainString());
        }
        // The fee comes out of the amount: the card receives amount x (1 - rate), as the app shows.
        BigDecimal fee = amount.multiply(new BigDecimal(plan(t)[3])).setScale(2, RoundingMode.UP);
        BigDecimal balance = new BigDecimal(t.balance);
        if (balance.compareTo(amount) < 0) {
            return BackendStandIn.fail("C0008", "The team balance is below the amount");
        }
        t.balance = balance.subtract(amount).toPlainString();
        record(k, "2", amount, fee, "Recharge from the team balance", "", "");
        return BackendStandIn.ok(null);
    }

    /** A transaction of amount less its fee: type "1" (a charge) takes it from the card, the others credit it. */
    private void record(Card k, String type, BigDecimal amount, BigDecimal fee, String detail, String mainCoinType, String txId) {
        BigDecimal real = amount.subtract(fee);
        k.balance = "1".equals(type) ? k.balance.subtract(real) : k.balance.add(real);
        JsonObject x = new JsonObject();
        x.addProperty("id", s.newId());
        x.addProperty("createdTime", Signing.time(System.currentTimeMillis()));
        x.addProperty("transactionTime", x.get("createdTime").getAsString());
        x.addProperty("realAmount", real.toPlainString());
        x.addProperty("showAmount", amount.toPlainString());
        x.addProperty("status", "2");
        x.addProperty("type", type);
        x.addProperty("available", k.balance.toPlainString());
        x.addProperty("detail", detail);
        x.addProperty("fee", fee.toPlainString());
        x.addProperty("remark", "");
        x.addProperty("mainCoinType", mainCoinType);
        x.addProperty("transactionChannel", type.equals("1") ? "card" : mainCoinType.isEmpty() ? "team" : "chain");
        x.addProperty("transactionChannelDesc", type.equals("1") ? "Card payment" : mainCoinType.isEmpty() ? "Team balance" : "On-chain deposit");
        x.addProperty("txId", txId);
        x.addProperty("currency", "USD");
        k.trades.add(x);
        JsonObject data = new JsonObject();
        data.addProperty("cardId", k.id);
        s.ws.push(k.teamId, 0, "card_trade_change", data);
    }


    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(s.random.nextInt(10));
        }
        return b.toString();
    }

    /** The number with its Luhn check digit appended. */
    static String luhn(String body) {
        int sum = 0;
        for (int i = 0; i < body.length(); i++) {
            int d = body.charAt(body.length() - 1 - i) - '0';
            if (i % 2 == 0) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return body + (10 - sum % 10) % 10;
    }
}
