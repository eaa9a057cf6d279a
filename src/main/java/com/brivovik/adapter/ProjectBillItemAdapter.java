/*
 * Renders project bill rows in one of two modes chosen by the type field. Mode 1 shows the update
 * time, the trade amount and a business-type label; mode 2 shows the creation time, the amount and
 * a colored status label. Coin logo and name come from the local coin table in both modes.
 */
package com.brivovik.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.my.data.bean.ProjectBillBean;
import com.my.data.bean.SystemCoinDBBean;
import com.my.data.db.SystemCoinDBUtils;

import java.util.ArrayList;

public class ProjectBillItemAdapter extends BaseQuickAdapter<ProjectBillBean, BaseViewHolder> {

    /**
     * Display mode, 1 or 2; any other value leaves the time, amount and status views unset.
     */
    private int type = 1;

    /**
     * Changing the mode must go through this method, which stores the new type and then redraws
     * every row so none shows the old mode.
     */
    public void notifyDataSetChanged(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public ProjectBillItemAdapter(ArrayList<ProjectBillBean> data) {
        super(R.layout.layout_project_call_back_item, data);
        addChildClickViewIds(R.id.llLayout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBillBean item) {
        ImageView coinIcon = helper.findView(R.id.coinIcon);
        // When the coin is not in the local table, the icon and name are not set and keep what a
        // recycled row last showed.
        SystemCoinDBBean systemCoin = SystemCoinDBUtils.querySystemCoin(item.getMainCoinType(), item.getCoinType());
        if (systemCoin != null) {
            Glide.with(getContext()).load(systemCoin.getLogo()).into(coinIcon);
            helper.setText(R.id.coinName, systemCoin.getShowCoinName());
        }
        if (type == 1) {
            helper.setText(R.id.orderTime, item.getUpdatedTime());
            // The sign is added as text; a trade amount of "5" shows as "-5".
            helper.setText(R.id.coinValue, "-" + item.getTradeAmount());
            // Only business types 1 and 2 set a label, both in color_btn_bg; other values leave
            // the status view as it was.
            switch (item.getBusinessType()) {
                case 1:
                    helper.setText(R.id.orderStatus, getContext().getString(R.string.str_project_order));
                    helper.setTextColor(R.id.orderStatus, getContext().getResources().getColor(R.color.color_btn_bg));
                    break;
                case 2:
                    helper.setText(R.id.orderStatus, getContext().getString(R.string.str_project_transfer));
                    helper.setTextColor(R.id.orderStatus, getContext().getResources().getColor(R.color.color_btn_bg));
                    break;
            }
        } else if (type == 2) {
            helper.setText(R.id.orderTime, item.getCreatedTime());
            helper.setText(R.id.coinValue, "-" + item.getAmount());
            // Statuses 0 to 4 map to the unconfirmed, success, failed, timed-out and cancelled
            // strings, each with its own color resource except 3 and 4, which share color_btn_bg.
            // Other values set nothing.
            switch (item.getStatus()) {
                case 0:
                    helper.setText(R.id.orderStatus, getContext().getString(R.string.str_call_type_unconfirm));
                    helper.setTextColor(R.id.orderStatus, getContext().getResources().getColor(R.color.color_eb9114));
                    break;
                case 1:
                    helper.setText(R.id.orderStatus, getContext().getString(R.string.str_success));
                    helper.setTextColor(R.id.orderStatus, getContext().getResources().getColor(R.color.color_05BE96));
                    break;
                case 2:
                    helper.setText(R.id.orderStatus, getContext().getString(R.string.str_project_order_fail));
                    helper.setTextColor(R.id.orderStatus, getContext().getResources().getColor(R.color.color_eb146e));
                    break;
                case 3:
                    helper.setText(R.id.orderStatus, getContext().getString(R.string.str_project_order_over_time));
                    helper.setTextColor(R.id.orderStatus, getContext().getResources().getColor(R.color.color_btn_bg));
                    break;
                case 4:
                    helper.setText(R.id.orderStatus, getContext().getString(R.string.str_project_order_api_cancel));
                    helper.setTextColor(R.id.orderStatus, getContext().getResources().getColor(R.color.color_btn_bg));
                    break;
            }
        }
    }
}
