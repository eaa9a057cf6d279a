package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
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
import org.greenrobot.eventbus.EventBus;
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

    /** Screens other tests left open in this JVM stay subscribed to the app-wide bus: start with a fresh one. */
    @Before
    public void freshEventBus() throws Exception {
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** J31: coin row -> coin detail with the chain balance, this month's net change and the (empty) history. */
    @Test
    public void coinDetailShowsBalanceMonthAndHistory() throws Exception {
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

    /** J24: "add coin" -> token list; switching BTC off removes it from the wallet and its coin list. */
    @Test
    public void tokenSwitchRemovesCoinFromWallet() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            wallet(server, login(server, "ari@example.org"), "Main");
            Activity space = personalSpace(server);
            row(space.findViewById(R.id.coin_list), R.id.name, "BTC");
            StandIn.click(space.findViewById(R.id.tvAddCain));
            Activity tokens = StandIn.next(space);
            assertEquals(TokenManageActivityBrivovik.class, tokens.getClass());
            StandIn.waitForRequests(server);
            Switch btc = row(tokens.findViewById(R.id.token_list), R.id.tvName, "BTC").findViewById(R.id.selectSwitch);
            assertTrue(btc.isChecked());
            StandIn.click(btc);
            StandIn.waitForRequests(server);
            assertFalse(((Switch) row(tokens.findViewById(R.id.token_list), R.id.tvName, "BTC").findViewById(R.id.selectSwitch)).isChecked());
            ViewGroup coins = space.findViewById(R.id.coin_list);
            for (int i = 0; i < coins.getChildCount(); i++) {
                assertFalse("BTC".equals(((TextView) coins.getChildAt(i).findViewById(R.id.name)).getText().toString()));
            }
        }
    }

    /** J25: wallet list -> hidden wallets -> show one again; it leaves the hidden list. */
    @Test
    public void hiddenWalletShownAgain() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String personal = login(server, "eli@example.org");
            wallet(server, personal, "Main");
            long hidden = wallet(server, personal, "Old");
            assertEquals("00000", call(personal + "/wallet/twallet/hidden?walletId=" + hidden, "PUT", null).getString("code"));
            Activity space = personalSpace(server);
            StandIn.click(space.findViewById(R.id.wallet_list));
            StandIn.waitForRequests(server);
            Dialog list = ShadowDialog.getLatestDialog();
            assertTrue(((TextView) list.findViewById(R.id.hiddenCount)).getText().toString().startsWith("1"));
            StandIn.click(list.findViewById(R.id.hiddenList));
            Activity hiddenList = StandIn.next(space);
            assertEquals(WalletHiddenListActivityBrivovik.class, hiddenList.getClass());
            StandIn.waitForRequests(server);
            ViewGroup rows = hiddenList.findViewById(R.id.hiddenList);
            assertEquals(1, rows.getChildCount());
            StandIn.click(rows.getChildAt(0).findViewById(R.id.selectSwitch));
            StandIn.waitForRequests(server);
            assertEquals(View.VISIBLE, hiddenList.findViewById(R.id.empty_layout).getVisibility());
            assertEquals(0, call(personal + "/wallet/twallet/hidden/list", "GET", null).getJSONArray("data").length());
        }
    }

    private static Activity personalSpace(BackendStandIn server) {
        Activity space = Robolectric.buildActivity(PersonalSpaceActivityBrivovik.class).setup().visible().get();
        StandIn.waitForRequests(server);
        return space;
    }

    private static View row(ViewGroup list, int labelId, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (label.equals(((TextView) list.getChildAt(i).findViewById(labelId)).getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no " + label + " row among " + list.getChildCount());
    }

    /** Logs in through the app's HTTP client with the email code; returns the personal space URL. */
    private static String login(BackendStandIn server, String email) throws Exception {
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
        String mnemonic = new JSONObject(ChainLib.getInstance().createMnemonic("en", 15)).getString("payload");
        String xpub = new JSONObject(new JSONObject(ChainLib.getInstance().parseMnemonic(mnemonic)).getString("payload")).getString("xpub");
        return call(personal + "/wallet/twallet/personal", "POST", new JSONObject().put("walletName", name).put("publicKey", xpub)).getLong("data");
    }

    private static JSONObject call(String url, String method, JSONObject body) throws Exception {
        RequestBody content = body == null ? (method.equals("GET") ? null : RequestBody.create(new byte[0])) : RequestBody.create(body.toString(), MediaType.get("application/json"));
        try (Response response = EasyHttp.getOkHttpClient().newCall(new Request.Builder().url(url).method(method, content).build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
