// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.SmartRefreshLayout (not
// served under this package). It hands the work on to the served 2.x kernel
// (io.github.scwang90:refresh-layout-kernel, com.scwang.smart.refresh.layout.SmartRefreshLayout):
// the kernel is this layout's only child, reads the layout's srl* attributes, and takes the
// children the layout declares. The 1.x listeners receive this layout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final Kernel kernel;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        kernel = new Kernel(context, attrs);
        // the View attributes stay with this layout
        kernel.setId(View.NO_ID);
        kernel.setTag(null);
        kernel.setPadding(0, 0, 0, 0);
        kernel.setBackground(null);
        kernel.setVisibility(View.VISIBLE);
        if (attrs == null) {
            addView(kernel, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            removeViewAt(0);
            kernel.addView(child, lp);
        }
        addView(kernel, new ViewGroup.LayoutParams(-1, -1));
        kernel.finishInflate();
    }

    /** Children declared in the layout are laid out by the kernel, so they get its LayoutParams. */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return kernel.generateLayoutParams(attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padW = getPaddingLeft() + getPaddingRight();
        int padH = getPaddingTop() + getPaddingBottom();
        kernel.measure(getChildMeasureSpec(widthMeasureSpec, padW, ViewGroup.LayoutParams.MATCH_PARENT),
                getChildMeasureSpec(heightMeasureSpec, padH, ViewGroup.LayoutParams.MATCH_PARENT));
        setMeasuredDimension(resolveSize(kernel.getMeasuredWidth() + padW, widthMeasureSpec),
                resolveSize(kernel.getMeasuredHeight() + padH, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        kernel.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        kernel.setOnRefreshListener(listener == null ? null : layout -> listener.onRefresh(this));
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        kernel.setOnLoadMoreListener(listener == null ? null : layout -> listener.onLoadMore(this));
        return this;
    }

    public RefreshLayout finishRefresh() {
        kernel.finishRefresh();
        return this;
    }

    public RefreshLayout finishLoadMore() {
        kernel.finishLoadMore();
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        kernel.setEnableRefresh(enabled);
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        kernel.setEnableAutoLoadMore(enabled);
        return this;
    }

    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        kernel.setEnableLoadMoreWhenContentNotFull(enabled);
        return this;
    }

    /** The 2.x layout, built in code; finishInflate lets it take the children it was given. */
    private static final class Kernel extends com.scwang.smart.refresh.layout.SmartRefreshLayout {
        Kernel(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        void finishInflate() {
            onFinishInflate();
        }
    }
}
