// Stand-in for XPopup's com.lxj.xpopup.XPopup (library not served): the global navigation bar
// colour for popups, and the Builder that hands a custom popup back.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    private static int navigationBarColor;
    private static boolean navigationBarColorSet;

    /** Applied to the window's navigation bar while a popup shows, from then on. */
    public static void setNavigationBarColor(int color) {
        navigationBarColor = color;
        navigationBarColorSet = true;
    }

    /** The colour set by setNavigationBarColor, or null when none was set. */
    public static Integer getNavigationBarColor() {
        return navigationBarColorSet ? navigationBarColor : null;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
