package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivovik.activity.RateActivityBrivovik;
import com.brivovik.activity.TeamAddressActivityBrivovik;
import com.brivovik.activity.main.BrivovikMainActivityBrivovik;
import com.brivovik.adapter.WhiteAddressAdapter;
import com.brivovik.customer.NumberKeyBoard;
import com.brivovik.dialog.NoticeDialog;
import com.brivovik.dialog.WhiteAddressAddDialog;
import com.brivovik.standin.BackendStandIn;
import com.my.data.bean.WalletAddressBean;
import com.my.data.util.UserUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Workspace jobs of a team member, each after logging in through the screens (StandIn.logIn) to
 * Main on the user's team. Set-up (account with Google bound, its team, a posted notice) goes to
 * the stand-in over plain HTTP or its own calls, as another client of the backend would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WorkspaceJobsTest {
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** J13: drawer "address", add, an ETH address with a name, two-step codes: the entry is listed. */
    @Test
    public void addWhitelistAddress() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "abel@example.org");
            createTeam(server, token, "Ledger Room");
            Activity main = StandIn.logIn(server, "abel@example.org");
            assertEquals(BrivovikMainActivityBrivovik.class, main.getClass());
            StandIn.waitForRequests(server);
            StandIn.click(main.findViewById(R.id.team_drawer));
            StandIn.waitForRequests(server);
            StandIn.click(main.findViewById(R.id.address_manage));
            Activity book = StandIn.next(main);
            assertEquals(TeamAddressActivityBrivovik.class, book.getClass());
            StandIn.waitForRequests(server);

            StandIn.click(book.findViewById(R.id.add_address));
            Dialog add = ShadowDialog.getLatestDialog();
            assertTrue(add instanceof WhiteAddressAddDialog);
            StandIn.waitForRequests(server);
            ((Spinner) add.findViewById(R.id.coin_list)).setSelection(1);
            ((EditText) add.findViewById(R.id.address_alias)).setText("Cold store");
            ((EditText) add.findViewById(R.id.address_detail)).setText("0x52908400098527886e0f7030069857d2e4169ee7");
            StandIn.click(add.findViewById(R.id.confirm));
            StandIn.waitForRequests(server);
            Activity codes = StandIn.next(book);
            StandIn.waitForRequests(server);
            NumberKeyBoard pad = codes.findViewById(R.id.numPad);
            pad.setInput(server.lastEmailCode("abel@example.org"));
            pad.setInput(server.totp("abel@example.org"));
            StandIn.waitForRequests(server);

            WhiteAddressAdapter list = (WhiteAddressAdapter) ((RecyclerView) book.findViewById(R.id.white_address_list)).getAdapter();
            assertEquals(1, list.getData().size());
            WalletAddressBean entry = list.getData().get(0);
            assertEquals("Cold store", entry.getAlias());
            assertEquals("60", entry.getMainCoinType());
            assertEquals("0x52908400098527886e0f7030069857d2e4169ee7", entry.getAddress());
        }
    }

    /** J16: an unread system notice pops up on Home; "confirm" marks it read for this user. */
    @Test
    public void readSystemNotice() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "nora@example.org");
            String teamUrl = createTeam(server, token, "Notice Board");
            server.postNotice(server.teamId("Notice Board"), "SYSTEM", "Maintenance", "Tonight 02:00");
            Activity main = StandIn.logIn(server, "nora@example.org");
            assertEquals(BrivovikMainActivityBrivovik.class, main.getClass());
            StandIn.waitForRequests(server);

            Dialog notice = ShadowDialog.getLatestDialog();
            assertTrue(notice instanceof NoticeDialog);
            assertEquals("Maintenance", ((TextView) notice.findViewById(R.id.tvTitle)).getText().toString());
            StandIn.click(notice.findViewById(R.id.tvConfirm));
            StandIn.waitForRequests(server);
            assertEquals(0L, call(token, teamUrl + "/notice/msg/total?isRead=0", null).getLong("data"));
        }
    }

    /** J17: Home avatar, user center "rate", the HKD row once rates came: HKD and its rate are kept. */
    @Test
    public void chooseFiatCurrency() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            createTeam(server, session(server, "hugo@example.org"), "Rate Desk");
            server.setFiatRate("HKD", 7.81);
            Activity main = StandIn.logIn(server, "hugo@example.org");
            assertEquals(BrivovikMainActivityBrivovik.class, main.getClass());
            StandIn.waitForRequests(server);
            StandIn.click(main.findViewById(R.id.iv_user));
            Activity center = StandIn.next(main);
            StandIn.waitForRequests(server);
            StandIn.click(center.findViewById(R.id.rate));
            Activity rate = StandIn.next(center);
            assertEquals(RateActivityBrivovik.class, rate.getClass());
            StandIn.waitForRequests(server);

            StandIn.click(((ViewGroup) rate.findViewById(R.id.root)).getChildAt(2));
            assertEquals("2", UserUtils.getCurrentRateName());
            assertEquals(7.81, UserUtils.getCurrentRateValue(), 1e-9);
        }
    }

    /** A returning account with Google bound, signed in over HTTP; returns its session token. */
    private static String session(BackendStandIn server, String email) throws Exception {
        long userId = server.addAccount(email, email.substring(0, email.indexOf('@')));
        String login = server.baseUrl() + "/account/user/token?email=" + email + "&clientType=MOBILE";
        JSONObject challenge = call(null, login, null).getJSONObject("data");
        call(null, server.baseUrl() + "/account/captcha/email?authId=" + challenge.getString("authId") + "&uri=" + challenge.getString("uri"), null);
        Request.Builder verified = new Request.Builder().url(login).header("email", server.lastEmailCode(email));
        String token = send(verified, login).getJSONObject("data").getString("tokenValue");
        call(token, server.baseUrl() + "/account/user/getSecret?host=" + userId, null);
        call(token, server.baseUrl() + "/account/user/google/verify?secret=" + server.googleSecret(email) + "&code=" + server.totp(email), null);
        return token;
    }

    /** Creates a team (which becomes the user's current one) and returns its origin. */
    private static String createTeam(BackendStandIn server, String token, String name) throws Exception {
        JSONObject body = new JSONObject().put("teamName", name).put("profilePhoto", "");
        return call(token, server.baseUrl() + "/account/team", body).getJSONObject("data").getString("teamUrl");
    }

    private static JSONObject call(String token, String url, JSONObject body) throws Exception {
        Request.Builder request = new Request.Builder().url(url);
        if (body != null) request.post(RequestBody.create(body.toString(), MediaType.get("application/json")));
        if (token != null) request.header(BackendStandIn.TOKEN_NAME, token);
        return send(request, url);
    }

    private static JSONObject send(Request.Builder request, String url) throws Exception {
        try (Response response = HTTP.newCall(request.build()).execute()) {
            JSONObject json = new JSONObject(response.body().string());
            assertTrue(url + ": " + json, "00000".equals(json.getString("code")) || "A0304".equals(json.getString("code")));
            return json;
        }
    }
}
