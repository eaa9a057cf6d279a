/*
 * Shows a small action popup for one member of a wallet's staff list, built once in the
 * constructor. initUI inflates the menu and wires its buttons. It decides whether the extra
 * actions block is visible by finding the super admin in the list and comparing user ids with the
 * signed-in user. Its remove action sends an HTTP DELETE for the selected member and posts a bus
 * event on success. show and showDown then place the popup relative to an anchor view.
 */
package com.brivovik.customer;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivovik.R;
import com.my.data.BaseHost;
import com.my.data.bean.Roles;
import com.my.data.bean.TeamStaffBean;
import com.my.data.bean.UdunEvent;
import com.my.data.http.JSONObjectCallBack;
import com.my.data.util.UserUtils;
import com.my.mvvmhabit.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WalletStaffActionPopup extends PopupWindow {
    private final Context mContext;
    private int mScreenWidth;
    /**
     * Pixel inset kept from the right edge of the screen when the popup's x position is computed.
     */
    protected final int LIST_PADDING = 10;

    /**
     * Reused buffer for the anchor's on-screen x and y, refilled by getLocationOnScreen on each
     * show call.
     */
    private final int[] mLocation = new int[2];
    private final Rect mRect = new Rect();

    /**
     * With no gravity, the offsets passed to showAtLocation are measured from the top-left of the
     * window.
     */
    private final int popupGravity = Gravity.NO_GRAVITY;
    private final ArrayList<TeamStaffBean> staff;
    /**
     * Index into staff of the member this popup acts on. It must be a valid index, because initUI
     * and the remove click both call staff.get(pos).
     */
    private final int pos;
    private final long walletId;
    private final boolean memberManage;

    public WalletStaffActionPopup(Context context, ArrayList<TeamStaffBean> users, int pos, long walletId,boolean memberManage) {
        this.mContext = context;
        this.staff = users;
        this.pos = pos;
        this.walletId = walletId;
        this.memberManage = memberManage;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        initUI();
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getColor(Context context, int colorId) {
        return context.getResources().getColor(colorId);
    }

    private void initUI() {
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        mScreenWidth = getScreenWidth(mContext);
        // Together with setOutsideTouchable, a non-null background lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        View contentView = inflater.inflate(R.layout.dialog_project_staff_operation, null);
        // Measures the content at its natural size, with no constraint from a parent, before it
        // becomes the popup content.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(contentView);
        TextView authorityView =  contentView.findViewById(R.id.authorityView);
        LinearLayout otherAuthority = contentView.findViewById(R.id.otherAuthority);
        TextView changeAuthority =  contentView.findViewById(R.id.changeAuthority);
        TextView delete =  contentView.findViewById(R.id.remove);
        TeamStaffBean bean = staff.get(pos);
        TeamStaffBean master = null;
        // Takes the first member whose first role is SUPER_ADMIN. Roles after the first are not
        // checked, and a null or empty role list is skipped.
        for (TeamStaffBean staffBean : staff) {
            List<Roles> roles = staffBean.getRoles();
            if (roles != null && roles.size() > 0) {
                Roles roles1 = roles.get(0);
                boolean samFlag = "SUPER_ADMIN".equals(roles1.getRoleName());
                if (samFlag) {
                    master = staffBean;
                    break;
                }
            }
        }
        // The extra actions block is visible only when a super admin exists, the signed-in user is
        // that admin, and the selected member is someone else. Every other case hides it.
        if (master != null) {
            if (master.getUserId() == UserUtils.getCurrentUser().getUserId()) {
                if (bean.getUserId() != UserUtils.getCurrentUser().getUserId()) {
                    otherAuthority.setVisibility(View.VISIBLE);
                } else {
                    otherAuthority.setVisibility(View.GONE);
                }
            } else {
                otherAuthority.setVisibility(View.GONE);
            }
        } else {
            otherAuthority.setVisibility(View.GONE);
        }
        try {
            // In member management mode the block is also shown for any member who is neither the
            // signed-in user nor the super admin. Any exception thrown in this check is ignored,
            // so the visibility set above stays.
            if(memberManage){
                if (bean.getUserId() != UserUtils.getCurrentUser().getUserId() && bean.getUserId() != master.getUserId()) {
                    otherAuthority.setVisibility(View.VISIBLE);
                }
            }
        }catch(Exception e){}

        // These two actions only close the popup.
        authorityView.setOnClickListener(v->this.dismiss());
        changeAuthority.setOnClickListener(v->this.dismiss());
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the request is sent. The member id is read from staff
                // when the click happens, so it is whatever entry sits at pos at that moment.
                WalletStaffActionPopup.this.dismiss();
                // Sends an HTTP DELETE to BaseHost.WALLET_ADD_USER on the current base URL, with
                // the selected member's userId and this walletId as parameters.
                EasyHttp.delete(BaseHost.WALLET_ADD_USER)
                        .baseUrl(UserUtils.getCurrentUrl())
                        .params("userId", String.valueOf(staff.get(pos).getUserId()))
                        .params("walletId", String.valueOf(walletId))
                        .execute(new JSONObjectCallBack(new JSONObjectCallBack.HttpInterface() {
                            @Override
                            public void onSuccess(JSONObject data) {
                                // On success, posts a UdunEvent with code 1008 and an empty string
                                // on the default EventBus for its subscribers.
                                EventBus.getDefault().post(new UdunEvent(1008, ""));
                            }

                            @Override
                            public void onFail(String code, String message, JSONObject json) {
                                // On failure, the message passed to the callback is shown as a
                                // toast.
                                ToastUtils.showToast(message);
                            }
                        }));

            }
        });

    }

    /**
     * The x position is screen width minus LIST_PADDING minus half of getWidth(). The y position
     * is one anchor height above the anchor's top edge.
     */
    public void showDown(View anchor) {
        anchor.getLocationOnScreen(mLocation);
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + anchor.getWidth(), mLocation[1] + anchor.getHeight());

        showAtLocation(anchor, popupGravity, mScreenWidth - LIST_PADDING - (getWidth() / 2), mLocation[1] - anchor.getHeight());

    }

    /**
     * Uses the same x as showDown, but sets the popup's top to the anchor's bottom edge on screen,
     * so it opens just below the anchor.
     */
    public void show(View anchor) {
        anchor.getLocationOnScreen(mLocation);
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + anchor.getWidth(), mLocation[1] + anchor.getHeight());

        showAtLocation(anchor, popupGravity, mScreenWidth - LIST_PADDING - (getWidth() / 2), mRect.bottom);

    }

}
