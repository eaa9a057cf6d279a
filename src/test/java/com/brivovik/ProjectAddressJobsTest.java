/*
 * Drives the Project tab's address list end to end against a local backend and a separate
 * MockWebServer that plays the merchant's callback endpoint. The addresses and a first deposit are
 * created through the merchant API before login. The UI then searches the list, edits one
 * address's callback URL and refreshes its balance. The second deposit comes only after the edit,
 * so the single request the callback server receives shows where callbacks now go.
 */
package com.brivovik;

import static com.brivovik.ProjectJobsTest.merchant;
import static com.brivovik.ProjectJobsTest.row;
import static com.brivovik.StandIn.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivovik.standin.BackendStandIn;
import java.net.InetAddress;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A project's deposit addresses in the Project tab's address list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProjectAddressJobsTest {

    /**
     * The list is searched down to one address (its alias and address shown); its callback URL is edited (an empty one is
     * refused first) and the next deposit's callback goes to the new URL; a balance refresh
     * shows the address's balance with that deposit.
     */
    @Test
    public void editCallbackUrlAndRefreshBalance() throws Exception {
        // Both servers are closed by try-with-resources even when an assertion fails.
        try (BackendStandIn server = StandIn.start(); MockWebServer site = new MockWebServer()) {
            // One queued response answers the one callback expected. It is queued before start so
            // it is ready when the deposit fires.
            site.enqueue(new MockResponse());
            // Port 0 lets the system choose a free port, and site.url below reads it back.
            site.start(InetAddress.getLoopbackAddress(), 0);
            String token = session(server, "uma@example.org");
            String teamUrl = StandIn.createTeam(server, token, "Uma Market");
            long projectId = ProjectJobsTest.project(server, token, "uma@example.org", teamUrl, "Stalls", 1, StandIn.wallet(token, teamUrl, "Takings", false));
            String apiKey = ProjectJobsTest.apiKey(server, token, "uma@example.org", teamUrl, projectId);
            String address = null;
            // Both addresses start with a callback URL that is not the site server. address keeps
            // the last one created, "Stall 2", which the search later narrows to.
            for (String alias : new String[]{"Stall 1", "Stall 2"}) {
                address = merchant(teamUrl + "/api/project/address", apiKey, new JSONObject().put("mainCoinType", "0")
                        .put("alias", alias).put("callUrl", "http://127.0.0.1:1/notify")).getString("data");
            }
            // The deposit is made before login, so the list's first load shows 0.0075 as the
            // balance.
            server.projectDeposit(address, "0", "0", ProjectJobsTest.SENDER_BTC, "0.0075");

            Activity main = StandIn.logIn(server, "uma@example.org");
            StandIn.waitForRequests(server);
            StandIn.click(StandIn.pageHolding(main.findViewById(R.id.viewPager), R.id.tvProjectName).findViewById(R.id.tvExportInfo));
            Activity addresses = StandIn.next(main);
            StandIn.waitForRequests(server);
            RecyclerView list = addresses.findViewById(R.id.sfBillList);
            assertEquals(2, list.getAdapter().getItemCount());
            StandIn.click(addresses.findViewById(R.id.ivSearch));
            EditText search = ShadowDialog.getLatestDialog().findViewById(R.id.etSearch);
            search.setText("Stall 2");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            StandIn.waitForRequests(server);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("Stall 2", ((TextView) row(list, 0).findViewById(R.id.tvAlias)).getText().toString());
            assertEquals(address, ((TextView) row(list, 0).findViewById(R.id.tvAddress)).getText().toString());

            StandIn.click(row(list, 0).findViewById(R.id.llLayout));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.llUpdateAddress));
            Dialog edit = ShadowDialog.getLatestDialog();
            ((EditText) edit.findViewById(R.id.etCallUrl)).setText("");
            // Confirming with an empty URL must be refused with a toast, and the same dialog stays
            // open for the second attempt.
            StandIn.click(edit.findViewById(R.id.btnConfirm));
            assertEquals(main.getString(R.string.s81), ShadowToast.getTextOfLatestToast());
            ((EditText) edit.findViewById(R.id.etCallUrl)).setText(site.url("/paid").toString());
            StandIn.click(edit.findViewById(R.id.btnConfirm));
            StandIn.waitForRequests(server);
            assertEquals(main.getString(R.string.s77), ShadowToast.getTextOfLatestToast());
            server.projectDeposit(address, "0", "0", ProjectJobsTest.SENDER_BTC, "0.0025");
            // takeRequest blocks until the callback arrives, and its body carries the second
            // deposit's amount.
            assertTrue(site.takeRequest().getBody().readUtf8().contains("\"tradeAmount\":\"0.0025\""));

            TextView balance = row(list, 0).findViewById(R.id.tvBlance);
            // The row still shows 0.0075: the second deposit does not reach it until the balance
            // is refreshed.
            assertEquals(main.getString(R.string.s69, "0.0075"), balance.getText().toString());
            StandIn.click(row(list, 0).findViewById(R.id.llLayout));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.llRefresh));
            StandIn.waitForRequests(server);
            assertEquals(main.getString(R.string.s19), ShadowToast.getTextOfLatestToast());
            // The refresh must hit the sync endpoint for exactly this address and coin.
            assertTrue(server.requests().contains("PUT /wallet/addressBalance/sync/alterOne?mainCoinType=0&coinType=0&address=" + address));
            // The row is looked up again after the refresh, and 0.0075 + 0.0025 gives the expected
            // 0.01.
            assertEquals(main.getString(R.string.s69, "0.01"), ((TextView) row(list, 0).findViewById(R.id.tvBlance)).getText().toString());
        }
    }
}
