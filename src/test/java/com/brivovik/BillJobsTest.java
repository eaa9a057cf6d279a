/*
 * Runs one Robolectric scenario against the BackendStandIn. It seeds a team with two wallets that
 * received outside deposits, logs in through the screens, and sends 0.25 ETH from one wallet
 * through the send dialogs and the wallet password. It then opens the bills screen and checks the
 * daily group twice: on screen through group and line, and against the backend's own day record
 * over HTTP. The monthly tab and the wallet filter dialog are checked the same way. A
 * StandIn.waitForRequests follows the taps and typed values, so the screen's network answers land
 * before the views are read.
 */
package com.brivovik;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivovik.activity.BillListActivityBrivovik;
import com.brivovik.standin.BackendStandIn;
import com.my.data.bean.WalletDBBean;
import com.google.android.material.tabs.TabLayout;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Home "bills": the team's daily statement (a group per day, opened by its date, a row
 * per wallet and coin, with what left and entered the service apart), the monthly one, and the filter
 * narrowing it to one wallet. Set-up: two wallets of the team received transfers from outside today
 * (the stand-in's chain state); then the user sends from one of them to an outside address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BillJobsTest {

    @Before
    public void freshEventBus() throws Exception {
        StandIn.freshProcess();
    }

    @Test
    public void dailyAndMonthlyBillsFilteredByWallet() throws Exception {
        String email = "owen@example.org";
        try (BackendStandIn server = StandIn.start()) {
            String token = StandIn.session(server, email);
            String teamUrl = StandIn.createTeam(server, token, "Owen Trading");
            WalletDBBean share = StandIn.singleSignWallet(token, teamUrl, "Main");
            long main = share.getWalletId();
            long spare = StandIn.singleSignWallet(token, teamUrl, "Spare").getWalletId();
            // Main's 1.25 and Spare's 300 are the figures that later show as each wallet's
            // received amount in the bill rows.
            server.deposit(main, "60", "60", "0x" + "ab".repeat(20), "1.25");
            server.deposit(spare, "195", "195", "TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7", "300");

            Activity home = StandIn.logIn(server, email);
            // The share is kept under wallet password "7", the same password that walletPassword
            // answers once the send is tapped.
            StandIn.keepShare(share, "7");
            StandIn.waitForRequests(server);
            // Main sends 0.25 ETH out of the service (21000 gas at 20 gwei)
            StandIn.click(home.findViewById(R.id.trans_send));
            // TransferTest.row picks the dialog row whose walletName text is "Main", so the order
            // of the dialog's list does not matter.
            StandIn.click(TransferTest.row(ShadowDialog.getLatestDialog().findViewById(R.id.walletList), R.id.walletName, "Main"));
            StandIn.waitForRequests(server);
            StandIn.click(TransferTest.row(ShadowDialog.getLatestDialog().findViewById(R.id.coinList), R.id.symbol, "ETH"));
            // StandIn.next gives the activity that the tap started from home, here the address
            // screen.
            Activity select = StandIn.next(home);
            StandIn.waitForRequests(server);
            ((EditText) select.findViewById(R.id.et_to_address)).setText("0x" + "cd".repeat(20));
            StandIn.click(select.findViewById(R.id.btn_submit));
            Activity send = StandIn.next(select);
            StandIn.waitForRequests(server);
            ((EditText) send.findViewById(R.id.amount)).setText("0.25");
            StandIn.waitForRequests(server);
            StandIn.click(send.findViewById(R.id.btnSend));
            StandIn.waitForRequests(server);
            StandIn.walletPassword(server, "7");

            StandIn.click(home.findViewById(R.id.bill_list));
            Activity bills = StandIn.next(home);
            assertEquals(BillListActivityBrivovik.class, bills.getClass());
            StandIn.waitForRequests(server);
            // The group title must equal today's date in yyyy-MM-dd, formatted with Locale.ROOT so
            // the device locale cannot change the digits or separators.
            ViewGroup day = group(bills, new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
            ViewGroup rows = day.findViewById(R.id.singleList);
            // There is one row for each wallet that moved funds today, so the send adds no third
            // row to Main.
            assertEquals(2, rows.getChildCount());
            assertEquals("1.25", line(rows, "Main", R.id.receiveAmount));
            // The miner fee is 21000 gas times 20 gwei, which is 420000 gwei or 0.00042 ETH.
            assertEquals("0.00042", line(rows, "Main", R.id.minerFree));
            assertEquals("300", line(rows, "Spare", R.id.receiveAmount));
            // This reads the backend's day record for Main alone and takes its first row. The
            // record keeps the outgoing 0.25 and its fee apart from the deposit, which the screen
            // does not show separately.
            JSONObject bill = StandIn.call(token, teamUrl + "/bill/record/day?walletId=" + main, null, null).getJSONObject("data").getJSONArray("rows").getJSONObject(0);
            assertEquals("sent out of the service", "0.25", bill.getString("withdrawAmount"));
            assertEquals("0.00042", bill.getString("withdrawFree"));
            assertEquals("0.00042", bill.getString("sendFree"));
            assertEquals("received from outside", "1.25", bill.getString("topUpAmount"));

            TabLayout tabs = bills.findViewById(R.id.tabLayout);
            // Tab 1 is the monthly view, and its group title drops the day (yyyy-MM).
            tabs.getTabAt(1).select();
            StandIn.waitForRequests(server);
            ViewGroup month = group(bills, new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date()));
            assertEquals(2, ((ViewGroup) month.findViewById(R.id.singleList)).getChildCount());

            StandIn.click(bills.findViewById(R.id.bill_list_filter));
            StandIn.waitForRequests(server);
            Dialog filter = ShadowDialog.getLatestDialog();
            Spinner wallets = filter.findViewById(R.id.walletSpinner);
            // The spinner holds "All" first and then the two wallets, so index 2 selects Spare.
            assertEquals("All, Main, Spare", 3, wallets.getCount());
            wallets.setSelection(2);
            StandIn.waitForRequests(server);
            StandIn.click(filter.findViewById(R.id.btnSubmit));
            StandIn.waitForRequests(server);
            // The month group is read again after the filter because the list is rebound, and only
            // Spare's row remains.
            rows = group(bills, new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date())).findViewById(R.id.singleList);
            assertEquals(1, rows.getChildCount());
            assertEquals("300", line(rows, "Spare", R.id.receiveAmount));
        }
    }

    /** The list's group of this date, opened by a tap on its date. */
    private static ViewGroup group(Activity bills, String date) {
        // The list is laid out by hand at 720x1280 px, which is 360x640 dp at xhdpi as in @Config,
        // so that the RecyclerView creates its child views. The group must be its only child.
        RecyclerView list = bills.findViewById(R.id.bill_list);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals(1, list.getChildCount());
        ViewGroup group = (ViewGroup) list.getChildAt(0);
        TextView header = group.findViewById(R.id.billDate);
        assertEquals(date, header.getText().toString());
        // A collapsed group is opened by a tap on its date. The list is then laid out again and
        // child 0 is read again, because the tap can rebind or replace the group's view.
        if (group.findViewById(R.id.singleList).getVisibility() != View.VISIBLE) {
            StandIn.click(header);
            list.measure(0, 0);
            list.layout(0, 0, 720, 1280);
            group = (ViewGroup) list.getChildAt(0);
        }
        assertEquals(View.VISIBLE, group.findViewById(R.id.singleList).getVisibility());
        return group;
    }

    /**
     * This is a linear search on the walletName text. It returns the text of view id in the first
     * matching row and fails the test with an AssertionError when no row carries that wallet.
     */
    private static String line(ViewGroup rows, String wallet, int id) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (wallet.equals(((TextView) row.findViewById(R.id.walletName)).getText().toString())) {
                return ((TextView) row.findViewById(id)).getText().toString();
            }
        }
        throw new AssertionError("no row of " + wallet);
    }
}
