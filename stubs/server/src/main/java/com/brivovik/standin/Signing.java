// Stands in for the app's backend: the "general" records of a team (type 1 a transfer waiting to
// be signed, opened by a multi-signer wallet's application or by a fully approved payment; type 0 a
// member's request for a key share) with their lists, counts and history; signing them
// (PROJECT_AUDIT, BTC_AUDIT, BATCH_SIGN), the live signing session of a multi-signer wallet
// (MULTI_WALLET_SIGN and the websocket frames JOIN_SIGN, DO_SIGN, DOWN_SIGN, CANCEL_SIGN, which it
// relays to the session's members) and the answer to a key-share request (MPC_APPLY_ACTION,
// MPC_APPLY_MEMBER_EMAIL). Signed transactions go through TRADE_SEND's checks and settlement.
package com.brivovik.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import okhttp3.mockwebserver.MockResponse;

/**
 * Keeps an in-memory list of team records and answers the routes that register binds, each behind
 * inTeam's team check. A record is either a transfer waiting to be signed (type 1) or a member's
 * request for a key share (type 0). openSignTask and mpcApply add records, and the list routes
 * filter them per caller, newest first, before paging. Signing passes through refusal, then
 * submit, which rewrites the call's query and body for the transfer handler. signed marks a
 * recipient done only when that reply's code is 00000, and it closes the record through done once
 * every recipient is done. Websocket frames ending in _SIGN build a session in signers, where the
 * first joiner leads, DO_SIGN stores a round only once the wallet's signature count has joined,
 * and a successful CANCEL_SIGN clears the whole session.
 */
final class Signing {
    /** A general record: status 0 waiting, 1 done (signed / granted), 2 refused. */
    static final class Rec {
        long id;
        int type;
        int status;
        Model.Team team;
        long walletId;
        String walletType;
        long createdBy;
        long createdTime;
        long updatedTime;
        String processInstanceId = "";
        String categoryName = "";
        String bizRemark = "";
        JsonObject bizParam;
        /** Who acted on it: {userId, time, comment, type ("1" done, "2" refused)}. */
        final List<JsonObject> history = new ArrayList<>();
        /** Recipients of a batch ({id, toAddress, tradeAmount, done, txId once done}); one entry for a single transfer. */
        final List<JsonObject> items = new ArrayList<>();
        String txId = "";
        /** Key-share request: the sealed share. */
        String shard = "";
        /** Live signing session: who joined (the first is the leader) and the round the leader posted. */
        final List<Long> signers = new ArrayList<>();
        JsonObject round;
    }

    private final BackendStandIn s;
    private final Teams teams;
    final List<Rec> records = new ArrayList<>();

    Signing(BackendStandIn s) {
        this.s = s;
        this.teams = new Teams(s);
    }

    void register() {
        s.auth("GET", "/general/page", c -> list(c, "page"));
        s.auth("GET", "/general/hisPage", c -> list(c, "his"));
        s.auth("GET", "/general/pageSelf", c -> list(c, "self"));
        s.auth("GET", "/general/pageAll", c -> list(c, "all"));
        for (String l : new String[]{"page", "hisPage", "pageSelf", "pageAll"}) {
            String which = l.equals("page") ? "page" : l.equals("hisPage") ? "his" : l.equals("pageSelf") ? "self" : "all";
            // The counts are of what waits to be signed: the sign list's type 1 unless a type is asked for.
            s.auth("GET", "/general/" + l + "/total", c -> inTeam(c, t -> {
                c.query.putIfAbsent("type", "1");
                return BackendStandIn.ok((long) visible(c, t, which).size());
            }));
        }
        s.auth("GET", "/general/his/info", this::hisInfo);
        s.auth("POST", "/pay/audit/apply", this::apply);
        s.auth("GET", "/notice/wallet/signGroup", this::signGroup);
        s.auth("PUT", "/pay/audit/single", this::audit);
        s.auth("PUT", "/pay/audit/btcBatch", this::btcAudit);
        s.auth("GET", "/pay/audit/batch/waitSign/list", this::batchList);
        s.auth("POST", "/wallet/mpcAudit/apply", this::mpcApply);
        s.auth("PUT", "/wallet/mpcAudit/action", this::mpcAction);
        s.auth("GET", "/wallet/mpcAudit/email", this::mpcEmail);
    }

    private MockResponse inTeam(BackendStandIn.Call c, java.util.function.Function<Model.Team, MockResponse> h) {
        Model.Team t = teams.teamOf(c);
        return t == null ? Teams.notMember(c) : h.apply(t);
    }

    /**
     * Opens a signing record (type 1) for a transfer from a team wallet; bizParam holds walletId,
     * walletName, mainCoinType, coinType, fromAddress, toAddress, tradeAmount, remark, isFlowBatch,
     * count, processInstanceId, categoryName, bizRemark, ...; a batch lists its recipients in
     * audits [{toAddress, amount}] (BATCH_SIGN gives each an id that PROJECT_AUDIT / BTC_AUDIT
     * sign). Returns the record's id (its bizId, and bizParam.id).
     */
    long openSignTask(Model.Team team, long createdBy, JsonObject bizParam) {
        Rec r = new Rec();
        r.id = s.newId();
        r.type = 1;
        r.team = team;
        r.walletId = Teams.parseId(bizParam.has("walletId") ? bizParam.get("walletId").getAsString() : null);
        Model.Wallet w = team.wallets.get(r.walletId);
        r.walletType = w == null ? "C" : w.mode;
        r.createdBy = createdBy;
        r.createdTime = System.currentTimeMillis();
        r.updatedTime = r.createdTime;
        r.bizParam = bizParam.deepCopy();
        r.bizParam.addProperty("id", r.id);
        r.bizParam.addProperty("createdBy", String.valueOf(createdBy));
        if (w != null && !r.bizParam.has("walletName")) {
            r.bizParam.addProperty("walletName", w.name);
        }
        r.processInstanceId = str(r.bizParam, "processInstanceId");
        r.categoryName = str(r.bizParam, "categoryName");
        r.bizRemark = str(r.bizParam, "bizRemark");
        JsonArray audits = r.bizParam.has("audits") ? r.bizParam.getAsJsonArray("audits") : null;
        if (audits == null || audits.size() == 0) {
            r.items.add(item(r.id, str(r.bizParam, "toAddress"), str(r.bizParam, "tradeAmount")));
        } else {
            for (com.google.gson.JsonElement e : audits) {
                JsonObject a = e.getAsJsonObject();
                r.items.add(item(s.newId(), str(a, "toAddress"), a.has("amount") ? str(a, "amount") : str(a, "tradeAmount")));
            }
        }
        records.add(r);
        return r.id;
    }

    private static JsonObject item(long id, String to, String amount) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("toAddress", to);
        o.addProperty("tradeAmount", amount);
        o.addProperty("done", false);
        return o;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull()
                ? (o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : o.get(key).toString()) : "";
    }

    Rec record(Model.Team t, long id) {
        for (Rec r : records) {
            if (r.id == id && r.team == t) {
                return r;
            }
        }
        return null;
    }

    /** Whether the user may act on the record: a member of its wallet (sign) or a holder of a share (key request). */
    private boolean actor(Rec r, long userId) {
        Model.Wallet w = r.team.wallets.get(r.walletId);
        if (w == null) {
            return false;
        }
        return r.type == 1 ? w.members.contains(userId) : w.mpcIdByUser.containsKey(userId) && r.createdBy != userId;
    }

    private List<Rec> visible(BackendStandIn.Call c, Model.Team t, String which) {
        List<Rec> list = new ArrayList<>();
        String type = c.param("type", "");
        for (int i = records.size() - 1; i >= 0; i--) {
            Rec r = records.get(i);
            if (r.team != t || (!type.isEmpty() && !type.equals(String.valueOf(r.type)))) {
                continue;
            }
            boolean mine = r.createdBy == c.user.id;
            boolean acted = r.history.stream().anyMatch(h -> h.get("userId").getAsLong() == c.user.id);
            boolean show;
            switch (which) {
                case "page":
                    show = r.status == 0 && actor(r, c.user.id);
                    break;
                case "his":
                    show = r.status != 0 && (acted || actor(r, c.user.id));
                    break;
                case "self":
                    show = mine;
                    break;
                default:
                    show = true;
            }
            if (show && matches(c, r)) {
                list.add(r);
            }
        }
        return list;
    }

    /** The lists' filters: keyword, startUserId, walletId, mainCoinType + coinType. */
    private static boolean matches(BackendStandIn.Call c, Rec r) {
        String key = c.param("keyword", "").trim().toLowerCase(Locale.ROOT);
        String starter = c.param("startUserId", "");
        String wallet = c.param("walletId", "");
        String main = c.param("mainCoinType", "");
        String coin = c.param("coinType", "");
        JsonObject p = r.bizParam;
        return (key.isEmpty() || p.toString().toLowerCase(Locale.ROOT).contains(key))
                && (starter.isEmpty() || starter.equals(String.valueOf(r.createdBy)))
                && (wallet.isEmpty() || wallet.equals(String.valueOf(r.walletId)))
                && (main.isEmpty() || p.has("mainCoinType") && main.equals(p.get("mainCoinType").getAsString()))
                && (coin.isEmpty() || p.has("coinType") && coin.equalsIgnoreCase(p.get("coinType").getAsString()));
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(ms));
    }

    JsonObject bean(Rec r) {
        Model.User u = s.users.get(r.createdBy);
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("bizId", r.id);
        o.addProperty("type", r.type);
        o.addProperty("status", r.status);
        o.addProperty("walletId", r.walletId);
        o.addProperty("walletType", r.walletType);
        o.addProperty("processInstanceId", r.processInstanceId);
        o.addProperty("createdByName", u == null ? "" : u.nickName);
        o.addProperty("profilePhoto", u == null ? "" : u.profilePhoto);
        o.addProperty("createdTime", time(r.createdTime));
        o.addProperty("updatedTime", time(r.updatedTime));
        o.addProperty("alias", r.bizParam.has("alias") ? r.bizParam.get("alias").getAsString() : "");
        o.addProperty("categoryName", r.categoryName);
        o.addProperty("bizRemark", r.bizRemark);
        o.addProperty("isEnableReject", r.type == 1 && r.status == 0);
        o.add("bizParam", r.bizParam);
        return o;
    }

    private MockResponse list(BackendStandIn.Call c, String which) {
        return inTeam(c, t -> {
            JsonArray all = new JsonArray();
            for (Rec r : visible(c, t, which)) {
                all.add(bean(r));
            }
            return BackendStandIn.ok(Teams.page(all, (int) Math.max(1, Teams.parseId(c.param("pageNum", "1"))),
                    (int) Math.max(1, Teams.parseId(c.param("pageSize", "10")))));
        });
    }

    private Model.Wallet wallet(Model.Team t, Rec r) {
        return t.wallets.get(r.walletId);
    }

    private static MockResponse noRecord() {
        return BackendStandIn.fail("G0001", "No such request in this team");
    }

    private void done(Rec r, long userId, int status, String comment) {
        r.status = status;
        r.updatedTime = System.currentTimeMillis();
        JsonObject h = new JsonObject();
        h.addProperty("userId", userId);
        h.addProperty("time", r.updatedTime);
        h.addProperty("comment", comment == null ? "" : comment);
        h.addProperty("type", String.valueOf(status));
        r.history.add(h);
    }

    /** GENERAL_HIS_INFO: who answered (a signing: who asked first), with the settled transfer of a signing. */
    private MockResponse hisInfo(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Rec r = record(t, Teams.parseId(c.param("bizId")));
            if (r == null || !String.valueOf(r.type).equals(c.param("type", String.valueOf(r.type)))) {
                return noRecord();
            }
            JsonArray nodes = new JsonArray();
            JsonObject start = new JsonObject();
            start.addProperty("userId", r.createdBy);
            start.addProperty("time", r.createdTime);
            start.addProperty("comment", str(r.bizParam, "remark"));
            start.addProperty("type", "0");
            List<JsonObject> all = new ArrayList<>(r.history);
            if (r.type == 1) {
                all.add(0, start);
            }
            Model.User last = null;
            for (JsonObject h : all) {
                Model.User u = s.users.get(h.get("userId").getAsLong());
                last = u;
                JsonObject n = new JsonObject();
                n.addProperty("activityType", h.get("type").getAsString().equals("0") ? "startEvent" : "userTask");
                n.addProperty("assigneeName", u == null ? "" : u.nickName);
                n.addProperty("profilePhoto", u == null ? "" : u.profilePhoto);
                n.addProperty("createTime", time(h.get("time").getAsLong()));
                n.addProperty("comment", h.get("comment").getAsString());
                n.addProperty("type", h.get("type").getAsString());
                nodes.add(n);
            }
            JsonObject o = bean(r);
            Model.Wallet w = wallet(t, r);
            o.addProperty("walletName", w == null ? "" : w.name);
            o.addProperty("applyRemark", str(r.bizParam, "remark"));
            o.add("historyProcNodeList", nodes);
            o.addProperty("signStatus", r.status);
            o.addProperty("signUserName", r.history.isEmpty() || last == null ? "" : last.nickName);
            o.addProperty("finishTime", r.status == 0 ? "" : time(r.updatedTime));
            if (r.type == 1 && r.status == 1) {
                JsonObject trans = new JsonObject();
                trans.addProperty("tradeStatus", "1");
                trans.addProperty("txId", r.txId);
                o.add("trans", trans);
            }
            return BackendStandIn.ok(o);
        });
    }

    // ---- multi-signer wallets: the application and the live signing session ----

    /** MULTI_WALLET_APPLY: a member of a multi-signer wallet asks to send from it; a signing task opens. */
    private MockResponse apply(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Model.Wallet w = t.wallets.get(Teams.parseId(c.param("walletId")));
            String main = c.param("mainCoinType", "");
            String[] k = Workspace.coinOf(main, c.param("coinType", ""));
            if (w == null || !w.members.contains(c.user.id) || !"M".equals(w.mode)) {
                return BackendStandIn.fail("W0001", "No such multi-signer wallet in this team, or you are not one of its members");
            }
            if (k == null) {
                return BackendStandIn.fail("W0404", "This coin is not supported");
            }
            String from = c.param("fromAddress", "").trim();
            if (!s.transfers.addressOf(w, main).address.equalsIgnoreCase(from)) {
                return BackendStandIn.fail("W0020", "This is not an address of your wallets");
            }
            String to = c.param("toAddress", "").trim();
            if (!Workspace.validAddress(main, to)) {
                return BackendStandIn.fail("W0405", "This is not an address of that chain");
            }
            java.math.BigDecimal amount;
            try {
                amount = new java.math.BigDecimal(c.param("tradeAmount", ""));
            } catch (NumberFormatException e) {
                amount = java.math.BigDecimal.ZERO;
            }
            if (amount.signum() <= 0) {
                return BackendStandIn.fail("W0021", "The amount must be above 0");
            }
            JsonObject p = new JsonObject();
            p.addProperty("walletId", w.id);
            p.addProperty("walletName", w.name);
            p.addProperty("mainCoinType", k[0]);
            p.addProperty("coinType", k[1]);
            p.addProperty("fromAddress", from);
            p.addProperty("toAddress", to);
            p.addProperty("tradeAmount", amount.toPlainString());
            p.addProperty("remark", c.param("remark", ""));
            p.addProperty("isFlowBatch", false);
            p.addProperty("count", "1");
            JsonObject o = new JsonObject();
            o.addProperty("id", openSignTask(t, c.user.id, p));
            return BackendStandIn.ok(o);
        });
    }

    /** MULTI_WALLET_SIGN: the session of a signing task: members, who joined, the leader and the round to sign. */
    private MockResponse signGroup(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Rec r = record(t, Teams.parseId(c.param("auditId")));
            Model.Wallet w = r == null ? null : wallet(t, r);
            if (w == null || r.type != 1 || !w.members.contains(c.user.id)) {
                return noRecord();
            }
            JsonObject o = new JsonObject();
            JsonObject users = new JsonObject();
            for (long id : w.members) {
                Model.User u = s.users.get(id);
                JsonObject x = new JsonObject();
                x.addProperty("userName", u.nickName);
                x.addProperty("profilePhoto", u.profilePhoto);
                users.add(String.valueOf(id), x);
            }
            o.add("userMap", users);
            JsonArray joined = new JsonArray();
            r.signers.forEach(joined::add);
            o.add("signer0", joined);
            o.addProperty("signerNum", w.signatures);
            o.addProperty("leader", r.signers.isEmpty() ? "" : String.valueOf(r.signers.get(0)));
            o.addProperty("walletId", String.valueOf(w.id));
            o.addProperty("status", r.status);
            if (r.round != null) {
                for (String key : new String[]{"mpcUrl", "path", "code", "currentRound", "totalRound"}) {
                    o.addProperty(key, str(r.round, key));
                }
                o.addProperty("signConfig", (w.signatures - 1) + "/" + w.members.size() + "/" + r.signers.size());
                JsonObject raw = new JsonObject();
                raw.addProperty("rawTx", str(r.round, "rawTx"));
                raw.addProperty("signingHash", str(r.round, "signingHash"));
                o.add("currentSignRaw", raw);
            }
            return BackendStandIn.ok(o);
        });
    }

    private void toSigners(Rec r, String type, JsonObject data) {
        for (long id : r.signers) {
            s.ws.sendTo(r.team.id, id, Mpc.frame(type, Long.toHexString(System.nanoTime()), data));
        }
    }

    /** The websocket frames of a signing session (other frame types are not this class's). */
    void onFrame(okhttp3.WebSocket socket, long userId, long teamId, String type, JsonObject frame) {
        if (!type.endsWith("_SIGN")) {
            return;
        }
        JsonObject data = frame.has("data") && frame.get("data").isJsonObject() ? frame.getAsJsonObject("data") : new JsonObject();
        Model.Team t = s.teams.get(teamId);
        Rec r = t == null ? null : record(t, Teams.parseId(str(data, "auditId")));
        Model.Wallet w = r == null ? null : wallet(t, r);
        if (w == null || r.type != 1 || !w.members.contains(userId)) {
            return;
        }
        boolean leader = !r.signers.isEmpty() && r.signers.get(0) == userId;
        JsonObject out = new JsonObject();
        out.addProperty("auditId", String.valueOf(r.id));
        switch (type) {
            case "JOIN_SIGN":
                if (r.status == 0 && !r.signers.contains(userId) && r.signers.size() < w.signatures) {
                    r.signers.add(userId);
                    out.addProperty("joiner", String.valueOf(userId));
                    toSigners(r, "JOIN_SIGN_RECEIVE", out);
                }
                break;
            case "DO_SIGN":
                if (leader && r.status == 0 && r.signers.size() == w.signatures) {
                    r.round = data.deepCopy();
                    out.addProperty("currentRound", str(data, "currentRound"));
                    out.addProperty("totalRound", str(data, "totalRound"));
                    toSigners(r, "DO_SIGN_RECEIVE", out);
                }
                break;
            case "DOWN_SIGN":
                if (leader && r.status == 1) {
                    out.addProperty("txId", r.txId);
                    toSigners(r, "SIGN_SUCCESS_RECEIVE", out);
                }
                break;
            case "CANCEL_SIGN":
                if (r.signers.remove(userId)) {
                    out.addProperty("canceller", String.valueOf(userId));
                    toSigners(r, "CANCEL_SIGN_RECEIVE", out);
                    r.signers.clear();
                    r.round = null;
                }
                break;
            default:
                break;
        }
    }

    // ---- signing a record: the signed transaction, or the refusal ----

    /** The record (and recipient) a signature is for: bizParam.id, or the id of one recipient of a batch. */
    private Object[] target(Model.Team t, long id) {
        for (Rec r : records) {
            if (r.team == t && r.type == 1) {
                for (JsonObject i : r.items) {
                    if (i.get("id").getAsLong() == id || (r.id == id && r.items.size() == 1)) {
                        return new Object[]{r, i};
                    }
                }
            }
        }
        return null;
    }

    /** Hands one recipient's signed transaction to TRADE_SEND's checks (signer, nonce, inputs, funds) and settlement. */
    private MockResponse submit(BackendStandIn.Call c, Rec r, JsonObject item, JsonObject trans, String signTxStr, String fee) {
        c.query.put("walletId", String.valueOf(r.walletId));
        c.query.put("mainCoinType", str(r.bizParam, "mainCoinType"));
        c.query.put("coinType", str(r.bizParam, "coinType"));
        c.query.put("fromAddress", str(trans, "fromAddress").isEmpty() ? str(r.bizParam, "fromAddress") : str(trans, "fromAddress"));
        c.query.put("toAddress", str(item, "toAddress"));
        c.query.put("tradeAmount", str(item, "tradeAmount"));
        c.query.put("fee", fee.isEmpty() ? "0" : new java.math.BigDecimal(fee).toPlainString());
        c.query.put("remark", str(r.bizParam, "remark"));
        c.query.put("nonce", str(trans, "nonce"));
        c.query.put("signTxStr", signTxStr);
        c.json = trans;
        return s.transfers.send(c);
    }

    private MockResponse signed(Rec r, JsonObject item, MockResponse sent, long userId, String comment) {
        JsonObject reply = JsonParser.parseString(sent.getBody().clone().readUtf8()).getAsJsonObject();
        if (!"00000".equals(reply.get("code").getAsString())) {
            return sent;
        }
        item.addProperty("done", true);
        r.txId = reply.getAsJsonObject("data").get("txId").getAsString();
        item.addProperty("txId", r.txId);
        if (r.items.stream().allMatch(i -> i.get("done").getAsBoolean())) {
            done(r, userId, 1, comment);
        }
        return sent;
    }

    /** May this caller sign the record now: a member of its wallet; for a multi-signer wallet, the leader of a full session. */
    private String refusal(BackendStandIn.Call c, Model.Team t, Rec r) {
        Model.Wallet w = r == null ? null : wallet(t, r);
        if (w == null || !w.members.contains(c.user.id)) {
            return "No such request in this team";
        }
        if (r.status != 0) {
            return "This request was answered already";
        }
        if ("M".equals(w.mode) && (r.signers.size() < w.signatures || r.signers.get(0) != c.user.id)) {
            return "Only the leader of a signing session the wallet's signers joined submits its transaction";
        }
        return null;
    }

    /** PROJECT_AUDIT: type 1 submits the signed transaction of a record (or of one recipient), type 2 refuses it. */
    private MockResponse audit(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            JsonObject trans = c.json != null && c.json.has("trans") ? c.json.getAsJsonObject("trans") : new JsonObject();
            Object[] at = target(t, Teams.parseId(str(trans, "id")));
            Rec r = at == null ? null : (Rec) at[0];
            if ("2".equals(c.param("type"))) {
                Model.Wallet w = r == null ? null : wallet(t, r);
                if (w == null || !w.members.contains(c.user.id) || r.status != 0) {
                    return noRecord();
                }
                done(r, c.user.id, 2, c.param("comment", ""));
                return BackendStandIn.ok(bean(r));
            }
            String no = refusal(c, t, r);
            if (no != null) {
                return BackendStandIn.fail("G0002", no);
            }
            String comment = c.param("comment", "");
            return signed(r, (JsonObject) at[1], submit(c, r, (JsonObject) at[1], trans, str(trans, "signTxStr"), str(trans, "fee")), c.user.id, comment);
        });
    }

    /** BTC_AUDIT: one signed BTC transaction paying the recipients of the listed ids. */
    private MockResponse btcAudit(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            JsonArray ids = c.json != null && c.json.has("ids") ? c.json.getAsJsonArray("ids") : new JsonArray();
            if (ids.size() == 0) {
                return noRecord();
            }
            String comment = c.param("comment", "");
            JsonObject trans = c.json.deepCopy();
            String signTx = c.param("signTxStr", "");
            String fee = c.param("fee", "0");
            MockResponse last = null;
            for (com.google.gson.JsonElement e : ids) {
                Object[] at = target(t, e.getAsLong());
                Rec r = at == null ? null : (Rec) at[0];
                String no = refusal(c, t, r);
                if (no != null) {
                    return BackendStandIn.fail("G0002", no);
                }
                last = signed(r, (JsonObject) at[1], submit(c, r, (JsonObject) at[1], trans, signTx, fee), c.user.id, comment);
                if (!((JsonObject) at[1]).get("done").getAsBoolean()) {
                    return last;
                }
            }
            return last;
        });
    }

    /** BATCH_SIGN: the recipients of an approved batch still to be paid. */
    private MockResponse batchList(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            JsonArray a = new JsonArray();
            for (Rec r : records) {
                if (r.team == t && r.type == 1 && !r.processInstanceId.isEmpty() && r.processInstanceId.equals(c.param("processInsId"))) {
                    for (JsonObject i : r.items) {
                        if (!i.get("done").getAsBoolean()) {
                            a.add(i);
                        }
                    }
                }
            }
            return BackendStandIn.ok(a);
        });
    }

    // ---- key-share requests ----

    /** MPC_APPLY: a wallet member asks the holders of a key share to give one to this device. */
    private MockResponse mpcApply(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Model.Wallet w = t.wallets.get(Teams.parseId(c.param("walletId")));
            if (w == null || !w.members.contains(c.user.id)) {
                return BackendStandIn.fail("W0001", "No such wallet in this team, or you are not one of its members");
            }
            Rec r = new Rec();
            r.id = s.newId();
            r.type = 0;
            r.team = t;
            r.walletId = w.id;
            r.walletType = w.mode;
            r.createdBy = c.user.id;
            r.createdTime = System.currentTimeMillis();
            r.updatedTime = r.createdTime;
            r.bizParam = new JsonObject();
            r.bizParam.addProperty("id", r.id);
            r.bizParam.addProperty("walletId", w.id);
            r.bizParam.addProperty("walletName", w.name);
            r.bizParam.addProperty("createdBy", String.valueOf(c.user.id));
            r.bizParam.addProperty("deviceNumber", c.device.deviceNumber);
            r.bizParam.addProperty("operateSystem", c.device.operateSystem);
            r.bizParam.addProperty("brivovikVersion", c.device.clientVersion);
            r.bizParam.addProperty("ip", BackendStandIn.LOOPBACK);
            records.add(r);
            JsonObject o = new JsonObject();
            o.addProperty("id", r.id);
            return BackendStandIn.ok(o);
        });
    }

    /** MPC_APPLY_ACTION: a share holder grants (type "1", the share sealed for the requester, waiting for its device's import) or refuses ("2"). */
    private MockResponse mpcAction(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Rec r = record(t, Teams.parseId(c.param("id")));
            if (r == null || r.type != 0 || !actor(r, c.user.id)) {
                return noRecord();
            }
            if (r.status != 0) {
                return BackendStandIn.fail("G0003", "This request was answered already");
            }
            if ("2".equals(c.param("type"))) {
                done(r, c.user.id, 2, c.param("remark", ""));
                return BackendStandIn.ok(bean(r));
            }
            Model.Wallet w = wallet(t, r);
            // A multi-signer wallet's keygen reports no digest of its shares: there is none to compare.
            String md5 = w.shareMd5ByMpcId.get(w.mpcIdByUser.get(c.user.id));
            if (!"1".equals(c.param("type")) || c.param("shard", "").isEmpty() || md5 != null && !md5.equalsIgnoreCase(c.param("mpcMd5", ""))) {
                return BackendStandIn.fail("W0019", "The share sent is not the key share registered for this wallet");
            }
            r.shard = c.param("shard");
            s.mpc.grant(w, r.createdBy, str(r.bizParam, "deviceNumber"), w.mpcIdByUser.get(c.user.id), r.shard);
            done(r, c.user.id, 1, c.param("remark", ""));
            return BackendStandIn.ok(bean(r));
        });
    }

    /** MPC_APPLY_MEMBER_EMAIL: mails the authorization code of a granted share to the requester (or, with deviceNum, to the member whose device the creator gave a share). */
    private MockResponse mpcEmail(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Rec r = record(t, Teams.parseId(c.param("id")));
            String code = c.param("authCode", "");
            if (!c.param("deviceNum", "").isEmpty()) {
                Model.User member = s.users.get(Teams.parseId(c.param("id")));
                if (member == null || code.isEmpty() || !s.mpc.granted(c, member.id, c.param("deviceNum"))) {
                    return noRecord();
                }
                s.mails.add(new Model.Mail(member.email, code, c.path, System.currentTimeMillis()));
                return BackendStandIn.ok(new JsonObject());
            }
            boolean granter = r != null && !r.history.isEmpty() && r.history.get(r.history.size() - 1).get("userId").getAsLong() == c.user.id;
            if (r == null || r.type != 0 || r.status != 1 || !granter || code.isEmpty()) {
                return noRecord();
            }
            Model.User to = s.users.get(r.createdBy);
            s.mails.add(new Model.Mail(to.email, code, c.path, System.currentTimeMillis()));
            return BackendStandIn.ok(new JsonObject());
        });
    }

    /** A record as the lists give it, plus the granted share (tests read it). */
    JsonObject view(long id) {
        for (Rec r : records) {
            if (r.id == id) {
                JsonObject o = bean(r);
                o.addProperty("shard", r.shard);
                o.addProperty("txId", r.txId);
                return o;
            }
        }
        return null;
    }
}
