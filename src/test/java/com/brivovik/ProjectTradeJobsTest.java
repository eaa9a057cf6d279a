/*
 * Drives the Project tab against a local BackendStandIn server. Over HTTP it first creates a team,
 * a project with its API key, two project addresses and two deposits to them. It then logs in and
 * works the tab's coin picker, trade list, filter popup and record detail screen. The UI steps
 * rely on StandIn.waitForRequests letting each request finish before a count or text is read.
 * popup reads the content of the latest popup window, which the filter icon opens.
 */
package com.brivovik;

import static com.brivovik.ProjectJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivovik.standin.BackendStandIn;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The project wallet's tokens, balance and trade records, and a record's detail, from the Project tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProjectTradeJobsTest {

    /**
     * Two deposits reach two ETH addresses of a deposit project; the tab's token picker takes ETH,
     * shows the balance and both records (amount with the symbol, from the sender), the keyword
     * search keeps one, and its row opens the detail; the status filter (failed) then leaves none of it.
     */
    @Test
    public void depositsInTheProjectTab() throws Exception {
        // try-with-resources closes the server when the method ends, whether it passes or fails.
        try (BackendStandIn server = StandIn.start()) {
            String token = StandIn.session(server, "uma@example.org");
            String teamUrl = StandIn.createTeam(server, token, "Uma Games");
            long projectId = ProjectJobsTest.project(server, token, "uma@example.org", teamUrl, "Arcade", 1, StandIn.wallet(token, teamUrl, "Coins", false));
            String apiKey = ProjectJobsTest.apiKey(server, token, "uma@example.org", teamUrl, projectId);
            // Each address is created through the project's API with the project API key and the
            // alias "Player 0" or "Player 1". The returned "data" string is the address the
            // deposits go to.
            String[] to = new String[2];
            for (int i = 0; i < 2; i++) {
                to[i] = ProjectJobsTest.merchant(teamUrl + "/api/project/address", apiKey, new JSONObject().put("mainCoinType", "60").put("alias", "Player " + i)).getString("data");
            }
            // Both deposits come from the same sender, so the balance checked later is their sum:
            // 0.5 + 0.25 = 0.75.
            server.projectDeposit(to[0], "60", "60", ProjectJobsTest.SENDER_ETH, "0.5");
            server.projectDeposit(to[1], "60", "60", ProjectJobsTest.SENDER_ETH, "0.25");

            Activity main = StandIn.logIn(server, "uma@example.org");
            // Lets the requests started by the login finish before the page holding the project
            // name is looked up.
            StandIn.waitForRequests(server);
            View tab = StandIn.pageHolding(main.findViewById(R.id.viewPager), R.id.tvProjectName);
            // binding.llSelectCoinName: the committed FragmentProjectBindingImpl binds it to the view rlOpera
            StandIn.click(tab.findViewById(R.id.rlOpera));
            ViewGroup coins = ShadowDialog.getLatestDialog().findViewById(R.id.coinList);
            // The coin is chosen by list position: child 1 of the dialog's coin list must read ETH
            // before it is tapped.
            assertEquals("ETH", ((TextView) coins.getChildAt(1).findViewById(R.id.symbol)).getText().toString());
            StandIn.click(coins.getChildAt(1));
            StandIn.waitForRequests(server);
            assertEquals("0.75", ((TextView) tab.findViewById(R.id.tvAvaliableAmount)).getText().toString());
            RecyclerView trades = tab.findViewById(R.id.rcAddressList);
            assertEquals(2, trades.getAdapter().getItemCount());
            // Row 0 is the 0.5 deposit, shown with a plus sign and the symbol. The sender address
            // is shortened to its start and end around "...".
            assertEquals("+0.5 ETH", ((TextView) row(trades, 0).findViewById(R.id.tradeDesc)).getText().toString());
            assertTrue(((TextView) row(trades, 0).findViewById(R.id.tradeAddress)).getText().toString().startsWith("0x11...2222"));

            // Filter entry 0 opens the keyword search dialog. Searching for the second address
            // leaves only its 0.25 record.
            StandIn.click(tab.findViewById(R.id.ivFilter));
            StandIn.click(row(popup().findViewById(R.id.rvFilter), 0));
            EditText search = ShadowDialog.getLatestDialog().findViewById(R.id.etSearch);
            search.setText(to[1]);
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            StandIn.waitForRequests(server);
            assertEquals(1, trades.getAdapter().getItemCount());
            StandIn.click(row(trades, 0).findViewById(R.id.ivArrow));
            // Tapping the row's arrow starts the record detail activity, which StandIn.next opens
            // from the main activity.
            Activity record = StandIn.next(main);
            // Fetches the same record from the page endpoint with the same project and keyword, so
            // the detail's hash can be compared with the server's txId.
            JSONObject stored = StandIn.call(token, teamUrl + "/pay/tradeFacade/project/page?projectId=" + projectId + "&keyWord=" + to[1], null, null)
                    .getJSONObject("data").getJSONArray("rows").getJSONObject(0);
            // The amount text is the str_name005 string followed directly by 0.25, with no
            // separator.
            assertEquals(main.getString(R.string.str_name005) + "0.25", ((TextView) record.findViewById(R.id.tvAmount)).getText().toString());
            assertTrue(((TextView) record.findViewById(R.id.receiverAddress).findViewById(R.id.addressTv)).getText().toString().contains(to[1]));
            assertEquals(stored.getString("txId"), ((TextView) record.findViewById(R.id.tradeHashItem).findViewById(R.id.tvItemContent)).getText().toString());

            // Filter entry 1 opens the status list. Rows 0 and 3 are tapped in that order, and
            // once the resulting request completes the trade list has no rows.
            StandIn.click(tab.findViewById(R.id.ivFilter));
            StandIn.click(row(popup().findViewById(R.id.rvFilter), 1));
            StandIn.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rvList), 0));
            StandIn.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rvList), 3));
            StandIn.waitForRequests(server);
            assertEquals(0, trades.getAdapter().getItemCount());
        }
    }

    /**
     * The filter is a popup window, not a dialog, so it is reached through the application shadow
     * instead of ShadowDialog.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
