// Stands in for the app's backend: billing of a team's plan. Each team starts on the free plan with a
// zero balance; only a test's own call credits the balance (BackendStandIn.setTeamBalance) or sets a
// plan (setPaid, setPlan). It prices orders from its own tables (package prices by months, quota
// prices, project-address tiers), keeps the orders, takes payment from the team balance, changes the
// plan, the quotas and the expiry that the plan endpoints then read, and writes the movements of the
// balance it makes into the team's statement. Also the auto-renew switch (a lapsed paid plan is renewed for a
// month from the balance when next asked about) and the team's deposit addresses.
package com.brivovik.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import org.bitcoinj.core.ECKey;

final class Billing {
    /** Packages: id, name, type, USDT a month; then the limits of Workspace.EQUITY's codes in order. */
    static final Object[][] PACKAGES = {
            {1L, "Free", 1, "0", 5, 2, 1, 2},
            {2L, "Standard", 2, "30", 50, 50, 20, 50},
            {3L, "Professional", 3, "80", 200, 200, 100, 200},
    };
    /** Months a package can be bought for; 12 months cost 10. */
    static final int[] MONTHS = {1, 3, 12};
    /** USDT for one more unit of Workspace.EQUITY's codes (in order), until the plan ends. */
    static final String[] UNIT_PRICES = {"2", "5", "10", "3"};
    static final String ADDRESS_CODE = "team_project_address_num";
    static final long ADDRESS_EQUITY_ID = Workspace.EQUITY.length + 1;
    /** Project-address tiers: price id, addresses (-1 = unlimited), USDT a month. The first is the plan's own. */
    static final Object[][] ADDRESS_TIERS = {
            {50L, 100, "0"},
            {51L, 1000, "10"},
            {52L, 5000, "30"},
            {53L, -1, "80"},
    };
    static final long DAY = 24L * 3600 * 1000;
    /** equityEffectiveDay of a right that does not run out (the free plan's), as the app reads it. */
    static final int NO_END = 999999;
    static final long MONTH = 30 * DAY;
    /** Order sources (and statement business types) as the app names them. */
    static final int UPGRADE = 0, RECHARGE = 1, RENEW = 2, EXPAND = 3, ADDRESS_RENEW = 4, ADDRESS_UPGRADE = 8, ADDRESS_DOWNGRADE = 9;
    static final int WAITING = 1, CANCELLED = 2, PAID = 4;

    static final class Account {
        /** The package while the team is paid (Model.Team.paidUntil ahead); setPaid means Standard. */
        long packageId = 2;
        final Map<String, Integer> extra = new HashMap<>();
        long addressTier = 50;
        long addressUntil;
        /** The purchase of the address tier in force (what a renewal names as tpDilatationId). */
        long addressRecord;
        boolean autoRenew;
        final List<Order> orders = new ArrayList<>();
        final List<Bill> bills = new ArrayList<>();
    }

    static final class Order {
        long id;
        int sources;
        int status = WAITING;
        BigDecimal amount;
        String description;
        long created;
        long updated;
        /** What paying does: package id / equity code / tier price id, and the months or units. */
        long target;
        String code;
        int count;
    }

    static final class Bill {
        long id;
        int businessType;
        /** 1 money in, 0 money out. */
        int expendType;
        BigDecimal amount;
        String description;
        long orderId;
        long time;
    }

    private final BackendStandIn s;
    private final Teams teams;
    private final Map<Long, Account> accounts = new HashMap<>();

    Billing(BackendStandIn s) {
        this.s = s;
        this.teams = new Teams(s);
    }

    void register() {
        s.auth("GET", "/account/tpackage", c -> inTeam(c, this::plan));
        s.auth("GET", "/account/tpackage/equity/used", c -> inTeam(c, this::used));
        s.auth("GET", "/account/tpackage/notice/day", c -> inTeam(c, this::noticeDay));
        s.auth("GET", "/account/team/balance", c -> inTeam(c, t -> BackendStandIn.ok(t.balance)));
        s.auth("GET", "/account/accountBill/total/outlay", c -> inTeam(c, this::outlay));
        s.auth("GET", "/account/accountBill/page", c -> inTeam(c, t -> bills(c, t)));
        s.auth("GET", "/account/accountBill/info", c -> inTeam(c, t -> bill(c, t)));
        s.auth("GET", "/account/package/page", c -> inTeam(c, this::packages));
        s.auth("GET", "/account/tpackage/equity/prices", c -> inTeam(c, t -> equityPrices(c, t)));
        s.auth("GET", "/account/equity/month/list", c -> inTeam(c, t -> months()));
        s.auth("GET", "/account/tpackage/equity/upgrade/price", c -> inTeam(c, t -> tiers(t, true)));
        s.auth("GET", "/account/tpackage/equity/downgrade/price", c -> inTeam(c, t -> tiers(t, false)));
        for (String kind : new String[]{"renew", "upgrade", "dilatation", "equity/upgrade", "equity/renew"}) {
            s.auth("POST", "/account/tpOrder/" + kind + "/create/amount", c -> inTeam(c, t -> order(c, t, kind, false)));
            s.auth("POST", "/account/tpOrder/" + kind + "/create", c -> inTeam(c, t -> order(c, t, kind, true)));
        }
        s.auth("POST", "/account/tpOrder/equity/downgrade/create", c -> inTeam(c, t -> downgrade(c, t)));
        s.auth("GET", "/account/tpOrder/info", c -> inTeam(c, t -> {
            Order o = orderOf(t, c.param("orderId"));
            return o == null ? noOrder() : BackendStandIn.ok(json(o));
        }));
        s.auth("GET", "/account/tpOrder/waitPay/info", c -> inTeam(c, t -> {
            Order o = waiting(t);
            return BackendStandIn.ok(o == null ? new JsonObject() : json(o));
        }));
        s.auth("GET", "/account/tpOrder/page", c -> inTeam(c, t -> {
            JsonArray rows = new JsonArray();
            for (Order o : account(t).orders) {
                rows.add(json(o));
            }
            return BackendStandIn.ok(Teams.page(rows, pageNum(c), pageSize(c)));
        }));
        s.auth("PUT", "/account/tpOrder/cancel", c -> inTeam(c, t -> cancel(c, t)));
        s.auth("POST", "/account/tpOrder/pay", c -> inTeam(c, t -> pay(c, t)));
        s.auth("GET", "/account/team/package/autoRenew/status", c -> inTeam(c, t -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", account(t).autoRenew ? "1" : "0");
            return BackendStandIn.ok(o);
        }));
        s.auth("PUT", "/account/team/package/autoRenew/status", c -> inTeam(c, t -> autoRenew(c, t)));
        s.auth("GET", "/account/team/balance/deposit/address", c -> inTeam(c, this::depositAddresses));
    }

    private MockResponse inTeam(BackendStandIn.Call c, java.util.function.Function<Model.Team, MockResponse> h) {
        Model.Team t = teams.teamOf(c);
        if (t != null) {
            renewDue(t);
        }
        return t == null ? Teams.notMember(c) : h.apply(t);
    }

    /** Auto-renew: a paid plan that has run out is renewed for a month when the balance covers it. */
    private void renewDue(Model.Team t) {
        Account a = account(t);
        Object[] p = PACKAGES[(int) a.packageId - 1];
        BigDecimal price = new BigDecimal((String) p[3]);
        if (a.autoRenew && t.paidUntil > 0 && !Workspace.paid(t) && new BigDecimal(t.balance).compareTo(price) >= 0) {
            t.paidUntil = System.currentTimeMillis() + MONTH;
            movement(t, RENEW, 0, price, "Auto-renew " + p[1] + ", 1 month", 0);
        }
    }

    Account account(Model.Team t) {
        return accounts.computeIfAbsent(t.id, k -> new Account());
    }

    // ---- the plan in force ----

    Object[] packageOf(Model.Team t) {
        long id = Workspace.paid(t) ? account(t).packageId : 1L;
        for (Object[] p : PACKAGES) {
            if ((Long) p[0] == id) {
                return p;
            }
        }
        return PACKAGES[0];
    }

    /** What the team may have of an equity now: its package's limit plus paid expansions (-1 = unlimited). */
    int available(Model.Team t, String code) {
        if (code.equals(ADDRESS_CODE)) {
            return (Integer) tier(addressTier(t))[1];
        }
        for (int i = 0; i < Workspace.EQUITY.length; i++) {
            if (Workspace.EQUITY[i][0].equals(code)) {
                return (Integer) packageOf(t)[4 + i] + (Workspace.paid(t) ? account(t).extra.getOrDefault(code, 0) : 0);
            }
        }
        return 0;
    }

    private long addressTier(Model.Team t) {
        Account a = account(t);
        return a.addressUntil > System.currentTimeMillis() ? a.addressTier : 50L;
    }

    private static Object[] tier(long id) {
        for (Object[] x : ADDRESS_TIERS) {
            if ((Long) x[0] == id) {
                return x;
            }
        }
        return null;
    }


    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static long daysLeft(long until) {
        return Math.max(0, (until - System.currentTimeMillis()) / DAY);
    }

    private JsonArray priceSteps(Object[] p) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < MONTHS.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (Long) p[0] * 10 + i);
            o.addProperty("packageId", (Long) p[0]);
            o.addProperty("number", String.valueOf(MONTHS[i]));
            o.addProperty("unitPrice", (String) p[3]);
            a.add(o);
        }
        return a;
    }

    private JsonArray equity(Model.Team t, Object[] p) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < Workspace.EQUITY.length; i++) {
            String code = (String) Workspace.EQUITY[i][0];
            JsonObject q = new JsonObject();
            q.addProperty("equityCode", code);
            q.addProperty("equityName", (String) Workspace.EQUITY[i][1]);
            q.addProperty("equityValue", String.valueOf(p == null ? available(t, code) : p[4 + i]));
            q.addProperty("used", s.workspace.usedOf(t, code));
            a.add(q);
        }
        return a;
    }

    private MockResponse plan(Model.Team t) {
        boolean paid = Workspace.paid(t);
        Object[] p = packageOf(t);
        JsonObject o = new JsonObject();
        o.addProperty("packageName", (String) p[1]);
        o.addProperty("type", (Integer) p[2]);
        o.addProperty("effectiveEndTime", paid ? Signing.time(t.paidUntil) : "");
        o.addProperty("remainDays", paid ? daysLeft(t.paidUntil) : 0);
        o.addProperty("isDowngrade", !paid && t.paidUntil > 0 ? 1 : 0); // a paid plan that ran out is down to Free
        o.addProperty("fees", paid ? 1 : 0);
        o.addProperty("upgrade", (Long) p[0] < 3 ? 1 : 0);
        o.addProperty("equity", equity(t, null).toString());
        o.addProperty("packagePrice", (paid ? priceSteps(p) : new JsonArray()).toString());
        return BackendStandIn.ok(o);
    }

    private MockResponse used(Model.Team t) {
        boolean paid = Workspace.paid(t);
        JsonArray a = new JsonArray();
        for (int i = 0; i <= Workspace.EQUITY.length; i++) {
            boolean address = i == Workspace.EQUITY.length;
            String code = address ? ADDRESS_CODE : (String) Workspace.EQUITY[i][0];
            int available = available(t, code);
            int used = s.workspace.usedOf(t, code);
            JsonObject q = new JsonObject();
            q.addProperty("equityId", i + 1);
            q.addProperty("equityCode", code);
            q.addProperty("equityName", address ? "Project addresses" : (String) Workspace.EQUITY[i][1]);
            q.addProperty("used", used);
            q.addProperty("available", available);
            q.addProperty("dilatationValue", available); // the quota of the tier or rights in force (-1 = unlimited)
            q.addProperty("usageRate", available <= 0 ? 0 : (float) used / available);
            if (address) {
                Account acc = account(t);
                long tier = addressTier(t);
                q.addProperty("isDilata", 0);
                q.addProperty("isUpgrade", tier < 53 ? 1 : 0);
                q.addProperty("isRenew", tier > 50 ? 1 : 0);
                q.addProperty("isDowngrade", tier > 50 ? 1 : 0);
                q.addProperty("equityEffectiveDay", tier > 50 ? daysLeft(acc.addressUntil) : NO_END);
                q.addProperty("equityEffectiveEndTime", tier > 50 ? Signing.time(acc.addressUntil) : null);
                if (tier > 50) {
                    JsonObject price = new JsonObject();
                    price.addProperty("unitPrice", (String) tier(tier)[2]);
                    price.addProperty("dilatationId", acc.addressRecord);
                    q.add("timelinessEquityPrice", price);
                }
            } else {
                q.addProperty("isDilata", paid ? 1 : 0);
                q.addProperty("isRenew", 0);
                q.addProperty("isUpgrade", paid ? 0 : 1);
                q.addProperty("isDowngrade", 0);
                q.addProperty("equityEffectiveDay", paid ? daysLeft(t.paidUntil) : NO_END);
                q.addProperty("equityEffectiveEndTime", paid ? Signing.time(t.paidUntil) : null);
            }
            a.add(q);
        }
        return BackendStandIn.ok(a);
    }

    private MockResponse noticeDay(Model.Team t) {
        JsonObject o = new JsonObject();
        JsonObject before = new JsonObject();
        before.addProperty("value", Workspace.paid(t) && t.paidUntil - System.currentTimeMillis() < 7 * DAY);
        JsonObject downgrade = new JsonObject();
        downgrade.addProperty("value", 7);
        o.add("package_expire_before_notice", before);
        o.add("package_automatic_downgrade_day", downgrade);
        return BackendStandIn.ok(o);
    }

    private MockResponse packages(Model.Team t) {
        long current = (Long) packageOf(t)[0];
        JsonArray rows = new JsonArray();
        for (Object[] p : PACKAGES) {
            if ((Long) p[0] >= current) {
                JsonObject o = new JsonObject();
                o.addProperty("id", (Long) p[0]);
                o.addProperty("packageName", (String) p[1]);
                o.addProperty("currentUsed", (Long) p[0] == current ? 1 : 0);
                o.add("packagePrices", priceSteps(p));
                o.add("equity", equity(t, p));
                rows.add(o);
            }
        }
        return BackendStandIn.ok(Teams.page(rows, 1, rows.size()));
    }

    private MockResponse equityPrices(BackendStandIn.Call c, Model.Team t) {
        int i = (int) Teams.parseId(c.param("equityId")) - 1;
        if (i < 0 || i >= UNIT_PRICES.length) {
            return BackendStandIn.fail("T0050", "This right cannot be expanded");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", 100 + i);
        o.addProperty("equityId", i + 1);
        o.addProperty("unitPrice", UNIT_PRICES[i]);
        o.addProperty("description", "1");
        JsonArray a = new JsonArray();
        a.add(o);
        return BackendStandIn.ok(a);
    }

    private MockResponse months() {
        JsonArray a = new JsonArray();
        for (int m : MONTHS) {
            JsonObject o = new JsonObject();
            o.addProperty("title", m + (m == 1 ? " month" : " months"));
            o.addProperty("value", m);
            a.add(o);
        }
        return BackendStandIn.ok(a);
    }

    /** The address tiers above (upgrade) or below (downgrade) the one in force. */
    private MockResponse tiers(Model.Team t, boolean up) {
        long current = addressTier(t);
        JsonArray a = new JsonArray();
        for (Object[] x : ADDRESS_TIERS) {
            if (up ? (Long) x[0] > current : (Long) x[0] < current) {
                JsonObject o = new JsonObject();
                o.addProperty("id", (Long) x[0]);
                o.addProperty("equityId", ADDRESS_EQUITY_ID);
                o.addProperty("description", String.valueOf(x[1]));
                o.addProperty("unitPrice", (String) x[2]);
                a.add(o);
            }
        }
        return BackendStandIn.ok(a);
    }

    // ---- orders ----

    /**
     * Prices what the request asks for (the create/amount preview) or creates the order (create,
     * whose amount must be the price).
     */
    private MockResponse order(BackendStandIn.Call c, Model.Team t, String kind, boolean create) {
        boolean expand = kind.equals("dilatation");
        if (!teams.can(t, c.user, expand ? "team:package:dilatation" : "team:package:renew:upgrade")) {
            return BackendStandIn.fail("T0004", "Your role may not change the team's plan");
        }
        Account a = account(t);
        Order o = new Order();
        BigDecimal total;
        BigDecimal discount = BigDecimal.ZERO;
        Object[] current = packageOf(t);
        switch (kind) {
            case "renew":
            case "upgrade": {
                long priceId = Teams.parseId(c.param("packagePriceId"));
                Object[] p = null;
                for (Object[] x : PACKAGES) {
                    if ((Long) x[0] == priceId / 10 && priceId % 10 < MONTHS.length) {
                        p = x;
                    }
                }
                if (p == null || (Long) p[0] == 1L) {
                    return BackendStandIn.fail("T0051", "No such price of a plan");
                }
                if (kind.equals("renew") && (!Workspace.paid(t) || p != current)) {
                    return BackendStandIn.fail("T0052", "Only the paid plan in force can be renewed");
                }
                if (kind.equals("upgrade") && (Long) p[0] <= (Long) current[0]) {
                    return BackendStandIn.fail("T0053", "The team can only upgrade to a larger plan");
                }
                int months = MONTHS[(int) (priceId % 10)];
                BigDecimal unit = new BigDecimal((String) p[3]);
                total = unit.multiply(BigDecimal.valueOf(months));
                if (months == 12) {
                    discount = unit.multiply(BigDecimal.valueOf(2));
                }
                if (kind.equals("upgrade") && Workspace.paid(t)) {
                    // what is left of the plan in force counts towards the larger one
                    discount = discount.add(new BigDecimal((String) current[3]).multiply(BigDecimal.valueOf(t.paidUntil - System.currentTimeMillis()))
                            .divide(BigDecimal.valueOf(MONTH), 2, RoundingMode.DOWN));
                }
                o.sources = kind.equals("renew") ? RENEW : UPGRADE;
                o.target = (Long) p[0];
                o.count = months;
                o.description = (kind.equals("renew") ? "Renew " : "Upgrade to ") + p[1] + ", " + months + (months == 1 ? " month" : " months");
                break;
            }
            case "dilatation": {
                int i = (int) Teams.parseId(c.param("equityId")) - 1;
                int value = (int) Teams.parseId(c.param("value", "0"));
                if (i < 0 || i >= UNIT_PRICES.length || Teams.parseId(c.param("equityDilataPriceId")) != 100 + i) {
                    return BackendStandIn.fail("T0050", "This right cannot be expanded");
                }
                if (!Workspace.paid(t)) {
                    return BackendStandIn.fail("T0054", "Only a paid plan can be expanded");
                }
                if (value <= 0) {
                    return BackendStandIn.fail("T0055", "Choose how many to add");
                }
                total = new BigDecimal(UNIT_PRICES[i]).multiply(BigDecimal.valueOf(value));
                o.sources = EXPAND;
                o.code = (String) Workspace.EQUITY[i][0];
                o.count = value;
                o.description = "Add " + value + " to " + Workspace.EQUITY[i][1];
                break;
            }
            case "equity/upgrade": {
                Object[] x = tier(Teams.parseId(c.param("equityDilataPriceId")));
                long current50 = addressTier(t);
                if (x == null || (Long) x[0] <= current50) {
                    return BackendStandIn.fail("T0056", "Choose a larger number of project addresses");
                }
                int months = (int) Teams.parseId(c.param("upgradeDuration", "1"));
                if (current50 > 50) {
                    // the larger tier until the end of the one in force: the difference for the days left
                    total = new BigDecimal((String) x[2]).subtract(new BigDecimal((String) tier(current50)[2]))
                            .multiply(BigDecimal.valueOf(a.addressUntil - System.currentTimeMillis()))
                            .divide(BigDecimal.valueOf(MONTH), 2, RoundingMode.UP);
                    months = 0;
                } else if (months <= 0) {
                    return BackendStandIn.fail("T0057", "Choose for how long");
                } else {
                    total = new BigDecimal((String) x[2]).multiply(BigDecimal.valueOf(months));
                }
                o.sources = ADDRESS_UPGRADE;
                o.target = (Long) x[0];
                o.count = months;
                o.description = "Project addresses: " + ((Integer) x[1] < 0 ? "unlimited" : x[1]) + (months > 0 ? ", " + months + " months" : "");
                break;
            }
            default: { // equity/renew
                int months = (int) Teams.parseId(c.param("renewDuration", "0"));
                if (addressTier(t) == 50 || Teams.parseId(c.param("tpDilatationId")) != a.addressRecord) {
                    return BackendStandIn.fail("T0058", "No project-address tier to renew");
                }
                if (months <= 0) {
                    return BackendStandIn.fail("T0057", "Choose for how long");
                }
                total = new BigDecimal((String) tier(a.addressTier)[2]).multiply(BigDecimal.valueOf(months));
                o.sources = ADDRESS_RENEW;
                o.target = a.addressTier;
                o.count = months;
                o.description = "Renew project addresses, " + months + " months";
            }
        }
        BigDecimal real = total.subtract(discount).max(BigDecimal.ZERO);
        if (!create) {
            JsonObject p = new JsonObject();
            p.addProperty("totalAmount", money(total));
            p.addProperty("discountAmount", money(discount));
            p.addProperty("realAmount", money(real));
            p.add("equityDiffPrice", new JsonArray());
            return BackendStandIn.ok(p);
        }
        if (new BigDecimal(c.param("amount", "-1")).compareTo(real) != 0) {
            return BackendStandIn.fail("T0059", "The price has changed, it is now " + money(real) + " USDT");
        }
        if (waiting(t) != null) {
            return BackendStandIn.fail("T0060", "An order is waiting for payment; pay or cancel it first");
        }
        o.id = s.newId();
        o.amount = real;
        o.created = System.currentTimeMillis();
        a.orders.add(0, o);
        return BackendStandIn.ok(o.id);
    }

    /** A smaller project-address tier takes effect at once (nothing is refunded, nothing paid). */
    private MockResponse downgrade(BackendStandIn.Call c, Model.Team t) {
        if (!teams.can(t, c.user, "team:package:renew:upgrade")) {
            return BackendStandIn.fail("T0004", "Your role may not change the team's plan");
        }
        Account a = account(t);
        Object[] x = tier(Teams.parseId(c.param("equityDilataPriceId")));
        if (x == null || (Long) x[0] >= addressTier(t)) {
            return BackendStandIn.fail("T0056", "Choose a smaller number of project addresses");
        }
        if (s.workspace.usedOf(t, ADDRESS_CODE) > (Integer) x[1]) {
            return BackendStandIn.fail("T0061", "The team uses more project addresses than that");
        }
        Order o = new Order();
        o.id = s.newId();
        o.sources = ADDRESS_DOWNGRADE;
        o.status = PAID;
        o.amount = BigDecimal.ZERO;
        o.created = o.updated = System.currentTimeMillis();
        o.target = (Long) x[0];
        o.description = "Project addresses: " + x[1];
        a.orders.add(0, o);
        a.addressTier = o.target;
        return BackendStandIn.ok(o.id);
    }

    private Order waiting(Model.Team t) {
        for (Order o : account(t).orders) {
            if (o.status == WAITING) {
                return o;
            }
        }
        return null;
    }

    private Order orderOf(Model.Team t, String id) {
        for (Order o : account(t).orders) {
            if (String.valueOf(o.id).equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static MockResponse noOrder() {
        return BackendStandIn.fail("T0062", "No such order");
    }

    private JsonObject json(Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("orderId", String.valueOf(o.id));
        j.addProperty("amount", money(o.amount));
        j.addProperty("description", o.description);
        j.addProperty("createdTime", Signing.time(o.created));
        if (o.updated > 0) {
            j.addProperty("updatedTime", Signing.time(o.updated));
        }
        j.addProperty("status", o.status);
        j.addProperty("sources", o.sources);
        return j;
    }

    private MockResponse cancel(BackendStandIn.Call c, Model.Team t) {
        Order o = orderOf(t, c.param("orderId"));
        if (o == null || o.status != WAITING) {
            return o == null ? noOrder() : BackendStandIn.fail("T0063", "Only an order waiting for payment can be cancelled");
        }
        if (!teams.can(t, c.user, o.sources == EXPAND ? "team:package:dilatation" : "team:package:renew:upgrade")) {
            return BackendStandIn.fail("T0004", "Your role may not change the team's plan");
        }
        o.status = CANCELLED;
        o.updated = System.currentTimeMillis();
        return BackendStandIn.ok(null);
    }

    /** Pays a waiting order from the team balance and applies it. */
    private MockResponse pay(BackendStandIn.Call c, Model.Team t) {
        Order o = orderOf(t, c.param("orderId"));
        if (o == null || o.status != WAITING) {
            return o == null ? noOrder() : BackendStandIn.fail("T0063", "This order is not waiting for payment");
        }
        if (!teams.can(t, c.user, o.sources == EXPAND ? "team:package:dilatation" : "team:package:renew:upgrade")) {
            return BackendStandIn.fail("T0004", "Your role may not change the team's plan");
        }
        BigDecimal balance = new BigDecimal(t.balance);
        if (balance.compareTo(o.amount) < 0) {
            return BackendStandIn.fail("T0040", "The team balance (" + t.balance + " USDT) does not cover " + money(o.amount) + " USDT");
        }
        Account a = account(t);
        long now = System.currentTimeMillis();
        switch (o.sources) {
            case RENEW:
                t.paidUntil = Math.max(t.paidUntil, now) + o.count * MONTH;
                break;
            case UPGRADE:
                a.packageId = o.target;
                a.extra.clear();
                t.paidUntil = now + o.count * MONTH;
                break;
            case EXPAND:
                a.extra.merge(o.code, o.count, Integer::sum);
                break;
            case ADDRESS_UPGRADE:
                if (o.count > 0) {
                    a.addressUntil = now + o.count * MONTH;
                }
                a.addressTier = o.target;
                a.addressRecord = o.id;
                break;
            default: // ADDRESS_RENEW
                a.addressUntil = Math.max(a.addressUntil, now) + o.count * MONTH;
        }
        o.status = PAID;
        o.updated = now;
        movement(t, o.sources, 0, o.amount, o.description, o.id);
        return BackendStandIn.ok(String.valueOf(o.id));
    }

    // ---- the statement ----

    /** Moves the team balance and writes the movement (expendType 1 in, 0 out) into the statement. */
    void movement(Model.Team t, int businessType, int expendType, BigDecimal amount, String description, long orderId) {
        BigDecimal balance = new BigDecimal(t.balance);
        t.balance = (expendType == 1 ? balance.add(amount) : balance.subtract(amount)).stripTrailingZeros().toPlainString();
        Bill b = new Bill();
        b.id = s.newId();
        b.businessType = businessType;
        b.expendType = expendType;
        b.amount = amount;
        b.description = description;
        b.orderId = orderId;
        b.time = System.currentTimeMillis();
        account(t).bills.add(0, b);
    }

    private MockResponse outlay(Model.Team t) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Bill b : account(t).bills) {
            sum = b.expendType == 0 ? sum.add(b.amount) : sum;
        }
        return BackendStandIn.ok(sum.stripTrailingZeros().toPlainString());
    }

    private JsonObject json(Bill b) {
        JsonObject j = new JsonObject();
        j.addProperty("id", b.id);
        j.addProperty("amount", money(b.amount));
        j.addProperty("businessType", b.businessType);
        j.addProperty("expendType", b.expendType);
        j.addProperty("count", "1");
        j.addProperty("createdTime", Signing.time(b.time));
        j.addProperty("description", b.description);
        j.addProperty("detail", "{}");
        if (b.orderId > 0) {
            j.addProperty("orderId", String.valueOf(b.orderId));
        }
        return j;
    }

    private MockResponse bills(BackendStandIn.Call c, Model.Team t) {
        JsonArray rows = new JsonArray();
        for (Bill b : account(t).bills) {
            rows.add(json(b));
        }
        return BackendStandIn.ok(Teams.page(rows, pageNum(c), pageSize(c)));
    }

    /** One statement entry with the order it paid (status, sources, when it was settled). */
    private MockResponse bill(BackendStandIn.Call c, Model.Team t) {
        for (Bill b : account(t).bills) {
            if (String.valueOf(b.id).equals(c.param("id"))) {
                JsonObject j = json(b);
                Order o = orderOf(t, String.valueOf(b.orderId));
                if (o != null) {
                    j.addProperty("status", o.status);
                    j.addProperty("sources", o.sources);
                    j.addProperty("updatedTime", Signing.time(o.updated));
                }
                JsonArray rows = new JsonArray();
                rows.add(j);
                return BackendStandIn.ok(Teams.page(rows, pageNum(c), pageSize(c)));
            }
        }
        return BackendStandIn.fail("T0064", "No such statement entry");
    }

    private static int pageNum(BackendStandIn.Call c) {
        return (int) Math.max(1, Teams.parseId(c.param("pageNum", "1")));
    }

    private static int pageSize(BackendStandIn.Call c) {
        return (int) Math.max(1, Teams.parseId(c.param("pageSize", "10")));
    }

    // ---- auto-renew and deposit addresses ----

    private MockResponse autoRenew(BackendStandIn.Call c, Model.Team t) {
        if (t.createdBy != c.user.id) {
            return BackendStandIn.fail("T0004", "Only the team's creator may switch auto-renew");
        }
        MockResponse verify = s.stepUpAccount(c, "autoRenew:" + t.id, c.user);
        if (verify != null) {
            return verify;
        }
        Account a = account(t);
        a.autoRenew = !a.autoRenew;
        return BackendStandIn.ok(null);
    }

    /** The team's own USDT deposit addresses (ERC-20 and TRC-20), from a key of its own. */
    private MockResponse depositAddresses(Model.Team t) {
        ECKey key = ECKey.fromPrivate(Chain.sha256(("team deposit " + t.id).getBytes(StandardCharsets.UTF_8)));
        JsonArray a = new JsonArray();
        for (String[] k : Workspace.COINS) {
            if (k[2].equals("USDT")) {
                JsonObject o = new JsonObject();
                o.addProperty("address", Chain.address(key, k[0]));
                o.addProperty("mainCoinType", k[0]);
                o.addProperty("coinType", k[1]);
                o.addProperty("coinName", k[2]);
                a.add(o);
            }
        }
        return BackendStandIn.ok(a);
    }
}
