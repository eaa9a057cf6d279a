// Stand-in for XPopup's com.lxj.xpopup.core.DrawerPopupView (library not served): a BasePopupView
// whose content fills the window's height at the start edge and slides in from there.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams(View content) {
        int width = content.getLayoutParams() != null ? content.getLayoutParams().width : -2;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, -1);
        lp.gravity = Gravity.START;
        return lp;
    }

    @Override
    protected void animateShow(View content) {
        content.post(() -> {
            content.setTranslationX(-content.getWidth());
            content.animate().translationX(0).setDuration(250).start();
        });
    }
}
