// Stand-in for RWidgetHelper's com.ruffian.library.widget.helper.RBaseHelper (library not served):
// keeps a view's background colour and corner radii in a GradientDrawable that it sets as the
// view's background.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RBaseHelper {

    private final View view;
    private final GradientDrawable drawable = new GradientDrawable();
    // top-left, top-right, bottom-right, bottom-left
    private float topLeft, topRight, bottomRight, bottomLeft;

    public RBaseHelper(View view) {
        this.view = view;
    }

    public RBaseHelper setBackgroundColorNormal(int color) {
        drawable.setColor(color);
        return apply();
    }

    public RBaseHelper setCornerRadius(float radius) {
        topLeft = topRight = bottomRight = bottomLeft = radius;
        return apply();
    }

    /** The app passes pixels as an Int. */
    public RBaseHelper setCornerRadius(int radius) {
        return setCornerRadius((float) radius);
    }

    public float getCornerRadiusBottomLeft() {
        return bottomLeft;
    }

    public RBaseHelper setCornerRadiusBottomLeft(float radius) {
        bottomLeft = radius;
        return apply();
    }

    public float getCornerRadiusBottomRight() {
        return bottomRight;
    }

    public RBaseHelper setCornerRadiusBottomRight(float radius) {
        bottomRight = radius;
        return apply();
    }

    private RBaseHelper apply() {
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        view.setBackground(drawable);
        return this;
    }
}
