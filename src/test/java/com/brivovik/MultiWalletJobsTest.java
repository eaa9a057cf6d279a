/*
 * Drives multi-signer wallet creation under Robolectric: one member acts through the app's
 * screens, and the other members are separate HTTP and websocket clients of a local BackendStandIn
 * server that run the same MPC keygen with the group's code. The tests sync the two sides by
 * waiting for frames on a queue (await) and for UI or server state (StandIn.until), letting the
 * app run between checks. invitedAndJoined must run before the joining and cancel tests send
 * frames, because it fills the gid field they read. backUp and answerQuiz read the shown mnemonic
 * and answer the 5-word check, and last finds reused view ids on chat-style screens.
 */
package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import at.favre.lib.crypto.bcrypt.BCrypt;
import com.brivovik.activity.WalletInviteListActivityBrivovik;
import com.brivovik.activity.main.CreateWalletConversationActivityBrivovik;
import com.brivovik.activity.multi.CreateMultiWalletJoinerActivityBrivovik;
import com.brivovik.dialog.OfflineMemberListDialog;
import com.brivovik.dialog.WalletMemberListDialog;
import com.brivovik.standin.BackendStandIn;
import com.brivovik.utils.AESJSUtils;
import com.galvolia.MpchdLib;
import com.my.data.bean.WalletDBBean;
import com.my.data.db.WalletDBUtils;
import com.my.data.util.UserUtils;
import com.uduncloud.crypto.ChainLib;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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

/**
 * Multi-signer wallet creation in a team, this user's side through the app's screens (logged in
 * with StandIn.logIn), the other member's side played by a second client of the stand-in (its own
 * session over HTTP and the websocket) sending what that member's app would send: its keygen
 * runs through the same MpchdLib with the session code the group carries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MultiWalletJobsTest {
    /**
     * Saved as the transaction password (bcrypt) at login and typed again at the password step of
     * each creation test.
     */
    private static final String PASSWORD = "246813";
    /**
     * Group id of the wallet-creation session, set by invitedAndJoined and read by the tests that
     * call it; it stays null until then. The initiator test uses its own local gid instead.
     */
    private String gid;

    @Before
    public void freshProcess() throws Exception {
        StandIn.freshProcess();
    }

    /**
     * Wallet tab "add", multi, name, the two other members picked, 2 of 3, invite while one
     * of them is offline (N0001: the offline list), invite again, start once joined, back up the
     * 24 words, 5-word check, password: the stand-in holds the wallet under the session's key and
     * name, needing 2 signatures, with the members' devices as its share holders; this device
     * keeps its share.
     */
    @Test
    public void createMultiSignWalletAsInitiator() throws Exception {
        // try-with-resources shuts the server down after each test, even when an assertion fails.
        try (BackendStandIn server = StandIn.start()) {
            String lead = session(server, "lena@example.org");
            String teamUrl = StandIn.createTeam(server, lead, "Vault Team");
            // The two members are added over HTTP by the team creator; neither is logged in to the
            // app.
            String mark = StandIn.member(server, lead, teamUrl, "mark@example.org");
            String wen = StandIn.member(server, lead, teamUrl, "wen@example.org");
            long teamId = server.teamId("Vault Team");
            // The app logs in as the team creator, who runs the whole creation flow from the
            // wallet tab.
            Activity main = loggedIn(server, "lena@example.org", teamId);
            BlockingQueue<JSONObject> wenFrames = new LinkedBlockingQueue<>();
            // Only the third member's websocket opens now, so at the first invite the second
            // member has no connection and is the one the offline list shows at 490.
            WebSocket wenWs = StandIn.socket(teamUrl, wen, wenFrames);
            StandIn.click(main.findViewById(R.id.add_wallet));
            Activity chat = StandIn.next(main);
            assertEquals(CreateWalletConversationActivityBrivovik.class, chat.getClass());
            StandIn.settle(server, Duration.ofSeconds(2));
            StandIn.click(chat.findViewById(R.id.multiSignWallet));
            // Fixed pauses let the chat screen add its next cards before the test looks for them.
            StandIn.settle(server, Duration.ofSeconds(3));
            ((EditText) chat.findViewById(R.id.walletNameInput)).setText("Treasury");
            StandIn.click(chat.findViewById(R.id.walletNameInputComplete));
            StandIn.until(server, () -> ShadowDialog.getLatestDialog() instanceof WalletMemberListDialog, "the member picker opens");
            Dialog picker = ShadowDialog.getLatestDialog();
            ViewGroup rows = picker.findViewById(R.id.memberList);
            // Every listed row is checked, so all members other than the creator are picked.
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                ((CheckBox) row.findViewById(R.id.select)).setChecked(true);
            }
            StandIn.click(picker.findViewById(R.id.confirm));
            StandIn.settle(server, Duration.ofSeconds(2));
            // Chooses the 2-signature option; the result card later reads "2 of 3 signatures" and
            // the sign group reports signerNum 2.
            StandIn.click(chat.findViewById(R.id.count2));
            StandIn.settle(server, Duration.ofSeconds(1));
            // The same card button is clicked three times: invite (refused while a member is
            // offline), invite again, then start once both have joined.
            View action = last(chat, R.id.createWalletResult);

            StandIn.click(action);
            StandIn.until(server, () -> ShadowDialog.getLatestDialog() instanceof OfflineMemberListDialog, "the offline members are listed");
            // last is applied to the dialog's decor view because the dialog's rows reuse the name
            // id.
            assertEquals("mark", ((TextView) last(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.memeberName)).getText().toString());
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));

            BlockingQueue<JSONObject> frames = new LinkedBlockingQueue<>();
            WebSocket markWs = StandIn.socket(teamUrl, mark, frames);
            // Waiting until the server counts this member online makes the second invite reach its
            // socket instead of listing it offline again.
            StandIn.until(server, () -> server.online(teamId, "mark@example.org"), "the other member is online");
            StandIn.click(action);
            // The invitation frame carries the group id and the starter's name, which the members
            // need for their join frames.
            JSONObject invite = await(server, frames, "START_WALLET_RECEIVE").getJSONObject("data");
            assertEquals("lena", invite.getString("leaderName"));
            String gid = invite.getString("gid");
            // Each member joins the group's channel and then answers the invitation with status 1;
            // both are needed before start is offered.
            for (WebSocket ws : new WebSocket[]{markWs, wenWs}) {
                send(ws, "JOIN_CHANNEL", new JSONObject().put("gid", gid));
                send(ws, "JOIN_WALLET", new JSONObject().put("gid", gid).put("status", 1));
            }
            // The card's first child switches to the start label once every member has joined; the
            // test polls its text.
            StandIn.until(server, () -> getString(chat, ((ViewGroup) last(chat, R.id.createWalletResult)).getChildAt(0)).equals(chat.getString(R.string.str_filter_time_start)), "start is offered");

            StandIn.click(action);
            await(server, frames, "START_KEYGEN_RECEIVE");
            // The group, read with a member's session, has the wallet name and the keygen
            // settings: config "1/3" for a wallet needing 2 of 3 signatures.
            JSONObject group = StandIn.call(mark, teamUrl + "/notice/wallet/keygenGroup?keygenGroupId=" + gid, null, null).getJSONObject("data");
            assertEquals("Treasury", group.getString("walletName"));
            assertEquals("1/3", group.getString("config"));
            // The member runs keygen with the group's relay URL, config and code; sharing the code
            // gives it the same xpub and phrase the app's side gets (checked at 518 and 527).
            JSONObject markKey = payload(MpchdLib.getInstance().keygen(group.getString("mpcUrl"), group.getString("config"), group.getString("code")));
            send(markWs, "DOWN_KEYGEN", new JSONObject().put("gid", gid));
            // The third member receives its start frame only after the second member reports
            // DOWN_KEYGEN, so the frames are awaited in that order.
            await(server, wenFrames, "START_KEYGEN_RECEIVE");
            send(wenWs, "DOWN_KEYGEN", new JSONObject().put("gid", gid));

            // Twelve rows of two words each make up the 24-word phrase that backUp reads.
            StandIn.until(server, () -> chat.findViewById(R.id.memonicList) != null && ((ViewGroup) chat.findViewById(R.id.memonicList)).getChildCount() == 12, "the 24 words are shown");
            List<String> phrase = backUp(chat);
            assertEquals(markKey.getString("phrase"), String.join(" ", phrase));
            answerQuiz(server, chat, phrase);
            ((EditText) chat.findViewById(R.id.walletNameInput)).setText(PASSWORD);
            StandIn.click(chat.findViewById(R.id.walletNameInputComplete));
            // A one-element array lets the lambda keep the id it read; the wait ends only when the
            // server has a non-zero id for "Treasury" and the local database holds that wallet's
            // share.
            long[] walletId = new long[1];
            StandIn.until(server, () -> (walletId[0] = server.walletId(teamId, "Treasury")) != 0 && WalletDBUtils.queryWallet(walletId[0]) != null, "the wallet is created and the share stored");

            JSONObject wallet = StandIn.call(mark, teamUrl + "/wallet/twallet?walletId=" + walletId[0], null, null).getJSONObject("data");
            assertEquals("M", wallet.getString("mode"));
            assertEquals("the wallet's key is the session's", markKey.getString("xpub"), wallet.getString("publicKey"));
            WalletDBBean share = WalletDBUtils.queryWallet(walletId[0]);
            assertEquals(markKey.getString("xpub"), share.getXpub());
            // The stored share key is expected to equal the member's key from the same session.
            assertEquals(markKey.getString("key"), share.getKey());
            assertEquals(chat.getString(R.string.str_muti_wallet_create_success), getString(chat, last(chat, R.id.createResult)));
            assertEquals(chat.getString(R.string.str_name) + "：Treasury", getString(chat, last(chat, R.id.walletName)));
            assertEquals("2 of 3 signatures", getString(chat, last(chat, R.id.walletConfig)));
            // The second member's client also gets a WALLET_CREATE_RECEIVE frame naming the new
            // wallet id.
            assertEquals("the other member heard of it", String.valueOf(walletId[0]), await(server, frames, "WALLET_CREATE_RECEIVE").getJSONObject("data").getString("walletId"));

            // A transfer application (coin type "60") opens a sign group, whose signerNum shows
            // the 2-of-3 threshold.
            StandIn.call(mark, teamUrl + "/pay/audit/apply", new JSONObject().put("walletId", walletId[0]).put("mainCoinType", "60").put("coinType", "60")
                    .put("fromAddress", server.address(walletId[0], "60")).put("toAddress", MultiSignJobsTest.ETH_TO).put("tradeAmount", "0.1"), null);
            String auditId = MultiSignJobsTest.record(server, teamId, 0).getString("bizId");
            assertEquals("2 of the 3 sign", 2, StandIn.call(mark, teamUrl + "/notice/wallet/signGroup?auditId=" + auditId, null, null).getJSONObject("data").getInt("signerNum"));
            // The key-share request is sent with the member's device session, and the creator's
            // pending total for type 0 must then be 1.
            StandIn.call(StandIn.device(server, "mark@example.org"), teamUrl + "/wallet/mpcAudit/apply", new JSONObject().put("walletId", walletId[0]), null);
            assertEquals("a share holder sees the key-share request", 1, StandIn.call(lead, teamUrl + "/general/page/total?type=0", null, null).getLong("data"));
            // Code 1000 is a normal websocket close.
            markWs.close(1000, null);
            wenWs.close(1000, null);
        }
    }

    /**
     * Another member starts a 2-of-2 wallet with this user; Main's "invited by" button, the
     * invitation, join; the keygen starts: the mnemonic-log backup is kept for the group; 24 words
     * backed up and checked, password: stored.
     */
    @Test
    public void joinMultiSignWalletCreation() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String leo = session(server, "leo@example.org");
            String teamUrl = StandIn.createTeam(server, leo, "Relay Team");
            StandIn.member(server, leo, teamUrl, "pia@example.org");
            BlockingQueue<JSONObject> frames = new LinkedBlockingQueue<>();
            WebSocket leoWs = StandIn.socket(teamUrl, leo, frames);
            // After this call the gid field holds the new group, and the app's joiner screen is
            // open with the starter's JOIN_WALLET_RECEIVE already taken from frames.
            Activity joiner = invitedAndJoined(server, teamUrl, leo, leoWs, frames, "pia@example.org", "Shared Fund", "leo");

            // The starter's client fetches the relay URL and a keygen code over HTTP and passes
            // them in START_KEYGEN, the same values its own keygen uses at 566.
            String mpcUrl = StandIn.call(leo, teamUrl + "/wallet/mpc/url", null, null).getString("data");
            String code = StandIn.call(leo, teamUrl + "/wallet/mpc/keygen/code", null, null).getString("data");
            send(leoWs, "START_KEYGEN", new JSONObject().put("gid", gid).put("code", code).put("mpcUrl", mpcUrl));
            await(server, frames, "START_KEYGEN_RECEIVE");
            JSONObject leoKey = payload(MpchdLib.getInstance().keygen(mpcUrl, "1/2", code));
            send(leoWs, "DOWN_KEYGEN", new JSONObject().put("gid", gid));

            StandIn.until(server, () -> joiner.findViewById(R.id.memonicList) != null && ((ViewGroup) joiner.findViewById(R.id.memonicList)).getChildCount() == 12, "the 24 words are shown");
            // The server keeps the joiner's mnemonic backup per group and email; it decrypts with
            // the keygen code followed by UserUtils.getWalletPwd(), and the result holds the
            // session's xpub.
            StandIn.until(server, () -> server.mnemonicBackup(gid, "pia@example.org") != null, "the backup is kept");
            assertEquals(leoKey.getString("xpub"), new JSONObject(AESJSUtils.decrypt(server.mnemonicBackup(gid, "pia@example.org"), code + UserUtils.getWalletPwd())).getString("xpub"));
            List<String> phrase = backUp(joiner);
            assertEquals(leoKey.getString("phrase"), String.join(" ", phrase));
            StandIn.click(joiner.findViewById(R.id.mnenonicBackuped));
            answerQuiz(server, joiner, phrase);
            ((EditText) joiner.findViewById(R.id.wallet_name_input)).setText(PASSWORD);
            StandIn.click(joiner.findViewById(R.id.wallet_name_input_complete));
            // The starter's client waits for two DOWN_KEYGEN_RECEIVE frames before it asks the
            // server to create the wallet.
            await(server, frames, "DOWN_KEYGEN_RECEIVE");
            await(server, frames, "DOWN_KEYGEN_RECEIVE");

            // In this share array, index 2 holds the point and index 3 the chain code; together
            // they rebuild the master xpub sent as the wallet's public key.
            JSONArray key = new JSONArray(leoKey.getString("key"));
            String master = new JSONObject(ChainLib.getInstance().generateMasterXpub(key.getJSONObject(2).getString("point"), key.getString(3))).getString("payload");
            JSONObject create = new JSONObject().put("publicKey", master).put("gid", gid).put("walletName", "Shared Fund");
            long walletId = StandIn.call(leo, teamUrl + "/wallet/twallet/multi", create, null).getLong("data");
            // The wait ends only when the app has stored the joiner's share under the id the
            // creation call returned.
            StandIn.until(server, () -> WalletDBUtils.queryWallet(walletId) != null, "the share is stored");

            WalletDBBean share = WalletDBUtils.queryWallet(walletId);
            assertEquals(leoKey.getString("xpub"), share.getXpub());
            assertEquals("Shared Fund", share.getWalletName());
            assertEquals(joiner.getString(R.string.str_muti_wallet_create_success), getString(joiner, last(joiner, R.id.createResult)));
            leoWs.close(1000, null);
        }
    }

    /** The starter leaves (CANCEL_WALLET): the joined member's creation screen closes. */
    @Test
    public void starterCancelsCreation() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String leo = session(server, "ada@example.org");
            String teamUrl = StandIn.createTeam(server, leo, "Quiet Team");
            StandIn.member(server, leo, teamUrl, "bea@example.org");
            BlockingQueue<JSONObject> frames = new LinkedBlockingQueue<>();
            WebSocket leoWs = StandIn.socket(teamUrl, leo, frames);
            Activity joiner = invitedAndJoined(server, teamUrl, leo, leoWs, frames, "bea@example.org", "Spare", "ada");
            // Only the starter's client sends this frame; the joiner screen must finish in
            // response.
            send(leoWs, "CANCEL_WALLET", new JSONObject().put("gid", gid));
            StandIn.until(server, joiner::isFinishing, "the creation screen closes");
            leoWs.close(1000, null);
        }
    }

    /** Logs in the member through the screens, sets the transaction password; the app's websocket is open. */
    private static Activity loggedIn(BackendStandIn server, String email, long teamId) throws Exception {
        Activity main = StandIn.logIn(server, email);
        // Cost factor 4 keeps hashing fast in tests, and the hash is saved where the app reads the
        // transaction password.
        UserUtils.saveWalletPwd(BCrypt.withDefaults().hashToString(4, PASSWORD.toCharArray()));
        StandIn.waitForRequests(server);
        // Waiting until the server sees the member online makes sure frames sent afterwards reach
        // the app.
        StandIn.until(server, () -> server.online(teamId, email), "the app's websocket is open");
        return main;
    }

    /** The starter's client invites this user; Main's button, the invitation, join: the joiner screen. */
    private Activity invitedAndJoined(BackendStandIn server, String teamUrl, String starter, WebSocket starterWs,
                                      BlockingQueue<JSONObject> frames, String email, String walletName, String starterName) throws Exception {
        long teamId = StandIn.call(starter, teamUrl + "/account/team", null, null).getJSONObject("data").getLong("teamId");
        Activity main = loggedIn(server, email, teamId);
        // Every team user's id is collected, the starter included, as the participant0 list of a
        // 1/2 wallet.
        JSONArray staff = StandIn.call(starter, teamUrl + "/account/tuser/all?pageSize=200&keyWord=", null, null).getJSONArray("data");
        JSONArray ids = new JSONArray();
        for (int i = 0; i < staff.length(); i++) ids.put(staff.getJSONObject(i).getLong("userId"));
        send(starterWs, "START_WALLET", new JSONObject().put("name", walletName).put("config", "1/2").put("participant0", ids));
        // The starter's own client receives a reply of the same type, which must carry code
        // "00000" and the new group id.
        JSONObject started = await(server, frames, "START_WALLET");
        assertEquals("00000", started.getString("code"));
        gid = started.getJSONObject("data").getString("gid");
        StandIn.until(server, () -> main.findViewById(R.id.createWalletInvite).getVisibility() == View.VISIBLE, "the invitation shows on Main");
        StandIn.click(main.findViewById(R.id.createWalletInvite));
        Activity invite = StandIn.next(main);
        assertEquals(WalletInviteListActivityBrivovik.class, invite.getClass());
        StandIn.waitForRequests(server);
        assertEquals(starterName, ((TextView) invite.findViewById(R.id.starter_name)).getText().toString());
        StandIn.click(invite.findViewById(R.id.join));
        Activity joiner = StandIn.next(invite);
        assertEquals(CreateMultiWalletJoinerActivityBrivovik.class, joiner.getClass());
        // The starter hears the join with status 1 once the joiner screen has opened.
        assertEquals(1, await(server, frames, "JOIN_WALLET_RECEIVE").getJSONObject("data").getInt("status"));
        StandIn.waitForRequests(server);
        return joiner;
    }

    /**
     * Reveals the words, reads each row's two slots and skips hidden slots, then confirms the
     * backup; the result keeps on-screen order.
     */
    private static List<String> backUp(Activity screen) {
        StandIn.click(last(screen, R.id.mnemonicHintLayout));
        ViewGroup words = (ViewGroup) last(screen, R.id.memonicList);
        List<String> phrase = new ArrayList<>();
        for (int row = 0; row < words.getChildCount(); row++) {
            // A row whose second slot is hidden adds only one word.
            for (int col = 0; col < 2; col++) {
                ViewGroup slot = (ViewGroup) ((ViewGroup) words.getChildAt(row)).getChildAt(col);
                if (slot.getVisibility() == View.VISIBLE) phrase.add(((TextView) slot.getChildAt(1)).getText().toString());
            }
        }
        StandIn.click(last(screen, R.id.mnenonicBackuped));
        return phrase;
    }

    private static void answerQuiz(BackendStandIn server, Activity screen, List<String> phrase) {
        StandIn.until(server, () -> screen.findViewById(R.id.mnemonicVerifyLayout) != null
                && ((ViewGroup) screen.findViewById(R.id.mnemonicVerifyLayout)).getChildCount() == 5, "the 5-word check is shown");
        for (int i = 0; i < 5; i++) {
            View row = ((ViewGroup) screen.findViewById(R.id.mnemonicVerifyLayout)).getChildAt(i);
            // Each row's number is 1-based: a row showing "7" asks for phrase.get(6), and the
            // choice with that word is tapped; if none matches, nothing in that row is tapped.
            String word = phrase.get(Integer.parseInt(((TextView) row.findViewById(R.id.nu)).getText().toString()) - 1);
            for (int id : new int[]{R.id.mnemonicOne, R.id.mnemonicTwo, R.id.mnemonicThree}) {
                if (word.equals(((TextView) row.findViewById(id)).getText().toString())) StandIn.click(row.findViewById(id));
            }
        }
        // Gives the screen time to move from the check to the password step.
        StandIn.settle(server, Duration.ofSeconds(3));
    }

    private static String session(BackendStandIn server, String email) throws Exception {
        return StandIn.session(server, email);
    }

    private static String getString(Activity a, View v) {
        // Casts the view, so a view that is not a TextView throws ClassCastException.
        return ((TextView) v).getText().toString();
    }

    private static JSONObject payload(String answer) throws Exception {
        JSONObject o = new JSONObject(answer);
        // Fails with the raw answer as the message when success is false.
        assertTrue(answer, o.getBoolean("success"));
        Object p = o.get("payload");
        // A payload that is not a JSON object is wrapped under "value", so callers always get a
        // JSONObject.
        return p instanceof JSONObject ? (JSONObject) p : new JSONObject().put("value", p);
    }

    private static void send(WebSocket ws, String type, JSONObject data) throws Exception {
        // reqId depends only on the type's length, e.g. "JOIN_WALLET" gives "m11"; the assertion
        // checks that OkHttp queued the frame.
        assertTrue(ws.send(new JSONObject().put("reqId", "m" + type.length()).put("type", type).put("version", 1).put("data", data).toString()));
    }

    /** The next frame of this type the other member's client receives (frames of other types are passed over). */
    private static JSONObject await(BackendStandIn server, BlockingQueue<JSONObject> frames, String type) {
        // Frames of other types are taken off the queue and dropped, so a later await for a
        // dropped type will not find it; after 30 seconds without a match it fails.
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            JSONObject f = frames.poll();
            if (f == null) {
                // Only an empty queue makes the app and server run for 200 ms before polling
                // again.
                StandIn.settle(server, Duration.ofMillis(200));
            } else if (type.equals(f.optString("type"))) {
                return f;
            }
        }
        throw new AssertionError("no " + type + " frame");
    }

    private static View last(Activity a, int id) {
        return last(a.getWindow().getDecorView(), id);
    }

    /** The last view with this id in the tree (chat screens add cards that reuse ids). */
    private static View last(View root, int id) {
        // The walk is depth-first, with later matches overwriting earlier ones, so the last match
        // in document order wins and null means no view has the id.
        View found = root.getId() == id ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = last(((ViewGroup) root).getChildAt(i), id);
                if (v != null) found = v;
            }
        }
        return found;
    }

    /** Multi-sign wallet, more than two members picked: the summary shows the first two of them before "etc". */
    @Test
    public void pickedMembersSummary() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String lead = session(server, "lena@example.org");
            String teamUrl = StandIn.createTeam(server, lead, "Vault Team");
            StandIn.member(server, lead, teamUrl, "mark@example.org");
            StandIn.member(server, lead, teamUrl, "wen@example.org");
            Activity main = loggedIn(server, "lena@example.org", server.teamId("Vault Team"));
            StandIn.click(main.findViewById(R.id.add_wallet));
            Activity chat = StandIn.next(main);
            StandIn.settle(server, Duration.ofSeconds(2));
            StandIn.click(chat.findViewById(R.id.multiSignWallet));
            StandIn.settle(server, Duration.ofSeconds(3));
            ((EditText) chat.findViewById(R.id.walletNameInput)).setText("Treasury");
            StandIn.click(chat.findViewById(R.id.walletNameInputComplete));
            StandIn.until(server, () -> ShadowDialog.getLatestDialog() instanceof WalletMemberListDialog, "the member picker opens");
            Dialog picker = ShadowDialog.getLatestDialog();
            ViewGroup rows = picker.findViewById(R.id.memberList);
            // More than two rows are needed for the summary to have more members than it shows by
            // name.
            assertTrue(rows.getChildCount() > 2);
            for (int i = 0; i < rows.getChildCount(); i++) {
                ((CheckBox) rows.getChildAt(i).findViewById(R.id.select)).setChecked(true);
            }
            StandIn.click(picker.findViewById(R.id.confirm));
            StandIn.until(server, () -> last(chat, R.id.selectedMember) != null, "the picked members are summed up");
            ViewGroup summary = (ViewGroup) last(chat, R.id.selectedMember);
            int shown = 0;
            for (int i = 0; i < summary.getChildCount(); i++) {
                // Only children holding a user-name view are counted, so the "etc" item is not
                // counted.
                if (summary.getChildAt(i).findViewById(R.id.userName) != null) shown++;
            }
            assertEquals(2, shown);
        }
    }
}
