/*
 * Lists team staff as avatars followed by a count cell. The layout is picked by item type, 0 or 1,
 * and convert fills it according to the bean's showType. Staff rows pass the profile photo and
 * user name to TeamAvaterView.setData. The count cell shows "+" with the total count. Taps on
 * staffDetail and addressTotal go to the child click listener.
 */
package com.brivovik.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.customer.TeamAvaterView;
import com.my.data.bean.TeamStaffBean;

import java.util.List;

public class TeamStaffListAdapter extends BaseMultiItemQuickAdapter<TeamStaffBean, BaseViewHolder> {

    public TeamStaffListAdapter(List<TeamStaffBean> data) {
        super(data);
        addItemType(0, R.layout.layout_team_staff_item);
        addItemType(1, R.layout.layout_team_white_address_count);
        addChildClickViewIds(R.id.staffDetail);
        addChildClickViewIds(R.id.addressTotal);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeamStaffBean bean) {
        // The layout comes from the bean's item type but the binding follows showType, so the two
        // must agree for the looked-up views to exist.
        if (bean.getShowType() == 0) {
            TeamAvaterView teamAvaterView = baseViewHolder.findView(R.id.avaterName);
            teamAvaterView.setData(bean.getProfilePhoto(), bean.getTuserName());
        } else {
            // A zero total shows a bare "+": 0 gives "+", 3 gives "+3".
            if (bean.getTotalCount() == 0) {
                baseViewHolder.setText(R.id.whiteAddressCount, "+");
            } else {
                baseViewHolder.setText(R.id.whiteAddressCount, "+" + bean.getTotalCount());
            }
        }
    }
}
