/*
 * Shows a small popup with two choices and reports the one tapped as a number: 1 for the email
 * option, 2 for the other. initUI measures the content before it is shown, so showDown can center
 * the popup over the anchor with the measured width. Each choice calls the listener first and then
 * dismisses.
 */
package com.brivovik.customer;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brivovik.R;

public class VerifyChangePopup extends PopupWindow {
    public static int getScreenWidth(Context ctx) {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }


    public static int getColor(Context ctx,int colorId) {
        return ctx.getResources().getColor(colorId);
    }


    protected final int LIST_PADDING = 10;
    private final int[] mLocation = new int[2];
    private final Rect mRect = new Rect();
    private int mScreenWidth;
    private final int popupGravity = Gravity.NO_GRAVITY;
    private final Context mContext;
    /**
     * The listener is used without a null check in both click handlers, so a null here fails on
     * the first tap.
     */
    private final OnVerifyChangeListener listener;


    public VerifyChangePopup(Context context, OnVerifyChangeListener listener) {
        mContext = context;
        this.listener = listener;
        // Both sizes wrap the content, which is why showDown centers with the measured width.
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        initUI();
    }

    private void initUI() {
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        mScreenWidth = getScreenWidth(mContext);
        setBackgroundDrawable(new BitmapDrawable());
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_verify_change, null);
    /* 需要先测量，PopupWindow还未弹出时，宽高为0 */
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 设置contentView
        setContentView(view);
        // The listener runs before dismiss, so it gets the choice while the popup is still up.
        view.findViewById(R.id.email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChange(1);
                dismiss();
            }
        });
        view.findViewById(R.id.google).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChange(2);
                dismiss();
            }
        });
    }



    public void showDown(View anchor) {
        anchor.getLocationOnScreen(mLocation);
        mRect.set(
                mLocation[0],
                mLocation[1],
                mLocation[0] + anchor.getWidth(),
                mLocation[1] + anchor.getHeight());

        // The width is WRAP_CONTENT, so the content width measured in initUI() is used to
        // center the popup horizontally on the anchor.
        int left = mRect.centerX();
        left -= getContentView().getMeasuredWidth() / 2;
        // Example: an anchor at (100, 500) sized 200 x 40 with content measured 300 wide gives
        // left = 200 - 150 = 50 and y = 500 - 40 = 460, one anchor height above its top.
        showAtLocation(anchor, popupGravity, left, mLocation[1] - anchor.getHeight());
    }

    public interface OnVerifyChangeListener {

        void onChange(int value);
    }

}
