/*
 * Sets up one project with two deposit addresses: one whose callback URL is a MockWebServer and
 * one pointing elsewhere, so exactly one callback fails. The failed record is read from the
 * backend first, giving the error log and transaction id the screens must show. The test then
 * walks the error list, the detail screen, the ignore action and the history with its filters,
 * driving activity lifecycles by hand where a device would. Two helpers read a detail row by
 * position and apply one history filter through the popup, the filter dialog and the choice
 * dialog.
 */
package com.brivovik;

import static com.brivovik.ProjectJobsTest.merchant;
import static com.brivovik.ProjectJobsTest.project;
import static com.brivovik.ProjectJobsTest.row;
import static com.brivovik.ProjectJobsTest.apiKey;
import static com.brivovik.StandIn.call;
import static com.brivovik.StandIn.controller;
import static com.brivovik.StandIn.createTeam;
import static com.brivovik.StandIn.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A project's callback records from the Project tab: the failed one's detail and error log,
 * ignoring it, and the history list with its filters and a record's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProjectCallbackJobsTest {

    /** A failed callback is ignored from its detail (error log shown), leaves the error list and is listed in history as ignored. */
    @Test
    public void ignoreFailedCallbackThenHistory() throws Exception {
        // site answers the first address's callback, and its one queued response lets that
        // callback succeed.
        try (BackendStandIn server = StandIn.start(); MockWebServer site = new MockWebServer()) {
            site.enqueue(new MockResponse());
            site.start(InetAddress.getLoopbackAddress(), 0);
            String token = session(server, "uma@example.org");
            String teamUrl = createTeam(server, token, "Uma Books");
            long projectId = project(server, token, "uma@example.org", teamUrl, "Books", 1, StandIn.wallet(token, teamUrl, "Intake", false));
            String apiKey = apiKey(server, token, "uma@example.org", teamUrl, projectId);
            server.projectDeposit(merchant(teamUrl + "/api/project/address", apiKey, new JSONObject().put("mainCoinType", "0")
                    .put("callUrl", site.url("/notify").toString())).getString("data"), "0", "0", ProjectJobsTest.SENDER_BTC, "0.002");
            // This address's callback URL is not the site server, and it is the one later left in
            // the error list.
            server.projectDeposit(merchant(teamUrl + "/api/project/address", apiKey, new JSONObject().put("mainCoinType", "0")
                    .put("callUrl", "http://127.0.0.1:1/notify")).getString("data"), "0", "0", ProjectJobsTest.SENDER_BTC, "0.0075");
            // Read from the API before login, the first error row supplies errorLog and txId to
            // compare with what the screens show.
            JSONObject failed = call(token, teamUrl + "/callback/error/page?projectId=" + projectId, null, null)
                    .getJSONObject("data").getJSONArray("rows").getJSONObject(0);

            Activity main = StandIn.logIn(server, "uma@example.org");
            StandIn.waitForRequests(server);
            // The tab's ivReset opens the failed-callback list.
            StandIn.click(StandIn.pageHolding(main.findViewById(R.id.viewPager), R.id.tvProjectName).findViewById(R.id.ivReset));
            Activity errors = StandIn.next(main);
            StandIn.waitForRequests(server);
            RecyclerView errorList = errors.findViewById(R.id.sfList);
            assertEquals(1, errorList.getAdapter().getItemCount());
            StandIn.click(row(errorList, 0));
            Activity detail = StandIn.next(errors);
            // errors is paused and stopped as when detail covers it, so the restart below runs its
            // reload path.
            controller(errors).pause().stop();
            StandIn.waitForRequests(server);
            // The failed record's detail shows the operation bar that holds the ignore action.
            assertEquals(View.VISIBLE, detail.findViewById(R.id.llProjectOperation).getVisibility());
            // Row 9 of the detail holds the error log.
            assertEquals(failed.getString("errorLog"), item(detail, 9));
            StandIn.click(detail.findViewById(R.id.llIgnore));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
            StandIn.waitForRequests(server);
            assertEquals(detail.getString(R.string.s110), ShadowToast.getTextOfLatestToast());
            // After ignoring, the detail finishes itself.
            assertTrue(detail.isFinishing());
            // Back from the finished detail as on a device: it pauses, the list below comes back, it is destroyed.
            controller(detail).pause();
            controller(errors).restart().resume();
            controller(detail).stop().destroy();
            StandIn.waitForRequests(server);
            // The reload after resume no longer lists the ignored callback.
            assertEquals(0, errorList.getAdapter().getItemCount());

            StandIn.click(errors.findViewById(R.id.ivHistory));
            Activity history = StandIn.next(errors);
            StandIn.waitForRequests(server);
            RecyclerView sent = history.findViewById(R.id.sfList);
            // History holds both callbacks, the delivered one and the ignored one.
            assertEquals(2, sent.getAdapter().getItemCount());
            filter(server, history, 0, 2);      // status: ignored
            filter(server, history, 3, 1);      // push type: automatic
            // Only the ignored, automatically pushed record is left after both filters.
            assertEquals(1, sent.getAdapter().getItemCount());
            StandIn.click(row(sent, 0));
            Activity record = StandIn.next(history);
            StandIn.waitForRequests(server);
            // A history record hides the operation bar, unlike the failed callback's detail.
            assertEquals(View.GONE, record.findViewById(R.id.llProjectOperation).getVisibility());
            assertEquals(record.getString(R.string.str_ignore), item(record, 3));
            assertEquals(record.getString(R.string.str_push_type_auto), item(record, 2));
            // This is the same transaction as the failed record read at the start.
            assertEquals(failed.getString("txId"), item(record, 4));
            assertEquals(record.getString(R.string.str_success), ((TextView) record.findViewById(R.id.tvCallbackStatus)).getText().toString());
        }
    }

    /** The content of the detail screen's n-th item row. */
    private static String item(Activity detail, int n) {
        // Item rows are the siblings of customType, so n is a position among all children of that
        // parent, customType included.
        ViewGroup items = (ViewGroup) detail.findViewById(R.id.customType).getParent();
        return ((TextView) items.getChildAt(n).findViewById(R.id.tvItemContent)).getText().toString();
    }

    /** The history's filter menu: "filter", the filter's row, then the choice's row. */
    private static void filter(BackendStandIn server, Activity history, int by, int choice) {
        StandIn.click(history.findViewById(R.id.ivFilter));
        // Row 1 of the popup opens the filter dialog. The next dialog lists the filter kinds, and
        // the last one lists that kind's choices.
        StandIn.click(row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvFilter), 1));
        StandIn.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rvList), by));
        StandIn.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rvList), choice));
        // Waiting here lets the list reload before a second filter is applied.
        StandIn.waitForRequests(server);
    }
}
