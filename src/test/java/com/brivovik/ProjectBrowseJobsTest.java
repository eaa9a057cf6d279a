/*
 * Builds two projects in one team and submits four withdraw orders to them through the merchant
 * API. It then logs in as a newly added member and checks the Project tab's sort, search, project
 * picker and settings. Orders are tied to projects by their index in the team's project list, so
 * index 0 is the project the tab opens on and index 1 is the one picked later. The menu helper
 * opens the tab's popup menu, and amount reads a row's shown text, so assertions compare list
 * order as strings.
 */
package com.brivovik;

import static com.brivovik.ProjectJobsTest.merchant;
import static com.brivovik.ProjectJobsTest.project;
import static com.brivovik.ProjectJobsTest.projects;
import static com.brivovik.ProjectJobsTest.row;
import static com.brivovik.ProjectJobsTest.apiKey;
import static com.brivovik.StandIn.createTeam;
import static com.brivovik.StandIn.session;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivovik.standin.BackendStandIn;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A member's Project tab: rollout orders sorted and searched, the project picker with its counts, and the settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProjectBrowseJobsTest {

    /**
     * Two transfer-out projects with orders a merchant's server submitted; a member who may view
     * projects and manage API keys logs in: the tab sorts the first project's orders by amount
     * (descending) and searches them by address; the picker lists both projects with their orders
     * to confirm, and picking the second shows its name and orders; its settings offer no owner
     * actions and open its API info.
     */
    @Test
    public void sortSearchAndSwitchProjects() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "uma@example.org");
            String teamUrl = createTeam(server, token, "Uma Pay");
            // Both projects draw on the same wallet and get the same type argument, so they differ
            // only in name.
            long walletId = StandIn.wallet(token, teamUrl, "Payouts", false);
            project(server, token, "uma@example.org", teamUrl, "Payroll", 2, walletId);
            project(server, token, "uma@example.org", teamUrl, "Refunds", 2, walletId);
            // Each order is a project index, an amount and an address. Three go to the first
            // project and one to the second, which the picker's counts later reflect.
            String[][] orders = {{"0", "12.5", "0x00000000000000000000000000000000000000aa"},
                    {"0", "40", "0x000000000000000000000000000000000000beef"},
                    {"0", "3", "0x00000000000000000000000000000000000000cc"},
                    {"1", "7", "0x00000000000000000000000000000000000000dd"}};
            for (String[] o : orders) {
                // The project list is read again for each order, and that project's API key is
                // fetched, so each withdraw is submitted under the project it belongs to.
                long id = projects(token, teamUrl).getJSONObject(Integer.parseInt(o[0])).getLong("projectId");
                String apiKey = apiKey(server, token, "uma@example.org", teamUrl, id);
                merchant(teamUrl + "/api/project/withdraw", apiKey, new JSONObject().put("toAddress", o[2])
                        .put("tradeAmount", o[1]).put("mainCoinType", "60").put("coinType", "60"));
            }

            // The default role is renamed and given these two ids before the member is added and
            // logs in.
            StandIn.put(token, teamUrl + "/account/team/role?roleId=" + StandIn.defaultRole(token, teamUrl),
                    new JSONObject().put("roleName", "Member").put("ids", new JSONArray().put(151).put(155)));
            StandIn.member(server, token, teamUrl, "ned@example.org");
            Activity main = StandIn.logIn(server, "ned@example.org");
            StandIn.waitForRequests(server);
            View tab = StandIn.pageHolding(main.findViewById(R.id.viewPager), R.id.tvProjectName);
            RecyclerView list = tab.findViewById(R.id.rcList);
            // The tab opens on the first project, which has three orders.
            assertEquals(3, list.getAdapter().getItemCount());

            menu(tab, 2);
            // These are two successive picks in the sort dialogs, and the assertion below shows
            // they order rows by amount, largest first.
            StandIn.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rvList), 1));
            StandIn.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rvList), 0));
            StandIn.waitForRequests(server);
            // This is numeric order: sorted as text in descending order, "3" would come before
            // "12.5".
            assertEquals("40 12.5 3", amount(list, 0) + " " + amount(list, 1) + " " + amount(list, 2));

            menu(tab, 0);
            EditText search = ShadowDialog.getLatestDialog().findViewById(R.id.etSearch);
            // Upper case is matched against a lower-case address, so a hit means the search
            // ignores case. Only one address contains beef.
            search.setText("BEEF");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            StandIn.waitForRequests(server);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("40", amount(list, 0));

            StandIn.click(tab.findViewById(R.id.llSelectProject));
            StandIn.waitForRequests(server);
            ViewGroup picker = ShadowDialog.getLatestDialog().findViewById(R.id.llProjectList);
            // The picker's counts are 3 orders for the first project and 1 for the second.
            assertEquals(main.getString(R.string.s65, "3"), ((TextView) picker.getChildAt(0).findViewById(R.id.tvProjectOrders)).getText().toString());
            assertEquals(main.getString(R.string.s65, "1"), ((TextView) picker.getChildAt(1).findViewById(R.id.tvProjectOrders)).getText().toString());
            StandIn.click(picker.getChildAt(1));
            StandIn.waitForRequests(server);
            assertEquals("Refunds", ((TextView) tab.findViewById(R.id.tvProjectName)).getText().toString());
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("7", amount(list, 0));

            StandIn.click(tab.findViewById(R.id.ivProjectSetting));
            // The owner-only entry stays hidden for this member.
            assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_project_able).getVisibility());
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_project_api));
            StandIn.waitForRequests(server);
            // The API info dialog shows the second project's id, so it follows the picked project.
            assertEquals(projects(token, teamUrl).getJSONObject(1).getString("projectId"),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvNumber)).getText().toString());
        }
    }

    /** The tab's filter menu (0 search, 1 filter, 2 sort), item picked. */
    static void menu(View tab, int item) {
        // The filter icon opens a popup window rather than a dialog, so its content comes from
        // Robolectric's latest popup.
        StandIn.click(tab.findViewById(R.id.ivFilter));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StandIn.click(row(pop.findViewById(R.id.rvFilter), item));
    }

    /**
     * Returns the amount exactly as displayed, so callers compare amounts as strings.
     */
    private static String amount(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvBalance)).getText().toString();
    }
}
