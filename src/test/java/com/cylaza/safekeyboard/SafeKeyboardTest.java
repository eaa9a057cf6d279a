/*
 * Signs in user 7 with a BCrypt hash of "1" as the wallet password and shows WalletPwdVerifyDialog
 * over a host activity. It looks up the keyboard key whose first code is the digit 1. It then
 * calls the KeyboardView's action listener directly, as a tap would: the digit key must put "1"
 * into the password field, and KEYCODE_DONE must make the dialog's password LiveData true.
 */
package com.cylaza.safekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.widget.EditText;

import com.brivovik.R;
import com.brivovik.activity.ApplicationListActivityBrivovik;
import com.brivovik.dialog.WalletPwdVerifyDialog;
import com.my.data.util.UserUtils;

import java.lang.reflect.Method;

import at.favre.lib.crypto.bcrypt.BCrypt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The safe keyboard of WalletPwdVerifyDialog types a digit into the password field, and its done
 * key hands the password to the dialog's check.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeKeyboardTest {

    @Test
    public void keyboardTypesADigitIntoThePasswordField() throws Exception {
        ApplicationListActivityBrivovik activity = Robolectric.buildActivity(ApplicationListActivityBrivovik.class).setup().get();
        UserUtils.setCurrentUser("{\"userId\":7,\"email\":\"user7@test.invalid\"}");
        // Cost 4 is the lowest BCrypt cost, which keeps the hashing quick. The hashed text "1" is
        // the same digit the listener types later, so the done key should find a match.
        UserUtils.saveWalletPwd(BCrypt.withDefaults().hashToString(4, "1".toCharArray()));

        WalletPwdVerifyDialog dialog = new WalletPwdVerifyDialog(activity, false);
        dialog.show();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        EditText inputPwd = dialog.findViewById(R.id.inputPwd);
        KeyboardView keyboardView = dialog.findViewById(R.id.keyboard_view);
        Keyboard.Key one = null;
        // Compares each key's first code with the char '1', which is code point 49. When several
        // keys match, the last one found is kept.
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            if (key.codes != null && key.codes.length > 0 && key.codes[0] == '1') one = key;
        }
        assertNotNull("the password keyboard has a digit 1", one);

        // What KeyboardView calls when the key is tapped.
        Method getListener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        // getOnKeyboardActionListener is protected in KeyboardView, so it is reached through
        // reflection after setAccessible.
        getListener.setAccessible(true);
        KeyboardView.OnKeyboardActionListener listener = (KeyboardView.OnKeyboardActionListener) getListener.invoke(keyboardView);
        // Passes the key's own codes array as the key codes, as KeyboardView does for a tap.
        listener.onKey(one.codes[0], one.codes);
        assertEquals("1", inputPwd.getText().toString());

        // KEYCODE_DONE is -4. Handing the listener that code makes the dialog check the typed text
        // against the stored hash.
        listener.onKey(Keyboard.KEYCODE_DONE, new int[]{Keyboard.KEYCODE_DONE});
        // getValue returns a Boolean that assertTrue unboxes, so a LiveData never set would throw
        // a NullPointerException rather than fail the assertion.
        assertTrue(dialog.getPwdLiveData().getValue());
    }
}
