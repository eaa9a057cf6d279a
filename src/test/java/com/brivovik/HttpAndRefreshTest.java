package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import com.brivovik.activity.EnterActivityBrivovik;
import com.brivovik.customer.TrxGasFeeView;
import com.brivovik.dialog.AppUpdateDialog;
import com.brivovik.standin.BackendStandIn;
import com.brivovik.views.card.CardPersonCreatePayActivity;
import com.brivovik.views.notice.NoticeListctivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The HTTP layer and the list/loading views the app builds on.
 * The entry screen's version check goes through EasyHttp and the app's EasyHttpUtils interceptor
 * to the stand-in server. JSONObjectCallBack passes the parsed data to the screen, which then
 * offers the newer build. No app layout holds both a SmartRefreshLayout and an
 * AVLoadingIndicatorView, so two screens are opened: the notice list (pull-to-refresh list) and
 * the card payment screen (its TRX fee view shows a loading indicator).
 */
@RunWith(RobolectricTestRunner.class)
public class HttpAndRefreshTest {
    @Test
    public void versionCheckDeliversTheParsedReleaseToTheEntryScreen() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            server.publishRelease("v2.8.0", "Faster sync", true);
            Activity splash = StandIn.launch();
            StandIn.settle(server, Duration.ofSeconds(1));
            Activity enter = StandIn.next(splash);
            assertEquals(EnterActivityBrivovik.class, enter.getClass());
            StandIn.waitForRequests(server);

            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue("2.8.0 (280) is newer than the installed 2.7.0 (270)", offer instanceof AppUpdateDialog && offer.isShowing());
            assertEquals(enter.getString(R.string.str_name172) + "2.8.0",
                    ((TextView) offer.findViewById(R.id.tvVersionName)).getText().toString());
            assertEquals("a forced update cannot be put off", View.GONE, offer.findViewById(R.id.btnCancel).getVisibility());
        }
    }

    @Test
    public void screensWithRefreshLayoutAndLoadingIndicatorInflate() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Activity notices = Robolectric.buildActivity(NoticeListctivity.class).setup().visible().get();
            StandIn.waitForRequests(server);
            assertTrue(((SmartRefreshLayout) notices.findViewById(R.id.srl_refresh)).isShown());

            Activity pay = Robolectric.buildActivity(CardPersonCreatePayActivity.class).setup().visible().get();
            StandIn.waitForRequests(server);
            TrxGasFeeView fee = pay.findViewById(R.id.rlBankName3);
            assertEquals(View.VISIBLE, fee.getVerifyLoading().getVisibility());
        }
    }

    /** A team named with a percent sign ("Crew 50%") is created through the app's client: its signed body goes out and the signature checks. */
    @Test
    public void signedBodyWithPercentSignIsSentAndAccepted() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String email = "pia@example.org";
            server.addAccount(email, "Pia");
            String login = server.baseUrl() + "/account/user/token?email=" + email + "&clientType=MOBILE";
            JSONObject challenge = StandIn.viaApp(login, null, null).getJSONObject("data");
            StandIn.viaApp(server.baseUrl() + "/account/captcha/email?authId=" + challenge.getString("authId") + "&uri=" + challenge.getString("uri"), null, null);
            StandIn.viaApp(login, null, server.lastEmailCode(email));
            JSONObject created = StandIn.viaApp(server.baseUrl() + "/account/team", new JSONObject().put("teamName", "Crew 50%").put("profilePhoto", ""), null);
            assertEquals(created.toString(), "00000", created.getString("code"));
            assertEquals("Crew 50%", created.getJSONObject("data").getString("teamName"));
        }
    }
}
