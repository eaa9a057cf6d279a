package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.brivovik.StandIn.call;
import static com.brivovik.StandIn.createTeam;
import static com.brivovik.StandIn.defaultRole;
import static com.brivovik.StandIn.session;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import com.brivovik.activity.main.BrivovikMainActivityBrivovik;
import com.brivovik.dialog.TeamAccountAfterExpireDialog;
import com.brivovik.standin.BackendStandIn;
import com.brivovik.utils.WalletUtils;
import com.brivovik.views.team.account.TeamAccountActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plan and dashboard jobs on Home, after logging in through the screens (StandIn.logIn). Set-up
 * (accounts, the team, its invitations and wallets) goes to the stand-in over plain HTTP, as
 * another client of the backend would; the stand-in answers the free plan unless the test says.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlanJobsTest {
    /**
     * J14 + T1: a team that outgrew its plan (five invitations while paid, then the plan lapsed):
     * Home prompts to upgrade, and the prompt opens the plan screen with the plan, balance and usage.
     */
    @Test
    public void overQuotaPromptOpensPlan() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "pia@example.org");
            String teamUrl = createTeam(server, token, "Quota Desk");
            long teamId = server.teamId("Quota Desk");
            server.setPaid(teamId, true);
            JSONArray list = new JSONArray();
            for (int i = 1; i <= 5; i++) {
                list.put(new JSONObject().put("email", "guest" + i + "@example.org").put("roleId", defaultRole(token, teamUrl)));
            }
            call(token, teamUrl + "/account/user/invitation", new JSONObject().put("list", list), null);
            server.setPaid(teamId, false);
            server.setTeamBalance(teamId, "12.5");

            Activity main = StandIn.logIn(server, "pia@example.org");
            assertEquals(BrivovikMainActivityBrivovik.class, main.getClass());
            StandIn.waitForRequests(server);
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue("the over-quota prompt is up", prompt instanceof TeamAccountAfterExpireDialog && prompt.isShowing());
            StandIn.click(prompt.findViewById(R.id.btn_up_grade));
            Activity plan = StandIn.next(main);
            assertEquals(TeamAccountActivity.class, plan.getClass());
            StandIn.waitForRequests(server);

            assertEquals("Free", ((TextView) plan.findViewById(R.id.tvVersionName)).getText().toString());
            assertTrue("the balance is shown", text(plan).contains("12.5"));
            assertEquals("6/5", ((TextView) plan.findViewById(R.id.tvMemberProcess)).getText().toString());
        }
    }

    /** J15: Home sums the balances of the team's wallets. */
    @Test
    public void dashboardSumsWalletBalances() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "dax@example.org");
            String teamUrl = createTeam(server, token, "Ledger Row");
            long eth = wallet(token, teamUrl, "Ops");
            long btc = wallet(token, teamUrl, "Reserve");
            server.setWalletBalance(eth, "60", "60", "1.5");
            server.setWalletBalance(btc, "0", "0", "0.01");

            Activity main = StandIn.logIn(server, "dax@example.org");
            assertEquals(BrivovikMainActivityBrivovik.class, main.getClass());
            StandIn.waitForRequests(server);

            assertEquals(WalletUtils.getWalletAmount(1.5 * 3000 + 0.01 * 60000),
                    ((TextView) main.findViewById(R.id.team_balance)).getText().toString());
        }
    }

    /** Every text on the screen, joined. */
    private static String text(Activity a) {
        StringBuilder b = new StringBuilder();
        collect(a.getWindow().getDecorView(), b);
        return b.toString();
    }

    private static void collect(android.view.View v, StringBuilder b) {
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), b);
        }
    }

    private static long wallet(String token, String teamUrl, String name) throws Exception {
        String xpub = "xpub6" + "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz123456789".repeat(2);
        return call(token, teamUrl + "/wallet/twallet", new JSONObject().put("walletName", name).put("publicKey", xpub), null).getLong("data");
    }
}
