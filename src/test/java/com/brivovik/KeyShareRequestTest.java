/*
 * Drives one key-share request round trip through the screens against a local BackendStandIn
 * server. Setup calls over HTTP first build the team, the wallet and Bo's membership. Bo then
 * files two requests, Ada refuses one and grants the other, and Bo imports the granted share. Each
 * StandIn.logIn changes which account the app runs as, and StandIn.waitForRequests follows each UI
 * action so the server has answered before the next assertion. The server's task records, mailed
 * codes and wallet lists are read directly to check what each screen did.
 */
package com.brivovik;

import static com.brivovik.StandIn.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;
import at.favre.lib.crypto.bcrypt.BCrypt;
import com.brivovik.dialog.MPCExportDialog;
import com.brivovik.dialog.ShadeApplyDetailDialog;
import com.brivovik.standin.BackendStandIn;
import com.my.data.bean.WalletDBBean;
import com.my.data.db.WalletDBUtils;
import com.my.data.util.UserUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A key-share request and the requester's import, on one phone: Bo, a member of Ada's single-signer
 * wallet "Orchard" who may ask for its key share, asks twice (wallet manage, "apply"). Ada, who
 * holds the share, switches to her account: the Workflow tab counts nothing to sign; she refuses
 * the newer request from Home's list and grants the other: the share sealed with aes.js for Bo's
 * device and the authorization code, which the stand-in mails to Bo. Bo switches back and imports
 * it with that code ("can import"): his device holds the share.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KeyShareRequestTest {
    /**
     * Resets process-wide app state before the test so nothing from an earlier test carries over.
     */
    @Before
    public void freshProcess() throws Exception {
        StandIn.freshProcess();
    }

    @Test
    public void refuseThenGrantKeyShareRequest() throws Exception {
        // Try-with-resources closes the server even when an assertion fails.
        try (BackendStandIn server = StandIn.start()) {
            String ada = StandIn.session(server, MultiSignJobsTest.ADA);
            String teamUrl = StandIn.createTeam(server, ada, "Orchard Co");
            long teamId = server.teamId("Orchard Co");
            StandIn.member(server, ada, teamUrl, MultiSignJobsTest.BO);
            WalletDBBean share = StandIn.singleSignWallet(ada, teamUrl, "Orchard");
            long walletId = share.getWalletId();
            // Bo's user id is taken from the first entry of the wallet's unauthorized-user list,
            // so this relies on Bo being listed first there.
            long boId = call(ada, teamUrl + "/wallet/tuserWallet/unAuth/list?walletId=" + walletId, null, null).getJSONArray("data").getJSONObject(0).getLong("userId");
            // Adds Bo to the wallet. The privilege call after it names the same user and wallet,
            // so it has to come after this one.
            call(ada, teamUrl + "/wallet/tuserWallet", new JSONObject().put("walletId", walletId).put("userIds", new JSONArray().put(boId)), null);
            StandIn.put(ada, teamUrl + "/wallet/tuserWallet/priv", new JSONObject().put("walletId", walletId).put("userId", boId).put("privIds", new JSONArray().put(507)));

            // Bo logs in and opens wallet manage, which holds the apply button.
            Activity manage = manage(server, StandIn.logIn(server, MultiSignJobsTest.BO));
            // Bo files two requests so that one can be refused and the other granted.
            for (int i = 0; i < 2; i++) {
                StandIn.click(manage.findViewById(R.id.mpc_apply));
                StandIn.waitForRequests(server);
            }
            Activity main = StandIn.logIn(server, MultiSignJobsTest.ADA);
            // Ada's share is kept with "7", the wallet password typed at each prompt below.
            StandIn.keepShare(share, "7");
            StandIn.waitForRequests(server);
            // The pending count reads "0", a space and the count label: the two key-share requests
            // are not counted as jobs to sign.
            assertEquals("key-share requests are not to sign", "0" + main.getString(R.string.str_space) + main.getString(R.string.str_coorperate_count),
                    ((TextView) ApprovalJobsTest.workflowTab(server, main).findViewById(R.id.needUndoCount)).getText().toString());

            Dialog request = MultiSignJobsTest.openFirstTask(server, main);
            assertTrue(request instanceof ShadeApplyDetailDialog);
            assertEquals("Orchard", ((TextView) request.findViewById(R.id.wallet_name)).getText().toString());
            StandIn.click(request.findViewById(R.id.reject));
            StandIn.walletPassword(server, "7");
            // Record index 1 holds the refused request. It has status 2 and an empty shard,
            // because nothing was sealed for it.
            assertEquals(2, MultiSignJobsTest.record(server, teamId, 1).getInt("status"));
            assertEquals("", MultiSignJobsTest.record(server, teamId, 1).getString("shard"));

            // The refused request is settled, so the first task opened now is the remaining
            // request.
            request = MultiSignJobsTest.openFirstTask(server, main);
            StandIn.click(request.findViewById(R.id.audit));
            StandIn.walletPassword(server, "7");
            Dialog export = ShadowDialog.getLatestDialog();
            assertTrue(export instanceof MPCExportDialog);
            String authCode = ((TextView) export.findViewById(R.id.authCode)).getText().toString();
            // The code shown in the export dialog must equal the code the server mailed to Bo,
            // since mail is Bo's only way to learn it.
            assertEquals("the code is mailed to Bo", authCode, server.lastEmailCode(MultiSignJobsTest.BO));
            assertEquals(1, MultiSignJobsTest.record(server, teamId, 0).getInt("status"));

            // Bo's account is back in use, and his import asks for the wallet password.
            manage = manage(server, StandIn.logIn(server, MultiSignJobsTest.BO));
            // Stores a BCrypt hash of "7" at cost 4 as Bo's wallet password so the prompt accepts
            // "7". The low cost keeps hashing quick.
            UserUtils.saveWalletPwd(BCrypt.withDefaults().hashToString(4, "7".toCharArray()));
            StandIn.click(manage.findViewById(R.id.can_import));
            StandIn.walletPassword(server, "7");
            Dialog importing = ShadowDialog.getLatestDialog();
            ((EditText) importing.findViewById(R.id.authCode)).setText(authCode);
            StandIn.click(importing.findViewById(R.id.confirm));
            StandIn.waitForRequests(server);
            // Once the code has opened the sealed share, the key stored locally for the wallet
            // equals Ada's key.
            assertEquals("Bo's device opens the share with the code", share.getKey(), WalletDBUtils.queryWallet(walletId).getKey());
            String device = MultiSignJobsTest.record(server, teamId, 0).getJSONObject("bizParam").getString("deviceNumber");
            // The device number saved with the granted request must be Bo's current device, and
            // the server's MPC holder list for the wallet must contain it.
            assertEquals("the requesting device", device, UserUtils.getCurrentUser().getDeviceId());
            assertTrue("and holds it", call(ada, teamUrl + "/wallet/tuserMpc/list?walletId=" + walletId, null, null).getJSONArray("data").toString().contains(device));
        }
    }

    /** Main's wallet tab "manage": the wallet manage screen. */
    private static Activity manage(BackendStandIn server, Activity main) throws Exception {
        // The first wait keeps the main screen's pending loads from racing the click. The wait
        // after next lets the manage screen finish loading before its buttons are used.
        StandIn.waitForRequests(server);
        StandIn.click(main.findViewById(R.id.wallet_manage));
        Activity manage = StandIn.next(main);
        StandIn.waitForRequests(server);
        return manage;
    }
}
