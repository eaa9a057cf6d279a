/*
 * Runs payment-approval jobs end to end under Robolectric, against a fresh BackendStandIn server
 * opened per test in try-with-resources. Each test first builds server state over HTTP through
 * Team (team(), flow, member, apply, pass), then logs in through the screens with logIn and drives
 * Home, the workflow tab, dialogs and detail activities. StandIn helpers click and type, and a
 * waitForRequests call after each click lets the screen's HTTP calls finish before anything is
 * read. Results are checked on the views and by reading the server back through Team.get and
 * only(). The server's recorded requests are also checked, directly and through last().
 */
package com.brivovik;

import static com.brivovik.StandIn.call;
import static com.brivovik.StandIn.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import at.favre.lib.crypto.bcrypt.BCrypt;
import com.brivovik.activity.CoorperateActivityBrivovik;
import com.brivovik.activity.PayApplyActivityBrivovik;
import com.brivovik.activity.PayApplyMutiActivityBrivovik;
import com.brivovik.activity.PayApplySingleActivityBrivovik;
import com.brivovik.activity.main.BrivovikMainActivityBrivovik;
import com.brivovik.dialog.AuditDetailDialog;
import com.brivovik.dialog.BetchTRXGasFeeDialog;
import com.brivovik.dialog.MutiPayApplyDialog;
import com.brivovik.dialog.PayApplyListDialog;
import com.brivovik.dialog.PayApplyTypeDialog;
import com.brivovik.dialog.SignDetailDialog;
import com.brivovik.standin.BackendStandIn;
import com.my.data.bean.PayApplyBean;
import com.my.data.bean.WalletDBBean;
import com.my.data.util.UserUtils;
import com.my.mvvmhabit.utils.gson.GsonUtil;
import com.google.android.material.tabs.TabLayout;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Payment approval jobs of a team. Set-up as the web console and other members would do it, over
 * HTTP: the admin's team with a single-signer wallet and an approval flow (POST /flowable/category);
 * other members' applications and approvals come from their own clients (StandIn.session + call).
 * The user then logs in through the screens (StandIn.logIn) and works on Home and the workflow tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ApprovalJobsTest {
    /**
     * Must stay the same in three places: the bcrypt hash saved in logIn, the walletPassword
     * prompts, and the share kept by keepShare.
     */
    private static final String PASSWORD = "7";
    /**
     * Recipient for the coin "60" flows; unlike "0x1234", the application screens accept it as an
     * address.
     */
    private static final String ETH_TO = "0x52908400098527886e0f7030069857d2e4169ee7";
    /**
     * Recipient for the coin "195" flows; the batch tests pair it with a second TRX-style address.
     */
    private static final String TRX_TO = "TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7";

    /** Home "apply payment", single, a flow for ETH: no amount, then a wrong address, are refused; then the application is filed. */
    @Test
    public void submitSingleApplication() throws Exception {
        // Closing the server at the end of the try block keeps one test's teams, flows and
        // requests out of the next test.
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "ada@example.org", "Pay Desk");
            // The flow exists before logIn, so the flow list that pickFlow opens can offer it.
            team.flow("Supplier", "60", "60");
            Activity main = logIn(server, "ada@example.org");
            // R.id.tvSinglePay selects the single kind in the type dialog, and the first flow in
            // the list is this one.
            Activity apply = pickFlow(server, main, R.id.tvSinglePay, PayApplySingleActivityBrivovik.class);

            // With no amount entered yet, the next step is refused with the str_trade_amount
            // toast.
            StandIn.click(apply.findViewById(R.id.goto_address));
            assertEquals("no amount typed", apply.getString(R.string.str_trade_amount), ShadowToast.getTextOfLatestToast());
            // StandIn.type enters the digits on the screen's own number keyboard; the amount view
            // shows them unchanged.
            StandIn.type(apply.findViewById(R.id.number_key_board), "0.072");
            assertEquals("0.072", ((TextView) apply.findViewById(R.id.amount)).getText().toString());
            StandIn.click(apply.findViewById(R.id.goto_address));
            StandIn.settle(server, Duration.ofSeconds(1));
            ((EditText) apply.findViewById(R.id.receive_address)).setText("0x1234");
            ((EditText) apply.findViewById(R.id.apply_remark)).setText("March invoice");
            // "0x1234" is too short for an address, so this tap only shows str_invalid_address and
            // files nothing.
            StandIn.click(apply.findViewById(R.id.goto_apply));
            assertEquals(apply.getString(R.string.str_invalid_address), ShadowToast.getTextOfLatestToast());

            ((EditText) apply.findViewById(R.id.receive_address)).setText(ETH_TO);
            StandIn.click(apply.findViewById(R.id.goto_apply));
            // The typed password is checked against the hash that logIn saved; on success the
            // application is sent and the screen finishes.
            StandIn.walletPassword(server, PASSWORD);
            assertTrue("the screen closed", apply.isFinishing());
            // only() fails unless exactly one application exists, so a second submission from the
            // refused tap would also fail here.
            JSONObject row = only(team.get("/flowable/process/ownList?pageNum=1&pageSize=10"));
            assertEquals("0.072", row.getJSONObject("procVars").getString("amount"));
            assertEquals(ETH_TO, row.getJSONObject("procVars").getString("toAddress"));
            assertEquals("March invoice", row.getJSONObject("procVars").getString("remark"));
            assertEquals("Supplier", row.getJSONObject("categoryDTO").getString("categoryName"));
        }
    }

    /** Home "apply payment", batch: two rows of TRX, the summary, password: one batch application of 2. */
    @Test
    public void submitBatchApplication() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "bo@example.org", "Batch Desk");
            team.flow("Payroll", "195", "195");
            Activity main = logIn(server, "bo@example.org");
            Activity apply = pickFlow(server, main, R.id.tvMutiPay, PayApplyMutiActivityBrivovik.class);

            ViewGroup rows = apply.findViewById(R.id.ll_content);
            // fillRow types the address, amount and remark into the first row's fields in focus
            // order.
            fillRow(rows, 0, TRX_TO, "12", "Ann");
            ((EditText) rows.getChildAt(0).findViewById(R.id.etApplyRemark)).dispatchKeyEvent(
                    new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
            // Enter on the last field of a row is what appends a new row; without it, row 1 would
            // not exist.
            assertEquals("a second row was added", 2, rows.getChildCount());
            fillRow(rows, 1, "TJCnKsPa7y5okkXvQAidZBzqx3QyQ6sxMW", "3.5", "Ben");
            StandIn.click(apply.findViewById(R.id.tv_submit));
            // Submit opens a summary dialog rather than sending; the batch remark is entered
            // there.
            Dialog summary = ShadowDialog.getLatestDialog();
            assertTrue(summary instanceof MutiPayApplyDialog);
            ((EditText) summary.findViewById(R.id.etRemark)).setText("June payroll");
            StandIn.click(summary.findViewById(R.id.llSubmit));
            StandIn.walletPassword(server, PASSWORD);
            assertTrue("the screen closed", apply.isFinishing());
            JSONObject row = only(team.get("/flowable/process/ownList?pageNum=1&pageSize=10"));
            assertTrue(row.getJSONObject("procVars").getBoolean("isFlowBatch"));
            // The batch total is the sum of the rows: 12 + 3.5 = 15.5.
            assertEquals("15.5", row.getJSONObject("procVars").getString("amount"));
            // Recipients are fetched by the application's procInsId and come back in the order the
            // rows were typed: Ann first, then 3.5.
            JSONArray recipients = team.get("/pay/audit/batch/trade/list?processInsId=" + row.getString("procInsId")).getJSONArray("data");
            assertEquals(2, recipients.length());
            assertEquals("3.5", recipients.getJSONObject(1).getString("amount"));
            assertEquals("Ann", recipients.getJSONObject(0).getString("remark"));
        }
    }

    /** Workflow tab: to-do approvals and the counts; filters by apply type, starter, coin; business type "sign"; done; mine. */
    @Test
    public void browseAndFilterWorkflowLists() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "cleo@example.org", "Flow Desk");
            // Two flows on different coins, so the coin filter further down has something to
            // exclude.
            String supplier = team.flow("Supplier", "60", "60").getString("processDefId");
            String payroll = team.flow("Payroll", "195", "195").getString("processDefId");
            // cy joins with the default role; cy's applications wait for the admin role, which
            // this user holds.
            String cy = team.member("cy@example.org", false);
            team.apply(cy, supplier, "60", ETH_TO, "1.5");
            String trx = team.apply(cy, payroll, "195", TRX_TO, "40");
            // The admin's own application also waits in the admin's to-do list, and it is the only
            // row in "mine".
            team.apply(team.token, supplier, "60", ETH_TO, "0.3");
            // Passing the TRX payment moves it out of to-do, into "done" and into the signing
            // list. That leaves two to-do rows: cy's Supplier 1.5 and the admin's 0.3.
            team.pass(team.token, trx);
            Activity main = logIn(server, "cleo@example.org");
            ViewGroup page = workflowTab(server, main);

            assertEquals(2, rows(page));
            // The counters begin with the number, followed by a label; only the leading "2 " and
            // "1 " are checked.
            assertTrue(((TextView) page.findViewById(R.id.needUndoCount)).getText().toString().startsWith("2 "));
            assertTrue(((TextView) page.findViewById(R.id.selfUndoCount)).getText().toString().startsWith("1 "));
            filter(server, page, R.id.filterApplyType, 1);
            assertEquals(2, rows(page));
            // The starter filter narrows the two rows to one.
            filter(server, page, R.id.filterStarter, 2);
            assertEquals(1, rows(page));
            // The last list request carries both categoryId and startUserId, so the server
            // combines the two filters in one query.
            assertTrue(last(server).contains("categoryId=") && last(server).contains("startUserId="));
            // With apply type and starter still set, the coin filter at index 4 leaves nothing.
            filter(server, page, R.id.filterCoinType, 4);
            assertEquals("TRX of the Supplier flow: none", 0, rows(page));

            // Index 1 of the business-type filter switches the list to signing tasks, which come
            // from /general/page instead of /flowable/.
            filter(server, page, R.id.filterBusinessType, 1);
            assertTrue(last(server), last(server).startsWith("GET /general/page?"));
            assertEquals("the approved TRX payment waits for signing", 1, rows(page));
            StandIn.click(page.findViewById(R.id.didedList));
            StandIn.waitForRequests(server);
            assertTrue(last(server), last(server).startsWith("GET /flowable/process/finishedList?"));
            assertEquals("the TRX payment this user passed", 1, rows(page));
            StandIn.click(page.findViewById(R.id.myList));
            StandIn.waitForRequests(server);
            assertTrue(last(server), last(server).startsWith("GET /flowable/process/ownList?"));
            assertEquals(1, rows(page));
        }
    }

    /**
     * A member's batch waits for two approval steps; the admin opens it from the workflow
     * tab, sees the recipients and passes step 1 with the password; another approver's client passes
     * step 2: the application is approved and a signing task opens.
     */
    @Test
    public void approveApplicationInTwoSteps() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "dina@example.org", "Two Keys");
            // The first role of the team is the admin's; using it twice gives the flow two steps
            // the admin role can pass.
            long admin = team.adminRole();
            String flow = team.flow("Payroll", "195", "195", admin, admin).getString("processDefId");
            String cy = team.member("cy@example.org", false);
            String eve = team.member("eve@example.org", true);
            // A batch posted as the web client would send it: count 2 and totalAmount 15 = 10 + 5.
            // The second recipient has no auditRemark.
            JSONObject batch = new JSONObject().put("processDefId", flow).put("mainCoinType", "195").put("coinType", "195")
                    .put("count", 2).put("totalAmount", "15").put("remark", "Payroll").put("audits", new JSONArray()
                            .put(new JSONObject().put("toAddress", TRX_TO).put("amount", "10").put("auditRemark", "Ann"))
                            .put(new JSONObject().put("toAddress", "TJCnKsPa7y5okkXvQAidZBzqx3QyQ6sxMW").put("amount", "5")));
            // cy files the batch from cy's own client, so in the app the admin is an approver, not
            // the applicant.
            String procInsId = call(cy, team.url + "/flowable/process/batch", batch, null).getJSONObject("data").getString("procInsId");
            Activity main = logIn(server, "dina@example.org");
            ViewGroup page = workflowTab(server, main);
            Activity detail = openRow(server, main, page, 0);
            assertEquals("only the applicant may revoke", View.GONE, detail.findViewById(R.id.cancel_apply).getVisibility());

            // The batch count opens a dialog that loads the recipients, one child per recipient,
            // in the posted order.
            StandIn.click(detail.findViewById(R.id.tv_betch_count));
            StandIn.waitForRequests(server);
            ViewGroup recipients = ShadowDialog.getLatestDialog().findViewById(R.id.llBetchToAddressList);
            assertEquals(2, recipients.getChildCount());
            assertEquals("10", ((TextView) recipients.getChildAt(0).findViewById(R.id.tvAmount)).getText().toString());
            // Closing the recipients dialog returns to the detail screen, whose pass button is
            // tapped next.
            ShadowDialog.getLatestDialog().dismiss();
            StandIn.click(detail.findViewById(R.id.coorperate_pass));
            StandIn.walletPassword(server, PASSWORD);
            assertEquals(View.GONE, detail.findViewById(R.id.coorperate_operation).getVisibility());
            // The admin's finished list holds the application with comment type "1", the same type
            // pass() sends.
            assertEquals("1", only(team.get("/flowable/process/finishedList?pageNum=1&pageSize=10")).getJSONObject("comment").getString("type"));
            // Although step 2 also belongs to the admin role, the admin who passed step 1 gets no
            // waiting task counted.
            assertEquals(0, team.get("/flowable/task/list/total").getLong("data"));

            // eve has the admin role, so eve's client can pass the second step.
            team.pass(eve, procInsId);
            JSONObject own = only(call(cy, team.url + "/flowable/process/ownList?pageNum=1&pageSize=10", null, null));
            assertEquals("approved, waiting for the signer", 0, own.getInt("signStatus"));
            // Once both steps pass, a signing task appears on /general/page for the same process
            // instance, carrying the batch's count.
            JSONObject task = only(team.get("/general/page?pageNum=1&pageSize=10"));
            assertEquals(procInsId, task.getString("processInstanceId"));
            assertEquals(2, task.getJSONObject("bizParam").getInt("count"));
        }
    }

    /** Home's approval row, reject with the password; then the admin's own application, revoked from "mine". */
    @Test
    public void rejectFromHomeAndRevokeOwn() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "finn@example.org", "Gate Desk");
            String flow = team.flow("Supplier", "60", "60").getString("processDefId");
            String cy = team.member("cy@example.org", false);
            // cy's application is the one rejected below; the admin's own 0.4 is used for the
            // revoke.
            String theirs = team.apply(cy, flow, "60", ETH_TO, "2");
            team.apply(team.token, flow, "60", ETH_TO, "0.4");
            Activity main = logIn(server, "finn@example.org");

            RecyclerView home = main.findViewById(R.id.coorperate_r_v);
            assertEquals(2, home.getAdapter().getItemCount());
            // Row 1 of Home's list is cy's application, as the userName check on the dialog
            // confirms.
            StandIn.click(home.getChildAt(1).findViewById(R.id.root));
            Dialog audit = ShadowDialog.getLatestDialog();
            assertTrue(audit instanceof AuditDetailDialog);
            assertEquals("cy", ((TextView) audit.findViewById(R.id.userName)).getText().toString());
            StandIn.click(audit.findViewById(R.id.reject));
            StandIn.walletPassword(server, PASSWORD);
            JSONObject rejected = only(call(cy, team.url + "/flowable/process/ownList?pageNum=1&pageSize=10", null, null));
            assertEquals(theirs, rejected.getString("procInsId"));
            // Rejection is recorded on cy's application as comment type "3".
            assertEquals("3", rejected.getJSONObject("comment").getString("type"));

            ViewGroup page = workflowTab(server, main);
            // "mine" holds only the admin's own 0.4 application, so row 0 is that one.
            StandIn.click(page.findViewById(R.id.myList));
            StandIn.waitForRequests(server);
            Activity detail = openRow(server, main, page, 0);
            // Revoke asks for a reason in an input dialog; the IME done action submits it.
            StandIn.click(detail.findViewById(R.id.cancel_apply));
            EditText reason = ShadowDialog.getLatestDialog().findViewById(R.id.input);
            reason.setText("wrong amount");
            reason.onEditorAction(EditorInfo.IME_ACTION_DONE);
            StandIn.waitForRequests(server);
            assertEquals(View.GONE, detail.findViewById(R.id.cancel_apply).getVisibility());
            // After the revoke, the admin's own application carries comment type "7", and the
            // revoke button is hidden.
            assertEquals("7", only(team.get("/flowable/process/ownList?pageNum=1&pageSize=10")).getJSONObject("comment").getString("type"));
        }
    }

    /**
     * The admin's approved ETH payment waits on Home as a signing task; sign, the fee, the
     * password: the device's share signs, PROJECT_AUDIT submits it, the transfer is on chain.
     */
    @Test
    public void signApprovedEthPaymentFromHome() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "gus@example.org", "Sign Desk");
            // The wallet is funded with "2" of coin 60 so the transfer can be built and signed.
            server.setWalletBalance(team.walletId, "60", "60", "2");
            String procInsId = team.apply(team.token, team.flow("Supplier", "60", "60").getString("processDefId"), "60", ETH_TO, "0.1");
            // With a one-step admin-role flow, the admin's own pass is enough for the payment to
            // become a signing task.
            team.pass(team.token, procInsId);
            Activity main = logIn(server, "gus@example.org");
            // keepShare stores the wallet share that team() received on the device under PASSWORD;
            // the signing step signs with it.
            StandIn.keepShare(team.share, PASSWORD);

            Dialog task = homeTask(server, main);
            assertTrue(task instanceof SignDetailDialog);
            // audit starts signing, confirm accepts the fee dialog, and the password releases the
            // share.
            StandIn.click(task.findViewById(R.id.audit));
            StandIn.waitForRequests(server);
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            StandIn.waitForRequests(server);
            StandIn.walletPassword(server, PASSWORD);
            // Exactly one transaction is signed for the wallet, and the application's signStatus
            // then reads 1.
            assertEquals(1, server.signedTransactions(team.walletId).size());
            JSONObject own = only(team.get("/flowable/process/ownList?pageNum=1&pageSize=10"));
            assertEquals("signed", 1, own.getInt("signStatus"));
            JSONObject detail = team.get("/flowable/process/detail?walletId=" + team.walletId + "&procInsId=" + procInsId).getJSONObject("data");
            assertEquals("1", detail.getJSONObject("trans").getString("tradeStatus"));
        }
    }

    /**
     * An approved batch of USDT (TRC-20) to two recipients, signed from Home; the wallet
     * holds no TRX, so the team balance buys the energy first (APPROVEENERGY), once, what the fee
     * dialog announced; both transfers settle, and the batch's recipients each show their own hash.
     */
    @Test
    public void signApprovedTrxTokenBatchWithTeamEnergy() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "hal@example.org", "Energy Desk");
            // Token contract address, used as coinType beside main coin "195".
            String usdt = "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t";
            // Only the token is funded, with no balance of the main coin, so the transfer fee has
            // to come from the team balance.
            server.setWalletBalance(team.walletId, "195", usdt, "100");
            server.setTeamBalance(server.teamId("Energy Desk"), "50");
            String flow = team.flow("Payroll", "195", usdt).getString("processDefId");
            // Two recipients, 20 + 10 = 30, sent from the admin's client and passed by the admin
            // right after.
            JSONObject batch = new JSONObject().put("processDefId", flow).put("mainCoinType", "195").put("coinType", usdt)
                    .put("count", 2).put("totalAmount", "30").put("remark", "June").put("audits", new JSONArray()
                            .put(new JSONObject().put("toAddress", TRX_TO).put("amount", "20"))
                            .put(new JSONObject().put("toAddress", "TJCnKsPa7y5okkXvQAidZBzqx3QyQ6sxMW").put("amount", "10")));
            String procInsId = call(team.token, team.url + "/flowable/process/batch", batch, null).getJSONObject("data").getString("procInsId");
            team.pass(team.token, procInsId);
            Activity main = logIn(server, "hal@example.org");
            StandIn.keepShare(team.share, PASSWORD);

            Dialog task = homeTask(server, main);
            StandIn.click(task.findViewById(R.id.audit));
            StandIn.waitForRequests(server);
            // shown() looks past any later dialog for the fee dialog, whose text announces the
            // cost of the missing resources.
            Dialog fee = shown(BetchTRXGasFeeDialog.class);
            String announced = ((TextView) fee.findViewById(R.id.tvResourceNotEnough)).getText().toString();
            StandIn.click(fee.findViewById(R.id.confirm));
            StandIn.waitForRequests(server);
            StandIn.walletPassword(server, PASSWORD);
            assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("POST /pay/trade/approveEnergy")));
            // What the team paid is its starting 50 minus the balance read back after signing.
            BigDecimal paid = new BigDecimal(50).subtract(new BigDecimal(team.get("/account/team/balance").getString("data")));
            assertTrue("the team paid the fee announced, once: " + paid + " / " + announced,
                    announced.contains("$" + paid.setScale(2, RoundingMode.UP).toPlainString()));
            // One signed transaction per recipient.
            assertEquals(2, server.signedTransactions(team.walletId).size());
            JSONArray recipients = team.get("/pay/audit/batch/trade/list?processInsId=" + procInsId).getJSONArray("data");
            assertEquals("1", recipients.getJSONObject(0).getString("tradeStatus"));
            assertEquals("1", recipients.getJSONObject(1).getString("tradeStatus"));

            // each recipient's row shows its own transaction
            JSONArray sent = team.get("/pay/tradeFacade/page?walletId=" + team.walletId + "&mainCoinType=195&coinType=" + usdt
                    + "&pageNum=1&pageSize=10").getJSONObject("data").getJSONArray("rows");
            ViewGroup page = workflowTab(server, main);
            StandIn.click(page.findViewById(R.id.myList));
            StandIn.waitForRequests(server);
            StandIn.click(openRow(server, main, page, 0).findViewById(R.id.tv_betch_count));
            StandIn.waitForRequests(server);
            ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.llBetchToAddressList);
            assertEquals(2, sent.length());
            for (int i = 0; i < sent.length(); i++) {
                // Recipient rows keep the posted order, so TRX_TO is row 0 and the other address
                // is row 1.
                int r = sent.getJSONObject(i).getString("toAddress").equals(TRX_TO) ? 0 : 1;
                // Each row's hash is the txId of the transfer to that row's own address, not a
                // shared hash.
                assertEquals(sent.getJSONObject(i).getString("txId"), ((TextView) rows.getChildAt(r).findViewById(R.id.tvHashInfo)).getText().toString());
            }
        }
    }

    /** The workflow tab's signing list, the task's detail, "sign": a BTC payment is signed (BTC_AUDIT). */
    @Test
    public void signApprovedBtcPaymentFromDetail() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "ida@example.org", "Coin Desk");
            // Coin "0" is funded with 0.5 for the BTC flow below.
            server.setWalletBalance(team.walletId, "0", "0", "0.5");
            String procInsId = team.apply(team.token, team.flow("Miner", "0", "0").getString("processDefId"), "0", "1BoatSLRHtKNngkdXEeobR76b53LETtpyT", "0.01");
            team.pass(team.token, procInsId);
            Activity main = logIn(server, "ida@example.org");
            StandIn.keepShare(team.share, PASSWORD);
            ViewGroup page = workflowTab(server, main);
            // The business-type filter at index 1 shows signing tasks, so row 0 is the approved
            // BTC payment.
            filter(server, page, R.id.filterBusinessType, 1);
            Activity detail = openRow(server, main, page, 0);

            // On a signing task, the detail's pass button opens the signing dialog, whose audit
            // button starts the signing.
            StandIn.click(detail.findViewById(R.id.coorperate_pass));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.audit));
            StandIn.waitForRequests(server);
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            StandIn.waitForRequests(server);
            StandIn.walletPassword(server, PASSWORD);
            // This payment is submitted with PUT /pay/audit/btcBatch rather than the ETH route.
            assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("PUT /pay/audit/btcBatch")));
            assertEquals(1, server.signedTransactions(team.walletId).size());
            assertEquals(1, only(team.get("/flowable/process/ownList?pageNum=1&pageSize=10")).getInt("signStatus"));
        }
    }

    /** The signing task's detail, "reject", the password: the signer refuses; nothing is sent. */
    @Test
    public void refuseToSign() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "jo@example.org", "No Desk");
            String procInsId = team.apply(team.token, team.flow("Supplier", "60", "60").getString("processDefId"), "60", ETH_TO, "0.1");
            team.pass(team.token, procInsId);
            Activity main = logIn(server, "jo@example.org");
            ViewGroup page = workflowTab(server, main);
            filter(server, page, R.id.filterBusinessType, 1);
            Activity detail = openRow(server, main, page, 0);

            // The detail's reject button opens a dialog, and that dialog's own reject is confirmed
            // with the password.
            StandIn.click(detail.findViewById(R.id.coorperate_reject));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.reject));
            StandIn.walletPassword(server, PASSWORD);
            assertTrue("the detail closed", detail.isFinishing());
            // signStatus 2 marks the refusal, and no transaction was signed for the wallet.
            assertEquals("refused", 2, only(team.get("/flowable/process/ownList?pageNum=1&pageSize=10")).getInt("signStatus"));
            assertEquals(0, server.signedTransactions(team.walletId).size());
        }
    }

    /** The old workflow list started directly: "to approve" lists the waiting applications with their count; "mine" counts own ones. */
    @Test
    public void oldWorkflowList() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "kit@example.org", "Old Desk");
            String flow = team.flow("Supplier", "60", "60").getString("processDefId");
            String cy = team.member("cy@example.org", false);
            team.apply(cy, flow, "60", ETH_TO, "1");
            team.apply(cy, flow, "60", ETH_TO, "2");
            // Two applications from cy and one from the admin; all three wait for the admin role.
            team.apply(team.token, flow, "60", ETH_TO, "3");
            logIn(server, "kit@example.org");
            // The old list activity is built directly, not reached through main; logIn above
            // supplied the session.
            Activity old = Robolectric.buildActivity(CoorperateActivityBrivovik.class).setup().visible().get();
            ViewGroup types = old.findViewById(R.id.coorperateTypeLL);

            // Child 3 of the type bar is "to approve", which lists all three waiting applications
            // and counts 3.
            StandIn.click(types.getChildAt(3));
            StandIn.waitForRequests(server);
            assertEquals(3, ((RecyclerView) old.findViewById(R.id.list)).getAdapter().getItemCount());
            assertEquals("3", ((TextView) old.findViewById(R.id.coorperate_count)).getText().toString());
            // Child 1 is "mine", which counts the admin's one application.
            StandIn.click(types.getChildAt(1));
            StandIn.waitForRequests(server);
            assertEquals(1, ((RecyclerView) old.findViewById(R.id.list)).getAdapter().getItemCount());
            assertEquals("own applications and own key-share requests", "1", ((TextView) old.findViewById(R.id.coorperate_count)).getText().toString());
        }
    }

    /** The old pay application started directly with a flow: its wallet's coins; no amount, then a wrong address, are refused. */
    @Test
    public void oldPayApplication() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "lu@example.org", "Legacy Desk");
            JSONObject flow = team.flow("Supplier", "60", "60");
            logIn(server, "lu@example.org");
            // The flow JSON returned by the server is mapped by Gson onto PayApplyBean and handed
            // over as the "PayApply" extra.
            PayApplyBean bean = GsonUtil.GsonToBean(flow.toString(), PayApplyBean.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayApplyActivityBrivovik.class).putExtra("PayApply", bean);
            Activity old = Robolectric.buildActivity(PayApplyActivityBrivovik.class, intent).setup().visible().get();
            StandIn.waitForRequests(server);
            assertEquals("Supplier", ((TextView) old.findViewById(R.id.coinName)).getText().toString());
            // The type spinner is checked for 5 entries.
            assertEquals(5, ((Spinner) old.findViewById(R.id.typeSpinner)).getAdapter().getCount());

            // Apply with no amount is refused with str_amount_error before any address check.
            StandIn.click(old.findViewById(R.id.apply));
            assertEquals(old.getString(R.string.str_amount_error), ShadowToast.getTextOfLatestToast());
            StandIn.type(old.findViewById(R.id.apply_amount), "0.5");
            assertEquals("0.5", ((TextView) old.findViewById(R.id.amount)).getText().toString());
            ((EditText) old.findViewById(R.id.receive_address)).setText("0x1234");
            // With an amount set, the short address is refused with str_address_error.
            StandIn.click(old.findViewById(R.id.apply));
            assertEquals(old.getString(R.string.str_address_error), ShadowToast.getTextOfLatestToast());
        }
    }

    // ---- steps ----

    /** An admin's team with one single-signer wallet; the stand-in's view of it over HTTP. */
    static final class Team {
        /**
         * The server that holds the team; member() asks it for session tokens and for the team id.
         */
        final BackendStandIn server;
        /**
         * Session token of the admin who created the team; get() and the default for flow and
         * apply use it.
         */
        final String token;
        /**
         * Base URL that createTeam returned for this team; every team-scoped call is built on it.
         */
        final String url;
        /**
         * Id of the single-signer wallet; flows, applications and balance calls are tied to it.
         */
        final long walletId;

        /**
         * Team name; member() resolves the team id from it when a new member joins.
         */
        final String name;

        Team(BackendStandIn server, String token, String url, long walletId, String name) {
            this.name = name;
            this.server = server;
            this.token = token;
            this.url = url;
            this.walletId = walletId;
        }

        /**
         * A call with no body, made with the admin's token.
         */
        JSONObject get(String path) throws Exception {
            return call(token, url + path, null, null);
        }

        /**
         * Left unset by the constructor; team() fills it in right after, and the signing tests
         * pass it to keepShare.
         */
        WalletDBBean share;

        long adminRole() throws Exception {
            // Takes the first entry of the team's roles list as the admin role.
            return get("/account/team/roles").getJSONArray("data").getJSONObject(0).getLong("id");
        }

        /** Web console: an approval flow for the wallet and this coin, one step per role given (default: the admin role). */
        JSONObject flow(String name, String mainCoinType, String coinType, long... roles) throws Exception {
            JSONArray roleIds = new JSONArray();
            // No roles given means one step for the admin role; flow(..., admin, admin) builds
            // roleIds [admin, admin], two steps.
            for (long r : roles.length == 0 ? new long[]{adminRole()} : roles) roleIds.put(r);
            JSONObject body = new JSONObject().put("categoryName", name).put("walletId", walletId)
                    .put("mainCoinType", mainCoinType).put("coinType", coinType).put("roleIds", roleIds);
            // The returned data holds the new flow's processDefId; oldPayApplication maps the
            // whole object onto PayApplyBean.
            return call(token, url + "/flowable/category", body, null).getJSONObject("data");
        }

        /** Another member (admin role or the default one) invited and joined from their own client; their token. */
        String member(String email, boolean admin) throws Exception {
            // The new member's own session comes first; the member's token is what this method
            // returns.
            String member = session(server, email);
            // admin true gives the admin role; otherwise the team's default role, looked up with
            // the admin's token.
            JSONObject invite = new JSONObject().put("email", email).put("roleId", admin ? adminRole() : StandIn.defaultRole(token, url));
            call(token, url + "/account/user/invitation", new JSONObject().put("list", new JSONArray().put(invite)), null);
            // The admin's invitation must exist first; the member then joins at the server's base
            // URL, with the team id resolved from name.
            call(member, server.baseUrl() + "/account/team/join", new JSONObject().put("teamId", server.teamId(name)), null);
            return member;
        }

        /** A single payment application from this client; its procInsId. */
        String apply(String who, String processDefId, String coin, String to, String amount) throws Exception {
            // mainCoinType and coinType are both the given coin, so these applications are
            // main-coin transfers, never tokens.
            JSONObject body = new JSONObject().put("walletId", walletId).put("mainCoinType", coin).put("coinType", coin)
                    .put("toAddress", to).put("amount", amount).put("remark", "").put("alias", "");
            // data is the procInsId string of the started process.
            return call(who, url + "/flowable/process/start?processDefId=" + processDefId, body, null).getString("data");
        }

        /** This client passes the application's step now waiting, as the app's approve button sends it. */
        void pass(String who, String procInsId) throws Exception {
            // Lists up to 50 waiting tasks visible to who; a task beyond the first 50 would be
            // missed.
            JSONArray tasks = call(who, url + "/flowable/task/list?pageNum=1&pageSize=50", null, null).getJSONObject("data").getJSONArray("rows");
            for (int i = 0; i < tasks.length(); i++) {
                if (tasks.getJSONObject(i).getString("procInsId").equals(procInsId)) {
                    // Passes with comment type 1, the same type the tests read back after a pass
                    // in the app.
                    StandIn.put(who, url + "/flowable/task/pass", new JSONObject().put("procInsId", procInsId)
                            .put("taskId", tasks.getJSONObject(i).getString("taskId")).put("comment", new JSONObject().put("type", 1).put("comment", "ok")));
                    return;
                }
            }
            // Reached when who has no waiting task for procInsId, for example once that step has
            // already been passed.
            throw new AssertionError("no task of " + procInsId + " for this client: " + tasks);
        }
    }

    static Team team(BackendStandIn server, String email, String name) throws Exception {
        String token = session(server, email);
        // Creating the team returns its base URL, which all later Team calls build on.
        String url = StandIn.createTeam(server, token, name);
        // The single-signer wallet comes back as a WalletDBBean that holds both its id and the key
        // share the signing tests keep.
        WalletDBBean share = StandIn.singleSignWallet(token, url, "Treasury");
        Team team = new Team(server, token, url, share.getWalletId(), name);
        team.share = share;
        return team;
    }

    static Activity logIn(BackendStandIn server, String email) throws Exception {
        Activity main = StandIn.logIn(server, email);
        // Logging in must land on the main activity; any other screen fails the test here.
        assertEquals(BrivovikMainActivityBrivovik.class, main.getClass());
        StandIn.waitForRequests(server);
        // Saves a bcrypt hash of PASSWORD at cost 4, the lowest cost bcrypt allows. The
        // walletPassword prompts are checked against this hash.
        UserUtils.saveWalletPwd(BCrypt.withDefaults().hashToString(4, PASSWORD.toCharArray()));
        return main;
    }

    /** Home "apply payment", the kind (single or batch), the first flow: the application screen. */
    private static Activity pickFlow(BackendStandIn server, Activity main, int kind, Class<?> screen) throws Exception {
        // apply_pay opens the type dialog; kind is the id of the single or batch entry in it.
        StandIn.click(main.findViewById(R.id.apply_pay));
        StandIn.waitForRequests(server);
        Dialog type = ShadowDialog.getLatestDialog();
        assertTrue(type instanceof PayApplyTypeDialog);
        StandIn.click(type.findViewById(kind));
        StandIn.waitForRequests(server);
        Dialog flows = ShadowDialog.getLatestDialog();
        assertTrue(flows instanceof PayApplyListDialog);
        // The first child of teamList is the first flow; tests that use pickFlow create exactly
        // one flow.
        StandIn.click(((ViewGroup) flows.findViewById(R.id.teamList)).getChildAt(0));
        // The application screen is the activity started next from main; its class is asserted
        // against screen.
        Activity apply = StandIn.next(main);
        assertEquals(screen, apply.getClass());
        StandIn.waitForRequests(server);
        return apply;
    }

    /** Main's workflow tab; its page. */
    static ViewGroup workflowTab(BackendStandIn server, Activity main) {
        // Tab index 3 is the workflow tab.
        StandIn.click(((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).view);
        StandIn.waitForRequests(server);
        // The page is found as the pager child that contains recycleList, not by its position in
        // the pager.
        return (ViewGroup) StandIn.pageHolding(main.findViewById(R.id.viewPager), R.id.recycleList);
    }

    /** Rows of the workflow list (below its filter header). */
    private static int rows(ViewGroup page) {
        // Adapter item 0 is the filter header, so 3 items means 2 rows; openRow adds 1 for the
        // same reason.
        return ((RecyclerView) page.findViewById(R.id.recycleList)).getAdapter().getItemCount() - 1;
    }

    /** Row i of the workflow list: its detail screen. */
    static Activity openRow(BackendStandIn server, Activity main, ViewGroup page, int i) throws Exception {
        RecyclerView list = page.findViewById(R.id.recycleList);
        // Child i + 1 skips the header; this holds only while the header and the wanted row are
        // both laid out as children.
        StandIn.click(list.getChildAt(i + 1).findViewById(R.id.root));
        Activity detail = StandIn.next(main);
        StandIn.waitForRequests(server);
        return detail;
    }

    /** A filter of the workflow list: its dialog, the row at index. */
    private static void filter(BackendStandIn server, ViewGroup page, int filter, int index) {
        StandIn.click(page.findViewById(filter));
        StandIn.waitForRequests(server);
        // index counts rows of the filter dialog's dataList, so the meaning of an index depends on
        // what that dialog lists.
        StandIn.click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dataList)).getChildAt(index));
        StandIn.waitForRequests(server);
    }

    private static String last(BackendStandIn server) {
        List<String> all = server.requests();
        // Scans backwards for the newest list request under /flowable/ or /general/. Count
        // requests under /total are skipped, so a counter refresh made after the list request
        // doesn't hide it. Returns "" when there is none.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).startsWith("GET /flowable/") || all.get(i).startsWith("GET /general/")) {
                if (!all.get(i).contains("/total")) return all.get(i);
            }
        }
        return "";
    }

    /** The first row of Home's pending list, tapped: its dialog. */
    static Dialog homeTask(BackendStandIn server, Activity main) {
        RecyclerView list = main.findViewById(R.id.coorperate_r_v);
        // Waits before the first row is read, so Home's list has been filled from the server.
        StandIn.waitForRequests(server);
        StandIn.click(list.getChildAt(0).findViewById(R.id.root));
        StandIn.waitForRequests(server);
        return ShadowDialog.getLatestDialog();
    }

    /** The dialog of this class shown last (a loading dialog may have come after it). */
    private static Dialog shown(Class<? extends Dialog> type) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            // Newest first: the first match is the dialog of this class shown last.
            if (type.isInstance(all.get(i))) return all.get(i);
        }
        throw new AssertionError("no " + type.getSimpleName() + " was shown: " + all);
    }

    /** Types a batch row's fields one after the other, as focus moves through them. */
    private static void fillRow(ViewGroup rows, int i, String to, String amount, String remark) {
        int[] ids = {R.id.etReceiveAddress, R.id.etApplyAmount, R.id.etApplyRemark};
        String[] values = {to, amount, remark};
        for (int k = 0; k < ids.length; k++) {
            EditText field = rows.getChildAt(i).findViewById(ids[k]);
            // Each field takes focus before its text is set, in the order a user would move
            // through the row.
            field.requestFocus();
            field.setText(values[k]);
        }
        // Focus moves from amount to remark once more after all three values are set, so leaving
        // the amount field happens with its final text in place.
        rows.getChildAt(i).findViewById(R.id.etApplyAmount).requestFocus();
        rows.getChildAt(i).findViewById(R.id.etApplyRemark).requestFocus();
    }

    private static JSONObject only(JSONObject page) throws Exception {
        JSONArray rows = page.getJSONObject("data").getJSONArray("rows");
        // Exactly one row is required; the failure message is the rows' JSON.
        assertEquals(rows.toString(), 1, rows.length());
        return rows.getJSONObject(0);
    }

    /** Batch: a row of ten million or more, committed with Enter on its remark, is filed as typed. */
    @Test
    public void batchRowKeepsLargeAmount() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "bo@example.org", "Batch Desk");
            team.flow("Payroll", "195", "195");
            Activity main = logIn(server, "bo@example.org");
            Activity apply = pickFlow(server, main, R.id.tvMutiPay, PayApplyMutiActivityBrivovik.class);

            ViewGroup rows = apply.findViewById(R.id.ll_content);
            // An amount of 12345678, above ten million, must be filed exactly as typed.
            fillRow(rows, 0, TRX_TO, "12345678", "Ann");
            ((EditText) rows.getChildAt(0).findViewById(R.id.etApplyRemark)).dispatchKeyEvent(
                    new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
            fillRow(rows, 1, "TJCnKsPa7y5okkXvQAidZBzqx3QyQ6sxMW", "3.5", "Ben");
            StandIn.click(apply.findViewById(R.id.tv_submit));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.llSubmit));
            StandIn.walletPassword(server, PASSWORD);
            JSONObject row = only(team.get("/flowable/process/ownList?pageNum=1&pageSize=10"));
            JSONArray recipients = team.get("/pay/audit/batch/trade/list?processInsId=" + row.getString("procInsId")).getJSONArray("data");
            // Stored as "12345678", not reformatted or rounded.
            assertEquals("12345678", recipients.getJSONObject(0).getString("amount"));
        }
    }

    /** Workflow tab: a second page pulled in, then a keyword searched: the list shows only the keyword's rows. */
    @Test
    public void searchAfterLoadingMore() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "ida@example.org", "Search Desk");
            String supplier = team.flow("Supplier", "60", "60").getString("processDefId");
            String payroll = team.flow("Payroll", "195", "195").getString("processDefId");
            String cy = team.member("cy@example.org", false);
            // One Payroll application and eleven Supplier ones make 12 to-do rows, two more than
            // the first page of 10.
            team.apply(cy, payroll, "195", TRX_TO, "40");
            for (int i = 0; i < 11; i++) team.apply(cy, supplier, "60", ETH_TO, "0.1");
            Activity main = logIn(server, "ida@example.org");
            ViewGroup page = workflowTab(server, main);
            assertEquals(10, rows(page));
            View kernel = ((ViewGroup) page.findViewById(R.id.refresh)).getChildAt(0);
            // Reads SmartRefreshLayout's private load-more listener by reflection and calls it
            // directly to pull the second page, instead of a scroll gesture.
            java.lang.reflect.Field more = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
            more.setAccessible(true);
            ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) more.get(kernel)).onLoadMore((com.scwang.smart.refresh.layout.api.RefreshLayout) kernel);
            StandIn.waitForRequests(server);
            // Both pages are now in the list: 10 + 2 = 12 rows.
            assertEquals(12, rows(page));
            EditText search = page.findViewById(R.id.search);
            search.setText("payroll");
            // The search action reloads the list for "payroll"; one row afterwards shows that the
            // search replaces the loaded pages instead of adding to them.
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            StandIn.waitForRequests(server);
            assertEquals("only the Payroll application", 1, rows(page));
        }
    }
}
