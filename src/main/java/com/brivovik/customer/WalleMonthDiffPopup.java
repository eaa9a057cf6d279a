/*
 * Shows a three-line popup with a send, a receive and a difference amount, each followed by a
 * currency symbol. The constructor stores the raw amount strings. initUI then rounds them to the
 * given decimals, trims them through MathUtils and writes the labelled lines. show and showDown
 * share one horizontal position taken from the screen width. show places the popup at the anchor's
 * bottom edge, showDown one anchor height above its top.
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
import android.widget.TextView;

import com.brivovik.R;
import com.brivovik.utils.MathUtils;

public class WalleMonthDiffPopup extends PopupWindow {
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
    private final String symbol;
    /**
     * decimals is kept as text and parsed with Integer.parseInt in each of the three formatting
     * steps.
     */
    private final String decimals;
    /**
     * These are not final because initUI replaces each raw amount with its formatted text.
     */
    private String sendAmount;
    private String receiveAmount;
    private String diffAmount;


    public WalleMonthDiffPopup(Context context, String send, String receive, String diff, String symbol, String decimals) {
        mContext = context;
        this.sendAmount = send;
        this.receiveAmount = receive;
        this.diffAmount = diff;
        this.symbol = symbol;
        this.decimals = decimals;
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_wallet_month_diff, null);
    /* 需要先测量，PopupWindow还未弹出时，宽高为0 */
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 设置contentView
        setContentView(view);
        TextView diff1 = (TextView) view.findViewById(R.id.diff1);
        TextView diff2 = (TextView) view.findViewById(R.id.diff2);
        TextView diff3 = (TextView) view.findViewById(R.id.diff3);
        // Formatting is best effort: the catch swallows any exception, and every amount not yet
        // reassigned keeps its raw text. A non-numeric decimals fails on the first parse, so all
        // three amounts stay raw.
        try {
            sendAmount = MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(sendAmount,Integer.parseInt(decimals)));
            receiveAmount = MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(receiveAmount,Integer.parseInt(decimals)));
            diffAmount = MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(diffAmount,Integer.parseInt(decimals)));
        }catch (Exception ignored){

        }
        // Each line is the label, the amount and the symbol joined by single spaces.
        diff1.setText(mContext.getString(R.string.str_wallet_send)+" "+sendAmount+" "+symbol);
        diff2.setText(mContext.getString(R.string.str_wallet_receive)+" "+receiveAmount+" "+symbol);
        diff3.setText(mContext.getString(R.string.str_wallet_diff)+" "+diffAmount+" "+symbol);
    }



    public void showDown(View anchor) {
        anchor.getLocationOnScreen(mLocation);
        mRect.set(
                mLocation[0],
                mLocation[1],
                mLocation[0] + anchor.getWidth(),
                mLocation[1] + anchor.getHeight());

        // left is the screen width less LIST_PADDING and half of getWidth(); the anchor's x does
        // not enter it.
        int left = mScreenWidth - LIST_PADDING;
        left -= getWidth() / 2;
        // Here y sits one anchor height above the anchor's top.
        showAtLocation(anchor, popupGravity, left, mLocation[1] - anchor.getHeight());
    }
    public void show(View anchor) {
        anchor.getLocationOnScreen(mLocation);
        mRect.set(
                mLocation[0],
                mLocation[1],
                mLocation[0] + anchor.getWidth(),
                mLocation[1] + anchor.getHeight());

        int left = mScreenWidth - LIST_PADDING;
        left -= getWidth() / 2;
        // Here y is mRect.bottom, the anchor's bottom edge on screen.
        showAtLocation(anchor, popupGravity, left,  mRect.bottom);
    }

}
