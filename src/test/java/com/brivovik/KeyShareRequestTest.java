package com.brivovik;

import static com.brivovik.StandIn.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import com.brivovik.dialog.MPCExportDialog;
import com.brivovik.dialog.ShadeApplyDetailDialog;
import com.brivovik.standin.BackendStandIn;
import com.brivovik.utils.AESJSUtils;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * J38/A5: Bo asks twice for a share of the wallet "Vault" on his device (set-up as in
 * MultiSignJobsTest); Ada, who holds one, refuses the newer request from Home's list and grants
 * the other: the share sealed with aes.js for Bo's device and the authorization code, which the
 * stand-in mails to Bo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KeyShareRequestTest {
    @Before
    public void freshProcess() throws Exception {
        StandIn.freshProcess();
    }

    @Test
    public void refuseThenGrantKeyShareRequest() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            MultiSignJobsTest.Vault v = MultiSignJobsTest.vault(server);
            for (int i = 0; i < 2; i++) {
                call(v.bo, v.teamUrl + "/wallet/mpcAudit/apply", new JSONObject().put("walletId", v.walletId), null);
            }
            Activity main = MultiSignJobsTest.adaLogsIn(server, v);

            Dialog request = MultiSignJobsTest.openFirstTask(server, main);
            assertTrue(request instanceof ShadeApplyDetailDialog);
            assertEquals("Vault", ((TextView) request.findViewById(R.id.wallet_name)).getText().toString());
            StandIn.click(request.findViewById(R.id.reject));
            StandIn.walletPassword(server, "7");
            assertEquals(2, MultiSignJobsTest.record(server, v.teamId, 1).getInt("status"));
            assertEquals("", MultiSignJobsTest.record(server, v.teamId, 1).getString("shard"));

            request = MultiSignJobsTest.openFirstTask(server, main);
            StandIn.click(request.findViewById(R.id.audit));
            StandIn.walletPassword(server, "7");
            Dialog export = ShadowDialog.getLatestDialog();
            assertTrue(export instanceof MPCExportDialog);
            String authCode = ((TextView) export.findViewById(R.id.authCode)).getText().toString();
            assertEquals("the code is mailed to Bo", authCode, server.lastEmailCode(MultiSignJobsTest.BO));

            JSONObject granted = MultiSignJobsTest.record(server, v.teamId, 0);
            assertEquals(1, granted.getInt("status"));
            JSONObject param = granted.getJSONObject("bizParam");
            String opened = AESJSUtils.decrypt(granted.getString("shard"), param.getString("createdBy") + param.getString("deviceNumber") + authCode);
            assertEquals("Bo's device opens the share with the code", v.keygen.getString("key"), new JSONObject(opened).getString("key"));
        }
    }
}
