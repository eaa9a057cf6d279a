/*
 * Exercises the send flow's recipient check in a personal space. Over HTTP it sets a transaction
 * password, logs in, creates a wallet from a fresh mnemonic's xpub, gives it a balance, whitelists
 * BOOKED and switches the address book status with a PUT. Two passes then go from
 * SelectToAddressActivity to TransSendNewActivityBrivovik. The first fills the address by scanning
 * a QR picture drawn with ZXing and expects the wallet password dialog. The second types UNKNOWN
 * and expects a toast and no new password dialog. recipientScreen, send, passwordDialogs and
 * qrPicture hold the steps the passes share.
 */
package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import com.brivovik.activity.ScanActivityBrivovik;
import com.brivovik.activity.SelectToAddressActivity;
import com.brivovik.activity.TransSendNewActivityBrivovik;
import com.brivovik.dialog.WalletPwdVerifyDialog;
import com.brivovik.standin.BackendStandIn;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.my.data.util.UserUtils;
import com.uduncloud.crypto.ChainLib;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The send screen's recipient checks, in the personal space whose address book allows only its
 * entries and which holds one ETH wallet (both set on the web console, over HTTP, as is the
 * transaction password). The recipient
 * screen's scanner decodes a QR code in a picked picture and hands the address to the send screen.
 * Sending there checks the destination: a whitelisted one goes on to the password, an unknown
 * one is refused (A0312 with the rule on).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendChecksTest {
    private static final String BOOKED = "0x52908400098527886e0f7030069857d2e4169ee7";
    /**
     * Twenty repeats of "34" give 40 hex digits after 0x, an address of 20 bytes that was never
     * whitelisted.
     */
    private static final String UNKNOWN = "0x" + "34".repeat(20);

    @Test
    public void scannedWhitelistedAddressGoesOnUnknownOneIsRefused() throws Exception {
        String email = "quin@example.org";
        try (BackendStandIn server = StandIn.start()) {
            String token = StandIn.session(server, email);
            // The transaction password is set over HTTP before the app logs in.
            StandIn.send("POST", token, server.baseUrl() + "/account/user/trans/pwd?password=Abcdefg1&confirmPassword=Abcdefg1", null, null);
            StandIn.logIn(server, email);
            String personal = UserUtils.getCurrentUser().getPersonal().getUrl();
            ChainLib chain = ChainLib.getInstance();
            // ChainLib returns JSON strings. parseMnemonic's payload is itself a JSON string,
            // hence the nested parse to reach xpub.
            String mnemonic = new JSONObject(chain.createMnemonic("en", 15)).getString("payload");
            String xpub = new JSONObject(new JSONObject(chain.parseMnemonic(mnemonic)).getString("payload")).getString("xpub");
            // The wallet is registered with only its extended public key. The returned data is the
            // wallet id used for the balance and for the screens' extras.
            long walletId = StandIn.call(token, personal + "/wallet/twallet/personal", new JSONObject().put("walletName", "Main").put("publicKey", xpub), null).getLong("data");
            // A balance of 1.5 covers the 0.1 entered on the send screen.
            server.setWalletBalance(walletId, "60", "60", "1.5");
            // The whitelist entry goes through sendVerified with the email, unlike the plain sends
            // around it.
            StandIn.sendVerified(server, "POST", token, personal + "/wallet/addressWhite?mainCoinType=60&coinType=60&alias=Cold&address=" + BOOKED, null, email);
            StandIn.send("PUT", token, personal + "/account/team/address/book/status", null, null);
            UserUtils.setCurrentType("1");

            Activity select = recipientScreen(server, walletId);
            StandIn.click(select.findViewById(R.id.llScan));
            Activity scan = StandIn.next(select);
            assertEquals(ScanActivityBrivovik.class, scan.getClass());
            // The right icon starts an ACTION_PICK intent. Its result is fed back by hand as a
            // file Uri of the QR picture, and the scanner must then finish.
            StandIn.click(scan.findViewById(R.id.rightIcon));
            Intent pick = shadowOf(scan).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qrPicture(BOOKED))));
            assertTrue(scan.isFinishing());
            // The scan activity's result is delivered by hand, passing the scan intent, its result
            // code and its result intent to the recipient screen.
            shadowOf(select).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
            assertEquals(BOOKED, ((EditText) select.findViewById(R.id.et_to_address)).getText().toString());
            // No submit tap is needed here: handling the scan result leaves the send screen as the
            // next started activity.
            send(server, StandIn.next(select));
            assertTrue("a whitelisted address goes on to the password", ShadowDialog.getLatestDialog() instanceof WalletPwdVerifyDialog);

            select = recipientScreen(server, walletId);
            ((EditText) select.findViewById(R.id.et_to_address)).setText(UNKNOWN);
            StandIn.click(select.findViewById(R.id.btn_submit));
            Activity sendScreen = StandIn.next(select);
            // getShownDialogs still holds the first pass's password dialog, so the count is taken
            // before sending and compared afterwards.
            long asked = passwordDialogs();
            send(server, sendScreen);
            // The refusal toast is the app's own str_trade_unwhite_address string.
            assertEquals(sendScreen.getString(R.string.str_trade_unwhite_address), ShadowToast.getTextOfLatestToast());
            assertEquals("no password is asked", asked, passwordDialogs());
        }
    }

    private static Activity recipientScreen(BackendStandIn server, long walletId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectToAddressActivity.class)
                .putExtra("walletId", walletId).putExtra("mainCoinType", "60").putExtra("coinType", "60");
        Activity select = Robolectric.buildActivity(SelectToAddressActivity.class, intent).setup().visible().get();
        StandIn.waitForRequests(server);
        return select;
    }

    /**
     * Fills 0.1 and taps send, letting requests finish after opening, after the amount change and
     * after the tap, so each step sees the earlier responses.
     */
    private static void send(BackendStandIn server, Activity send) {
        assertEquals(TransSendNewActivityBrivovik.class, send.getClass());
        StandIn.waitForRequests(server);
        ((EditText) send.findViewById(R.id.amount)).setText("0.1");
        StandIn.waitForRequests(server);
        StandIn.click(send.findViewById(R.id.btnSend));
        StandIn.waitForRequests(server);
    }

    private static long passwordDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof WalletPwdVerifyDialog).count();
    }

    /** A picture on the device holding the text as a QR code. */
    private static File qrPicture(String text) throws Exception {
        // ZXing gives a 300x300 matrix. It is copied pixel by pixel into an RGB image, black where
        // a bit is set and white elsewhere.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        // Written as qr.png in the app's cache dir; a later call overwrites it.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        ImageIO.write(img, "png", f);
        assertNotNull(f);
        return f;
    }
}
