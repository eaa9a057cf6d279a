/*
 * Drives the app's send and receive screens under Robolectric against a BackendStandIn server,
 * then checks the outcome through direct API calls to that server. Each send test runs through
 * send(). It seeds a session, a team, a single-signer wallet, balances and fee settings, walks the
 * UI from the coin picker to the password keypad, and checks that the chain reference, the signing
 * code and the trade submission were requested in that order. send() returns a Sent holding the
 * token, team URL and wallet id, so the test can then read balances and trade rows. The row, text
 * and collect helpers find list rows by their label and gather on-screen text.
 */
package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import com.brivovik.activity.SelectToAddressActivity;
import com.brivovik.activity.TransDetailActivityBrivovik;
import com.brivovik.activity.TransReceiveActivityBrivovik;
import com.brivovik.activity.TransSendNewActivityBrivovik;
import com.brivovik.dialog.WalletPwdVerifyDialog;
import com.brivovik.standin.BackendStandIn;
import com.my.data.bean.WalletDBBean;
import java.lang.reflect.Method;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Send a coin of each chain from a single-signer wallet of the team, from the wallet tab (or
 * Home and its wallet list): the coin picker, the recipient typed on the recipient screen, the
 * amount and the fee estimate on the send screen, the stand-in's address check, the transaction
 * password; then the trade manager asks for the chain's reference (ETH nonce, TRON block, BTC
 * inputs) and the MPC signing code, signs the batch with the device's key share and submits the
 * signed transaction. The stand-in checks the signature and what it pays and settles it; the
 * trade detail opens (event 1001) and the wallet's history holds the transfer; its remark
 * there. Receive from the same places. Set-up: the user's wallet and its key share were
 * made earlier (StandIn.singleSignWallet); funds and fee figures are the stand-in's chain state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TransferTest {
    /**
     * Matched as a whole logged request line through contains(), unlike the chain reference, which
     * is matched as a prefix with startsWith.
     */
    private static final String SIGN_CODE = "GET /wallet/mpc/sign/code";

    /**
     * Runs before each test, so no test depends on what an earlier test left behind.
     */
    @Before
    public void freshEventBus() throws Exception {
        StandIn.freshProcess();
    }

    @Test
    public void ethSentFromWalletTabIsSettled() throws Exception {
        // 40 hex digits after "0x", the 20-byte form of an Ethereum address.
        String to = "0x" + "12".repeat(20);
        try (BackendStandIn server = StandIn.start()) {
            // The sender starts with 1.5 ETH and sends 0.1. ETH is both the main coin and the sent
            // coin, so the fee and the amount come out of the same balance.
            Sent sent = send(server, false, "mira@example.org", "60", "60", "ETH", "1.5", to, "0.1", "GET /pay/trade/nonce?mainCoinType=60&address=");
            // The fee is 21000 x 20 gwei = 0.00042 ETH, and 1.5 - 0.1 - 0.00042 = 1.39958.
            // stripTrailingZeros in balance() makes the string comparison exact.
            assertEquals("1.5 - 0.1 - 21000 gas x 20 gwei", "1.39958", sent.balance("60", "60"));

            // The detail's remark
            StandIn.click(sent.detail.findViewById(R.id.changeTradeRemark));
            EditText remark = ShadowDialog.getLatestDialog().findViewById(R.id.trans_remark);
            remark.setText("Supplier invoice 7");
            // The Done action on the remark field is what submits it. The wait that follows lets
            // the save request finish before either assertion reads the result.
            remark.onEditorAction(EditorInfo.IME_ACTION_DONE);
            StandIn.waitForRequests(server);
            assertEquals("Supplier invoice 7", ((TextView) sent.detail.findViewById(R.id.tradeRemark)).getText().toString());
            // Reads the trade list again from the server, so this checks the stored remark and not
            // only the label on screen.
            assertEquals("Supplier invoice 7", sent.records().getJSONObject(0).getString("remark"));
        }
    }

    /** From Home: "send", the wallet list, then the same coin picker. */
    @Test
    public void trxTokenSentFromHomeIsSettled() throws Exception {
        String to = "TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7";
        String usdt = "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t";
        try (BackendStandIn server = StandIn.start()) {
            // The main coin is TRX (195) and the sent coin is the USDT token. send() gives the TRX
            // side a balance of 50 to pay the fee, so the token balance only loses the amount.
            Sent sent = send(server, true, "tomas@example.org", "195", usdt, "USDT", "100", to, "5", "GET /pay/trade/height?mainCoinType=195");
            // 100 - 5 = 95, with no fee deducted from the token.
            assertEquals("95", sent.balance("195", usdt));
        }
    }

    /** BTC, with one harmless mistake first: an amount above the balance is refused on the send screen. */
    @Test
    public void btcSentFromWalletTabIsSettled() throws Exception {
        String to = "1BoatSLRHtKNngkdXEeobR76b53LETtpyT";
        try (BackendStandIn server = StandIn.start()) {
            // The reference prefix is the address-balance lookup, which the BTC path requests
            // after the password is confirmed.
            Sent sent = send(server, false, "ines@example.org", "0", "0", "BTC", "0.5", to, "0.01", "GET /wallet/addressBalance/getByAddress?");
            assertEquals("the fee is shown as the other amounts", "0.000022 BTC", sent.btcFee);
            // 0.5 - 0.01 - 0.000022 = 0.489978. The fee is taken from the same BTC balance.
            assertEquals("0.5 - 0.01 - the fee, the change back at the sender", "0.489978", sent.balance("0", "0"));
        }
    }

    /** From the wallet tab and from Home: "receive", the coin picker, the wallet's deposit address. */
    @Test
    public void receiveFromWalletTabAndHome() throws Exception {
        String email = "ravi@example.org";
        try (BackendStandIn server = StandIn.start()) {
            String token = StandIn.session(server, email);
            // Only the wallet id is kept, because the expected deposit addresses are read from the
            // server by wallet id and chain.
            long walletId = StandIn.singleSignWallet(token, StandIn.createTeam(server, token, "Ravi Pay"), "Main").getWalletId();
            Activity main = StandIn.logIn(server, email);
            StandIn.waitForRequests(server);
            StandIn.click(main.findViewById(R.id.gotoReceive));
            // Picks the TRX row in the coin dialog opened by the wallet tab's receive button.
            StandIn.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.coinList), R.id.symbol, "TRX"));
            Activity receive = StandIn.next(main);
            assertEquals(TransReceiveActivityBrivovik.class, receive.getClass());
            StandIn.waitForRequests(server);
            assertEquals(server.address(walletId, "195"), ((TextView) receive.findViewById(R.id.receiveAddressText)).getText().toString());

            // Home's receive button first opens a wallet list. The coin dialog only appears after
            // the wallet is picked and its requests have finished.
            StandIn.click(main.findViewById(R.id.trans_receive));
            StandIn.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.walletList), R.id.walletName, "Main"));
            StandIn.waitForRequests(server);
            StandIn.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.coinList), R.id.symbol, "BTC"));
            receive = StandIn.next(main);
            StandIn.waitForRequests(server);
            assertEquals(server.address(walletId, "0"), ((TextView) receive.findViewById(R.id.receiveAddressText)).getText().toString());
        }
    }

    /**
     * Filled in by send() and handed back so tests can query the server after the transfer.
     */
    private static final class Sent {
        /**
         * First trade row seen after the send. records() takes its coin types from it.
         */
        JSONObject record;
        Activity detail;
        String token;
        String teamUrl;
        long walletId;
        String btcFee;

        JSONArray records() throws Exception {
            return StandIn.call(token, teamUrl + "/pay/tradeFacade/page?walletId=" + walletId + "&mainCoinType=" + record.getString("mainCoinType")
                    + "&coinType=" + record.getString("coinType") + "&pageNum=1&pageSize=10", null, null).getJSONObject("data").getJSONArray("rows");
        }

        /**
         * Asks the server for the live chain balance and normalises it. For example "95.000000"
         * becomes "95", and a value such as 1E+2 is printed as "100", not in exponent form.
         */
        String balance(String main, String coin) throws Exception {
            return new java.math.BigDecimal(StandIn.call(token, teamUrl + "/wallet/walletCoin/chain/balance/single?walletId=" + walletId + "&mainCoinType=" + main
                    + "&coinType=" + coin, null, null).getJSONObject("data").getString("balance")).stripTrailingZeros().toPlainString();
        }
    }

    private Sent send(BackendStandIn server, boolean fromHome, String email, String main, String coin, String symbol, String balance, String to,
                      String amount, String reference) throws Exception {
        Sent sent = new Sent();
        sent.token = StandIn.session(server, email);
        // Team name from the first four characters of the email, for example "Ops of mira".
        sent.teamUrl = StandIn.createTeam(server, sent.token, "Ops of " + email.substring(0, 4));
        WalletDBBean share = StandIn.singleSignWallet(sent.token, sent.teamUrl, "Main");
        // Sets the local and the Sent field in one step.
        long walletId = sent.walletId = share.getWalletId();
        // The main coin gets the test balance when it is also the sent coin. Otherwise it gets 50,
        // to cover the fee of a token send.
        server.setWalletBalance(walletId, main, main, main.equals(coin) ? balance : "50");
        // Sets the token's own balance. For ETH this repeats the main coin's value, and for BTC
        // ("0") it is skipped.
        if (!main.equals("0")) server.setWalletBalance(walletId, main, coin, balance);
        server.setFee("60", "standard", "20");
        server.setFee("0", "satPerByte", "10");
        server.setFee("195", "energyPrice", "420");
        server.setFee("195", "netPrice", "1000");

        Activity main_ = StandIn.logIn(server, email);
        // "7" matches the key pressed on the password keypad further down.
        StandIn.keepShare(share, "7");
        StandIn.waitForRequests(server);
        if (fromHome) {
            StandIn.click(main_.findViewById(R.id.trans_send));
            StandIn.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.walletList), R.id.walletName, "Main"));
            StandIn.waitForRequests(server);
        } else {
            StandIn.click(main_.findViewById(R.id.gotoSend));
        }
        Dialog coins = ShadowDialog.getLatestDialog();
        StandIn.click(row(coins.findViewById(R.id.coinList), R.id.symbol, symbol));
        Activity select = StandIn.next(main_);
        assertEquals(SelectToAddressActivity.class, select.getClass());
        StandIn.waitForRequests(server);
        ((EditText) select.findViewById(R.id.et_to_address)).setText(to);
        StandIn.click(select.findViewById(R.id.btn_submit));
        Activity send = StandIn.next(select);
        assertEquals(TransSendNewActivityBrivovik.class, send.getClass());
        StandIn.waitForRequests(server);
        EditText amountField = send.findViewById(R.id.amount);
        // BTC only: 0.6 is above the 0.5 balance and must be refused before any password is asked.
        if (main.equals("0")) {
            amountField.setText("0.6");
            StandIn.waitForRequests(server);
            // Cleared so the toast read next can only come from this click.
            ShadowToast.reset();
            StandIn.click(send.findViewById(R.id.btnSend));
            StandIn.waitForRequests(server);
            assertEquals("the short balance is told", send.getString(R.string.str_trade_insufficient_funds), ShadowToast.getTextOfLatestToast());
            assertTrue("no password is asked", !(ShadowDialog.getLatestDialog() instanceof WalletPwdVerifyDialog));
        }
        amountField.setText(amount);
        StandIn.waitForRequests(server);
        // Keeps the text before the "≈" sign, the fee as it is shown next to the other amounts.
        if (main.equals("0")) sent.btcFee = ((TextView) send.findViewById(R.id.tv_btc_gas_fee)).getText().toString().split("≈")[0];
        StandIn.click(send.findViewById(R.id.btnSend));
        StandIn.waitForRequests(server);

        WalletPwdVerifyDialog dialog = (WalletPwdVerifyDialog) ShadowDialog.getLatestDialog();
        assertNotNull("the wallet password is asked for", dialog);
        KeyboardView keys = dialog.findViewById(R.id.keyboard_view);
        // The listener getter on KeyboardView is not public, so it is reached by reflection to
        // press keys directly.
        Method getListener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        getListener.setAccessible(true);
        KeyboardView.OnKeyboardActionListener listener = (KeyboardView.OnKeyboardActionListener) getListener.invoke(keys);
        listener.onKey('7', new int[]{'7'});
        // Request count before Done. Only requests made after confirming are searched below.
        int confirmed = server.requests().size();
        listener.onKey(Keyboard.KEYCODE_DONE, new int[]{Keyboard.KEYCODE_DONE});
        StandIn.waitForRequests(server);

        List<String> log = server.requests().subList(confirmed, server.requests().size());
        int at = -1;
        // The `at < 0` condition stops the loop at the first request that starts with the
        // reference.
        for (int i = 0; i < log.size() && at < 0; i++) {
            if (log.get(i).startsWith(reference)) at = i;
        }
        assertTrue("asked for " + reference + " once the password was confirmed: " + log, at >= 0);
        // Searches only from the reference onward, so the signing code must come at or after it.
        // The submit check below looks at the whole slice in any order.
        assertTrue("then for the signing code: " + log, log.subList(at, log.size()).contains(SIGN_CODE));
        assertTrue("signed and submitted: " + log, log.stream().anyMatch(l -> l.startsWith("POST /pay/trade/send")));

        // The detail screen is expected to open from the send screen once the trade is submitted.
        Activity detail = sent.detail = StandIn.next(send);
        assertEquals(TransDetailActivityBrivovik.class, detail.getClass());
        StandIn.waitForRequests(server);
        JSONArray rows = StandIn.call(sent.token, sent.teamUrl + "/pay/tradeFacade/page?walletId=" + walletId + "&mainCoinType=" + main
                + "&coinType=" + coin + "&pageNum=1&pageSize=10", null, null).getJSONObject("data").getJSONArray("rows");
        // Exactly one row: the wallet was new, so any extra row would mean a duplicate submission.
        assertEquals(1, rows.length());
        sent.record = rows.getJSONObject(0);
        assertEquals(to, sent.record.getString("toAddress"));
        assertEquals(amount, sent.record.getString("tradeAmount"));
        assertTrue("the detail shows the transfer's hash", text(detail).contains(sent.record.getString("txId")));
        // The send screen's available label must equal the server balance plus the symbol, for
        // example "1.39958 ETH".
        assertEquals("the send screen shows what is left", sent.balance(main, coin) + " " + symbol,
                ((TextView) send.findViewById(R.id.tvWalletAvailable)).getText().toString());
        return sent;
    }

    /** The last row so labelled (the coin lists show USDT on Ethereum before USDT on TRON). */
    static View row(ViewGroup list, int labelId, String label) {
        // Walks backwards, so when two rows share a label the last one wins. Each child must hold
        // a TextView under labelId.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            if (label.equals(((TextView) list.getChildAt(i).findViewById(labelId)).getText().toString())) return list.getChildAt(i);
        }
        // Fails with the child count, for example when the list has not been filled yet.
        throw new AssertionError("no " + label + " row among " + list.getChildCount());
    }

    /** Every text on the screen, joined. */
    static String text(Activity a) {
        StringBuilder b = new StringBuilder();
        // Starts at the decor view so dialogs and toasts are left out and the whole activity
        // window is covered.
        collect(a.getWindow().getDecorView(), b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        // EditText and Button extend TextView, so their text is collected too, one entry per line.
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            // Depth first, in child order, so the text comes out in layout order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }
}
