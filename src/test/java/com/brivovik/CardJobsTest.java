package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.brivovik.ProjectJobsTest.row;
import static com.brivovik.StandIn.call;
import static com.brivovik.StandIn.createTeam;
import static com.brivovik.StandIn.session;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import at.favre.lib.crypto.bcrypt.BCrypt;
import com.brivovik.activity.main.BrivovikMainActivityBrivovik;
import com.brivovik.databinding.ActivityCardPersonCreatePayBinding;
import com.brivovik.databinding.ActivityCardRechargeBinding;
import com.brivovik.dialog.CardInvestmentDialog;
import com.brivovik.dialog.CardSelectDialog;
import com.brivovik.dialog.WalletPwdVerifyDialog;
import com.galvolia.MpchdLib;
import com.my.data.bean.WalletDBBean;
import com.my.data.db.WalletDBUtils;
import com.brivovik.standin.BackendStandIn;
import com.brivovik.utils.CommonUtils;
import com.brivovik.utils.ShowRegularUtils;
import com.brivovik.views.card.CardCreateActivity;
import com.brivovik.views.card.CardFragment;
import com.brivovik.views.card.CardPersonCreatePayActivity;
import com.brivovik.views.card.CardRechargeActivity;
import com.brivovik.views.card.CardTradeDetailActivity;
import com.brivovik.views.card.CardUpdateActivity;
import com.brivovik.views.common.dialog.CommonDoubleVerifyDialog;
import com.brivovik.views.common.dialog.CommonPwdVerifyDialog;
import com.brivovik.views.common.dialog.CommonTipDialog;
import com.google.android.material.tabs.TabLayout;
import com.my.data.util.UserUtils;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Card jobs on the Card tab of Main, after logging in through the screens
 * (StandIn.logIn). The stand-in is the card issuer; what the web console, the operator or a
 * merchant would do (the card menu switch, the team balance, cards applied for earlier, a card
 * payment) goes to it over HTTP or through its own calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CardJobsTest {
    /**
     * This is the transaction password. Tests store its bcrypt hash with UserUtils.saveWalletPwd,
     * and password() types it into the verify dialog.
     */
    private static final String PASSWORD = "Abcdefg1";

    /** Menu off: the tab shows the other panel (support), not the card section. */
    @Test
    public void cardMenuOffShowsSupportPanel() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "cora@example.org");
            createTeam(server, token, "Card Desk");
            // This team never gets setCardMenu, unlike every team made by team(), so the card menu
            // stays off.
            ViewGroup tab = (ViewGroup) cardTab(server, StandIn.logIn(server, "cora@example.org"));

            // Child 0 of the fragment view is the other panel and child 1 the card section.
            // cardAreaShowsPlanThenCard checks the reverse visibility.
            assertEquals(View.VISIBLE, tab.getChildAt(0).getVisibility());
            assertEquals(View.GONE, tab.getChildAt(1).getVisibility());
        }
    }

    /** The plan's card equity (free plan: opening fee 10 USD, recharge fee 2%) and the create button; once a card exists, the card and its balance. */
    @Test
    public void cardAreaShowsPlanThenCard() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "dora@example.org", "Card Room");
            Activity main = StandIn.logIn(server, "dora@example.org");
            ViewGroup tab = (ViewGroup) cardTab(server, main);

            assertEquals(View.GONE, tab.getChildAt(0).getVisibility());
            String shown = text(tab);
            // text() ends every visible text with a newline, so a value and its label read as "10
            // USD\n" plus the label. The "100%" check rules out a second, different fee figure.
            assertTrue(shown, shown.contains("Free") && shown.contains("10 USD\n" + main.getString(R.string.card_open_fee))
                    && shown.contains("2% \n" + main.getString(R.string.card_recharge_fee)) && !shown.contains("100%"));
            assertEquals(main.getString(R.string.str_apply_for_a_card), createButton(tab).getText().toString());

            // The team balance of 30 covers the card opening fee of 10. Of the 12.5 moved onto the
            // card, 2% (0.25) is kept, which leaves the 12.25 checked below.
            server.setTeamBalance(team.id, "30");
            long cardId = team.card("Travel");
            call(team.token, team.url + "/card/vcc/transferIn", new JSONObject().put("cardId", cardId).put("amount", "12.5"), null);
            // The card was created over HTTP after the tab had loaded, so the tab must be selected
            // again before it shows the card.
            reselect(server, main);
            // Every test that reads the balance or the transaction list taps llAmount first.
            StandIn.click(tab.findViewById(R.id.llAmount));

            assertEquals("Travel", ((TextView) tab.findViewById(R.id.tvCardName)).getText().toString());
            String number = server.card(team.id, "Travel").get("cardNo");
            // The masked number keeps every character after the first twelve of the issuer's card
            // number.
            assertEquals("**** **** **** " + number.substring(12), ((TextView) tab.findViewById(R.id.tvCardNo)).getText().toString());
            // The holder name comes from the fixed first and last names that Team.card sends.
            assertEquals("Dora Lane", ((TextView) tab.findViewById(R.id.tvCardHolder)).getText().toString());
            assertEquals(ShowRegularUtils.showMoney(main, "12.25"), ((TextView) tab.findViewById(R.id.tvTransactionTitle)).getText().toString());
        }
    }

    /** The card's transactions (a top-up of 40 less its 2% fee, then a charge) with their amounts, the charge arriving as a card_trade_change push, its detail. */
    @Test
    public void cardTransactionsRefreshOnPushAndOpen() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "edda@example.org", "Spend Hall");
            // Of 100, the card opening takes 10. The top-up of 40 then reaches the card as 39.2
            // after the 2% fee of 0.8.
            server.setTeamBalance(team.id, "100");
            long cardId = team.card("Meals");
            call(team.token, team.url + "/card/vcc/transferIn", new JSONObject().put("cardId", cardId).put("amount", "40"), null);
            Activity main = StandIn.logIn(server, "edda@example.org");
            View tab = cardTab(server, main);
            StandIn.click(tab.findViewById(R.id.llAmount));
            RecyclerView list = tab.findViewById(R.id.rcList);
            // The adapter holds only the top-up at this point.
            assertEquals(1, list.getAdapter().getItemCount());

            // The spend reaches the app only as a push, so shows polls until the balance reads
            // 39.2 - 15.5 = 23.7.
            server.cardSpend(cardId, "15.5", "Cafe Lumen");
            shows(server, tab, R.id.tvTransactionTitle, ShowRegularUtils.showMoney(main, "23.7"));
            assertEquals(2, list.getAdapter().getItemCount());
            // The width is exact at 720 and the height at most 2000, so both rows are laid out and
            // getChildAt can reach them.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 720, list.getMeasuredHeight());
            // oldest first: the app asks timeOrder 2 (ascending)
            assertEquals(main.getString(R.string.card_type_change) + "\n" + ShowRegularUtils.showMoney(main, "39.2"), trade(list.getChildAt(0)));
            assertEquals(main.getString(R.string.card_type_trade) + "\n" + ShowRegularUtils.showMoney(main, "15.5"), trade(list.getChildAt(1)));
            // The tap on row 1 opens the charge's detail screen. That screen is started from main,
            // because the Card tab is a fragment of main.
            StandIn.click(list.getChildAt(1).findViewById(R.id.llRoot));
            Activity detail = StandIn.next(main);
            assertEquals(CardTradeDetailActivity.class, detail.getClass());
            StandIn.waitForRequests(server);
            String shown = text(detail.getWindow().getDecorView());
            // The charge of 15.5 shows with two decimals as 15.50 USD, and it carries no
            // commission.
            assertTrue(shown, shown.contains("Cafe Lumen") && shown.contains(main.getString(R.string.card_trade_amount) + "\n15.50 USD")
                    && shown.contains(main.getString(R.string.card_commission) + "\n0 USD"));

            // The filter menu: by type, "Consumption" leaves the charge only.
            StandIn.click(tab.findViewById(R.id.ivFilter));
            // The rows are chosen by position: row 0 of the popup, then rows 1 and 2 of the
            // dialogs that open in turn. A reordered menu would therefore pick another filter.
            StandIn.click(row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvFilter), 0));
            StandIn.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rvList), 1));
            StandIn.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rvList), 2));
            StandIn.waitForRequests(server);
            assertEquals(1, list.getAdapter().getItemCount());
        }
    }

    /** Team: short team balance warns; then holder, names, password: the issuer opens the card and takes the fee. */
    @Test
    public void teamAppliesForCard() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "fern@example.org", "Apply Room");
            Activity main = StandIn.logIn(server, "fern@example.org");
            // Cost 4 is the lowest that bcrypt allows, which keeps hashing in the test fast. The
            // password dialog checks the typed PASSWORD against this hash.
            UserUtils.saveWalletPwd(BCrypt.withDefaults().hashToString(4, PASSWORD.toCharArray()));
            View tab = cardTab(server, main);

            // The team balance was never set, so it is short of the opening fee. The tip dialog
            // names the fee as 10.0, formatted by showMoney.
            StandIn.click(createButton((ViewGroup) tab));
            StandIn.waitForRequests(server);
            Dialog warning = ShadowDialog.getLatestDialog();
            assertTrue("short balance warning", warning instanceof CommonTipDialog && warning.isShowing());
            assertTrue(text(warning.getWindow().getDecorView()).contains(main.getString(R.string.card_account_not_enough, ShowRegularUtils.showMoney(main, "10.0"))));
            warning.dismiss();

            server.setTeamBalance(team.id, "25");
            Thread.sleep(1000); // the button takes one tap a second (wall clock)
            StandIn.click(createButton((ViewGroup) tab));
            StandIn.waitForRequests(server);
            Activity create = StandIn.next(main);
            assertEquals(CardCreateActivity.class, create.getClass());
            StandIn.waitForRequests(server);
            // The first user in the holder list is picked, and with a new team that user is the
            // creator.
            StandIn.click(((ViewGroup) create.findViewById(R.id.rvUser)).getChildAt(0).findViewById(R.id.llItem));
            StandIn.click(create.findViewById(R.id.btnSubmit));
            ((EditText) create.findViewById(R.id.etFirstName)).setText("Fern");
            ((EditText) create.findViewById(R.id.etLastName)).setText("Moss");
            ((EditText) create.findViewById(R.id.etCardName)).setText("Office");
            StandIn.click(create.findViewById(R.id.btnCreate));
            StandIn.waitForRequests(server);
            StandIn.click(create.findViewById(R.id.btnSureCreate));
            StandIn.waitForRequests(server);
            password();
            StandIn.waitForRequests(server);
            // Settling for 3 s gives the issuer's creation and the tab's reload time to land
            // before the asserts.
            StandIn.settle(server, Duration.ofSeconds(3));

            Map<String, String> card = server.card(team.id, "Office");
            assertEquals("1", card.get("status"));
            assertEquals(String.valueOf(team.userId), card.get("holder"));
            // compareTo is used instead of equals because BigDecimal.equals also compares scale,
            // and "15" would not equal "15.00". The expected 15 is 25 less the 10 opening fee.
            assertEquals(0, new BigDecimal("15").compareTo(new BigDecimal(teamBalance(team))));
            assertEquals("Office", ((TextView) tab.findViewById(R.id.tvCardName)).getText().toString());
        }
    }

    /** Recharge from the team balance: below the minimum the submit stays off; of 12.5, typed on the keys, the card receives 12.25 (2% fee), as the confirmation says. */
    @Test
    public void rechargeFromTeamBalance() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "gale@example.org", "Top Up");
            server.setTeamBalance(team.id, "100");
            team.card("Fuel");
            Activity main = StandIn.logIn(server, "gale@example.org");
            UserUtils.saveWalletPwd(BCrypt.withDefaults().hashToString(4, PASSWORD.toCharArray()));
            View tab = cardTab(server, main);
            StandIn.click(tab.findViewById(R.id.llAmount));

            StandIn.click(tab.findViewById(R.id.ivCardRechagne));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.rlCurrentRecharge));
            Activity recharge = StandIn.next(main);
            assertEquals(CardRechargeActivity.class, recharge.getClass());
            StandIn.waitForRequests(server);

            // The screen's binding is fetched from the root view under android.R.id.content, which
            // gives typed access to its views.
            ActivityCardRechargeBinding b = DataBindingUtil.getBinding(((ViewGroup) recharge.findViewById(android.R.id.content)).getChildAt(0));
            // StandIn.type enters keys one at a time, so "1" followed by "2.5" builds 12.5. After
            // "1" alone the amount is below the minimum of 10.
            StandIn.type(b.applyAmount, "1");
            assertTrue("below the minimum of 10", !b.btnSubmit.isClickable());
            StandIn.type(b.applyAmount, "2.5");
            assertEquals("12.5", b.tvAmount.getText().toString());
            StandIn.click(b.btnSubmit);
            Dialog confirm = ShadowDialog.getLatestDialog();
            // The card receives 12.5 less 2% (0.25), which is 12.25.
            assertEquals(ShowRegularUtils.showMoney(main, "12.25"), ((TextView) confirm.findViewById(R.id.tvRealAmount)).getText().toString());
            StandIn.click(confirm.findViewById(R.id.btnSubmit));
            password();
            StandIn.waitForRequests(server);

            assertTrue(recharge.isFinishing());
            assertEquals(0, new BigDecimal("12.25").compareTo(new BigDecimal(server.card(team.id, "Fuel").get("balance"))));
            // The team balance goes from 100 to 77.5: 10 for opening the card and 12.5 moved onto
            // it.
            assertEquals(0, new BigDecimal("77.5").compareTo(new BigDecimal(teamBalance(team))));
            shows(server, tab, R.id.tvTransactionTitle, ShowRegularUtils.showMoney(main, "12.25"));
        }
    }

    /** Number and expiry, then the security code, each after the two-step codes (a wrong Google code once). */
    @Test
    public void cardNumberAndSecurityCodeAfterTwoStep() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "hana@example.org", "Secret Row");
            server.setTeamBalance(team.id, "20");
            team.card("Cloud");
            Activity main = StandIn.logIn(server, "hana@example.org");
            View tab = cardTab(server, main);

            StandIn.click(tab.findViewById(R.id.ivSetting));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.llLookNo));
            StandIn.waitForRequests(server);
            Dialog codes = ShadowDialog.getLatestDialog();
            assertTrue(codes instanceof CommonDoubleVerifyDialog);
            // The same dialog object is answered twice. A wrong Google code leaves it open with a
            // toast, so the second twoStep can submit again.
            twoStep(server, codes, "hana@example.org", "000000");
            assertEquals("The Google verification code is incorrect", ShadowToast.getTextOfLatestToast());
            twoStep(server, codes, "hana@example.org", server.totp("hana@example.org"));

            String number = server.card(team.id, "Cloud").get("cardNo");
            // Once verified, the tab shows the full number as formatted by showCardNo, and the
            // expiry as two digits, a slash and two digits.
            assertEquals(ShowRegularUtils.showCardNo(main, number), ((TextView) tab.findViewById(R.id.tvCardNo)).getText().toString());
            assertTrue(((TextView) tab.findViewById(R.id.tvAvaliableTime)).getText().toString().matches("\\d\\d/\\d\\d"));

            StandIn.click(tab.findViewById(R.id.ivCardSecureCode));
            StandIn.waitForRequests(server);
            twoStep(server, ShadowDialog.getLatestDialog(), "hana@example.org", server.totp("hana@example.org"));
            Dialog cvv = ShadowDialog.getLatestDialog();
            assertTrue(cvv instanceof CardInvestmentDialog);
            // The code is spread over three TextViews and is joined in order before comparing with
            // the issuer's securityCode.
            String code = ((TextView) cvv.findViewById(R.id.tvNum1)).getText().toString()
                    + ((TextView) cvv.findViewById(R.id.tvNum2)).getText() + ((TextView) cvv.findViewById(R.id.tvNum3)).getText();
            assertEquals(server.card(team.id, "Cloud").get("securityCode"), code);
        }
    }

    /** Freeze, then unfreeze, each confirmed, then after the two-step codes. */
    @Test
    public void freezeAndUnfreezeCard() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "iris@example.org", "Cold Row");
            server.setTeamBalance(team.id, "20");
            team.card("Spare");
            Activity main = StandIn.logIn(server, "iris@example.org");
            View tab = cardTab(server, main);

            StandIn.click(tab.findViewById(R.id.ivSetting));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.llFreeze));
            // Status "1" is an open card. Tapping freeze only asks for confirmation, so nothing
            // changes yet.
            assertEquals("1", server.card(team.id, "Spare").get("status")); // not before it is confirmed
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
            StandIn.waitForRequests(server);
            twoStep(server, ShadowDialog.getLatestDialog(), "iris@example.org", server.totp("iris@example.org"));
            // Status "2" is a frozen card. The tab marks it with card_freezed and makes the
            // recharge icon unclickable.
            assertEquals("2", server.card(team.id, "Spare").get("status"));
            assertTrue(text(tab).contains(main.getString(R.string.card_freezed)));
            assertTrue("no recharge on a frozen card", !tab.findViewById(R.id.ivCardRechagne).isClickable());

            StandIn.click(tab.findViewById(R.id.ivSetting));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.llFreeze));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
            StandIn.waitForRequests(server);
            twoStep(server, ShadowDialog.getLatestDialog(), "iris@example.org", server.totp("iris@example.org"));
            // Unfreezing goes through the same confirm and two-step path and returns the status to
            // "1".
            assertEquals("1", server.card(team.id, "Spare").get("status"));
            assertTrue(!text(tab).contains(main.getString(R.string.card_freezed)));
        }
    }

    /** Rename from the card settings. */
    @Test
    public void renameCard() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "jade@example.org", "Name Row");
            server.setTeamBalance(team.id, "20");
            team.card("Old name");
            Activity main = StandIn.logIn(server, "jade@example.org");
            View tab = cardTab(server, main);

            StandIn.click(tab.findViewById(R.id.ivSetting));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.llSetting));
            Activity update = StandIn.next(main);
            assertEquals(CardUpdateActivity.class, update.getClass());
            ((EditText) update.findViewById(R.id.etCardName)).setText("Groceries");
            StandIn.click(update.findViewById(R.id.btnCreate));
            StandIn.waitForRequests(server);

            assertTrue(update.isFinishing());
            // The issuer finds a card under the new name only if the rename reached it.
            assertNotNull(server.card(team.id, "Groceries"));
            assertEquals("Groceries", ((TextView) tab.findViewById(R.id.tvCardName)).getText().toString());
        }
    }

    /** Switch to another card from the card header. */
    @Test
    public void switchCard() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "kira@example.org", "Two Cards");
            // The team is marked paid. The 20 moved onto the second card is expected to show as
            // 19.8, which is 1% less, not the 19.6 that the free plan's 2% would leave.
            server.setPaid(team.id, true);
            server.setTeamBalance(team.id, "50");
            team.card("First");
            long second = team.card("Second");
            call(team.token, team.url + "/card/vcc/transferIn", new JSONObject().put("cardId", second).put("amount", "20"), null);
            Activity main = StandIn.logIn(server, "kira@example.org");
            View tab = cardTab(server, main);
            assertEquals("First", ((TextView) tab.findViewById(R.id.tvCardName)).getText().toString());
            StandIn.click(tab.findViewById(R.id.llAmount));

            StandIn.click(tab.findViewById(R.id.llSelectCard));
            StandIn.waitForRequests(server);
            Dialog select = ShadowDialog.getLatestDialog();
            assertTrue(select instanceof CardSelectDialog);
            // Child 1 of the card list is the second card, as created after "First".
            StandIn.click(((ViewGroup) select.findViewById(R.id.llCardList)).getChildAt(1));
            StandIn.waitForRequests(server);

            assertEquals("Second", ((TextView) tab.findViewById(R.id.tvCardName)).getText().toString());
            assertEquals(ShowRegularUtils.showMoney(main, "19.8"), ((TextView) tab.findViewById(R.id.tvTransactionTitle)).getText().toString());
        }
    }

    /**
     * Personal space: apply, then pay the opening fee from an own wallet (USDT on ETH)
     * to the card's deposit address through the send pipeline; the issuer opens the card once the
     * transfer reaches it, the creation screen closes on its success and the card tab shows the card.
     */
    @Test
    public void personalPaysCardFeeFromWallet() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String email = "lena@example.org";
            String token = session(server, email);
            createTeam(server, token, "Lena Works");
            // The card menu is switched on for the personal space's id, not for the team.
            long space = server.personalSpaceId(email);
            server.setCardMenu(space, true);
            Activity main = StandIn.logIn(server, email);
            StandIn.waitForRequests(server);
            // The wallet password "7" is stored hashed here and answered later by walletPassword.
            UserUtils.saveWalletPwd(BCrypt.withDefaults().hashToString(4, "7".toCharArray()));
            StandIn.click(main.findViewById(R.id.team_drawer));
            StandIn.waitForRequests(server);
            StandIn.click(main.findViewById(R.id.personal_space));
            Activity personal = StandIn.next(main);
            StandIn.controller(main).pause().stop(); // covered, as on a device: Main's card tab no longer takes the card answers
            StandIn.waitForRequests(server);
            // The wallet is made after the personal space opens, under the current URL that the
            // personal space has set in UserUtils.
            long walletId = walletWithShare(token, UserUtils.getCurrentUrl(), "Spending");
            // The wallet gets two balances before the card section opens, one of them for the USDT
            // contract, so the pay screen's requests find them.
            server.setWalletBalance(walletId, "60", USDT, "50");
            server.setWalletBalance(walletId, "60", "60", "1");
            StandIn.click(personal.findViewById(R.id.ll_card));
            StandIn.waitForRequests(server);
            View tab = null;
            // The personal space hosts its own CardFragment, and its view plays the part that
            // cardTab returns for main.
            for (Fragment f : ((FragmentActivity) personal).getSupportFragmentManager().getFragments()) {
                if (f instanceof CardFragment) tab = f.getView();
            }

            assertTrue("the personal card section offers the create button", createButton((ViewGroup) tab).isShown());
            StandIn.click(createButton((ViewGroup) tab));
            StandIn.waitForRequests(server);
            CardCreateActivity create = (CardCreateActivity) StandIn.next(personal);
            StandIn.waitForRequests(server);
            ((EditText) create.findViewById(R.id.etFirstName)).setText("Lena");
            ((EditText) create.findViewById(R.id.etLastName)).setText("Berg");
            ((EditText) create.findViewById(R.id.etCardName)).setText("Web shop");
            StandIn.click(create.findViewById(R.id.btnCreate));
            StandIn.waitForRequests(server);
            StandIn.click(create.findViewById(R.id.btnSureCreate));
            StandIn.waitForRequests(server);
            // The card is recorded but not opened yet: its status is "4", and it becomes "1" only
            // after the fee arrives.
            assertEquals("4", server.card(space, "Web shop").get("status"));

            // The "pay" button of the goto-pay block opens the pay options. Picking the first coin
            // starts the pay screen from create, and that screen asks for a coin once more.
            StandIn.click(create.getGotoPayView().findViewById(R.id.btnCreate));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.rlCurrentRecharge));
            StandIn.waitForRequests(server);
            StandIn.click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llCoinList)).getChildAt(0));
            Activity pay = StandIn.next(create);
            StandIn.waitForRequests(server);
            StandIn.click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llCoinList)).getChildAt(0));
            ActivityCardPersonCreatePayBinding b = DataBindingUtil.getBinding(((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0));
            // The address shown must be the deposit address that the issuer gave this card.
            assertEquals(server.card(space, "Web shop").get("depositETH"), b.tvAddress.getText().toString());
            StandIn.click(b.rlWallet);
            StandIn.waitForRequests(server);
            StandIn.click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.walletList)).getChildAt(0));
            // A short settle lets the requests started by the wallet choice finish before send is
            // tapped.
            StandIn.settle(server, Duration.ofMillis(500));
            StandIn.click(b.btnSend);
            StandIn.waitForRequests(server);
            Dialog pwd = ShadowDialog.getLatestDialog();
            assertTrue("the wallet password is asked for", pwd instanceof WalletPwdVerifyDialog);
            StandIn.walletPassword(server, "7");
            for (long end = System.currentTimeMillis() + 20_000; !pay.isFinishing() && System.currentTimeMillis() < end; ) {
                StandIn.settle(server, Duration.ofMillis(300));
            }

            assertTrue(server.requests().toString(), pay.isFinishing());
            // Robolectric does not hand a finished activity's result back by itself, so the pay
            // screen's result code and intent are passed to create here.
            shadowOf(create).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
            StandIn.until(server, create::isFinishing, "the creation screen closes once the card is issued");
            assertNull("no failure block (Pay again)", create.findViewById(R.id.btnRePay));
            assertNotNull("the success block", create.getSuccessView());
            assertEquals("Web shop", ((TextView) tab.findViewById(R.id.tvCardName)).getText().toString());
            // The parent of the tab's btnRePay is the applying panel, and it must be hidden once
            // the card is issued.
            assertEquals("the card tab leaves the applying panel once the card is issued", View.GONE, ((View) tab.findViewById(R.id.btnRePay).getParent()).getVisibility());
            assertEquals("1", server.card(space, "Web shop").get("status"));
            // feeStatus "1" shows that the issuer recorded the opening fee as paid.
            assertEquals("1", server.card(space, "Web shop").get("feeStatus"));
        }
    }

    // ---- steps ----

    private static final String USDT = "0xdac17f958d2ee523a2206206994597c13d831ec7";

    /**
     * A personal wallet whose key share this device made earlier (MPC keygen through the stand-in
     * library, registered with the backend over HTTP as the app does, the share in the local DB).
     */
    private static long walletWithShare(String token, String personalUrl, String name) throws Exception {
        // The calls run in this order because each feeds the next. Keygen yields xpub and share,
        // registering the xpub returns the wallet id, the keygen code and wallet id register the
        // MPC job, and its id is used to post the share's MD5.
        JSONObject keygen = new JSONObject(MpchdLib.getInstance().keygen(personalUrl + "/mpc/relay", "1/2", "card-" + name)).getJSONObject("payload");
        String xpub = keygen.getString("xpub");
        String share = keygen.getString("key");
        long walletId = call(token, personalUrl + "/wallet/twallet/personal", new JSONObject().put("walletName", name).put("publicKey", xpub), null).getLong("data");
        String code = call(token, personalUrl + "/wallet/mpc/keygen/code", null, null).getString("data");
        long mpcId = call(token, personalUrl + "/wallet/mpc/keygen?walletId=" + walletId + "&code=" + code + "&config=1/2&publicKey=" + xpub, null, null).getLong("data");
        call(token, personalUrl + "/wallet/mpc/keygen/post?id=" + mpcId + "&md5=" + CommonUtils.INSTANCE.getMD5(share), null, null);
        long userId = UserUtils.getCurrentUser().getUserId();
        // The local key joins user id and wallet id as text, for example user 3 and wallet 17 give
        // "317". The row also stores the share and the MPC id.
        WalletDBUtils.insertWallet(new WalletDBBean(null, userId + "" + walletId, userId, walletId, name, xpub,
                keygen.optString("hash"), String.valueOf(mpcId), share, keygen.optString("phrase")));
        return walletId;
    }

    /** A team (its creator signed in over HTTP as the console would be) with the card menu switched on. */
    private static Team team(BackendStandIn server, String email, String name) throws Exception {
        Team t = new Team();
        t.token = session(server, email);
        t.url = createTeam(server, t.token, name);
        t.id = server.teamId(name);
        // A new team has only its creator, so the first user of the account list is that creator.
        t.userId = call(t.token, t.url + "/account/tuser/all?pageSize=300&keyWord=", null, null).getJSONArray("data").getJSONObject(0).getLong("userId");
        server.setCardMenu(t.id, true);
        return t;
    }

    private static final class Team {
        String token;
        String url;
        long id;
        long userId;

        /** A card for the creator, applied for and paid from the team balance over HTTP. */
        long card(String cardName) throws Exception {
            // Every card gets the same first and last names, which is why the holder shows as
            // "Dora Lane" whatever the email. The card id is returned from data.result.
            JSONObject body = new JSONObject().put("cardHolder", userId).put("cardName", cardName).put("firstName", "Dora").put("lastName", "Lane");
            return call(token, url + "/card/vcc/create", body, null).getJSONObject("data").getLong("result");
        }
    }

    private static String teamBalance(Team team) throws Exception {
        // The balance is returned as the backend's string, and callers compare it through
        // BigDecimal.
        return call(team.token, team.url + "/account/team/balance", null, null).getString("data");
    }

    /** The Card tab of Main: tapped, its requests answered; returns the fragment's view. */
    private static View cardTab(BackendStandIn server, Activity main) {
        // This fails unless main is the main activity. Its requests are answered before tab 2, the
        // Card tab, is selected, and again after.
        assertEquals(BrivovikMainActivityBrivovik.class, main.getClass());
        StandIn.waitForRequests(server);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        StandIn.waitForRequests(server);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof CardFragment) return f.getView();
        }
        // Without a CardFragment attached to main, the test fails here.
        throw new AssertionError("no card tab");
    }

    /** Home, then the Card tab again (the tab reloads its cards when selected). */
    private static void reselect(BackendStandIn server, Activity main) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(0).select();
        // Selecting tab 0 first makes the Card tab's selection a real change, so the tab loads its
        // cards again.
        cardTab(server, main);
    }

    /**
     * This is a depth-first search for the first Button that has no id, which is how the create
     * button is told apart. It returns null when there is none, and an earlier Button without an
     * id would be returned instead.
     */
    private static Button createButton(ViewGroup v) {
        for (int i = 0; i < v.getChildCount(); i++) {
            View c = v.getChildAt(i);
            if (c instanceof Button && c.getId() == View.NO_ID) return (Button) c;
            if (c instanceof ViewGroup) {
                Button b = createButton((ViewGroup) c);
                if (b != null) return b;
            }
        }
        return null;
    }

    /** The transaction password dialog, answered. */
    private static void password() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("the transaction password is asked for", d instanceof CommonPwdVerifyDialog && d.isShowing());
        // The editor's DONE action submits the password, so no button needs to be tapped.
        EditText pwd = d.findViewById(R.id.etPassword);
        pwd.setText(PASSWORD);
        pwd.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** The two-step dialog: the mailed code and this Google code, submitted. */
    private static void twoStep(BackendStandIn server, Dialog d, String email, String google) {
        assertTrue("the two-step codes are asked for", d instanceof CommonDoubleVerifyDialog && d.isShowing());
        ((EditText) d.findViewById(R.id.etEmailCode)).setText(server.lastEmailCode(email));
        ((EditText) d.findViewById(R.id.etGoogleCode)).setText(google);
        StandIn.click(d.findViewById(R.id.btnSubmit));
        StandIn.waitForRequests(server);
    }

    /** Waits (up to 10 s) for a pushed change to reach the screen: the view shows this text. */
    private static void shows(BackendStandIn server, View root, int id, String expected) {
        TextView view = root.findViewById(id);
        // contentEquals compares the CharSequence directly. The loop settles 300 ms at a time for
        // at most 10 s of wall clock, and the assert after it reports the last text.
        for (long end = System.currentTimeMillis() + 10_000; !expected.contentEquals(view.getText()) && System.currentTimeMillis() < end; ) {
            StandIn.settle(server, Duration.ofMillis(300));
        }
        assertEquals(expected, view.getText().toString());
    }

    /** A transaction row: its type, then its amount. */
    private static String trade(View r) {
        // This joins the type and amount with a newline, in the same shape as the expected strings
        // in cardTransactionsRefreshOnPushAndOpen.
        return ((TextView) r.findViewById(R.id.tvType)).getText() + "\n" + ((TextView) r.findViewById(R.id.tvBalance)).getText();
    }

    /** Every text shown under the view, joined. */
    private static String text(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        // A subtree that is GONE or INVISIBLE is skipped whole. Buttons and EditTexts are
        // TextViews, so their texts are collected too, in pre-order.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }

    /** An amount of only the decimal point, typed on the keys, leaves the submit off. */
    @Test
    public void rechargeWithOnlyDecimalPointStaysOff() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            Team team = team(server, "gwen@example.org", "Dot Room");
            server.setTeamBalance(team.id, "100");
            team.card("Fuel");
            Activity main = StandIn.logIn(server, "gwen@example.org");
            View tab = cardTab(server, main);
            StandIn.click(tab.findViewById(R.id.llAmount));

            StandIn.click(tab.findViewById(R.id.ivCardRechagne));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.rlCurrentRecharge));
            Activity recharge = StandIn.next(main);
            assertEquals(CardRechargeActivity.class, recharge.getClass());
            StandIn.waitForRequests(server);

            ActivityCardRechargeBinding b = DataBindingUtil.getBinding(((ViewGroup) recharge.findViewById(android.R.id.content)).getChildAt(0));
            // A lone "." is no amount, so the submit stays unclickable.
            StandIn.type(b.applyAmount, ".");
            assertTrue("no amount to submit", !b.btnSubmit.isClickable());
        }
    }

    /** The pay screen's wallet list cannot be had (no network): tapping the wallet row tells the user so. */
    @Test
    public void walletListFailureIsShown() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            // The pay screen is built directly, without logging in, and its start-up requests are
            // answered first.
            Activity pay = Robolectric.buildActivity(CardPersonCreatePayActivity.class).setup().visible().get();
            StandIn.waitForRequests(server);
            server.close();
            int toasts = ShadowToast.shownToastCount();
            StandIn.click(pay.findViewById(R.id.rlWallet));
            // The toast count is taken before the tap, so only a new toast passes the check.
            StandIn.until(server, () -> ShadowToast.shownToastCount() > toasts, "the failed wallet list is told");
        }
    }
}
