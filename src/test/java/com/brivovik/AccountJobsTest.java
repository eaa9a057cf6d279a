package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import at.favre.lib.crypto.bcrypt.BCrypt;
import com.brivovik.activity.ConventionLoginActivityBrivovik;
import com.brivovik.activity.EditInfoActivityBrivovik;
import com.brivovik.activity.LanguageActivityBrivovik;
import com.brivovik.activity.OnlineDeviceActivityBrivovik;
import com.brivovik.activity.main.BrivovikMainActivityBrivovik;
import com.brivovik.customer.NumberKeyBoard;
import com.brivovik.dialog.WalletPwdSetDialog;
import com.brivovik.standin.BackendStandIn;
import com.brivovik.verify.DoubleVerifyActivityBrivovik;
import com.my.data.util.UserUtils;
import java.util.Locale;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Account jobs of the user center. Set-up: the account already uses another device (signed in
 * there over plain HTTP, Google bound, a team created); on this device the user logs in through
 * the screens (email, then email and Google codes) and lands on the team's home screen, whose
 * avatar opens the user center.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest {
    private final OkHttpClient otherDevice = new OkHttpClient();
    private Activity home;

    /** J4: home asks for a transaction password; it is set twice and its hash kept on the device. */
    @Test
    public void setTransactionPasswordWhenAsked() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            loggedIn(server, "tara@example.org");
            WalletPwdSetDialog dialog = null;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof WalletPwdSetDialog && d.isShowing()) dialog = (WalletPwdSetDialog) d;
            }
            assertNotNull("home asks for a transaction password", dialog);
            EditText pwd = dialog.findViewById(R.id.inputPwd);
            pwd.setText("Abcdefg1");
            pwd.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            EditText confirm = dialog.findViewById(R.id.inputPwdConfirm);
            confirm.setText("Abcdefg1");
            confirm.onEditorAction(EditorInfo.IME_ACTION_DONE);
            StandIn.waitForRequests(server);
            assertTrue("the server's hash of the password is kept",
                    BCrypt.verifyer().verify("Abcdefg1".toCharArray(), UserUtils.getWalletPwd()).verified);
        }
    }

    /** J5: edit profile, log out, confirm: the session ends and the log-in screen is left. */
    @Test
    public void logOutEndsSession() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String otherToken = loggedIn(server, "uma@example.org");
            Activity edit = editInfo(server, userCenter(server));
            StandIn.click(edit.findViewById(R.id.logout));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            StandIn.waitForRequests(server);
            assertEquals(ConventionLoginActivityBrivovik.class, StandIn.next(edit).getClass());
            JSONArray rows = call(server, "GET", "/account/user/device/page", otherToken).getJSONObject("data").getJSONArray("rows");
            String status = null;
            for (int i = 0; i < rows.length(); i++) {
                if (rows.getJSONObject(i).getString("deviceNumber").equals(UserUtils.getCurrentUser().getDeviceId())) {
                    status = rows.getJSONObject(i).getString("tokenStatus");
                }
            }
            assertEquals("this device's session is closed", "0", status);
        }
    }

    /** J40: edit profile, nickname, a new name confirmed on the keyboard. */
    @Test
    public void renameNickname() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            loggedIn(server, "vera@example.org");
            Activity center = userCenter(server);
            Activity edit = editInfo(server, center);
            StandIn.click(edit.findViewById(R.id.changeNickName));
            EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.walletName);
            name.setText("VeraLind");
            name.onEditorAction(EditorInfo.IME_ACTION_DONE);
            StandIn.waitForRequests(server);
            assertEquals("VeraLind", ((TextView) edit.findViewById(R.id.userNickName)).getText().toString());
            assertEquals("VeraLind", ((TextView) center.findViewById(R.id.user_name)).getText().toString());
            assertEquals("VeraLind", UserUtils.getCurrentUser().getNickName());
        }
    }

    /** J43: logged-in devices lists both; the other one is deleted and its session refused. */
    @Test
    public void kickOtherDevice() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String otherToken = loggedIn(server, "wim@example.org");
            Activity center = userCenter(server);
            StandIn.click(center.findViewById(R.id.loginedDevice));
            Activity devices = StandIn.next(center);
            assertEquals(OnlineDeviceActivityBrivovik.class, devices.getClass());
            StandIn.waitForRequests(server);
            RecyclerView list = devices.findViewById(R.id.online_devices);
            layOut(list);
            assertEquals(2, list.getChildCount());
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.currentDevice).getVisibility() != View.VISIBLE) {
                    StandIn.click(list.getChildAt(i).findViewById(R.id.manage));
                }
            }
            ViewGroup actions = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_list);
            assertEquals("details and delete", 2, actions.getChildCount());
            StandIn.click(actions.getChildAt(1));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            StandIn.waitForRequests(server);
            layOut(list);
            assertEquals("only this device is left", 1, list.getChildCount());
            assertEquals("the other device is signed out", "A0301", call(server, "GET", "/account/user/device/page", otherToken).getString("code"));
        }
    }

    /**
     * J44: language, traditional then simplified Chinese: home restarts in that locale and the
     * user center shows its texts in it. Every open screen
     * recreates itself on the change; in the paused looper Robolectric nests those recreations
     * (each one idles the looper) and trips over its own frame barrier, so this one runs with
     * the legacy looper.
     */
    @Test
    @LooperMode(LooperMode.Mode.LEGACY)
    public void switchLanguage() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            loggedIn(server, "xia@example.org");
            Activity center = userCenter(server);
            StandIn.click(center.findViewById(R.id.language));
            Activity language = StandIn.next(center);
            assertEquals(LanguageActivityBrivovik.class, language.getClass());
            StandIn.click(((ViewGroup) language.findViewById(R.id.root)).getChildAt(1));
            Activity home = StandIn.next(language);
            assertEquals(BrivovikMainActivityBrivovik.class, home.getClass());
            assertEquals("1", UserUtils.getCurrentLanguage());
            assertEquals(Locale.TRADITIONAL_CHINESE, home.getResources().getConfiguration().getLocales().get(0));
            this.home = home;
            center = userCenter(server);
            assertEquals("語言", ((TextView) ((ViewGroup) center.findViewById(R.id.language)).getChildAt(0)).getText().toString());
            StandIn.click(center.findViewById(R.id.language));
            language = StandIn.next(center);
            StandIn.click(((ViewGroup) language.findViewById(R.id.root)).getChildAt(0));
            this.home = StandIn.next(language);
            assertEquals("0", UserUtils.getCurrentLanguage());
            center = userCenter(server);
            assertEquals("语言", ((TextView) ((ViewGroup) center.findViewById(R.id.language)).getChildAt(0)).getText().toString());
        }
    }

    /** The other device's session token; this device is on the team's home screen. */
    private String loggedIn(BackendStandIn server, String email) throws Exception {
        long userId = server.addAccount(email, "Tess");
        String path = "/account/user/token?clientType=MOBILE&email=" + email;
        JSONObject ask = call(server, "GET", path, null).getJSONObject("data");
        call(server, "GET", "/account/captcha/email?authId=" + ask.getString("authId") + "&uri=" + ask.getString("uri"), null);
        Request login = new Request.Builder().url(server.baseUrl() + path).header("email", server.lastEmailCode(email)).build();
        String token;
        try (Response r = otherDevice.newCall(login).execute()) {
            token = new JSONObject(r.body().string()).getJSONObject("data").getString("tokenValue");
        }
        String secret = call(server, "GET", "/account/user/getSecret?host=" + userId, token).getJSONObject("data").getString("secret");
        call(server, "GET", "/account/user/google/verify?code=" + server.totp(email) + "&secret=" + secret, token);
        call(server, "POST", "/account/team?teamName=Tess%20Crew", token);

        Activity splash = StandIn.launch();
        StandIn.settle(server, java.time.Duration.ofSeconds(1));
        Activity enter = StandIn.next(splash);
        StandIn.click(enter.findViewById(R.id.loginIn));
        Activity loginScreen = StandIn.next(enter);
        ((EditText) loginScreen.findViewById(R.id.login_email)).setText(email);
        StandIn.click(loginScreen.findViewById(R.id.btn_continu));
        StandIn.waitForRequests(server);
        Activity verify = StandIn.next(loginScreen);
        assertEquals(DoubleVerifyActivityBrivovik.class, verify.getClass());
        StandIn.waitForRequests(server);
        NumberKeyBoard pad = verify.findViewById(R.id.numPad);
        pad.setInput(server.lastEmailCode(email));
        pad.setInput(server.totp(email));
        StandIn.waitForRequests(server);
        home = StandIn.next(loginScreen);
        assertEquals(BrivovikMainActivityBrivovik.class, home.getClass());
        StandIn.waitForRequests(server);
        return token;
    }

    private Activity userCenter(BackendStandIn server) throws Exception {
        StandIn.click(home.findViewById(R.id.iv_user));
        Activity center = StandIn.next(home);
        StandIn.waitForRequests(server);
        return center;
    }

    private static Activity editInfo(BackendStandIn server, Activity center) throws Exception {
        StandIn.click(center.findViewById(R.id.ucAvater));
        Activity edit = StandIn.next(center);
        assertEquals(EditInfoActivityBrivovik.class, edit.getClass());
        StandIn.waitForRequests(server);
        return edit;
    }

    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
    }

    private JSONObject call(BackendStandIn server, String method, String path, String token) throws Exception {
        Request.Builder b = new Request.Builder().url(server.baseUrl() + path)
                .method(method, method.equals("GET") ? null : RequestBody.create(new byte[0]));
        if (token != null) b.header(BackendStandIn.TOKEN_NAME, token);
        try (Response r = otherDevice.newCall(b.build()).execute()) {
            return new JSONObject(r.body().string());
        }
    }
}
