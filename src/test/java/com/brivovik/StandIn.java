package com.brivovik;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import at.favre.lib.crypto.bcrypt.BCrypt;
import com.brivovik.customer.NumberKeyBoard;
import com.brivovik.utils.CommonUtils;
import com.galvolia.MpchdLib;
import com.my.data.bean.WalletDBBean;
import com.my.data.db.WalletDBUtils;
import com.my.data.util.UserUtils;
import com.uduncloud.crypto.ChainLib;
import com.brivovik.standin.BackendStandIn;
import com.my.data.BaseHost;
import com.zhouyou.http.EasyHttp;
import java.io.File;
import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONObject;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test harness around the backend stand-in (stubs/server): starts it on 127.0.0.1 and points the
 * app at it, so no host the code names is ever called. MyApplication.onCreate has already run
 * (Robolectric creates the application before a test) and set BaseHost.BASE_URL through
 * initBaseUrl(BuildConfig.ENVIRONMENT) and EasyHttp's base URL from it; no request has gone out
 * yet. Both are replaced here before any activity starts. Team and personal-space origins need no
 * setting: the app takes them from the stand-in's answers (login teamUrl and personal.url, team
 * info teamUrl/wsUrl, team list hostPrefix, join answer).
 */
public final class StandIn {
    private StandIn() {
    }

    public static BackendStandIn start() throws IOException {
        BackendStandIn server = BackendStandIn.start();
        // A fresh app holds no socket: drop the one a test before left (its server is gone).
        com.brivovik.socket.BrivovikWsManager.getInstance().stopConnect();
        // No trailing slash: EasyHttpUtils compares request URLs with BASE_URL + LOGIN/REGISTER.
        BaseHost.BASE_URL = server.baseUrl();
        EasyHttp.getInstance().setBaseUrl(server.baseUrl());
        return server;
    }

    /**
     * Runs the main looper until the app's requests have been answered and their callbacks have
     * run: no new request for 300 ms, none being answered, nothing due on the main looper.
     */
    public static void waitForRequests(BackendStandIn server) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 30_000;
        long seen = -1;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline) {
            main.idle();
            long now = System.currentTimeMillis();
            long n = server.requestCount();
            if (n != seen || server.busy() || !main.isIdle()) {
                seen = n;
                quietSince = now;
            } else if (now - quietSince >= 300) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the app's requests did not settle");
    }

    /** Lets time pass on the main looper (timers, the splash delay), then waits for requests. */
    public static void settle(BackendStandIn server, Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        waitForRequests(server);
    }

    /** The launcher activity of the manifest, created, started, resumed and laid out. */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", intent);
        return Robolectric.buildActivity(activityClass(intent), intent).setup().visible().get();
    }

    /** The activity the given one started last, created, started, resumed and laid out. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no activity was started from " + from.getClass().getSimpleName(), intent);
        return Robolectric.buildActivity(activityClass(intent), intent).setup().visible().get();
    }

    /** The controller Robolectric built a screen with, to move the screen through its lifecycle as a device does. */
    public static ActivityController<?> controller(Activity screen) {
        return ReflectionHelpers.getField(shadowOf(screen), "controller");
    }

    /** Settles the app and the stand-in until done holds (30 s at most). */
    public static void until(BackendStandIn server, java.util.function.BooleanSupplier done, String what) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue(what + ": " + server.requests(), System.currentTimeMillis() < deadline);
            settle(server, Duration.ofMillis(300));
        }
    }

    /** A user's tap: clickWithDebounce ignores taps within 1 s of the clock's start or the last tap. */
    public static void click(View v) {
        assertNotNull("the view to tap exists", v);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue("the view took the tap", v.performClick());
    }

    /** Taps an amount on a NumberKeyBoard's keys: 1 to 9 at 0 to 8, the decimal key at 9, 0 at 10. */
    public static void type(View keyboard, String amount) {
        GridView keys = (GridView) ((ViewGroup) keyboard).getChildAt(0);
        for (char c : amount.toCharArray()) {
            int i = c == '.' ? 9 : c == '0' ? 10 : c - '1';
            keys.performItemClick(keys.getChildAt(i), i, i);
        }
    }

    /** The child of a ViewPager that holds the view with this id (pages reuse ids). */
    public static View pageHolding(ViewGroup pager, int id) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.findViewById(id) != null) {
                return page;
            }
        }
        throw new AssertionError("no page holds the view");
    }

    /**
     * A returning user whose Google authenticator is bound logs in through the screens: splash,
     * entry, "log in" (after another account on this phone: its log-in screen, "switch account",
     * a new account), the email, then the mailed code and the Google code on the two-step
     * screen. Returns the screen the login opened (the no-team landing screen or Main).
     */
    public static Activity logIn(BackendStandIn server, String email) throws ClassNotFoundException {
        Activity splash = launch();
        settle(server, Duration.ofSeconds(1));
        Activity enter = next(splash);
        waitForRequests(server);
        if (enter instanceof com.brivovik.activity.ConventionLoginActivityBrivovik) {
            click(enter.findViewById(R.id.changeAccount));
            click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.llNewAcount));
        } else {
            click(enter.findViewById(R.id.loginIn));
        }
        Activity login = next(enter);
        ((EditText) login.findViewById(R.id.login_email)).setText(email);
        click(login.findViewById(R.id.btn_continu));
        untilStarted(server);
        Activity codes = next(login);
        waitForRequests(server);
        NumberKeyBoard pad = codes.findViewById(R.id.numPad);
        pad.setInput(server.lastEmailCode(email));
        pad.setInput(server.totp(email));
        untilStarted(server);
        return next(login);
    }

    /** Answers the app's requests until it has started a screen (on a busy machine a request may follow a quiet gap). */
    private static void untilStarted(BackendStandIn server) {
        long deadline = System.currentTimeMillis() + 30_000;
        do {
            waitForRequests(server);
        } while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static final OkHttpClient HTTP = new OkHttpClient();

    /** A returning account with Google bound, signed in over HTTP; returns its session token. */
    public static String session(BackendStandIn server, String email) throws Exception {
        long userId = server.addAccount(email, email.substring(0, email.indexOf('@')));
        String login = server.baseUrl() + "/account/user/token?email=" + email + "&clientType=MOBILE";
        JSONObject challenge = call(null, login, null, null).getJSONObject("data");
        call(null, server.baseUrl() + "/account/captcha/email?authId=" + challenge.getString("authId") + "&uri=" + challenge.getString("uri"), null, null);
        String token = call(null, login, null, server.lastEmailCode(email)).getJSONObject("data").getString("tokenValue");
        call(token, server.baseUrl() + "/account/user/getSecret?host=" + userId, null, null);
        call(token, server.baseUrl() + "/account/user/google/verify?secret=" + server.googleSecret(email) + "&code=" + server.totp(email), null, null);
        return token;
    }

    /** Creates a team (which becomes the user's current one) and returns its origin. */
    public static String createTeam(BackendStandIn server, String token, String name) throws Exception {
        JSONObject body = new JSONObject().put("teamName", name).put("profilePhoto", "");
        return call(token, server.baseUrl() + "/account/team", body, null).getJSONObject("data").getString("teamUrl");
    }

    /** The team's default role, which invitations use. */
    public static long defaultRole(String token, String teamUrl) throws Exception {
        JSONArray roles = call(token, teamUrl + "/account/team/roles", null, null).getJSONArray("data");
        for (int i = 0; i < roles.length(); i++) {
            if (roles.getJSONObject(i).optInt("isDefault") == 1) return roles.getJSONObject(i).getLong("id");
        }
        throw new AssertionError("no default role: " + roles);
    }

    /** One request to the stand-in as another client would send it; the answer must be a success or a step-up. */
    public static JSONObject call(String token, String url, JSONObject body, String emailCode) throws Exception {
        Request.Builder request = new Request.Builder().url(url);
        if (body != null) request.post(RequestBody.create(body.toString(), MediaType.get("application/json")));
        if (token != null) request.header(BackendStandIn.TOKEN_NAME, token);
        if (emailCode != null) request.header("email", emailCode);
        try (Response response = HTTP.newCall(request.build()).execute()) {
            JSONObject json = new JSONObject(response.body().string());
            assertTrue(url + ": " + json, "00000".equals(json.getString("code")) || "A0304".equals(json.getString("code")));
            return json;
        }
    }

    /** One request through the app's own HTTP client (its interceptor signs it and keeps the session). */
    public static JSONObject viaApp(String url, JSONObject body, String emailCode) throws Exception {
        Request.Builder request = new Request.Builder().url(url);
        if (body != null) request.post(RequestBody.create(body.toString(), MediaType.get("application/json")));
        if (emailCode != null) request.header("email", emailCode);
        try (Response response = EasyHttp.getOkHttpClient().newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** A PUT to the stand-in as another client would send it (JSON body); the answer must be a success. */
    public static JSONObject put(String token, String url, JSONObject body) throws Exception {
        Request request = new Request.Builder().url(url).header(BackendStandIn.TOKEN_NAME, token)
                .put(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response response = HTTP.newCall(request).execute()) {
            JSONObject json = new JSONObject(response.body().string());
            assertTrue(url + ": " + json, "00000".equals(json.getString("code")));
            return json;
        }
    }

    /**
     * A single-signer wallet the user made earlier in the team (over HTTP as their app does: the
     * wallet from a recovery phrase, the MPC keygen, the share's md5 reported). Returns the key
     * share the app keeps; store it on the device with keepShare once logged in.
     */
    public static WalletDBBean singleSignWallet(String token, String teamUrl, String name) throws Exception {
        ChainLib chain = ChainLib.getInstance();
        String mnemonic = new JSONObject(chain.createMnemonic("en", 15)).getString("payload");
        JSONObject parsed = new JSONObject(new JSONObject(chain.parseMnemonic(mnemonic)).getString("payload"));
        String xpub = parsed.getString("xpub");
        long walletId = call(token, teamUrl + "/wallet/twallet", new JSONObject().put("walletName", name).put("type", "C").put("publicKey", xpub), null).getLong("data");
        String code = call(token, teamUrl + "/wallet/mpc/keygen/code", null, null).getString("data");
        long mpcId = call(token, teamUrl + "/wallet/mpc/keygen?walletId=" + walletId + "&code=" + code + "&config=1/2&publicKey=" + xpub, null, null).getLong("data");
        String relay = call(token, teamUrl + "/wallet/mpc/url", null, null).getString("data");
        String key = new JSONObject(MpchdLib.getInstance().mkeygen(relay, "1/2", code, mnemonic, "")).getJSONObject("payload").getString("key");
        call(token, teamUrl + "/wallet/mpc/keygen/post?id=" + mpcId + "&md5=" + CommonUtils.INSTANCE.getMD5(key), null, null);
        return new WalletDBBean(null, null, 0, walletId, name, xpub, parsed.getString("hash"), String.valueOf(mpcId), key, mnemonic);
    }

    /** The logged-in user's device keeps the wallet's key share and a transaction password. */
    public static void keepShare(WalletDBBean share, String transactionPassword) {
        long userId = UserUtils.getCurrentUser().getUserId();
        share.setUserId(userId);
        share.setUniqueId(userId + "" + share.getWalletId());
        WalletDBUtils.insertWallet(share);
        UserUtils.saveWalletPwd(BCrypt.withDefaults().hashToString(4, transactionPassword.toCharArray()));
    }

    /** Another user with a session joins the team on the owner's invitation (default role); returns the member's token. */
    public static String member(BackendStandIn server, String ownerToken, String teamUrl, String email) throws Exception {
        JSONObject invite = new JSONObject().put("email", email).put("roleId", defaultRole(ownerToken, teamUrl));
        call(ownerToken, teamUrl + "/account/user/invitation", new JSONObject().put("list", new JSONArray().put(invite)), null);
        String token = session(server, email);
        String teamName = call(ownerToken, teamUrl + "/account/team", null, null).getJSONObject("data").getString("teamName");
        call(token, server.baseUrl() + "/account/team/join", new JSONObject().put("teamId", server.teamId(teamName)), null);
        return token;
    }

    /** A single-signer wallet created over HTTP (as the web console would) in a team or the personal space from a fresh phrase's xpub; returns its id. */
    public static long wallet(String token, String spaceUrl, String name, boolean personal) throws Exception {
        String mnemonic = new JSONObject(com.uduncloud.crypto.ChainLib.getInstance().createMnemonic("en", 15)).getString("payload");
        String xpub = new JSONObject(new JSONObject(com.uduncloud.crypto.ChainLib.getInstance().parseMnemonic(mnemonic)).getString("payload")).getString("xpub");
        String path = personal ? "/wallet/twallet/personal" : "/wallet/twallet";
        return call(token, spaceUrl + path, new JSONObject().put("walletName", name).put("publicKey", xpub), null).getLong("data");
    }

    /** Answers the step-up (A0304) screen the given one opened with the mailed code and the Google code. */
    public static void stepUp(BackendStandIn server, Activity from, String email) throws ClassNotFoundException {
        enterCodes(server, from, email, email);
    }

    /**
     * The step-up screen `from` opened: the newest code mailed to emailTo, then the Google code of
     * googleOf's account, typed on its keypad (null: that factor is not asked).
     */
    public static Activity enterCodes(BackendStandIn server, Activity from, String emailTo, String googleOf) throws ClassNotFoundException {
        Activity verify = next(from);
        waitForRequests(server);
        NumberKeyBoard pad = verify.findViewById(R.id.numPad);
        if (emailTo != null) pad.setInput(server.lastEmailCode(emailTo));
        if (googleOf != null) pad.setInput(server.totp(googleOf));
        waitForRequests(server);
        return verify;
    }

    /** One request with any verb (and step-up codes) as another client sends it; the answer as it is. */
    public static JSONObject send(String method, String token, String url, String emailCode, String googleCode) throws Exception {
        return call(method, token, url, null, emailCode, googleCode);
    }

    /** A request that asks for step-up codes, sent again with the mailed code and the Google code. */
    public static JSONObject sendVerified(BackendStandIn server, String method, String token, String url, JSONObject body, String email) throws Exception {
        JSONObject ask = call(method, token, url, body, null, null).getJSONObject("data");
        send("GET", token, server.baseUrl() + "/account/captcha/email?authId=" + ask.getString("authId") + "&uri=" + ask.getString("uri"), null, null);
        return call(method, token, url, body, server.lastEmailCode(email), server.totp(email));
    }

    /**
     * A picture on the device: the media store answers every image query with this one PNG (a
     * 48x48 solid square), which the image picker stand-in then hands back as picked.
     */
    public static File pictureOnDevice() throws IOException {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) img.setRGB(x, y, 0x1565C0);
        }
        javax.imageio.ImageIO.write(img, "png", png);
        ContentProvider media = new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
                MatrixCursor c = new MatrixCursor(projection);
                c.addRow(new Object[]{png.getPath()});
                return c;
            }
            @Override public String getType(Uri uri) { return "image/png"; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        };
        ShadowContentResolver.registerProviderInternal("media", media);
        return png;
    }

    /** The picker `from` started for a result: its answer delivered back to `from`. */
    public static void pickFrom(Activity from) throws ClassNotFoundException {
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(activityClass(request), request).setup().get();
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Opens <origin>/ws?x-access-token=<token> as another member's app would; every JSON frame received goes into frames. */
    public static okhttp3.WebSocket socket(String origin, String token, java.util.concurrent.BlockingQueue<org.json.JSONObject> frames) {
        Request request = new Request.Builder().url(origin + "/ws?" + BackendStandIn.TOKEN_NAME + "=" + token).build();
        return HTTP.newWebSocket(request, new okhttp3.WebSocketListener() {
            @Override
            public void onMessage(okhttp3.WebSocket webSocket, String text) {
                try {
                    frames.add(new JSONObject(text));
                } catch (org.json.JSONException notJson) {
                    // pings and other text
                }
            }
        });
    }

    /**
     * As a new app process: no websocket yet, and a fresh app-wide event bus (its main-thread
     * poster may be left waiting on a looper an earlier test reset; screens of earlier tests stay
     * subscribed to the old one) with the verification manager, its one process-wide subscriber,
     * created anew on it.
     */
    public static void freshProcess() throws Exception {
        java.lang.reflect.Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        com.brivovik.utils.IdentifyVerifyManager.instance = null;
        com.brivovik.socket.BrivovikWsManager.getInstance().stopConnect();
    }
    /** Another signed-in device of an account whose Google authenticator is bound (both codes); returns its session token. */
    public static String device(BackendStandIn server, String email) throws Exception {
        String login = server.baseUrl() + "/account/user/token?email=" + email + "&clientType=MOBILE";
        JSONObject challenge = call(null, login, null, null).getJSONObject("data");
        call(null, server.baseUrl() + "/account/captcha/email?authId=" + challenge.getString("authId") + "&uri=" + challenge.getString("uri"), null, null);
        return call("GET", null, login, null, server.lastEmailCode(email), server.totp(email)).getJSONObject("data").getString("tokenValue");
    }

    /** One request with this verb (and step-up codes when not null), as another client would send it; the answer as it came. */
    public static JSONObject call(String method, String token, String url, JSONObject body, String emailCode, String googleCode) throws Exception {
        Request.Builder request = new Request.Builder().url(url)
                .method(method, body == null ? (method.equals("GET") ? null : RequestBody.create(new byte[0])) : RequestBody.create(body.toString(), MediaType.get("application/json")));
        if (token != null) request.header(BackendStandIn.TOKEN_NAME, token);
        if (emailCode != null) request.header("email", emailCode);
        if (googleCode != null) request.header("google", googleCode);
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }
    /** Types the wallet password on the open password dialog's keyboard and confirms it. */
    public static void walletPassword(BackendStandIn server, String password) throws Exception {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.inputmethodservice.KeyboardView keys = dialog.findViewById(R.id.keyboard_view);
        java.lang.reflect.Method getListener = android.inputmethodservice.KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        getListener.setAccessible(true);
        android.inputmethodservice.KeyboardView.OnKeyboardActionListener listener = (android.inputmethodservice.KeyboardView.OnKeyboardActionListener) getListener.invoke(keys);
        for (char c : password.toCharArray()) listener.onKey(c, new int[]{c});
        listener.onKey(android.inputmethodservice.Keyboard.KEYCODE_DONE, new int[]{android.inputmethodservice.Keyboard.KEYCODE_DONE});
        waitForRequests(server);
    }
}
