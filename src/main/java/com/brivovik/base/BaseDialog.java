/*
 * Base for bottom-anchored dialogs that show a subclass layout and can be dismissed by pulling
 * them down. onCreate inflates the layout and sets it as content. Then initCreate sizes the window
 * and keeps its decor view as root, and then initView runs on the inflated view. onTouchEvent
 * scrolls root to follow a downward finger and dismisses on release past a quarter of its height,
 * unless setDrag(true) was called. showActivity starts an activity from the dialog's context,
 * optionally for a result.
 */
package com.brivovik.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.brivovik.R;
import com.my.mvvmhabit.utils.DisplayUtil;

public abstract class BaseDialog extends Dialog {
    public Context context;
    private View root;
    float startY;
    private float moveY;
    private boolean isDrag;
    /**
     * Window height selector: -1 wraps content, -2 matches the parent, and any other value is used
     * as pixels. These sentinels are the reverse of the platform constants, where WRAP_CONTENT is
     * -2 and MATCH_PARENT is -1.
     */
    private int height = -1;
    private boolean flagMarginTop;

    public BaseDialog(Context context) {
        super(context, R.style.myDialogAnimation);
        this.context = context;
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }

    public BaseDialog(Context context, boolean flagMarginTop) {
        super(context, R.style.myDialogAnimation);
        this.context = context;
        this.flagMarginTop = flagMarginTop;
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }

    public BaseDialog(Context context, int height) {
        super(context, R.style.myDialogAnimation);
        this.context = context;
        this.height = height;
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
    public abstract void initView(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent. initCreate runs after setContentView, so the window is sized
        // and root is set before initView and any touch handling.
        View view = View.inflate(context, setLayoutResId(), null);
        setContentView(view);
        initCreate();
        initView(view);
    }

    /**
     * 初始化一些比较高级的东西
     */
    protected void initCreate() {
        Window window = getWindow();

        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;

        if (height == -1) {
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else if (height == -2) {
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        } else {
            params.height = height;
        }
        window.setAttributes(params);
        window.setWindowAnimations(R.style.myDialogAnimation); // 添加动画
        root = window.getDecorView();
        if (flagMarginTop) {
            // Leaves a 58 dp gap above the content inside the decor view.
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

                    // The delta since the previous event, negated so the content moves with the
                    // finger. For example, y going from 100 to 130 gives scrollBy(0, -30) and a
                    // scrollY of -30.
                    moveY = event.getY() - startY;
                    if (root != null) {
                        root.scrollBy(0, -(int) moveY);
                    }
                    startY = event.getY();

                    // Clamped to zero so an upward drag cannot lift the dialog above its resting
                    // position.
                    if (root != null && root.getScrollY() > 0) {
                        root.scrollTo(0, 0);
                    }
                    break;
                case MotionEvent.ACTION_UP:

                    if (root != null) {
                        // Dismisses when pulled past a quarter of the laid-out root height. For
                        // example, height 800 gives a threshold of -200.
                        if (root.getScrollY() < -(root.getHeight() / 4)) {
                            dismiss();
                        }
                        // The dialog always snaps back to rest on release, whether or not it was
                        // dismissed.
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
        // A non-negative request code casts context to Activity, so that form needs an Activity
        // context. The two-argument form passes -1 and uses startActivity.
        if (requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

}
