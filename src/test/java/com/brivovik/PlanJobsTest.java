/*
 * Exercises the team plan's paid jobs end to end. Each test seeds a BackendStandIn server over
 * HTTP, logs in through the screens, and drives the plan's screens and dialogs under Robolectric.
 * It then checks both what the screen shows and what the server answers. Team builds a creator
 * with the transaction password PASSWORD already set, openPlan reaches the plan screen through
 * Home's team drawer, and payWithPassword finishes every paid dialog, so the tests share one
 * payment path. A screen step is followed by StandIn.waitForRequests wherever the views fill only
 * after the app's requests are answered. The other helpers reach views that have no plain handle:
 * RecyclerView rows that must be laid out first, binding fields without ids, and all the text on a
 * screen.
 */
package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.brivovik.StandIn.call;
import static com.brivovik.StandIn.createTeam;
import static com.brivovik.StandIn.defaultRole;
import static com.brivovik.StandIn.session;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brivovik.activity.main.BrivovikMainActivityBrivovik;
import com.brivovik.customer.NumberKeyBoard;
import com.brivovik.dialog.MemberBenefitDialog;
import com.brivovik.dialog.TeamAccountAddressMonthDialog;
import com.brivovik.dialog.TeamAccountAddressMonthRenewDialog;
import com.brivovik.dialog.TeamAccountAddressNumsDialog;
import com.brivovik.dialog.TeamAccountAddressNumsDownGradeDialog;
import com.brivovik.dialog.TeamAccountAfterExpireDialog;
import com.brivovik.dialog.TeamAccountBaseDilatationDialog;
import com.brivovik.dialog.TeamAccountBeforeExpireDialog;
import com.brivovik.dialog.TeamAccountElectronicCertDialog;
import com.brivovik.dialog.TeamAccountPayDialog;
import com.brivovik.dialog.TeamAccountRenewDialog;
import com.brivovik.dialog.TeamAccountUpGradeDialog;
import com.brivovik.dialog.TeamAddressSelectOperationDialog;
import com.brivovik.standin.BackendStandIn;
import com.brivovik.utils.WalletUtils;
import com.brivovik.views.team.account.TeamAccountActivity;
import java.lang.reflect.Field;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plan and dashboard jobs on Home and the team plan's screens (plan page, orders, payment from the
 * team balance, statement, top-up), after logging in through the screens (StandIn.logIn). Set-up
 * (accounts, the team, its invitations and wallets, the transaction password set on another device)
 * goes to the stand-in over plain HTTP, as another client of the backend would; the stand-in
 * answers the free plan with a zero balance unless the test's own call says otherwise.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlanJobsTest {
    /**
     * A team that outgrew its plan (five invitations while paid, then the plan lapsed):
     * Home prompts to upgrade, Main stays locked behind the prompt, and the prompt opens the plan
     * screen with the plan it is down to (Free, whose rights have no end), balance and usage.
     */
    @Test
    public void overQuotaPromptOpensPlan() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "pia@example.org");
            String teamUrl = createTeam(server, token, "Quota Desk");
            // The team's server-side id is what the server's setters take.
            long teamId = server.teamId("Quota Desk");
            // The team is marked paid before inviting, so the five invitations fit; the later plan
            // change then leaves six members on a plan that allows five.
            server.setPaid(teamId, true);
            JSONArray list = new JSONArray();
            // Five guests, each with the team's default role, are sent in one invitation call.
            for (int i = 1; i <= 5; i++) {
                list.put(new JSONObject().put("email", "guest" + i + "@example.org").put("roleId", defaultRole(token, teamUrl)));
            }
            call(token, teamUrl + "/account/user/invitation", new JSONObject().put("list", list), null);
            // A plan with -1 days left has already ended, which drops the team to Free.
            server.setPlan(teamId, "Standard", -1);
            server.setTeamBalance(teamId, "12.5");

            Activity main = StandIn.logIn(server, "pia@example.org");
            assertEquals(BrivovikMainActivityBrivovik.class, main.getClass());
            StandIn.waitForRequests(server);
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue("the over-quota prompt is up", prompt instanceof TeamAccountAfterExpireDialog && prompt.isShowing());
            // Back hides the prompt but must not unlock Main, as the tap below checks.
            prompt.onBackPressed();
            assertFalse(prompt.isShowing());
            // A touch in the middle of llMain stands for any use of Main; the prompt showing again
            // proves Main is still gated.
            tap(main.findViewById(R.id.llMain), 0.5f, 0.5f);
            assertTrue("Main is locked: a tap brings the prompt back", prompt.isShowing());
            StandIn.click(prompt.findViewById(R.id.btn_up_grade));
            Activity plan = StandIn.next(main);
            assertEquals(TeamAccountActivity.class, plan.getClass());
            StandIn.waitForRequests(server);

            assertEquals("Free", ((TextView) plan.findViewById(R.id.tvVersionName)).getText().toString());
            assertTrue("the balance is shown", text(plan).contains("12.5"));
            // Six members, the creator plus five guests, against Free's limit of five.
            assertEquals("6/5", ((TextView) plan.findViewById(R.id.tvMemberProcess)).getText().toString());
            // Both expiry texts are joined, so the empty string means neither the member right nor
            // the address right shows an end.
            assertEquals("the free plan's rights do not run out", "", text(plan, R.id.tvMemberExpirationTime) + text(plan, R.id.tvAddressExpirationTime));
            // The server's own package answer must report isDowngrade 1, matching the Free shown
            // on screen.
            assertEquals(1, call(token, teamUrl + "/account/tpackage", null, null).getJSONObject("data").getInt("isDowngrade"));
        }
    }

    /** Home sums the balances of the team's wallets. */
    @Test
    public void dashboardSumsWalletBalances() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "dax@example.org");
            String teamUrl = createTeam(server, token, "Ledger Row");
            // Each wallet id is kept so that its balance can be set on the server.
            long eth = wallet(token, teamUrl, "Ops");
            long btc = wallet(token, teamUrl, "Reserve");
            server.setWalletBalance(eth, "60", "60", "1.5");
            server.setWalletBalance(btc, "0", "0", "0.01");

            Activity main = StandIn.logIn(server, "dax@example.org");
            assertEquals(BrivovikMainActivityBrivovik.class, main.getClass());
            StandIn.waitForRequests(server);

            // With the prices the test assumes, 3000 and 60000, the expected total is 1.5 × 3000 +
            // 0.01 × 60000 = 4500 + 600 = 5100, run through WalletUtils.getWalletAmount to match
            // the screen's format.
            assertEquals(WalletUtils.getWalletAmount(1.5 * 3000 + 0.01 * 60000),
                    ((TextView) main.findViewById(R.id.team_balance)).getText().toString());
        }
    }

    /** The plan page shows the plan, its expiry, the balance, the order waiting for payment and the usage; member benefits. */
    @Test
    public void planPageShowsPlanBalanceAndUsage() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "ada@example.org", "Plan Desk");
            server.setPlan(team.id, "Standard", 90);
            server.setTeamBalance(team.id, "100");
            // another device of the creator started a renewal and left it unpaid
            call(team.token, team.url + "/account/tpOrder/renew/create", new JSONObject().put("packagePriceId", 20).put("amount", "30").put("packageId", 2), null);

            Activity plan = openPlan(server, StandIn.logIn(server, "ada@example.org"));
            assertEquals("Standard", text(plan, R.id.tvVersionName));
            // Only the date part of effectiveEndTime, before the space, is compared, so the screen
            // may format or drop the time.
            assertTrue("the expiry is shown", text(plan, R.id.tvExpirationTime).contains(get(team, "/account/tpackage").getString("effectiveEndTime").split(" ")[0]));
            assertTrue("the balance is shown", text(plan).contains("100"));
            // str_name186 is the waiting-order text, shown because the renewal created above is
            // still unpaid.
            assertEquals(plan.getString(R.string.str_name186), text(plan, R.id.tvWaitOrder));
            // One member, the creator, out of the Standard plan's 50.
            assertEquals("1/50", text(plan, R.id.tvMemberProcess));

            StandIn.click(plan.findViewById(R.id.tvMemberBenefit));
            Dialog benefits = ShadowDialog.getLatestDialog();
            assertTrue(benefits instanceof MemberBenefitDialog && benefits.isShowing());
            // The benefits list is counted through its adapter, four items, not through laid-out
            // rows.
            assertEquals(4, ((RecyclerView) benefits.findViewById(R.id.rlMemberBenefit)).getAdapter().getItemCount());
        }
    }

    /** Renew the plan for three months (the second price), paid from the balance after the transaction password. */
    @Test
    public void renewIsPaidFromTheBalance() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "ben@example.org", "Renew Desk");
            // Ten days are left, so after three more months at least 99 should remain.
            server.setPlan(team.id, "Standard", 10);
            server.setTeamBalance(team.id, "100");
            Activity plan = openPlan(server, StandIn.logIn(server, "ben@example.org"));

            StandIn.click(plan.findViewById(R.id.llRenewFee));
            StandIn.waitForRequests(server);
            Dialog renew = ShadowDialog.getLatestDialog();
            assertTrue(renew instanceof TeamAccountRenewDialog);
            // Before any choice is made, the button carries the first price, 30.
            assertTrue(((Button) renew.findViewById(R.id.btnRealPrice)).getText().toString().contains("30"));
            // Position 1 of the price list is the three-month price, 90.
            StandIn.click(option(renew, R.id.rvPrice, 1));
            StandIn.waitForRequests(server);
            assertTrue("three months are priced", ((Button) renew.findViewById(R.id.btnRealPrice)).getText().toString().contains("90"));
            StandIn.click(renew.findViewById(R.id.btnRealPrice));
            StandIn.waitForRequests(server);
            payWithPassword(server);

            // 10 days plus about 90 for three months; 99 leaves a day of slack.
            assertTrue("three months more", get(team, "/account/tpackage").getInt("remainDays") >= 99);
            assertEquals("Renew Standard, 3 months", get(team, "/account/tpOrder/page").getJSONArray("rows").getJSONObject(0).getString("description"));
            // 100 − 90 = 10 is left after paying from the balance.
            assertEquals("10", call(team.token, team.url + "/account/team/balance", null, null).getString("data"));
            assertTrue("the new balance is shown", text(plan).contains("10"));
            // Once the order is paid, tvWaitOrder changes to str_name187.
            assertEquals(plan.getString(R.string.str_name187), text(plan, R.id.tvWaitOrder));
        }
    }

    /**
     * An upgrade the balance does not cover gets the app's message and stays waiting;
     * after a deposit it is paid from the order's detail, and the team is on the larger plan.
     */
    @Test
    public void upgradeWaitsForTheBalanceThenIsPaidFromTheOrder() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "cai@example.org", "Upgrade Desk");
            // A balance of 10 does not cover the upgrade's 30, so the first payment must fail.
            server.setTeamBalance(team.id, "10");
            Activity main = StandIn.logIn(server, "cai@example.org");
            Activity plan = openPlan(server, main);

            StandIn.click(plan.findViewById(R.id.llupGrade));
            StandIn.waitForRequests(server);
            Dialog upgrade = ShadowDialog.getLatestDialog();
            assertTrue(upgrade instanceof TeamAccountUpGradeDialog);
            StandIn.click(upgrade.findViewById(R.id.btnRealPrice));
            StandIn.waitForRequests(server);
            Dialog pay = ShadowDialog.getLatestDialog();
            assertTrue(pay instanceof TeamAccountPayDialog);
            StandIn.click(pay.findViewById(R.id.btnRealPrice));
            // The app's message str_name239 is shown, and the order stays on the server waiting,
            // at amount 30.
            assertEquals(plan.getString(R.string.str_name239), ShadowToast.getTextOfLatestToast());
            assertEquals("30", get(team, "/account/tpOrder/waitPay/info").getString("amount"));
            pay.onBackPressed();

            server.setTeamBalance(team.id, "50");
            // The plan screen is finished and opened again so it loads the new balance and the
            // waiting order afresh.
            plan.finish();
            plan = openPlan(server, main);
            assertEquals(plan.getString(R.string.str_name186), text(plan, R.id.tvWaitOrder));
            // mboundView13 is the plan screen's entry to the orders; it has no id, so it is
            // reached through the binding.
            StandIn.click(bound(plan, "mboundView13"));
            Activity orders = StandIn.next(plan);
            StandIn.waitForRequests(server);
            // The waiting upgrade is the team's only order, so it is the first row, and its
            // ivArrow opens the order's detail.
            Activity order = openRow(server, orders, R.id.rlOrder, R.id.ivArrow);
            StandIn.click(order.findViewById(R.id.llPay));
            payWithPassword(server);

            assertEquals(order.getString(R.string.str_name228), ShadowToast.getTextOfLatestToast());
            assertEquals("Standard", get(team, "/account/tpackage").getString("packageName"));
            // 50 − 30 = 20.
            assertEquals("20", call(team.token, team.url + "/account/team/balance", null, null).getString("data"));
        }
    }

    /** Expand single-signature wallets by three; a second expansion is reviewed (receipt) and cancelled. */
    @Test
    public void expandQuotaThenCancelAnOrder() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "dee@example.org", "Expand Desk");
            server.setPlan(team.id, "Standard", 90);
            server.setTeamBalance(team.id, "100");
            Activity plan = openPlan(server, StandIn.logIn(server, "dee@example.org"));

            StandIn.click(plan.findViewById(R.id.tvSingleD));
            StandIn.waitForRequests(server);
            Dialog expand = ShadowDialog.getLatestDialog();
            assertTrue(expand instanceof TeamAccountBaseDilatationDialog);
            ((NumberKeyBoard) expand.findViewById(R.id.number_key_board)).setInput("3");
            StandIn.waitForRequests(server);
            // Three single-signature wallets at 5 each come to 15.
            assertTrue(((TextView) expand.findViewById(R.id.btn_pay)).getText().toString().contains("15"));
            StandIn.click(expand.findViewById(R.id.btn_pay));
            StandIn.waitForRequests(server);
            payWithPassword(server);
            // The plan's 50 plus the 3 bought gives 53 available; none are used yet, hence 0/53 on
            // screen.
            assertEquals(53, equity(team, "team_single_wallet").getInt("available"));
            assertTrue("the new quota is shown", text(plan).contains("0/53"));

            StandIn.click(plan.findViewById(R.id.tvMutiD));
            StandIn.waitForRequests(server);
            expand = ShadowDialog.getLatestDialog();
            ((NumberKeyBoard) expand.findViewById(R.id.number_key_board)).setInput("1");
            StandIn.waitForRequests(server);
            StandIn.click(expand.findViewById(R.id.btn_pay));
            StandIn.waitForRequests(server);
            // The second expansion's pay dialog is dismissed unpaid, which leaves an order
            // waiting.
            ShadowDialog.getLatestDialog().onBackPressed();
            StandIn.click(bound(plan, "mboundView13"));
            Activity orders = StandIn.next(plan);
            StandIn.waitForRequests(server);
            // The first row is expected to be that unpaid multi-signature order; its receipt shows
            // its amount, 10.
            Activity order = openRow(server, orders, R.id.rlOrder, R.id.ivArrow);
            StandIn.click(order.findViewById(R.id.tvElectronicCert));
            Dialog receipt = ShadowDialog.getLatestDialog();
            assertTrue(receipt instanceof TeamAccountElectronicCertDialog && receipt.isShowing());
            assertTrue(((TextView) receipt.findViewById(R.id.tvTeamAccountOrderAmount)).getText().toString().contains("10"));
            receipt.onBackPressed();
            StandIn.click(order.findViewById(R.id.llCancelPay));
            // Cancelling asks for confirmation first.
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            StandIn.waitForRequests(server);

            assertEquals("Order cancelled", ShadowToast.getTextOfLatestToast());
            // After cancelling, the first order row carries status 2.
            assertEquals(2, call(team.token, team.url + "/account/tpOrder/page?pageNum=1&pageSize=10", null, null)
                    .getJSONObject("data").getJSONArray("rows").getJSONObject(0).getInt("status"));
            // The multi-signature quota stays at 20, since the cancelled expansion was never paid.
            assertEquals(20, equity(team, "team_multi_wallet").getInt("available"));
            // Only the first expansion was charged: 100 − 15 = 85.
            assertEquals("85", call(team.token, team.url + "/account/team/balance", null, null).getString("data"));
        }
    }

    /** The project-address quota: upgrade to 1000 for three months, renew it for two (custom), downgrade again, then upgrade to Unlimited. */
    @Test
    public void projectAddressQuotaUpgradeRenewDowngrade() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "eli@example.org", "Address Desk");
            server.setPlan(team.id, "Standard", 90);
            // 180 covers 30 for the upgrade and 20 for the renewal, leaving 130.
            server.setTeamBalance(team.id, "180");
            Activity plan = openPlan(server, StandIn.logIn(server, "eli@example.org"));

            addressOperation(server, plan, R.id.llupGrade);
            Dialog tiers = ShadowDialog.getLatestDialog();
            assertTrue(tiers instanceof TeamAccountAddressNumsDialog);
            // The first tier row is the 1000 quota.
            StandIn.click(firstRow(tiers.findViewById(R.id.rl_nums)).findViewById(R.id.llRoot));
            StandIn.waitForRequests(server);
            Dialog months = ShadowDialog.getLatestDialog();
            assertTrue(months instanceof TeamAccountAddressMonthDialog);
            // Position 1 of the months list is three months, priced 30.
            StandIn.click(option(months, R.id.rl_nums, 1));
            StandIn.waitForRequests(server);
            assertTrue("three months are priced", ((Button) months.findViewById(R.id.btnRealPrice)).getText().toString().contains("30"));
            StandIn.click(months.findViewById(R.id.btnRealPrice));
            StandIn.waitForRequests(server);
            payWithPassword(server);
            assertEquals(1000, equity(team, ADDRESS_QUOTA).getInt("available"));
            // About 90 days; 89 leaves a day of slack.
            assertTrue("for three months", equity(team, ADDRESS_QUOTA).getInt("equityEffectiveDay") >= 89);
            assertTrue("the new quota is shown", text(plan, R.id.tvAddressProcess).contains("1000"));

            addressOperation(server, plan, R.id.llRenew);
            Dialog renew = ShadowDialog.getLatestDialog();
            assertTrue(renew instanceof TeamAccountAddressMonthRenewDialog);
            assertEquals("the quota in force", "1000", ((TextView) renew.findViewById(R.id.tv_selected_nums)).getText().toString());
            // Position 3 is the custom-months row; choosing it reveals the input.
            StandIn.click(option(renew, R.id.rl_nums, 3));
            StandIn.waitForRequests(server);
            // The row is looked up again after the click, because the list may rebind its views.
            EditText custom = option(renew, R.id.rl_nums, 3).findViewById(R.id.etCustomerMonth);
            assertEquals("the custom input is up", View.VISIBLE, custom.getVisibility());
            // Two custom months are entered, and the price is fetched again before paying.
            custom.setText("2");
            StandIn.waitForRequests(server);
            StandIn.click(renew.findViewById(R.id.btnRealPrice));
            StandIn.waitForRequests(server);
            payWithPassword(server);
            // 90 days plus two months, about 60, makes 150; 149 leaves a day of slack.
            assertTrue("renewed for two months more", equity(team, ADDRESS_QUOTA).getInt("equityEffectiveDay") >= 149);
            // 180 − 30 − 20 = 130.
            assertEquals("130", call(team.token, team.url + "/account/team/balance", null, null).getString("data"));

            addressOperation(server, plan, R.id.llDownGrade);
            Dialog down = ShadowDialog.getLatestDialog();
            assertTrue(down instanceof TeamAccountAddressNumsDownGradeDialog);
            // A downgrade goes straight to the transaction password, with no pay dialog in
            // between.
            StandIn.click(down.findViewById(R.id.btn_submit));
            StandIn.walletPassword(server, PASSWORD);
            assertEquals(plan.getString(R.string.str_name259), ShadowToast.getTextOfLatestToast());
            // The quota falls back to 100.
            assertEquals(100, equity(team, ADDRESS_QUOTA).getInt("available"));

            addressOperation(server, plan, R.id.llupGrade);
            // Position 2 of the tier list is Unlimited.
            StandIn.click(option(ShadowDialog.getLatestDialog(), R.id.rl_nums, 2).findViewById(R.id.llRoot));
            StandIn.waitForRequests(server);
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnRealPrice));
            StandIn.waitForRequests(server);
            payWithPassword(server);
            assertEquals("0/Unlimited", text(plan, R.id.tvAddressProcess));
            // The server stores Unlimited as a dilatationValue of -1, while the screen shows the
            // word.
            assertEquals(-1, equity(team, ADDRESS_QUOTA).getInt("dilatationValue"));
            addressOperation(server, plan, R.id.llRenew);
            // The renewal dialog shows the Unlimited quota in force.
            assertEquals("/Unlimited", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvNums)).getText().toString());
        }
    }

    /** The statement and an entry's detail; auto-renew switched on with step-up codes (creator); the deposit addresses. */
    @Test
    public void statementAutoRenewAndDepositAddress() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "fay@example.org", "Bill Desk");
            server.setPlan(team.id, "Standard", 90);
            server.setTeamBalance(team.id, "100");
            Activity plan = openPlan(server, StandIn.logIn(server, "fay@example.org"));

            // mboundView11 is the plan screen's statement entry, another view without an id.
            StandIn.click(bound(plan, "mboundView11"));
            Activity bills = StandIn.next(plan);
            StandIn.waitForRequests(server);
            // The first statement row is the deposit behind the test's balance set-up, shown with
            // a leading plus.
            String row = ((TextView) firstRow(bills.findViewById(R.id.rlOrder)).findViewById(R.id.tvBalance)).getText().toString();
            assertTrue("the deposit is listed: " + row, row.startsWith("+") && row.contains("100"));
            // rel_root is the clickable root of a statement row, and the entry's detail must show
            // the same amount.
            Activity entry = openRow(server, bills, R.id.rlOrder, R.id.rel_root);
            assertEquals(row, text(entry, R.id.tvBalance));
            assertEquals(entry.getString(R.string.str_name67), text(entry, R.id.tvType));

            StandIn.click(bills.findViewById(R.id.btn_renew));
            // The first click opens the auto-renew dialog, and btnRenew inside it confirms.
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnRenew));
            StandIn.waitForRequests(server);
            // Switching auto-renew on needs step-up codes, which StandIn.stepUp enters for the
            // creator.
            StandIn.stepUp(server, bills, "fay@example.org");
            assertEquals("1", get(team, "/account/team/package/autoRenew/status").getString("status"));
            assertEquals(bills.getString(R.string.str_name220), text(bills, R.id.tvRenew));

            // confirm on the statement screen opens the top-up screen.
            StandIn.click(bills.findViewById(R.id.confirm));
            Activity topUp = StandIn.next(bills);
            StandIn.waitForRequests(server);
            JSONArray addresses = call(team.token, team.url + "/account/team/balance/deposit/address", null, null).getJSONArray("data");
            // The top-up screen shows the first deposit address the server lists.
            assertEquals(addresses.getJSONObject(0).getString("address"), text(topUp, R.id.tvAddressText));
            assertNotNull("the QR code", ((ImageView) topUp.findViewById(R.id.ivAddressImage)).getDrawable());
        }
    }

    /** A plan three days from its end: Home warns, and the warning opens the renewal. */
    @Test
    public void expiryWarningOpensRenewal() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "gus@example.org", "Expiry Desk");
            // With three days left, Home shows its expiry warning.
            server.setPlan(team.id, "Standard", 3);
            Activity main = StandIn.logIn(server, "gus@example.org");
            StandIn.waitForRequests(server);

            Dialog warning = ShadowDialog.getLatestDialog();
            assertTrue("the expiry warning is up", warning instanceof TeamAccountBeforeExpireDialog && warning.isShowing());
            // The expected text is built from the server's remainDays, so it holds whatever day
            // count the server reports.
            assertEquals("Your plan expires in " + get(team, "/account/tpackage").getInt("remainDays") + " days. Renew it now?",
                    ((TextView) warning.findViewById(R.id.tvDes)).getText().toString());
            View renew = warning.findViewById(R.id.btnNow);
            // The warning's renew action is btnNow when that button is visible, otherwise
            // btnRenew; the test accepts either layout.
            StandIn.click(renew.getVisibility() == View.VISIBLE ? renew : warning.findViewById(R.id.btnRenew));
            Activity plan = StandIn.next(main);
            assertEquals(TeamAccountActivity.class, plan.getClass());
            StandIn.waitForRequests(server);
            // The plan screen opens with the renewal dialog already up.
            assertTrue("the renewal opens", ShadowDialog.getLatestDialog() instanceof TeamAccountRenewDialog);
        }
    }

    /**
     * Set as the transaction password in team() and entered by every payment.
     */
    private static final String PASSWORD = "135790";
    /**
     * The equity code of the project-address quota, looked up through equity().
     */
    private static final String ADDRESS_QUOTA = "team_project_address_num";

    /** A returning user (transaction password set) who created a team. */
    private static final class Team {
        /**
         * The creator's session token, sent with each direct server call.
         */
        String token;
        /**
         * The base URL of the team's API, as returned by createTeam.
         */
        String url;
        /**
         * The server-side team id, used by the server's setters.
         */
        long id;
    }

    /**
     * Sets the transaction password on the account-wide URL before creating the team, so every
     * later payment can be made with PASSWORD.
     */
    private static Team team(BackendStandIn server, String email, String name) throws Exception {
        Team t = new Team();
        t.token = session(server, email);
        call(t.token, server.baseUrl() + "/account/user/trans/pwd", new JSONObject().put("password", PASSWORD).put("confirmPassword", PASSWORD), null);
        t.url = createTeam(server, t.token, name);
        t.id = server.teamId(name);
        return t;
    }

    /**
     * Returns the data object of a GET on a team path; org.json throws if data is missing or is
     * not an object.
     */
    private static JSONObject get(Team t, String path) throws Exception {
        return call(t.token, t.url + path, null, null).getJSONObject("data");
    }

    /**
     * Scans the used-equity list for the entry with this code, taking the first match, and fails
     * the test naming the code and the whole list when none matches.
     */
    private static JSONObject equity(Team t, String code) throws Exception {
        JSONArray used = call(t.token, t.url + "/account/tpackage/equity/used", null, null).getJSONArray("data");
        for (int i = 0; i < used.length(); i++) {
            if (used.getJSONObject(i).getString("equityCode").equals(code)) return used.getJSONObject(i);
        }
        throw new AssertionError("no " + code + " in " + used);
    }

    /** Home's team drawer, the plan badge: the plan screen, loaded. */
    private static Activity openPlan(BackendStandIn server, Activity main) throws Exception {
        // Waits first, so Home's own loading has ended before the drawer opens.
        StandIn.waitForRequests(server);
        StandIn.click(main.findViewById(R.id.team_drawer));
        StandIn.waitForRequests(server);
        // ll_version is the plan badge in the drawer.
        StandIn.click(main.findViewById(R.id.ll_version));
        Activity plan = StandIn.next(main);
        assertEquals(TeamAccountActivity.class, plan.getClass());
        StandIn.waitForRequests(server);
        return plan;
    }

    /**
     * Opens the address-quota choice dialog, presses the given operation's button (upgrade, renew
     * or downgrade), and waits for the dialog that operation loads.
     */
    private static void addressOperation(BackendStandIn server, Activity plan, int operation) {
        StandIn.click(plan.findViewById(R.id.rlAddress));
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose instanceof TeamAddressSelectOperationDialog);
        StandIn.click(choose.findViewById(operation));
        StandIn.waitForRequests(server);
    }

    /** The pay dialog's button, then the transaction password. */
    private static void payWithPassword(BackendStandIn server) throws Exception {
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue("the pay dialog is up: " + pay, pay instanceof TeamAccountPayDialog);
        // btnRealPrice confirms the payment, and StandIn.walletPassword then enters PASSWORD.
        StandIn.click(pay.findViewById(R.id.btnRealPrice));
        StandIn.walletPassword(server, PASSWORD);
    }

    /** A view the layout binds without an id (a field of the screen's generated binding). */
    private static View bound(Activity a, String field) throws Exception {
        // The layout root is the first child of android.R.id.content, and
        // DataBindingUtil.getBinding returns the binding attached to that root.
        ViewDataBinding binding = DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
        // The generated mboundView fields are private, so they are read through reflection with
        // setAccessible.
        Field f = binding.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (View) f.get(binding);
    }

    /** The row of the dialog's list (prices or months) at this position. */
    private static View option(Dialog d, int id, int position) {
        RecyclerView list = d.findViewById(id);
        // Scrolling, then a forced measure and layout, makes the RecyclerView create a holder for
        // the position; findViewHolderForAdapterPosition returns null for positions that are not
        // laid out.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View firstRow(RecyclerView list) {
        // A forced layout at a fixed 1080 by 1920 creates the child views even if no frame has
        // been drawn.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // An empty list fails here with a message rather than later on a null row.
        assertTrue("the list has rows", list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    /** Taps the first row of a list and returns the screen it opens, loaded. */
    private static Activity openRow(BackendStandIn server, Activity from, int list, int child) throws Exception {
        // The child id picks the clickable part of the row, which differs from list to list.
        StandIn.click(firstRow(from.findViewById(list)).findViewById(child));
        Activity next = StandIn.next(from);
        StandIn.waitForRequests(server);
        return next;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A finger down and up at this fraction of the view's size. */
    private static void tap(View v, float fx, float fy) {
        // Both events share one down time; the up comes 50 ms later at the same point, making a
        // plain tap.
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() * fx, y = v.getHeight() * fy;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs what the touch posted, such as a click handler that shows a
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text on the screen, joined. */
    private static String text(Activity a) {
        // Used where the text for a value has no known id; each text ends with a newline, so
        // values from different views do not run together.
        StringBuilder b = new StringBuilder();
        collect(a.getWindow().getDecorView(), b);
        return b.toString();
    }

    private static void collect(android.view.View v, StringBuilder b) {
        // Buttons and EditTexts are TextViews too, so their text is collected as well; children
        // are walked depth first.
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), b);
        }
    }

    private static long wallet(String token, String teamUrl, String name) throws Exception {
        // Builds a fixed public key string for the wallet request; the data field of the server's
        // answer is the new wallet's id.
        String xpub = "xpub6" + "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz123456789".repeat(2);
        return call(token, teamUrl + "/wallet/twallet", new JSONObject().put("walletName", name).put("publicKey", xpub), null).getLong("data");
    }
}
