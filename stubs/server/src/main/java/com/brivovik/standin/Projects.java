// Stands in for the app's backend: a team's projects (merchant integrations). Keeps each project's
// name, creator, forbidden flag, configs (type 1 deposit addresses from a wallet, type 2 transfers
// out from a wallet or through an approval flow), members and their privileges, the API key it
// generates, IP whitelist groups, the project's addresses (derived from the project wallet's key),
// the transfer-out (rollout) orders a merchant's server submits over the project API (through the
// project's approval flow, when it has one: an application in Approvals; then, or at once when the
// project pays straight from a wallet, the wallet's signing task in Signing), deposits to project
// addresses, and the callbacks pushed to a project's callback URL (sent, failed or ignored; a
// re-push tries again). Every list and count is computed from that state.
package com.brivovik.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Predicate;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;

final class Projects {
    static final class Project {
        long id;
        long teamId;
        String name;
        long createdBy;
        long createdTime;
        int forbidden;
        String apiKey;
        final List<JsonObject> configs = new ArrayList<>();
        final Map<Long, List<Long>> members = new LinkedHashMap<>();
        final Map<String, Map<Long, String>> ipGroups = new LinkedHashMap<>();
        final List<Model.Address> addresses = new ArrayList<>();
        final Map<Long, String> callUrls = new LinkedHashMap<>();
        final Map<String, BigDecimal> balances = new LinkedHashMap<>();
        final List<JsonObject> rollouts = new ArrayList<>();
        final List<JsonObject> deposits = new ArrayList<>();
        final List<JsonObject> callbacks = new ArrayList<>();
    }

    private final BackendStandIn s;
    private final Teams teams;
    final Map<Long, Project> projects = new LinkedHashMap<>();
    private final OkHttpClient http = new OkHttpClient.Builder()
            .callTimeout(java.time.Duration.ofSeconds(3)).build();

    Projects(BackendStandIn s) {
        this.s = s;
        this.teams = new Teams(s);
    }

    void register() {
        s.auth("GET", "/project/tproject/page", c -> inTeam(c, t -> BackendStandIn.ok(Teams.page(list(t), 1, 300))));
        s.auth("GET", "/project/tproject/info", c -> inProject(c, (t, p) -> BackendStandIn.ok(bean(t, p))));
        s.auth("GET", "/project/tproject/name/exist", c -> inTeam(c, t -> BackendStandIn.ok(byName(t, c.param("name")) != null)));
        s.auth("POST", "/project/tproject", this::create);
        s.auth("PUT", "/project/tproject", c -> inProject(c, (t, p) -> stepped(c, "status " + p.id, () -> {
            p.forbidden = 1 - p.forbidden;
            return BackendStandIn.ok(bean(t, p));
        })));
        s.auth("DELETE", "/project/tproject/{id}", c -> {
            c.query.put("projectId", c.pathId);
            return inProject(c, (t, p) -> stepped(c, "delete " + p.id, () -> {
                projects.remove(p.id);
                return BackendStandIn.ok(new JsonObject());
            }));
        });
        s.auth("PUT", "/project/tproject/rename", c -> inProject(c, (t, p) -> {
            String name = c.param("newProjectName", "").trim();
            if (name.isEmpty() || byName(t, name) != null) {
                return BackendStandIn.fail("P0002", "This project name already exists");
            }
            p.name = name;
            return BackendStandIn.ok(new JsonObject());
        }));
        s.auth("GET", "/project/tproject/apiKey", c -> inProject(c, (t, p) -> stepped(c, "apiKey " + p.id, () -> BackendStandIn.ok(p.apiKey))));
        s.auth("GET", "/account/ipWhite", c -> inProject(c, (t, p) -> BackendStandIn.ok(apiInfo(c, p))));
        s.auth("POST", "/account/ipWhite/group", c -> inProject(c, (t, p) -> stepped(c, "ipGroup " + p.id, () -> {
            p.ipGroups.putIfAbsent(c.param("groupName", "").trim(), new LinkedHashMap<>());
            return BackendStandIn.ok("");
        })));
        s.auth("POST", "/account/ipWhite", c -> inProject(c, (t, p) -> stepped(c, "ip " + p.id, () -> {
            Map<Long, String> g = p.ipGroups.get(c.param("groupName"));
            if (g == null || !c.param("ip", "").matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
                return BackendStandIn.fail("P0003", "Invalid IP address");
            }
            g.put(s.newId(), c.param("ip"));
            return BackendStandIn.ok("");
        })));
        s.auth("PUT", "/account/ipWhite/group", c -> inProject(c, (t, p) -> stepped(c, "ipRename " + p.id, () -> {
            Map<Long, String> g = p.ipGroups.remove(c.param("oldGroupName"));
            if (g == null) {
                return BackendStandIn.fail("P0004", "No such IP group");
            }
            p.ipGroups.put(c.param("newGroupName", "").trim(), g);
            return BackendStandIn.ok("");
        })));
        s.auth("DELETE", "/account/ipWhite/group", c -> inProject(c, (t, p) -> stepped(c, "ipGroupDelete " + p.id, () -> {
            p.ipGroups.remove(c.param("groupName"));
            return BackendStandIn.ok("");
        })));
        s.auth("DELETE", "/account/ipWhite/{id}", c -> inTeam(c, t -> {
            long id = Long.parseLong(c.pathId);
            for (Project p : projects.values()) {
                for (Map<Long, String> g : p.ipGroups.values()) {
                    if (p.teamId == t.id && g.containsKey(id)) {
                        return stepped(c, "ipDelete " + id, () -> {
                            g.remove(id);
                            return BackendStandIn.ok("");
                        });
                    }
                }
            }
            return BackendStandIn.fail("P0004", "No such IP address");
        }));
        s.auth("GET", "/pay/tproject/order/unconfirmed/count", c -> inProject(c, (t, p) ->
                BackendStandIn.ok(rollouts(p).stream().filter(o -> o.get("status").getAsString().matches("[05]")).count())));
        s.auth("GET", "/pay/audit/rollout/list", c -> inProject(c, (t, p) -> page(c, rollouts(p), o ->
                match(c, "status", o, "status") && match(c, "mainCoinType", o, "mainCoinType") && match(c, "coinType", o, "coinType")
                        && keyword(c.param("keyword"), o, "toAddress", "thirdBusinessId"), "tradeAmount")));
        s.auth("GET", "/pay/audit/rollout/info", c -> inTeam(c, t -> {
            for (Project p : projects.values()) {
                for (JsonObject o : rollouts(p)) {
                    if (p.teamId == t.id && o.get("id").getAsString().equals(c.param("auditId"))) {
                        return BackendStandIn.ok(o);
                    }
                }
            }
            return BackendStandIn.fail("P0005", "No such order");
        }));
        s.auth("GET", "/wallet/walletCoin/list", c -> inTeam(c, t -> {
            Model.Wallet w = t.wallets.get(Long.parseLong(c.param("walletId", "0")));
            JsonArray a = new JsonArray();
            for (String[] k : Workspace.COINS) {
                if (w != null && w.coins.stream().anyMatch(x -> x[0].equals(k[0]) && x[1].equals(k[1]))) {
                    a.add(s.workspace.coin(k));
                }
            }
            return BackendStandIn.ok(a);
        }));
        s.auth("GET", "/wallet/walletCoin/project/balance", c -> inProject(c, (t, p) -> {
            JsonObject o = new JsonObject();
            o.addProperty("balance", balance(p, c.param("mainCoinType") + "/" + c.param("coinType")).toPlainString());
            o.addProperty("frozen", "0");
            return BackendStandIn.ok(o);
        }));
        s.auth("GET", "/wallet/address/page", c -> inProject(c, (t, p) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Model.Address a : p.addresses) {
                JsonObject row = addressRow(p, a, c.param("coinType"));
                if (a.mainCoinType.equals(c.param("mainCoinType")) && keyword(c.param("keyWord"), row, "address", "alias")) {
                    rows.add(row);
                }
            }
            return page(c, rows, o -> true, "balance");
        }));
        s.auth("PUT", "/wallet/address", c -> inProject(c, (t, p) -> {
            for (Model.Address a : p.addresses) {
                if (String.valueOf(a.id).equals(c.param("id"))) {
                    if (c.param("alias") != null) {
                        a.alias = c.param("alias");
                    }
                    if (c.param("callUrl") != null) {
                        p.callUrls.put(a.id, c.param("callUrl"));
                    }
                    return BackendStandIn.ok(new JsonObject());
                }
            }
            return BackendStandIn.fail("P0006", "No such address");
        }));
        s.auth("GET", "/pay/tradeFacade/project/page", c -> inProject(c, (t, p) -> page(c, p.deposits, o ->
                match(c, "mainCoinType", o, "mainCoinType") && match(c, "coinType", o, "coinType") && match(c, "tradeStatus", o, "tradeStatus")
                        && keyword(c.param("keyWord"), o, "fromAddress", "toAddress", "txId"), "tradeAmount")));
        s.auth("GET", "/callback/error/page", c -> callbacks(c, "0"));
        s.auth("GET", "/callback/his/page", c -> callbacks(c, null));
        s.auth("GET", "/callback/error/info", c -> inProject(c, (t, p) -> callback(p, c.param("callbackId"), o -> BackendStandIn.ok(o))));
        s.auth("GET", "/callback/his/info", c -> inProject(c, (t, p) -> callback(p, c.param("callbackId"), o -> BackendStandIn.ok(o))));
        s.auth("GET", "/callback/error/errorLog", c -> inProject(c, (t, p) -> callback(p, c.param("id"), o -> BackendStandIn.ok(o.get("errorLog").getAsString()))));
        s.auth("PUT", "/callback/error/ignore", c -> inProject(c, (t, p) -> callback(p, c.param("callbackId"), o -> {
            o.addProperty("status", "2");
            return BackendStandIn.ok(new JsonObject());
        })));
        s.auth("POST", "/callback/error/push", c -> inProject(c, (t, p) -> callback(p, c.param("callbackId"), o -> stepped(c, "push " + o.get("id"), () -> {
            o.addProperty("callUrl", c.param("callbackUrl", o.get("callUrl").getAsString()));
            o.addProperty("pushType", "1");
            push(o);
            return "1".equals(o.get("status").getAsString()) ? BackendStandIn.ok(new JsonObject())
                    : BackendStandIn.fail("P0007", o.get("errorLog").getAsString());
        }))));
        // The legacy list's figures.
        s.auth("GET", "/pay/audit/counts", c -> inProject(c, (t, p) -> BackendStandIn.ok(counts(rollouts(p)))));
        s.auth("GET", "/project/tproject/order/counts", c -> inProject(c, (t, p) -> BackendStandIn.ok(counts(p.deposits))));
        s.auth("GET", "/pay/audit/dayChart", c -> inProject(c, (t, p) -> BackendStandIn.ok(chart(p.rollouts))));
        s.auth("GET", "/project/tproject/order/dayChart", c -> inProject(c, (t, p) -> BackendStandIn.ok(chart(p.deposits))));
        s.auth("GET", "/project/tproject/order/page", c -> inProject(c, (t, p) -> page(c, p.deposits, o -> true, "tradeAmount")));
        s.auth("GET", "/project/tproject/order/info", c -> inProject(c, (t, p) -> {
            for (JsonObject o : p.deposits) {
                if (o.get("id").getAsString().equals(c.param("orderId"))) {
                    return BackendStandIn.ok(o);
                }
            }
            return BackendStandIn.fail("P0005", "No such order");
        }));
        s.auth("GET", "/account/tuser/list", c -> inProject(c, (t, p) -> {
            JsonArray out = new JsonArray();
            for (Model.Member m : t.members.values()) {
                JsonObject o = new JsonObject();
                o.addProperty("userId", m.userId);
                o.addProperty("tuserName", m.tuserName);
                o.addProperty("email", s.users.get(m.userId).email);
                o.addProperty("check", p.members.containsKey(m.userId));
                out.add(o);
            }
            return BackendStandIn.ok(out);
        }));
        s.auth("POST", "/project/tproject/user", c -> inProject(c, (t, p) -> {
            JsonArray out = new JsonArray();
            p.members.clear();
            for (JsonElement e : c.json.getAsJsonArray("privs")) {
                List<Long> ids = new ArrayList<>();
                e.getAsJsonObject().getAsJsonArray("privIds").forEach(x -> ids.add(x.getAsLong()));
                p.members.put(e.getAsJsonObject().get("userId").getAsLong(), ids);
                out.add(e);
            }
            return BackendStandIn.ok(out);
        }));
        // The project API a merchant's server calls with the project's key (header "api-key").
        s.open("POST", "/api/project/address", c -> byKey(c, p -> {
            Model.Wallet w = wallet(p, 1);
            String main = c.param("mainCoinType", "60");
            Model.Address a = new Model.Address();
            a.id = s.newId();
            a.walletId = w.id;
            a.mainCoinType = main;
            a.path = Chain.path(main, 100 + p.addresses.size());
            a.address = Chain.address(w.publicKey, main, a.path);
            a.alias = c.param("alias", "");
            p.addresses.add(a);
            p.callUrls.put(a.id, c.param("callUrl", ""));
            return BackendStandIn.ok(a.address);
        }));
        s.open("POST", "/api/project/withdraw", c -> byKey(c, p -> {
            Approvals.Flow f = flow(p);
            JsonObject o = new JsonObject();
            o.addProperty("id", s.newId());
            for (String k : new String[]{"toAddress", "tradeAmount", "mainCoinType", "coinType", "thirdBusinessId", "callUrl", "remark"}) {
                o.addProperty(k, c.param(k, ""));
            }
            new BigDecimal(o.get("tradeAmount").getAsString());
            o.addProperty("status", "0");
            o.addProperty("ip", c.raw.getRequestUrl().host());
            o.addProperty("createdTime", Signing.time(System.currentTimeMillis()));
            if (f != null) {
                o.addProperty("processInstanceId", apply(p, f, o));
            } else {
                // Straight from the wallet: its signing task for the order opens now, as for an approved application.
                Model.Wallet w = wallet(p, 2);
                o.addProperty("walletId", w.id);
                o.addProperty("fromAddress", s.address(w.id, o.get("mainCoinType").getAsString()));
                o.addProperty("signTaskId", s.signing.openSignTask(s.teams.get(p.teamId), p.createdBy, o));
            }
            p.rollouts.add(0, o);
            return BackendStandIn.ok(o.get("id").getAsString());
        }));
    }

    /** Chain state: a deposit from fromAddress to a project address; the project's callback URL is told of it. */
    void deposit(String address, String mainCoinType, String coinType, String fromAddress, String amount) {
        for (Project p : projects.values()) {
            for (Model.Address a : p.addresses) {
                if (a.address.equalsIgnoreCase(address) && a.mainCoinType.equals(mainCoinType)) {
                    String key = a.id + "/" + mainCoinType + "/" + coinType;
                    p.balances.put(key, balance(p, key).add(new BigDecimal(amount)));
                    JsonObject d = new JsonObject();
                    d.addProperty("id", s.newId());
                    d.addProperty("txId", s.randomHex(32));
                    d.addProperty("fromAddress", fromAddress);
                    d.addProperty("toAddress", a.address);
                    d.addProperty("toAddressAlias", a.alias);
                    d.addProperty("tradeAmount", amount);
                    d.addProperty("amount", amount);
                    d.addProperty("realAmount", amount);
                    d.addProperty("mainCoinType", mainCoinType);
                    d.addProperty("coinType", coinType);
                    d.addProperty("tradeType", "1");
                    d.addProperty("tradeStatus", "1");
                    d.addProperty("status", "1");
                    d.addProperty("businessType", "1");
                    d.addProperty("createdTime", Signing.time(System.currentTimeMillis()));
                    d.addProperty("blockTime", String.valueOf(System.currentTimeMillis() / 1000));
                    d.addProperty("orderId", d.get("id").getAsLong());
                    d.addProperty("projectId", p.id);
                    p.deposits.add(0, d);
                    JsonObject cb = d.deepCopy();
                    cb.addProperty("id", s.newId());
                    cb.addProperty("projectId", p.id);
                    cb.addProperty("teamId", p.teamId);
                    cb.addProperty("address", a.address);
                    cb.addProperty("callUrl", p.callUrls.getOrDefault(a.id, ""));
                    cb.addProperty("pushType", "0");
                    cb.addProperty("callType", "2");
                    p.callbacks.add(0, cb);
                    push(cb);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no project address " + address);
    }

    /** Whether the call's address is a project address of this team (its balance is current: deposits settle at once). */
    boolean holds(Model.Team t, BackendStandIn.Call c) {
        for (Project p : projects.values()) {
            for (Model.Address a : p.addresses) {
                if (p.teamId == t.id && a.address.equalsIgnoreCase(c.param("address", "")) && a.mainCoinType.equals(c.param("mainCoinType"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** POSTs the callback to its URL: status 1 sent, 0 failed (with the error kept as its log). */
    private void push(JsonObject cb) {
        String url = cb.get("callUrl").getAsString();
        String error;
        try (Response r = http.newCall(new Request.Builder().url(url)
                .post(RequestBody.create(cb.toString(), MediaType.get("application/json"))).build()).execute()) {
            error = r.isSuccessful() ? null : "HTTP " + r.code();
        } catch (Exception e) {
            error = e.getClass().getSimpleName() + ": " + e.getMessage();
        }
        cb.addProperty("status", error == null ? "1" : "0");
        cb.addProperty("errorLog", error == null ? "" : error);
        cb.addProperty("updatedTime", Signing.time(System.currentTimeMillis()));
    }

    private MockResponse create(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            String name = c.param("projectName", "").trim();
            if (name.length() < 2 || name.length() > 20 || byName(t, name) != null) {
                return BackendStandIn.fail("P0002", "This project name already exists");
            }
            return stepped(c, "create " + t.id + " " + name, () -> {
                Project p = new Project();
                p.id = s.newId();
                p.teamId = t.id;
                p.name = name;
                p.createdBy = c.user.id;
                p.createdTime = System.currentTimeMillis();
                p.apiKey = s.randomHex(16);
                for (JsonElement e : c.json.getAsJsonArray("configs")) {
                    p.configs.add(e.getAsJsonObject());
                }
                projects.put(p.id, p);
                return BackendStandIn.ok(new JsonObject());
            });
        });
    }

    private JsonArray list(Model.Team t) {
        JsonArray a = new JsonArray();
        for (Project p : projects.values()) {
            if (p.teamId == t.id) {
                a.add(bean(t, p));
            }
        }
        return a;
    }

    private JsonObject bean(Model.Team t, Project p) {
        Model.User u = s.users.get(p.createdBy);
        JsonObject o = new JsonObject();
        o.addProperty("projectId", p.id);
        o.addProperty("projectName", p.name);
        o.addProperty("createdBy", String.valueOf(p.createdBy));
        o.addProperty("email", u.email);
        o.addProperty("createdTime", Signing.time(p.createdTime));
        o.addProperty("isForbidden", p.forbidden);
        JsonArray sets = new JsonArray();
        for (JsonObject cf : p.configs) {
            JsonObject set = new JsonObject();
            set.addProperty("type", cf.get("type").getAsInt());
            set.addProperty("subType", cf.has("categoryId") ? 3 : 4);
            set.addProperty("projectId", p.id);
            if (cf.has("walletId")) {
                Model.Wallet w = t.wallets.get(cf.get("walletId").getAsLong());
                set.addProperty("walletId", cf.get("walletId").getAsLong());
                set.addProperty("walletName", w == null ? "" : w.name);
            }
            Approvals.Flow f = cf.has("categoryId") ? s.approvals.flows.get(cf.get("categoryId").getAsLong()) : null;
            set.addProperty("categoryName", f == null ? "" : f.name);
            sets.add(set);
            o.addProperty(cf.get("type").getAsInt() == 1 ? "isOpenOrder" : "isOpenWithDraw", 1);
        }
        o.add("sets", sets);
        o.add("configs", sets);
        return o;
    }

    private JsonObject apiInfo(BackendStandIn.Call c, Project p) {
        JsonObject o = new JsonObject();
        o.addProperty("url", "http://" + c.raw.getRequestUrl().host() + ":" + c.raw.getRequestUrl().port() + "/api/project");
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, Map<Long, String>> g : p.ipGroups.entrySet()) {
            JsonObject go = new JsonObject();
            go.addProperty("groupName", g.getKey());
            JsonArray ips = new JsonArray();
            for (Map.Entry<Long, String> ip : g.getValue().entrySet()) {
                JsonObject io = new JsonObject();
                io.addProperty("id", ip.getKey());
                io.addProperty("ip", ip.getValue());
                ips.add(io);
            }
            go.add("ips", ips);
            groups.add(go);
        }
        o.add("ips", groups);
        return o;
    }

    private JsonObject addressRow(Project p, Model.Address a, String coinType) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("address", a.address);
        o.addProperty("alias", a.alias);
        o.addProperty("callUrl", p.callUrls.getOrDefault(a.id, ""));
        o.addProperty("balance", balance(p, a.id + "/" + a.mainCoinType + "/" + coinType).toPlainString());
        o.addProperty("frozen", "0");
        o.addProperty("mainCoinType", a.mainCoinType);
        o.addProperty("coinType", coinType);
        return o;
    }

    private BigDecimal balance(Project p, String key) {
        if (key.chars().filter(ch -> ch == '/').count() == 2) {
            return p.balances.getOrDefault(key, BigDecimal.ZERO);
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> e : p.balances.entrySet()) {
            if (e.getKey().endsWith("/" + key)) {
                sum = sum.add(e.getValue());
            }
        }
        return sum;
    }

    private MockResponse callbacks(BackendStandIn.Call c, String onlyStatus) {
        return inProject(c, (t, p) -> page(c, p.callbacks, o ->
                (onlyStatus == null ? !o.get("status").getAsString().equals("0") : onlyStatus.equals(o.get("status").getAsString()))
                        && match(c, "mainCoinType", o, "mainCoinType") && match(c, "coinType", o, "coinType")
                        // The history's filter sends 1 automatic / 2 manual; a record's pushType is 0 automatic / 1 manual.
                        && (c.param("pushType") == null || o.get("pushType").getAsInt() + 1 == Integer.parseInt(c.param("pushType")))
                        && (onlyStatus != null || match(c, "status", o, "status"))
                        && keyword(c.param("keyword"), o, "address", "txId"), "tradeAmount"));
    }

    private MockResponse callback(Project p, String id, java.util.function.Function<JsonObject, MockResponse> h) {
        for (JsonObject o : p.callbacks) {
            if (o.get("id").getAsString().equals(id)) {
                return h.apply(o);
            }
        }
        return BackendStandIn.fail("P0008", "No such callback");
    }

    private JsonObject counts(List<JsonObject> rows) {
        String today = Signing.time(System.currentTimeMillis()).substring(0, 10);
        long todayAdd = rows.stream().filter(o -> o.get("createdTime").getAsString().startsWith(today)).count();
        BigDecimal open = BigDecimal.ZERO;
        for (JsonObject o : rows) {
            if (o.get("status").getAsString().equals("0")) {
                // in US$: the coin's USDT price at the USD rate
                open = open.add(new BigDecimal(o.get("tradeAmount").getAsString()).multiply(BigDecimal.valueOf(s.fiatRates.get("USD")))
                        .multiply(new BigDecimal(s.usdtPrices.getOrDefault(o.get("mainCoinType").getAsString() + "/" + o.get("coinType").getAsString(), "0"))));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("todayAdd", todayAdd);
        o.addProperty("todayConfirmed", rows.stream().filter(x -> !x.get("status").getAsString().equals("0")
                && x.get("createdTime").getAsString().startsWith(today)).count());
        o.addProperty("unconfirmedAmount", open.setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
        // today's new rows against yesterday's: "0" when equal, else e.g. "50%" and the sign
        long before = chart(rows).get(5).getAsJsonObject().get("value").getAsLong();
        o.addProperty("percentage", todayAdd == before ? "0" : (before == 0 ? 100 : Math.abs(todayAdd - before) * 100 / before) + "%");
        o.addProperty("direction", Long.signum(todayAdd - before));
        return o;
    }

    /** The last seven days, oldest first: each day's date and its number of rows. */
    private static JsonArray chart(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (int i = 6; i >= 0; i--) {
            String day = Signing.time(System.currentTimeMillis() - i * 86_400_000L).substring(0, 10);
            JsonObject o = new JsonObject();
            o.addProperty("time", day);
            o.addProperty("value", rows.stream().filter(x -> x.get("createdTime").getAsString().startsWith(day)).count());
            a.add(o);
        }
        return a;
    }

    private MockResponse page(BackendStandIn.Call c, List<JsonObject> all, Predicate<JsonObject> keep, String amountKey) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : all) {
            if (keep.test(o)) {
                rows.add(o);
            }
        }
        // The app's sort menus send 1 for descending (s73) and 2 for ascending (s74); rows are kept newest first.
        if (c.param("amountOrder") != null) {
            Comparator<JsonObject> by = Comparator.comparing(o -> new BigDecimal(o.get(amountKey).getAsString()));
            rows.sort("2".equals(c.param("amountOrder")) ? by : by.reversed());
        } else if ("2".equals(c.param("timeOrder"))) {
            java.util.Collections.reverse(rows);
        }
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return BackendStandIn.ok(Teams.page(a, Integer.parseInt(c.param("pageNum", "1")), Integer.parseInt(c.param("pageSize", "10"))));
    }

    private static boolean match(BackendStandIn.Call c, String param, JsonObject o, String key) {
        String want = c.param(param);
        return want == null || want.isEmpty() || (o.has(key) && want.equals(o.get(key).getAsString()));
    }

    private static boolean keyword(String k, JsonObject o, String... keys) {
        if (k == null || k.isEmpty()) {
            return true;
        }
        for (String key : keys) {
            if (o.has(key) && o.get(key).getAsString().toLowerCase().contains(k.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private Project byName(Model.Team t, String name) {
        for (Project p : projects.values()) {
            if (p.teamId == t.id && p.name.equalsIgnoreCase(name == null ? "" : name.trim())) {
                return p;
            }
        }
        return null;
    }

    /** The approval flow the project's transfers out go through, or null (they go out of a wallet). */
    private Approvals.Flow flow(Project p) {
        for (JsonObject cf : p.configs) {
            if (cf.get("type").getAsInt() == 2 && cf.has("categoryId")) {
                return s.approvals.flows.get(cf.get("categoryId").getAsLong());
            }
        }
        return null;
    }

    /** A transfer-out order through the project's flow: a payment application on it, as the project's creator. */
    private String apply(Project p, Approvals.Flow f, JsonObject o) {
        Approvals.Application a = new Approvals.Application();
        a.flow = f;
        a.mainCoinType = o.get("mainCoinType").getAsString();
        a.coinType = o.get("coinType").getAsString();
        a.toAddress = o.get("toAddress").getAsString();
        a.amount = o.get("tradeAmount").getAsString();
        a.remark = o.get("remark").getAsString();
        return s.approvals.file(a, p.createdBy);
    }

    /**
     * The rollout orders, each one with the status its application (through a flow) and then its
     * signing task give it: 0 waiting for approval, 2 rejected, 3 revoked, 5 to sign, 6 signed, 4 refused.
     */
    private List<JsonObject> rollouts(Project p) {
        for (JsonObject o : p.rollouts) {
            Approvals.Application a = o.has("processInstanceId") ? s.approvals.applications.get(o.get("processInstanceId").getAsString()) : null;
            long task = a != null ? a.signTaskId : o.has("signTaskId") ? o.get("signTaskId").getAsLong() : 0;
            Signing.Rec r = task == 0 ? null : s.signing.record(s.teams.get(p.teamId), task);
            if (a != null || r != null) {
                o.addProperty("status", r != null ? new String[]{"5", "6", "4"}[r.status]
                        : "rejected".equals(a.state) ? "2" : "revoked".equals(a.state) ? "3" : "0");
            }
        }
        return p.rollouts;
    }

    private Model.Wallet wallet(Project p, int type) {
        for (JsonObject cf : p.configs) {
            if (cf.get("type").getAsInt() == type && cf.has("walletId")) {
                return s.teams.get(p.teamId).wallets.get(cf.get("walletId").getAsLong());
            }
        }
        throw new IllegalArgumentException("the project has no type " + type + " wallet");
    }

    private MockResponse byKey(BackendStandIn.Call c, java.util.function.Function<Project, MockResponse> h) {
        for (Project p : projects.values()) {
            if (p.apiKey.equals(c.header("api-key"))) {
                return p.forbidden == 1 ? BackendStandIn.fail("P0009", "The project is disabled") : h.apply(p);
            }
        }
        return BackendStandIn.http(401, "P0001", "Unknown API key");
    }

    /** Step-up with the caller's email and Google codes before the action runs. */
    private MockResponse stepped(BackendStandIn.Call c, String key, java.util.function.Supplier<MockResponse> action) {
        MockResponse refused = s.stepUpAccount(c, key + " " + c.user.id, c.user);
        return refused != null ? refused : action.get();
    }


    private MockResponse inTeam(BackendStandIn.Call c, java.util.function.Function<Model.Team, MockResponse> h) {
        Model.Team t = teams.teamOf(c);
        return t == null ? Teams.notMember(c) : h.apply(t);
    }

    private MockResponse inProject(BackendStandIn.Call c, BiFunction<Model.Team, Project, MockResponse> h) {
        return inTeam(c, t -> {
            Project p = projects.get(Long.parseLong(c.param("projectId", "0")));
            return p == null || p.teamId != t.id ? BackendStandIn.fail("P0005", "No such project") : h.apply(t, p);
        });
    }
}
