/*
 * Grid view that measures tall enough to show every row instead of a scrolling window of rows.
 */
package com.brivovik.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大高度(AT_MOST)测量，使所有行全部展开显示
        int i = 536870911;
        // Width passes through unchanged; the huge AT_MOST height lets the grid report its full
        // content height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(i, MeasureSpec.AT_MOST));
    }

}
