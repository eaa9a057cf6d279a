/*
 * Drives the personal space through the real screens under Robolectric against a BackendStandIn
 * server, which each test opens in try-with-resources so it closes when the test ends. Each test
 * logs in through the screens, clicks a view, takes the activity that click started with
 * StandIn.next, and calls StandIn.waitForRequests before reading views, since the screens fill
 * only after their HTTP requests are answered. Set-up that the screens do not perform, such as
 * creating a team or a wallet or hiding one, is sent straight to the server with the session
 * token.
 */
package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.brivovik.activity.WalletTeamActivityBrivovik;
import com.brivovik.activity.main.BrivovikMainActivityBrivovik;
import com.brivovik.activity.main.CreateWalletConversationActivityBrivovik;
import com.brivovik.activity.main.PersonalSpaceActivityBrivovik;
import com.brivovik.activity.personal_space.PersonalWalletManageDetailActivityBrivovik;
import com.brivovik.standin.BackendStandIn;
import com.brivovik.utils.WalletUtils;
import com.my.data.bean.UdunEvent;
import com.my.data.bean.WalletBean;
import com.my.data.util.UserUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The personal space: reached from the team drawer and from the no-team landing screen; its
 * wallet with balances, its own drawer (total balance, the user's teams) and the way back to a team.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PersonalSpaceTest {

    /** Team drawer "personal space": the personal wallet and its ETH balance; its drawer totals it and a tap on the team goes back. */
    @Test
    public void personalSpaceFromDrawerAndBackToTeam() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = StandIn.session(server, "ada@example.org");
            StandIn.createTeam(server, token, "Harbor");
            Activity main = StandIn.logIn(server, "ada@example.org");
            assertEquals(BrivovikMainActivityBrivovik.class, main.getClass());
            StandIn.waitForRequests(server);
            // The wallet is made in the personal space (UserUtils.getPersonalUrl) after login and
            // before the drawer opens, so the personal space finds it on entry; its id feeds the
            // balance set-up below.
            long pocket = StandIn.wallet(token, UserUtils.getPersonalUrl(), "Pocket", true);
            server.setWalletBalance(pocket, "60", "60", "2");
            // With 2 ETH at a price of 3000, the personal drawer's total is expected to be 2 ×
            // 3000 = 6000.
            server.setUsdtPrice("60", "60", "3000");

            StandIn.click(main.findViewById(R.id.team_drawer));
            StandIn.waitForRequests(server);
            StandIn.click(main.findViewById(R.id.personal_space));
            Activity space = StandIn.next(main);
            assertEquals(PersonalSpaceActivityBrivovik.class, space.getClass());
            StandIn.waitForRequests(server);
            // UserUtils reporting current type "1" shows that the app switched into the personal
            // space, not only that the screen opened.
            assertEquals("1", UserUtils.getCurrentType());
            assertEquals("Pocket", ((TextView) space.findViewById(R.id.current_wallet_name)).getText().toString());
            ViewGroup coins = space.findViewById(R.id.coin_list);
            // The coin list's order is not fixed, so every row is checked, and |= keeps a match
            // found in any row.
            boolean eth = false;
            for (int i = 0; i < coins.getChildCount(); i++) {
                View row = coins.getChildAt(i);
                eth |= "ETH".contentEquals(((TextView) row.findViewById(R.id.name)).getText())
                        && "2".contentEquals(((TextView) row.findViewById(R.id.tvWalletBalance)).getText());
            }
            assertTrue("the ETH row shows 2", eth);

            StandIn.click(space.findViewById(R.id.ucAvater));
            StandIn.waitForRequests(server);
            // The expected total goes through WalletUtils.getWalletAmount so it has the same
            // formatting as the drawer's text.
            assertEquals(WalletUtils.getWalletAmount(6000.0), ((TextView) space.findViewById(R.id.team_balance)).getText().toString());
            ViewGroup teams = space.findViewById(R.id.team_list);
            // Row 0 is the create-team row, so Harbor, the only team, is at index 1.
            assertEquals("the create-team row and Harbor", 2, teams.getChildCount());
            StandIn.click(teams.getChildAt(1));
            StandIn.waitForRequests(server);
            assertEquals("Harbor", UserUtils.getCurrentTeam().getTeamName());
            // Choosing a team makes it current and also finishes the personal space.
            assertTrue("the personal space closed", space.isFinishing());
        }
    }

    /** No team yet: the landing screen's "my wallet" opens the empty personal space, whose "create wallet" starts the chat. */
    @Test
    public void personalSpaceFromLandingScreen() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            StandIn.session(server, "bo@example.org");
            Activity landing = StandIn.logIn(server, "bo@example.org");
            assertEquals(WalletTeamActivityBrivovik.class, landing.getClass());
            // This user has no team, so login lands on WalletTeamActivityBrivovik, whose
            // llMyWallet leads to the personal space.
            StandIn.click(landing.findViewById(R.id.llMyWallet));
            Activity space = StandIn.next(landing);
            assertEquals(PersonalSpaceActivityBrivovik.class, space.getClass());
            StandIn.waitForRequests(server);
            // No wallet exists in the personal space yet, so its empty state is up.
            assertEquals(View.VISIBLE, space.findViewById(R.id.empty_wallet).getVisibility());
            StandIn.click(space.findViewById(R.id.create_wallet));
            assertEquals(CreateWalletConversationActivityBrivovik.class, StandIn.next(space).getClass());
        }
    }

    /** The second wallet chosen, then the other one hidden and the list reloaded: wallet management opens the wallet left. */
    @Test
    public void walletManageAfterListReloadsShorter() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = StandIn.session(server, "cy@example.org");
            Activity landing = StandIn.logIn(server, "cy@example.org");
            StandIn.wallet(token, UserUtils.getPersonalUrl(), "Pocket", true);
            StandIn.wallet(token, UserUtils.getPersonalUrl(), "Spare", true);
            StandIn.click(landing.findViewById(R.id.llMyWallet));
            Activity space = StandIn.next(landing);
            StandIn.waitForRequests(server);

            // wallet_list opens a dialog of wallets; row 1 is picked, a position the shorter
            // reloaded list no longer has.
            StandIn.click(space.findViewById(R.id.wallet_list));
            Dialog wallets = ShadowDialog.getLatestDialog();
            StandIn.click(((ViewGroup) wallets.findViewById(R.id.walletList)).getChildAt(1));
            StandIn.waitForRequests(server);
            // The list order is not fixed, so the chosen name is read back from the screen and the
            // other wallet is derived from it.
            String chosen = ((TextView) space.findViewById(R.id.current_wallet_name)).getText().toString();
            String other = "Pocket".equals(chosen) ? "Spare" : "Pocket";
            long otherId = server.walletId(server.personalSpaceId("cy@example.org"), other);
            // Hiding goes straight to the server, as from another client, so the screen learns of
            // it only on the reload below.
            StandIn.put(token, UserUtils.getPersonalUrl() + "/wallet/twallet/hidden?walletId=" + otherId, new JSONObject());
            // Posting a UdunEvent with code 1001 on the default EventBus makes the screen reload
            // its list, now one wallet shorter.
            EventBus.getDefault().post(new UdunEvent(1001, ""));
            StandIn.waitForRequests(server);

            // After the reload, the chosen wallet stays current even though its position in the
            // list has changed.
            assertEquals(chosen, ((TextView) space.findViewById(R.id.current_wallet_name)).getText().toString());
            StandIn.click(space.findViewById(R.id.wallet_manage));
            // The started intent is read from Robolectric's shadow rather than launched, so only
            // its target class and its "wallet" extra are checked.
            Intent manage = shadowOf(space).getNextStartedActivity();
            assertEquals(PersonalWalletManageDetailActivityBrivovik.class.getName(), manage.getComponent().getClassName());
            assertEquals(chosen, ((WalletBean) manage.getSerializableExtra("wallet")).getWalletName());
        }
    }
}
