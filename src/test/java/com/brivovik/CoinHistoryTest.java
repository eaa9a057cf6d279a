/*
 * Drives the coin-history screen under Robolectric against a BackendStandIn server. Deposits are
 * seeded on the server, the user logs in and opens the ETH row, and after each step that calls the
 * server the test waits so the answers are on screen before assertions read them. The first test
 * goes through the filter dialog, transaction dialog, remark edit and explorer page, and checks
 * the remark both on screen and through the trade-page API. The second checks that the filter
 * dialog's reset undoes a filter that hid every trade.
 */
package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivovik.activity.BlockExploreActivityBrivovik;
import com.brivovik.activity.CoinDetailActivityBrivovik;
import com.brivovik.standin.BackendStandIn;
import com.my.data.bean.WalletDBBean;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A team member opens a coin of a wallet from the wallet tab: its history, filtered by
 * direction and ordered by amount; a row's detail, its block-explorer page and a remark.
 * Set-up: the wallet received two ETH transfers from outside (the stand-in's chain state).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CoinHistoryTest {

    /**
     * Runs before every test method, so neither test sees app-wide state left by screens opened
     * earlier in the same JVM.
     */
    @Before
    public void freshEventBus() throws Exception {
        StandIn.freshProcess();
    }

    @Test
    public void historyFiltersDetailExplorerAndRemark() throws Exception {
        String email = "lena@example.org";
        try (BackendStandIn server = StandIn.start()) {
            String token = StandIn.session(server, email);
            String teamUrl = StandIn.createTeam(server, token, "Lena Works");
            WalletDBBean wallet = StandIn.singleSignWallet(token, teamUrl, "Main");
            // Seeds two incoming ETH deposits of 0.5 and 2 from different senders; "0x" plus
            // twenty repeats of a two-character pair makes a 42-character address. The second call
            // returns the transaction hash, kept as big, which the dialog and the explorer URL are
            // later checked against.
            server.deposit(wallet.getWalletId(), "60", "60", "0x" + "ab".repeat(20), "0.5");
            String big = server.deposit(wallet.getWalletId(), "60", "60", "0x" + "cd".repeat(20), "2");

            Activity main = StandIn.logIn(server, email);
            // Waits for the requests the login started, so the wallet tab's coin list is filled
            // before the ETH row is looked up.
            StandIn.waitForRequests(server);
            StandIn.click(TransferTest.row(main.findViewById(R.id.coin_list), R.id.coin_symbol, "ETH"));
            Activity detail = StandIn.next(main);
            assertEquals(CoinDetailActivityBrivovik.class, detail.getClass());
            StandIn.waitForRequests(server);
            RecyclerView history = detail.findViewById(R.id.billList);
            assertEquals(2, history.getAdapter().getItemCount());

            // Default order, outgoing only: both seeded trades are incoming, so the list is empty
            // and the empty layout shows.
            filter(server, detail, 0, 2);
            assertEquals("nothing was sent", View.VISIBLE, detail.findViewById(R.id.empty_layout).getVisibility());
            // Largest first, incoming only: both deposits match, and with amounts 2 and 0.5 the
            // first row must read +2 ETH.
            filter(server, detail, 1, 1);
            // A RecyclerView has no child rows until it is measured and laid out; 720 by 1280
            // pixels is the 360dp by 640dp screen at the xhdpi factor of 2 from the Config
            // qualifiers.
            history.measure(0, 0);
            history.layout(0, 0, 720, 1280);
            assertEquals(2, history.getAdapter().getItemCount());
            View first = history.getChildAt(0);
            assertEquals("largest first", "+2 ETH", ((TextView) first.findViewById(R.id.tradeDesc)).getText().toString());

            // The row's arrow opens the transaction dialog, and its hash must be the one for the 2
            // ETH deposit.
            StandIn.click(first.findViewById(R.id.ivArrow));
            Dialog tx = ShadowDialog.getLatestDialog();
            assertEquals(big, ((TextView) tx.findViewById(R.id.tradeHash)).getText().toString());

            StandIn.click(tx.findViewById(R.id.changeTradeRemark));
            Dialog remark = ShadowDialog.getLatestDialog();
            EditText text = remark.findViewById(R.id.trans_remark);
            text.setText("Customer refund");
            // The done action on the remark field submits it, and the wait lets the save finish
            // before the still-open transaction dialog is read.
            text.onEditorAction(EditorInfo.IME_ACTION_DONE);
            StandIn.waitForRequests(server);
            assertEquals("Customer refund", ((TextView) tx.findViewById(R.id.tradeRemark)).getText().toString());
            // Reads the trade page back with amountOrder=1, so row 0 is the largest trade, the one
            // whose remark was just edited.
            JSONObject row = StandIn.call(token, teamUrl + "/pay/tradeFacade/page?walletId=" + wallet.getWalletId()
                    + "&mainCoinType=60&coinType=60&pageNum=1&pageSize=10&amountOrder=1", null, null).getJSONObject("data").getJSONArray("rows").getJSONObject(0);
            assertEquals("Customer refund", row.getString("remark"));

            StandIn.click(tx.findViewById(R.id.blockExplore));
            Activity explorer = StandIn.next(detail);
            assertEquals(BlockExploreActivityBrivovik.class, explorer.getClass());
            StandIn.waitForRequests(server);
            // The WebView sits somewhere inside llWeb, so it is found by search; its last loaded
            // URL must be the server's explorer path for coin type 60 and the big deposit's hash.
            WebView web = webView(explorer.findViewById(R.id.llWeb));
            assertEquals(server.baseUrl() + "/explorer/60/tx/" + big, shadowOf(web).getLastLoadedUrl());
        }
    }

    /** The filter dialog: order by amount (0 default, 1 largest first), direction (0 all, 1 in, 2 out). */
    private static void filter(BackendStandIn server, Activity detail, int sort, int type) {
        StandIn.click(detail.findViewById(R.id.tradeFilterLayout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.sortSpinner)).setSelection(sort);
        ((Spinner) dialog.findViewById(R.id.typeSpinner)).setSelection(type);
        StandIn.click(dialog.findViewById(R.id.confirm));
        StandIn.waitForRequests(server);
    }

    /**
     * Depth-first search that returns v if it is a WebView, else the first WebView among its
     * children in order, else null.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The filter dialog's reset lists every trade again after a filter that hid them all. */
    @Test
    public void resetFilterListsAllTrades() throws Exception {
        String email = "nils@example.org";
        try (BackendStandIn server = StandIn.start()) {
            String token = StandIn.session(server, email);
            String teamUrl = StandIn.createTeam(server, token, "Nils Works");
            WalletDBBean wallet = StandIn.singleSignWallet(token, teamUrl, "Main");
            server.deposit(wallet.getWalletId(), "60", "60", "0x" + "ab".repeat(20), "0.5");

            Activity main = StandIn.logIn(server, email);
            StandIn.waitForRequests(server);
            StandIn.click(TransferTest.row(main.findViewById(R.id.coin_list), R.id.coin_symbol, "ETH"));
            Activity detail = StandIn.next(main);
            StandIn.waitForRequests(server);
            // With a single incoming deposit, the outgoing-only filter leaves nothing to list.
            filter(server, detail, 0, 2);
            assertEquals("nothing was sent", View.VISIBLE, detail.findViewById(R.id.empty_layout).getVisibility());

            // Reopens the filter dialog and presses reset instead of confirm; afterwards the empty
            // layout must be gone and the one deposit listed again.
            StandIn.click(detail.findViewById(R.id.tradeFilterLayout));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.reset));
            StandIn.waitForRequests(server);
            assertEquals(View.GONE, detail.findViewById(R.id.empty_layout).getVisibility());
            assertEquals(1, ((RecyclerView) detail.findViewById(R.id.billList)).getAdapter().getItemCount());
        }
    }
}
