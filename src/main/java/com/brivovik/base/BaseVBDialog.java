/*
 * Base for bottom-anchored dialogs whose layout is inflated through data binding and exposed to
 * subclasses as viewBind. onCreate inflates the binding and sets its root as content. Then
 * initCreate makes the window full width, wrap height and bottom-aligned, and keeps its decor view
 * as root. Then initView runs with viewBind ready. Dragging down scrolls root, and a release past
 * a quarter of its height dismisses the dialog, unless setDrag(true) turns this off.
 */
package com.brivovik.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.brivovik.R;
import com.my.mvvmhabit.utils.DisplayUtil;

public abstract class BaseVBDialog<VB extends ViewBinding> extends Dialog {
    /**
     * Assigned in onCreate, so it is null before the dialog is created.
     */
    protected VB viewBind;
    public Context context;
    private View root;
    float startY;
    private float moveY;
    private boolean isDrag;
    private boolean flagMarginTop;

    public BaseVBDialog(Context context) {
        super(context, R.style.myDialogAnimation);
        this.context = context;
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }

    public BaseVBDialog(Context context, boolean flagMarginTop) {
        super(context, R.style.myDialogAnimation);
        this.context = context;
        this.flagMarginTop = flagMarginTop;
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }

    /**
     * 为 true 时不处理下拉关闭
     */
    public void setDrag(boolean drag) {
        this.isDrag = drag;
    }

    /**
     * 获取dialog 布局
     */
    public abstract int setLayoutResId();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 数据
     */
    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast: the layout must be a data binding layout whose generated binding class
        // is VB.
        viewBind = (VB) DataBindingUtil.inflate(LayoutInflater.from(context), setLayoutResId(), null, false);
        View view = viewBind.getRoot();
        setContentView(view);
        initCreate();
        initView();
    }

    /**
     * 初始化一些比较高级的东西
     */
    protected void initCreate() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // WRAP_CONTENT is -2, so the pull-down threshold below uses the laid-out root height.
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.myDialogAnimation); // 添加动画
        root = window.getDecorView();
        if (flagMarginTop) {
            root.setPadding(0, DisplayUtil.dip2px(context, 58), 0, 0);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isDrag) {
            return super.onTouchEvent(event);
        } else {
            if (event == null) return false;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    startY = event.getY();

                    break;
                case MotionEvent.ACTION_MOVE:

                    // A finger moving down by d pixels shifts scrollY by -d, which drags the
                    // content down with it.
                    moveY = event.getY() - startY;
                    if (root != null) {
                        root.scrollBy(0, -(int) moveY);
                    }
                    startY = event.getY();

                    // Positive scroll is reset so the dialog cannot be pushed above its resting
                    // position.
                    if (root != null && root.getScrollY() > 0) {
                        root.scrollTo(0, 0);
                    }
                    break;
                case MotionEvent.ACTION_UP:

                    if (root != null) {
                        // For a root 600 px high, release dismisses only when scrollY is below
                        // -150.
                        if (root.getScrollY() < -(root.getHeight() / 4)) {
                            dismiss();
                        }
                        // The scroll resets on every release, dismissed or not.
                        root.scrollTo(0, 0);
                    }
                    break;
            }
            return super.onTouchEvent(event);
        }
    }

    /**
     * 快捷打开活动
     */
    protected void showActivity(Class<?> clazz, Bundle bundle) {
        showActivity(clazz, bundle, -1);
    }

    /**
     * 快捷打开活动
     */
    protected void showActivity(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A non-negative requestCode requires an Activity context for the cast. The -1 passed by
        // the shorter form uses startActivity.
        if (requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

}
