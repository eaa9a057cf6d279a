// Stands in for the app's backend (accounts and sign-in, teams, wallets, key-share relay, chain
// access, payment workflow, billing), which can't be had. Plain Java on loopback only: OkHttp's
// served mockwebserver answers HTTP (and the websocket upgrade) with a Dispatcher over in-memory
// state. Every answer is computed from what was registered or sent before.
//
// Origins: the account origin (what the app takes as BaseHost.BASE_URL), one origin for personal
// spaces (the session names whose space) and one origin per team. The app addresses a team only by
// the origin it was given (team URL / hostPrefix are Retrofit base URLs, paths are absolute), so
// each team answers on its own loopback port; all of them share this one state.
//
// The harness (tests, RunApp) uses: start(), baseUrl(), addAccount(email, nickName),
// outbox(email), lastEmailCode(email), googleSecret(email), totp(email), teamId(name),
// personalSpaceId(email), walletId(teamId, name), requestCount(), busy(), close(); and the state
// setters a test or a try calls: setPaid(teamId, paid), setPlan(teamId, packageName, days) and
// setTeamBalance (billing; every change is written into the statement as a deposit),
// setWalletBalance, addUtxo, setEthNonce, setTrxHeight, setFee, setUsdtPrice, setFiatRate (chain
// and market data), postNotice, setConfig, publishRelease; and what a test reads of transfers:
// address(walletId, mainCoinType), signedTransactions(walletId), and requests() (every request
// line answered, in order); addMultiWallet (a multi-signer wallet as its keygen leaves it),
// mnemonicBackup(gid, email) (a keygen member's backup) and generalRecords(teamId) (signing tasks
// and key-share requests).
// Chain state also: projectDeposit(address, mainCoinType, coinType, fromAddress, amount) (a deposit to a project address), deposit(walletId, mainCoinType, coinType, fromAddress, amount) (a settled
// incoming transfer). Cards: setCardMenu(teamId, on) (the operator's switch),
// cardSpend(cardId, amount, merchant) (a merchant's charge) and card(teamId, cardName) (its state).
// online(teamId, email): whether that account's websocket is open.
package com.brivovik.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import javax.imageio.ImageIO;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class BackendStandIn implements Closeable {
    /** Header (and websocket query key) that carries the session; named in every login answer. */
    public static final String TOKEN_NAME = "x-access-token";
    static final long CODE_TTL_MS = 10 * 60 * 1000L;
    static final String LOOPBACK = "127.0.0.1";

    final SecureRandom random = new SecureRandom();
    private final MockWebServer accountServer = new MockWebServer();
    private final MockWebServer personalServer = new MockWebServer();
    private final Map<Long, MockWebServer> teamServers = new HashMap<>();
    private final Map<String, Function<Call, MockResponse>> routes = new HashMap<>();
    private final Map<String, Boolean> openRoutes = new HashMap<>();

    // State
    final Map<Long, Model.User> users = new LinkedHashMap<>();
    final Map<String, Model.Device> sessions = new HashMap<>();
    final Map<String, Model.Challenge> challenges = new HashMap<>();
    final List<Model.Mail> mails = new ArrayList<>();
    final Map<Long, Model.Team> teams = new LinkedHashMap<>();
    final Map<String, Model.StoredFile> files = new LinkedHashMap<>();
    final Map<String, String> config = new LinkedHashMap<>();
    final Map<String, Double> fiatRates = new LinkedHashMap<>();
    final Map<String, String> usdtPrices = new LinkedHashMap<>();
    /** Chain fee figures by "mainCoinType/name" (ETH slow/standard/fast gwei, BTC satPerByte, TRON energyPrice/netPrice sun). */
    final Map<String, String> fees = new LinkedHashMap<>();
    /** ETH: the nonce an address had before this service saw its transactions. */
    final Map<String, Long> nonceBase = new HashMap<>();
    /** TRON: blocks added to the height the clock gives. */
    long trxHeightOffset;
    final List<Model.Trade> trades = new ArrayList<>();
    final List<String> presetAvatars = new ArrayList<>();
    String releaseVersion;
    String releaseDescription = "";
    boolean releaseForce;
    private long nextId = 1000;
    private Accounts accounts;
    Transfers transfers;
    Workspace workspace;
    Projects projects;
    Cards cards;
    Billing billing;
    Signing signing;
    Approvals approvals;
    final WsHub ws = new WsHub(this);
    Mpc mpc;
    private long answered;
    private final List<String> requestLines = new ArrayList<>();
    private int inFlight;

    private BackendStandIn() {
    }

    /** Starts the stand-in on 127.0.0.1 (free ports) and returns it. */
    public static BackendStandIn start() throws IOException {
        BackendStandIn s = new BackendStandIn();
        s.seed();
        s.accounts = new Accounts(s);
        s.accounts.register();
        new Teams(s).register();
        s.workspace = new Workspace(s);
        s.workspace.register();
        s.billing = new Billing(s);
        s.billing.register();
        new Wallets(s).register();
        s.mpc = new Mpc(s);
        s.mpc.register();
        s.transfers = new Transfers(s);
        s.transfers.register();
        s.projects = new Projects(s);
        s.projects.register();
        new Bills(s).register();
        s.cards = new Cards(s);
        s.cards.register();
        s.signing = new Signing(s);
        s.signing.register();
        s.approvals = new Approvals(s);
        s.approvals.register();
        s.listen(s.accountServer, 0L);
        s.listen(s.personalServer, -1L);
        return s;
    }

    /** The account origin, e.g. http://127.0.0.1:40123 (no trailing slash): BaseHost.BASE_URL. */
    public String baseUrl() {
        return origin(accountServer);
    }

    /**
     * An account registered earlier (as REGISTER does after its email code): for tests that start
     * with a returning user. Returns the user id.
     */
    public synchronized long addAccount(String email, String nickName) {
        if (userByEmail(email) != null) {
            throw new IllegalArgumentException(email + " is already registered");
        }
        return accounts.createUser(email, nickName).id;
    }

    /** Requests answered so far, and whether one is being answered now (for "wait until quiet"). */
    public synchronized long requestCount() {
        return answered;
    }

    public synchronized boolean busy() {
        return inFlight > 0;
    }

    /** Every request answered so far, oldest first, as "GET /pay/trade/nonce?mainCoinType=60&address=0x...". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requestLines);
    }

    /** Every email code sent to this address, oldest first. */
    public synchronized List<String> outbox(String email) {
        List<String> codes = new ArrayList<>();
        for (Model.Mail m : mails) {
            if (m.to.equalsIgnoreCase(email)) {
                codes.add(m.code);
            }
        }
        return codes;
    }

    /** The newest email code sent to this address, or null. */
    public synchronized String lastEmailCode(String email) {
        List<String> codes = outbox(email);
        return codes.isEmpty() ? null : codes.get(codes.size() - 1);
    }

    /** The Google secret issued to this account: the one awaiting binding, else the bound one. */
    public synchronized String googleSecret(String email) {
        Model.User u = userByEmail(email);
        if (u == null) {
            return null;
        }
        return u.pendingSecret != null ? u.pendingSecret : u.googleSecret;
    }

    /** The Google Authenticator code for this account's issued secret at this moment. */
    public String totp(String email) {
        String secret = googleSecret(email);
        return secret == null ? null : Totp.now(secret);
    }

    /** Billing: only a test may mark a team's plan paid (for a year from now) or unpaid again. */
    public synchronized void setPaid(long teamId, boolean paid) {
        team(teamId).paidUntil = paid ? System.currentTimeMillis() + 365L * 24 * 3600 * 1000 : 0L;
    }

    /** Billing: the team's prepaid balance in USDT (fees such as TRON energy are taken from it). */
    public synchronized void setTeamBalance(long teamId, String usdt) {
        java.math.BigDecimal change = new java.math.BigDecimal(usdt).subtract(new java.math.BigDecimal(team(teamId).balance));
        billing.movement(team(teamId), Billing.RECHARGE, change.signum() < 0 ? 0 : 1, change.abs(), "Deposit", 0);
    }

    /** Billing: the team is paid on this package (Standard or Professional) for the given days from now. */
    public synchronized void setPlan(long teamId, String packageName, int days) {
        for (Object[] p : Billing.PACKAGES) {
            if (p[1].equals(packageName)) {
                billing.account(team(teamId)).packageId = (Long) p[0];
            }
        }
        team(teamId).paidUntil = System.currentTimeMillis() + days * Billing.DAY;
    }

    /** Posts a notice to a team (categoryKey SYSTEM, TEAM, WALLET or TRADE). */
    public synchronized void postNotice(long teamId, String categoryKey, String title, String body) {
        workspace.notice(team(teamId), categoryKey, title, body);
    }

    /** Price of one unit of a coin in USDT, as USDT_PRICE answers it. */
    public synchronized void setUsdtPrice(String mainCoinType, String coinType, String price) {
        usdtPrices.put(mainCoinType + "/" + coinType, price);
    }

    /**
     * Chain state: what a wallet holds of a coin (e.g. "195", "195", "1500"). For BTC the wallet's
     * outputs become one deposit of that amount.
     */
    public synchronized void setWalletBalance(long walletId, String mainCoinType, String coinType, String amount) {
        Model.Wallet w = wallet(walletId);
        w.balances.put(mainCoinType + "/" + coinType, new java.math.BigDecimal(amount));
        if (mainCoinType.equals("0")) {
            w.utxos.clear();
            addUtxo(walletId, Chain.sha256Hex("deposit " + walletId + " " + newId()), 0,
                    new java.math.BigDecimal(amount).movePointRight(8).longValueExact());
        }
    }

    /** Chain state: an unspent output (satoshi) at the wallet's BTC address; adds to its balance. */
    public synchronized void addUtxo(long walletId, String txid, int index, long satoshi) {
        Model.Wallet w = wallet(walletId);
        Model.Utxo u = new Model.Utxo();
        u.txid = txid;
        u.index = index;
        u.amount = satoshi;
        w.utxos.add(u);
        long sum = 0;
        for (Model.Utxo x : w.utxos) {
            sum += x.amount;
        }
        w.balances.put("0/0", java.math.BigDecimal.valueOf(sum, 8).stripTrailingZeros());
    }

    /** Chain state: the nonce an ETH address's next transaction takes. */
    public synchronized void setEthNonce(String address, long nonce) {
        nonceBase.merge(address.toLowerCase(Locale.ROOT), nonce - transfers.nextNonce(address), Long::sum);
    }

    /** Chain state: TRON's block height now (it then grows by one every 3 s). */
    public synchronized void setTrxHeight(long height) {
        trxHeightOffset += height - Chain.trxHeight(trxHeightOffset);
    }

    /**
     * Chain state: a fee figure TRADE_FEE answers: ("60", "slow"|"standard"|"fast", gwei),
     * ("0", "satPerByte", satoshi per byte), ("195", "energyPrice"|"netPrice", sun per unit).
     */
    public synchronized void setFee(String mainCoinType, String name, String value) {
        fees.put(mainCoinType + "/" + name, new java.math.BigDecimal(value).toPlainString());
    }

    /** The wallet's address on a chain ("0", "60", "195"), derived from its public key. */
    public synchronized String address(long walletId, String mainCoinType) {
        return transfers.addressOf(wallet(walletId), mainCoinType).address;
    }

    /** Chain state: a transfer of a coin from an outside address to the wallet, settled now; returns its hash. */
    public synchronized String deposit(long walletId, String mainCoinType, String coinType, String fromAddress, String amount) {
        return transfers.deposit(wallet(walletId), Workspace.coinOf(mainCoinType, coinType), fromAddress, new java.math.BigDecimal(amount));
    }

    /** The signed transactions submitted from this wallet, oldest first. */
    public synchronized List<String> signedTransactions(long walletId) {
        List<String> list = new ArrayList<>();
        for (Model.Trade x : trades) {
            if (x.walletId == walletId) {
                list.add(x.signTxStr);
            }
        }
        return list;
    }

    /**
     * A multi-signer wallet of these team members as a keygen session would leave it (the
     * session's public key, each member's registered share digest; every member signs), for
     * tests of its later jobs. Returns the wallet id.
     */
    public synchronized long addMultiWallet(long teamId, String name, String publicKey, String shareMd5, String... memberEmails) {
        Model.Wallet w = new Model.Wallet();
        w.id = newId();
        w.name = name;
        w.mode = "M";
        w.publicKey = publicKey;
        for (String email : memberEmails) {
            long userId = userByEmail(email).id;
            w.createdBy = w.members.isEmpty() ? userId : w.createdBy;
            w.members.add(userId);
            long mpcId = newId();
            w.mpcIdByUser.put(userId, mpcId);
            w.shareMd5ByMpcId.put(mpcId, shareMd5.toLowerCase(Locale.ROOT));
        }
        w.signatures = w.members.size();
        w.coins.addAll(java.util.Arrays.asList(Workspace.COINS));
        team(teamId).wallets.put(w.id, w);
        return w.id;
    }

    /** The mnemonic-log backup this member of the keygen group gid sent (BACKUP_MNEMONIC); null if none. */
    public synchronized String mnemonicBackup(String gid, String email) {
        Mpc.Group g = mpc.groups.get(gid);
        return g == null ? null : g.backups.get(userByEmail(email).id);
    }

    /** The team's general records (signing tasks, key-share requests), oldest first, with shard and txId. */
    public synchronized List<String> generalRecords(long teamId) {
        List<String> list = new ArrayList<>();
        for (Signing.Rec r : signing.records) {
            if (r.team.id == teamId) {
                list.add(signing.view(r.id).toString());
            }
        }
        return list;
    }

    private Model.Wallet wallet(long walletId) {
        for (Model.Team t : teams.values()) {
            Model.Wallet w = t.wallets.get(walletId);
            if (w != null) {
                return w;
            }
        }
        throw new IllegalArgumentException("no wallet " + walletId);
    }

    /** Whether this account has the websocket of the team (or personal space) with this id open. */
    public synchronized boolean online(long teamId, String email) {
        Model.User u = userByEmail(email);
        return u != null && ws.online(teamId, u.id);
    }

    /** The id of this account's personal space (for walletId and the personal-space setters). */
    public synchronized long personalSpaceId(String email) {
        Model.User u = userByEmail(email);
        return u == null ? 0L : u.personalSpaceId;
    }

    /** The id of the wallet with this name in the team (or personal space) with this id, or 0. */
    public synchronized long walletId(long teamId, String walletName) {
        for (Model.Wallet w : team(teamId).wallets.values()) {
            if (w.name.equals(walletName)) {
                return w.id;
            }
        }
        return 0L;
    }

    private Model.Team team(long teamId) {
        Model.Team t = teams.get(teamId);
        if (t == null) {
            throw new IllegalArgumentException("no team " + teamId);
        }
        return t;
    }

    /** The id of the (non-personal) team with this name, or 0. */
    public synchronized long teamId(String teamName) {
        for (Model.Team t : teams.values()) {
            if (!t.personal && t.name.equals(teamName)) {
                return t.id;
            }
        }
        return 0L;
    }

    /** Fiat units per 1 USDT, as EXCHANGE_RATE answers them (currency: CNY, USD, HKD). */
    public synchronized void setFiatRate(String currency, double perUsdt) {
        fiatRates.put(currency, perUsdt);
    }

    /** A CONFIG entry. */
    public synchronized void setConfig(String key, String value) {
        config.put(key, value);
    }

    /** Publishes a newer app build ("v2.8.0"); VERSION_UPDATE then offers it. */
    public synchronized void publishRelease(String version, String description, boolean force) {
        releaseVersion = version;
        releaseDescription = description;
        releaseForce = force;
        files.put("release/brivovik-" + version.replace("v", "") + ".apk",
                new Model.StoredFile("application/vnd.android.package-archive", ("stand-in build " + version).getBytes(StandardCharsets.UTF_8)));
    }

    /** Chain state: a deposit from fromAddress to a project's address; the project's callback URL is told of it. */
    public synchronized void projectDeposit(String address, String mainCoinType, String coinType, String fromAddress, String amount) {
        projects.deposit(address, mainCoinType, coinType, fromAddress, amount);
    }

    /** The operator's switch that opens the Card tab for a team or personal space (off at first). */
    public synchronized void setCardMenu(long teamId, boolean on) {
        if (on) {
            cards.menuOn.add(team(teamId).id);
        } else {
            cards.menuOn.remove(teamId);
        }
    }

    /** A merchant charges an active card (USD); recorded as the card's transaction. */
    public synchronized void cardSpend(long cardId, String amount, String merchant) {
        cards.spend(cardId, amount, merchant);
    }

    /** The stored state of the card with this name in a team or personal space, or null. */
    public synchronized Map<String, String> card(long teamId, String cardName) {
        return cards.state(teamId, cardName);
    }

    @Override
    public synchronized void close() {
        ws.closeAll();
        List<MockWebServer> all = new ArrayList<>(teamServers.values());
        all.add(accountServer);
        all.add(personalServer);
        for (MockWebServer s : all) {
            try {
                s.shutdown();
            } catch (IOException ignored) {
                // already down
            }
        }
        teamServers.clear();
    }

    // ---- origins ----

    String personalOrigin() {
        return origin(personalServer);
    }

    synchronized String teamOrigin(long teamId) {
        MockWebServer s = teamServers.get(teamId);
        if (s == null) {
            s = new MockWebServer();
            try {
                listen(s, teamId);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            teamServers.put(teamId, s);
        }
        return origin(s);
    }

    /** Where a team's or space's calls go (personal spaces share the personal origin). */
    String spaceOrigin(Model.Team t) {
        return t.personal ? personalOrigin() : teamOrigin(t.id);
    }

    String wsUrl(Model.Team t) {
        return spaceOrigin(t).replaceFirst("^http", "ws") + "/ws";
    }

    String fileUrl(String name) {
        return baseUrl() + "/files/" + name;
    }

    private static String origin(MockWebServer s) {
        return "http://" + LOOPBACK + ":" + s.getPort();
    }

    private void listen(MockWebServer s, long scope) throws IOException {
        s.setDispatcher(new Router(scope));
        s.start(InetAddress.getByName(LOOPBACK), 0);
    }

    // ---- ids, users ----

    synchronized long newId() {
        return ++nextId;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    Model.User userByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (Model.User u : users.values()) {
            if (u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    static String mask(String email) {
        int at = email.indexOf('@');
        if (at <= 0) {
            return email;
        }
        String local = email.substring(0, at);
        String shown = local.length() <= 2 ? local.substring(0, 1) : local.substring(0, 2);
        return shown + "***" + email.substring(at);
    }

    // ---- routing ----

    /** A route any caller may use. */
    void open(String method, String path, Function<Call, MockResponse> h) {
        routes.put(method + " " + path, h);
        openRoutes.put(method + " " + path, true);
    }

    /** A route that needs a live session (A0301 otherwise). */
    void auth(String method, String path, Function<Call, MockResponse> h) {
        routes.put(method + " " + path, h);
    }

    private final class Router extends Dispatcher {
        private final long scope;

        Router(long scope) {
            this.scope = scope;
        }

        @Override
        public MockResponse dispatch(RecordedRequest r) {
            synchronized (BackendStandIn.this) {
                inFlight++;
            }
            try {
                Call c = new Call(BackendStandIn.this, r, scope);
                synchronized (BackendStandIn.this) {
                    HttpUrl url = r.getRequestUrl();
                    requestLines.add(c.method + " " + c.path + (url.encodedQuery() == null ? "" : "?" + url.query()));
                    return handle(c);
                }
            } catch (RuntimeException e) {
                return http(400, "A0400", "Malformed request: " + e.getMessage());
            } finally {
                synchronized (BackendStandIn.this) {
                    inFlight--;
                    answered++;
                }
            }
        }
    }

    private MockResponse handle(Call c) {
        if (c.method.equals("GET") && c.path.equals("/ws") && c.scope != 0) {
            return ws.upgrade(c);
        }
        if (c.method.equals("GET") && c.path.startsWith("/files/")) {
            Model.StoredFile f = files.get(c.path.substring("/files/".length()));
            if (f == null) {
                return http(404, "A0404", "No such file");
            }
            return new MockResponse().setHeader("Content-Type", f.contentType)
                    .setBody(new okio.Buffer().write(f.bytes));
        }
        String key = c.method + " " + c.path;
        Function<Call, MockResponse> h = routes.get(key);
        if (h == null) {
            // Paths with a trailing id (".../addressWhite/17"): try the parent path.
            int slash = c.path.lastIndexOf('/');
            if (slash > 0) {
                h = routes.get(c.method + " " + c.path.substring(0, slash) + "/{id}");
                if (h != null) {
                    c.pathId = c.path.substring(slash + 1);
                    key = c.method + " " + c.path.substring(0, slash) + "/{id}";
                }
            }
        }
        if (h == null) {
            return http(404, "A0404", "No such endpoint: " + c.method + " " + c.path);
        }
        if (!openRoutes.containsKey(key)) {
            String token = c.header(TOKEN_NAME);
            Model.Device d = token == null ? null : sessions.get(token);
            if (d == null) {
                return fail("A0301", "Your session has ended, please log in again");
            }
            c.device = d;
            c.user = users.get(d.userId);
            if (!Accounts.signedBySession(c)) {
                return fail("A0305", "The request's signature does not match this session's key");
            }
        }
        return h.apply(c);
    }

    // ---- replies ----

    static MockResponse ok(Object data) {
        return ok(data, "success");
    }

    /** Success with this msg (some screens read a non-empty msg on success as a warning). */
    static MockResponse ok(Object data, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "00000");
        o.addProperty("msg", msg);
        o.add("data", toJson(data));
        return json(200, o);
    }

    static MockResponse fail(String code, String msg) {
        return fail(code, msg, null);
    }

    static MockResponse fail(String code, String msg, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return json(200, o);
    }

    static MockResponse http(int status, String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return json(status, o);
    }

    private static MockResponse json(int status, JsonObject o) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json;charset=utf-8")
                .setBody(o.toString());
    }

    static JsonElement toJson(Object data) {
        if (data == null) {
            return com.google.gson.JsonNull.INSTANCE;
        }
        if (data instanceof JsonElement) {
            return (JsonElement) data;
        }
        if (data instanceof Boolean) {
            return new com.google.gson.JsonPrimitive((Boolean) data);
        }
        if (data instanceof Number) {
            return new com.google.gson.JsonPrimitive((Number) data);
        }
        return new com.google.gson.JsonPrimitive(String.valueOf(data));
    }

    // ---- step-up verification (A0304) ----

    /**
     * Returns null when the request carries codes that satisfy the pending challenge under this
     * key; otherwise the answer to send: a new A0304 challenge (no codes sent) or the refusal of a
     * wrong code. email: where email codes go (null = no email factor); googleSecret: the secret
     * Google codes are checked against (null = no Google factor); oper "AND" or "OR".
     */
    MockResponse stepUp(Call c, String key, String email, String googleSecret, String oper) {
        String emailCode = c.header("email");
        String googleCode = c.header("google");
        boolean sentCodes = (emailCode != null && !emailCode.isEmpty()) || (googleCode != null && !googleCode.isEmpty());
        Model.Challenge ch = challenges.get(key);
        long now = System.currentTimeMillis();
        if (sentCodes) {
            if (ch == null) {
                return fail("A0130", "The verification has expired, please start again");
            }
            boolean emailOk = ch.email != null && ch.emailCode != null && now < ch.emailCodeExpires
                    && ch.emailCode.equals(emailCode);
            boolean googleOk = ch.googleSecret != null && Totp.verify(ch.googleSecret, googleCode, now);
            boolean pass;
            if ("OR".equals(ch.oper)) {
                pass = emailOk || googleOk;
            } else {
                pass = (ch.email == null || emailOk) && (ch.googleSecret == null || googleOk);
            }
            if (pass) {
                challenges.remove(key);
                return null;
            }
            if (++ch.failures >= 5) {
                challenges.remove(key);
            }
            if (ch.email != null && emailCode != null && !emailOk) {
                return fail("A0132", "The email verification code is incorrect or has expired");
            }
            return fail("A0134", "The Google verification code is incorrect");
        }
        ch = new Model.Challenge();
        ch.key = key;
        ch.authId = randomHex(12);
        ch.uri = c.path;
        ch.oper = oper;
        ch.email = email;
        ch.googleSecret = googleSecret;
        challenges.put(key, ch);
        JsonObject data = new JsonObject();
        data.addProperty("authId", ch.authId);
        data.addProperty("uri", ch.uri);
        data.addProperty("oper", oper);
        JsonArray types = new JsonArray();
        if (email != null) {
            JsonObject t = new JsonObject();
            t.addProperty("type", "email");
            t.addProperty("account", mask(email));
            types.add(t);
        }
        if (googleSecret != null) {
            JsonObject t = new JsonObject();
            t.addProperty("type", "google");
            t.addProperty("account", "");
            types.add(t);
        }
        data.add("types", types);
        return fail("A0304", "Identity verification required", data);
    }

    /** The factors an account's sensitive actions ask for: email, and Google once bound. */
    MockResponse stepUpAccount(Call c, String key, Model.User u) {
        return stepUp(c, key, u.email, u.googleSecret, "AND");
    }

    /** SEND_EMAIL: mails a fresh 4-digit code for the challenge named by authId and uri. */
    MockResponse sendEmail(Call c) {
        String authId = c.param("authId");
        Model.Challenge ch = null;
        for (Model.Challenge x : challenges.values()) {
            if (x.authId.equals(authId)) {
                ch = x;
            }
        }
        if (ch == null || !ch.uri.equals(c.param("uri"))) {
            return fail("A0130", "The verification has expired, please start again");
        }
        if (ch.email == null) {
            return ok(false);
        }
        ch.emailCode = String.format("%04d", random.nextInt(10_000));
        ch.emailCodeExpires = System.currentTimeMillis() + CODE_TTL_MS;
        mails.add(new Model.Mail(ch.email, ch.emailCode, ch.uri, System.currentTimeMillis()));
        return ok(true);
    }

    // ---- seed: what a fresh backend holds before anyone registers ----

    private void seed() {
        Color[] colours = {new Color(0x2E7D32), new Color(0x1565C0), new Color(0xC62828),
                new Color(0xF9A825), new Color(0x6A1B9A), new Color(0x00838F)};
        for (int i = 0; i < colours.length; i++) {
            String name = "avatar/" + (i + 1) + ".png";
            files.put(name, new Model.StoredFile("image/png", png(colours[i])));
            presetAvatars.add(name);
        }
        files.put("device/MOBILE.png", new Model.StoredFile("image/png", png(new Color(0x37474F))));
        files.put("device/PC.png", new Model.StoredFile("image/png", png(new Color(0x546E7A))));
        files.put("docs/wallet_set_address_desc.html", new Model.StoredFile("text/html;charset=utf-8",
                ("<html><body><h3>Addresses</h3><p>Each coin of a wallet has a default receiving"
                        + " and a default sending address; set them from the coin's address list.</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8)));
        config.put("wallet_set_address_desc", "/files/docs/wallet_set_address_desc.html");
        config.put("person_team_card_create_validity_time", "30");
        config.put("card_transfer_in_min_amount", "10");
        for (String[] coin : Workspace.COINS) {
            files.put("coin/" + coin[4] + ".png", new Model.StoredFile("image/png", png(new Color(Integer.parseInt(coin[8], 16)))));
            usdtPrices.put(coin[0] + "/" + coin[1], coin[9]);
        }
        fees.put("60/slow", "15");
        fees.put("60/standard", "20");
        fees.put("60/fast", "30");
        fees.put("0/satPerByte", "10");
        fees.put("195/energyPrice", "100");
        fees.put("195/netPrice", "1000");
        fiatRates.put("CNY", 7.1);
        fiatRates.put("USD", 1.0);
        fiatRates.put("HKD", 7.8);
    }

    /** A 32x32 PNG of one colour (placeholder art). */
    static byte[] png(Color colour) {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                img.setRGB(x, y, colour.getRGB());
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- one request ----

    /** A request as the handlers see it: verb, path, parameters, body, session. */
    static final class Call {
        final BackendStandIn server;
        final RecordedRequest raw;
        final long scope;
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final byte[] body;
        JsonObject json;
        String pathId;
        Model.User user;
        Model.Device device;

        Call(BackendStandIn server, RecordedRequest r, long scope) {
            this.server = server;
            this.raw = r;
            this.scope = scope;
            this.method = r.getMethod();
            HttpUrl url = r.getRequestUrl();
            this.path = url.encodedPath().replaceAll("/{2,}", "/");
            for (String n : url.queryParameterNames()) {
                query.put(n, url.queryParameter(n));
            }
            this.body = r.getBody().readByteArray();
            String ct = r.getHeader("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded") && !text.isEmpty()) {
                for (String pair : text.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
            } else if (text.startsWith("{")) {
                json = JsonParser.parseString(text).getAsJsonObject();
            }
        }

        String header(String name) {
            return raw.getHeader(name);
        }

        /** A parameter from the query, the form body or the JSON body, in that order. */
        String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            if (form.containsKey(name)) {
                return form.get(name);
            }
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        String param(String name, String fallback) {
            String v = param(name);
            return v == null ? fallback : v;
        }

        String lower(String name) {
            String v = param(name);
            return v == null ? null : v.trim().toLowerCase(Locale.ROOT);
        }
    }
}
