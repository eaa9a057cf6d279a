// Stands in for the app's backend: single-signature wallets of a team or personal space (quota
// check against the plan, name check, creation from the client's public key, keygen session
// codes and the registration of the device's key share, details, balances, members, hide/show,
// rename, token toggles). Balances are chain state set through BackendStandIn.setWalletBalance.
package com.brivovik.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;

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
            JsonObject o = s.workspace.walletBean(w);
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
            w.mpcIdByUser.put(c.user.id, id);
            w.shareMd5ByMpcId.put(id, md5.toLowerCase());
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
            for (Map.Entry<Long, Long> e : w.mpcIdByUser.entrySet()) {
                Model.User u = s.users.get(e.getKey());
                JsonObject o = new JsonObject();
                o.addProperty("id", e.getValue());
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
                Model.User u = s.users.get(id);
                Model.Member m = t.members.get(id);
                JsonObject o = new JsonObject();
                o.addProperty("userId", u.id);
                o.addProperty("userName", u.nickName);
                o.addProperty("tuserName", m == null ? u.nickName : m.tuserName);
                o.addProperty("profilePhoto", u.profilePhoto);
                o.addProperty("isCreater", w.createdBy == u.id ? 1 : 0);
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
}
