package com.brivovik;

import static com.brivovik.StandIn.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.robolectric.shadows.ShadowToast;
import com.brivovik.activity.TransSendApplyActivityBrivovik;
import com.brivovik.activity.SelectToAddressActivity;
import android.widget.EditText;
import android.app.Dialog;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivovik.activity.main.MultiWalletSignActivityBrivovik;
import com.brivovik.dialog.SignDetailDialog;
import com.brivovik.socket.BrivovikWsManager;
import com.brivovik.standin.BackendStandIn;
import com.brivovik.utils.CommonUtils;
import com.galvolia.MpchdLib;
import com.my.data.bean.WalletDBBean;
import java.math.BigInteger;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import okhttp3.WebSocket;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.params.MainNetParams;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.utils.Numeric;

/**
 * Jobs of a multi-signer wallet: apply for a transfer from it and co-sign the transfer in a
 * live signing session. Set-up: Ada owns a team, Bo is a member; their 2-member wallet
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

    /** A fresh process has no bus subscribers or websocket manager: drop those an earlier test in this JVM left. */
    @Before
    public void freshSocketManager() throws Exception {
        StandIn.freshProcess();
        java.lang.reflect.Field f = BrivovikWsManager.class.getDeclaredField("sBrivovikWsManager");
        f.setAccessible(true);
        f.set(null, null);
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
        StandIn.keepShare(new WalletDBBean(null, null, 0, v.walletId, "Vault", v.keygen.getString("xpub"),
                v.keygen.getString("hash"), "1", v.keygen.getString("key"), v.keygen.getString("phrase")), "7");
        StandIn.waitForRequests(server);
        return main;
    }

    /** The first row of Home's pending list, tapped. */
    static Dialog openFirstTask(BackendStandIn server, Activity main) {
        RecyclerView list = main.findViewById(R.id.coorperate_r_v);
        StandIn.until(server, () -> list.getChildCount() > 0, "Home lists the task");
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

    /** Ada joins from Home's sign task, Bo joins, Ada (leader) signs; Bo's device signs the round too. */
    @Test
    public void coSignEthTransfer() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Vault v = vault(server);
            server.setWalletBalance(v.walletId, "60", "60", "1.5");
            assertEquals(1, coSign(server, v, "60", ETH_TO, "0.2"));
            SignedRawTransaction tx = (SignedRawTransaction) TransactionDecoder.decode(server.signedTransactions(v.walletId).get(0));
            assertEquals("the signed transfer verifies against the wallet's key", server.address(v.walletId, "60").toLowerCase(), tx.getFrom().toLowerCase());
            assertEquals(ETH_TO, tx.getTo().toLowerCase());
        }
    }

    @Test
    public void coSignTrxTransfer() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Vault v = vault(server);
            server.setWalletBalance(v.walletId, "195", "195", "100");
            assertEquals(1, coSign(server, v, "195", "TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7", "5"));
        }
    }

    /** BTC: the two inputs the amount needs are two hashes, signed in two rounds. */
    @Test
    public void coSignBtcTransferOneRoundAHash() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Vault v = vault(server);
            server.addUtxo(v.walletId, "aa".repeat(32), 0, 30_000_000L);
            server.addUtxo(v.walletId, "bb".repeat(32), 1, 30_000_000L);
            assertEquals(2, coSign(server, v, "0", "1BoatSLRHtKNngkdXEeobR76b53LETtpyT", "0.5"));
            org.bitcoinj.core.Transaction tx = new org.bitcoinj.core.Transaction(MainNetParams.get(),
                    Numeric.hexStringToByteArray(server.signedTransactions(v.walletId).get(0)));
            assertEquals("both inputs signed", 2, tx.getInputs().size());
        }
    }

    /**
     * Bo applies; Ada opens the task from Home, confirms her password and joins; Bo joins; Ada, the
     * leader, taps sign; for each round Bo's device signs the hash with its share (checked against
     * the wallet's key at the path). Ends with the success note on Ada's screen and the transfer
     * settled by the stand-in, which took it only as signed by the wallet's address. Returns the
     * rounds.
     */
    private static int coSign(BackendStandIn server, Vault v, String coin, String to, String amount) throws Exception {
        String from = server.address(v.walletId, coin);
        call(v.bo, v.teamUrl + "/pay/audit/apply", new JSONObject().put("walletId", v.walletId).put("mainCoinType", coin)
                .put("coinType", coin).put("fromAddress", from).put("toAddress", to).put("tradeAmount", amount).put("remark", "rent"), null);
        long auditId = record(server, v.teamId, 0).getLong("bizId");
        Activity session = joinFromHome(server, v);

        BlockingQueue<JSONObject> frames = new LinkedBlockingQueue<>();
        WebSocket bo = StandIn.socket(v.teamUrl, v.bo, frames);
        bo.send(new JSONObject().put("reqId", "b1").put("type", "JOIN_SIGN").put("version", 1)
                .put("data", new JSONObject().put("auditId", String.valueOf(auditId)).put("walletId", v.walletId)).toString());
        frame(frames, server, "JOIN_SIGN_RECEIVE");
        StandIn.until(server, () -> session.findViewById(R.id.gotoSign) != null && session.findViewById(R.id.gotoSign).isClickable(),
                "the leader gets the fee and the sign button");
        StandIn.waitForRequests(server);
        if (coin.equals("60")) assertEquals("20 gwei x 21000", " ≈ 0.00042 ETH", ((TextView) session.findViewById(R.id.gasFeeTrx)).getText().toString());
        StandIn.click(session.findViewById(R.id.gotoSign));

        int rounds;
        int round = 0;
        do {
            frame(frames, server, "DO_SIGN_RECEIVE");
            round++;
            JSONObject group = call(v.bo, v.teamUrl + "/notice/wallet/signGroup?auditId=" + auditId, null, null).getJSONObject("data");
            rounds = group.getInt("totalRound");
            String hash = group.getJSONObject("currentSignRaw").getString("signingHash");
            JSONObject sig = new JSONObject(MpchdLib.getInstance().sign(group.getString("mpcUrl"), v.keygen.getString("key"),
                    group.getString("signConfig"), hash, group.getString("code"), group.getString("path"))).getJSONObject("payload");
            DeterministicKey key = DeterministicKey.deserializeB58(v.keygen.getString("xpub"), MainNetParams.get());
            for (String step : group.getString("path").replace("m/", "").split("/")) {
                key = HDKeyDerivation.deriveChildKey(key, new ChildNumber(Integer.parseInt(step), false));
            }
            assertTrue("Bo's signature verifies against the wallet's key", ECKey.fromPublicOnly(key.getPubKey()).verify(Numeric.hexStringToByteArray(hash),
                    new ECKey.ECDSASignature(new BigInteger(sig.getString("r"), 16), new BigInteger(sig.getString("s"), 16)).encodeToDER()));
        } while (round < rounds);

        frame(frames, server, "SIGN_SUCCESS_RECEIVE");
        StandIn.until(server, () -> session.findViewById(R.id.leadName) != null, "the success note shows");
        assertEquals("ada", ((TextView) session.findViewById(R.id.leadName)).getText().toString());
        JSONObject done = record(server, v.teamId, 0);
        assertEquals(1, done.getInt("status"));
        assertEquals(1, server.signedTransactions(v.walletId).size());
        bo.close(1000, null);
        return rounds;
    }

    /** Ada logs in, taps the sign task on Home, signs in the dialog, confirms her password: the session screen. */
    private static Activity joinFromHome(BackendStandIn server, Vault v) throws Exception {
        Activity main = adaLogsIn(server, v);
        Dialog task = openFirstTask(server, main);
        assertTrue(task instanceof SignDetailDialog);
        StandIn.click(task.findViewById(R.id.audit));
        StandIn.waitForRequests(server);
        StandIn.walletPassword(server, "7");
        Activity session = StandIn.next(main);
        assertEquals(MultiWalletSignActivityBrivovik.class, session.getClass());
        StandIn.waitForRequests(server);
        return session;
    }

    /** CANCEL_SIGN: Ada leaves the session; Bo's device is told, the task waits to be signed again. */
    @Test
    public void leavingCancelsTheSession() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Vault v = vault(server);
            server.setWalletBalance(v.walletId, "60", "60", "1.5");
            call(v.bo, v.teamUrl + "/pay/audit/apply", new JSONObject().put("walletId", v.walletId).put("mainCoinType", "60")
                    .put("coinType", "60").put("fromAddress", server.address(v.walletId, "60")).put("toAddress", ETH_TO).put("tradeAmount", "0.2"), null);
            long auditId = record(server, v.teamId, 0).getLong("bizId");
            Activity session = joinFromHome(server, v);
            BlockingQueue<JSONObject> frames = new LinkedBlockingQueue<>();
            WebSocket bo = StandIn.socket(v.teamUrl, v.bo, frames);
            bo.send(new JSONObject().put("type", "JOIN_SIGN").put("version", 1)
                    .put("data", new JSONObject().put("auditId", String.valueOf(auditId)).put("walletId", v.walletId)).toString());
            frame(frames, server, "JOIN_SIGN_RECEIVE");

            session.onBackPressed();
            frame(frames, server, "CANCEL_SIGN_RECEIVE");
            assertTrue(session.isFinishing());
            JSONObject group = call(v.bo, v.teamUrl + "/notice/wallet/signGroup?auditId=" + auditId, null, null).getJSONObject("data");
            assertEquals(0, group.getJSONArray("signer0").length());
            assertEquals(0, record(server, v.teamId, 0).getInt("status"));
            bo.close(1000, null);
        }
    }

    /** Wallet tab "send", ETH, recipient, then an amount above the balance (refused), then one within it: a sign task for the wallet's members. */
    @Test
    public void applyForTransfer() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Vault v = vault(server);
            server.setWalletBalance(v.walletId, "60", "60", "1.5");
            Activity main = adaLogsIn(server, v);
            StandIn.click(main.findViewById(R.id.gotoSend));
            StandIn.click(TransferTest.row(ShadowDialog.getLatestDialog().findViewById(R.id.coinList), R.id.symbol, "ETH"));
            Activity select = StandIn.next(main);
            assertEquals(SelectToAddressActivity.class, select.getClass());
            StandIn.waitForRequests(server);
            ((EditText) select.findViewById(R.id.et_to_address)).setText(ETH_TO);
            StandIn.click(select.findViewById(R.id.btn_submit));
            Activity apply = StandIn.next(select);
            assertEquals(TransSendApplyActivityBrivovik.class, apply.getClass());
            StandIn.waitForRequests(server);
            assertEquals(server.address(v.walletId, "60"), ((TextView) apply.findViewById(R.id.et_from_address)).getText().toString());

            ((EditText) apply.findViewById(R.id.amount)).setText("5");
            StandIn.click(apply.findViewById(R.id.btnSend));
            StandIn.waitForRequests(server);
            assertEquals(apply.getString(R.string.str_trade_insufficient_funds), ShadowToast.getTextOfLatestToast());
            assertTrue(server.generalRecords(v.teamId).isEmpty());

            ((EditText) apply.findViewById(R.id.amount)).setText("0.2");
            ((EditText) apply.findViewById(R.id.tradeRemark)).setText("rent");
            StandIn.click(apply.findViewById(R.id.btnSend));
            StandIn.waitForRequests(server);
            assertEquals(apply.getString(R.string.str_success), ShadowToast.getTextOfLatestToast());
            JSONObject task = record(server, v.teamId, 0);
            assertEquals(1, task.getInt("type"));
            assertEquals("M", task.getString("walletType"));
            assertEquals("0.2", task.getJSONObject("bizParam").getString("tradeAmount"));
            assertEquals(ETH_TO, task.getJSONObject("bizParam").getString("toAddress"));
            JSONArray bosTasks = call(v.bo, v.teamUrl + "/general/page?pageSize=10&pageNum=1", null, null).getJSONObject("data").getJSONArray("rows");
            assertEquals(task.getLong("bizId"), bosTasks.getJSONObject(0).getLong("bizId"));
        }
    }

    /** Bo joins and Ada, the leader, gets the sign button: it takes no tap while the fee is still being asked for. */
    @Test
    public void leaderCannotSignBeforeTheFeeIsKnown() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Vault v = vault(server);
            server.setWalletBalance(v.walletId, "60", "60", "1.5");
            call(v.bo, v.teamUrl + "/pay/audit/apply", new JSONObject().put("walletId", v.walletId).put("mainCoinType", "60")
                    .put("coinType", "60").put("fromAddress", server.address(v.walletId, "60")).put("toAddress", ETH_TO).put("tradeAmount", "0.2"), null);
            long auditId = record(server, v.teamId, 0).getLong("bizId");
            Activity session = joinFromHome(server, v);
            long lookups = server.requests().stream().filter(r -> r.startsWith("GET /notice/wallet/signGroup")).count();
            BlockingQueue<JSONObject> frames = new LinkedBlockingQueue<>();
            WebSocket bo = StandIn.socket(v.teamUrl, v.bo, frames);
            bo.send(new JSONObject().put("reqId", "b1").put("type", "JOIN_SIGN").put("version", 1)
                    .put("data", new JSONObject().put("auditId", String.valueOf(auditId)).put("walletId", v.walletId)).toString());
            frame(frames, server, "JOIN_SIGN_RECEIVE");
            StandIn.until(server, () -> server.requests().stream().filter(r -> r.startsWith("GET /notice/wallet/signGroup")).count() > lookups,
                    "Ada's screen looks the session up again");
            assertNull("the fee section is not built yet", session.findViewById(R.id.gotoSign));
            // While the test holds the stand-in it answers nothing: the fee request waits.
            synchronized (server) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                assertNotNull("the leader gets the sign button", session.findViewById(R.id.gotoSign));
                assertFalse("no tap before the fee is known", session.findViewById(R.id.gotoSign).isClickable());
            }
            bo.close(1000, null);
        }
    }
}
