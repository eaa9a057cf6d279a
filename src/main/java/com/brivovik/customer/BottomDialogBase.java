/*
 * Both setContentView overrides reposition the window right after the content is set. A subclass
 * that sets its layout therefore gets a window anchored to the bottom, full width and as tall as
 * its content, which a touch outside cancels.
 */
package com.brivovik.customer;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brivovik.R;

/**
 * Dialog that sits at the bottom of the screen at full width. Subclasses call setContentView and
 * bind their views in their constructor.
 */
public class BottomDialogBase extends Dialog {

    public BottomDialogBase(Context context) {
        super(context, R.style.myDialogAnimation);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        placeAtBottom();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        placeAtBottom();
    }

    private void placeAtBottom() {
        Window window = getWindow();
        // Without a window there is nothing to place.
        if (window == null) return;
        window.setGravity(Gravity.BOTTOM);
        // The attributes are edited and then set back, since edits to the returned params apply
        // only through setAttributes.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
