// Stands in for the app's backend: single-signature wallets of a team or personal space (quota
// check against the plan, name check, creation from the client's public key, keygen session
// codes and the registration of the device's key share, details, balances, members, hide/show,
// rename, token toggles), adding and removing members and each member's wallet privileges, and the
// addresses of a coin's chain (the first derived from the wallet's key as Transfers.addressOf
// does, more at the next index of the same path; alias, default pay/collect address). Balances
// are chain state set through BackendStandIn.setWalletBalance and sit on the first address.
package com.brivovik.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;

/**
 * Serves the wallet routes registered through s.auth: each handler first resolves the caller's
 * team through inTeam and, for most routes, a wallet of that team whose members include the
 * caller, then reads or edits the Model objects held in that team. Creating a wallet checks the
 * role, the name, a Base58 public key and the plan quota, and makes the caller its creator and
 * only member. Keygen runs in a fixed order: keygen/code maps a code to the user, keygen consumes
 * that code and records a keygen id, and keygen/post consumes that id and hands the share's digest
 * to s.mpc.
 */
final class Wallets {
    private final BackendStandIn s;
    private final Teams teams;
    /** Keygen session codes issued to a user: code -> user id. */
    private final Map<String, Long> keygenCodes = new HashMap<>();
    /** Keygen id -> {wallet id, user id}. */
    private final Map<Long, long[]> keygens = new HashMap<>();

    Wallets(BackendStandIn s) {
        this.s = s;
        this.teams = new Teams(s);
    }

    void register() {
        s.auth("POST", "/wallet/twallet/preCreate", this::preCreate);
        s.auth("GET", "/wallet/twallet/name/exist", this::nameExists);
        s.auth("POST", "/wallet/twallet", c -> create(c, false));
        s.auth("GET", "/wallet/address/token/default/list", this::addressList);
        s.auth("GET", "/wallet/address/token/page", this::addressList);
        s.auth("POST", "/wallet/twallet/personal", c -> create(c, true));
        s.auth("GET", "/wallet/twallet", this::detail);
        s.auth("GET", "/wallet/walletCoin/chain/balance/single", this::coinBalance);
        s.auth("GET", "/wallet/mpc/url", c -> inTeam(c, t -> BackendStandIn.ok(s.spaceOrigin(t) + "/mpc/relay")));
        s.auth("GET", "/wallet/mpc/keygen/code", c -> inTeam(c, t -> {
            String code = s.randomHex(16);
            keygenCodes.put(code, c.user.id);
            return BackendStandIn.ok(code);
        }));
        s.auth("GET", "/wallet/mpc/keygen", this::keygen);
        s.auth("GET", "/wallet/mpc/keygen/post", this::keygenPost);
        s.auth("GET", "/wallet/tuserMpc", this::checkMpc);
        s.auth("GET", "/wallet/tuserMpc/list", this::mpcUsers);
        s.auth("GET", "/wallet/tuserWallet/list", this::walletUsers);
        s.auth("PUT", "/wallet/twallet/hidden", c -> hide(c, true));
        s.auth("PUT", "/wallet/twallet/show", c -> hide(c, false));
        s.auth("PUT", "/wallet/twallet/rename", this::rename);
        s.auth("PUT", "/wallet/walletCoin", this::toggleCoin);
        s.auth("GET", "/wallet/tuserWallet/unAuth/list", this::notMembers);
        s.auth("POST", "/wallet/tuserWallet", this::addMembers);
        s.auth("DELETE", "/wallet/tuserWallet", this::removeMember);
        s.auth("GET", "/wallet/twallet/privs", c -> inWallet(c, (t, w) -> BackendStandIn.ok(privs(ALL_PRIVS))));
        s.auth("GET", "/wallet/tuserWallet/privs", c -> inWallet(c, (t, w) -> w.members.contains(Teams.parseId(c.param("userId")))
                ? BackendStandIn.ok(privs(privIdsOf(w, Teams.parseId(c.param("userId"))))) : notWalletMember()));
        s.auth("PUT", "/wallet/tuserWallet/priv", this::changePrivs);
        s.auth("POST", "/wallet/address/token", c -> saveAddress(c, false));
        s.auth("PUT", "/wallet/address/token", c -> saveAddress(c, true));
        s.auth("PUT", "/wallet/address/token/setDefault", this::setDefaultAddress);
    }

    private MockResponse inTeam(BackendStandIn.Call c, java.util.function.Function<Model.Team, MockResponse> h) {
        Model.Team t = teams.teamOf(c);
        return t == null ? Teams.notMember(c) : h.apply(t);
    }

    /** The team's wallet named by the walletId parameter, when the caller is one of its members. */
    private Model.Wallet wallet(BackendStandIn.Call c, Model.Team t) {
        Model.Wallet w = t.wallets.get(Teams.parseId(c.param("walletId")));
        return w != null && w.members.contains(c.user.id) ? w : null;
    }

    private static MockResponse noWallet() {
        return BackendStandIn.fail("W0001", "No such wallet in this team, or you are not one of its members");
    }

    private MockResponse quota(Model.Team t, String mode) {
        String code = "M".equals(mode) ? "team_multi_wallet" : "team_single_wallet";
        for (Object[] e : Workspace.EQUITY) {
            if (e[0].equals(code)) {
                int available = s.billing.available(t, code);
                if (s.workspace.usedOf(t, code) >= available) {
                    return BackendStandIn.fail("T0030", "The team's plan allows " + available + " " + e[1]
                            + "; upgrade the plan to add more");
                }
            }
        }
        return null;
    }

    private MockResponse preCreate(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            if (!t.personal && !teams.can(t, c.user, "team:user:wallet:add")) {
                return BackendStandIn.fail("T0004", "Your role may not create wallets");
            }
            MockResponse over = quota(t, c.param("walletType", "C"));
            return over != null ? over : BackendStandIn.ok(null);
        });
    }

    private boolean nameTaken(Model.Team t, String name) {
        for (Model.Wallet w : t.wallets.values()) {
            if (w.name.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    private MockResponse nameExists(BackendStandIn.Call c) {
        return inTeam(c, t -> nameTaken(t, c.param("walletName", "").trim())
                ? BackendStandIn.fail("W0018", "A wallet with this name exists") : BackendStandIn.ok(null));
    }

    private MockResponse create(BackendStandIn.Call c, boolean personal) {
        return inTeam(c, t -> {
            if (t.personal != personal) {
                return BackendStandIn.fail("W0002", personal ? "Personal wallets are created in the personal space"
                        : "Team wallets are created in a team");
            }
            if (!t.personal && !teams.can(t, c.user, "team:user:wallet:add")) {
                return BackendStandIn.fail("T0004", "Your role may not create wallets");
            }
            String name = c.param("walletName", "").trim();
            String xpub = c.param("publicKey", "").trim();
            if (name.length() < 2 || name.length() > 20) {
                return BackendStandIn.fail("W0003", "The wallet name must have 2 to 20 characters");
            }
            if (nameTaken(t, name)) {
                return BackendStandIn.fail("W0018", "A wallet with this name exists");
            }
            if (!xpub.matches("^[1-9A-HJ-NP-Za-km-z]{20,}$")) {
                return BackendStandIn.fail("W0004", "The public key is not a Base58 extended public key");
            }
            MockResponse over = quota(t, "C");
            if (over != null) {
                return over;
            }
            Model.Wallet w = new Model.Wallet();
            w.id = s.newId();
            w.name = name;
            w.mode = "C";
            w.createdBy = c.user.id;
            w.publicKey = xpub;
            w.members.add(c.user.id);
            for (String[] k : Workspace.COINS) {
                w.coins.add(k);
            }
            t.wallets.put(w.id, w);
            return BackendStandIn.ok(w.id);
        });
    }

    BigDecimal balance(Model.Wallet w, String[] k) {
        return w.balances.getOrDefault(k[0] + "/" + k[1], BigDecimal.ZERO);
    }

    BigDecimal usdtValue(Model.Wallet w, String[] k) {
        String price = s.usdtPrices.getOrDefault(k[0] + "/" + k[1], "0");
        return balance(w, k).multiply(new BigDecimal(price));
    }

    private MockResponse detail(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Model.Wallet w = wallet(c, t);
            if (w == null) {
                return noWallet();
            }
            JsonObject o = s.workspace.walletBean(w, c.user.id);
            JsonArray coins = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (String[] k : w.coins) {
                JsonObject coin = s.workspace.coin(k);
                coin.addProperty("walletId", w.id);
                coin.addProperty("balance", balance(w, k).toPlainString());
                coin.addProperty("usdtBalance", usdtValue(w, k).toPlainString());
                coins.add(coin);
                total = total.add(usdtValue(w, k));
            }
            o.add("coins", coins);
            o.addProperty("balance", total.toPlainString());
            o.addProperty("totalAmount", total.toPlainString());
            o.addProperty("type", w.mode);
            return BackendStandIn.ok(o);
        });
    }

    private MockResponse coinBalance(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Model.Wallet w = wallet(c, t);
            String[] k = Workspace.coinOf(c.param("mainCoinType", ""), c.param("coinType", ""));
            if (w == null || k == null) {
                return w == null ? noWallet() : BackendStandIn.fail("W0404", "This coin is not supported");
            }
            JsonObject o = new JsonObject();
            o.addProperty("walletBalance", balance(w, k).toPlainString());
            o.addProperty("balance", balance(w, k).toPlainString());
            o.addProperty("frozen", "0");
            o.addProperty("usdtBalance", usdtValue(w, k).toPlainString());
            return BackendStandIn.ok(o);
        });
    }

    private MockResponse keygen(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Model.Wallet w = wallet(c, t);
            if (w == null) {
                return noWallet();
            }
            Long owner = keygenCodes.remove(c.param("code", ""));
            if (owner == null || owner != c.user.id) {
                return BackendStandIn.fail("W0010", "The keygen code was not issued to you or was used");
            }
            if (!"1/2".equals(c.param("config")) || !w.publicKey.equals(c.param("publicKey"))) {
                return BackendStandIn.fail("W0011", "The keygen does not match this wallet");
            }
            long id = s.newId();
            keygens.put(id, new long[]{w.id, c.user.id});
            return BackendStandIn.ok(id);
        });
    }

    private MockResponse keygenPost(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            long id = Teams.parseId(c.param("id"));
            long[] k = keygens.get(id);
            String md5 = c.param("md5", "");
            if (k == null || k[1] != c.user.id) {
                return BackendStandIn.fail("W0012", "No such keygen of yours");
            }
            if (!md5.matches("^[0-9a-fA-F]{32}$")) {
                return BackendStandIn.fail("W0013", "md5 must be the 32-digit digest of the key share");
            }
            Model.Wallet w = t.wallets.get(k[0]);
            if (w == null) {
                return noWallet();
            }
            keygens.remove(id);
            w.shareMd5ByMpcId.put(id, md5.toLowerCase());
            s.mpc.hold(w, c.user.id, c.device, id);
            return BackendStandIn.ok(null);
        });
    }

    private MockResponse checkMpc(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Model.Wallet w = wallet(c, t);
            if (w == null) {
                return noWallet();
            }
            Long mpcId = w.mpcIdByUser.get(c.user.id);
            JsonObject o = new JsonObject();
            if (mpcId != null) {
                o.addProperty("mpcId", mpcId);
                o.addProperty("walletId", w.id);
            }
            return BackendStandIn.ok(o);
        });
    }

    private MockResponse mpcUsers(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Model.Wallet w = wallet(c, t);
            if (w == null) {
                return noWallet();
            }
            JsonArray a = new JsonArray();
            for (Mpc.Holder h : s.mpc.holdersOf(w)) {
                Model.User u = s.users.get(h.userId);
                JsonObject o = new JsonObject();
                o.addProperty("id", h.id);
                o.addProperty("mpcId", h.mpcId);
                o.addProperty("deviceNumber", h.device.deviceNumber);
                o.addProperty("operateSystem", h.device.operateSystem);
                o.addProperty("osVersion", h.device.osVersion);
                o.addProperty("browserName", h.device.browserName);
                o.addProperty("browserVersion", h.device.browserVersion);
                o.addProperty("clientVersion", h.device.clientVersion);
                o.addProperty("userId", u.id);
                o.addProperty("userName", u.nickName);
                o.addProperty("email", u.email);
                o.addProperty("displayEmail", BackendStandIn.mask(u.email));
                o.addProperty("profilePhoto", u.profilePhoto);
                a.add(o);
            }
            return BackendStandIn.ok(a);
        });
    }

    private MockResponse walletUsers(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Model.Wallet w = wallet(c, t);
            if (w == null) {
                return noWallet();
            }
            JsonArray a = new JsonArray();
            for (long id : w.members) {
                JsonObject o = staffRow(t, id);
                o.addProperty("isCreater", w.createdBy == id ? 1 : 0);
                a.add(o);
            }
            return BackendStandIn.ok(a);
        });
    }

    private MockResponse hide(BackendStandIn.Call c, boolean hide) {
        return inTeam(c, t -> {
            Model.Wallet w = wallet(c, t);
            if (w == null) {
                return noWallet();
            }
            if (hide) {
                w.hiddenBy.add(c.user.id);
            } else {
                w.hiddenBy.remove(c.user.id);
            }
            return BackendStandIn.ok(null);
        });
    }

    private MockResponse rename(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Model.Wallet w = wallet(c, t);
            String name = c.param("walletName", "").trim();
            if (w == null) {
                return noWallet();
            }
            if (w.createdBy != c.user.id) {
                return BackendStandIn.fail("W0005", "Only the wallet's creator may rename it");
            }
            if (name.length() < 2 || name.length() > 20) {
                return BackendStandIn.fail("W0003", "The wallet name must have 2 to 20 characters");
            }
            if (!name.equalsIgnoreCase(w.name) && nameTaken(t, name)) {
                return BackendStandIn.fail("W0018", "A wallet with this name exists");
            }
            w.name = name;
            return BackendStandIn.ok(null);
        });
    }

    private MockResponse toggleCoin(BackendStandIn.Call c) {
        return inTeam(c, t -> {
            Model.Wallet w = wallet(c, t);
            String[] k = Workspace.coinOf(c.param("mainCoinType", ""), c.param("coinType", ""));
            if (w == null || k == null) {
                return w == null ? noWallet() : BackendStandIn.fail("W0404", "This coin is not supported");
            }
            if (!w.coins.remove(k)) {
                w.coins.add(k);
            }
            return BackendStandIn.ok(null);
        });
    }

    // ---- members and their wallet privileges ----

    /** Wallet privileges: id, perms, name. A wallet's creator holds all, a member added later wallet:base. */
    static final Object[][] WALLET_PRIVS = {
            {501L, "wallet:base", "View the wallet"},
            {502L, "wallet:operate", "Manage the wallet"},
            {503L, "wallet:address:operate", "Manage addresses"},
            {504L, "wallet:user:operate", "Manage wallet members"},
            {505L, "wallet:coin:operate", "Manage tokens"},
            {506L, "wallet:send", "Send"},
            {507L, "wallet:share:authorize", "Request a key share"},
    };
    private static final List<Long> ALL_PRIVS = new ArrayList<>();

    static {
        for (Object[] p : WALLET_PRIVS) {
            ALL_PRIVS.add((Long) p[0]);
        }
    }

    private MockResponse inWallet(BackendStandIn.Call c, java.util.function.BiFunction<Model.Team, Model.Wallet, MockResponse> h) {
        return inTeam(c, t -> {
            Model.Wallet w = wallet(c, t);
            return w == null ? noWallet() : h.apply(t, w);
        });
    }

    private static MockResponse notWalletMember() {
        return BackendStandIn.fail("W0021", "This user is not a member of the wallet");
    }

    static List<Long> privIdsOf(Model.Wallet w, long userId) {
        List<Long> ids = w.privIdsByUser.get(userId);
        return ids != null ? ids : w.createdBy == userId ? ALL_PRIVS : List.of(501L);
    }

    static JsonArray privs(List<Long> ids) {
        JsonArray a = new JsonArray();
        int sort = 0;
        for (Object[] p : WALLET_PRIVS) {
            if (ids.contains((Long) p[0])) {
                JsonObject o = new JsonObject();
                o.addProperty("id", (Long) p[0]);
                o.addProperty("parentId", 0);
                o.addProperty("perms", (String) p[1]);
                o.addProperty("privName", (String) p[2]);
                o.addProperty("sort", sort++);
                o.addProperty("isDefault", "wallet:base".equals(p[1]) ? "1" : "0");
                a.add(o);
            }
        }
        return a;
    }

    private static boolean may(Model.Wallet w, long userId, String perms) {
        for (Object[] p : WALLET_PRIVS) {
            if (p[1].equals(perms)) {
                return privIdsOf(w, userId).contains((Long) p[0]);
            }
        }
        return false;
    }

    private JsonObject staffRow(Model.Team t, long userId) {
        Model.User u = s.users.get(userId);
        Model.Member m = t.members.get(userId);
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id);
        o.addProperty("userName", u.nickName);
        o.addProperty("tuserName", m == null ? u.nickName : m.tuserName);
        o.addProperty("email", u.email);
        o.addProperty("displayEmail", BackendStandIn.mask(u.email));
        o.addProperty("profilePhoto", u.profilePhoto);
        return o;
    }

    private MockResponse notMembers(BackendStandIn.Call c) {
        return inWallet(c, (t, w) -> {
            JsonArray a = new JsonArray();
            for (long id : t.members.keySet()) {
                if (!w.members.contains(id)) {
                    a.add(staffRow(t, id));
                }
            }
            return BackendStandIn.ok(a);
        });
    }

    private MockResponse addMembers(BackendStandIn.Call c) {
        return inWallet(c, (t, w) -> {
            if (!may(w, c.user.id, "wallet:user:operate")) {
                return BackendStandIn.fail("W0022", "You may not manage this wallet's members");
            }
            JsonArray ids = c.json == null || !c.json.has("userIds") ? new JsonArray() : c.json.getAsJsonArray("userIds");
            if (ids.size() == 0) {
                return BackendStandIn.fail("W0023", "Pick the members to add");
            }
            JsonArray added = new JsonArray();
            for (int i = 0; i < ids.size(); i++) {
                long id = Teams.parseId(ids.get(i).getAsString());
                if (!t.members.containsKey(id)) {
                    return BackendStandIn.fail("T0003", "User " + id + " is not a member of this team");
                }
                if (!w.members.contains(id)) {
                    w.members.add(id);
                    added.add(staffRow(t, id));
                }
            }
            return BackendStandIn.ok(added);
        });
    }

    private MockResponse removeMember(BackendStandIn.Call c) {
        return inWallet(c, (t, w) -> {
            long id = Teams.parseId(c.param("userId"));
            if (!may(w, c.user.id, "wallet:user:operate")) {
                return BackendStandIn.fail("W0022", "You may not manage this wallet's members");
            }
            if (!w.members.contains(id)) {
                return notWalletMember();
            }
            if (id == w.createdBy) {
                return BackendStandIn.fail("W0024", "The wallet's creator cannot be removed");
            }
            w.members.remove(id);
            w.privIdsByUser.remove(id);
            w.hiddenBy.remove(id);
            return BackendStandIn.ok(null);
        });
    }

    private MockResponse changePrivs(BackendStandIn.Call c) {
        return inWallet(c, (t, w) -> {
            long id = Teams.parseId(c.param("userId"));
            if (!may(w, c.user.id, "wallet:user:operate")) {
                return BackendStandIn.fail("W0022", "You may not manage this wallet's members");
            }
            if (!w.members.contains(id)) {
                return notWalletMember();
            }
            List<Long> ids = new ArrayList<>();
            JsonArray sent = c.json == null || !c.json.has("privIds") ? new JsonArray() : c.json.getAsJsonArray("privIds");
            for (int i = 0; i < sent.size(); i++) {
                long p = Teams.parseId(sent.get(i).getAsString());
                if (!ALL_PRIVS.contains(p)) {
                    return BackendStandIn.fail("W0025", "No such wallet privilege: " + p);
                }
                ids.add(p);
            }
            if (!ids.contains(501L)) {
                ids.add(501L);
            }
            w.privIdsByUser.put(id, ids);
            return BackendStandIn.ok(null);
        });
    }

    // ---- a coin's addresses ----

    /** The wallet's addresses on a chain: the first one Transfers derives, then those added here. */
    private List<Model.Address> addressesOf(Model.Wallet w, String main) {
        List<Model.Address> list = new ArrayList<>();
        list.add(s.transfers.addressOf(w, main));
        for (Model.Address a : w.addedAddresses) {
            if (a.mainCoinType.equals(main)) {
                list.add(a);
            }
        }
        return list;
    }

    /** Bits of the default pay (1) and collect (2) address; the first address is both until another is set. */
    private static int defaultType(Model.Wallet w, Model.Address a, Model.Address first) {
        int type = 0;
        for (int bit = 1; bit <= 2; bit++) {
            Long id = w.defaultAddressIds.get(a.mainCoinType + "/" + bit);
            if (id == null ? a == first : id == a.id) {
                type |= bit;
            }
        }
        return type;
    }

    private MockResponse addressList(BackendStandIn.Call c) {
        return inWallet(c, (t, w) -> {
            String[] k = Workspace.coinOf(c.param("mainCoinType", ""), c.param("coinType", ""));
            if (k == null || w.publicKey == null) {
                return BackendStandIn.fail("W0404", "This coin is not supported");
            }
            List<Model.Address> all = addressesOf(w, k[0]);
            int wanted = (int) Teams.parseId(c.param("type", "0"));
            String key = c.param("keywords", "").trim().toLowerCase(Locale.ROOT);
            JsonArray rows = new JsonArray();
            for (Model.Address a : all) {
                int type = defaultType(w, a, all.get(0));
                if (!key.isEmpty() && !a.address.toLowerCase(Locale.ROOT).contains(key) && !a.alias.toLowerCase(Locale.ROOT).contains(key)) {
                    continue;
                }
                JsonObject o = s.transfers.addressRow(w, a, k);
                if (a != all.get(0)) {
                    o.addProperty("balance", "0");
                }
                o.addProperty("type", type);
                if (wanted > 0 && (type & wanted) != 0) {
                    rows.add(o);
                    rows.set(rows.size() - 1, rows.get(0));
                    rows.set(0, o);
                } else {
                    rows.add(o);
                }
            }
            return BackendStandIn.ok(Teams.page(rows, (int) Math.max(1, Teams.parseId(c.param("pageNum", "1"))),
                    (int) Math.max(1, Teams.parseId(c.param("pageSize", "10")))));
        });
    }

    private Model.Address addressById(Model.Wallet w, String id) {
        for (Model.Address a : w.addresses.values()) {
            if (String.valueOf(a.id).equals(id)) {
                return a;
            }
        }
        for (Model.Address a : w.addedAddresses) {
            if (String.valueOf(a.id).equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** WALLET_ADDRESS_EDIT: POST derives the chain's next address with the alias; PUT renames one. */
    private MockResponse saveAddress(BackendStandIn.Call c, boolean edit) {
        return inWallet(c, (t, w) -> {
            String[] k = Workspace.coinOf(c.param("mainCoinType", ""), c.param("coinType", ""));
            String alias = c.param("alias", "").trim();
            if (!may(w, c.user.id, "wallet:address:operate")) {
                return BackendStandIn.fail("W0026", "You may not manage this wallet's addresses");
            }
            if (k == null) {
                return BackendStandIn.fail("W0404", "This coin is not supported");
            }
            if (alias.length() > 20) {
                return BackendStandIn.fail("W0027", "The alias has at most 20 characters");
            }
            Model.Address a = edit ? addressById(w, c.param("id", "")) : null;
            if (edit && a == null) {
                return BackendStandIn.fail("W0028", "No such address of this wallet");
            }
            MockResponse verify = s.stepUpAccount(c, "walletAddress:" + w.id + ":" + k[0] + ":" + (edit ? a.id : "new"), c.user);
            if (verify != null) {
                return verify;
            }
            if (a == null) {
                a = new Model.Address();
                a.id = s.newId();
                a.walletId = w.id;
                a.mainCoinType = k[0];
                a.path = Chain.path(k[0], addressesOf(w, k[0]).size());
                a.address = Chain.address(w.publicKey, k[0], a.path);
                w.addedAddresses.add(a);
            }
            a.alias = alias;
            return BackendStandIn.ok(null);
        });
    }

    /** WALLET_ADDRESS_SET_DEFAULT: type 1 makes it the chain's default pay address, 2 the collect one. */
    private MockResponse setDefaultAddress(BackendStandIn.Call c) {
        return inWallet(c, (t, w) -> {
            Model.Address a = addressById(w, c.param("id", ""));
            String type = c.param("type", "");
            if (!may(w, c.user.id, "wallet:address:operate")) {
                return BackendStandIn.fail("W0026", "You may not manage this wallet's addresses");
            }
            if (a == null || !(type.equals("1") || type.equals("2"))) {
                return BackendStandIn.fail("W0028", a == null ? "No such address of this wallet" : "type is 1 (pay) or 2 (collect)");
            }
            MockResponse verify = s.stepUpAccount(c, "walletAddressDefault:" + a.id + ":" + type, c.user);
            if (verify != null) {
                return verify;
            }
            w.defaultAddressIds.put(a.mainCoinType + "/" + type, a.id);
            return BackendStandIn.ok(null);
        });
    }
}
