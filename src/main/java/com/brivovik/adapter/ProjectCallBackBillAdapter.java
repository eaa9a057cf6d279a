/*
 * Binds each ProjectBillBean to an item_project_callback_bill row in a BaseQuickAdapter list. For
 * each row, convert looks up the coin record in SystemCoinDBUtils by main coin type and coin type,
 * and uses it to fill the icon and display name. It then fills the update time, the trade amount,
 * a business-type label and the formatted address. Taps on rel_root are reported through the
 * adapter's child click listener.
 */
package com.brivovik.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.utils.ShowRegularUtils;
import com.my.data.bean.ProjectBillBean;
import com.my.data.bean.SystemCoinDBBean;
import com.my.data.db.SystemCoinDBUtils;
import com.my.mvvmhabit.utils.StringUtils;

import java.util.List;

public class ProjectCallBackBillAdapter extends BaseQuickAdapter<ProjectBillBean, BaseViewHolder> {

    public ProjectCallBackBillAdapter(List<ProjectBillBean> data) {
        super(R.layout.item_project_callback_bill, data);
        // Registers rel_root so a tap on it is delivered to the listener set with
        // setOnItemChildClickListener, with rel_root's id as the view id.
        addChildClickViewIds(R.id.rel_root);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBillBean item) {
        ImageView ivCallbackIcon = helper.findView(R.id.ivCallbackIcon);
        TextView tvTime = helper.findView(R.id.tvTime);
        TextView tvPrice = helper.findView(R.id.tvPrice);
        TextView tvCoinType = helper.findView(R.id.tvCoinType);
        TextView tvCoinName = helper.findView(R.id.tvCoinName);
        TextView tvToAddress = helper.findView(R.id.tvToAddress);
        SystemCoinDBBean systemCoinDBBean = SystemCoinDBUtils.querySystemCoin(item.getMainCoinType(), item.getCoinType());
        // When no coin record matches, this call sets neither the icon nor the coin name.
        if (null != systemCoinDBBean) {
            Glide.with(getContext()).load(systemCoinDBBean.getLogo()).into(ivCallbackIcon);
            tvCoinName.setText(StringUtils.removeEmpty(systemCoinDBBean.getShowCoinName()));
        }
        tvTime.setText(StringUtils.removeEmpty(item.getUpdatedTime()));
        tvPrice.setText(StringUtils.removeEmpty(item.getTradeAmount()));
        // Only 1 and 2 have their own labels; 0, negatives and every other value show s85.
        int businessType = item.getBusinessType();
        if (businessType == 1) {
            tvCoinType.setText(getContext().getString(R.string.str_project_order));
        } else if (businessType == 2) {
            tvCoinType.setText(getContext().getString(R.string.str_project_transfer));
        } else {
            tvCoinType.setText(getContext().getString(R.string.s85));
        }

        tvToAddress.setText(ShowRegularUtils.showAddressRegular(
                getContext(), null, item.getAddress()));
    }
}
