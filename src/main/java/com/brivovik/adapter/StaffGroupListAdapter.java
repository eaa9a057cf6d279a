/*
 * Binds team members to layout_staff_manage_item rows for a group list. A placeholder entry, with
 * teamId -1 and email "-1", draws an invite avatar instead of a photo, while other members get
 * their photo and name. The status badge is shown only when joinStatus is "0", and it is filled
 * from the first role's description.
 */
package com.brivovik.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;
import com.my.data.bean.Roles;
import com.my.data.bean.TeamStaffBean;
import com.my.mvvmhabit.utils.StringUtils;

import java.util.List;

public class StaffGroupListAdapter extends BaseQuickAdapter<TeamStaffBean, BaseViewHolder> {

    public StaffGroupListAdapter(List<TeamStaffBean> data) {
        super(R.layout.layout_staff_manage_item, data);
        addChildClickViewIds(R.id.rel_root);

    }

    @Override
    protected void convert(BaseViewHolder helper, TeamStaffBean item) {
        TeamAvaterView teamAvaterView = helper.findView(R.id.teamAvaterView);
        TextView tvStaffStatus = helper.findView(R.id.tvStaffStatus);
        // Both markers must match for the invite avatar; a member with only one of them still
        // takes the setData path.
        if (item.getTeamId() == -1 && "-1".equals(item.getEmail())) {
            teamAvaterView.showInvite();

        } else {
            String innerName = item.getTuserName();
            // The full user name, not a single initial, is passed to the avatar view.
            teamAvaterView.setData(item.getProfilePhoto(), innerName);

        }
        helper.setText(R.id.tvInviteEmail, item.getDisplayEmail());
        // An empty or null name shows the generic str_member label.
        helper.setText(R.id.tvStaffName, TextUtils.isEmpty(item.getTuserName()) ? getContext().getString(R.string.str_member) : item.getTuserName());

        String status = item.getJoinStatus();
        if (!StringUtils.isEmpty(status) && status.equals("0")) {
            tvStaffStatus.setVisibility(View.VISIBLE);
            List<Roles> roles = item.getRoles();
            if (roles != null && roles.size() > 0) {
                String description = roles.get(0).getDescription();
                // With no roles or a null description, the badge is made visible but its text is
                // not written in this call.
                if (description != null) {
                    helper.setText(R.id.tvStaffStatus, description);
                }
            }
        } else {
            tvStaffStatus.setVisibility(View.GONE);
        }
    }
}
