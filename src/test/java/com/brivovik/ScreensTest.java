/*
 * Opens every activity the package manager lists for the app, one at a time, against a
 * BackendStandIn server. Failures are collected rather than stopping the run at the first. Before
 * each one, the current user and team in UserUtils are reset to an account on that server. The
 * intent then gets the extras stored in EXTRAS for that class name, if any. An activity passes
 * when its content view has a child, when a showing dialog belongs to it, or when it is finishing;
 * NO_LAYOUT is exempt from that check. The static block fills EXTRAS through put, building beans
 * from JSON with Gson.
 */
package com.brivovik;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;
import com.brivovik.bean.CoorperateStatusBean;
import com.brivovik.standin.BackendStandIn;
import com.google.gson.Gson;
import com.my.data.bean.CardBean;
import com.my.data.bean.CardTransBean;
import com.my.data.bean.CoorperateApplyBean;
import com.my.data.bean.CoorperatePayBean;
import com.my.data.bean.EquityCard;
import com.my.data.bean.PayApplyBean;
import com.my.data.bean.ProjectBillBean;
import com.my.data.bean.TeamAccountBillBean;
import com.my.data.bean.TeamAccountOrderBean;
import com.my.data.bean.TeamUnJoin;
import com.my.data.bean.WalletBean;
import com.my.data.bean.WalletCoinBean;
import com.my.data.bean.WalletCoinTradeRecordBean;
import com.my.data.util.UserUtils;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Every Activity the manifest registers opens: created, started and resumed, its layout inflated
 * and its views bound (a screen that is only a dialog shows it, the picture picker answers and
 * finishes). The few that can't open without extras get what their callers put.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Keyed by the fully qualified activity name as the manifest gives it. Each value is an intent
     * holding only a bundle of extras.
     */
    private static final Map<String, Intent> EXTRAS = new HashMap<>();
    /** The first commit's class declares no members: it opens an empty window. */
    private static final String NO_LAYOUT = "com.brivovik.activity.TransSendActivityBrivovik";

    /** What the callers put, for the screens that can't open without it. */
    static {
        // One coin bean, wrapped in a one-item list, shared by the two screens that take "coin".
        WalletCoinBean eth = bean(WalletCoinBean.class,
                "{mainCoinType:'60',coinType:'60',coinName:'ETH',symbol:'ETH',mainSymbol:'ETH',decimals:'18',logo:''}");
        ArrayList<WalletCoinBean> coins = list(eth);
        WalletBean wallet = bean(WalletBean.class, "{walletId:1,walletName:'W'}");
        CoorperateApplyBean apply = bean(CoorperateApplyBean.class, "{bizId:1,bizParam:{}}");
        CoorperateStatusBean status = bean(CoorperateStatusBean.class, "{}");
        CardBean card = bean(CardBean.class, "{}");
        String a = "com.brivovik.activity.";
        put(a + "CoinDetailActivityBrivovik", "coin", coins);
        put(a + "address.CoinAddressActivity", "coin", coins, "walletId", "1");
        // The three pay apply screens use the same key, but each gets its own empty bean.
        for (String s : new String[]{"PayApplyActivityBrivovik", "PayApplyMutiActivityBrivovik", "PayApplySingleActivityBrivovik"}) {
            put(a + s, "PayApply", bean(PayApplyBean.class, "{}"));
        }
        for (String s : new String[]{"TransReceiveActivityBrivovik", "TransSendNewActivityBrivovik", "TransSendApplyActivityBrivovik"}) {
            put(a + s, "walletId", "1", "mainCoinType", "60", "coinType", "60");
        }
        // walletId is a long here, while the screens above get the string "1". put picks putLong
        // or putString from the value's type, so the type has to match the getter the screen uses.
        put(a + "main.MultiWalletSignActivityBrivovik", "auditId", "1", "coinType", "60", "mainCoinType", "60",
                "toAddress", "0x01", "fromAddress", "0x02", "amount", "1", "walletId", 1L);
        put(a + "project.ProjectOrderDetailActivityBrivovik", "data", bean(ProjectBillBean.class, "{}"));
        // index 0 is an Integer, so put stores it with putInt.
        put(a + "TeamAuthorityActivityBrivovik", "list", list(bean(TeamUnJoin.class, "{}")), "index", 0);
        put(a + "WalletInfoManageActivityBrivovik", "wallet", wallet);
        put(a + "WalletManageDetailActivityBrivovik", "wallet", wallet);
        put(a + "main.WalletManageNewActivityBrivovik", "wallet", wallet);
        put(a + "personal_space.PersonalWalletManageDetailActivityBrivovik", "wallet", wallet);
        put(a + "TransDetailActivityBrivovik", "SelectedItem", bean(WalletCoinTradeRecordBean.class, "{}"));
        put(a + "CreateTeamLogoActivityBrivovik", "teamName", "Team");
        put(a + "multi.CreateMultiWalletJoinerActivityBrivovik", "gid", "g1", "reqId", "r1");
        put(a + "project.ProjectDetailActivityBrivovik", "projectId", 1L, "projectName", "P");
        put(a + "detail.CoorperateApplyDetailActivityBrivovik", "coorperateStatusBean", status, "coorperate", apply);
        put(a + "detail.CoorperateSignDetailActivityBrivovik", "coorperateStatusBean", status, "coorperate", apply);
        put(a + "detail.CoorperateDetailListActivity", "coorperate", apply);
        put(a + "detail.CoorperateAuditDetailActivityBrivovik", "coorperateStatusBean", status,
                "coorperate", bean(CoorperatePayBean.class, "{procVars:{}}"));
        put("com.brivovik.verify.SingleVerifyActivityBrivovik", "authId", "a1", "uri", "u", "email", "e@example.org");
        put("com.brivovik.verify.DoubleVerifyActivityBrivovik", "authId", "a1", "uri", "u", "email", "e@example.org");
        String v = "com.brivovik.views.";
        put(v + "card.CardRechargeActivity", "cardBean", card);
        put(v + "card.CardUpdateActivity", "cardBean", card, "equity", bean(EquityCard.class, "{}"));
        put(v + "card.CardTradeDetailActivity", "tradeBean", bean(CardTransBean.class, "{}"));
        put(v + "project.ProjectCallbackDetailActivity", "detail", bean(ProjectBillBean.class, "{}"));
        put(v + "project.ProjectTradeRecordActivity", "walletCoinBean", bean(WalletCoinBean.class, "{}"));
        put(v + "project.ProjectTradeRecordDetailActivity", "walletCoinTradeRecordBean",
                bean(WalletCoinTradeRecordBean.class, "{}"));
        put(v + "team.account.bill.TeamAccountBillDetailActivity", "entity", new TeamAccountBillBean());
        put(v + "team.account.order.TeamAccountOrderDetailActivity", "entity", new TeamAccountOrderBean());
    }

    @Test
    public void everyRegisteredActivityOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The GET_ACTIVITIES flag is what fills the activities array.
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        try (BackendStandIn server = StandIn.start()) {
            // One account for the whole run. Its id fills userId and createdBy below.
            long userId = server.addAccount("lena@example.org", "Lena");
            for (ActivityInfo info : activities) {
                // Signed in to a team, as after a login (a screen may have ended the session).
                UserUtils.setCurrentUser("{userId:" + userId + ",email:'lena@example.org',"
                        + "displayEmail:'lena@example.org',nickName:'Lena',teamUrl:'" + server.baseUrl() + "'}");
                // The team's HTTP and websocket URLs both point at the server, with ws replacing
                // http in the scheme.
                UserUtils.setCurrentTeam("{teamId:1,teamName:'Team',teamUrl:'" + server.baseUrl()
                        + "',wsUrl:'" + server.baseUrl().replace("http", "ws") + "/ws',isPersonal:0,createdBy:'" + userId + "',profilePhoto:''}");
                // Copying keeps the stored intent unchanged for later use. An activity with no
                // entry gets an empty intent, and setClassName then targets the activity being
                // tried.
                Intent intent = new Intent(EXTRAS.getOrDefault(info.name, new Intent()))
                        .setClassName(app, info.name);
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
                    // setup runs create, start, postCreate and resume and makes the activity
                    // visible. Anything thrown there is recorded by the catch below.
                    Activity a = Robolectric.buildActivity(type, intent).setup().get();
                    StandIn.waitForRequests(server);
                    ViewGroup content = a.findViewById(android.R.id.content);
                    // The latest dialog may come from an earlier activity in the loop, which is
                    // why ownedBy checks its context.
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    // && binds tighter than ||, so this is three alternatives: content with a
                    // child, a showing dialog of this activity, or a finishing activity.
                    boolean shown = content != null && content.getChildCount() > 0
                            || dialog != null && dialog.isShowing() && ownedBy(dialog, a) || a.isFinishing();
                    if (!shown && !NO_LAYOUT.equals(info.name)) {
                        failed.add(info.name + ": no content view");
                    }
                } catch (Throwable t) {
                    // Throwable is caught, so errors such as a failed class load are listed too
                    // instead of ending the loop.
                    failed.add(info.name + ": " + t);
                    t.printStackTrace();
                }
            }
        }
        assertTrue(activities.length + " activities; these did not open:\n" + String.join("\n", failed),
                failed.isEmpty());
    }

    /**
     * Arguments alternate key and value, so an odd count throws at the last key.
     */
    private static void put(String activity, Object... keyValues) {
        Bundle b = new Bundle();
        // Parcelable is tested before Serializable, so a value that is both goes in as Parcelable.
        // An ArrayList is not Parcelable, so the coin and TeamUnJoin lists reach putSerializable.
        // A value of any other type must be Serializable or the cast throws.
        for (int i = 0; i < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            String key = (String) keyValues[i];
            if (value instanceof String) b.putString(key, (String) value);
            else if (value instanceof Integer) b.putInt(key, (Integer) value);
            else if (value instanceof Long) b.putLong(key, (Long) value);
            else if (value instanceof Parcelable) b.putParcelable(key, (Parcelable) value);
            else b.putSerializable(key, (Serializable) value);
        }
        // A second put for the same activity replaces the first.
        EXTRAS.put(activity, new Intent().putExtras(b));
    }

    private static boolean ownedBy(Dialog dialog, Activity a) {
        Context c = dialog.getContext();
        // Unwraps ContextWrapper base contexts until it reaches the activity itself or a context
        // that wraps nothing. It returns true only on identity with a, so a dialog of another
        // activity does not count.
        while (c != a && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c == a;
    }

    private static <T> T bean(Class<T> type, String json) {
        // A "{}" string yields a bean with default field values. The single-quoted, unquoted-name
        // JSON relies on Gson reading leniently.
        return new Gson().fromJson(json, type);
    }

    private static <T> ArrayList<T> list(T item) {
        ArrayList<T> l = new ArrayList<>();
        l.add(item);
        return l;
    }
}
