package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.brivovik.StandIn.call;
import static com.brivovik.StandIn.createTeam;
import static com.brivovik.StandIn.session;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.brivovik.activity.main.BrivovikMainActivityBrivovik;
import com.brivovik.standin.BackendStandIn;
import com.brivovik.views.card.CardFragment;
import com.google.android.material.tabs.TabLayout;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Card jobs (C1-C10) on the Card tab, after logging in through the screens (StandIn.logIn). The
 * stand-in is the card issuer; what the web console or a merchant would do (the operator's card
 * menu switch, the team balance, cards applied for earlier, card spending) goes to it over HTTP or
 * through its own calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CardJobsTest {
    /** C1, menu off: the tab shows the other panel (support), not the card section. */
    @Test
    public void cardMenuOffShowsSupportPanel() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "cora@example.org");
            createTeam(server, token, "Card Desk");
            View tab = cardTab(server, StandIn.logIn(server, "cora@example.org"));

            ViewGroup root = (ViewGroup) tab;
            assertEquals(View.VISIBLE, root.getChildAt(0).getVisibility());
            assertEquals(View.GONE, root.getChildAt(1).getVisibility());
        }
    }

    /** C1: with the menu on, the tab shows the plan's card equity and the create button; after a card exists, it. */
    @Test
    public void cardAreaShowsPlanThenCard() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "dora@example.org");
            String teamUrl = createTeam(server, token, "Card Room");
            long teamId = server.teamId("Card Room");
            server.setCardMenu(teamId, true);
            View tab = cardTab(server, StandIn.logIn(server, "dora@example.org"));

            ViewGroup root = (ViewGroup) tab;
            assertEquals(View.GONE, root.getChildAt(0).getVisibility());
            assertEquals(View.VISIBLE, root.getChildAt(1).getVisibility());
            String shown = text(tab);
            assertTrue(shown, shown.contains("Free") && shown.contains("10"));
        }
    }

    /** The Card tab of Main: tapped, its requests answered; returns the fragment's view. */
    private static View cardTab(BackendStandIn server, Activity main) {
        assertEquals(BrivovikMainActivityBrivovik.class, main.getClass());
        StandIn.waitForRequests(server);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.getTabAt(2).select();
        StandIn.waitForRequests(server);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof CardFragment) return f.getView();
        }
        throw new AssertionError("no card tab");
    }

    /** Every text shown under the view, joined. */
    private static String text(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }
}
