/*
 * Opens the old wallet-creation screens directly with an Intent after a login through the screens.
 * It then walks the whole creation path: the name check, the 15-word phrase dialog, the 3-word
 * quiz, the coin list and the password prompt. Quiz answers are found by reading each row's
 * position label and looking up that word in the phrase copied from the grid. A polling loop waits
 * until the server knows the wallet and the local database holds its share. The share's xpub is
 * then compared with one derived separately from the same phrase by ChainLib.
 */
package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import at.favre.lib.crypto.bcrypt.BCrypt;
import com.brivovik.activity.AddTokenActivityBrivovik;
import com.brivovik.activity.CreateWalletTypeActivityBrivovik;
import com.brivovik.dialog.WalletPrivateKeyDialog;
import com.brivovik.standin.BackendStandIn;
import com.my.data.bean.WalletDBBean;
import com.my.data.db.WalletDBUtils;
import com.my.data.util.UserUtils;
import com.uduncloud.crypto.ChainLib;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The old wallet-creation screens, which nothing opens, started directly after logging in through the screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LegacyWalletJobsTest {
    /**
     * This one value serves as the stored hash's plaintext and as the prompt's input, so the two
     * always match.
     */
    private static final String PASSWORD = "135792";

    @Before
    public void freshProcess() throws Exception {
        StandIn.freshProcess();
    }

    /**
     * Name (one letter first: refused), the 15 words, the 3-word check, a coin, password:
     * the wallet exists on the stand-in under the phrase's key with this device's share.
     */
    @Test
    public void createWalletThroughOldScreens() throws Exception {
        String email = "eli@example.org";
        try (BackendStandIn server = StandIn.start()) {
            // The team is created through a direct session before the screen login, so the login
            // lands in a team.
            StandIn.createTeam(server, StandIn.session(server, email), "Old Desk");
            StandIn.logIn(server, email);
            // BCrypt cost 4 keeps hashing quick, and the password prompt later checks PASSWORD
            // against this hash.
            UserUtils.saveWalletPwd(BCrypt.withDefaults().hashToString(4, PASSWORD.toCharArray()));
            StandIn.waitForRequests(server);
            Intent start = new Intent(RuntimeEnvironment.getApplication(), CreateWalletTypeActivityBrivovik.class).putExtra("manageWallet", true);
            // The screen is built, set up and shown with the manageWallet extra set to true.
            Activity type = Robolectric.buildActivity(CreateWalletTypeActivityBrivovik.class, start).setup().visible().get();
            ((EditText) type.findViewById(R.id.walletName)).setText("x");
            StandIn.click(type.findViewById(R.id.next));
            // A one-letter name is refused with the name-length toast and the screen stays open,
            // so the name can be typed again.
            assertEquals(type.getString(R.string.str_wallet_name_length), ShadowToast.getTextOfLatestToast());
            ((EditText) type.findViewById(R.id.walletName)).setText("Archive");
            StandIn.click(type.findViewById(R.id.next));
            StandIn.waitForRequests(server);

            Dialog keys = ShadowDialog.getLatestDialog();
            assertTrue(keys instanceof WalletPrivateKeyDialog);
            GridView grid = keys.findViewById(R.id.privateKeys);
            List<String> phrase = new ArrayList<>();
            // Copies the phrase in grid order. The order matters because the quiz labels refer to
            // 1-based positions in it.
            for (int i = 0; i < grid.getAdapter().getCount(); i++) phrase.add((String) grid.getAdapter().getItem(i));
            assertEquals(15, phrase.size());
            StandIn.click(keys.findViewById(R.id.verify));
            Dialog quiz = ShadowDialog.getLatestDialog();
            RecyclerView rows = quiz.findViewById(R.id.mnemonicList);
            for (int i = 0; i < 3; i++) {
                // The list is laid out again before each row is read so that getChildAt returns
                // bound rows.
                layOut(rows);
                View row = rows.getChildAt(i);
                String label = ((TextView) row.findViewById(R.id.lineNum)).getText().toString();
                // Each label ends in "#" and a 1-based position: a label ending "#7" picks
                // phrase.get(6).
                String word = phrase.get(Integer.parseInt(label.substring(label.indexOf('#') + 1)) - 1);
                ViewGroup words = row.findViewById(R.id.lineMnemonic);
                // Clicks the first word button whose text equals the expected word, then stops
                // looking.
                for (int k = 0; k < words.getChildCount(); k++) {
                    if (word.equals(((TextView) words.getChildAt(k)).getText().toString())) {
                        StandIn.click(words.getChildAt(k));
                        break;
                    }
                }
            }
            // Passing the third quiz row leads on to the coin screen.
            Activity tokens = StandIn.next(type);
            assertEquals(AddTokenActivityBrivovik.class, tokens.getClass());
            StandIn.waitForRequests(server);
            RecyclerView coins = tokens.findViewById(R.id.right_RV);
            layOut(coins);
            assertTrue("the coins are listed", coins.getChildCount() > 0);
            // Picks the first listed coin before configure is clicked.
            StandIn.click(coins.getChildAt(0).findViewById(R.id.llItem));
            StandIn.click(tokens.findViewById(R.id.configure));
            StandIn.walletPassword(server, PASSWORD);
            long[] walletId = new long[1];
            long teamId = server.teamId("Old Desk");
            // Polls up to 50 rounds until the server reports an id for "Archive" and the local
            // database has a share under that id. Until the server knows the wallet, walletId
            // stays 0.
            for (int i = 0; i < 50 && (walletId[0] == 0 || WalletDBUtils.queryWallet(walletId[0]) == null); i++) {
                StandIn.waitForRequests(server);
                walletId[0] = server.walletId(teamId, "Archive");
            }
            WalletDBBean share = WalletDBUtils.queryWallet(walletId[0]);
            // If this fails, the message lists the requests the server received.
            assertNotNull("the share is stored: " + server.requests(), share);
            // ChainLib derives the xpub from the same words joined with spaces. A match shows the
            // stored share comes from the phrase that was shown.
            String xpub = new JSONObject(new JSONObject(ChainLib.getInstance().parseMnemonic(String.join(" ", phrase))).getString("payload")).getString("xpub");
            assertEquals(xpub, share.getXpub());
            assertTrue(tokens.isFinishing());
        }
    }

    private static void layOut(View v) {
        // 720 px is the configured 360dp width at xhdpi's 2x density. The exact 2000 px height
        // leaves room to bind every quiz row.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 2000);
    }
}
