/*
 * Walks account creation from a cold start. The splash activity runs for a second and hands over
 * to the entry screen. The register button and the agreement dialog lead to the register activity,
 * whose ViewPager holds the email, nickname and code pages. The BackendStandIn server supplies the
 * mailed code. A different code is entered first to check the refusal, then the right one, after
 * which the Google binding activity starts and UserUtils holds the new user.
 */
package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.EditText;
import androidx.viewpager.widget.ViewPager;
import com.brivovik.activity.EnterActivityBrivovik;
import com.brivovik.activity.GoogleVerifyActivityBrivovik;
import com.brivovik.activity.RegisterActivityBrivovik;
import com.brivovik.activity.SplashActivityBrivovik;
import com.brivovik.customer.NumberKeyBoard;
import com.brivovik.standin.BackendStandIn;
import com.my.data.bean.CurrentUserBean;
import com.my.data.util.UserUtils;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: create an account. From the program's start as a new user would: splash, entry screen,
 * "create account", the agreement, email, nickname, the code mailed by the stand-in (a wrong one
 * first, refused with the server's message), then the Google binding screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RegisterAccountTest {
    @Test
    public void newUserCreatesAccountWithEmailedCode() throws Exception {
        String email = "nova@example.org";
        try (BackendStandIn server = StandIn.start()) {
            Activity splash = StandIn.launch();
            assertEquals(SplashActivityBrivovik.class, splash.getClass());
            // Advances a second of time so the splash screen starts its successor, which
            // StandIn.next then opens.
            StandIn.settle(server, Duration.ofSeconds(1));
            Activity enter = StandIn.next(splash);
            assertEquals(EnterActivityBrivovik.class, enter.getClass());
            StandIn.waitForRequests(server);

            StandIn.click(enter.findViewById(R.id.registe));
            Dialog agreement = ShadowDialog.getLatestDialog();
            assertNotNull("the agreement is shown", agreement);
            StandIn.click(agreement.findViewById(R.id.confirm));
            Activity register = StandIn.next(enter);
            assertEquals(RegisterActivityBrivovik.class, register.getClass());
            ViewPager pager = register.findViewById(R.id.vp);

            ((EditText) register.findViewById(R.id.inputEmail)).setText(email);
            // Each page has its own continue button (btnContinu here, btn_continu on the next
            // page), found inside the page that holds the field.
            StandIn.click(StandIn.pageHolding(pager, R.id.inputEmail).findViewById(R.id.btnContinu));
            StandIn.waitForRequests(server);
            // Page index 1 is reached only if the server's email check lets the flow go on.
            assertEquals("the address is free, so the nickname page follows", 1, pager.getCurrentItem());

            ((EditText) register.findViewById(R.id.inputNickname)).setText("Nova");
            StandIn.click(StandIn.pageHolding(pager, R.id.inputNickname).findViewById(R.id.btn_continu));
            StandIn.waitForRequests(server);
            assertEquals("the server asked for an email code", 2, pager.getCurrentItem());
            // The server keeps the last code mailed to each address. Null would mean no code was
            // requested.
            String code = server.lastEmailCode(email);
            assertNotNull("a code was mailed to " + email, code);

            NumberKeyBoard pad = register.findViewById(R.id.number_key_board);
            // Picks a code that cannot equal the mailed one: 4321 if the mailed code is 1234,
            // otherwise 1234.
            pad.setInput(code.equals("1234") ? "4321" : "1234");
            StandIn.waitForRequests(server);
            assertEquals("The email verification code is incorrect or has expired", ShadowToast.getTextOfLatestToast());
            // A refused code must leave the register screen open with no activity started.
            assertNull("a wrong code goes nowhere", shadowOf(register).getNextStartedActivity());
            assertFalse(register.isFinishing());

            pad.setInput(code);
            StandIn.waitForRequests(server);
            // With the right code the register activity finishes and the Google verification
            // screen opens.
            Activity google = StandIn.next(register);
            assertEquals(GoogleVerifyActivityBrivovik.class, google.getClass());
            assertTrue(register.isFinishing());
            // The session is read back through UserUtils, so email, nickname and token must all
            // have been stored by the register flow.
            CurrentUserBean user = UserUtils.getCurrentUser();
            assertEquals(email, user.getEmail());
            assertEquals("Nova", user.getNickName());
            assertFalse("the session token was stored", TextUtils.isEmpty(user.getTokenValue()));
        }
    }
}
