/*
 * Drives the wallet screens under Robolectric against a BackendStandIn server opened per test.
 * Personal-space tests log in over the app's HTTP client with loggedIn, may create a wallet over
 * HTTP with withWallet, and then build PersonalSpaceActivityBrivovik directly. Team tests seed a
 * team, members and wallets through StandIn calls, then enter through the login screens with
 * walletTab or manageScreen. After each click that reaches the network, the tests wait on the
 * server before reading views. Results are checked on screen and by querying the server or the
 * local wallet DB.
 */
package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.ImageView;
import android.widget.TextView;
import at.favre.lib.crypto.bcrypt.BCrypt;
import com.brivovik.activity.CoinDetailActivityBrivovik;
import com.brivovik.activity.TransReceiveActivityBrivovik;
import com.brivovik.activity.main.BrivovikMainActivityBrivovik;
import com.brivovik.activity.main.CreateWalletConversationActivityBrivovik;
import com.brivovik.activity.main.WalletManageNewActivityBrivovik;
import com.brivovik.activity.main.PersonalSpaceActivityBrivovik;
import com.brivovik.activity.personal_space.PersonalWalletManageDetailActivityBrivovik;
import com.brivovik.standin.BackendStandIn;
import com.google.android.material.tabs.TabLayout;
import com.my.data.bean.TeamStaffBean;
import com.my.data.bean.WalletDBBean;
import com.my.data.db.WalletDBUtils;
import com.my.data.util.UserUtils;
import com.uduncloud.crypto.ChainLib;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Wallet jobs: a single-signer (MPC 2-of-2) wallet in the personal space (create it through the
 * chat screen, its coin balances, deposit address, rename; the user logged in over the app's own
 * HTTP client with a transaction password, as in TransferTest), and a team wallet's manage screen
 * and wallet tab after StandIn.logIn (members, privileges, hide, switching wallets).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletJobsTest {
    /**
     * The wallet password typed in the creation chat, and the plain text behind the bcrypt hash
     * that loggedIn saves, so the two agree.
     */
    private static final String PASSWORD = "135790";

    /** Name, mnemonic backup, 3-word quiz, password; the keygen's share lands in the local DB. */
    @Test
    public void createSingleSignWalletKeepsKeyShare() throws Exception {
        String email = "ivo@example.org";
        // Opening the server in try-with-resources closes it even when an assertion fails, so it
        // does not outlive the test.
        try (BackendStandIn server = StandIn.start()) {
            // Only the login matters here; the personal space URL it returns is dropped, because
            // the wallet is created through the screens.
            loggedIn(server, email);
            Activity space = personalSpace(server);
            StandIn.click(space.findViewById(R.id.create_wallet));
            Activity chat = StandIn.next(space);
            assertEquals(CreateWalletConversationActivityBrivovik.class, chat.getClass());
            // The chat is given three seconds to reach its name prompt before the name field is
            // used.
            StandIn.settle(server, Duration.ofSeconds(3));
            EditText input = chat.findViewById(R.id.walletNameInput);
            input.setText("Savings");
            // The same complete button and the same input field serve the name step here and the
            // password step later.
            StandIn.click(chat.findViewById(R.id.walletNameInputComplete));
            // The mnemonic list appears later, so findViewById returns null until then; until
            // polls for it instead of waiting a fixed time.
            until(server, () -> chat.findViewById(R.id.memonicList) != null, "the mnemonic is shown");
            StandIn.click(chat.findViewById(R.id.mnemonicHintLayout));
            ViewGroup words = chat.findViewById(R.id.memonicList);
            List<String> phrase = new ArrayList<>();
            // The list is laid out as rows of two word slots, and each slot's second child holds a
            // word, so reading row by row yields the phrase in display order.
            for (int row = 0; row < words.getChildCount(); row++) {
                for (int col = 0; col < 2; col++) {
                    ViewGroup slot = (ViewGroup) ((ViewGroup) words.getChildAt(row)).getChildAt(col);
                    // Slots that are not VISIBLE are skipped, so an unused cell adds no empty
                    // word.
                    if (slot.getVisibility() == View.VISIBLE) phrase.add(((TextView) slot.getChildAt(1)).getText().toString());
                }
            }
            // Fifteen is also the length withWallet asks of ChainLib, so a shorter read means
            // slots were missed.
            assertEquals(15, phrase.size());
            StandIn.click(chat.findViewById(R.id.mnenonicBackuped));
            StandIn.click(chat.findViewById(R.id.mnenonicBackuped));
            StandIn.settle(server, Duration.ofSeconds(1));
            // The quiz has three rows, each naming a word position and offering three candidates;
            // the candidate equal to the phrase word at that position is clicked.
            for (int i = 0; i < 3; i++) {
                View row = ((ViewGroup) chat.findViewById(R.id.mnemonicVerifyLayout)).getChildAt(i);
                // The position label is 1-based: a label of 7 picks phrase.get(6).
                String word = phrase.get(Integer.parseInt(((TextView) row.findViewById(R.id.nu)).getText().toString()) - 1);
                for (int id : new int[]{R.id.mnemonicOne, R.id.mnemonicTwo, R.id.mnemonicThree}) {
                    if (word.equals(((TextView) row.findViewById(id)).getText().toString())) StandIn.click(row.findViewById(id));
                }
            }
            // After the quiz the chat moves to the password step, which reuses the name input.
            StandIn.settle(server, Duration.ofSeconds(2));
            input.setText(PASSWORD);
            StandIn.click(chat.findViewById(R.id.walletNameInputComplete));
            // A one-element array lets the lambda below store the id it finds, since a captured
            // local must be effectively final.
            long[] walletId = new long[1];
            // An id of 0 is treated as no wallet of that name in the personal space yet. The &&
            // short-circuits, so the local DB is queried only once the server has an id.
            until(server, () -> (walletId[0] = server.walletId(server.personalSpaceId(email), "Savings")) != 0
                    && WalletDBUtils.queryWallet(walletId[0]) != null, "the key share is stored");

            WalletDBBean share = WalletDBUtils.queryWallet(walletId[0]);
            // parseMnemonic answers with JSON whose payload is itself a JSON string, hence the
            // nested parse. The xpub comes from the phrase read off the screen and must match the
            // stored share.
            String xpub = new JSONObject(new JSONObject(ChainLib.getInstance().parseMnemonic(String.join(" ", phrase))).getString("payload")).getString("xpub");
            assertEquals("the wallet key comes from the phrase shown", xpub, share.getXpub());
            assertTrue("the share holds the key", share.getKey().length() > 0);
            // The keygen post request must carry the stored share's MPC id, which ties the local
            // share to the server's keygen. The request log serves as the failure message.
            assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("GET /wallet/mpc/keygen/post?id=" + share.getMpcId())));
        }
    }

    /** The personal space lists the wallet and each coin's balance. */
    @Test
    public void personalSpaceShowsWalletAndCoinBalance() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            // loggedIn returns the personal space URL that withWallet posts the new wallet to.
            long walletId = withWallet(server, loggedIn(server, "kai@example.org"), "Main");
            // Sets a balance of 1.5 for main coin type 60 and coin type 60, which the ETH row must
            // then show.
            server.setWalletBalance(walletId, "60", "60", "1.5");
            // The activity is built after the balance is set, so its first load already sees 1.5.
            Activity space = personalSpace(server);
            assertEquals("Main", ((TextView) space.findViewById(R.id.current_wallet_name)).getText().toString());
            assertEquals("1.5", ((TextView) coinRow(space, "ETH").findViewById(R.id.tvWalletBalance)).getText().toString());
        }
    }

    /** Coin row, "receive": the wallet's ETH address as text and QR. */
    @Test
    public void receiveShowsDepositAddressAndQr() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            long walletId = withWallet(server, loggedIn(server, "noa@example.org"), "Main");
            Activity space = personalSpace(server);
            StandIn.click(coinRow(space, "ETH"));
            // StandIn.next yields the activity started from the one given.
            Activity detail = StandIn.next(space);
            assertEquals(CoinDetailActivityBrivovik.class, detail.getClass());
            // The detail screen's requests must finish before the receive button is used.
            StandIn.waitForRequests(server);
            StandIn.click(detail.findViewById(R.id.tradeReceive));
            Activity receive = StandIn.next(detail);
            assertEquals(TransReceiveActivityBrivovik.class, receive.getClass());
            StandIn.waitForRequests(server);
            // The address shown must be the one the server holds for coin type 60 of this wallet.
            assertEquals(server.address(walletId, "60"), ((TextView) receive.findViewById(R.id.receiveAddressText)).getText().toString());
            // The only check on the QR is a non-null drawable; its content is not read.
            assertNotNull("the QR is drawn", ((ImageView) receive.findViewById(R.id.receiveAddressImage)).getDrawable());
        }
    }

    /** Manage screen, wallet info, new name confirmed on the keyboard. */
    @Test
    public void renameWalletFromManageScreen() throws Exception {
        String email = "ola@example.org";
        try (BackendStandIn server = StandIn.start()) {
            long walletId = withWallet(server, loggedIn(server, email), "Main");
            Activity space = personalSpace(server);
            StandIn.click(space.findViewById(R.id.wallet_manage));
            Activity manage = StandIn.next(space);
            assertEquals(PersonalWalletManageDetailActivityBrivovik.class, manage.getClass());
            StandIn.waitForRequests(server);
            // Wallet info opens a dialog rather than an activity, so the latest dialog is the
            // rename form.
            StandIn.click(manage.findViewById(R.id.info_manage));
            Dialog dialog = ShadowDialog.getLatestDialog();
            EditText name = dialog.findViewById(R.id.walletName);
            name.setText("Travel");
            // The rename is confirmed through the keyboard's done action alone; no button is
            // clicked.
            name.onEditorAction(EditorInfo.IME_ACTION_DONE);
            StandIn.waitForRequests(server);
            // The server finds the same wallet id under the new name, so the wallet was renamed,
            // not recreated.
            assertEquals(walletId, server.walletId(server.personalSpaceId(email), "Travel"));
            assertEquals("Travel", ((TextView) manage.findViewById(R.id.wallet_name)).getText().toString());
            // The personal space behind the manage screen shows the new name too.
            assertEquals("Travel", ((TextView) space.findViewById(R.id.current_wallet_name)).getText().toString());
        }
    }

    /** Team wallet, manage, "add" tile: the team member picked joins the wallet; "remove" takes him out again. */
    @Test
    public void addAndRemoveWalletMember() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            // The owner's session value is passed to every later direct call made for the owner.
            String owner = StandIn.session(server, "lea@example.org");
            String teamUrl = StandIn.createTeam(server, owner, "Quay Fund");
            StandIn.member(server, owner, teamUrl, "nils@example.org");
            long walletId = StandIn.wallet(owner, teamUrl, "Ops", false);
            // The screens are entered as the owner, so the manage screen shows the owner's view of
            // the wallet.
            Activity manage = manageScreen(server, "lea@example.org");
            GridView grid = manage.findViewById(R.id.wallet_members);
            assertEquals("the creator, then the add and remove tiles", 3, grid.getAdapter().getCount());

            // Position 1 is the add tile while the creator is the only member; the view argument
            // can be null here.
            grid.performItemClick(null, 1, 1);
            Dialog add = ShadowDialog.getLatestDialog();
            StandIn.waitForRequests(server);
            ViewGroup rows = add.findViewById(R.id.memberList);
            // The add dialog lists one candidate, the team member who is not yet in the wallet.
            assertEquals(1, rows.getChildCount());
            StandIn.click(add.findViewById(R.id.wallet_member_operation));
            assertEquals("nothing picked, nothing sent", 1, rows.getChildCount());
            StandIn.click(rows.getChildAt(0));
            StandIn.click(add.findViewById(R.id.wallet_member_operation));
            StandIn.waitForRequests(server);
            // Once added, the candidate leaves the dialog's list.
            assertEquals(0, rows.getChildCount());
            // The new member now sits at position 1, which pushes the add and remove tiles to
            // positions 2 and 3.
            assertEquals("nils", ((TeamStaffBean) grid.getAdapter().getItem(1)).getTuserName());
            // The server confirms two wallet members: the creator and the member just added.
            assertEquals(2, StandIn.call(owner, teamUrl + "/wallet/tuserWallet/list?walletId=" + walletId, null, null).getJSONArray("data").length());

            // With two members, position 3 is the remove tile.
            grid.performItemClick(null, 3, 3);
            Dialog remove = ShadowDialog.getLatestDialog();
            StandIn.waitForRequests(server);
            StandIn.click(((ViewGroup) remove.findViewById(R.id.memberList)).getChildAt(0));
            StandIn.click(remove.findViewById(R.id.wallet_member_operation));
            StandIn.waitForRequests(server);
            // Back to three tiles: the creator, add and remove.
            assertEquals(3, grid.getAdapter().getCount());
            assertEquals(1, StandIn.call(owner, teamUrl + "/wallet/tuserWallet/list?walletId=" + walletId, null, null).getJSONArray("data").length());
        }
    }

    /** A member's tile, edit, tick "Send", save: the stand-in holds the member's new wallet privileges. */
    @Test
    public void grantMemberWalletPrivilege() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String owner = StandIn.session(server, "mia@example.org");
            String teamUrl = StandIn.createTeam(server, owner, "Pier Desk");
            StandIn.member(server, owner, teamUrl, "otto@example.org");
            long walletId = StandIn.wallet(owner, teamUrl, "Ops", false);
            // The unAuth list holds team members not yet in the wallet; its first entry is the one
            // member added.
            long otto = StandIn.call(owner, teamUrl + "/wallet/tuserWallet/unAuth/list?walletId=" + walletId, null, null)
                    .getJSONArray("data").getJSONObject(0).getLong("userId");
            // The member is put into the wallet over HTTP before the app opens, so the grid starts
            // with him at position 1.
            StandIn.call(owner, teamUrl + "/wallet/tuserWallet", new JSONObject().put("walletId", walletId).put("userIds", new org.json.JSONArray().put(otto)), null);
            Activity manage = manageScreen(server, "mia@example.org");
            GridView grid = manage.findViewById(R.id.wallet_members);
            // Position 1 is the member's tile, after the creator at 0.
            grid.performItemClick(null, 1, 1);
            Dialog role = ShadowDialog.getLatestDialog();
            StandIn.waitForRequests(server);
            // The dialog shows the email masked after its first two characters.
            assertEquals("ot***@example.org", ((TextView) role.findViewById(R.id.staffEmail)).getText().toString());
            assertEquals("a new member holds wallet:base only", 1, ((ViewGroup) role.findViewById(R.id.authorityList)).getChildCount());
            StandIn.click(role.findViewById(R.id.gotoEdit));
            StandIn.waitForRequests(server);
            // The list is looked up again after edit, because its rows change.
            ViewGroup privs = role.findViewById(R.id.authorityList);
            for (int i = 0; i < privs.getChildCount(); i++) {
                // The first child of each row is its label; contentEquals compares the
                // CharSequence from getText without a toString.
                if ("Send".contentEquals(((TextView) ((ViewGroup) privs.getChildAt(i)).getChildAt(0)).getText())) {
                    ((CheckBox) privs.getChildAt(i).findViewById(R.id.authorityChange)).setChecked(true);
                }
            }
            // The dialog closing is the screen's sign that the save went through.
            StandIn.click(role.findViewById(R.id.change));
            StandIn.waitForRequests(server);
            assertFalse(role.isShowing());
            // The privileges are read back from the server; the JSON text of the list is searched
            // for both keys and serves as the failure message.
            String granted = StandIn.call(owner, teamUrl + "/wallet/tuserWallet/privs?walletId=" + walletId + "&userId=" + otto, null, null).getJSONArray("data").toString();
            assertTrue(granted, granted.contains("wallet:send") && granted.contains("wallet:base"));
        }
    }

    /** On the member's device: the wallet tab's send is refused without wallet:send and passes that check once the admin grants it. */
    @Test
    public void memberSendFollowsWalletPrivilege() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String owner = StandIn.session(server, "ines@example.org");
            String teamUrl = StandIn.createTeam(server, owner, "Quay Nine");
            StandIn.member(server, owner, teamUrl, "karl@example.org");
            long walletId = StandIn.wallet(owner, teamUrl, "Ops", false);
            long karl = StandIn.call(owner, teamUrl + "/wallet/tuserWallet/unAuth/list?walletId=" + walletId, null, null)
                    .getJSONArray("data").getJSONObject(0).getLong("userId");
            StandIn.call(owner, teamUrl + "/wallet/tuserWallet", new JSONObject().put("walletId", walletId).put("userIds", new org.json.JSONArray().put(karl)), null);
            // The member, not the owner, logs in, so the wallet tab runs with his privileges.
            Activity main = walletTab(server, "karl@example.org");
            // The dialog current before the click is kept, so any new one would show up as a
            // different reference.
            Dialog before = ShadowDialog.getLatestDialog();
            StandIn.click(main.findViewById(R.id.gotoSend));
            // Without the privilege, the click shows only a toast.
            assertEquals(main.getString(R.string.str_no_authority), ShadowToast.getTextOfLatestToast());
            assertEquals("nothing opens", before, ShadowDialog.getLatestDialog());

            // The owner replaces the member's privilege ids over HTTP, outside the app.
            StandIn.put(owner, teamUrl + "/wallet/tuserWallet/priv", new JSONObject().put("walletId", walletId).put("userId", karl).put("privIds", new org.json.JSONArray().put(506)));
            // SwipeRefreshLayout keeps its listener in the private field mListener. Reading it by
            // reflection and calling onRefresh reloads the page as a pull would, without a swipe
            // gesture.
            java.lang.reflect.Field pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            pull.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) pull.get(StandIn.pageHolding(main.findViewById(R.id.viewPager), R.id.gotoSend).findViewById(R.id.refresh))).onRefresh();
            StandIn.waitForRequests(server);
            StandIn.click(main.findViewById(R.id.gotoSend));
            // A different toast shows that the privilege check was passed and send stopped at a
            // later check.
            assertEquals("past the privilege, send asks for this device's key share", main.getString(R.string.str_please_import_mpc), ShadowToast.getTextOfLatestToast());
        }
    }

    /** Hide/show: with two wallets the manage screen hides the current one; the wallet list then offers only the other. */
    @Test
    public void hideWalletThenPickAnother() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String owner = StandIn.session(server, "ruth@example.org");
            String teamUrl = StandIn.createTeam(server, owner, "Dock Five");
            StandIn.wallet(owner, teamUrl, "Ops", false);
            // A second wallet is created, so another one remains listed after hiding.
            long reserve = StandIn.wallet(owner, teamUrl, "Reserve", false);
            Activity main = walletTab(server, "ruth@example.org");
            StandIn.click(main.findViewById(R.id.changeWallet));
            Dialog list = ShadowDialog.getLatestDialog();
            StandIn.waitForRequests(server);
            // Row 1 of the wallet list is expected to be Reserve, the second wallet created, as
            // the next assertion checks.
            StandIn.click(((ViewGroup) list.findViewById(R.id.walletList)).getChildAt(1));
            StandIn.waitForRequests(server);
            assertEquals("Reserve", ((TextView) main.findViewById(R.id.current_wallet_name)).getText().toString());
            // The choice is also stored as the current wallet in UserUtils, not only shown.
            assertEquals(reserve, UserUtils.getCurrentWallet().getWalletId());

            StandIn.click(main.findViewById(R.id.wallet_manage));
            Activity manage = StandIn.next(main);
            StandIn.waitForRequests(server);
            assertEquals(View.VISIBLE, manage.findViewById(R.id.hideWallet).getVisibility());
            // Toggling goes through switchClick; the Switch hiddenState is only read to see the
            // result.
            StandIn.click(manage.findViewById(R.id.switchClick));
            StandIn.waitForRequests(server);
            assertTrue(((Switch) manage.findViewById(R.id.hiddenState)).isChecked());
            // The server's hidden list now holds the reserve wallet as its first entry.
            assertEquals(reserve, StandIn.call(owner, teamUrl + "/wallet/twallet/hidden/list", null, null).getJSONArray("data").getJSONObject(0).getLong("walletId"));
            // A second toggle shows the wallet again and leaves the hidden list empty.
            StandIn.click(manage.findViewById(R.id.switchClick));
            StandIn.waitForRequests(server);
            assertFalse(((Switch) manage.findViewById(R.id.hiddenState)).isChecked());
            assertEquals(0, StandIn.call(owner, teamUrl + "/wallet/twallet/hidden/list", null, null).getJSONArray("data").length());
        }
    }

    /** Logs in through the screens to the user's team and opens Main's wallet tab. */
    private static Activity walletTab(BackendStandIn server, String email) throws Exception {
        // logIn walks through the login screens and returns the activity they end on.
        Activity main = StandIn.logIn(server, email);
        assertEquals(BrivovikMainActivityBrivovik.class, main.getClass());
        StandIn.waitForRequests(server);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        StandIn.waitForRequests(server);
        return main;
    }

    /**
     * Opens the wallet tab and then its manage button, and checks that the team manage screen
     * opened rather than the personal one.
     */
    private static Activity manageScreen(BackendStandIn server, String email) throws Exception {
        Activity main = walletTab(server, email);
        StandIn.click(main.findViewById(R.id.wallet_manage));
        Activity manage = StandIn.next(main);
        assertEquals(WalletManageNewActivityBrivovik.class, manage.getClass());
        StandIn.waitForRequests(server);
        return manage;
    }

    /**
     * Built directly, without login screens; it relies on the session that loggedIn left in the
     * app's HTTP client.
     */
    private static Activity personalSpace(BackendStandIn server) {
        // setup drives the activity to resumed before it is made visible.
        Activity space = Robolectric.buildActivity(PersonalSpaceActivityBrivovik.class).setup().visible().get();
        StandIn.waitForRequests(server);
        return space;
    }

    /**
     * Finds a coin row by the exact text of its name view, so "eth" would not match "ETH".
     */
    private static View coinRow(Activity space, String symbol) {
        ViewGroup coins = space.findViewById(R.id.coin_list);
        for (int i = 0; i < coins.getChildCount(); i++) {
            if (symbol.equals(((TextView) coins.getChildAt(i).findViewById(R.id.name)).getText().toString())) return coins.getChildAt(i);
        }
        // The error names the row count, so a list that is still empty shows as 0.
        throw new AssertionError("no " + symbol + " row among " + coins.getChildCount());
    }

    /**
     * Polls done, settling half a second between checks, for up to 30 seconds. On timeout the
     * failure message appends every request the server saw.
     */
    private static void until(BackendStandIn server, BooleanSupplier done, String what) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            // The deadline is checked before each settle, so the wait can overrun 30 seconds by at
            // most one settle.
            assertTrue(what + ": " + server.requests(), System.currentTimeMillis() < deadline);
            StandIn.settle(server, Duration.ofMillis(500));
        }
    }

    /** Logs in through the app's HTTP client (its interceptor keeps the session); returns the personal space URL. */
    private static String loggedIn(BackendStandIn server, String email) throws Exception {
        // The account must exist on the server before the first login request.
        server.addAccount(email, "Ivo");
        String login = server.baseUrl() + "/account/user/token?email=" + email + "&clientType=MOBILE";
        // The first token request carries no code and returns a challenge; its authId and uri are
        // used to ask for an email code.
        JSONObject challenge = StandIn.viaApp(login, null, null).getJSONObject("data");
        // This call makes the server issue the code that lastEmailCode reads next.
        StandIn.viaApp(server.baseUrl() + "/account/captcha/email?authId=" + challenge.getString("authId") + "&uri=" + challenge.getString("uri"), null, null);
        // The second token request passes that code as the third argument and answers with the
        // personal space URL.
        String personal = StandIn.viaApp(login, null, server.lastEmailCode(email)).getJSONObject("data").getJSONObject("personal").getString("url");
        // The password is stored as a bcrypt hash at cost 4, bcrypt's lowest, which keeps hashing
        // quick.
        UserUtils.saveWalletPwd(BCrypt.withDefaults().hashToString(4, PASSWORD.toCharArray()));
        return personal;
    }

    private static long withWallet(BackendStandIn server, String personal, String name) throws Exception {
        // A fresh 15-word English mnemonic is made on each call, so wallets from different tests
        // share no key.
        String mnemonic = new JSONObject(ChainLib.getInstance().createMnemonic("en", 15)).getString("payload");
        // Only the xpub is sent; the mnemonic is discarded, so no key share of this wallet is
        // stored locally.
        String xpub = new JSONObject(new JSONObject(ChainLib.getInstance().parseMnemonic(mnemonic)).getString("payload")).getString("xpub");
        JSONObject created = StandIn.viaApp(personal + "/wallet/twallet/personal", new JSONObject().put("walletName", name).put("publicKey", xpub), null);
        // Code "00000" marks success; the whole reply serves as the failure message.
        assertEquals(created.toString(), "00000", created.getString("code"));
        // The reply's data field is the new wallet id.
        return created.getLong("data");
    }
}
