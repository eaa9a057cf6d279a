/*
 * Binds each team account order to one row of the order list, filling in the amount, an icon, the
 * description, a status label and the creation time. convert picks the icon from the bean's
 * sources code. It picks the status text and colour from the bean's status code. Each choice
 * starts from a fallback that a switch may replace. The arrow view is registered for child clicks,
 * so the host's child click listener handles taps on it.
 */
package com.brivovik.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.utils.ShowRegularUtils;
import com.my.data.bean.TeamAccountOrderBean;

import java.util.List;

public class TeamOrderAdapter extends BaseQuickAdapter<TeamAccountOrderBean, BaseViewHolder> {

    public TeamOrderAdapter(List<TeamAccountOrderBean> data) {
        super(R.layout.dialog_order_item, data);
        addChildClickViewIds(R.id.ivArrow);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamAccountOrderBean bean) {
        ImageView ivIcon = helper.findView(R.id.ivIcon);
        TextView tvBalance = helper.findView(R.id.tvBalance);
        TextView tvContent = helper.findView(R.id.tvContent);
        TextView tvStatus = helper.findView(R.id.tvStatus);
        TextView tvTime = helper.findView(R.id.tvTime);
        // The amount string is produced by ShowRegularUtils from the raw amount and the adapter's
        // context.
        tvBalance.setText(ShowRegularUtils.showMoneyHalfUp(getContext(), bean.getAmount()));
        // renew_mini is the starting icon. Sources 2 and 4 break without changing it, so they keep
        // it. Any code not listed gets the circle shape instead, e.g. sources 11 shows
        // shape_a1f211f_circle.
        int ivRid = R.drawable.renew_mini;
        switch (bean.getSources()) {
            case 0:
            case 6:
            case 8:
                ivRid = R.drawable.upgrade_lightning_mini;
                break;
            case 1:
                ivRid = R.drawable.recharge_mini;
                break;
            case 2:
            case 4:
                break;
            case 3:
                ivRid = R.drawable.expand_mini;
                break;
            case 5:
            case 7:
            case 10:
                ivRid = R.drawable.fee_mini;
                break;
            case 9:
                ivRid = R.drawable.down_mini;
                break;
            default:
                ivRid = R.drawable.shape_a1f211f_circle;
                break;
        }
        ivIcon.setImageResource(ivRid);
        tvContent.setText(bean.getDescription());
        // Status codes other than 1, 2 and 4 keep content_default in the main text colour. Code 2
        // changes only the label, so it also keeps the main text colour.
        int tvResID = R.string.content_default;
        int color = R.color.color_main_text_color;
        switch (bean.getStatus()) {
            case 1:
                tvResID = R.string.str_name204;
                color = R.color.color_fa8a00;
                break;
            case 2://已取消
                tvResID = R.string.str_coorperate_cancel;
                break;
            case 4:
                tvResID = R.string.str_name203;
                color = R.color.color_green;
                break;
        }
        tvStatus.setText(getContext().getString(tvResID));
        tvStatus.setTextColor(getContext().getResources().getColor(color));
        tvTime.setText(bean.getCreatedTime());
    }
}
