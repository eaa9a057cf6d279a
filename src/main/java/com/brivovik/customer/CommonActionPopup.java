/*
 * Popup that offers edit and delete actions for an item. The constructor's two flags decide which
 * buttons are visible, and the listener receives the tap. Each button first closes the popup and
 * then calls onEdit or onDelete. showPop drops the menu below an anchor, while showDown places it
 * at absolute screen coordinates.
 */
package com.brivovik.customer;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.brivovik.R;

public class CommonActionPopup extends PopupWindow {

    protected final int LIST_PADDING = 10;
    private final int[] mLocation = new int[2];
    private final Rect mRect = new Rect();
    private final int popupGravity = Gravity.NO_GRAVITY;
    private int mScreenWidth;
    private final Context mContext;
    private final boolean enableEdit;
    private final boolean enableDelete;
    /**
     * May be null; in that case both buttons ignore taps and the popup stays open.
     */
    private final OnActionListener listener;

    public CommonActionPopup(Context context, boolean enableEdit, boolean enableDelete,
                             OnActionListener listener) {
        mContext = context;
        this.enableEdit = enableEdit;
        this.enableDelete = enableDelete;
        this.listener = listener;
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        initUI();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getColor(Context context, int resId) {
        return context.getResources().getColor(resId);
    }

    /**
     * 初始化弹窗列表
     */
    private void initUI() {
        setFocusable(true);// 设置PopupWindow可获得焦点
        setTouchable(true);// 设置PopupWindow可触摸
        setOutsideTouchable(true);// 设置非PopupWindow区域可触摸
        mScreenWidth = getScreenWidth(mContext);

        setBackgroundDrawable(new BitmapDrawable());

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_common_action, null);

        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(view);
        // GONE rather than INVISIBLE, so a hidden button takes no space in the wrap-content popup.
        if (enableDelete) {
            view.findViewById(R.id.delete).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.delete).setVisibility(View.GONE);
        }
        if (enableEdit) {
            view.findViewById(R.id.edit).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.edit).setVisibility(View.GONE);
        }
        view.findViewById(R.id.edit).setOnClickListener(v -> {
            if (listener != null) {
                dismiss();
                listener.onEdit();
            }
        });

        view.findViewById(R.id.delete).setOnClickListener(v -> {
            if (listener != null) {
                dismiss();
                listener.onDelete();
            }
        });


    }

    public void showPop(View anchor) {
        // Offsets the popup 10 pixels right and 10 pixels up from the anchor's bottom edge, and
        // Gravity.RIGHT aligns it to the anchor's right side.
        showAsDropDown(anchor, 10, -10, Gravity.RIGHT);

    }

    /**
     * 显示弹窗列表界面
     */
    public void showDown(View anchor) {
        //获取需要在其上方显示的控件的位置信息
        anchor.getLocationOnScreen(mLocation);
        //在控件上方显示
        mRect.set(mLocation[0] + 0, mLocation[1], mLocation[0]
                + anchor.getWidth(), mLocation[1] + anchor.getHeight());
        // Uses the same placement as the language popup: y is one anchor height above the anchor's
        // top, and x is measured back from the screen width using LIST_PADDING and getWidth().
        showAtLocation(anchor, popupGravity,
                (mScreenWidth - LIST_PADDING - getWidth() / 2),
                mLocation[1] - anchor.getHeight());

    }


    /**
     * Callback for the two buttons; each method is called after the popup has closed.
     */
    public interface OnActionListener {

        void onEdit();

        void onDelete();
    }


}
