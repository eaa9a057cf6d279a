/*
 * Shows each team account equity option's description as a count label in a row. Taps on llRoot
 * are delivered as child clicks.
 */
package com.brivovik.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.my.data.bean.TeamAccountEquityBean;
import com.my.mvvmhabit.utils.StringUtils;

import java.util.List;

public class AddressNumsAdapter extends BaseQuickAdapter<TeamAccountEquityBean, BaseViewHolder> {

    public AddressNumsAdapter(List<TeamAccountEquityBean> data) {
        super(R.layout.item_address_nums, data);
        addChildClickViewIds(R.id.llRoot);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamAccountEquityBean item) {
        TextView tvContent = helper.findView(R.id.tvNums);
        String content = item.getDescription();
        if (!StringUtils.isEmpty(content)) {
            // A description of -1 is replaced by the str_name242 text, and any other value, such
            // as 5, gets the str_name235 suffix appended. An empty or null description is set
            // unchanged.
            if (content.equals("-1")) {
                content = getContext().getString(R.string.str_name242);
            } else {
                content += getContext().getString(R.string.str_name235);

            }
        }
        tvContent.setText(content);
    }
}
