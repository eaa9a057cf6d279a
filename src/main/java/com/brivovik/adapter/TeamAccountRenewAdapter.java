/*
 * Shows renewal package prices as selectable cards. Each PackagePrice row shows its number
 * formatted into str_name221 and its unit price, and it gets a bordered background when selected.
 */
package com.brivovik.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.utils.ShowRegularUtils;
import com.my.data.bean.PackagePrice;

import java.util.List;

public class TeamAccountRenewAdapter extends BaseQuickAdapter<PackagePrice, BaseViewHolder> {

    public TeamAccountRenewAdapter(List<PackagePrice> data) {
        super(R.layout.layout_team_account_renew_item, data);
        addChildClickViewIds(R.id.rel_root);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackagePrice item) {
        TextView tvTime = helper.findView(R.id.tvRemark);
        TextView tvPrice = helper.findView(R.id.tvUnitPrice);
        LinearLayout relRoot = helper.findView(R.id.rel_root);
        if (null != item) {
            // getNumber() supplies the format argument of str_name221.
            tvTime.setText(getContext().getString(R.string.str_name221, item.getNumber()));
            tvPrice.setText(ShowRegularUtils.showMoneyHalfUp(getContext(), "", item.getUnitPrice()));
            // Selection is read from the bean on each bind, so the card border changes only after
            // isSelected is changed and the adapter is notified.
            relRoot.setBackgroundResource(item.isSelected() ? R.drawable.shape_corner16_081f211f_border00be78 : R.drawable.shape_corner16_081f211f);
        }
    }
}
