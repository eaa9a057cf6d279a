package com.brivovik;

import static com.brivovik.StandIn.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import at.favre.lib.crypto.bcrypt.BCrypt;
import com.brivovik.activity.main.MultiWalletSignActivityBrivovik;
import com.brivovik.dialog.SignDetailDialog;
import com.brivovik.dialog.WalletPwdVerifyDialog;
import com.brivovik.standin.BackendStandIn;
import com.brivovik.utils.CommonUtils;
import com.galvolia.MpchdLib;
import com.my.data.bean.WalletDBBean;
import com.my.data.db.WalletDBUtils;
import com.my.data.util.UserUtils;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;
import okhttp3.WebSocket;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.params.MainNetParams;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.utils.Numeric;

/**
 * Jobs of a multi-signer wallet: apply for a transfer from it (J29) and co-sign the transfer in a
 * live signing session (J30, A3). Set-up: Ada owns a team, Bo is a member; their 2-member wallet
 * "Vault" is what a keygen session leaves (the stand-in's key for the session code, each member's
 * share digest) and Ada's device holds the share. Ada uses the app; Bo's device is a second client
 * of the stand-in (HTTP and the websocket).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MultiSignJobsTest {
    static final String ADA = "ada@example.org";
    static final String BO = "bo@example.org";
    static final String ETH_TO = "0x" + "34".repeat(20);

    /** The team, its wallet and the members' sessions. */
    static final class Vault {
        String teamUrl;
        long teamId;
        long walletId;
        String bo;
        JSONObject keygen;
    }

    /** Ada and Bo in one team with the wallet "Vault"; Bo's session over HTTP. Ada is not logged in yet. */
    static Vault vault(BackendStandIn server) throws Exception {
        Vault v = new Vault();
        String ada = StandIn.session(server, ADA);
        v.teamUrl = StandIn.createTeam(server, ada, "Vault Co");
        v.teamId = server.teamId("Vault Co");
        JSONObject invite = new JSONObject().put("email", BO).put("roleId", StandIn.defaultRole(ada, v.teamUrl));
        call(ada, v.teamUrl + "/account/user/invitation", new JSONObject().put("list", new JSONArray().put(invite)), null);
        v.bo = StandIn.session(server, BO);
        call(v.bo, server.baseUrl() + "/account/team/join?teamId=" + v.teamId, new JSONObject(), null);
        v.keygen = new JSONObject(MpchdLib.getInstance().keygen(v.teamUrl + "/mpc/relay", "1/2", "vault-keygen")).getJSONObject("payload");
        v.walletId = server.addMultiWallet(v.teamId, "Vault", v.keygen.getString("xpub"),
                CommonUtils.INSTANCE.getMD5(v.keygen.getString("key")), ADA, BO);
        return v;
    }

    /** Ada logs in through the screens; her device keeps the wallet's share and a transaction password "7". */
    static Activity adaLogsIn(BackendStandIn server, Vault v) throws Exception {
        Activity main = StandIn.logIn(server, ADA);
        long me = UserUtils.getCurrentUser().getUserId();
        WalletDBUtils.insertWallet(new WalletDBBean(null, me + "" + v.walletId, me, v.walletId, "Vault", v.keygen.getString("xpub"),
                v.keygen.getString("hash"), "1", v.keygen.getString("key"), v.keygen.getString("phrase")));
        UserUtils.saveWalletPwd(BCrypt.withDefaults().hashToString(4, "7".toCharArray()));
        StandIn.waitForRequests(server);
        return main;
    }

    /** Types the password "7" into the password dialog now showing and confirms it. */
    static void typePassword(BackendStandIn server) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the wallet password is asked for", dialog instanceof WalletPwdVerifyDialog);
        KeyboardView keys = dialog.findViewById(R.id.keyboard_view);
        Method getListener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        getListener.setAccessible(true);
        KeyboardView.OnKeyboardActionListener listener = (KeyboardView.OnKeyboardActionListener) getListener.invoke(keys);
        listener.onKey('7', new int[]{'7'});
        listener.onKey(Keyboard.KEYCODE_DONE, new int[]{Keyboard.KEYCODE_DONE});
        StandIn.waitForRequests(server);
    }

    static void until(BackendStandIn server, BooleanSupplier done, String what) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue(what + ": " + server.requests(), System.currentTimeMillis() < deadline);
            StandIn.settle(server, Duration.ofMillis(300));
        }
    }

    /** The first row of Home's pending list, tapped. */
    static Dialog openFirstTask(BackendStandIn server, Activity main) {
        RecyclerView list = main.findViewById(R.id.coorperate_r_v);
        until(server, () -> list.getChildCount() > 0, "Home lists the task");
        StandIn.click(list.getChildAt(0).findViewById(2131297450));
        return ShadowDialog.getLatestDialog();
    }

    static JSONObject frame(BlockingQueue<JSONObject> frames, BackendStandIn server, String type) throws Exception {
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            for (JSONObject f : frames) {
                if (type.equals(f.optString("type"))) {
                    frames.remove(f);
                    return f;
                }
            }
            StandIn.settle(server, Duration.ofMillis(200));
        }
        throw new AssertionError("no " + type + " frame came: " + frames);
    }

    static JSONObject record(BackendStandIn server, long teamId, int index) throws Exception {
        return new JSONObject(server.generalRecords(teamId).get(index));
    }

    /** J30/A3: Ada joins from Home's sign task, Bo joins, Ada (leader) signs; Bo's device signs the round too. */
    @Test
    public void coSignEthTransfer() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Vault v = vault(server);
            server.setWalletBalance(v.walletId, "60", "60", "1.5");
            String from = server.address(v.walletId, "60");
            call(v.bo, v.teamUrl + "/pay/audit/apply", new JSONObject().put("walletId", v.walletId).put("mainCoinType", "60")
                    .put("coinType", "60").put("fromAddress", from).put("toAddress", ETH_TO).put("tradeAmount", "0.2").put("remark", "rent"), null);
            long auditId = record(server, v.teamId, 0).getLong("bizId");
            Activity main = adaLogsIn(server, v);

            Dialog task = openFirstTask(server, main);
            assertTrue(task instanceof SignDetailDialog);
            StandIn.click(task.findViewById(R.id.audit));
            StandIn.waitForRequests(server);
            typePassword(server);
            Activity session = StandIn.next(main);
            assertEquals(MultiWalletSignActivityBrivovik.class, session.getClass());
            StandIn.waitForRequests(server);

            BlockingQueue<JSONObject> frames = new LinkedBlockingQueue<>();
            WebSocket bo = StandIn.socket(v.teamUrl, v.bo, frames);
            bo.send(new JSONObject().put("reqId", "b1").put("type", "JOIN_SIGN").put("version", 1)
                    .put("data", new JSONObject().put("auditId", String.valueOf(auditId)).put("walletId", v.walletId)).toString());
            frame(frames, server, "JOIN_SIGN_RECEIVE");
            until(server, () -> session.findViewById(R.id.gotoSign) != null && session.findViewById(R.id.gotoSign).isClickable(),
                    "the leader gets the fee and the sign button");
            StandIn.click(session.findViewById(R.id.gotoSign));

            // Bo's device signs the round the leader posted, with its share
            frame(frames, server, "DO_SIGN_RECEIVE");
            JSONObject round = call(v.bo, v.teamUrl + "/notice/wallet/signGroup?auditId=" + auditId, null, null).getJSONObject("data");
            String hash = round.getJSONObject("currentSignRaw").getString("signingHash");
            JSONObject sig = new JSONObject(MpchdLib.getInstance().sign(round.getString("mpcUrl"), v.keygen.getString("key"),
                    round.getString("signConfig"), hash, round.getString("code"), round.getString("path"))).getJSONObject("payload");
            DeterministicKey key = DeterministicKey.deserializeB58(v.keygen.getString("xpub"), MainNetParams.get());
            for (String step : round.getString("path").replace("m/", "").split("/")) {
                key = HDKeyDerivation.deriveChildKey(key, new ChildNumber(Integer.parseInt(step), false));
            }
            assertTrue("Bo's signature verifies against the wallet's key", ECKey.fromPublicOnly(key.getPubKey()).verify(Numeric.hexStringToByteArray(hash),
                    new ECKey.ECDSASignature(new BigInteger(sig.getString("r"), 16), new BigInteger(sig.getString("s"), 16)).encodeToDER()));

            frame(frames, server, "SIGN_SUCCESS_RECEIVE");
            until(server, () -> session.findViewById(R.id.leadName) != null, "the success note shows");
            assertEquals("ada", ((TextView) session.findViewById(R.id.leadName)).getText().toString());
            assertEquals(1, record(server, v.teamId, 0).getInt("status"));
            SignedRawTransaction tx = (SignedRawTransaction) TransactionDecoder.decode(server.signedTransactions(v.walletId).get(0));
            assertEquals("the signed transfer verifies against the wallet's key", from.toLowerCase(), tx.getFrom().toLowerCase());
            assertEquals(ETH_TO, tx.getTo().toLowerCase());
            bo.close(1000, null);
        }
    }
}
