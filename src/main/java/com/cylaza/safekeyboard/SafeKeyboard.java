/*
 * Turns key codes from a KeyboardView into edits of one EditText. The Builder fills a single
 * instance, and build makes it the view's action listener. showKeyboard loads a layout from XML,
 * sets letter case and, when random is on, shuffles keys before displaying it. onKey then either
 * edits the text at the field's selection or switches the layout or visibility. The fields
 * keyboard, upperLetter and letterType are shared by showKeyboard and onKey, so the letter case
 * and the last letter layout carry over when the layout changes. The KeyboardView must be set
 * before build; the target field can be replaced later with setEditText.
 */
package com.cylaza.safekeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * In-app keyboard for secrets: it types into its EditText without any system input method, so no
 * other app sees the keys. Built with newBuilder(context)...build(). With setRandom(true) the digit
 * keys and the letter keys swap places at random each time a keyboard is shown.
 * <p>
 * Keyboard types ({@link #setKeyboardType}): 1 number, 2 number with point, 3 number with X,
 * 4 number with letters, 5 letters, 6 letters with a digit row, 7 symbols; each is the keyboard
 * XML R.xml.keyboard_* of that name. Key codes: a positive code types that character; -1 shift,
 * -2 symbols, -3 and -4 done, -5 delete, {@link #KEYCODE_ABC} back to letters, {@link #KEYCODE_NUMBER}
 * digits.
 * <p>
 * States: {@link #STATE_SHOW} the keyboard is up, {@link #STATE_HIDE} it was closed (done key or
 * {@link #hideKeyboard}); each change goes to the OnKeyboardStateChangeListener.
 */
public class SafeKeyboard implements KeyboardView.OnKeyboardActionListener {

    /**
     * An unknown type value is still stored in keyboardType, but xmlOf loads the letter-number
     * layout for it.
     */
    public static final int TYPE_NUMBER = 1;
    public static final int TYPE_NUMBER_POINT = 2;
    public static final int TYPE_NUMBER_X = 3;
    public static final int TYPE_NUMBER_ABC = 4;
    public static final int TYPE_LETTER = 5;
    public static final int TYPE_LETTER_NUMBER = 6;
    public static final int TYPE_SYMBOL = 7;

    public static final int STATE_SHOW = 1;
    public static final int STATE_HIDE = 2;

    /**
     * Both codes are negative, so onKey's default branch, which types only positive codes, never
     * inserts them as text.
     */
    public static final int KEYCODE_ABC = -11;
    public static final int KEYCODE_NUMBER = -12;

    /**
     * Called on each state change with the current target field, which is null if none was ever
     * set.
     */
    public interface OnKeyboardStateChangeListener {
        void onKeyboardStateChange(int state, EditText editText);
    }

    /**
     * Used to inflate each Keyboard from XML and to load the shift key icons.
     */
    private final Context context;
    /**
     * Read on every showKeyboard. Shift does not reshuffle, so the key order stays until the next
     * layout is shown.
     */
    private boolean random;
    /**
     * Covers every layout and survives layout switches; the builder sets its starting value and
     * shift flips it.
     */
    private boolean upperLetter;
    /**
     * May be left null by the builder; onKey and onText then ignore typing and delete.
     */
    private EditText editText;
    /**
     * Must be set before build, which uses it without a null check.
     */
    private KeyboardView keyboardView;
    private int keyboardType = TYPE_LETTER_NUMBER;
    /**
     * The builder may preset STATE_SHOW so that build shows the keyboard at once.
     */
    private int keyboardState = STATE_HIDE;
    // The letter keyboard that KEYCODE_ABC returns to: the last one shown.
    private int letterType = TYPE_LETTER;
    private OnKeyboardStateChangeListener listener;
    /**
     * Rebuilt from XML on each showKeyboard, so the previous layout's case and shuffle are dropped
     * and then applied again.
     */
    private Keyboard keyboard;

    private SafeKeyboard(Context context) {
        this.context = context;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Every setter writes into the same SafeKeyboard, and build returns that instance, so setters
     * called after build still change it.
     */
    public static class Builder {
        private final SafeKeyboard keyboard;

        private Builder(Context context) {
            keyboard = new SafeKeyboard(context);
        }

        public Builder setRandom(boolean random) {
            keyboard.random = random;
            return this;
        }

        public Builder setUpperLetter(boolean upperLetter) {
            keyboard.upperLetter = upperLetter;
            return this;
        }

        public Builder setEditText(EditText editText) {
            keyboard.editText = editText;
            return this;
        }

        public Builder setKeyboardView(KeyboardView keyboardView) {
            keyboard.keyboardView = keyboardView;
            return this;
        }

        public Builder setKeyboardType(int keyboardType) {
            keyboard.keyboardType = keyboardType;
            return this;
        }

        public Builder setKeyboardState(int keyboardState) {
            keyboard.keyboardState = keyboardState;
            return this;
        }

        public Builder setOnKeyboardStateChangeListener(OnKeyboardStateChangeListener listener) {
            keyboard.listener = listener;
            return this;
        }

        public SafeKeyboard build() {
            SafeKeyboard k = keyboard;
            if (k.editText != null) {
                // Keeps the system keyboard away from the field.
                k.editText.setShowSoftInputOnFocus(false);
            }
            // With previews off, a pressed key's label is not shown in a popup above the keyboard.
            k.keyboardView.setPreviewEnabled(false);
            // From here on the view's key events reach onKey and onText.
            k.keyboardView.setOnKeyboardActionListener(k);
            // keyboardState is already STATE_SHOW on this path, so showKeyboard sends no
            // notification for this first show.
            if (k.keyboardState == STATE_SHOW) {
                k.showKeyboard(k.keyboardType);
            } else {
                // Hidden without notifying the listener.
                k.keyboardView.setVisibility(View.GONE);
            }
            return k;
        }
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * editText must not be null, because setShowSoftInputOnFocus is called on it. The current
     * layout and visibility stay as they are.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
        editText.setShowSoftInputOnFocus(false);
    }

    public int getKeyboardType() {
        return keyboardType;
    }

    public boolean isShowing() {
        return keyboardState == STATE_SHOW;
    }

    /**
     * Shows the keyboard of the given type, with a new key order when random is on.
     */
    public void showKeyboard(int type) {
        keyboardType = type;
        // letterType follows only the two letter layouts. Example: after showKeyboard(6), the
        // symbol key switches to type 7, and KEYCODE_ABC then brings back type 6.
        if (type == TYPE_LETTER || type == TYPE_LETTER_NUMBER) {
            letterType = type;
        }
        // A fresh Keyboard each time means key edits made on the old one do not carry into the new
        // one.
        keyboard = new Keyboard(context, xmlOf(type));
        applyLetterCase();
        if (random) {
            shuffleKeys();
        }
        keyboardView.setKeyboard(keyboard);
        keyboardView.setVisibility(View.VISIBLE);
        // Forces every key to be redrawn with the codes and labels just set.
        keyboardView.invalidateAllKeys();
        // Only the change from hidden to shown notifies; switching layouts while the keyboard is
        // up sends nothing.
        if (keyboardState != STATE_SHOW) {
            keyboardState = STATE_SHOW;
            notifyState();
        }
    }

    /**
     * Notifies on every call, even when the keyboard is already hidden.
     */
    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
        keyboardState = STATE_HIDE;
        notifyState();
    }

    private void notifyState() {
        if (listener != null) {
            listener.onKeyboardStateChange(keyboardState, editText);
        }
    }

    /**
     * The default branch also covers any value outside 1 to 7.
     */
    private static int xmlOf(int type) {
        switch (type) {
            case TYPE_NUMBER:
                return R.xml.keyboard_number;
            case TYPE_NUMBER_POINT:
                return R.xml.keyboard_number_point;
            case TYPE_NUMBER_X:
                return R.xml.keyboard_number_x;
            case TYPE_NUMBER_ABC:
                return R.xml.keyboard_number_abc;
            case TYPE_LETTER:
                return R.xml.keyboard_letter;
            case TYPE_SYMBOL:
                return R.xml.keyboard_symbol;
            case TYPE_LETTER_NUMBER:
            default:
                return R.xml.keyboard_letter_number;
        }
    }

    /**
     * ASCII letters only; letters of other alphabets are neither recased nor shuffled.
     */
    private static boolean isLetter(int code) {
        return (code >= 'a' && code <= 'z') || (code >= 'A' && code <= 'Z');
    }

    private static boolean isDigit(int code) {
        return code >= '0' && code <= '9';
    }

    /**
     * Sets each ASCII letter key's first code and label to the current case and swaps the shift
     * icon. Example: with upperLetter true, code 'q' (113) becomes 'Q' (81) with label "Q". Keys
     * without codes are skipped.
     */
    private void applyLetterCase() {
        for (Keyboard.Key key : keyboard.getKeys()) {
            if (key.codes == null || key.codes.length == 0) continue;
            int code = key.codes[0];
            if (isLetter(code)) {
                char c = upperLetter ? Character.toUpperCase((char) code) : Character.toLowerCase((char) code);
                key.codes[0] = c;
                key.label = String.valueOf(c);
            } else if (code == Keyboard.KEYCODE_SHIFT) {
                key.icon = context.getResources().getDrawable(upperLetter
                        ? R.drawable.icon_keyboard_shift_uppercase : R.drawable.icon_keyboard_shift_lowercase);
            }
        }
    }

    /**
     * Deals the digits out over the digit keys and the letters over the letter keys in a new order.
     */
    private void shuffleKeys() {
        // Keys keep their places; only codes and labels move. Each group is shuffled on its own,
        // so a digit never lands on a letter key. Keys such as shift or delete are left untouched.
        List<Keyboard.Key> digitKeys = new ArrayList<>();
        List<Keyboard.Key> letterKeys = new ArrayList<>();
        for (Keyboard.Key key : keyboard.getKeys()) {
            if (key.codes == null || key.codes.length == 0) continue;
            if (isDigit(key.codes[0])) digitKeys.add(key);
            else if (isLetter(key.codes[0])) letterKeys.add(key);
        }
        shuffle(digitKeys);
        shuffle(letterKeys);
    }

    /**
     * Collects each key's first code, shuffles that list and writes it back in key order. Example:
     * digit keys showing 1, 2, 3 might end up showing 3, 1, 2. An empty list does nothing.
     */
    private static void shuffle(List<Keyboard.Key> keys) {
        List<Integer> codes = new ArrayList<>();
        for (Keyboard.Key key : keys) codes.add(key.codes[0]);
        Collections.shuffle(codes);
        for (int i = 0; i < keys.size(); i++) {
            int code = codes.get(i);
            keys.get(i).codes[0] = code;
            keys.get(i).label = String.valueOf((char) code);
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        switch (primaryCode) {
            // With no cursor (start -1) nothing happens. A selection is removed whichever end
            // comes first. Otherwise the character before the cursor is deleted: "abc" with the
            // cursor at 2 becomes "ac", and with the cursor at 0 nothing changes.
            case Keyboard.KEYCODE_DELETE: {
                if (editText == null) return;
                Editable editable = editText.getText();
                int start = editText.getSelectionStart();
                int end = editText.getSelectionEnd();
                if (start < 0) return;
                if (start != end) {
                    editable.delete(Math.min(start, end), Math.max(start, end));
                } else if (start > 0) {
                    editable.delete(start - 1, start);
                }
                break;
            }
            // Recases the current layout in place instead of reloading it, so a shuffled key order
            // stays the same.
            case Keyboard.KEYCODE_SHIFT:
                upperLetter = !upperLetter;
                applyLetterCase();
                keyboardView.invalidateAllKeys();
                break;
            case Keyboard.KEYCODE_MODE_CHANGE:
                showKeyboard(TYPE_SYMBOL);
                break;
            // Goes back to the letter layout shown last, which is TYPE_LETTER until a letter
            // layout has been shown.
            case KEYCODE_ABC:
                showKeyboard(letterType);
                break;
            // The number key opens TYPE_NUMBER_ABC, not the plain number layout.
            case KEYCODE_NUMBER:
                showKeyboard(TYPE_NUMBER_ABC);
                break;
            // Both codes end in hideKeyboard, which notifies the listener with STATE_HIDE.
            case Keyboard.KEYCODE_DONE:
            case Keyboard.KEYCODE_CANCEL:
                hideKeyboard();
                break;
            default:
                // Negative codes not handled above are ignored. A positive code replaces the
                // selection with its character. A missing selection (-1) is clamped to 0, so the
                // text goes at the start. Example: "abc" with "b" selected and key 'x' gives
                // "axc".
                if (primaryCode > 0 && editText != null) {
                    Editable editable = editText.getText();
                    int start = Math.max(editText.getSelectionStart(), 0);
                    int end = Math.max(editText.getSelectionEnd(), 0);
                    editable.replace(Math.min(start, end), Math.max(start, end), String.valueOf((char) primaryCode));
                }
                break;
        }
    }

    /**
     * Press and release need no action; all edits happen in onKey.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
        // Inserts at the selection start and keeps any selected text, unlike the characters typed
        // through onKey, which replace it.
        if (editText == null || text == null) return;
        int start = Math.max(editText.getSelectionStart(), 0);
        editText.getText().insert(start, text);
    }

    /**
     * Swipes are ignored.
     */
    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
