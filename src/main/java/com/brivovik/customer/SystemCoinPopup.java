/*
 * Shows a popup listing coins fetched from the server. The popup is sized to half the screen
 * height. The request starts in the constructor. On success, the popup prepends an "All" entry and
 * renders each enabled coin as a text row. Tapping a row dismisses the popup and hands its main
 * coin type and coin type to the listener. A failed request leaves the list empty.
 */
package com.brivovik.customer;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivovik.R;
import com.brivovik.utils.CommonUtils;
import com.my.data.BaseHost;
import com.my.data.bean.SystemCoinBean;
import com.my.data.http.JSONArrayCallBack;
import com.my.data.util.UserUtils;
import com.my.mvvmhabit.utils.gson.GsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.request.GetRequest;

import java.util.List;

import org.json.JSONArray;

public class SystemCoinPopup extends PopupWindow {

    /**
     * Container that updateCoinView fills with one row per enabled coin.
     */
    private LinearLayout systemCoinList;


    /**
     * 列表弹窗的间隔
     */
    protected final int LIST_PADDING = 10;

    private final Context mContext;
    private final OnCoinSelectedListener listener;
    /**
     * 锚点在屏幕上的位置
     */
    private final int[] mLocation = new int[2];
    /**
     * 屏幕宽度
     */
    private int mScreenWidth;

    /**
     * 锚点的区域
     */
    private final Rect mRect = new Rect();
    /**
     * 弹窗的对齐方式
     */
    private final int popupGravity = Gravity.NO_GRAVITY;

    public SystemCoinPopup(Context context, OnCoinSelectedListener listener) {
        this.mContext = context;
        this.listener = listener;

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(CommonUtils.getScreenHeight() / 2);

        initUI();
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getColor(Context context, int colorId) {
        return context.getResources().getColor(colorId);
    }

    /**
     * 初始化弹窗列表
     */
    private void initUI() {

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        mScreenWidth = getScreenWidth(mContext);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_system_coin, null);
        view.measure(0, 0);
        setContentView(view);

        systemCoinList = view.findViewById(R.id.systemCoinList);

        // The request is sent once, during construction, so rows arrive asynchronously and may
        // appear after the popup is already on screen.
        GetRequest getRequest = (GetRequest) EasyHttp.get(BaseHost.SYSTEM_COIN_LIST)
                .baseUrl(UserUtils.getCurrentUrl());

        getRequest.execute(new JSONArrayCallBack(new JSONArrayCallBack.HttpInterface() {
            @Override
            public void onSuccess(JSONArray data) {
                List<SystemCoinBean> systemCoinBeans = GsonUtil.jsonToList(data.toString(), SystemCoinBean.class);

                // The synthetic "All" entry has isEnable "1" so it passes the filter, and empty
                // coin types so selecting it reports two empty strings.
                SystemCoinBean all = new SystemCoinBean();
                all.setSymbol(mContext.getString(R.string.str_all));
                all.setIsEnable("1");
                all.setMainCoinType("");
                all.setCoinType("");

                // Inserting at index 0 keeps "All" as the first row above the server's coins.
                systemCoinBeans.add(0, all);
                updateCoinView(systemCoinBeans);
            }

            @Override
            public void onFail(String code, String message, JSONArray data) {

            }
        }));

    }

    private void updateCoinView(List<SystemCoinBean> systemCoinBeans) {

        // Existing rows are removed so that repeated calls do not duplicate entries.
        systemCoinList.removeAllViews();

        for (SystemCoinBean systemCoinBean : systemCoinBeans) {

            // Only an isEnable value of exactly "1" produces a row; null or any other value is
            // skipped.
            if ("1".equals(systemCoinBean.getIsEnable())) {

                // Inflating against the list with attachToRoot false gives the row the list's
                // layout params; addView below attaches it.
                TextView systemCoinItem = (TextView) LayoutInflater.from(mContext).inflate(R.layout.system_coin_item, systemCoinList, false);

                systemCoinItem.setText(systemCoinBean.getShowCoinName());
                systemCoinItem.setOnClickListener(view -> {
                    dismiss();

                    // The popup closes on every tap, even when no listener was supplied.
                    if (listener != null) {
                        listener.onSelected(systemCoinBean.getMainCoinType(), systemCoinBean.getCoinType());
                    }
                });

                systemCoinList.addView(systemCoinItem);
            }

        }

    }

    /**
     * Places the popup one anchor height above the anchor's top, e.g. top 300 and height 50 gives
     * y=250. x is screen width minus 10 minus half of getWidth().
     */
    public void showDown(View anchorView) {
        anchorView.getLocationOnScreen(mLocation);
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + anchorView.getWidth(), mLocation[1] + anchorView.getHeight());

        showAtLocation(anchorView, popupGravity, mScreenWidth - LIST_PADDING - getWidth() / 2, mLocation[1] - anchorView.getHeight());
    }

    /**
     * Receives the chosen entry's main coin type and coin type; both are empty strings for "All".
     */
    public interface OnCoinSelectedListener {
        void onSelected(String mainCoinType, String coinType);
    }
}
