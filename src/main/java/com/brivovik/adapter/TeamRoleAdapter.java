/*
 * Shows each role as a row with its description as the name, the description's first character as
 * a badge, and a member count built from the role's total count. Taps on the arrow are reported as
 * child clicks.
 */
package com.brivovik.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.my.data.bean.Roles;

import java.util.ArrayList;

public class TeamRoleAdapter extends BaseQuickAdapter<Roles, BaseViewHolder> {

    public TeamRoleAdapter(ArrayList<Roles> data) {
        super(R.layout.layout_team_role_item, data);
        addChildClickViewIds(R.id.ivArrow);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Roles roles) {
        String str = roles.getDescription();
        try {

            // An empty or null description skips both setText calls and leaves the name and badge
            // views as they were. The member count is still set.
            if (!TextUtils.isEmpty(str)) {
                baseViewHolder.setText(R.id.roleName, str);
                baseViewHolder.setText(R.id.roleTxt, str.substring(0, 1));
            }
            // The catch only logs, so a failure here leaves the row partly bound and the list
            // keeps running.
            baseViewHolder.setText(R.id.memberCount, getContext().getString(R.string.str_all_nums_people, roles.getTotalCount()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
