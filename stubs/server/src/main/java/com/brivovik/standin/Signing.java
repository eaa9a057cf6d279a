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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import okhttp3.mockwebserver.MockResponse;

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
            s.auth("GET", "/general/" + l + "/total", c -> inTeam(c, t -> BackendStandIn.ok((long) visible(c, t, which).size())));
        }
    }

    private MockResponse inTeam(BackendStandIn.Call c, java.util.function.Function<Model.Team, MockResponse> h) {
        Model.Team t = teams.teamOf(c);
        return t == null ? Teams.notMember(c) : h.apply(t);
    }

    /**
     * Opens a signing record (type 1) for a transfer from a team wallet; bizParam holds walletId,
     * walletName, mainCoinType, coinType, fromAddress, toAddress, tradeAmount, remark, isFlowBatch,
     * count, ... Returns the record's id (its bizId, and bizParam.id).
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
        if (r.bizParam.has("processInstanceId")) {
            r.processInstanceId = r.bizParam.get("processInstanceId").getAsString();
        }
        records.add(r);
        return r.id;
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
}
