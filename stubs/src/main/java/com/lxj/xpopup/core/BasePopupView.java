// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (library not served): a full-window
// overlay on the activity's decor view, dimming what lies below, that inflates getImplLayoutId()
// on the first show(), then calls onCreate() once and onShow() on every show. A tap on the dim
// area or the back key dismisses it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;

public class BasePopupView extends FrameLayout {

    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> dismiss());
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    /** Where the inflated content sits; DrawerPopupView puts it at the start edge. */
    protected FrameLayout.LayoutParams contentLayoutParams(View content) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                content.getLayoutParams() != null ? content.getLayoutParams().width : -1,
                content.getLayoutParams() != null ? content.getLayoutParams().height : -2);
        lp.gravity = android.view.Gravity.CENTER;
        return lp;
    }

    /** Runs after the popup is attached; DrawerPopupView slides its content in. */
    protected void animateShow(View content) {
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = activityOf(getContext());
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                View content = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                content.setClickable(true);
                addView(content, contentLayoutParams(content));
            }
            onCreate();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(-1, -1));
        Integer navigationBarColor = XPopup.getNavigationBarColor();
        if (navigationBarColor != null) {
            activity.getWindow().setNavigationBarColor(navigationBarColor);
        }
        showing = true;
        requestFocus();
        if (getChildCount() > 0) {
            animateShow(getChildAt(0));
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("a popup needs an Activity context");
    }
}
