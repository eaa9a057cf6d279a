package com.brivovik.customer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows a verification code as spaced digits. The text is set from outside (the number pad);
 * a long press pastes the digits on the clipboard and hands them to the callback.
 */
public class InputCodeView extends AppCompatTextView {

    private String inputText = "";

    private Function1<String, Unit> callback;

    public InputCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setLetterSpacing(0.5f);
        setOnLongClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard.getPrimaryClip();
            if (clip == null || clip.getItemCount() == 0) return false;
            // Only the digits of the clip count, e.g. "12 34" pastes "1234".
            String digits = clip.getItemAt(0).coerceToText(getContext()).toString().replaceAll("[^0-9]", "");
            if (digits.isEmpty()) return false;
            if (callback != null) {
                callback.invoke(digits);
            } else {
                setInputText(digits);
            }
            return true;
        });
    }

    public String getInputText() {
        return inputText;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText == null ? "" : inputText;
        setText(this.inputText);
    }

    public void setCallback(Function1<String, Unit> callback) {
        this.callback = callback;
    }
}
