/*
 * Renders selectable team members in layout_staff_manage_item_invite rows, each with an avatar
 * initial, a name and an email. A check image mirrors each bean's isCheck flag, and taps on the
 * check view are reported to the child click listener.
 */
package com.brivovik.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;
import com.my.data.bean.TeamStaffBean;

import java.util.List;

public class StaffListAdapter extends BaseQuickAdapter<TeamStaffBean, BaseViewHolder> {

    public StaffListAdapter(List<TeamStaffBean> data) {
        super(R.layout.layout_staff_manage_item_invite, data);
        addChildClickViewIds(R.id.check);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamStaffBean item) {
        TeamAvaterView teamAvaterView = helper.findView(R.id.teamStaffAvaterView);
        // An empty or null name gives an empty initial; otherwise the first character is passed,
        // so Bob gives B.
        if (TextUtils.isEmpty(item.getTuserName())) {
            teamAvaterView.setData(item.getProfilePhoto(), "");
        } else {
            String innerName = item.getTuserName().substring(0, 1);
            teamAvaterView.setData(item.getProfilePhoto(), innerName);
        }
        helper.setText(R.id.tvStaffName, item.getTuserName());
        helper.setText(R.id.tvInviteEmail, item.getDisplayEmail());
        boolean isCheck = item.isCheck();
        // The image is set on both branches, so every bind reflects the bean's current isCheck
        // value.
        if (!isCheck) {
            helper.setImageResource(R.id.check, R.drawable.ic_radio_button_unchecked);
        } else {
            helper.setImageResource(R.id.check, R.drawable.ic_checkbox_round_yes_fill_basis_ff05aa69);
        }
    }
}
