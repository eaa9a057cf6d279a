// Stands in for the app's backend: multi-signer wallet creation (the keygen group a leader opens
// over the websocket: invitations relayed to the members it names, their join/refuse answers,
// the start of the keygen, who has finished it on which device and their mnemonic-log backups,
// then the wallet from the leader's master public key, with its threshold and those devices as
// its share holders) and the key shares of wallets (the devices that hold one, encrypted backups and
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
    /** Devices that hold a key share of a wallet. */
    final List<Holder> holders = new ArrayList<>();
    /** Encrypted shares waiting to be imported: a user's own backups (MPC_EXPORT) and grants to a member's device. */
    final List<Sealed> sealed = new ArrayList<>();

    static final class Holder {
        long id;
        long walletId;
        long userId;
        Model.Device device;
        long mpcId;
    }

    static final class Sealed {
        long id;
        long walletId;
        long userId;
        /** The device a grant is for; null for a user's own backup. */
        String deviceNumber;
        long mpcId;
        String shard;
        long validUntil = Long.MAX_VALUE;
    }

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
        /** The device each member finished the keygen on (DOWN_KEYGEN): it stores the share. */
        final Map<Long, Model.Device> keygenDevices = new LinkedHashMap<>();
        /** Each member's mnemonic-log backup (BACKUP_MNEMONIC). */
        final Map<Long, String> backups = new LinkedHashMap<>();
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
        s.auth("DELETE", "/wallet/tuserMpc/self", this::deleteOwn);
        s.auth("DELETE", "/wallet/tuserMpc/admin", this::deleteHolder);
        s.auth("GET", "/wallet/tuserMpc/unauthorized", this::unauthorized);
        s.auth("POST", "/wallet/mpc/authorization", this::authorize);
        s.auth("POST", "/wallet/mpcTemp/export", this::export);
        s.auth("GET", "/wallet/mpcAudit/admin/email", this::mailAuthCode);
        s.auth("GET", "/wallet/mpcTemp/admin", c -> pending(c, true));
        s.auth("GET", "/wallet/mpcTemp/member", c -> pending(c, false));
        s.auth("DELETE", "/wallet/mpcTemp/admin", c -> imported(c, true));
        s.auth("DELETE", "/wallet/mpcTemp/member", c -> imported(c, false));
    }

    // ---- websocket frames ----

    /** A client frame of a type the hub does not handle itself, from a socket of this device. */
    void onFrame(WebSocket from, long userId, long teamId, Model.Device device, String type, JsonObject frame) {
        JsonObject data = frame.has("data") && frame.get("data").isJsonObject() ? frame.getAsJsonObject("data") : new JsonObject();
        String reqId = frame.has("reqId") ? frame.get("reqId").getAsString() : "";
        synchronized (s) {
            if (type.equals("START_WALLET")) {
                startWallet(from, userId, teamId, reqId, data);
                return;
            }
            if (type.equals("BACKUP_MNEMONIC")) {
                for (Group x : groups.values()) {
                    if (x.reqId.equals(reqId) && x.teamId == teamId && x.participant0.contains(userId)) {
                        x.backups.put(userId, data.has("mnemonic_log") ? data.get("mnemonic_log").getAsString() : "");
                    }
                }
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
                    g.keygenDevices.put(userId, device);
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

    static String frame(String type, String reqId, JsonObject data) {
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
        int available = s.billing.available(t, "team_multi_wallet");
        if (s.workspace.usedOf(t, "team_multi_wallet") >= available) {
            return BackendStandIn.fail("T0030", "The team's plan allows " + available + " Multi-signature wallets; upgrade the plan to add more");
        }
        Model.Wallet w = new Model.Wallet();
        w.id = s.newId();
        w.name = name;
        w.mode = "M";
        w.createdBy = c.user.id;
        w.publicKey = xpub;
        w.signatures = Integer.parseInt(g.config.split("/")[0]) + 1;
        w.members.addAll(g.participant0);
        for (String[] k : Workspace.COINS) {
            w.coins.add(k);
        }
        t.wallets.put(w.id, w);
        g.keygenDevices.forEach((userId, device) -> hold(w, userId, device, s.newId()));
        g.walletId = w.id;
        g.status = 5;
        JsonObject out = new JsonObject();
        out.addProperty("walletId", String.valueOf(w.id));
        out.addProperty("status", "1");
        toGroup(g, 0, "WALLET_CREATE_RECEIVE", g.reqId, out);
        return BackendStandIn.ok(w.id);
    }

    // ---- key shares ----

    /** Records that this device holds the share mpcId of the wallet (a keygen, an import); the user's share is then mpcId. */
    void hold(Model.Wallet w, long userId, Model.Device d, long mpcId) {
        holders.removeIf(h -> h.walletId == w.id && h.userId == userId && h.device == d);
        Holder h = new Holder();
        h.id = s.newId();
        h.walletId = w.id;
        h.userId = userId;
        h.device = d;
        h.mpcId = mpcId;
        holders.add(h);
        if (mpcId != 0) {
            w.mpcIdByUser.put(userId, mpcId);
        }
    }

    List<Holder> holdersOf(Model.Wallet w) {
        List<Holder> list = new ArrayList<>();
        for (Holder h : holders) {
            if (h.walletId == w.id) {
                list.add(h);
            }
        }
        return list;
    }

    private void drop(Model.Team t, Model.Wallet w, Holder h) {
        holders.remove(h);
        boolean kept = false;
        for (Holder x : holdersOf(w)) {
            kept |= x.userId == h.userId && x.mpcId == h.mpcId;
        }
        if (!kept && Long.valueOf(h.mpcId).equals(w.mpcIdByUser.get(h.userId))) {
            w.mpcIdByUser.remove(h.userId);
        }
        JsonObject data = new JsonObject();
        data.addProperty("walletId", w.id);
        data.addProperty("deviceNumber", h.device.deviceNumber);
        s.ws.push(t.id, h.userId, "delete_fragment", data);
    }

    /** The team's wallet named by walletId, when the caller is one of its members; else null. */
    private Model.Wallet wallet(Model.Team t, BackendStandIn.Call c) {
        Model.Wallet w = t == null ? null : t.wallets.get(Teams.parseId(c.param("walletId")));
        return w != null && w.members.contains(c.user.id) ? w : null;
    }

    private static MockResponse noWallet() {
        return BackendStandIn.fail("W0001", "No such wallet in this team, or you are not one of its members");
    }

    private Holder holder(Model.Team t, long id) {
        for (Holder h : holders) {
            if (h.id == id && t.wallets.containsKey(h.walletId)) {
                return h;
            }
        }
        return null;
    }

    /** MPC_DELETE: this device gives up its share (step-up). */
    private MockResponse deleteOwn(BackendStandIn.Call c) {
        Model.Team t = teams.teamOf(c);
        if (t == null) {
            return Teams.notMember(c);
        }
        long mpcId = Teams.parseId(c.param("mpcId"));
        Holder mine = null;
        for (Holder h : holders) {
            if (h.mpcId == mpcId && h.userId == c.user.id && h.device == c.device && t.wallets.containsKey(h.walletId)) {
                mine = h;
            }
        }
        if (mine == null) {
            return BackendStandIn.fail("W0040", "This device holds no such key share");
        }
        MockResponse verify = s.stepUpAccount(c, "mpc-delete:" + c.user.id + ":" + mpcId, c.user);
        if (verify != null) {
            return verify;
        }
        drop(t, t.wallets.get(mine.walletId), mine);
        return BackendStandIn.ok(null);
    }

    /** MPC_DELETE_USER: the wallet's creator removes a device's share (step-up); that device is told to drop it. */
    private MockResponse deleteHolder(BackendStandIn.Call c) {
        Model.Team t = teams.teamOf(c);
        if (t == null) {
            return Teams.notMember(c);
        }
        Holder h = holder(t, Teams.parseId(c.param("id")));
        Model.Wallet w = h == null ? null : t.wallets.get(h.walletId);
        if (w == null || w.createdBy != c.user.id) {
            return BackendStandIn.fail("W0041", "No such device share of a wallet you created");
        }
        MockResponse verify = s.stepUpAccount(c, "mpc-remove:" + h.id, c.user);
        if (verify != null) {
            return verify;
        }
        drop(t, w, h);
        return BackendStandIn.ok(null);
    }

    /** MPC_UNAUTHORIZED: a member's signed-in devices that hold no share of the wallet. */
    private MockResponse unauthorized(BackendStandIn.Call c) {
        Model.Team t = teams.teamOf(c);
        Model.Wallet w = wallet(t, c);
        Model.User u = s.users.get(Teams.parseId(c.param("userId")));
        if (w == null || u == null || !w.members.contains(u.id)) {
            return noWallet();
        }
        JsonArray a = new JsonArray();
        for (Model.Device d : u.devices.values()) {
            boolean holds = false;
            for (Holder h : holdersOf(w)) {
                holds |= h.device == d;
            }
            if (d.token != null && !holds) {
                JsonObject o = new JsonObject();
                o.addProperty("id", d.id);
                o.addProperty("userId", u.id);
                o.addProperty("createdBy", u.id);
                o.addProperty("deviceNumber", d.deviceNumber);
                o.addProperty("operateSystem", d.operateSystem);
                o.addProperty("osVersion", d.osVersion);
                o.addProperty("browserName", d.browserName);
                o.addProperty("clientVersion", d.clientVersion);
                a.add(o);
            }
        }
        return BackendStandIn.ok(a);
    }

    /** MPC_AUTHORIZATION: the creator seals its share for one device of a member (step-up). */
    private MockResponse authorize(BackendStandIn.Call c) {
        Model.Team t = teams.teamOf(c);
        Model.Wallet w = wallet(t, c);
        if (w == null) {
            return noWallet();
        }
        Long mpcId = w.mpcIdByUser.get(c.user.id);
        long userId = Teams.parseId(c.param("userId"));
        String deviceNumber = c.param("deviceNumber", "");
        Model.User u = s.users.get(userId);
        if (w.createdBy != c.user.id || mpcId == null || !c.param("mpcMd5", "").equalsIgnoreCase(w.shareMd5ByMpcId.get(mpcId))) {
            return BackendStandIn.fail("W0042", "Only the wallet's creator, with the wallet's current share, may give it to a device");
        }
        if (u == null || !w.members.contains(userId) || !u.devices.containsKey(deviceNumber) || c.param("shard", "").isEmpty()) {
            return BackendStandIn.fail("W0043", "No such device of a wallet member, or no sealed share");
        }
        MockResponse verify = s.stepUpAccount(c, "mpc-grant:" + w.id + ":" + deviceNumber, c.user);
        if (verify != null) {
            return verify;
        }
        Sealed g = grant(w, userId, deviceNumber, mpcId, c.param("shard"));
        String end = c.param("effectiveEndTime", "");
        long validTime = 0;
        if ("0".equals(c.param("type")) && !end.isEmpty()) {
            g.validUntil = java.time.LocalDateTime.parse(end, java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d H:mm:ss"))
                    .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            validTime = Math.max(0, (g.validUntil - System.currentTimeMillis()) / 1000);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("validTime", validTime);
        return BackendStandIn.ok(o);
    }

    /** A share sealed for one device of a member (a granted key-share request), waiting for that device's import. */
    Sealed grant(Model.Wallet w, long userId, String deviceNumber, long mpcId, String shard) {
        Sealed g = new Sealed();
        g.id = s.newId();
        g.walletId = w.id;
        g.userId = userId;
        g.deviceNumber = deviceNumber;
        g.mpcId = mpcId;
        g.shard = shard;
        sealed.add(g);
        return g;
    }

    /** MPC_EXPORT: a holder's own share, sealed with a code only the holder knows, kept for a later import. */
    private MockResponse export(BackendStandIn.Call c) {
        Model.Team t = teams.teamOf(c);
        Model.Wallet w = wallet(t, c);
        if (w == null) {
            return noWallet();
        }
        long mpcId = Teams.parseId(c.param("mpcId"));
        Long registered = w.mpcIdByUser.get(c.user.id);
        if (c.param("shard", "").isEmpty() || ("C".equals(w.mode) && (registered == null || registered != mpcId))) {
            return BackendStandIn.fail("W0044", "There is no current key share of yours to back up");
        }
        sealed.removeIf(x -> x.walletId == w.id && x.userId == c.user.id && x.deviceNumber == null);
        Sealed b = new Sealed();
        b.id = s.newId();
        b.walletId = w.id;
        b.userId = c.user.id;
        b.mpcId = mpcId;
        b.shard = c.param("shard");
        sealed.add(b);
        return BackendStandIn.ok(null);
    }

    /** MPC_EXPORT_EMAIL: mails the backup's authorization code to the caller. */
    private MockResponse mailAuthCode(BackendStandIn.Call c) {
        String code = c.param("authCode", "");
        if (code.isEmpty()) {
            return BackendStandIn.fail("A0400", "No authorization code");
        }
        s.mails.add(new Model.Mail(c.user.email, code, c.path, System.currentTimeMillis()));
        return BackendStandIn.ok(null);
    }

    private Sealed pendingFor(Model.Wallet w, BackendStandIn.Call c, boolean own) {
        Sealed found = null;
        for (Sealed x : sealed) {
            if (x.walletId == w.id && x.userId == c.user.id && (own ? x.deviceNumber == null
                    : c.device.deviceNumber.equals(x.deviceNumber) && x.validUntil > System.currentTimeMillis())) {
                found = x;
            }
        }
        return found;
    }

    /** CHECK_MPC_ADMIN / CHECK_MPC_MEMBER: the sealed share waiting for the caller (own backup / grant to this device). */
    private MockResponse pending(BackendStandIn.Call c, boolean own) {
        Model.Team t = teams.teamOf(c);
        Model.Wallet w = wallet(t, c);
        if (w == null) {
            return noWallet();
        }
        if (own && w.createdBy != c.user.id && !"M".equals(w.mode)) {
            return BackendStandIn.fail("W0045", "Only the creator of a single-signer wallet restores its own backup");
        }
        Sealed x = pendingFor(w, c, own);
        if (x == null) {
            return BackendStandIn.ok(null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", x.id);
        o.addProperty("mpcId", x.mpcId);
        o.addProperty("shard", x.shard);
        return BackendStandIn.ok(o);
    }

    /** DELETE CHECK_MPC_ADMIN / CHECK_MPC_MEMBER: the sealed share was opened on this device, which now holds it. */
    private MockResponse imported(BackendStandIn.Call c, boolean own) {
        Model.Team t = teams.teamOf(c);
        if (t == null) {
            return Teams.notMember(c);
        }
        long id = Teams.parseId(c.param("id"));
        Sealed x = null;
        for (Sealed y : sealed) {
            if (y.id == id && y.userId == c.user.id && (own ? y.deviceNumber == null : c.device.deviceNumber.equals(y.deviceNumber))) {
                x = y;
            }
        }
        Model.Wallet w = x == null ? null : t.wallets.get(x.walletId);
        if (w == null) {
            return BackendStandIn.fail("W0046", "No such sealed key share for this device");
        }
        sealed.remove(x);
        hold(w, c.user.id, c.device, x.mpcId);
        return BackendStandIn.ok(null);
    }

    /** Whether the caller, the wallet's creator, sealed a share for this member's device. */
    boolean granted(BackendStandIn.Call c, long userId, String deviceNumber) {
        Model.Wallet w = wallet(teams.teamOf(c), c);
        for (Sealed x : sealed) {
            if (w != null && w.createdBy == c.user.id && x.walletId == w.id && x.userId == userId && deviceNumber.equals(x.deviceNumber)) {
                return true;
            }
        }
        return false;
    }
}
