/*
 * Shows roles as a two-type list. Item type 0 inflates a staff row with an avatar built from the
 * first character of the role description. Any other type fills the count cell with "+" and the
 * total count. Taps on staffDetail and addressTotal are reported as child clicks.
 */
package com.brivovik.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;
import com.my.data.bean.Roles;

import java.util.List;

public class TeamRoleListAdapter extends BaseMultiItemQuickAdapter<Roles, BaseViewHolder> {

    public TeamRoleListAdapter(List<Roles> data) {
        super(data);
        addItemType(0, R.layout.layout_team_staff_item);
        addItemType(1, R.layout.layout_team_white_address_count);
        addChildClickViewIds(R.id.staffDetail);
        addChildClickViewIds(R.id.addressTotal);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Roles roles) {
        int type = roles.getItemType();
        if (type == 0) {
            TeamAvaterView teamAvaterView = baseViewHolder.findView(R.id.avaterName);
            // Precondition: the description must be non-null and at least one character long,
            // since substring(0, 1) is called with no check. The avatar gets an empty image
            // string.
            teamAvaterView.setData("", roles.getDescription().substring(0, 1));
        } else {
            baseViewHolder.setText(R.id.whiteAddressCount, "+" + roles.getTotalCount());
        }
    }
}
