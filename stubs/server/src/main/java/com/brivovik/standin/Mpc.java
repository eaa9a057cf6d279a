// Stands in for the app's backend: multi-signer wallet creation (the keygen group a leader opens
// over the websocket: invitations relayed to the members it names, their join/refuse answers,
// the start of the keygen and who has finished it, then the wallet from the leader's master
// public key) and the key shares of wallets (the devices that hold one, encrypted backups and
// grants of a share to a member's device). It relays frames and keeps state; it never answers in
// a member's place.
package com.brivovik.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import okhttp3.WebSocket;
import okhttp3.mockwebserver.MockResponse;

final class Mpc {
    private final BackendStandIn s;
    private final Teams teams;
    /** Keygen groups by gid. */
    final Map<String, Group> groups = new LinkedHashMap<>();

    static final class Group {
        String gid;
        long teamId;
        long leader;
        String reqId;
        String walletName;
        String config;
        /** 1 forming, 3 a member refused, 4 cancelled, 5 wallet created. */
        int status = 1;
        final List<Long> participant0 = new ArrayList<>();
        final Set<Long> participant1 = new LinkedHashSet<>();
        final Set<Long> keygen1 = new LinkedHashSet<>();
        String code = "";
        String mpcUrl = "";
        long walletId;
    }

    Mpc(BackendStandIn s) {
        this.s = s;
        this.teams = new Teams(s);
    }

    void register() {
        s.auth("GET", "/notice/wallet/keygenGroup", this::keygenGroup);
        s.auth("POST", "/wallet/twallet/multi", this::createMulti);
    }

    // ---- websocket frames ----

    /** A client frame of a type the hub does not handle itself. */
    void onFrame(WebSocket from, long userId, long teamId, String type, JsonObject frame) {
        JsonObject data = frame.has("data") && frame.get("data").isJsonObject() ? frame.getAsJsonObject("data") : new JsonObject();
        String reqId = frame.has("reqId") ? frame.get("reqId").getAsString() : "";
        synchronized (s) {
            if (type.equals("START_WALLET")) {
                startWallet(from, userId, teamId, reqId, data);
                return;
            }
            Group g = groups.get(data.has("gid") ? data.get("gid").getAsString() : "");
            if (g == null || g.teamId != teamId || !g.participant0.contains(userId)) {
                return;
            }
            JsonObject out = new JsonObject();
            switch (type) {
                case "JOIN_WALLET":
                    if (g.status != 1 || userId == g.leader) {
                        return;
                    }
                    int answer = data.has("status") ? data.get("status").getAsInt() : 0;
                    if (answer == 1) {
                        g.participant1.add(userId);
                    } else {
                        g.status = 3;
                    }
                    out.addProperty("keygen1", String.valueOf(userId));
                    out.addProperty("gid", g.gid);
                    out.addProperty("status", answer);
                    toGroup(g, 0, "JOIN_WALLET_RECEIVE", g.reqId, out);
                    break;
                case "CANCEL_WALLET":
                    if (g.status == 5) {
                        return;
                    }
                    g.status = 4;
                    out.addProperty("gid", g.gid);
                    out.addProperty("canceller", String.valueOf(userId));
                    toGroup(g, userId, "CANCEL_WALLET_RECEIVE", g.reqId, out);
                    break;
                case "START_KEYGEN":
                    String code = data.has("code") ? data.get("code").getAsString() : "";
                    if (userId != g.leader || g.status != 1 || g.participant1.size() != g.participant0.size() || code.isEmpty()) {
                        return;
                    }
                    g.code = code;
                    g.mpcUrl = data.has("mpcUrl") ? data.get("mpcUrl").getAsString() : "";
                    out.addProperty("gid", g.gid);
                    toGroup(g, 0, "START_KEYGEN_RECEIVE", g.reqId, out);
                    break;
                case "DOWN_KEYGEN":
                    if (g.code.isEmpty() || !g.keygen1.add(userId)) {
                        return;
                    }
                    out.addProperty("keygen1", String.valueOf(userId));
                    out.addProperty("gid", g.gid);
                    toGroup(g, 0, "DOWN_KEYGEN_RECEIVE", g.reqId, out);
                    break;
                default:
                    break;
            }
        }
    }

    private void startWallet(WebSocket from, long userId, long teamId, String reqId, JsonObject data) {
        Model.Team t = s.teams.get(teamId);
        JsonArray ids = data.has("participant0") && data.get("participant0").isJsonArray() ? data.getAsJsonArray("participant0") : new JsonArray();
        Group g = new Group();
        g.gid = String.valueOf(s.newId());
        g.teamId = teamId;
        g.leader = userId;
        g.reqId = reqId;
        g.walletName = data.has("name") ? data.get("name").getAsString() : "";
        g.config = data.has("config") ? data.get("config").getAsString() : "";
        for (JsonElement e : ids) {
            long id = Teams.parseId(e.getAsString());
            if (t != null && t.members.containsKey(id) && !g.participant0.contains(id)) {
                g.participant0.add(id);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("reqId", reqId);
        reply.addProperty("type", "START_WALLET");
        reply.addProperty("version", 1);
        if (t == null || t.personal || !g.participant0.contains(userId) || g.participant0.size() < 2
                || g.participant0.size() != ids.size() || !g.config.matches("\\d+/" + g.participant0.size())) {
            reply.addProperty("code", "N0002");
            reply.addProperty("msg", "The members or the signer count do not fit this team");
            from.send(reply.toString());
            return;
        }
        List<String> offline = new ArrayList<>();
        for (long id : g.participant0) {
            if (!s.ws.online(teamId, id)) {
                offline.add(String.valueOf(id));
            }
        }
        if (!offline.isEmpty()) {
            reply.addProperty("code", "N0001");
            reply.addProperty("msg", String.join(",", offline));
            from.send(reply.toString());
            return;
        }
        g.participant1.add(userId);
        groups.put(g.gid, g);
        reply.addProperty("code", "00000");
        reply.addProperty("msg", "success");
        JsonObject gid = new JsonObject();
        gid.addProperty("gid", g.gid);
        reply.add("data", gid);
        from.send(reply.toString());
        JsonObject invite = new JsonObject();
        invite.addProperty("gid", g.gid);
        invite.addProperty("leaderName", t.members.get(userId).tuserName);
        for (long id : g.participant0) {
            if (id != userId) {
                s.ws.sendTo(teamId, id, frame("START_WALLET_RECEIVE", reqId, invite));
            }
        }
    }

    private static String frame(String type, String reqId, JsonObject data) {
        JsonObject f = new JsonObject();
        f.addProperty("reqId", reqId);
        f.addProperty("type", type);
        f.addProperty("version", 1);
        f.add("data", data);
        return f.toString();
    }

    /** Sends a frame to every member of the group but one (0 = all). */
    private void toGroup(Group g, long except, String type, String reqId, JsonObject data) {
        for (long id : g.participant0) {
            if (id != except) {
                s.ws.sendTo(g.teamId, id, frame(type, reqId, data));
            }
        }
    }

    // ---- HTTP ----

    private static JsonArray ids(Iterable<Long> ids) {
        JsonArray a = new JsonArray();
        for (long id : ids) {
            a.add(String.valueOf(id));
        }
        return a;
    }

    private MockResponse keygenGroup(BackendStandIn.Call c) {
        Model.Team t = teams.teamOf(c);
        if (t == null) {
            return Teams.notMember(c);
        }
        Group g = groups.get(c.param("keygenGroupId", ""));
        if (g == null || g.teamId != t.id || !g.participant0.contains(c.user.id)) {
            return BackendStandIn.fail("W0030", "No such wallet creation group for you");
        }
        JsonObject o = new JsonObject();
        o.addProperty("gid", g.gid);
        o.addProperty("leader", String.valueOf(g.leader));
        o.addProperty("walletName", g.walletName);
        o.addProperty("config", g.config);
        o.addProperty("status", g.status);
        JsonObject userMap = new JsonObject();
        for (long id : g.participant0) {
            Model.User u = s.users.get(id);
            Model.Member m = t.members.get(id);
            JsonObject user = new JsonObject();
            user.addProperty("userName", m == null ? u.nickName : m.tuserName);
            user.addProperty("profilePhoto", u.profilePhoto);
            userMap.add(String.valueOf(id), user);
        }
        o.add("userMap", userMap);
        o.add("participant0", ids(g.participant0));
        o.add("participant1", ids(g.participant1));
        o.add("keygen0", ids(g.code.isEmpty() ? new ArrayList<>() : g.participant0));
        o.add("keygen1", ids(g.keygen1));
        o.addProperty("mpcUrl", g.mpcUrl);
        o.addProperty("code", g.code);
        if (g.walletId != 0) {
            o.addProperty("walletId", g.walletId);
        }
        return BackendStandIn.ok(o);
    }

    private MockResponse createMulti(BackendStandIn.Call c) {
        Model.Team t = teams.teamOf(c);
        if (t == null) {
            return Teams.notMember(c);
        }
        Group g = groups.get(c.param("gid", ""));
        String xpub = c.param("publicKey", "").trim();
        String name = c.param("walletName", "").trim();
        if (g == null || g.teamId != t.id || g.leader != c.user.id) {
            return BackendStandIn.fail("W0030", "No such wallet creation group led by you");
        }
        if (g.status != 1 || g.code.isEmpty() || g.keygen1.size() != g.participant0.size()) {
            return BackendStandIn.fail("W0031", "Not every member has finished the keygen");
        }
        if (!xpub.matches("^xpub[1-9A-HJ-NP-Za-km-z]{100,}$")) {
            return BackendStandIn.fail("W0004", "The public key is not a Base58 extended public key");
        }
        if (name.length() < 2 || name.length() > 20) {
            return BackendStandIn.fail("W0003", "The wallet name must have 2 to 20 characters");
        }
        for (Model.Wallet x : t.wallets.values()) {
            if (x.name.equalsIgnoreCase(name)) {
                return BackendStandIn.fail("W0018", "A wallet with this name exists");
            }
        }
        for (Object[] e : Workspace.EQUITY) {
            int available = (Integer) (Workspace.paid(t) ? e[3] : e[2]);
            if (e[0].equals("team_multi_wallet") && s.workspace.usedOf(t, "team_multi_wallet") >= available) {
                return BackendStandIn.fail("T0030", "The team's plan allows " + available + " " + e[1] + "; upgrade the plan to add more");
            }
        }
        Model.Wallet w = new Model.Wallet();
        w.id = s.newId();
        w.name = name;
        w.mode = "M";
        w.createdBy = c.user.id;
        w.publicKey = xpub;
        w.members.addAll(g.participant0);
        for (String[] k : Workspace.COINS) {
            w.coins.add(k);
        }
        t.wallets.put(w.id, w);
        g.walletId = w.id;
        g.status = 5;
        JsonObject out = new JsonObject();
        out.addProperty("walletId", String.valueOf(w.id));
        out.addProperty("status", "1");
        toGroup(g, 0, "WALLET_CREATE_RECEIVE", g.reqId, out);
        return BackendStandIn.ok(w.id);
    }
}
