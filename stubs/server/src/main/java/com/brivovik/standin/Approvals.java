// Stands in for the app's backend: the payment approval workflow of each team. Flow definitions
// (which wallet and coin, optionally a fixed recipient, and the roles whose members approve, one
// approval step per role in order) are created by the team's admin on the web console
// (POST /flowable/category here). A payment application (single or batch) waits for each step's
// approval; once every step passed it becomes a signing task (Signing), which the signer signs or
// refuses. Any step's reject or the applicant's revoke ends it. Lists and counts (to do, done,
// mine, all) and the detail with its history are computed from these records.
package com.brivovik.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;

final class Approvals {
    static final class Flow {
        long categoryId;
        long teamId;
        String name;
        String processDefId;
        long walletId;
        String mainCoinType = "";
        String coinType = "";
        String toAddress = "";
        /** One approval step per role id, in order. */
        final List<Long> roleIds = new ArrayList<>();
    }

    /** One step taken: who, what ("1" passed, "3" rejected, "7" revoked by the applicant), when. */
    static final class Step {
        long userId;
        String type;
        String comment;
        long time;
    }

    static final class Application {
        String procInsId;
        Flow flow;
        long startUserId;
        long createdTime;
        String amount;
        String toAddress = "";
        String alias = "";
        String remark = "";
        String mainCoinType;
        String coinType;
        /** Batch rows {toAddress, amount, auditRemark}; empty for a single payment. */
        final List<JsonObject> audits = new ArrayList<>();
        final List<Step> steps = new ArrayList<>();
        /** "waiting", "approved", "rejected", "revoked". */
        String state = "waiting";
        long finishedTime;
        long signTaskId;

        boolean batch() {
            return !audits.isEmpty();
        }

        /** The task id of the step now waiting (the step index in the id). */
        String taskId() {
            return procInsId + "-" + steps.size();
        }
    }

    private final BackendStandIn s;
    private final Teams teams;
    final Map<Long, Flow> flows = new LinkedHashMap<>();
    final Map<String, Application> applications = new LinkedHashMap<>();

    Approvals(BackendStandIn s) {
        this.s = s;
        this.teams = new Teams(s);
    }

    void register() {
        s.auth("POST", "/flowable/category", this::createFlow);
        s.auth("GET", "/flowable/category/list", c -> inTeam(c, t -> {
            JsonArray a = new JsonArray();
            for (Flow f : flows.values()) {
                if (f.teamId == t.id) {
                    a.add(flowBean(f));
                }
            }
            return BackendStandIn.ok(a);
        }));
        s.auth("POST", "/flowable/process/start", c -> start(c, false));
        s.auth("POST", "/flowable/process/batch", c -> start(c, true));
        for (String list : new String[]{"/flowable/task/list", "/flowable/process/finishedList", "/flowable/process/ownList",
                "/flowable/process/team/list"}) {
            s.auth("GET", list, c -> inTeam(c, t -> {
                JsonArray rows = new JsonArray();
                for (Application a : listed(c, t, list)) {
                    rows.add(row(a, c.user.id));
                }
                return BackendStandIn.ok(Teams.page(rows, (int) Math.max(1, Teams.parseId(c.param("pageNum", "1"))),
                        (int) Math.max(1, Teams.parseId(c.param("pageSize", "10")))));
            }));
            s.auth("GET", list + "/total", c -> inTeam(c, t -> BackendStandIn.ok((long) listed(c, t, list).size())));
        }
        s.auth("GET", "/flowable/process/detail", this::detail);
        s.auth("PUT", "/flowable/task/pass", c -> decide(c, "1"));
        s.auth("PUT", "/flowable/task/reject", c -> decide(c, "3"));
        s.auth("PUT", "/flowable/task/revokeProcess", this::revoke);
        s.auth("GET", "/pay/audit/batch/trade/list", c -> inTeam(c, t -> {
            Application a = applications.get(c.param("processInsId", ""));
            if (a == null || a.flow.teamId != t.id) {
                return noApplication();
            }
            JsonArray rows = new JsonArray();
            Signing.Rec r = signTask(a);
            for (int i = 0; i < a.audits.size(); i++) {
                JsonObject x = a.audits.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("toAddress", x.get("toAddress").getAsString());
                o.addProperty("amount", x.get("amount").getAsString());
                o.addProperty("remark", x.has("auditRemark") ? x.get("auditRemark").getAsString() : "");
                // On chain once the signer's transaction for this recipient settled.
                JsonObject item = r == null || i >= r.items.size() ? null : r.items.get(i);
                o.addProperty("tradeStatus", item == null ? "" : item.get("done").getAsBoolean() ? "1" : r.status == 2 ? "2" : "0");
                o.addProperty("txId", item != null && item.get("done").getAsBoolean() ? item.get("txId").getAsString() : "");
                rows.add(o);
            }
            return BackendStandIn.ok(rows);
        }));
    }

    private MockResponse inTeam(BackendStandIn.Call c, java.util.function.Function<Model.Team, MockResponse> h) {
        Model.Team t = teams.teamOf(c);
        return t == null ? Teams.notMember(c) : h.apply(t);
    }

    private static MockResponse noApplication() {
        return BackendStandIn.fail("F0404", "No such payment application in this team");
    }

    static String time(long ms) {
        return ms == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(ms));
    }

    // ---- flow definitions (web console) ----

    /** Web console: {categoryName, walletId, mainCoinType?, coinType?, toAddress?, roleIds?}; admins only. */
    private MockResponse createFlow(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            if (!teams.can(t, c.user, "team:operate")) {
                return BackendStandIn.fail("T0004", "Your role may not define approval flows");
            }
            Model.Wallet w = t.wallets.get(Teams.parseId(c.param("walletId")));
            String name = c.param("categoryName", "").trim();
            if (w == null || name.isEmpty()) {
                return BackendStandIn.fail("F0001", "A flow needs a name and one of the team's wallets");
            }
            Flow f = new Flow();
            f.categoryId = s.newId();
            f.teamId = t.id;
            f.name = name;
            f.processDefId = "pay_" + t.id + "_" + f.categoryId + ":1";
            f.walletId = w.id;
            f.mainCoinType = c.param("mainCoinType", "");
            f.coinType = c.param("coinType", "");
            f.toAddress = c.param("toAddress", "");
            if (!f.mainCoinType.isEmpty() && Workspace.coinOf(f.mainCoinType, f.coinType) == null) {
                return BackendStandIn.fail("W0404", "This coin is not supported");
            }
            if (c.json != null && c.json.has("roleIds")) {
                for (JsonElement e : c.json.getAsJsonArray("roleIds")) {
                    if (!t.roles.containsKey(e.getAsLong())) {
                        return BackendStandIn.fail("T0010", "No such role in this team: " + e.getAsLong());
                    }
                    f.roleIds.add(e.getAsLong());
                }
            }
            if (f.roleIds.isEmpty()) {
                return BackendStandIn.fail("F0002", "A flow needs at least one approving role");
            }
            flows.put(f.categoryId, f);
            JsonObject o = flowBean(f);
            return BackendStandIn.ok(o);
        });
    }

    private JsonObject flowBean(Flow f) {
        JsonObject o = new JsonObject();
        o.addProperty("categoryId", f.categoryId);
        o.addProperty("categoryName", f.name);
        o.addProperty("processDefId", f.processDefId);
        o.addProperty("walletId", f.walletId);
        o.addProperty("mainCoinType", f.mainCoinType);
        o.addProperty("coinType", f.coinType);
        o.addProperty("toAddress", f.toAddress);
        o.addProperty("openFlag", "0");
        return o;
    }

    // ---- applying ----

    private MockResponse start(BackendStandIn.Call c, boolean batch) {
        return inTeam(c, t -> {
            if (!teams.can(t, c.user, "team:payment:apply")) {
                return BackendStandIn.fail("T0004", "Your role may not apply for payments");
            }
            Flow f = null;
            for (Flow x : flows.values()) {
                if (x.teamId == t.id && x.processDefId.equals(c.param("processDefId"))) {
                    f = x;
                }
            }
            if (f == null) {
                return BackendStandIn.fail("F0003", "No such approval flow in this team");
            }
            Application a = new Application();
            a.flow = f;
            a.mainCoinType = c.param("mainCoinType", "");
            a.coinType = c.param("coinType", "");
            a.remark = c.param("remark", "");
            if (Workspace.coinOf(a.mainCoinType, a.coinType) == null
                    || (!f.mainCoinType.isEmpty() && (!f.mainCoinType.equals(a.mainCoinType) || !f.coinType.equalsIgnoreCase(a.coinType)))) {
                return BackendStandIn.fail("F0004", "This flow does not pay in this coin");
            }
            if (batch) {
                BigDecimal total = BigDecimal.ZERO;
                for (JsonElement e : c.json == null || !c.json.has("audits") ? new JsonArray() : c.json.getAsJsonArray("audits")) {
                    JsonObject row = e.getAsJsonObject();
                    MockResponse bad = check(f, a.mainCoinType, row.has("toAddress") ? row.get("toAddress").getAsString() : "",
                            row.has("amount") ? row.get("amount").getAsString() : "");
                    if (bad != null) {
                        return bad;
                    }
                    total = total.add(new BigDecimal(row.get("amount").getAsString()));
                    a.audits.add(row);
                }
                if (a.audits.isEmpty() || a.audits.size() != Teams.parseId(c.param("count"))
                        || total.compareTo(new BigDecimal(c.param("totalAmount", "0"))) != 0) {
                    return BackendStandIn.fail("F0005", "count and totalAmount must match the rows");
                }
                a.amount = total.stripTrailingZeros().toPlainString();
            } else {
                if (Teams.parseId(c.param("walletId")) != f.walletId) {
                    return BackendStandIn.fail("F0006", "This flow pays from another wallet");
                }
                a.toAddress = c.param("toAddress", "").trim();
                MockResponse bad = check(f, a.mainCoinType, a.toAddress, c.param("amount", ""));
                if (bad != null) {
                    return bad;
                }
                a.amount = new BigDecimal(c.param("amount")).stripTrailingZeros().toPlainString();
                a.alias = c.param("alias", "");
            }
            file(a, c.user.id);
            if (batch) {
                JsonObject o = new JsonObject();
                o.addProperty("procInsId", a.procInsId);
                return BackendStandIn.ok(o);
            }
            return BackendStandIn.ok(a.procInsId);
        });
    }

    /** Files the application as started by userId, waiting for its flow's first step; its procInsId. */
    String file(Application a, long userId) {
        a.procInsId = String.valueOf(s.newId());
        a.startUserId = userId;
        a.createdTime = System.currentTimeMillis();
        applications.put(a.procInsId, a);
        return a.procInsId;
    }

    private static MockResponse check(Flow f, String mainCoinType, String toAddress, String amount) {
        if (!Workspace.validAddress(mainCoinType, toAddress) || (!f.toAddress.isEmpty() && !f.toAddress.equalsIgnoreCase(toAddress))) {
            return BackendStandIn.fail("W0405", "This is not an address this flow may pay: " + toAddress);
        }
        try {
            if (new BigDecimal(amount).signum() > 0) {
                return null;
            }
        } catch (NumberFormatException e) {
            // falls through
        }
        return BackendStandIn.fail("F0007", "The amount must be above zero");
    }

    // ---- lists ----

    /** The role id whose members hold the step now waiting, or 0 when none waits (one step a member). */
    private static long waitingRole(Application a) {
        return "waiting".equals(a.state) && a.steps.size() < a.flow.roleIds.size() ? a.flow.roleIds.get(a.steps.size()) : 0L;
    }

    private boolean mayDecide(Model.Team t, Model.User u, Application a) {
        Model.Member m = t.members.get(u.id);
        return m != null && m.roleId == waitingRole(a) && teams.can(t, u, "team:approval") && stepOf(a, u.id) == null;
    }

    private Step stepOf(Application a, long userId) {
        for (Step x : a.steps) {
            if (x.userId == userId && !"7".equals(x.type)) {
                return x;
            }
        }
        return null;
    }

    private List<Application> listed(BackendStandIn.Call c, Model.Team t, String list) {
        String keyword = c.param("keyword", "").trim().toLowerCase(Locale.ROOT);
        String from = c.param("createdTimeStart", "");
        String to = c.param("createdTimeEnd", "");
        List<Application> out = new ArrayList<>();
        for (Application a : applications.values()) {
            boolean in;
            switch (list) {
                case "/flowable/task/list":
                    in = mayDecide(t, c.user, a);
                    break;
                case "/flowable/process/finishedList":
                    in = stepOf(a, c.user.id) != null;
                    break;
                case "/flowable/process/ownList":
                    in = a.startUserId == c.user.id;
                    break;
                default:
                    in = teams.can(t, c.user, "team:audit:flow:data:show") || a.startUserId == c.user.id;
            }
            String status = c.param("status", "");
            in &= a.flow.teamId == t.id
                    && (c.param("startUserId", "").isEmpty() || String.valueOf(a.startUserId).equals(c.param("startUserId")))
                    && (c.param("walletId", "").isEmpty() || String.valueOf(a.flow.walletId).equals(c.param("walletId")))
                    && (c.param("categoryId", "").isEmpty() || String.valueOf(a.flow.categoryId).equals(c.param("categoryId")))
                    && (c.param("mainCoinType", "").isEmpty() || (a.mainCoinType.equals(c.param("mainCoinType"))
                    && a.coinType.equalsIgnoreCase(c.param("coinType", ""))))
                    && (from.isEmpty() || time(a.createdTime).compareTo(from) >= 0)
                    && (to.isEmpty() || time(a.createdTime).compareTo(to) <= 0)
                    && (status.isEmpty() || status.equals(outcome(a)))
                    && (keyword.isEmpty() || (a.remark + " " + a.alias + " " + a.toAddress + " " + a.flow.name + " " + a.procInsId)
                    .toLowerCase(Locale.ROOT).contains(keyword));
            if (in) {
                out.add(0, a);
            }
        }
        return out;
    }

    /** The comment type that ended the approval ("1" all passed, "3" rejected, "7" revoked), "" while waiting. */
    private static String outcome(Application a) {
        switch (a.state) {
            case "approved":
                return "1";
            case "rejected":
                return "3";
            case "revoked":
                return "7";
            default:
                return "";
        }
    }

    /** The signing record opened once the application was approved, or null. */
    private Signing.Rec signTask(Application a) {
        return a.signTaskId == 0 ? null : s.signing.record(s.teams.get(a.flow.teamId), a.signTaskId);
    }

    /** -1 until approved, then the signing record's status: 0 waiting for the signer, 1 signed, 2 refused. */
    private int signStatus(Application a) {
        Signing.Rec r = signTask(a);
        return r == null ? -1 : r.status;
    }

    /** Approved: a signing task for the transfer (all recipients of a batch) opens for the wallet's members. */
    private void openSignTask(Model.Team t, Application a) {
        Model.Wallet w = t.wallets.get(a.flow.walletId);
        JsonObject p = new JsonObject();
        p.addProperty("walletId", w.id);
        p.addProperty("walletName", w.name);
        p.addProperty("mainCoinType", a.mainCoinType);
        p.addProperty("coinType", a.coinType);
        p.addProperty("fromAddress", s.address(w.id, a.mainCoinType));
        StringBuilder to = new StringBuilder(a.toAddress);
        JsonArray audits = new JsonArray();
        for (JsonObject x : a.audits) {
            to.append(to.length() == 0 ? "" : ",").append(x.get("toAddress").getAsString());
            audits.add(x);
        }
        p.addProperty("toAddress", to.toString());
        p.addProperty("tradeAmount", a.amount);
        p.addProperty("remark", a.remark);
        p.addProperty("alias", a.alias);
        p.addProperty("isFlowBatch", a.batch());
        p.addProperty("count", String.valueOf(a.batch() ? a.audits.size() : 1));
        p.addProperty("processInstanceId", a.procInsId);
        p.add("audits", audits);
        p.addProperty("categoryName", a.flow.name);
        a.signTaskId = s.signing.openSignTask(t, a.startUserId, p);
    }

    private JsonObject row(Application a, long viewer) {
        Model.User starter = s.users.get(a.startUserId);
        Model.Team t = s.teams.get(a.flow.teamId);
        Model.Wallet w = t.wallets.get(a.flow.walletId);
        JsonObject o = new JsonObject();
        o.addProperty("taskId", a.taskId());
        o.addProperty("procInsId", a.procInsId);
        o.addProperty("createTime", time(a.createdTime));
        o.addProperty("signStatus", signStatus(a));
        JsonObject category = new JsonObject();
        category.addProperty("categoryName", a.flow.name);
        o.add("categoryDTO", category);
        JsonObject user = new JsonObject();
        Model.Member m = t.members.get(a.startUserId);
        user.addProperty("startUserName", m != null ? m.tuserName : starter.nickName);
        user.addProperty("profilePhoto", starter.profilePhoto);
        o.add("startUserDTO", user);
        JsonObject vars = new JsonObject();
        vars.addProperty("walletId", a.flow.walletId);
        vars.addProperty("walletType", w == null ? "C" : w.mode);
        vars.addProperty("mainCoinType", a.mainCoinType);
        vars.addProperty("coinType", a.coinType);
        vars.addProperty("amount", a.amount);
        vars.addProperty("toAddress", a.toAddress);
        vars.addProperty("alias", a.alias);
        vars.addProperty("remark", a.remark);
        vars.addProperty("isFlowBatch", a.batch());
        vars.addProperty("count", String.valueOf(a.batch() ? a.audits.size() : 1));
        o.add("procVars", vars);
        Step mine = stepOf(a, viewer);
        String type = mine != null ? mine.type : outcome(a);
        if (!type.isEmpty()) {
            JsonObject comment = new JsonObject();
            comment.addProperty("type", type);
            o.add("comment", comment);
        }
        return o;
    }

    // ---- detail ----

    private JsonObject node(Model.Team t, String activityType, long userId, long time, Step step) {
        Model.User u = s.users.get(userId);
        Model.Member m = t.members.get(userId);
        JsonObject o = new JsonObject();
        o.addProperty("activityType", activityType);
        o.addProperty("assigneeName", m != null ? m.tuserName : u == null ? "" : u.nickName);
        o.addProperty("profilePhoto", u == null ? "" : u.profilePhoto);
        o.addProperty("createTime", time(time));
        if (step != null) {
            JsonArray comments = new JsonArray();
            JsonObject comment = new JsonObject();
            comment.addProperty("type", step.type);
            comment.addProperty("comment", step.comment);
            comments.add(comment);
            o.add("commentList", comments);
        }
        return o;
    }

    private MockResponse detail(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Application a = applications.get(c.param("procInsId", ""));
            if (a == null || a.flow.teamId != t.id || Teams.parseId(c.param("walletId")) != a.flow.walletId) {
                return noApplication();
            }
            Model.Wallet w = t.wallets.get(a.flow.walletId);
            // Newest first (the screen reverses it): the end or the step waiting, the steps taken, the start.
            JsonArray history = new JsonArray();
            history.add(node(t, "startEvent", a.startUserId, a.createdTime, null));
            for (Step x : a.steps) {
                history.add(node(t, "userTask", x.userId, x.time, x));
            }
            if (waitingRole(a) != 0) {
                JsonObject waiting = new JsonObject();
                waiting.addProperty("activityType", "userTask");
                Model.Role r = t.roles.get(waitingRole(a));
                waiting.addProperty("assigneeName", r == null ? "" : r.name);
                waiting.addProperty("profilePhoto", "");
                waiting.addProperty("createTime", "");
                history.add(waiting);
            } else {
                history.add(node(t, "endEvent", a.startUserId, a.finishedTime, null));
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = history.size() - 1; i >= 0; i--) {
                newestFirst.add(history.get(i));
            }
            JsonObject o = new JsonObject();
            o.addProperty("walletName", w == null ? "" : w.name);
            o.addProperty("applyRemark", a.remark);
            o.add("historyProcNodeList", newestFirst);
            o.addProperty("signStatus", signStatus(a));
            Signing.Rec r = signTask(a);
            JsonObject last = r == null || r.history.isEmpty() ? null : r.history.get(r.history.size() - 1);
            Model.User signer = last == null ? null : s.users.get(last.get("userId").getAsLong());
            o.addProperty("bizRemark", last == null ? "" : last.get("comment").getAsString());
            o.addProperty("signUserName", signer == null ? "" : signer.nickName);
            o.addProperty("finishTime", last == null ? "" : time(last.get("time").getAsLong()));
            o.addProperty("profilePhoto", signer == null ? "" : signer.profilePhoto);
            if (r != null && !r.txId.isEmpty()) {
                JsonObject trans = new JsonObject();
                trans.addProperty("tradeStatus", r.status == 1 ? "1" : "0");
                trans.addProperty("txId", r.txId);
                o.add("trans", trans);
            }
            return BackendStandIn.ok(o);
        });
    }

    // ---- deciding ----

    private Application current(BackendStandIn.Call c, Model.Team t) {
        Application a = applications.get(c.param("procInsId", ""));
        return a != null && a.flow.teamId == t.id ? a : null;
    }

    private static String comment(BackendStandIn.Call c) {
        JsonElement e = c.json == null ? null : c.json.get("comment");
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonObject() ? (e.getAsJsonObject().has("comment") ? e.getAsJsonObject().get("comment").getAsString() : "") : e.getAsString();
    }

    private MockResponse decide(BackendStandIn.Call c, String type) {
        return inTeam(c, t -> {
            Application a = current(c, t);
            if (a == null) {
                return noApplication();
            }
            if (!"waiting".equals(a.state) || !a.taskId().equals(c.param("taskId"))) {
                return BackendStandIn.fail("F0008", "This approval step has already been decided");
            }
            if (!mayDecide(t, c.user, a)) {
                return BackendStandIn.fail("T0004", "Your role does not approve this step");
            }
            Step x = new Step();
            x.userId = c.user.id;
            x.type = type;
            x.comment = comment(c);
            x.time = System.currentTimeMillis();
            a.steps.add(x);
            if ("3".equals(type)) {
                a.state = "rejected";
                a.finishedTime = x.time;
            } else if (a.steps.size() == a.flow.roleIds.size()) {
                a.state = "approved";
                a.finishedTime = x.time;
                openSignTask(t, a);
            }
            return BackendStandIn.ok(null);
        });
    }

    private MockResponse revoke(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Application a = current(c, t);
            if (a == null) {
                return noApplication();
            }
            if (a.startUserId != c.user.id) {
                return BackendStandIn.fail("T0004", "Only the applicant may revoke an application");
            }
            if (!"waiting".equals(a.state)) {
                return BackendStandIn.fail("F0008", "This application has already been decided");
            }
            Step x = new Step();
            x.userId = c.user.id;
            x.type = "7";
            x.comment = comment(c);
            x.time = System.currentTimeMillis();
            a.steps.add(x);
            a.state = "revoked";
            a.finishedTime = x.time;
            return BackendStandIn.ok(null);
        });
    }
}
