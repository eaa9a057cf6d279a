package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import at.favre.lib.crypto.bcrypt.BCrypt;
import com.brivovik.activity.main.WalletManageNewActivityBrivovik;
import com.brivovik.dialog.MpcResetDialog;
import com.brivovik.dialog.WalletListDialog;
import com.brivovik.standin.BackendStandIn;
import com.brivovik.utils.CommonUtils;
import com.my.data.bean.WalletDBBean;
import com.my.data.db.WalletDBUtils;
import com.my.data.util.UserUtils;
import com.uduncloud.crypto.ChainLib;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import okhttp3.WebSocket;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Key shares of a team's single-signer wallet on this device, from Main's wallet tab
 * "manage" after logging in through the screens. The wallet was made from a recovery phrase
 * elsewhere (created over HTTP); another device of the same account is a second client.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KeyShareJobsTest {
    /**
     * Wallet password used on both sides: withWallet saves its BCrypt hash and restore and export
     * type it through StandIn.walletPassword, so a change here stays consistent.
     */
    private static final String PASSWORD = "135792";
    /**
     * Set by withWallet in each test; JUnit 4 makes a new instance per test method, so these never
     * carry over between tests.
     */
    private String teamUrl;
    private String mnemonic;
    private long walletId;
    private String ownerToken;

    @Before
    public void freshProcess() throws Exception {
        StandIn.freshProcess();
    }

    /**
     * "reset" with the 15 words (a phrase of another wallet first: refused), password: the
     * keygen's share is stored and registered. Another device of the account restores too; the
     * wallet list's check finds the share outdated: dropped and shown not imported.
     */
    @Test
    public void restoreFromPhraseThenAnotherDeviceTakesOver() throws Exception {
        String email = "ona@example.org";
        try (BackendStandIn server = StandIn.start()) {
            Activity main = withWallet(server, email);
            Activity manage = manage(main, server);
            // A freshly generated phrase belongs to no wallet, so the reset is refused with the
            // invalid-phrase toast and nothing is stored under walletId.
            restore(server, manage, new JSONObject(ChainLib.getInstance().createMnemonic("en", 15)).getString("payload"));
            assertEquals(manage.getString(R.string.str_invalid_mnemonic), ShadowToast.getTextOfLatestToast());
            assertNull(WalletDBUtils.queryWallet(walletId));
            restore(server, manage, mnemonic);
            WalletDBBean share = WalletDBUtils.queryWallet(walletId);
            assertNotNull("the share is stored", share);
            // The whole request log is the failure message; the match requires the keygen post to
            // carry the stored share's mpcId as its id parameter.
            assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("GET /wallet/mpc/keygen/post?id=" + share.getMpcId() + "&")));
            String other = StandIn.device(server, email);
            // The backend's share record for this account already points to the share just
            // restored here.
            assertEquals(share.getMpcId(), StandIn.call(other, teamUrl + "/wallet/tuserMpc?walletId=" + walletId, null, null).getJSONObject("data").get("mpcId").toString());

            // The other device runs its own keygen (code, start with config 1/2 and the wallet
            // xpub, post with the MD5 of the key), so the account's registered share is no longer
            // the one stored locally.
            String code = StandIn.call(other, teamUrl + "/wallet/mpc/keygen/code", null, null).getString("data");
            String xpub = share.getXpub();
            long keygen = StandIn.call(other, teamUrl + "/wallet/mpc/keygen?walletId=" + walletId + "&config=1/2&publicKey=" + xpub + "&code=" + code + "&password=", null, null).getLong("data");
            StandIn.call(other, teamUrl + "/wallet/mpc/keygen/post?id=" + keygen + "&md5=" + CommonUtils.INSTANCE.getMD5(share.getKey()), null, null);
            // Closing the manage screen puts Main back on top so its changeWallet button can be
            // clicked.
            manage.finish();
            StandIn.click(main.findViewById(R.id.changeWallet));
            StandIn.waitForRequests(server);
            Dialog list = ShadowDialog.getLatestDialog();
            assertTrue(list instanceof WalletListDialog);
            ImageView active = ((ViewGroup) list.findViewById(R.id.walletList)).getChildAt(0).findViewById(R.id.walletActive);
            // Compares the resource id the icon's drawable was built from, read through the
            // Robolectric shadow, because the drawable itself cannot be compared to a resource id.
            assertEquals(R.drawable.light_signed_not_imported, shadowOf(active.getDrawable()).getCreatedFromResId());
            // The list's check also deleted the local row, not just marked it.
            assertNull("the outdated share is dropped", WalletDBUtils.queryWallet(walletId));
        }
    }

    /**
     * Export: password, the share sealed with a code that is shown and mailed; the offered delete
     * (two-step codes) drops it here and on the stand-in. "import" with that code (a wrong code
     * first: refused) brings the same share back.
     */
    @Test
    public void exportDeleteAndImportWithAuthCode() throws Exception {
        String email = "ugo@example.org";
        try (BackendStandIn server = StandIn.start()) {
            Activity manage = manage(withWallet(server, email), server);
            restore(server, manage, mnemonic);
            WalletDBBean share = WalletDBUtils.queryWallet(walletId);
            // Export prompts for the wallet password, then shows a dialog with the sealing code.
            StandIn.click(manage.findViewById(R.id.mpc_export));
            StandIn.walletPassword(server, PASSWORD);
            Dialog export = ShadowDialog.getLatestDialog();
            String authCode = ((TextView) export.findViewById(R.id.authCode)).getText().toString();
            // The code on screen must equal the last code mailed to the account.
            assertEquals("the code is mailed", authCode, server.lastEmailCode(email));

            StandIn.click(export.findViewById(R.id.confirm));
            // The second confirm accepts the offered delete; stepUp then supplies the two-step
            // codes it asks for.
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            StandIn.waitForRequests(server);
            StandIn.stepUp(server, manage, email);
            assertNull("the share is deleted here", WalletDBUtils.queryWallet(walletId));
            String other = StandIn.device(server, email);
            // A null mpcId on the backend shows the share was unregistered there as well.
            assertTrue("and on the stand-in", StandIn.call(other, teamUrl + "/wallet/tuserMpc?walletId=" + walletId, null, null).getJSONObject("data").isNull("mpcId"));

            StandIn.click(manage.findViewById(R.id.mpc_import));
            StandIn.waitForRequests(server);
            Dialog importing = ShadowDialog.getLatestDialog();
            ((EditText) importing.findViewById(R.id.authCode)).setText("zzzzzz");
            StandIn.click(importing.findViewById(R.id.confirm));
            assertEquals(manage.getString(R.string.str_input_correct_code), ShadowToast.getTextOfLatestToast());
            ((EditText) importing.findViewById(R.id.authCode)).setText(authCode);
            StandIn.click(importing.findViewById(R.id.confirm));
            StandIn.waitForRequests(server);
            WalletDBBean back = WalletDBUtils.queryWallet(walletId);
            assertNotNull("the share is imported", back);
            // Same key as before the delete, so the import restored the exported share rather than
            // creating a new one.
            assertEquals(share.getKey(), back.getKey());
            assertEquals(share.getMpcId(), StandIn.call(other, teamUrl + "/wallet/tuserMpc?walletId=" + walletId, null, null).getJSONObject("data").get("mpcId").toString());
        }
    }

    /**
     * The wallet's devices with a share (this one and another device of the account); remove
     * the other one (two-step codes): it is told to drop its share (delete_fragment), the manage
     * screen counts one device. That device then removes this one's: the push makes this app drop
     * its local share.
     */
    @Test
    public void removeDevicesHoldingShare() throws Exception {
        String email = "ida@example.org";
        try (BackendStandIn server = StandIn.start()) {
            Activity manage = manage(withWallet(server, email), server);
            restore(server, manage, mnemonic);
            String other = StandIn.device(server, email);
            // Collects every frame the other device's socket receives; awaitPush reads it.
            BlockingQueue<JSONObject> frames = new LinkedBlockingQueue<>();
            WebSocket otherWs = StandIn.socket(teamUrl, other, frames);
            String code = StandIn.call(other, teamUrl + "/wallet/mpc/keygen/code", null, null).getString("data");
            String xpub = WalletDBUtils.queryWallet(walletId).getXpub();
            long keygen = StandIn.call(other, teamUrl + "/wallet/mpc/keygen?walletId=" + walletId + "&config=1/2&publicKey=" + xpub + "&code=" + code + "&password=", null, null).getLong("data");
            // Unlike the restore test, the MD5 posted here is of the xpub.
            StandIn.call(other, teamUrl + "/wallet/mpc/keygen/post?id=" + keygen + "&md5=" + CommonUtils.INSTANCE.getMD5(xpub), null, null);
            JSONArray holders = StandIn.call(other, teamUrl + "/wallet/tuserMpc/list?walletId=" + walletId, null, null).getJSONArray("data");
            // The holder whose mpcId equals the other device's keygen id is that device; e.g. if
            // entry 0 has mpcId equal to keygen, otherHolder is entry 0 and thisHolder entry 1,
            // otherwise the reverse.
            JSONObject otherHolder = holders.getJSONObject(holders.getJSONObject(0).getLong("mpcId") == keygen ? 0 : 1);
            JSONObject thisHolder = holders.getJSONObject(holders.getJSONObject(0).getLong("mpcId") == keygen ? 1 : 0);

            StandIn.click(manage.findViewById(R.id.authorize_list));
            StandIn.waitForRequests(server);
            Dialog devices = ShadowDialog.getLatestDialog();
            // Tapping info_layout comes before mpcList is read, which must then hold both holders.
            StandIn.click(devices.findViewById(R.id.info_layout));
            ViewGroup list = devices.findViewById(R.id.mpcList);
            assertEquals(2, list.getChildCount());
            View row = null;
            // Picks the row whose device text contains the other device's number; if both matched,
            // the later row would win.
            for (int i = 0; i < 2; i++) {
                if (((TextView) list.getChildAt(i).findViewById(R.id.deviceDetail)).getText().toString().contains(otherHolder.getString("deviceNumber"))) row = list.getChildAt(i);
            }
            assertNotNull(row);
            StandIn.click(row.findViewById(R.id.delLayout));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            StandIn.waitForRequests(server);
            StandIn.stepUp(server, manage, email);
            // The removed device must receive a delete_fragment push naming its own device number.
            JSONObject pushed = awaitPush(server, frames, "delete_fragment");
            assertEquals(otherHolder.getString("deviceNumber"), pushed.getJSONObject("data").getString("deviceNumber"));
            assertEquals(1, StandIn.call(other, teamUrl + "/wallet/tuserMpc/list?walletId=" + walletId, null, null).getJSONArray("data").length());
            // The manage screen's count text reads "1" once the removal finished.
            assertEquals("the manage screen counts the device left", "1", ((TextView) manage.findViewById(R.id.deviceCount)).getText().toString());

            String remove = teamUrl + "/wallet/tuserMpc/admin?id=" + thisHolder.getLong("id");
            // The first DELETE carries no codes and answers with a challenge whose authId and uri
            // request the email code.
            JSONObject challenge = StandIn.call("DELETE", other, remove, null, null, null).getJSONObject("data");
            StandIn.call(null, server.baseUrl() + "/account/captcha/email?authId=" + challenge.getString("authId") + "&uri=" + challenge.getString("uri"), null, null);
            // Retried with the mailed code and the current TOTP, the removal succeeds with code
            // 00000.
            assertEquals("00000", StandIn.call("DELETE", other, remove, null, server.lastEmailCode(email), server.totp(email)).getString("code"));
            // The app learns of the removal only by push, so the test waits until the local row is
            // gone.
            StandIn.until(server, () -> WalletDBUtils.queryWallet(walletId) == null, "the pushed delete drops the local share");
            // 1000 is the WebSocket normal-closure code.
            otherWs.close(1000, null);
        }
    }

    /**
     * The creator gives a wallet member's signed-in device the share (devices list, "add", the
     * member, the device, permanent, step-up codes): the code shown is mailed to the member, whose
     * device finds the sealed share waiting and opens it with that code.
     */
    @Test
    public void giveMemberDeviceAShare() throws Exception {
        String email = "eda@example.org";
        try (BackendStandIn server = StandIn.start()) {
            Activity main = withWallet(server, email);
            // Adds tom as a team member and returns that member's session token.
            String member = StandIn.member(server, ownerToken, teamUrl, "tom@example.org");
            long memberId = StandIn.call(ownerToken, teamUrl + "/wallet/tuserWallet/unAuth/list?walletId=" + walletId, null, null).getJSONArray("data").getJSONObject(0).getLong("userId");
            // Puts the member on the wallet, so the add dialog has someone besides the creator to
            // offer.
            StandIn.call(ownerToken, teamUrl + "/wallet/tuserWallet", new JSONObject().put("walletId", walletId).put("userIds", new JSONArray().put(memberId)), null);
            Activity manage = manage(main, server);
            restore(server, manage, mnemonic);
            StandIn.click(manage.findViewById(R.id.authorize_list));
            StandIn.waitForRequests(server);
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.llAddDevice));
            Dialog add = ShadowDialog.getLatestDialog();
            ViewGroup members = add.findViewById(R.id.llAddMember);
            assertEquals("the creator is not offered", 1, members.getChildCount());
            StandIn.click(members.getChildAt(0).findViewById(R.id.llInfo));
            StandIn.waitForRequests(server);
            String deviceNumber = StandIn.call(member, teamUrl + "/wallet/tuserMpc/unauthorized?walletId=" + walletId + "&userId=" + memberId, null, null).getJSONArray("data").getJSONObject(0).getString("deviceNumber");
            assertTrue(((TextView) add.findViewById(R.id.deviceDetail)).getText().toString().contains(deviceNumber));
            StandIn.click(add.findViewById(R.id.btSend));
            // Sending before a duration is chosen is refused with this toast.
            assertEquals("Selected time: none", ShadowToast.getTextOfLatestToast());
            // This radio button is the permanent choice the test needs.
            add.findViewById(R.id.radioButtonFemale).performClick();
            StandIn.click(add.findViewById(R.id.btSend));
            StandIn.waitForRequests(server);
            StandIn.stepUp(server, manage, email);
            // The code shown after the step-up is the one that seals the share.
            String authCode = ((TextView) add.findViewById(R.id.tvCopyInfo)).getText().toString();
            assertEquals("the code is mailed to the member", authCode, server.lastEmailCode("tom@example.org"));

            JSONObject waiting = StandIn.call(member, teamUrl + "/wallet/mpcTemp/member?walletId=" + walletId, null, null).getJSONObject("data");
            // The member's device opens the share with memberId, device number and code joined as
            // text; e.g. memberId 7, device "D1", code "abc" give the key "7D1abc".
            JSONObject opened = new JSONObject(com.brivovik.utils.AESJSUtils.decrypt(waiting.getString("shard"), "" + memberId + deviceNumber + authCode));
            // The opened share holds the same key as this device's local share.
            assertEquals(WalletDBUtils.queryWallet(walletId).getKey(), opened.getString("key"));
        }
    }

    /**
     * Polls for up to 30 seconds; an empty poll lets the server settle 200 ms, frames of other
     * events are discarded, and a timeout fails the test with AssertionError.
     */
    private static JSONObject awaitPush(BackendStandIn server, BlockingQueue<JSONObject> frames, String event) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            JSONObject f = frames.poll();
            if (f == null) StandIn.settle(server, Duration.ofMillis(200));
            else if (event.equals(f.optString("event"))) return f;
        }
        throw new AssertionError("no " + event + " push");
    }

    /** The owner, a team and a single-signer wallet made from a phrase; logged in through the screens. */
    private Activity withWallet(BackendStandIn server, String email) throws Exception {
        // The owner's token is kept both locally and in ownerToken for the tests' own backend
        // calls.
        String token = ownerToken = StandIn.session(server, email);
        teamUrl = StandIn.createTeam(server, token, "Key Room");
        // createMnemonic answers with JSON whose payload field is the space-separated phrase.
        mnemonic = new JSONObject(ChainLib.getInstance().createMnemonic("en", 15)).getString("payload");
        // parseMnemonic's payload is itself a JSON string, hence the second parse before reading
        // xpub.
        String xpub = new JSONObject(new JSONObject(ChainLib.getInstance().parseMnemonic(mnemonic)).getString("payload")).getString("xpub");
        // The create call's data field is the new wallet's id, used for every later lookup and
        // backend call.
        walletId = StandIn.call(token, teamUrl + "/wallet/twallet", new JSONObject().put("walletName", "Reserve").put("publicKey", xpub).put("type", "C"), null).getLong("data");
        Activity main = StandIn.logIn(server, email);
        // Stores a BCrypt hash of PASSWORD at cost 4, BCrypt's lowest, so password prompts accept
        // the value StandIn.walletPassword types.
        UserUtils.saveWalletPwd(BCrypt.withDefaults().hashToString(4, PASSWORD.toCharArray()));
        StandIn.waitForRequests(server);
        return main;
    }

    /**
     * Opens the wallet manage screen from Main's wallet tab and waits for its loading requests.
     */
    private static Activity manage(Activity main, BackendStandIn server) throws Exception {
        StandIn.click(main.findViewById(R.id.wallet_manage));
        Activity manage = StandIn.next(main);
        assertEquals(WalletManageNewActivityBrivovik.class, manage.getClass());
        StandIn.waitForRequests(server);
        return manage;
    }

    /** "Reset": confirm the warning, the 15 words, "activate", the wallet password. */
    private static void restore(BackendStandIn server, Activity manage, String words) throws Exception {
        StandIn.click(manage.findViewById(R.id.mpc_reset));
        // The first dialog is the reset warning; confirming it opens the phrase dialog.
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        Dialog reset = ShadowDialog.getLatestDialog();
        assertTrue(reset instanceof MpcResetDialog);
        // Split on single spaces; fewer than 15 words would throw in the loop below.
        String[] w = words.split(" ");
        // Fields are looked up by name et1 to et15, so the i-th word goes into field i+1.
        for (int i = 0; i < 15; i++) {
            ((EditText) reset.findViewById(manage.getResources().getIdentifier("et" + (i + 1), "id", manage.getPackageName()))).setText(w[i]);
        }
        StandIn.click(reset.findViewById(R.id.active));
        // Activate asks for the wallet password, which completes keygen and storage of the share.
        StandIn.walletPassword(server, PASSWORD);
    }

    /** Searching the "add" list for the one member by name still lists that member to pick. */
    @Test
    public void searchFindsOneMemberToAdd() throws Exception {
        String email = "ida@example.org";
        try (BackendStandIn server = StandIn.start()) {
            Activity main = withWallet(server, email);
            StandIn.member(server, ownerToken, teamUrl, "tom@example.org");
            long memberId = StandIn.call(ownerToken, teamUrl + "/wallet/tuserWallet/unAuth/list?walletId=" + walletId, null, null).getJSONArray("data").getJSONObject(0).getLong("userId");
            StandIn.call(ownerToken, teamUrl + "/wallet/tuserWallet", new JSONObject().put("walletId", walletId).put("userIds", new JSONArray().put(memberId)), null);
            Activity manage = manage(main, server);
            restore(server, manage, mnemonic);
            StandIn.click(manage.findViewById(R.id.authorize_list));
            StandIn.waitForRequests(server);
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.llAddDevice));
            Dialog add = ShadowDialog.getLatestDialog();
            ViewGroup members = add.findViewById(R.id.llAddMember);
            // Uses the name as the dialog shows it, so the search matches the display.
            String name = ((TextView) members.getChildAt(0).findViewById(R.id.teamName)).getText().toString();
            EditText search = add.findViewById(R.id.ilSearch);
            search.setText(name);
            // The search runs on the Enter key, not on text change.
            search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
            // With a match, the empty-state view stays hidden and the single member is listed
            // again.
            assertEquals(View.GONE, add.findViewById(R.id.llEmpty).getVisibility());
            assertEquals(1, members.getChildCount());
            assertEquals(name, ((TextView) members.getChildAt(0).findViewById(R.id.teamName)).getText().toString());
        }
    }
}
