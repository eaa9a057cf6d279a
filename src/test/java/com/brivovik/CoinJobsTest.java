/*
 * Exercises coin-level screens reached from the personal space, under Robolectric against a
 * BackendStandIn server. Private helpers prepare most state: login runs the email-code login and
 * returns the personal URL, wallet derives an xpub from a new mnemonic and registers it, and call
 * sends raw requests whose JSON envelopes the tests inspect. Each test then opens
 * PersonalSpaceActivityBrivovik or a screen after it, clicks through, waits for the server's
 * answers, and asserts on both the views and the state the server stored.
 */
package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import androidx.recyclerview.widget.RecyclerView;
import com.brivovik.activity.SelectToAddressActivity;
import com.brivovik.activity.address.CoinAddressActivity;
import com.brivovik.adapter.CoinAddressAdapter;
import com.my.data.bean.AddressCoinBean;
import com.my.data.util.UserUtils;
import java.util.List;
import org.json.JSONArray;
import org.robolectric.shadows.ShadowToast;
import android.widget.TextView;
import com.brivovik.activity.CoinDetailActivityBrivovik;
import com.brivovik.activity.TokenManageActivityBrivovik;
import com.brivovik.activity.WalletHiddenListActivityBrivovik;
import com.brivovik.activity.main.PersonalSpaceActivityBrivovik;
import com.brivovik.standin.BackendStandIn;
import com.uduncloud.crypto.ChainLib;
import com.zhouyou.http.EasyHttp;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs on a wallet's coins from the personal space: inspect a coin, add or remove a token,
 * un-hide a hidden wallet. Set-up as in WalletJobsTest: logged in over the app's own HTTP client.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CoinJobsTest {

    /**
     * Screens other tests left open in this JVM stay subscribed to the app-wide bus: start with a
     * fresh one, and with a fresh step-up manager, which subscribes to the bus it was made on.
     */
    @Before
    public void freshEventBus() throws Exception {
        StandIn.freshProcess();
    }

    /** Coin row -> coin detail with the chain balance, this month's net change and the (empty) history. */
    @Test
    public void coinDetailShowsBalanceMonthAndHistory() throws Exception {
        // The wallet has no trades, so besides the seeded balance the month change reads 0 ETH and
        // the history shows its empty layout.
        try (BackendStandIn server = StandIn.start()) {
            long walletId = wallet(server, login(server, "uma@example.org"), "Main");
            server.setWalletBalance(walletId, "60", "60", "2.25");
            Activity space = personalSpace(server);
            StandIn.click(row(space.findViewById(R.id.coin_list), R.id.name, "ETH"));
            Activity detail = StandIn.next(space);
            assertEquals(CoinDetailActivityBrivovik.class, detail.getClass());
            StandIn.waitForRequests(server);
            assertEquals("2.25", ((TextView) detail.findViewById(R.id.walletBalance)).getText().toString());
            assertEquals("0 ETH", ((TextView) detail.findViewById(R.id.monthDiff)).getText().toString());
            assertEquals(View.VISIBLE, detail.findViewById(R.id.empty_layout).getVisibility());
        }
    }

    /** "add coin" -> token list; switching BTC off removes it from the wallet and its coin list, switching it on brings it back. */
    @Test
    public void tokenSwitchRemovesCoinFromWallet() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            wallet(server, login(server, "ari@example.org"), "Main");
            Activity space = personalSpace(server);
            // Used as an assertion: row throws if the personal space lists no BTC coin before the
            // switch is touched.
            row(space.findViewById(R.id.coin_list), R.id.name, "BTC");
            StandIn.click(space.findViewById(R.id.tvAddCain));
            Activity tokens = StandIn.next(space);
            assertEquals(TokenManageActivityBrivovik.class, tokens.getClass());
            StandIn.waitForRequests(server);
            Switch btc = row(tokens.findViewById(R.id.token_list), R.id.tvName, "BTC").findViewById(R.id.selectSwitch);
            assertTrue(btc.isChecked());
            StandIn.click(btc);
            StandIn.waitForRequests(server);
            // Looks the row up again instead of reading btc, so the check holds for whatever view
            // the list shows for BTC after the request.
            assertFalse(((Switch) row(tokens.findViewById(R.id.token_list), R.id.tvName, "BTC").findViewById(R.id.selectSwitch)).isChecked());
            // The personal space stays alive behind the token screen, so its coin list is checked
            // for a BTC row without navigating back.
            ViewGroup coins = space.findViewById(R.id.coin_list);
            for (int i = 0; i < coins.getChildCount(); i++) {
                assertFalse("BTC".equals(((TextView) coins.getChildAt(i).findViewById(R.id.name)).getText().toString()));
            }

            StandIn.click(row(tokens.findViewById(R.id.token_list), R.id.tvName, "BTC").findViewById(R.id.selectSwitch));
            StandIn.waitForRequests(server);
            assertTrue(((Switch) row(tokens.findViewById(R.id.token_list), R.id.tvName, "BTC").findViewById(R.id.selectSwitch)).isChecked());
            // row throws unless BTC has returned to the personal space's coin list.
            row(space.findViewById(R.id.coin_list), R.id.name, "BTC");
        }
    }

    /** Wallet list -> hidden wallets -> show one again; it leaves the hidden list. */
    @Test
    public void hiddenWalletShownAgain() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String personal = login(server, "eli@example.org");
            wallet(server, personal, "Main");
            long hidden = wallet(server, personal, "Old");
            // Hides the second wallet directly through the API; the PUT's envelope must carry code
            // "00000" before any screen is opened.
            assertEquals("00000", call(personal + "/wallet/twallet/hidden?walletId=" + hidden, "PUT", null).getString("code"));
            Activity space = personalSpace(server);
            StandIn.click(space.findViewById(R.id.wallet_list));
            StandIn.waitForRequests(server);
            Dialog list = ShadowDialog.getLatestDialog();
            // The wallet-list dialog's hidden count must start with 1, the single hidden wallet.
            assertTrue(((TextView) list.findViewById(R.id.hiddenCount)).getText().toString().startsWith("1"));
            StandIn.click(list.findViewById(R.id.hiddenList));
            Activity hiddenList = StandIn.next(space);
            assertEquals(WalletHiddenListActivityBrivovik.class, hiddenList.getClass());
            StandIn.waitForRequests(server);
            ViewGroup rows = hiddenList.findViewById(R.id.hiddenList);
            assertEquals(1, rows.getChildCount());
            // Switching the only hidden wallet on un-hides it; the screen then shows its empty
            // layout and the API's hidden list has no entries.
            StandIn.click(rows.getChildAt(0).findViewById(R.id.selectSwitch));
            StandIn.waitForRequests(server);
            assertEquals(View.VISIBLE, hiddenList.findViewById(R.id.empty_layout).getVisibility());
            assertEquals(0, call(personal + "/wallet/twallet/hidden/list", "GET", null).getJSONArray("data").length());
        }
    }

    /**
     * Coin detail "addresses": add an address (derived from the wallet's key, after the
     * step-up codes), rename it, make it the default pay address, refresh the first one's balance; then the
     * send screen starts from the default and "change sender" picks the first address.
     */
    @Test
    public void coinAddressesAddDefaultAndChooseSender() throws Exception {
        String email = "ivy@example.org";
        try (BackendStandIn server = StandIn.start()) {
            String token = StandIn.session(server, email);
            Activity landing = StandIn.logIn(server, email);
            String personal = UserUtils.getPersonalUrl();
            // The wallet is created after the UI login, using the personal URL read from UserUtils
            // once logIn has run.
            long walletId = StandIn.wallet(token, personal, "Main", true);
            server.setWalletBalance(walletId, "60", "60", "1.5");
            // Seeds a balance of 1.5 and a standard fee of 20 for coin type 60 before any screen
            // reads them.
            server.setFee("60", "standard", "20");
            StandIn.click(landing.findViewById(R.id.llMyWallet));
            Activity space = StandIn.next(landing);
            StandIn.waitForRequests(server);
            StandIn.click(row(space.findViewById(R.id.coin_list), R.id.name, "ETH"));
            Activity detail = StandIn.next(space);
            StandIn.waitForRequests(server);
            StandIn.click(detail.findViewById(R.id.tradeAddress));
            Activity addresses = StandIn.next(detail);
            assertEquals(CoinAddressActivity.class, addresses.getClass());
            StandIn.waitForRequests(server);
            RecyclerView list = addresses.findViewById(R.id.rlAddress);
            // Before anything is added, the wallet has exactly one ETH address.
            assertEquals(1, list.getAdapter().getItemCount());

            StandIn.click(addresses.findViewById(R.id.ivAddCoin));
            Dialog add = ShadowDialog.getLatestDialog();
            ((EditText) add.findViewById(R.id.etAliasName)).setText("Deposits");
            StandIn.click(add.findViewById(R.id.llSubmit));
            StandIn.waitForRequests(server);
            // The add only takes effect after the step-up codes, so the adapter's rows are read
            // after stepUp.
            StandIn.stepUp(server, addresses, email);
            List<AddressCoinBean> rows = ((CoinAddressAdapter) list.getAdapter()).getData();
            assertEquals(2, rows.size());
            AddressCoinBean added = rows.get(1);
            assertEquals("Deposits", added.getAlias());
            // The added address must be 0x plus 40 lowercase hex digits and must differ from the
            // wallet's own address as the server reports it.
            assertTrue(added.getAddress().matches("0x[0-9a-f]{40}") && !added.getAddress().equals(server.address(walletId, "60")));

            // Laid out again before each row click so getChildAt returns rows bound to the changed
            // data, at the same 720 by 1280 size as the xhdpi screen.
            list.measure(0, 0);
            list.layout(0, 0, 720, 1280);
            StandIn.click(list.getChildAt(1).findViewById(R.id.llRoot));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_updateAlias));
            Dialog alias = ShadowDialog.getLatestDialog();
            ((EditText) alias.findViewById(R.id.etAliasName)).setText("Payouts");
            StandIn.click(alias.findViewById(R.id.llSubmit));
            StandIn.waitForRequests(server);
            StandIn.stepUp(server, addresses, email);
            assertEquals("Payouts", ((CoinAddressAdapter) list.getAdapter()).getData().get(1).getAlias());

            list.measure(0, 0);
            list.layout(0, 0, 720, 1280);
            StandIn.click(list.getChildAt(1).findViewById(R.id.llRoot));
            Dialog operate = ShadowDialog.getLatestDialog();
            // ll_withDrawal followed by btn_confirm in the next dialog makes this row the default
            // pay address, again behind step-up.
            StandIn.click(operate.findViewById(R.id.ll_withDrawal));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
            StandIn.waitForRequests(server);
            StandIn.stepUp(server, addresses, email);
            // Reads the default list with type=1 back from the server; its first row must be the
            // added address with type 1.
            JSONArray stored = call(personal + "/wallet/address/token/default/list?type=1&walletId=" + walletId + "&mainCoinType=60&coinType=60", "GET", null)
                    .getJSONObject("data").getJSONArray("rows");
            assertEquals("the added address is the default pay address", added.getAddress(), stored.getJSONObject(0).getString("address"));
            assertEquals(1, stored.getJSONObject(0).getInt("type"));

            list.measure(0, 0);
            list.layout(0, 0, 720, 1280);
            StandIn.click(list.getChildAt(0).findViewById(R.id.llRoot));
            // Refreshes the first row's balance; success is judged by the latest toast matching
            // string s19.
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_refresh));
            StandIn.waitForRequests(server);
            assertEquals(addresses.getString(R.string.s19), ShadowToast.getTextOfLatestToast());

            // The send-target screen is built directly, with the wallet id and both coin types as
            // extras, instead of being reached by clicks.
            Intent intent = new Intent(addresses, SelectToAddressActivity.class)
                    .putExtra("walletId", walletId).putExtra("mainCoinType", "60").putExtra("coinType", "60");
            Activity select = Robolectric.buildActivity(SelectToAddressActivity.class, intent).setup().visible().get();
            StandIn.waitForRequests(server);
            ((EditText) select.findViewById(R.id.et_to_address)).setText("0x52908400098527886e0f7030069857d2e4169ee7");
            StandIn.click(select.findViewById(R.id.btn_submit));
            Activity send = StandIn.next(select);
            StandIn.waitForRequests(server);
            TextView from = send.findViewById(R.id.et_from_address);
            // The send screen starts from the default pay address set above.
            assertEquals(added.getAddress(), from.getText().toString());
            StandIn.click(send.findViewById(R.id.ll_change_send_address));
            Dialog senders = ShadowDialog.getLatestDialog();
            StandIn.waitForRequests(server);
            RecyclerView senderList = senders.findViewById(R.id.rlAddress);
            senderList.measure(0, 0);
            senderList.layout(0, 0, 720, 1280);
            // Picking the second row of the change-sender dialog's list switches the sender to the
            // wallet's own address.
            StandIn.click(senderList.getChildAt(1).findViewById(R.id.llRoot));
            StandIn.waitForRequests(server);
            assertEquals(server.address(walletId, "60"), from.getText().toString());
        }
    }

    /**
     * Builds, shows and returns the personal space only after its loading requests are answered.
     */
    private static Activity personalSpace(BackendStandIn server) {
        Activity space = Robolectric.buildActivity(PersonalSpaceActivityBrivovik.class).setup().visible().get();
        StandIn.waitForRequests(server);
        return space;
    }

    /**
     * Linear search of the list's current child views by the text under labelId. When nothing
     * matches it throws an AssertionError with the child count, so callers also use it as an
     * existence check.
     */
    private static View row(ViewGroup list, int labelId, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (label.equals(((TextView) list.getChildAt(i).findViewById(labelId)).getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no " + label + " row among " + list.getChildCount());
    }

    /** Logs in through the app's HTTP client with the email code; returns the personal space URL. */
    private static String login(BackendStandIn server, String email) throws Exception {
        // Registers the account, then asks the token URL for a challenge holding authId and uri
        // and requests the email code for it. It then repeats the token GET with the last mailed
        // code in the email header; data.personal.url in the answer is the personal space base
        // URL.
        server.addAccount(email, "Uma");
        String url = server.baseUrl() + "/account/user/token?email=" + email + "&clientType=MOBILE";
        JSONObject challenge = call(url, "GET", null).getJSONObject("data");
        call(server.baseUrl() + "/account/captcha/email?authId=" + challenge.getString("authId") + "&uri=" + challenge.getString("uri"), "GET", null);
        Request request = new Request.Builder().url(url).header("email", server.lastEmailCode(email)).build();
        try (Response response = EasyHttp.getOkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string()).getJSONObject("data").getJSONObject("personal").getString("url");
        }
    }

    private static long wallet(BackendStandIn server, String personal, String name) throws Exception {
        // createMnemonic and parseMnemonic return JSON strings: the mnemonic is the payload, and
        // parseMnemonic's payload is itself a JSON string that holds the xpub.
        String mnemonic = new JSONObject(ChainLib.getInstance().createMnemonic("en", 15)).getString("payload");
        String xpub = new JSONObject(new JSONObject(ChainLib.getInstance().parseMnemonic(mnemonic)).getString("payload")).getString("xpub");
        // Registers the wallet with only its public key; the response's data field is the new
        // wallet id.
        return call(personal + "/wallet/twallet/personal", "POST", new JSONObject().put("walletName", name).put("publicKey", xpub)).getLong("data");
    }

    private static JSONObject call(String url, String method, JSONObject body) throws Exception {
        // GET goes without a body. Other methods without a body get an empty one, since OkHttp
        // rejects methods such as POST and PUT with a null body. Any other body is sent as
        // application/json.
        RequestBody content = body == null ? (method.equals("GET") ? null : RequestBody.create(new byte[0])) : RequestBody.create(body.toString(), MediaType.get("application/json"));
        try (Response response = EasyHttp.getOkHttpClient().newCall(new Request.Builder().url(url).method(method, content).build()).execute()) {
            // Returns the whole response envelope with its code and data, and the try block closes
            // the response.
            return new JSONObject(response.body().string());
        }
    }
}
