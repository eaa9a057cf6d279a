/*
 * Runs the user-center account jobs under Robolectric against a BackendStandIn server that each
 * test opens in try-with-resources. loggedIn first prepares the account as another device through
 * plain OkHttp requests: it signs in, binds Google, creates a team and may set a transaction
 * password. It then logs in through the app's own screens and stores the home activity.
 * userCenter, security and editInfo walk from that home to the screen under test. call and
 * photoOnServer read the result back from the server with the other device's token, so the checks
 * cover both the screen and the stored state. JUnit makes a fresh instance for each test, so home
 * and transPwd start over each time.
 */
package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatDelegate;
import com.brivovik.activity.AboutUSActivityBrivovik;
import com.brivovik.activity.ChangeEmailActivityBrivovik;
import com.brivovik.activity.GoogleSecretActivityBrivovik;
import com.brivovik.activity.ProtocolActivityBrivovik;
import com.brivovik.activity.SelectdAvaterActivityBrivovik;
import com.brivovik.activity.WebViewActivity;
import com.brivovik.dialog.AppUpdateDialog;
import com.brivovik.dialog.WalletPwdResetDialog;
import com.brivovik.standin.Totp;
import java.io.File;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.assertNotEquals;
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
    /**
     * This client is separate from the app's own networking. Requests sent with it, with or
     * without a token, act as the other device.
     */
    private final OkHttpClient otherDevice = new OkHttpClient();
    /**
     * Set by loggedIn and replaced in switchLanguage after each restart. userCenter always starts
     * from it, so it has to point at the current home screen.
     */
    private Activity home;
    /** A transaction password the account set earlier (null: none yet). */
    private String transPwd;

    /** Home asks for a transaction password; it is set twice and its hash kept on the device. */
    @Test
    public void setTransactionPasswordWhenAsked() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            loggedIn(server, "tara@example.org");
            WalletPwdSetDialog dialog = null;
            // The loop keeps the last matching dialog that is still showing. The isShowing check
            // skips dialogs that were shown and then dismissed.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof WalletPwdSetDialog && d.isShowing()) dialog = (WalletPwdSetDialog) d;
            }
            assertNotNull("home asks for a transaction password", dialog);
            EditText pwd = dialog.findViewById(R.id.inputPwd);
            pwd.setText("Abcdefg1");
            // The next key moves on from the first field, and the done key on the confirm field
            // submits. The form is driven through these editor actions.
            pwd.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            EditText confirm = dialog.findViewById(R.id.inputPwdConfirm);
            confirm.setText("Abcdefg1");
            confirm.onEditorAction(EditorInfo.IME_ACTION_DONE);
            // The request has to finish before the stored hash is read. Without the wait the
            // assertion could run too early.
            StandIn.waitForRequests(server);
            // The device keeps a BCrypt hash rather than the text, so the typed password is
            // verified against the hash instead of compared.
            assertTrue("the server's hash of the password is kept",
                    BCrypt.verifyer().verify("Abcdefg1".toCharArray(), UserUtils.getWalletPwd()).verified);
        }
    }

    /** Edit profile, log out, confirm: the session ends and the log-in screen is left. */
    @Test
    public void logOutEndsSession() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            // The other device's token is kept so the device list can be queried after this device
            // logs out.
            String otherToken = loggedIn(server, "uma@example.org");
            Activity edit = editInfo(server, userCenter(server));
            StandIn.click(edit.findViewById(R.id.logout));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            StandIn.waitForRequests(server);
            // The screen started from the edit screen after logout has to be the log-in screen.
            assertEquals(ConventionLoginActivityBrivovik.class, StandIn.next(edit).getClass());
            JSONArray rows = call(server, "GET", "/account/user/device/page", otherToken).getJSONObject("data").getJSONArray("rows");
            String status = null;
            for (int i = 0; i < rows.length(); i++) {
                // This picks the row whose deviceNumber is this device's id. If no row matches,
                // status stays null and the assertion below fails on null.
                if (rows.getJSONObject(i).getString("deviceNumber").equals(UserUtils.getCurrentUser().getDeviceId())) {
                    status = rows.getJSONObject(i).getString("tokenStatus");
                }
            }
            assertEquals("this device's session is closed", "0", status);
        }
    }

    /** Edit profile, nickname, a new name confirmed on the keyboard. */
    @Test
    public void renameNickname() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            loggedIn(server, "vera@example.org");
            Activity center = userCenter(server);
            Activity edit = editInfo(server, center);
            // The new name is checked in three places: the edit screen, the user center still open
            // behind it, and the stored user.
            StandIn.click(edit.findViewById(R.id.changeNickName));
            EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.walletName);
            name.setText("VeraLind");
            name.onEditorAction(EditorInfo.IME_ACTION_DONE);
            StandIn.waitForRequests(server);
            assertEquals("VeraLind", ((TextView) edit.findViewById(R.id.userNickName)).getText().toString());
            // center stays in the back stack, so this shows it was refreshed as well.
            assertEquals("VeraLind", ((TextView) center.findViewById(R.id.user_name)).getText().toString());
            assertEquals("VeraLind", UserUtils.getCurrentUser().getNickName());
        }
    }

    /** Logged-in devices lists both; the other one is deleted and its session refused. */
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
            // A RecyclerView creates its row views only during layout. Without this pass
            // getChildCount would stay 0.
            layOut(list);
            // The list holds this device and the other device.
            assertEquals(2, list.getChildCount());
            for (int i = 0; i < list.getChildCount(); i++) {
                // The row without the visible current-device marker is the other device, and only
                // its manage button is pressed.
                if (list.getChildAt(i).findViewById(R.id.currentDevice).getVisibility() != View.VISIBLE) {
                    StandIn.click(list.getChildAt(i).findViewById(R.id.manage));
                }
            }
            // The action menu is a popup window, so it is read from the application's shadow, not
            // from a dialog.
            ViewGroup actions = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_list);
            assertEquals("details and delete", 2, actions.getChildCount());
            // Child 1 is the second action, which the assertion above names as delete.
            StandIn.click(actions.getChildAt(1));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            StandIn.waitForRequests(server);
            layOut(list);
            assertEquals("only this device is left", 1, list.getChildCount());
            // The other device's token is tried again after the delete.
            assertEquals("the other device is signed out", "A0301", call(server, "GET", "/account/user/device/page", otherToken).getString("code"));
        }
    }

    /**
     * Language, traditional then simplified Chinese: home restarts in that locale and the
     * user center shows its texts in it. Every open screen
     * recreates itself on the change; in the paused looper Robolectric nests those recreations
     * (each one idles the looper) and trips over its own frame barrier, so this one runs with
     * the legacy looper.
     */
    @Test
    @LooperMode(LooperMode.Mode.LEGACY)
    public void switchLanguage() throws Exception {
        // The static flag has to be switched before the app starts posting to the legacy looper.
        // Otherwise early answers could already meet the tail handling.
        queueWithoutTail();
        try (BackendStandIn server = StandIn.start()) {
            loggedIn(server, "xia@example.org");
            Activity center = userCenter(server);
            StandIn.click(center.findViewById(R.id.language));
            Activity language = StandIn.next(center);
            assertEquals(LanguageActivityBrivovik.class, language.getClass());
            // Child 1 is the traditional-Chinese row, as the locale assertion below confirms.
            // Child 0 further down is simplified Chinese.
            StandIn.click(((ViewGroup) language.findViewById(R.id.root)).getChildAt(1));
            StandIn.waitForRequests(server);
            Activity home = StandIn.next(language);
            assertEquals(BrivovikMainActivityBrivovik.class, home.getClass());
            assertEquals("1", UserUtils.getCurrentLanguage());
            assertEquals(Locale.TRADITIONAL_CHINESE, home.getResources().getConfiguration().getLocales().get(0));
            // Changing the language restarts home, so the field is pointed at the new activity
            // before userCenter clicks on it.
            this.home = home;
            center = userCenter(server);
            // The first child of the language row is its label. Its text shows which locale the
            // screen was inflated in.
            assertEquals("語言", ((TextView) ((ViewGroup) center.findViewById(R.id.language)).getChildAt(0)).getText().toString());
            StandIn.click(center.findViewById(R.id.language));
            language = StandIn.next(center);
            StandIn.click(((ViewGroup) language.findViewById(R.id.root)).getChildAt(0));
            StandIn.waitForRequests(server);
            // The second switch restarts home again, so the field has to move on once more.
            this.home = StandIn.next(language);
            assertEquals("0", UserUtils.getCurrentLanguage());
            center = userCenter(server);
            assertEquals("语言", ((TextView) ((ViewGroup) center.findViewById(R.id.language)).getChildAt(0)).getText().toString());
        }
    }

    /**
     * Edit profile, avatar: the second preset, saved; then a picked picture, uploaded and
     * saved: the account's photo is each in turn.
     */
    @Test
    public void chooseAvatarPresetThenPicture() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String otherToken = loggedIn(server, "ada@example.org");
            Activity edit = editInfo(server, userCenter(server));
            StandIn.click(edit.findViewById(R.id.changeAvatr));
            Activity avatars = StandIn.next(edit);
            assertEquals(SelectdAvaterActivityBrivovik.class, avatars.getClass());
            StandIn.waitForRequests(server);
            RecyclerView list = avatars.findViewById(R.id.all_avatars);
            layOut(list);
            // The list holds six preset avatars.
            assertEquals(6, list.getChildCount());
            // Clicking the row at index 1, the second preset, has to save the URL ending in
            // /files/avatar/2.png.
            StandIn.click(list.getChildAt(1).findViewById(R.id.defaultAvaterBg));
            StandIn.click(avatars.findViewById(R.id.save));
            StandIn.waitForRequests(server);
            String preset = server.baseUrl() + "/files/avatar/2.png";
            assertEquals(preset, UserUtils.getCurrentUser().getProfilePhoto());
            // The saved URL is read back through the other device's session, so the server holds
            // the same photo.
            assertEquals(preset, photoOnServer(otherToken));

            // A picture is placed on the device before the album is opened.
            StandIn.pictureOnDevice();
            StandIn.click(avatars.findViewById(R.id.customize));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.pickAlbum));
            StandIn.pickFrom(avatars);
            StandIn.click(avatars.findViewById(R.id.save));
            StandIn.waitForRequests(server);
            String uploaded = UserUtils.getCurrentUser().getProfilePhoto();
            // The server names the uploaded file itself, so only its URL prefix is checked, and
            // then that the server stores the same URL.
            assertTrue(uploaded, uploaded.startsWith(server.baseUrl() + "/files/upload/"));
            assertEquals(uploaded, photoOnServer(otherToken));
        }
    }

    /**
     * Asks the team's own URL for its member list and takes the profilePhoto of the first row.
     * That works because the team was created for this one account in loggedIn.
     */
    private static String photoOnServer(String token) throws Exception {
        // null is passed for the last two arguments of StandIn.call.
        return StandIn.call(token, UserUtils.getCurrentTeam().getTeamUrl() + "/account/team/users?pageSize=10", null, null)
                .getJSONObject("data").getJSONArray("rows").getJSONObject(0).getString("profilePhoto");
    }

    /**
     * Security, change email: codes to the old address and Google, a malformed address
     * refused, then the new one and the code mailed to it: the masked new address is shown.
     */
    @Test
    public void changeLoginEmail() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            loggedIn(server, "bea@example.org");
            // security opens the row with this id and returns the screen that row starts.
            Activity change = security(server, R.id.change_email);
            assertEquals(ChangeEmailActivityBrivovik.class, change.getClass());
            StandIn.click(change.findViewById(R.id.modify));
            StandIn.waitForRequests(server);
            StandIn.enterCodes(server, change, "bea@example.org", "bea@example.org");
            EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.newEmail);
            // An address without "@" is refused on the device with the str_check_email toast,
            // which is formatted with the text as typed.
            field.setText("bea.example.org");
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
            assertEquals(change.getString(R.string.str_check_email, "bea.example.org"), ShadowToast.getTextOfLatestToast());
            field.setText("beatrix@example.net");
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
            StandIn.waitForRequests(server);
            // The second round passes null instead of an address, because only the code mailed to
            // the new address is asked for here.
            StandIn.enterCodes(server, change, "beatrix@example.net", null);

            assertEquals("beatrix@example.net", UserUtils.getCurrentUser().getEmail());
            // The new address is shown masked. For example, the new address appears as text
            // starting "be***@example.net".
            assertTrue(((TextView) change.findViewById(R.id.email)).getText().toString().startsWith("be***@example.net"));
            String login = server.baseUrl() + "/account/user/token?clientType=MOBILE&email=";
            // A token request by the new address is sent without a token, as a client that is not
            // logged in would send it.
            assertEquals("the account answers to the new address", "A0304", StandIn.call(null, login + "beatrix@example.net", null, null).getString("code"));
        }
    }

    /** Security, Google: codes, a new secret and its QR, a wrong then the right code over it: bound. */
    @Test
    public void rebindGoogleAuthenticator() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            loggedIn(server, "cleo@example.org");
            // The secret bound before the change is kept so it can be compared with the shown one
            // and used to make a code that is now stale.
            String oldSecret = server.googleSecret("cleo@example.org");
            Activity change = security(server, R.id.change_google);
            StandIn.click(change.findViewById(R.id.modify));
            StandIn.waitForRequests(server);
            StandIn.enterCodes(server, change, "cleo@example.org", "cleo@example.org");
            Activity secret = StandIn.next(change);
            assertEquals(GoogleSecretActivityBrivovik.class, secret.getClass());
            StandIn.waitForRequests(server);
            String shown = ((TextView) secret.findViewById(R.id.google_secret)).getText().toString();
            assertNotEquals(oldSecret, shown);
            assertNotNull("the QR is drawn", ((ImageView) secret.findViewById(R.id.google_code)).getDrawable());
            StandIn.click(secret.findViewById(R.id.verify));
            Activity verify = StandIn.next(secret);
            NumberKeyBoard pad = verify.findViewById(R.id.numPad);
            // A code made from the old secret has to be refused with the toast below once the new
            // secret is pending.
            pad.setInput(Totp.now(oldSecret));
            StandIn.waitForRequests(server);
            assertEquals("The Google verification code is incorrect", ShadowToast.getTextOfLatestToast());
            pad.setInput(server.totp("cleo@example.org"));
            StandIn.waitForRequests(server);

            // The secret screen finishes once the right code is accepted.
            assertTrue(secret.isFinishing());
            assertEquals("the new secret is bound", shown, server.googleSecret("cleo@example.org"));
        }
    }

    /** Security, transaction password, reset: the new password, a mismatch refused, then the same again and codes. */
    @Test
    public void changeTransactionPassword() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            // Set before loggedIn so that it posts this password for the account as the other
            // device.
            transPwd = "Abcdefg1";
            loggedIn(server, "dina@example.org");
            Activity change = security(server, R.id.change_pwd);
            StandIn.click(change.findViewById(R.id.modify));
            // In the reset dialog, the field with id oldPwd takes the new password and newPwd
            // takes the repeat, as the two hint checks show.
            Dialog reset = ShadowDialog.getLatestDialog();
            assertTrue(reset instanceof WalletPwdResetDialog);
            EditText first = reset.findViewById(R.id.oldPwd);
            assertEquals(change.getString(R.string.str_new_password), first.getHint().toString());
            first.setText("Hijklmn2");
            EditText again = reset.findViewById(R.id.newPwd);
            assertEquals(change.getString(R.string.str_pwd_input_again), again.getHint().toString());
            again.setText("Hijklmn3");
            again.onEditorAction(EditorInfo.IME_ACTION_DONE);
            // The mismatch is refused with a toast before any request. The same field is then set
            // to match and submitted again.
            assertEquals(change.getString(R.string.str_pwd_unsame), ShadowToast.getTextOfLatestToast());
            again.setText("Hijklmn2");
            again.onEditorAction(EditorInfo.IME_ACTION_DONE);
            StandIn.waitForRequests(server);
            // The codes are entered here before the new hash is stored.
            StandIn.enterCodes(server, change, "dina@example.org", "dina@example.org");

            assertTrue("the server's hash of the new password is kept",
                    BCrypt.verifyer().verify("Hijklmn2".toCharArray(), UserUtils.getWalletPwd()).verified);
        }
    }

    /** Appearance, dark: the choice is ticked and kept (screens read it when they resume). */
    @Test
    @LooperMode(LooperMode.Mode.LEGACY)
    public void chooseDarkAppearance() throws Exception {
        queueWithoutTail();
        try (BackendStandIn server = StandIn.start()) {
            loggedIn(server, "edda@example.org");
            Activity center = userCenter(server);
            StandIn.click(center.findViewById(R.id.appearence));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Child 1 of the dialog's root is the dark row. Its third child, at index 2, is the
            // tick checked below.
            StandIn.click(((ViewGroup) dialog.findViewById(R.id.root)).getChildAt(1));
            assertEquals("1", UserUtils.getAppearence());
            assertEquals("dark is ticked", View.VISIBLE, ((ViewGroup) ((ViewGroup) dialog.findViewById(R.id.root)).getChildAt(1)).getChildAt(2).getVisibility());
            // AppCompatDelegate's default night mode is static for the process, so it is reset to
            // keep other tests in the same JVM unaffected.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        }
    }

    /**
     * The installed build is the latest: no update at the start, about says so; then a
     * newer build published: about offers it, it is downloaded from the stand-in and handed to the
     * installer; support opens the chat web view, terms the agreement.
     */
    @Test
    public void aboutOffersUpdateAndInstallsIt() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            loggedIn(server, "fay@example.org");
            // No update dialog may appear during log-in while the installed build is the newest.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                assertFalse("no update is offered for the installed version", d instanceof AppUpdateDialog);
            }
            Activity center = userCenter(server);
            StandIn.click(center.findViewById(R.id.about));
            Activity current = StandIn.next(center);
            StandIn.waitForRequests(server);
            StandIn.click(current.findViewById(R.id.rlVersionUpdate));
            assertEquals(current.getString(R.string.str_name127), ShadowToast.getTextOfLatestToast());

            // Publishing a newer release changes what the about screen finds the next time it is
            // opened.
            server.publishRelease("v2.8.0", "<p>Faster sync</p>", false);
            StandIn.click(center.findViewById(R.id.about));
            Activity about = StandIn.next(center);
            assertEquals(AboutUSActivityBrivovik.class, about.getClass());
            StandIn.waitForRequests(server);
            assertTrue(((TextView) about.findViewById(R.id.ivVersionDes)).getText().toString().endsWith("2.8.0"));

            StandIn.click(about.findViewById(R.id.service));
            // getNextStartedActivity removes the intent it returns, so the next call sees the
            // following start.
            Intent support = Shadows.shadowOf(about).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), support.getComponent().getClassName());
            // The support URL has to end with the current user's id as its userId parameter.
            assertTrue(support.getStringExtra("url").endsWith("userId=" + UserUtils.getCurrentUser().getUserId()));
            StandIn.click(about.findViewById(R.id.aggrement));
            assertEquals(ProtocolActivityBrivovik.class.getName(), Shadows.shadowOf(about).getNextStartedActivity().getComponent().getClassName());

            StandIn.click(about.findViewById(R.id.rlVersionUpdate));
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(update instanceof AppUpdateDialog);
            assertEquals("no progress before the download", View.GONE, update.findViewById(R.id.llProcess).getVisibility());
            // The package-install permission is granted before the confirm, so the download can go
            // on to the installer.
            Shadows.shadowOf(about.getPackageManager()).setCanRequestPackageInstalls(true);
            StandIn.click(update.findViewById(R.id.btnConfirm));
            StandIn.waitForRequests(server);
            // The installer intent is read from the application's shadow, where this start is
            // recorded.
            Intent install = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the installer is asked", install);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The file in the external cache has to hold exactly the body the server sent for the
            // published build.
            File apk = new File(about.getExternalCacheDir(), "data/brivovik.apk");
            assertEquals("stand-in build v2.8.0", new String(java.nio.file.Files.readAllBytes(apk.toPath()), java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** The other device's session token; this device is on the team's home screen. */
    private String loggedIn(BackendStandIn server, String email) throws Exception {
        long userId = server.addAccount(email, "Tess");
        // The same path serves both the first request without a code and the log-in that carries
        // the mailed code.
        String path = "/account/user/token?clientType=MOBILE&email=" + email;
        // The first answer supplies the authId and uri that the email-code request needs.
        JSONObject ask = call(server, "GET", path, null).getJSONObject("data");
        call(server, "GET", "/account/captcha/email?authId=" + ask.getString("authId") + "&uri=" + ask.getString("uri"), null);
        // The mailed code goes in the "email" header, and the answer's data.tokenValue is the
        // other device's session token.
        Request login = new Request.Builder().url(server.baseUrl() + path).header("email", server.lastEmailCode(email)).build();
        String token;
        try (Response r = otherDevice.newCall(login).execute()) {
            token = new JSONObject(r.body().string()).getJSONObject("data").getString("tokenValue");
        }
        // The secret is fetched for this user id and then confirmed with its current TOTP code,
        // which binds Google to the account.
        String secret = call(server, "GET", "/account/user/getSecret?host=" + userId, token).getJSONObject("data").getString("secret");
        call(server, "GET", "/account/user/google/verify?code=" + server.totp(email) + "&secret=" + secret, token);
        // The team is created so that the login below lands on the team's home screen.
        call(server, "POST", "/account/team?teamName=Tess%20Crew", token);
        if (transPwd != null) call(server, "POST", "/account/user/trans/pwd?password=" + transPwd + "&confirmPassword=" + transPwd, token);

        // The app then goes from splash to the enter screen, the login screen, the double-verify
        // screen and home, with each screen read by StandIn.next.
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
        // The email code and then the Google code are typed on the same pad, in that order.
        pad.setInput(server.lastEmailCode(email));
        pad.setInput(server.totp(email));
        StandIn.waitForRequests(server);
        // Home is read from the login screen, not from the verify screen.
        home = StandIn.next(loginScreen);
        assertEquals(BrivovikMainActivityBrivovik.class, home.getClass());
        StandIn.waitForRequests(server);
        return token;
    }

    /**
     * The legacy looper takes each message it runs out of the queue without moving the queue's
     * tail (which SDK 35's MessageQueue keeps), so answers posted from OkHttp's threads could be
     * linked after a message already gone: lost, or queued twice ("This message is already in
     * use"). The legacy-looper tests run with the tail untracked, as the queue was before SDK 35.
     */
    private static void queueWithoutTail() throws Exception {
        // Both classes are loaded by name from the platform classes Robolectric provides.
        Class<?> flags = Class.forName("com.android.internal.hidden_from_bootclasspath.android.os.Flags");
        Class<?> api = Class.forName("com.android.internal.hidden_from_bootclasspath.android.os.FeatureFlags");
        Object platform = org.robolectric.util.ReflectionHelpers.getStaticField(flags, "FEATURE_FLAGS");
        // Swaps the static FEATURE_FLAGS for a proxy. messageQueueTailTracking answers false, and
        // every other flag is forwarded to the original object. The swap stays in place for the
        // rest of the JVM.
        org.robolectric.util.ReflectionHelpers.setStaticField(flags, "FEATURE_FLAGS", java.lang.reflect.Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[] {api},
                (proxy, m, args) -> m.getName().equals("messageQueueTailTracking") ? Boolean.FALSE : m.invoke(platform, args)));
    }

    private Activity userCenter(BackendStandIn server) throws Exception {
        // The avatar on the current home opens the user center.
        StandIn.click(home.findViewById(R.id.iv_user));
        Activity center = StandIn.next(home);
        StandIn.waitForRequests(server);
        return center;
    }

    /** User center, security, then the row with this id: the screen it opens. */
    private Activity security(BackendStandIn server, int row) throws Exception {
        Activity center = userCenter(server);
        StandIn.click(center.findViewById(R.id.account_safe));
        Activity security = StandIn.next(center);
        // row is a view id on the security screen, and that row opens the screen returned.
        StandIn.click(security.findViewById(row));
        Activity next = StandIn.next(security);
        StandIn.waitForRequests(server);
        return next;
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
        // The token goes in the server's token header. Without it the request is anonymous.
        if (token != null) b.header(BackendStandIn.TOKEN_NAME, token);
        try (Response r = otherDevice.newCall(b.build()).execute()) {
            // The body is parsed whatever the HTTP status, so callers check the "code" field
            // themselves.
            return new JSONObject(r.body().string());
        }
    }
}
