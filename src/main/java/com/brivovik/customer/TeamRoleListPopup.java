/*
 * Shows a popup with one row per role, ticking the row whose description equals currentRole. Rows
 * are built once in the constructor from the given list, so later changes to that list are not
 * reflected. Tapping a row dismisses the popup and passes that role to the listener. show and
 * showDown place the popup below or above an anchor view.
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
import com.my.data.bean.Roles;

import java.util.List;

public class TeamRoleListPopup extends PopupWindow {


    /**
     * 列表弹窗的间隔
     */
    protected final int LIST_PADDING = 10;

    private final Context mContext;

    /**
     * Read only while initUI builds the rows; roles must be non-null, and an empty list gives an
     * empty popup.
     */
    private List<Roles> roles;

    private String currentRole;

    private OnClickListener listener;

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

    public TeamRoleListPopup(Context context, List<Roles> roleList, String currentRole, OnClickListener listener) {
        this.mContext = context;
        this.roles = roleList;
        this.currentRole = currentRole;
        this.listener = listener;


        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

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

        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_team_roles, null);
        view.measure(0, 0);
        setContentView(view);


        LinearLayout rolesList = view.findViewById(R.id.rolesList);

        for (Roles item : roles) {
            LinearLayout roleItem = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_pop_team_role, rolesList, false);

            // The row layout is read by position: child 0 is the selection marker and child 1 must
            // be a TextView, otherwise this cast fails.
            TextView roleName = (TextView) roleItem.getChildAt(1);
            roleName.setText(item.getDescription());

            View selected = roleItem.getChildAt(0);
            // The comparison calls equals on the role description, so every role needs a non-null
            // description. A null currentRole leaves every marker hidden. INVISIBLE rather than
            // GONE keeps the marker's space, so names stay aligned.
            selected.setVisibility(item.getDescription().equals(currentRole) ? View.VISIBLE : View.INVISIBLE);

            roleItem.setOnClickListener(view1 -> {

                // With no listener, a tap does nothing and the popup stays open.
                if ( listener != null ) {
                    dismiss();
                    listener.onClick(item);
                }
            });
            rolesList.addView(roleItem);
        }


    }


    /**
     * Places the popup one anchor height above the anchor's top, e.g. top 400 and height 60 gives
     * y=340.
     */
    public void showDown(View anchorView) {
        anchorView.getLocationOnScreen(mLocation);
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + anchorView.getWidth(), mLocation[1] + anchorView.getHeight());

        showAtLocation(anchorView, popupGravity, mScreenWidth - LIST_PADDING - getWidth() / 2, mLocation[1] - anchorView.getHeight());
    }

    /**
     * Places the popup at the anchor's bottom edge, e.g. top 400 and height 60 gives y=460.
     */
    public void show(View anchorView) {
        anchorView.getLocationOnScreen(mLocation);
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + anchorView.getWidth(), mLocation[1] + anchorView.getHeight());

        showAtLocation(anchorView, popupGravity, mScreenWidth - LIST_PADDING - getWidth() / 2, mRect.bottom);

    }

    /**
     * Receives the tapped Roles item itself, not just its description.
     */
    public interface OnClickListener{
        public void onClick(Roles role);
    }
}
