/*
 * Binds TeamStaffBean members to layout_staff_manage_item rows, drawing an avatar with a
 * one-letter initial and the member's name and email. The fromWallet flag decides what the status
 * badge shows: in the wallet context it shows the first role's description, and otherwise it shows
 * a creator label only on the creator's row.
 */
package com.brivovik.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;
import com.my.data.bean.Roles;
import com.my.data.bean.TeamStaffBean;

import java.util.List;

public class ProjectStaffListAdapter extends BaseQuickAdapter<TeamStaffBean, BaseViewHolder> {

    /**
     * Fixed at construction, it selects which of the two status-badge rules convert applies to
     * every row.
     */
    private final boolean fromWallet;

    public ProjectStaffListAdapter(List<TeamStaffBean> data,boolean fromWallet) {
        super(R.layout.layout_staff_manage_item, data);
        this.fromWallet = fromWallet;
        addChildLongClickViewIds(R.id.rel_root);
        addChildClickViewIds(R.id.rel_root);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamStaffBean item) {
        TeamAvaterView teamAvaterView = helper.findView(R.id.teamAvaterView);
        // The fallback initial is the first character of the user name, so Alice gives A; an empty
        // or null name gives an empty string, which also keeps substring from failing on a
        // zero-length name.
        String innerName = TextUtils.isEmpty(item.getTuserName()) ? "" : item.getTuserName().substring(0, 1);
        teamAvaterView.setData(item.getProfilePhoto(), innerName);
        helper.setText(R.id.tvInviteEmail, item.getDisplayEmail());
        helper.setText(R.id.tvStaffName, item.getTuserName());
        if (fromWallet) {
            List<Roles> roles = item.getRoles();
            if (roles != null && roles.size() > 0) {
                helper.setVisible(R.id.tvStaffStatus, true);
                helper.setText(R.id.tvStaffStatus, roles.get(0).getDescription());
            } else helper.setGone(R.id.tvStaffStatus, true);


        } else {
            if (item.getIsCreater() == 1) {
                helper.setVisible(R.id.tvStaffStatus, true);
            } else {
                helper.setGone(R.id.tvStaffStatus, true);
            }
            // The creator text is written on every row, but it is visible only where
            // getIsCreater() is 1.
            helper.setText(R.id.tvStaffStatus, getContext().getString(R.string.str_creater));
        }
    }
}
