package com.cylaza.safekeyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Set on an EditText to type into it with the SafeKeyboard: a touch makes the field the keyboard's
 * target, closes any system keyboard and, when the SafeKeyboard is down, shows it with keyboardType. The touch still
 * reaches the field, so it takes focus and places the cursor.
 */
public class KeyboardEditTextTouchListener implements View.OnTouchListener {

    private final SafeKeyboard safeKeyboard;
    private final int keyboardType;

    public KeyboardEditTextTouchListener(SafeKeyboard safeKeyboard, int keyboardType) {
        this.safeKeyboard = safeKeyboard;
        this.keyboardType = keyboardType;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && v instanceof EditText) {
            EditText editText = (EditText) v;
            if (safeKeyboard.getEditText() != editText) {
                safeKeyboard.setEditText(editText);
            }
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            // A keyboard already up stays as the user switched it.
            if (!safeKeyboard.isShowing()) {
                safeKeyboard.showKeyboard(keyboardType);
            }
        }
        return false;
    }
}
