/*
 * Shows the dialog_loading layout as a centred, content-sized dialog with the
 * LoadingDialogAnimation style, cancellable by default or as the caller chooses, and ignores show
 * calls while already visible.
 */
package com.brivovik.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brivovik.R;

public class LoadingDialog extends Dialog {
    protected Context context;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.LoadingDialogAnimation);
        this.context = context;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * One flag controls both touch-outside and back-key cancelling.
     */
    public LoadingDialog(@NonNull Context context, boolean isSetCanceledOnTouchOutside) {
        super(context, R.style.LoadingDialogAnimation);
        this.context = context;
        setCanceledOnTouchOutside(isSetCanceledOnTouchOutside);
        setCancelable(isSetCanceledOnTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, hence the lint suppression; initCreate then sizes the window.
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.dialog_loading, null);
        setContentView(view);
        initCreate();
    }

    @Override
    public void show() {
        // Returns early when already visible, so repeated calls are no-ops.
        if (isShowing())
            return;
        super.show();
    }

    /**
     * Protected so subclasses can change placement; the default centres the window and sizes it to
     * its content.
     */
    protected void initCreate() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
