package com.brivovik;

import static com.brivovik.StandIn.call;
import static com.brivovik.StandIn.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import at.favre.lib.crypto.bcrypt.BCrypt;
import com.brivovik.activity.PayApplyMutiActivityBrivovik;
import com.brivovik.activity.PayApplySingleActivityBrivovik;
import com.brivovik.activity.main.BrivovikMainActivityBrivovik;
import com.brivovik.customer.NumberKeyBoard;
import com.brivovik.dialog.MutiPayApplyDialog;
import com.brivovik.dialog.PayApplyListDialog;
import com.brivovik.dialog.PayApplyTypeDialog;
import com.brivovik.standin.BackendStandIn;
import com.my.data.util.UserUtils;
import com.uduncloud.crypto.ChainLib;
import java.time.Duration;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
    private static final String PASSWORD = "7";
    private static final String ETH_TO = "0x52908400098527886e0f7030069857d2e4169ee7";
    private static final String TRX_TO = "TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7";

    /** J33: Home "apply payment", single, a flow for ETH: a wrong address is refused, then the application is filed. */
    @Test
    public void submitSingleApplication() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "ada@example.org", "Pay Desk");
            team.flow("Supplier", "60", "60");
            Activity main = logIn(server, "ada@example.org");
            Activity apply = pickFlow(server, main, R.id.tvSinglePay, PayApplySingleActivityBrivovik.class);

            ((NumberKeyBoard) apply.findViewById(R.id.number_key_board)).setInput("0.25");
            StandIn.click(apply.findViewById(R.id.goto_address));
            StandIn.settle(server, Duration.ofSeconds(1));
            ((EditText) apply.findViewById(R.id.receive_address)).setText("0x1234");
            ((EditText) apply.findViewById(R.id.apply_remark)).setText("March invoice");
            StandIn.click(apply.findViewById(R.id.goto_apply));
            assertEquals(apply.getString(R.string.str_invalid_address), ShadowToast.getTextOfLatestToast());

            ((EditText) apply.findViewById(R.id.receive_address)).setText(ETH_TO);
            StandIn.click(apply.findViewById(R.id.goto_apply));
            password(server);
            assertTrue("the screen closed", apply.isFinishing());
            JSONObject row = only(team.get("/flowable/process/ownList?pageNum=1&pageSize=10"));
            assertEquals("0.25", row.getJSONObject("procVars").getString("amount"));
            assertEquals(ETH_TO, row.getJSONObject("procVars").getString("toAddress"));
            assertEquals("March invoice", row.getJSONObject("procVars").getString("remark"));
            assertEquals("Supplier", row.getJSONObject("categoryDTO").getString("categoryName"));
        }
    }

    /** J34: Home "apply payment", batch: two rows of TRX, the summary, password: one batch application of 2. */
    @Test
    public void submitBatchApplication() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "bo@example.org", "Batch Desk");
            team.flow("Payroll", "195", "195");
            Activity main = logIn(server, "bo@example.org");
            Activity apply = pickFlow(server, main, R.id.tvMutiPay, PayApplyMutiActivityBrivovik.class);

            ViewGroup rows = apply.findViewById(R.id.ll_content);
            fillRow(rows, 0, TRX_TO, "12", "Ann");
            ((EditText) rows.getChildAt(0).findViewById(R.id.etApplyRemark)).dispatchKeyEvent(
                    new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
            assertEquals("a second row was added", 2, rows.getChildCount());
            fillRow(rows, 1, "TJCnKsPa7y5okkXvQAidZBzqx3QyQ6sxMW", "3.5", "Ben");
            StandIn.click(apply.findViewById(R.id.tv_submit));
            Dialog summary = ShadowDialog.getLatestDialog();
            assertTrue(summary instanceof MutiPayApplyDialog);
            ((EditText) summary.findViewById(R.id.etRemark)).setText("June payroll");
            StandIn.click(summary.findViewById(R.id.llSubmit));
            password(server);
            assertTrue("the screen closed", apply.isFinishing());
            JSONObject row = only(team.get("/flowable/process/ownList?pageNum=1&pageSize=10"));
            assertTrue(row.getJSONObject("procVars").getBoolean("isFlowBatch"));
            assertEquals("15.5", row.getJSONObject("procVars").getString("amount"));
            JSONArray recipients = team.get("/pay/audit/batch/trade/list?processInsId=" + row.getString("procInsId")).getJSONArray("data");
            assertEquals(2, recipients.length());
            assertEquals("3.5", recipients.getJSONObject(1).getString("amount"));
        }
    }

    // ---- steps ----

    /** An admin's team with one single-signer wallet; the stand-in's view of it over HTTP. */
    static final class Team {
        final BackendStandIn server;
        final String token;
        final String url;
        final long walletId;

        Team(BackendStandIn server, String token, String url, long walletId) {
            this.server = server;
            this.token = token;
            this.url = url;
            this.walletId = walletId;
        }

        JSONObject get(String path) throws Exception {
            return call(token, url + path, null, null);
        }

        /** Web console: an approval flow for the wallet and this coin, approved by the admin role. */
        JSONObject flow(String name, String mainCoinType, String coinType) throws Exception {
            long admin = get("/account/team/roles").getJSONArray("data").getJSONObject(0).getLong("id");
            JSONObject body = new JSONObject().put("categoryName", name).put("walletId", walletId)
                    .put("mainCoinType", mainCoinType).put("coinType", coinType).put("roleIds", new JSONArray().put(admin));
            return call(token, url + "/flowable/category", body, null).getJSONObject("data");
        }
    }

    static Team team(BackendStandIn server, String email, String name) throws Exception {
        String token = session(server, email);
        String url = StandIn.createTeam(server, token, name);
        String mnemonic = new JSONObject(ChainLib.getInstance().createMnemonic("en", 15)).getString("payload");
        String xpub = new JSONObject(new JSONObject(ChainLib.getInstance().parseMnemonic(mnemonic)).getString("payload")).getString("xpub");
        long walletId = call(token, url + "/wallet/twallet", new JSONObject().put("walletName", "Treasury").put("publicKey", xpub), null).getLong("data");
        return new Team(server, token, url, walletId);
    }

    static Activity logIn(BackendStandIn server, String email) throws Exception {
        Activity main = StandIn.logIn(server, email);
        assertEquals(BrivovikMainActivityBrivovik.class, main.getClass());
        StandIn.waitForRequests(server);
        UserUtils.saveWalletPwd(BCrypt.withDefaults().hashToString(4, PASSWORD.toCharArray()));
        return main;
    }

    /** Home "apply payment", the kind (single or batch), the first flow: the application screen. */
    private static Activity pickFlow(BackendStandIn server, Activity main, int kind, Class<?> screen) throws Exception {
        StandIn.click(main.findViewById(R.id.apply_pay));
        StandIn.waitForRequests(server);
        Dialog type = ShadowDialog.getLatestDialog();
        assertTrue(type instanceof PayApplyTypeDialog);
        StandIn.click(type.findViewById(kind));
        StandIn.waitForRequests(server);
        Dialog flows = ShadowDialog.getLatestDialog();
        assertTrue(flows instanceof PayApplyListDialog);
        StandIn.click(((ViewGroup) flows.findViewById(R.id.teamList)).getChildAt(0));
        Activity apply = StandIn.next(main);
        assertEquals(screen, apply.getClass());
        StandIn.waitForRequests(server);
        return apply;
    }

    /** Types a batch row's fields one after the other, as focus moves through them. */
    private static void fillRow(ViewGroup rows, int i, String to, String amount, String remark) {
        int[] ids = {R.id.etReceiveAddress, R.id.etApplyAmount, R.id.etApplyRemark};
        String[] values = {to, amount, remark};
        for (int k = 0; k < ids.length; k++) {
            EditText field = rows.getChildAt(i).findViewById(ids[k]);
            field.requestFocus();
            field.setText(values[k]);
        }
        rows.getChildAt(i).findViewById(R.id.etApplyAmount).requestFocus();
        rows.getChildAt(i).findViewById(R.id.etApplyRemark).requestFocus();
    }

    /** The wallet password dialog now showing: types the password and confirms. */
    static void password(BackendStandIn server) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.inputmethodservice.KeyboardView keys = dialog.findViewById(R.id.keyboard_view);
        java.lang.reflect.Method getListener = android.inputmethodservice.KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        getListener.setAccessible(true);
        android.inputmethodservice.KeyboardView.OnKeyboardActionListener listener =
                (android.inputmethodservice.KeyboardView.OnKeyboardActionListener) getListener.invoke(keys);
        for (char ch : PASSWORD.toCharArray()) {
            listener.onKey(ch, new int[]{ch});
        }
        listener.onKey(android.inputmethodservice.Keyboard.KEYCODE_DONE, new int[]{android.inputmethodservice.Keyboard.KEYCODE_DONE});
        StandIn.waitForRequests(server);
    }

    private static JSONObject only(JSONObject page) throws Exception {
        JSONArray rows = page.getJSONObject("data").getJSONArray("rows");
        assertEquals(rows.toString(), 1, rows.length());
        return rows.getJSONObject(0);
    }
}
