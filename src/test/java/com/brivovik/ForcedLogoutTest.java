package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import com.brivovik.activity.ConventionLoginActivityBrivovik;
import com.brivovik.activity.main.BrivovikMainActivityBrivovik;
import com.brivovik.dialog.KickoutDialog;
import com.brivovik.standin.BackendStandIn;
import com.my.data.util.EasyHttpUtils;
import com.my.data.util.MMKVUtils;
import com.my.data.util.UserUtils;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The session ends from outside. The account's other device removes this one: the next
 * request answers A0301, the kick-out dialog leads to the login screen; "continue" logs in with the
 * kept signing key, which the account no longer knows (444444): the key is dropped, every screen
 * closes and the login screen starts again; "continue" once more makes a new key and logs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ForcedLogoutTest {
    @Test
    public void removedDeviceIsKickedOutAndItsKeyDropped() throws Exception {
        String email = "kai@example.org";
        try (BackendStandIn server = StandIn.start()) {
            String other = StandIn.session(server, email);
            StandIn.createTeam(server, other, "Kick Crew");
            Activity main = StandIn.logIn(server, email);
            assertEquals(BrivovikMainActivityBrivovik.class, main.getClass());
            StandIn.waitForRequests(server);
            // The key is kept under the email as the login's query string carries it.
            String keyName = EasyHttpUtils.Companion.privateUserKey(email.replace("@", "%40"));
            assertFalse("the signing key is kept", TextUtils.isEmpty(MMKVUtils.INSTANCE.getString(keyName)));

            JSONArray devices = StandIn.send("GET", other, server.baseUrl() + "/account/user/device/page", null, null).getJSONObject("data").getJSONArray("rows");
            for (int i = 0; i < devices.length(); i++) {
                if (devices.getJSONObject(i).getString("deviceNumber").equals(UserUtils.getCurrentUser().getDeviceId())) {
                    StandIn.send("DELETE", other, server.baseUrl() + "/account/user/device?deviceId=" + devices.getJSONObject(i).getLong("id"), null, null);
                }
            }
            StandIn.click(main.findViewById(R.id.team_drawer));
            StandIn.waitForRequests(server);
            Dialog kick = ShadowDialog.getLatestDialog();
            assertTrue("the kick-out dialog is shown", kick instanceof KickoutDialog);
            assertEquals("it says why", main.getString(R.string.str_kickout_desc), ((android.widget.TextView) kick.findViewById(R.id.desc)).getText().toString());
            StandIn.click(kick.findViewById(R.id.confirm));
            Activity login = StandIn.next(main);
            assertEquals(ConventionLoginActivityBrivovik.class, login.getClass());
            assertTrue(main.isFinishing());

            StandIn.click(login.findViewById(R.id.gotoVerify));
            StandIn.waitForRequests(server);
            assertTrue("the kept key is dropped", TextUtils.isEmpty(MMKVUtils.INSTANCE.getString(keyName)));
            assertTrue(login.isFinishing());
            Activity again = StandIn.next(login);
            assertEquals(ConventionLoginActivityBrivovik.class, again.getClass());

            StandIn.click(again.findViewById(R.id.gotoVerify));
            StandIn.waitForRequests(server);
            StandIn.enterCodes(server, again, email, email);
            assertEquals(BrivovikMainActivityBrivovik.class, StandIn.next(again).getClass());
            assertFalse("a new key is kept", TextUtils.isEmpty(MMKVUtils.INSTANCE.getString(keyName)));
        }
    }
}
