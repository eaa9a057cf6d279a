package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.widget.EditText;
import at.favre.lib.crypto.bcrypt.BCrypt;
import com.brivovik.activity.SelectToAddressActivity;
import com.brivovik.activity.TransSendNewActivityBrivovik;
import com.brivovik.dialog.WalletPwdVerifyDialog;
import com.brivovik.standin.BackendStandIn;
import com.my.data.util.UserUtils;
import com.uduncloud.crypto.ChainLib;
import com.zhouyou.http.EasyHttp;
import java.lang.reflect.Method;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job: send a coin of each chain. On the recipient screen the user types an address; the send
 * screen loads the wallet's coin, sender and fee; the user types an amount, taps send and confirms
 * the wallet password. The trade manager then asks the stand-in for the chain's reference (ETH
 * nonce, TRON block, BTC inputs) and after it for the MPC signing code. Set-up: the user is logged
 * in to their personal space (over the app's own HTTP client) and holds one wallet there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TransferTest {
    private static final String SIGN_CODE = "GET /wallet/mpc/sign/code";

    @Test
    public void ethTransferAsksForNonceThenSignCode() throws Exception {
        assertReference("60", "1.5", "0x" + "12".repeat(20), "0.1", "GET /pay/trade/nonce?mainCoinType=60&address=");
    }

    @Test
    public void trxTransferAsksForBlockThenSignCode() throws Exception {
        assertReference("195", "100", "TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7", "5", "GET /pay/trade/height?mainCoinType=195");
    }

    @Test
    public void btcTransferAsksForInputsThenSignCode() throws Exception {
        assertReference("0", "0.5", "1BoatSLRHtKNngkdXEeobR76b53LETtpyT", "0.01", "GET /wallet/addressBalance/getByAddress?");
    }

    private void assertReference(String coin, String balance, String to, String amount, String reference) throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            long walletId = loggedInWithWallet(server, "mira@example.org");
            server.setWalletBalance(walletId, coin, coin, balance);
            server.setFee("60", "standard", "20");
            server.setFee("0", "satPerByte", "10");
            server.setFee("195", "netPrice", "1000");

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectToAddressActivity.class)
                    .putExtra("walletId", walletId).putExtra("mainCoinType", coin).putExtra("coinType", coin);
            Activity select = Robolectric.buildActivity(SelectToAddressActivity.class, intent).setup().visible().get();
            StandIn.waitForRequests(server);
            ((EditText) select.findViewById(R.id.et_to_address)).setText(to);
            StandIn.click(select.findViewById(R.id.btn_submit));
            Activity send = StandIn.next(select);
            assertEquals(TransSendNewActivityBrivovik.class, send.getClass());
            StandIn.waitForRequests(server);
            ((EditText) send.findViewById(R.id.amount)).setText(amount);
            StandIn.waitForRequests(server);
            StandIn.click(send.findViewById(R.id.btnSend));
            StandIn.waitForRequests(server);

            WalletPwdVerifyDialog dialog = (WalletPwdVerifyDialog) ShadowDialog.getLatestDialog();
            assertNotNull("the wallet password is asked for", dialog);
            KeyboardView keys = dialog.findViewById(R.id.keyboard_view);
            Method getListener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
            getListener.setAccessible(true);
            KeyboardView.OnKeyboardActionListener listener = (KeyboardView.OnKeyboardActionListener) getListener.invoke(keys);
            listener.onKey('7', new int[]{'7'});
            int confirmed = server.requests().size();
            listener.onKey(Keyboard.KEYCODE_DONE, new int[]{Keyboard.KEYCODE_DONE});
            StandIn.waitForRequests(server);

            List<String> log = server.requests().subList(confirmed, server.requests().size());
            int at = -1;
            for (int i = 0; i < log.size() && at < 0; i++) {
                if (log.get(i).startsWith(reference)) at = i;
            }
            assertTrue("asked for " + reference + " once the password was confirmed: " + log, at >= 0);
            assertTrue("then for the signing code: " + log, log.subList(at, log.size()).contains(SIGN_CODE));
        }
    }

    /** Logs in through the app's HTTP client (its interceptor keeps the session), personal space, one wallet. */
    private static long loggedInWithWallet(BackendStandIn server, String email) throws Exception {
        server.addAccount(email, "Mira");
        String login = server.baseUrl() + "/account/user/token?email=" + email + "&clientType=MOBILE";
        JSONObject challenge = call(login, null, null).getJSONObject("data");
        call(server.baseUrl() + "/account/captcha/email?authId=" + challenge.getString("authId") + "&uri=" + challenge.getString("uri"), null, null);
        String personal = call(login, null, server.lastEmailCode(email)).getJSONObject("data").getJSONObject("personal").getString("url");
        UserUtils.setCurrentType("1");
        UserUtils.saveWalletPwd(BCrypt.withDefaults().hashToString(4, "7".toCharArray()));
        ChainLib chain = ChainLib.getInstance();
        String mnemonic = new JSONObject(chain.createMnemonic("en", 15)).getString("payload");
        String xpub = new JSONObject(new JSONObject(chain.parseMnemonic(mnemonic)).getString("payload")).getString("xpub");
        JSONObject created = call(personal + "/wallet/twallet/personal", new JSONObject().put("walletName", "Main").put("publicKey", xpub), null);
        assertEquals(created.toString(), "00000", created.getString("code"));
        return created.getLong("data");
    }

    private static JSONObject call(String url, JSONObject body, String emailCode) throws Exception {
        Request.Builder request = new Request.Builder().url(url);
        if (body != null) request.post(RequestBody.create(body.toString(), MediaType.get("application/json")));
        if (emailCode != null) request.header("email", emailCode);
        try (Response response = EasyHttp.getOkHttpClient().newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
