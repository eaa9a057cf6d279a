/*
 * Runs a fresh install through the login screens against BackendStandIn: splash, entry, the email
 * form, the email-code screen, the Google authenticator intro and secret, the TOTP screen, and the
 * team landing screen. No code is typed by hand. The mailed code, the issued secret and the
 * current TOTP are read from the server and fed into each screen's NumberKeyBoard. Each step waits
 * for the server before its result is read.
 */
package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;
import com.brivovik.activity.EnterActivityBrivovik;
import com.brivovik.activity.GoogleSecretActivityBrivovik;
import com.brivovik.activity.GoogleVerifyActivityBrivovik;
import com.brivovik.activity.LoginActivityBrivovik;
import com.brivovik.activity.WalletTeamActivityBrivovik;
import com.brivovik.customer.NumberKeyBoard;
import com.brivovik.standin.BackendStandIn;
import com.brivovik.verify.SingleVerifyActivityBrivovik;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job: log in. An account registered earlier, a fresh install: splash, entry screen, "log in",
 * the email, the code mailed by the stand-in, the Google binding screen with a TOTP code over the
 * secret the stand-in issued, then the no-team landing screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {
    @Test
    public void returningUserLogsInWithEmailCodeAndBindsGoogle() throws Exception {
        String email = "lena@example.org";
        try (BackendStandIn server = StandIn.start()) {
            // The account is registered on the server before launch so that the email is known at
            // login.
            server.addAccount(email, "Lena");
            Activity splash = StandIn.launch();
            // Lets one second pass so the splash hands over to the entry screen.
            StandIn.settle(server, Duration.ofSeconds(1));
            Activity enter = StandIn.next(splash);
            assertEquals(EnterActivityBrivovik.class, enter.getClass());
            StandIn.waitForRequests(server);

            StandIn.click(enter.findViewById(R.id.loginIn));
            Activity login = StandIn.next(enter);
            assertEquals(LoginActivityBrivovik.class, login.getClass());
            ((EditText) login.findViewById(R.id.login_email)).setText(email);
            StandIn.click(login.findViewById(R.id.btn_continu));
            StandIn.waitForRequests(server);

            Activity emailStep = StandIn.next(login);
            assertEquals("the server asked for an email code", SingleVerifyActivityBrivovik.class, emailStep.getClass());
            StandIn.waitForRequests(server);
            // Read only after the wait, once the server has mailed the code.
            String code = server.lastEmailCode(email);
            assertNotNull("a code was mailed to " + email, code);
            ((NumberKeyBoard) emailStep.findViewById(R.id.numPad)).setInput(code);
            StandIn.waitForRequests(server);
            assertTrue("the code was accepted", emailStep.isFinishing());

            // The Google intro is taken as the next screen after login, since the code screen has
            // finished itself.
            Activity googleIntro = StandIn.next(login);
            assertEquals("no authenticator bound yet", GoogleVerifyActivityBrivovik.class, googleIntro.getClass());
            StandIn.click(googleIntro.findViewById(R.id.getSecret));
            Activity secretScreen = StandIn.next(googleIntro);
            assertEquals(GoogleSecretActivityBrivovik.class, secretScreen.getClass());
            StandIn.waitForRequests(server);
            // The secret shown must equal the one the server issued, which the server also uses
            // for the TOTP.
            assertEquals(server.googleSecret(email), ((TextView) secretScreen.findViewById(R.id.google_secret)).getText().toString());

            StandIn.click(secretScreen.findViewById(R.id.verify));
            Activity googleStep = StandIn.next(secretScreen);
            assertEquals(SingleVerifyActivityBrivovik.class, googleStep.getClass());
            ((NumberKeyBoard) googleStep.findViewById(R.id.numPad)).setInput(server.totp(email));
            StandIn.waitForRequests(server);

            // The landing screen is taken as the next screen after the secret screen.
            Activity landing = StandIn.next(secretScreen);
            assertEquals(WalletTeamActivityBrivovik.class, landing.getClass());
            StandIn.waitForRequests(server);
            assertEquals("no invitations for a new user", landing.getString(R.string.str_team_invite_desc2),
                    ((TextView) landing.findViewById(R.id.inviteDesc)).getText().toString());
        }
    }
}
