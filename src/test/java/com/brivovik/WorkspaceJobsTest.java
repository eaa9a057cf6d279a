/*
 * Runs a team member's workspace flows under Robolectric. Each test opens a BackendStandIn and
 * seeds it with the statically imported session, createTeam and call helpers or the server's own
 * methods. It then logs in through the screens, drives the UI, and checks the result on screen, in
 * UserUtils, or by reading the server back with call. Address-book changes need codes, typed on
 * the app's number pad or supplied by StandIn.enterCodes and sendVerified. entryAction,
 * addressBook and layOut are shared by the address-book and notice tests.
 */
package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.brivovik.StandIn.call;
import static com.brivovik.StandIn.createTeam;
import static com.brivovik.StandIn.session;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivovik.activity.RateActivityBrivovik;
import com.brivovik.activity.TeamAddressActivityBrivovik;
import com.brivovik.activity.main.BrivovikMainActivityBrivovik;
import com.brivovik.adapter.WhiteAddressAdapter;
import com.brivovik.customer.NumberKeyBoard;
import com.brivovik.dialog.NoticeDialog;
import com.brivovik.dialog.WhiteAddressAddDialog;
import com.brivovik.standin.BackendStandIn;
import com.brivovik.views.notice.NoticeClassifyActivity;
import com.my.data.bean.WalletAddressBean;
import com.my.data.util.UserUtils;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Workspace jobs of a team member, each after logging in through the screens (StandIn.logIn) to
 * Main on the user's team. Set-up (account with Google bound, its team, a posted notice) goes to
 * the stand-in over plain HTTP or its own calls, as another client of the backend would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WorkspaceJobsTest {
    /** Drawer "address", add, an ETH address with a name, two-step codes: the entry is listed. */
    @Test
    public void addWhitelistAddress() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "abel@example.org");
            createTeam(server, token, "Ledger Room");
            // Login comes after the team is created, so Main opens on that team.
            Activity main = StandIn.logIn(server, "abel@example.org");
            assertEquals(BrivovikMainActivityBrivovik.class, main.getClass());
            StandIn.waitForRequests(server);
            // The drawer is opened first, because the address entry lives inside it.
            StandIn.click(main.findViewById(R.id.team_drawer));
            StandIn.waitForRequests(server);
            StandIn.click(main.findViewById(R.id.address_manage));
            Activity book = StandIn.next(main);
            assertEquals(TeamAddressActivityBrivovik.class, book.getClass());
            StandIn.waitForRequests(server);

            StandIn.click(book.findViewById(R.id.add_address));
            // The add form is a dialog, read as the latest one shown.
            Dialog add = ShadowDialog.getLatestDialog();
            assertTrue(add instanceof WhiteAddressAddDialog);
            // The form's coin list comes from the server and must load before a coin is picked.
            StandIn.waitForRequests(server);
            ((Spinner) add.findViewById(R.id.coin_list)).setSelection(1);
            ((EditText) add.findViewById(R.id.address_alias)).setText("Cold store");
            ((EditText) add.findViewById(R.id.address_detail)).setText("0x52908400098527886e0f7030069857d2e4169ee7");
            // Confirming sends the entry for verification rather than saving it at once.
            StandIn.click(add.findViewById(R.id.confirm));
            StandIn.waitForRequests(server);
            // The code screen is an activity started from the book, not a dialog.
            Activity codes = StandIn.next(book);
            StandIn.waitForRequests(server);
            NumberKeyBoard pad = codes.findViewById(R.id.numPad);
            // The email code is entered first, then the time-based code the server computes for
            // the account.
            pad.setInput(server.lastEmailCode("abel@example.org"));
            pad.setInput(server.totp("abel@example.org"));
            StandIn.waitForRequests(server);

            // The entry is read from the book's adapter, so the book reloaded its list once the
            // codes were accepted.
            WhiteAddressAdapter list = (WhiteAddressAdapter) ((RecyclerView) book.findViewById(R.id.white_address_list)).getAdapter();
            assertEquals(1, list.getData().size());
            WalletAddressBean entry = list.getData().get(0);
            assertEquals("Cold store", entry.getAlias());
            // Main coin type 60 is what the coin chosen at spinner position 1 yields.
            assertEquals("60", entry.getMainCoinType());
            assertEquals("0x52908400098527886e0f7030069857d2e4169ee7", entry.getAddress());
        }
    }

    /** An unread system notice pops up on Home; "confirm" marks it read for this user. */
    @Test
    public void readSystemNotice() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "nora@example.org");
            String teamUrl = createTeam(server, token, "Notice Board");
            // The notice is posted before login, so Home finds it unread on its first load.
            server.postNotice(server.teamId("Notice Board"), "SYSTEM", "Maintenance", "Tonight 02:00");
            Activity main = StandIn.logIn(server, "nora@example.org");
            assertEquals(BrivovikMainActivityBrivovik.class, main.getClass());
            StandIn.waitForRequests(server);

            // The pop-up is the latest dialog; no tap was needed to open it.
            Dialog notice = ShadowDialog.getLatestDialog();
            assertTrue(notice instanceof NoticeDialog);
            assertEquals("Maintenance", ((TextView) notice.findViewById(R.id.tvTitle)).getText().toString());
            StandIn.click(notice.findViewById(R.id.tvConfirm));
            StandIn.waitForRequests(server);
            // Zero unread after confirm shows the read state reached the server, not just that the
            // dialog closed.
            assertEquals(0L, call(token, teamUrl + "/notice/msg/total?isRead=0", null, null).getLong("data"));
        }
    }

    /** Home avatar, user center "rate", the HKD row once rates came: HKD and its rate are kept. */
    @Test
    public void chooseFiatCurrency() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            createTeam(server, session(server, "hugo@example.org"), "Rate Desk");
            // The HKD rate is set before login, so the rate screen lists it.
            server.setFiatRate("HKD", 7.81);
            Activity main = StandIn.logIn(server, "hugo@example.org");
            assertEquals(BrivovikMainActivityBrivovik.class, main.getClass());
            StandIn.waitForRequests(server);
            StandIn.click(main.findViewById(R.id.iv_user));
            Activity center = StandIn.next(main);
            StandIn.waitForRequests(server);
            StandIn.click(center.findViewById(R.id.rate));
            Activity rate = StandIn.next(center);
            assertEquals(RateActivityBrivovik.class, rate.getClass());
            StandIn.waitForRequests(server);

            // Child 2 of the rate screen's root is the HKD row in this layout.
            StandIn.click(((ViewGroup) rate.findViewById(R.id.root)).getChildAt(2));
            // The stored rate name is the string "2", not the currency code.
            assertEquals("2", UserUtils.getCurrentRateName());
            // The stored value is the server's 7.81, compared within 1e-9 because it is a double.
            assertEquals(7.81, UserUtils.getCurrentRateValue(), 1e-9);
        }
    }

    /**
     * An address-book entry edited (new alias, codes), then deleted (codes); the
     * whitelist-only switch turned on.
     */
    @Test
    public void editDeleteAddressAndWhitelistOnly() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "pia@example.org");
            String teamUrl = createTeam(server, token, "Vault Room");
            // The entry is created on the server, codes included, before login, so the book opens
            // with it; %20 encodes the space in the alias.
            StandIn.sendVerified(server, "POST", token, teamUrl + "/wallet/addressWhite?mainCoinType=60&coinType=60&alias=Cold%20store&address=" + ETH_ADDRESS, null, "pia@example.org");
            Activity main = StandIn.logIn(server, "pia@example.org");
            StandIn.waitForRequests(server);
            StandIn.click(main.findViewById(R.id.team_drawer));
            StandIn.waitForRequests(server);
            StandIn.click(main.findViewById(R.id.address_manage));
            Activity book = StandIn.next(main);
            StandIn.waitForRequests(server);
            RecyclerView list = book.findViewById(R.id.white_address_list);

            // Edit is reached through the entry's detail dialog and its more menu.
            entryAction(list, R.id.edit);
            Dialog edit = ShadowDialog.getLatestDialog();
            assertTrue(edit instanceof WhiteAddressAddDialog);
            StandIn.waitForRequests(server);
            ((EditText) edit.findViewById(R.id.address_alias)).setText("Warm store");
            StandIn.click(edit.findViewById(R.id.confirm));
            StandIn.waitForRequests(server);
            // The change takes effect only after the codes are entered on the screen the book
            // opened.
            StandIn.enterCodes(server, book, "pia@example.org", "pia@example.org");
            // The server's only entry carries the new alias.
            assertEquals("Warm store", addressBook(token, teamUrl).getJSONObject(0).getString("alias"));

            entryAction(list, R.id.delete);
            // Delete asks for confirmation in a dialog before the codes.
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            StandIn.waitForRequests(server);
            StandIn.enterCodes(server, book, "pia@example.org", "pia@example.org");
            assertEquals(0, addressBook(token, teamUrl).length());
            // Both the server and the on-screen list are now empty.
            assertEquals(0, ((WhiteAddressAdapter) list.getAdapter()).getData().size());

            // More opens a popup window, not a dialog, so the status row is looked up in the
            // application's latest popup.
            StandIn.click(book.findViewById(R.id.more_operation));
            StandIn.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_address_status));
            StandIn.waitForRequests(server);
            // Status "1" is the whitelist-only state that the switch turned on.
            assertEquals("1", call(token, teamUrl + "/account/team/address/book/status", null, null).getJSONObject("data").getString("status"));
        }
    }

    /**
     * A wallet notice arrives (the new_notice push marks Home's bell); the bell, the categories
     * with the unread count, the wallet category's list: the notice is listed and read.
     */
    @Test
    public void readNoticesByCategory() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "ola@example.org");
            String teamUrl = createTeam(server, token, "Post Room");
            Activity main = StandIn.logIn(server, "ola@example.org");
            StandIn.waitForRequests(server);
            // Posted after login, the notice reaches the app while Home is open.
            server.postNotice(server.teamId("Post Room"), "WALLET", "Wallet added", "Cold wallet ready");
            StandIn.waitForRequests(server);
            // The bell's new-notice mark shows without Home being reopened.
            assertEquals(View.VISIBLE, main.findViewById(R.id.notify_new).getVisibility());

            // The view with id bytetrack opens the category screen.
            StandIn.click(main.findViewById(R.id.bytetrack));
            Activity categories = StandIn.next(main);
            assertEquals(NoticeClassifyActivity.class, categories.getClass());
            StandIn.waitForRequests(server);
            RecyclerView groups = categories.findViewById(R.id.rcList);
            // RecyclerView creates row views only when it is laid out; measuring and laying it out
            // by hand makes getChildAt return rows.
            layOut(groups);
            // Row 2 is the wallet category; its count shows the one unread notice.
            View wallet = groups.getChildAt(2);
            assertEquals("1", ((TextView) wallet.findViewById(R.id.tvNoticeNums)).getText().toString());
            StandIn.click(wallet.findViewById(R.id.llLayout));
            Activity notices = StandIn.next(categories);
            StandIn.waitForRequests(server);
            RecyclerView rows = notices.findViewById(R.id.rcList);
            assertEquals(1, rows.getAdapter().getItemCount());
            // Opening the wallet category's list marks its notice read on the server.
            assertEquals(0L, call(token, teamUrl + "/notice/msg/total?isRead=0&categoryKey=WALLET", null, null).getLong("data"));
        }
    }

    /**
     * Address used to seed address-book entries over HTTP.
     */
    private static final String ETH_ADDRESS = "0x52908400098527886e0f7030069857d2e4169ee7";

    /** The book's first entry, its detail, "more", then the action with this id. */
    private static void entryAction(RecyclerView list, int action) {
        // The list is laid out first, so its row views exist before the first one is clicked.
        layOut(list);
        // A row's saveBtn opens the entry's detail dialog, whose more button opens the popup menu.
        StandIn.click(list.getChildAt(0).findViewById(R.id.saveBtn));
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.moreOperation));
        StandIn.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(action));
    }

    private static JSONArray addressBook(String token, String teamUrl) throws Exception {
        // pageSize 50 returns every entry these tests create in one page; the entries are under
        // data.rows.
        return call(token, teamUrl + "/wallet/addressWhite/page?pageSize=50", null, null).getJSONObject("data").getJSONArray("rows");
    }

    private static void layOut(View v) {
        // 720 by 1280 pixels is 360 by 640 dp at xhdpi's factor of 2, the screen set in @Config.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
    }

    /** The address book opens empty, an entry is added elsewhere, a pull to refresh lists it. */
    @Test
    public void refreshEmptyAddressBook() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "rui@example.org");
            String teamUrl = createTeam(server, token, "Empty Room");
            Activity main = StandIn.logIn(server, "rui@example.org");
            StandIn.waitForRequests(server);
            StandIn.click(main.findViewById(R.id.team_drawer));
            StandIn.waitForRequests(server);
            StandIn.click(main.findViewById(R.id.address_manage));
            Activity book = StandIn.next(main);
            StandIn.waitForRequests(server);
            WhiteAddressAdapter list = (WhiteAddressAdapter) ((RecyclerView) book.findViewById(R.id.white_address_list)).getAdapter();
            // The book starts empty because nothing was added before login.
            assertEquals(0, list.getData().size());

            // The entry is added directly on the server while the book is open, so only a refresh
            // can bring it in.
            StandIn.sendVerified(server, "POST", token, teamUrl + "/wallet/addressWhite?mainCoinType=60&coinType=60&alias=Cold%20store&address=" + ETH_ADDRESS, null, "rui@example.org");
            // The refresh container's first child is the SmartRefreshLayout, which keeps its
            // listener in the private field mRefreshListener. Calling it with the layout itself
            // runs the refresh as a pull would.
            View kernel = ((ViewGroup) book.findViewById(R.id.refresh)).getChildAt(0);
            java.lang.reflect.Field pull = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
            pull.setAccessible(true);
            ((com.scwang.smart.refresh.layout.listener.OnRefreshListener) pull.get(kernel)).onRefresh((com.scwang.smart.refresh.layout.api.RefreshLayout) kernel);
            StandIn.waitForRequests(server);
            // After the refresh the adapter holds the one entry added on the server.
            assertEquals(1, list.getData().size());
            assertEquals("Cold store", list.getData().get(0).getAlias());
        }
    }
}
