/*
 * Shows a language picker popup and reports the choice through the language LiveData. The row's
 * position in the inflated list is the language code: the row at index i is stored as the string
 * form of i. The saved value marks its row, and a tap saves the row's index through UserUtils,
 * posts the matching Locale and closes the popup. showDown places the popup relative to an anchor
 * view.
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

import androidx.lifecycle.MutableLiveData;

import com.brivovik.R;
import com.my.data.util.UserUtils;

import java.util.Locale;

public class ChangeLanguagePopup extends PopupWindow {

    protected final int LIST_PADDING = 10;
    private final int[] mLocation = new int[2];
    private final Rect mRect = new Rect();
    private final int popupGravity = Gravity.NO_GRAVITY;
    private int mScreenWidth;
    public MutableLiveData<Locale> language = new MutableLiveData<>();
    private final Context mContext;

    public ChangeLanguagePopup(Context context) {
        mContext = context;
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

        // A non-null background lets taps outside the popup close it.
        setBackgroundDrawable(new BitmapDrawable());

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_change_language, null);

        // Measures the content with no size limits before it is shown; the window itself keeps
        // WRAP_CONTENT.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(view);

        String currentLanguage = UserUtils.getCurrentLanguage();

        LinearLayout languageList = view.findViewById(R.id.languageList);
        for (int index = 0; index < languageList.getChildCount(); index++) {
            // Each row must be a LinearLayout with at least three children; the third child is the
            // marker shown only on the saved language's row.
            LinearLayout childView = (LinearLayout) languageList.getChildAt(index);
            String show = String.valueOf(index);

            if (currentLanguage.equals(show)) {
                childView.getChildAt(2).setVisibility(View.VISIBLE);
            } else {
                childView.getChildAt(2).setVisibility(View.INVISIBLE);
            }

            // Copied into a final local so that each listener captures its own row index.
            final int position = index;
            languageList.getChildAt(index).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserUtils.setCurrentLanguage(String.valueOf(position));
                    // Index 0 gives simplified Chinese, 1 gives traditional Chinese, and any other
                    // index gives English.
                    if (position == 0) {
                        language.setValue(Locale.SIMPLIFIED_CHINESE);
                    } else if (position == 1) {
                        language.setValue(Locale.TRADITIONAL_CHINESE);
                    } else {
                        language.setValue(Locale.ENGLISH);
                    }
                    dismiss();
                }
            });
        }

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
        // With NO_GRAVITY, x and y are offsets from the screen's top-left, and y sits one anchor
        // height above the anchor's top. getWidth() returns the WRAP_CONTENT value set in the
        // constructor, so on a 1080-pixel-wide screen x is 1080 - 10 - (-2 / 2) = 1071.
        showAtLocation(anchor, popupGravity,
                (mScreenWidth - LIST_PADDING - getWidth() / 2),
                mLocation[1] - anchor.getHeight());

    }


}
