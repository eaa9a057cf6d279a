/*
 * Builds a popup of actions on one team member. The "change role" entry shows only when the
 * current user holds the alter privilege and the member is someone else. The "delete member" entry
 * also needs the delete privilege and excludes the team creator. Change role opens a roles dialog.
 * Delete opens a confirmation dialog whose callback sends an HTTP DELETE; if the server answers
 * with code A0304, it runs identity verification, adds the returned codes as headers and resends
 * the same request. Callers construct the popup, which builds its whole UI at once, and then call
 * show or showDown with an anchor view.
 */
package com.brivovik.customer;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivovik.R;
import com.brivovik.dialog.TeamMemberDeleteDialog;
import com.brivovik.dialog.TeamRolesDialog;
import com.brivovik.utils.IdentifyVerifyManager;
import com.my.data.BaseHost;
import com.my.data.bean.TeamStaffBean;
import com.my.data.bean.UdunEvent;
import com.my.data.common.AuthorityConstant;
import com.my.data.http.JSONObjectCallBack;
import com.my.data.util.UserUtils;
import com.my.mvvmhabit.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.request.DeleteRequest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class StaffActionPopup extends PopupWindow {


    /**
     * 列表弹窗的间隔
     */
    protected final int LIST_PADDING = 10;

    private final Context mContext;

    private final TeamStaffBean staff;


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

    /**
     * staff must be assigned before initUI runs, because initUI reads it to decide which entries
     * are visible and captures it in the click handlers.
     */
    public StaffActionPopup(Context context, TeamStaffBean staffBean) {
        this.mContext = context;
        this.staff = staffBean;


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
     * 初始化弹窗
     */
    private void initUI() {

        // Focusable plus outside-touchable, together with the background drawable set below, let a
        // tap outside the window close the popup.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        mScreenWidth = getScreenWidth(mContext);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_staff_operation, null);
        // Measuring with zero (unspecified) specs gives the content a measured size before it is
        // ever shown.
        view.measure(0, 0);
        setContentView(view);


        TextView changeRole = view.findViewById(R.id.changeRole);
        TextView deleteStaff = view.findViewById(R.id.deleteStaff);

        // Delete is offered only when three checks all pass: the privilege is held, getIsCreater()
        // is not 1, and the member's userId differs from the logged-in user's.
        if (AuthorityConstant.containsTeamPrivs("team:user:del")) {
            if (staff.getIsCreater() != 1 && staff.getUserId() != UserUtils.getCurrentUser().getUserId()) {
                deleteStaff.setVisibility(View.VISIBLE);
            } else {
                deleteStaff.setVisibility(View.GONE);
            }
        } else {
            deleteStaff.setVisibility(View.GONE);
        }

        // Unlike delete, the creator flag is not checked here, so a creator can have the
        // change-role entry when the viewer is a different user with the alter privilege.
        if (AuthorityConstant.containsTeamPrivs("team:user:alter") && staff.getUserId() != UserUtils.getCurrentUser().getUserId()) {
            changeRole.setVisibility(View.VISIBLE);
        } else {
            changeRole.setVisibility(View.GONE);
        }


        changeRole.setOnClickListener(view1 -> {
            // The popup is dismissed first so the dialog does not open on top of it.
            dismiss();

            new TeamRolesDialog(mContext, staff).show();
        });

        deleteStaff.setOnClickListener(view1 -> {


            dismiss();


            // The dialog title reads "<first role description> - <member name>", or just the
            // member name when the member has no roles. Any exception while building or showing
            // the dialog means no dialog opens.
            try {
                new TeamMemberDeleteDialog(mContext, mContext.getString(R.string.str_del_member), (staff.getRoles().isEmpty() ? "" : staff.getRoles().get(0).getDescription() + " - ") + staff.getTuserName(), staff.getProfilePhoto(), () -> {
                    // A join status equal to the string "0" selects the un-join endpoint. Any
                    // other value, including null (because "0".equals(null) is false), selects the
                    // team-delete endpoint.
                    DeleteRequest deleteRequest = EasyHttp.delete(!"0".equals(staff.getJoinStatus()) ? BaseHost.TEAM_DELETE_USER : BaseHost.DELETE_UN_JOIN)
                            .params("email", staff.getEmail())
                            .baseUrl(UserUtils.getCurrentUrl());


                    // The same test as the endpoint choice, so the un-join endpoint always
                    // receives invitationId and the team-delete endpoint always receives userId.
                    if (!"0".equals(staff.getJoinStatus())) {
                        deleteRequest.params("userId", staff.getUserId() + "");
                    } else {
                        deleteRequest.params("invitationId", staff.getInvitationId() + "");
                    }

                    deleteRequest.execute(new JSONObjectCallBack(new JSONObjectCallBack.HttpInterface() {
                        @Override
                        public void onSuccess(JSONObject data) {

                            ToastUtils.showToast(mContext.getString(R.string.str_delete_success));
                            // Event code 1004 with an empty payload is posted after a successful
                            // delete, so subscribers can refresh.
                            EventBus.getDefault().post(new UdunEvent(1004, ""));
                        }

                        @Override
                        public void onFail(String code, String message, JSONObject data) {

                            // A0304 starts identity verification only when data is present; with
                            // null data, nothing is shown to the user. Every other failure code
                            // just toasts the server message.
                            if ("A0304".equals(code)) {
                                if (data != null) {
                                    String authId = data.optString("authId");
                                    String uri = data.optString("uri");
                                    String oper = data.optString("oper");
                                    JSONArray jsonArray = data.optJSONArray("types");
                                    // Verification type 1 adds only the email header, type 2 only
                                    // the google header, and any other type adds both.
                                    IdentifyVerifyManager.getInstance().verify(mContext, authId, uri, oper, jsonArray, (emailCode, googleCode, type) -> {
                                        if (type == 1) {
                                            deleteRequest.headers("email", emailCode);
                                        } else if (type == 2) {
                                            deleteRequest.headers("google", googleCode);
                                        } else {
                                            deleteRequest.headers("email", emailCode);
                                            deleteRequest.headers("google", googleCode);
                                        }


                                        // The same request object is executed again, so it keeps
                                        // the email and id parameters set earlier plus the new
                                        // verification headers.
                                        deleteRequest.execute(new JSONObjectCallBack(new JSONObjectCallBack.HttpInterface() {
                                            @Override
                                            public void onSuccess(JSONObject data) {
                                                ToastUtils.showToast(mContext.getString(R.string.str_delete_success));
                                                EventBus.getDefault().post(new UdunEvent(1004, ""));
                                                IdentifyVerifyManager.getInstance().onCodeCorrect();
                                            }

                                            @Override
                                            public void onFail(String code, String message, JSONObject data) {
                                                // A failed retry reports its code back to the
                                                // verification manager before showing the message.
                                                IdentifyVerifyManager.getInstance().onCodeError(code);
                                                ToastUtils.showToast(message);
                                            }
                                        }));
                                    });


                                }
                            } else {
                                ToastUtils.showToast(message);
                            }
                        }
                    }));

                }).show();
            } catch (Exception e) {
                //can't show dialog
            }

        });
    }

    /**
     * The y position is the anchor's top minus its height, so the popup sits one anchor height
     * above it. For example, an anchor at y=500 that is 40 tall gives y=460. x uses getWidth(),
     * which returns the WRAP_CONTENT value (-2) set in the constructor, so on a 1080-pixel screen
     * x is 1080-10-(-1)=1071.
     */
    public void showDown(View anchorView) {
        anchorView.getLocationOnScreen(mLocation);
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + anchorView.getWidth(), mLocation[1] + anchorView.getHeight());

        showAtLocation(anchorView, popupGravity, mScreenWidth - LIST_PADDING - getWidth() / 2, mLocation[1] - anchorView.getHeight());
    }

    /**
     * Same x as showDown, but y is the anchor's bottom edge. An anchor at y=500 that is 40 tall
     * places the popup at y=540, directly below it.
     */
    public void show(View anchorView) {
        anchorView.getLocationOnScreen(mLocation);
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + anchorView.getWidth(), mLocation[1] + anchorView.getHeight());

        showAtLocation(anchorView, popupGravity, mScreenWidth - LIST_PADDING - getWidth() / 2, mRect.bottom);

    }
}
