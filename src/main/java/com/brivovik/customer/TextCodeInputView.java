/*
 * Draws a code entry whose cell count is whatever the inflated layout holds, each cell a text slot
 * above an underline, and mirrors a string pushed in from outside. updateInput writes the
 * characters, publishes the string through the LiveData and moves a blinking "|" cursor to the
 * first empty cell via initState. The focus methods toggle the shared focus flag and the cursor.
 * Cells are found by position: container at child 0, text at child 0 and underline at child 1 of
 * each cell.
 */
package com.brivovik.customer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.brivovik.R;

public class TextCodeInputView extends LinearLayout {

    private static final String TAG = "TextCodeInputView";

    /**
     * Only updateInput sets this, so observers see just the strings callers push in.
     */
    private final MutableLiveData<String> input = new MutableLiveData<>();

    private boolean focus;

    public TextCodeInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextCodeInputView);
        // The focus flag comes from index 0 of the TextCodeInputView styleable and defaults to
        // false.
        focus = ta.getBoolean(0, false);
        Log.d(TAG, "TextCodeInputView: focus = " + focus);
        ta.recycle();
        // The inflated root is added as child 0; its children are the cells, and their count
        // drives every loop here.
        addView(LayoutInflater.from(context).inflate(R.layout.layout_text_code_input,this,false));
        if (focus) {
            initState(0);
        }
    }

    public MutableLiveData<String> getInput() {
        return input;
    }

    public boolean isFocus() {
        return focus;
    }

    public void requestInputFocus() {
        focus = true;
        initState(0);
    }

    /**
     * Typed characters stay, but the "|" cursor placeholder is removed, its blink stopped, and
     * every underline reset to the hint color.
     */
    public void removeInputFocus() {
        focus = false;
        LinearLayout container = (LinearLayout) getChildAt(0);
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView text = (TextView) ((LinearLayout) container.getChildAt(i)).getChildAt(0);
            View line = ((LinearLayout) container.getChildAt(i)).getChildAt(1);
            text.clearAnimation();
            if ("|".equals(text.getText())) {
                text.setText("");
            }
            line.setBackgroundColor(getResources().getColor(R.color.color_hint_text_color));
        }
    }

    /**
     * A position of -1, or any index outside the cells, gives no cursor and hint-colored
     * underlines everywhere. The cursor fades alpha 1 to 0 over 600 ms and back, repeating until
     * clearAnimation.
     */
    private void initState(int position) {
        LinearLayout container = (LinearLayout) getChildAt(0);
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView text = (TextView) ((LinearLayout) container.getChildAt(i)).getChildAt(0);
            View line = ((LinearLayout) container.getChildAt(i)).getChildAt(1);
            if (i == position) {
                text.setText("|");
                line.setBackgroundColor(getResources().getColor(R.color.color_second_text_color));
                AlphaAnimation aa =new AlphaAnimation(1,0);
                aa.setDuration(600);
                aa.setInterpolator(new LinearInterpolator());
                aa.setRepeatCount(Animation.INFINITE);
                aa.setRepeatMode(Animation.REVERSE);
                text.startAnimation(aa);
            } else {
                line.setBackgroundColor(getResources().getColor(R.color.color_hint_text_color));
            }
        }
    }

    /**
     * value must be non-null and this must run on the main thread for LiveData.setValue. With six
     * cells, "123" shows "1", "2", "3" and three blanks, with the cursor on index 3; a value as
     * long as the cell count or longer gets no cursor.
     */
    public void updateInput(String value) {
        Log.d(TAG, "updateInput: " + value);
        input.setValue(value);
        LinearLayout container = (LinearLayout) getChildAt(0);
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView text = (TextView) ((LinearLayout) container.getChildAt(i)).getChildAt(0);
            text.clearAnimation();
            if (i < value.length()) {
                text.setText(String.valueOf(value.charAt(i)));
            } else {
                text.setText("");
            }
        }
        if (value.length() < container.getChildCount()) {
            initState(value.length());
        } else {
            initState(-1);
        }
    }
}
