/*
 * Labels each account equity option with its description as a count and draws the selected entry
 * with a bordered background instead of the plain one. Taps on llRoot arrive as child clicks.
 */
package com.brivovik.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.my.data.bean.TeamAccountEquityBean;
import com.my.mvvmhabit.utils.StringUtils;

import java.util.List;

public class AddressNumsDownGradeAdapter extends BaseQuickAdapter<TeamAccountEquityBean, BaseViewHolder> {

    public AddressNumsDownGradeAdapter(List<TeamAccountEquityBean> data) {
        super(R.layout.item_address_down_grade, data);
        addChildClickViewIds(R.id.llRoot);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamAccountEquityBean item) {
        TextView tvContent = helper.findView(R.id.tvContent);
        RelativeLayout rlContent = helper.findView(R.id.llRoot);

        String content = item.getDescription();

        if (!StringUtils.isEmpty(content)) {
            // -1 maps to the str_name242 text; other values such as 3 become 3 followed by
            // str_name235, and empty descriptions are left as they are.
            if (content.equals("-1")) {
                content = getContext().getString(R.string.str_name242);
            } else {
                content += getContext().getString(R.string.str_name235);

            }
        }

        int background = 0;
        boolean isSelected = item.isSelected();
        // The background is reset on every bind, so a recycled row never keeps another item's
        // highlight.
        if (isSelected) {
            background = R.drawable.shape_corner16_081f211f_border00be78;
        } else {
            background = R.drawable.shape_corner16_081f211f;
        }

        rlContent.setBackgroundResource(background);
        tvContent.setText(content);
    }
}
