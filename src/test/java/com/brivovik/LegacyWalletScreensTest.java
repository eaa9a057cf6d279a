/*
 * Opens legacy activities directly with Robolectric after a login through StandIn, with each team
 * and wallet built first over the BackendStandIn server's API. The first test checks what the old
 * shell's fragments show, then follows a wallet card into the old detail and send screens. Between
 * two send clicks it inserts a bare local share, showing that the send entry depends on one. The
 * second test follows the old management chain: list, detail, hiding, renaming on the info screen,
 * adding the one candidate staff member and removing him with a long-press popup. It checks both
 * the screens and the server after each step, including views of the earlier detail screen that
 * the later screens update.
 */
package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.brivovik.activity.MainActivityBrivovik;
import com.brivovik.activity.TransSendActivityBrivovik;
import com.brivovik.activity.WalletDetailNewActivityBrivovik;
import com.brivovik.activity.WalletInfoManageActivityBrivovik;
import com.brivovik.activity.WalletManageActivityBrivovik;
import com.brivovik.activity.WalletManageDetailActivityBrivovik;
import com.brivovik.activity.WalletMemberManageActivityBrivovik;
import com.brivovik.activity.WalletStaffManageActivityBrivovik;
import com.brivovik.standin.BackendStandIn;
import com.my.data.bean.WalletDBBean;
import com.my.data.db.WalletDBUtils;
import com.my.data.util.UserUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The old wallet screens nothing in the live path opens, each started directly after logging
 * in to a team with one wallet: the old shell with its four fragments, the old wallet detail with
 * its send entry, and the old wallet management chain (list, detail, hide, rename, members).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LegacyWalletScreensTest {

    /** Old shell: workstation counts the team's wallets, team lists its staff, mine shows the user; a wallet card opens the old detail, whose "send" opens the old send screen. */
    @Test
    public void oldShellAndWalletDetail() throws Exception {
        // Try-with-resources closes the server even when an assertion fails.
        try (BackendStandIn server = StandIn.start()) {
            String token = StandIn.session(server, "gus@example.org");
            String teamUrl = StandIn.createTeam(server, token, "Old Port");
            long walletId = StandIn.wallet(token, teamUrl, "Ops", false);
            StandIn.logIn(server, "gus@example.org");
            StandIn.waitForRequests(server);
            // Built and shown with no intent, after the login has stored the current user.
            Activity shell = Robolectric.buildActivity(MainActivityBrivovik.class).setup().visible().get();
            StandIn.waitForRequests(server);
            // The workstation fragment formats its wallet count with "1" for the team's single
            // wallet.
            assertEquals(shell.getString(R.string.str_total_wallet_count, "1"), ((TextView) shell.findViewById(R.id.total_wallet_count)).getText().toString());
            // The mine fragment shows a name matching the local part of the login address.
            assertEquals("gus", ((TextView) shell.findViewById(R.id.user_name)).getText().toString());
            RecyclerView staff = shell.findViewById(R.id.teamStaffList);
            assertEquals("the owner and the summary item", 2, staff.getAdapter().getItemCount());
            // The shell's pager has five pages.
            assertEquals(5, ((ViewPager) shell.findViewById(R.id.fragment_content)).getAdapter().getCount());

            RecyclerView wallets = shell.findViewById(R.id.wallet_RV);
            // Measuring with 0 means UNSPECIFIED on both axes. The 720x1280 px layout that follows
            // makes the RecyclerView bind its first row so it can be clicked.
            wallets.measure(0, 0);
            wallets.layout(0, 0, 720, 1280);
            StandIn.click(wallets.getChildAt(0).findViewById(R.id.wallet));
            Activity detail = StandIn.next(shell);
            assertEquals(WalletDetailNewActivityBrivovik.class, detail.getClass());
            StandIn.waitForRequests(server);
            assertEquals("Ops", ((TextView) detail.findViewById(R.id.currentWalletName)).getText().toString());
            StandIn.click(detail.findViewById(R.id.transSend));
            // Without a local share for the wallet, send only shows the import toast and opens
            // nothing.
            assertEquals("no key share on this device yet", shell.getString(R.string.str_please_import_mpc), ShadowToast.getTextOfLatestToast());
            // A local share record with only its ids set is enough to let send through.
            WalletDBBean share = new WalletDBBean();
            share.setWalletId(walletId);
            share.setUserId(UserUtils.getCurrentUser().getUserId());
            // uniqueId is the user id followed by the wallet id as text: user 12 and wallet 34
            // give "1234".
            share.setUniqueId(UserUtils.getCurrentUser().getUserId() + "" + walletId);
            WalletDBUtils.insertWallet(share);
            StandIn.click(detail.findViewById(R.id.transSend));
            Activity send = StandIn.next(detail);
            assertEquals(TransSendActivityBrivovik.class, send.getClass());
            // The wallet id reaches the send screen as a string extra.
            assertEquals(String.valueOf(walletId), send.getIntent().getStringExtra("walletId"));
        }
    }

    /** Old management: wallet list, detail (hide), info (rename), members, staff (add a team member), and removing him again. */
    @Test
    public void oldWalletManagementChain() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = StandIn.session(server, "hal@example.org");
            String teamUrl = StandIn.createTeam(server, token, "Old Yard");
            // ike joins the team but not the wallet, which makes him the only candidate later on.
            StandIn.member(server, token, teamUrl, "ike@example.org");
            long walletId = StandIn.wallet(token, teamUrl, "Ops", false);
            StandIn.logIn(server, "hal@example.org");
            StandIn.waitForRequests(server);
            Activity list = Robolectric.buildActivity(WalletManageActivityBrivovik.class).setup().visible().get();
            StandIn.waitForRequests(server);
            ViewGroup rows = list.findViewById(R.id.wallet_list);
            assertEquals(1, rows.getChildCount());
            StandIn.click(rows.getChildAt(0));
            Activity detail = StandIn.next(list);
            assertEquals(WalletManageDetailActivityBrivovik.class, detail.getClass());
            StandIn.waitForRequests(server);
            // At first only the owner is a member of the wallet.
            assertEquals("1", ((TextView) detail.findViewById(R.id.wallet_memberCount)).getText().toString());

            // The hide switch is a separate click target, and the Switch shows the new state once
            // the server has answered.
            StandIn.click(detail.findViewById(R.id.switchClick));
            StandIn.waitForRequests(server);
            assertTrue(((Switch) detail.findViewById(R.id.hiddenState)).isChecked());
            // Hiding is confirmed on the server: the first entry of the hidden list is this
            // wallet.
            assertEquals(walletId, StandIn.call(token, teamUrl + "/wallet/twallet/hidden/list", null, null).getJSONArray("data").getJSONObject(0).getLong("walletId"));

            StandIn.click(detail.findViewById(R.id.info_manage));
            Activity info = StandIn.next(detail);
            assertEquals(WalletInfoManageActivityBrivovik.class, info.getClass());
            StandIn.click(info.findViewById(R.id.walletRename));
            EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.walletName);
            name.setText("Float");
            // The rename dialog submits on the IME done action, so no button is clicked.
            name.onEditorAction(EditorInfo.IME_ACTION_DONE);
            StandIn.waitForRequests(server);
            // The server finds the same wallet id under the new name.
            assertEquals(walletId, server.walletId(server.teamId("Old Yard"), "Float"));
            // The detail screen underneath shows the new name without being reopened.
            assertEquals("Float", ((TextView) detail.findViewById(R.id.wallet_name)).getText().toString());

            StandIn.click(detail.findViewById(R.id.member_manage));
            Activity members = StandIn.next(detail);
            assertEquals(WalletMemberManageActivityBrivovik.class, members.getClass());
            StandIn.waitForRequests(server);
            StandIn.click(members.findViewById(R.id.addMember));
            Activity staff = StandIn.next(members);
            assertEquals(WalletStaffManageActivityBrivovik.class, staff.getClass());
            StandIn.waitForRequests(server);
            RecyclerView candidates = staff.findViewById(R.id.staffList);
            candidates.measure(0, 0);
            candidates.layout(0, 0, 720, 1280);
            // Checks the first candidate, then saves.
            StandIn.click(candidates.getChildAt(0).findViewById(R.id.check));
            StandIn.click(staff.findViewById(R.id.save));
            StandIn.waitForRequests(server);
            // After saving, no candidates remain, and both the detail screen and the member list
            // count two members.
            assertEquals(0, candidates.getAdapter().getItemCount());
            assertEquals("2", ((TextView) detail.findViewById(R.id.wallet_memberCount)).getText().toString());
            RecyclerView memberList = members.findViewById(R.id.staff_list);
            assertEquals(2, memberList.getAdapter().getItemCount());

            memberList.measure(0, 0);
            memberList.layout(0, 0, 720, 1280);
            // Row 1 is the added member. performLongClick returns true only when a listener
            // handled it, and here that opens the action popup.
            assertTrue(memberList.getChildAt(1).findViewById(R.id.rel_root).performLongClick());
            // The popup is taken from the application's shadow because it is a PopupWindow, not a
            // dialog.
            PopupWindow actions = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            StandIn.click(actions.getContentView().findViewById(R.id.remove));
            StandIn.waitForRequests(server);
            assertEquals(1, memberList.getAdapter().getItemCount());
            // The member list on screen and the server's member list for the wallet are both back
            // to one.
            assertEquals(1, StandIn.call(token, teamUrl + "/wallet/tuserWallet/list?walletId=" + walletId, null, null).getJSONArray("data").length());
        }
    }
}
