package com.brivovik;

import static com.brivovik.ProjectJobsTest.merchant;
import static com.brivovik.ProjectJobsTest.project;
import static com.brivovik.ProjectJobsTest.row;
import static com.brivovik.ProjectJobsTest.apiKey;
import static com.brivovik.ProjectJobsTest.approve;
import static com.brivovik.ProjectJobsTest.transferFlow;
import static com.brivovik.StandIn.createTeam;
import static com.brivovik.StandIn.session;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivovik.activity.project.ProjectListActivityBrivovik;
import com.brivovik.standin.BackendStandIn;
import com.google.android.material.tabs.TabLayout;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The old project list (started directly, as nothing in the live app opens it). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProjectLegacyJobsTest {

    /**
     * A project takes deposits and sends transfers out through an approval flow: two transfer-out
     * orders come in and one is approved; a deposit reaches a project address whose callback URL is
     * down. The list shows today's transfer figures (one confirmed) and, on the data-type switch's
     * order tab, the deposit figures and day chart; the failed callback (its detail opens) and, on
     * the orders tab, the order whose detail shows its status, amount and address; the picker
     * switches to the team's other project.
     */
    @Test
    public void figuresCallbacksAndOrders() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "uma@example.org");
            String teamUrl = createTeam(server, token, "Uma Games");
            long walletId = StandIn.wallet(token, teamUrl, "Coins", false);
            ApprovalJobsTest.Team team = new ApprovalJobsTest.Team(server, token, teamUrl, walletId, "Uma Games");
            // This project has a wallet config for deposits and a flow config for transfer-outs,
            // so one project feeds both data types.
            long projectId = project(server, token, "uma@example.org", teamUrl, "Lantern Shop",
                    new JSONObject().put("type", "1").put("walletId", walletId), transferFlow(team, "Payouts"));
            String apiKey = apiKey(server, token, "uma@example.org", teamUrl, projectId);
            // Two withdraw orders are sent, and approve then passes the rollout list's first row.
            for (String amount : new String[]{"3", "12.5"}) {
                merchant(teamUrl + "/api/project/withdraw", apiKey, new JSONObject().put("toAddress", "0x00000000000000000000000000000000000000aa")
                        .put("tradeAmount", amount).put("mainCoinType", "60").put("coinType", "60"));
            }
            approve(team, projectId);
            // The address's callback URL is loopback port 1, where delivery is expected to fail so
            // the failed callback can be listed.
            String address = merchant(teamUrl + "/api/project/address", apiKey, new JSONObject().put("mainCoinType", "60")
                    .put("callUrl", "http://127.0.0.1:1/notify")).getString("data");
            server.projectDeposit(address, "60", "60", ProjectJobsTest.SENDER_ETH, "0.25");
            // A second project is made after the first, so it is the picker's second row later.
            project(server, token, "uma@example.org", teamUrl, "Glaze Online", 1, walletId);
            StandIn.logIn(server, "uma@example.org");

            Activity list = Robolectric.buildActivity(ProjectListActivityBrivovik.class).setup().get();
            StandIn.waitForRequests(server);
            // waiting: the 3 ETH order, at the stand-in's ETH price (3000 USDT, 1 USD each)
            assertEquals("2 1 \u2248 US$ 9000", text(list, R.id.dayNew) + " " + text(list, R.id.dayProcess) + " " + text(list, R.id.toUsdt));
            ((TabLayout) list.findViewById(R.id.projectType)).getTabAt(1).select();
            StandIn.waitForRequests(server);
            assertEquals("1 1 \u2248 US$ 0", text(list, R.id.dayNew) + " " + text(list, R.id.dayProcess) + " " + text(list, R.id.toUsdt));
            assertEquals("+100%", text(list, R.id.increase));
            assertEquals(list.getString(R.string.str_all_nums_transaction, 1), text(list, R.id.orderCount));
            RecyclerView rows = list.findViewById(R.id.billList);
            // The first bill row shows the deposit amount with a minus sign.
            assertEquals("-0.25", text(row(rows, 0), R.id.coinValue));
            StandIn.click(row(rows, 0));
            Activity callback = StandIn.next(list);
            StandIn.waitForRequests(server);
            assertEquals("0.25", text(callback, R.id.tvCallbackAmount));
            // After changeCallBack the same list shows no rows.
            StandIn.click(list.findViewById(R.id.changeCallBack));
            StandIn.waitForRequests(server);
            assertEquals(0, rows.getAdapter().getItemCount());

            ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(1).select();
            StandIn.waitForRequests(server);
            StandIn.click(row(rows, 0));
            Activity order = StandIn.next(list);
            StandIn.waitForRequests(server);
            assertEquals(list.getString(R.string.str_success), text(order, R.id.callbackStatus));
            assertEquals("0.25 ETH", text(order, R.id.payAmount));
            assertEquals(address, text(order, R.id.address));

            StandIn.click(list.findViewById(R.id.changeProject));
            // Child 1 of the picker's teamList is the second project created, "Glaze Online".
            StandIn.click(((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.teamList)).getChildAt(1));
            StandIn.waitForRequests(server);
            assertEquals("Glaze Online", text(list, R.id.currentProjectName));
        }
    }

    private static String text(Activity screen, int id) {
        // Looking up from the decor view searches the whole window, the same way the row overload
        // searches from a row's root.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Renaming the project the picker switched to keeps that project on the list screen. */
    @Test
    public void renameKeepsTheChosenProject() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "vera@example.org");
            String teamUrl = createTeam(server, token, "Vera Goods");
            long walletId = StandIn.wallet(token, teamUrl, "Coins", false);
            // Two projects with the same wallet config give the picker a second row to switch to.
            project(server, token, "vera@example.org", teamUrl, "Lantern Shop", 1, walletId);
            project(server, token, "vera@example.org", teamUrl, "Glaze Online", 1, walletId);
            StandIn.logIn(server, "vera@example.org");

            Activity list = Robolectric.buildActivity(ProjectListActivityBrivovik.class).setup().get();
            StandIn.waitForRequests(server);
            StandIn.click(list.findViewById(R.id.changeProject));
            // Child 1 is "Glaze Online"; the rename below must apply to it, not to the first
            // project.
            StandIn.click(((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.teamList)).getChildAt(1));
            StandIn.waitForRequests(server);
            StandIn.click(list.findViewById(R.id.more));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.rename));
            EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.walletName);
            name.setText("Glaze Web");
            name.onEditorAction(EditorInfo.IME_ACTION_DONE);
            StandIn.waitForRequests(server);
            // After the rename the screen still shows the chosen project, under its new name.
            assertEquals("Glaze Web", text(list, R.id.currentProjectName));
        }
    }
}
