// Stands in for the app's backend: what a team's or personal space's screens load (notices, the
// coin catalogue and prices, wallet lists, the address book and whitelist rule) and the plan limits
// and usage that Billing answers from.
package com.brivovik.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import okhttp3.mockwebserver.MockResponse;

final class Workspace {
    /**
     * The coins this service supports: mainCoinType (SLIP-44 chain id), coinType (same id for the
     * chain's coin, else the token contract), coinName, chain symbol, alias, decimals, series,
     * default gas limit, placeholder colour, starting USDT price.
     */
    static final String[][] COINS = {
            {"0", "0", "BTC", "BTC", "BTC", "8", "BTC", "0", "F7931A", "60000"},
            {"60", "60", "ETH", "ETH", "ETH", "18", "ETH", "21000", "627EEA", "3000"},
            {"60", "0xdac17f958d2ee523a2206206994597c13d831ec7", "USDT", "ETH", "USDT_ERC20", "6", "ETH", "65000", "26A17B", "1"},
            {"195", "195", "TRX", "TRX", "TRX", "6", "TRX", "0", "EB0029", "0.12"},
            {"195", "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t", "USDT", "TRX", "USDT_TRC20", "6", "TRX", "0", "1BA27A", "1"},
    };
    /** Plan equities: code, name (their limits: Billing.PACKAGES). */
    static final Object[][] EQUITY = {
            {"team_user_num", "Members"},
            {"team_single_wallet", "Single-signature wallets"},
            {"team_multi_wallet", "Multi-signature wallets"},
            {"team_flow_num", "Approval flows"},
    };

    private final BackendStandIn s;
    private final Teams teams;

    Workspace(BackendStandIn s) {
        this.s = s;
        this.teams = new Teams(s);
    }

    void register() {
        s.auth("GET", "/notice/msg/page", this::noticePage);
        s.auth("GET", "/notice/msg/total", this::noticeTotal);
        s.auth("PUT", "/notice/msg/all", this::noticeRead);
        s.auth("GET", "/wallet/sysCoin/list", this::coins);
        s.auth("GET", "/wallet/walletCoin/price/usdt", this::usdtPrice);
        s.auth("POST", "/wallet/twallet/list", c -> wallets(c, false));
        s.auth("GET", "/wallet/twallet/hidden/list", c -> wallets(c, true));
        s.auth("GET", "/account/team/address/book/status", c -> inTeam(c, t -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", t.whitelistOnly);
            return BackendStandIn.ok(o);
        }));
        s.auth("PUT", "/account/team/address/book/status", this::toggleWhitelistOnly);
        s.auth("GET", "/wallet/addressWhite/page", this::whitelist);
        s.auth("POST", "/wallet/addressWhite", c -> saveWhiteAddress(c, false));
        s.auth("PUT", "/wallet/addressWhite", c -> saveWhiteAddress(c, true));
        s.auth("DELETE", "/wallet/addressWhite/{id}", this::deleteWhiteAddress);
        s.auth("GET", "/wallet/addressWhite/check", this::checkAddress);
    }

    private MockResponse inTeam(BackendStandIn.Call c, java.util.function.Function<Model.Team, MockResponse> h) {
        Model.Team t = teams.teamOf(c);
        return t == null ? Teams.notMember(c) : h.apply(t);
    }

    // ---- plan (billing) ----

    static boolean paid(Model.Team t) {
        return t.paidUntil > System.currentTimeMillis();
    }

    int usedOf(Model.Team t, String code) {
        int n = 0;
        switch (code) {
            case "team_user_num":
                return t.members.size() + t.invitations.size();
            case "team_single_wallet":
            case "team_multi_wallet":
                for (Model.Wallet w : t.wallets.values()) {
                    n += w.mode.equals(code.equals("team_single_wallet") ? "C" : "M") ? 1 : 0;
                }
                return n;
            default:
                return 0;
        }
    }

    // ---- notices ----

    void notice(Model.Team t, String categoryKey, String title, String body) {
        Model.Notice n = new Model.Notice();
        n.id = s.newId();
        n.categoryKey = categoryKey;
        n.title = title;
        n.body = body;
        n.time = System.currentTimeMillis();
        t.notices.add(0, n);
        JsonObject data = new JsonObject();
        data.addProperty("categoryKey", categoryKey);
        s.ws.push(t.id, 0, "SYSTEM".equals(categoryKey) ? "new_system_notice" : "new_notice", data);
    }

    private MockResponse noticePage(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            String key = c.param("categoryKey", "");
            String isRead = c.param("isRead");
            JsonArray rows = new JsonArray();
            for (Model.Notice n : t.notices) {
                boolean read = n.readBy.contains(c.user.id);
                if ((key.isEmpty() || key.equals(n.categoryKey)) && (isRead == null || isRead.equals(read ? "1" : "0"))) {
                    JsonObject content = new JsonObject();
                    content.addProperty("title", n.title);
                    content.addProperty("body", n.body);
                    JsonObject o = new JsonObject();
                    o.addProperty("id", n.id);
                    o.addProperty("categoryKey", n.categoryKey);
                    o.addProperty("content", content.toString());
                    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(n.time));
                    o.addProperty("createdTime", time);
                    o.addProperty("showTime", time);
                    o.addProperty("flag", read ? 1 : 0);
                    o.addProperty("isRead", read ? "1" : "0");
                    rows.add(o);
                }
            }
            return BackendStandIn.ok(Teams.page(rows, (int) Math.max(1, Teams.parseId(c.param("pageNum", "1"))),
                    (int) Math.max(1, Teams.parseId(c.param("pageSize", "10")))));
        });
    }

    private MockResponse noticeTotal(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            String key = c.param("categoryKey", "");
            String isRead = c.param("isRead");
            long n = 0;
            for (Model.Notice x : t.notices) {
                boolean read = x.readBy.contains(c.user.id);
                n += (key.isEmpty() || key.equals(x.categoryKey)) && (isRead == null || isRead.equals(read ? "1" : "0")) ? 1 : 0;
            }
            return BackendStandIn.ok(n);
        });
    }

    private MockResponse noticeRead(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            String key = c.param("categoryKey", "");
            int n = 0;
            for (Model.Notice x : t.notices) {
                if ((key.isEmpty() || key.equals(x.categoryKey)) && x.readBy.add(c.user.id)) {
                    n++;
                }
            }
            return BackendStandIn.ok(String.valueOf(n));
        });
    }

    // ---- coins ----

    JsonObject coin(String[] k) {
        JsonObject o = new JsonObject();
        o.addProperty("id", k[4]);
        o.addProperty("mainCoinType", k[0]);
        o.addProperty("coinType", k[1]);
        o.addProperty("coinName", k[2]);
        o.addProperty("showCoinName", k[2]);
        o.addProperty("symbol", k[2]);
        o.addProperty("mainSymbol", k[3]);
        o.addProperty("alias", k[4]);
        o.addProperty("decimals", k[5]);
        o.addProperty("series", k[6]);
        o.addProperty("gasLimit", k[7]);
        o.addProperty("logo", s.fileUrl("coin/" + k[4] + ".png"));
        o.addProperty("isEnable", "1");
        return o;
    }

    static String[] coinOf(String mainCoinType, String coinType) {
        for (String[] k : COINS) {
            if (k[0].equals(mainCoinType) && k[1].equalsIgnoreCase(coinType)) {
                return k;
            }
        }
        return null;
    }

    private MockResponse coins(BackendStandIn.Call c) {
        String main = c.param("mainSymbol", "").trim().toUpperCase(Locale.ROOT);
        String name = c.param("coinName", "").trim().toUpperCase(Locale.ROOT);
        JsonArray a = new JsonArray();
        for (String[] k : COINS) {
            if ((main.isEmpty() || k[3].contains(main) || k[2].contains(main)) && (name.isEmpty() || k[2].contains(name))) {
                a.add(coin(k));
            }
        }
        return BackendStandIn.ok(a);
    }

    private MockResponse usdtPrice(BackendStandIn.Call c) {
        String price = s.usdtPrices.get(c.param("mainCoinType", "") + "/" + c.param("coinType", ""));
        if (price == null) {
            for (java.util.Map.Entry<String, String> e : s.usdtPrices.entrySet()) {
                if (e.getKey().equalsIgnoreCase(c.param("mainCoinType", "") + "/" + c.param("coinType", ""))) {
                    price = e.getValue();
                }
            }
        }
        return price == null ? BackendStandIn.fail("W0404", "This coin is not supported") : BackendStandIn.ok(price);
    }

    // ---- wallets ----

    JsonObject walletBean(Model.Wallet w, long userId) {
        JsonObject o = new JsonObject();
        o.addProperty("walletId", w.id);
        o.addProperty("walletName", w.name);
        o.addProperty("mode", w.mode);
        o.addProperty("createdBy", String.valueOf(w.createdBy));
        o.addProperty("publicKey", w.publicKey);
        o.add("privs", Wallets.privs(Wallets.privIdsOf(w, userId)));
        return o;
    }

    private MockResponse wallets(BackendStandIn.Call c, boolean hidden) {
        return inTeam(c, t -> {
            JsonArray a = new JsonArray();
            for (Model.Wallet w : t.wallets.values()) {
                if (w.members.contains(c.user.id) && w.hiddenBy.contains(c.user.id) == hidden) {
                    a.add(walletBean(w, c.user.id));
                }
            }
            return BackendStandIn.ok(a);
        });
    }

    // ---- address book and whitelist rule ----

    static boolean validAddress(String mainCoinType, String address) {
        if (address == null) {
            return false;
        }
        switch (mainCoinType) {
            case "60":
                return address.matches("^0x[0-9a-fA-F]{40}$");
            case "195":
                return address.matches("^T[1-9A-HJ-NP-Za-km-z]{33}$");
            case "0":
                return address.matches("^(bc1[02-9ac-hj-np-z]{11,71}|[13][1-9A-HJ-NP-Za-km-z]{25,34})$");
            default:
                return false;
        }
    }

    private MockResponse toggleWhitelistOnly(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            if (!t.personal && !teams.can(t, c.user, "team:address:update")) {
                return BackendStandIn.fail("T0004", "Your role may not change the address book rule");
            }
            t.whitelistOnly = "1".equals(t.whitelistOnly) ? "0" : "1";
            return BackendStandIn.ok(null);
        });
    }

    private MockResponse whitelist(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            String main = c.param("mainCoinType", c.param("mainCoinTye", ""));
            String coinType = c.param("coinType", "");
            String key = c.param("keyWord", "").trim().toLowerCase(Locale.ROOT);
            JsonArray rows = new JsonArray();
            for (Model.WhiteAddress w : t.whitelist) {
                if ((main.isEmpty() || main.equals(w.mainCoinType)) && (coinType.isEmpty() || coinType.equalsIgnoreCase(w.coinType))
                        && (key.isEmpty() || w.alias.toLowerCase(Locale.ROOT).contains(key) || w.address.toLowerCase(Locale.ROOT).contains(key))) {
                    String[] k = coinOf(w.mainCoinType, w.coinType);
                    JsonObject o = new JsonObject();
                    o.addProperty("id", w.id);
                    o.addProperty("address", w.address);
                    o.addProperty("alias", w.alias);
                    o.addProperty("mainCoinType", w.mainCoinType);
                    o.addProperty("coinType", w.coinType);
                    o.addProperty("coinName", k == null ? "" : k[2]);
                    o.addProperty("showCoinName", k == null ? "" : k[2] + " (" + k[3] + ")");
                    o.addProperty("logo", k == null ? "" : s.fileUrl("coin/" + k[4] + ".png"));
                    rows.add(o);
                }
            }
            return BackendStandIn.ok(Teams.page(rows, (int) Math.max(1, Teams.parseId(c.param("pageNum", "1"))),
                    (int) Math.max(1, Teams.parseId(c.param("pageSize", "10")))));
        });
    }

    private MockResponse saveWhiteAddress(BackendStandIn.Call c, boolean edit) {
        return inTeam(c, t -> {
            if (!t.personal && !teams.can(t, c.user, edit ? "team:address:update" : "team:address:add")) {
                return BackendStandIn.fail("T0004", "Your role may not change the address book");
            }
            String main = c.param("mainCoinType", "");
            String coinType = c.param("coinType", "");
            String address = c.param("address", "").trim();
            String alias = c.param("alias", "").trim();
            if (coinOf(main, coinType) == null) {
                return BackendStandIn.fail("W0404", "This coin is not supported");
            }
            if (!validAddress(main, address)) {
                return BackendStandIn.fail("W0405", "This is not an address of that chain");
            }
            Model.WhiteAddress w = null;
            for (Model.WhiteAddress x : t.whitelist) {
                if (edit && String.valueOf(x.id).equals(c.param("id"))) {
                    w = x;
                } else if (x.address.equalsIgnoreCase(address) && x.coinType.equalsIgnoreCase(coinType)) {
                    return BackendStandIn.fail("W0406", "This address is already in the address book");
                }
            }
            if (edit && w == null) {
                return BackendStandIn.fail("W0407", "No such address book entry");
            }
            MockResponse verify = s.stepUpAccount(c, "whiteAddress:" + t.id + ":" + address.toLowerCase(Locale.ROOT), c.user);
            if (verify != null) {
                return verify;
            }
            if (w == null) {
                w = new Model.WhiteAddress();
                w.id = s.newId();
                t.whitelist.add(w);
            }
            w.address = address;
            w.alias = alias;
            w.mainCoinType = main;
            w.coinType = coinType;
            return BackendStandIn.ok(null);
        });
    }

    private MockResponse deleteWhiteAddress(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            if (!t.personal && !teams.can(t, c.user, "team:address:del")) {
                return BackendStandIn.fail("T0004", "Your role may not change the address book");
            }
            for (Iterator<Model.WhiteAddress> it = t.whitelist.iterator(); it.hasNext(); ) {
                Model.WhiteAddress w = it.next();
                if (String.valueOf(w.id).equals(c.pathId)) {
                    MockResponse verify = s.stepUpAccount(c, "deleteWhiteAddress:" + w.id, c.user);
                    if (verify != null) {
                        return verify;
                    }
                    it.remove();
                    return BackendStandIn.ok(null);
                }
            }
            return BackendStandIn.fail("W0407", "No such address book entry");
        });
    }

    private MockResponse checkAddress(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            String main = c.param("mainCoinType", "");
            String address = c.param("address", "").trim();
            if (!validAddress(main, address)) {
                return BackendStandIn.fail("W0405", "This is not an address of that chain");
            }
            for (Model.WhiteAddress w : t.whitelist) {
                if (w.address.equalsIgnoreCase(address) && w.mainCoinType.equals(main)) {
                    // an empty msg: the send screen reads any msg on success as a warning to confirm
                    return BackendStandIn.ok("true", "");
                }
            }
            return BackendStandIn.fail("A0312", "This address is not in the team's address book");
        });
    }
}
