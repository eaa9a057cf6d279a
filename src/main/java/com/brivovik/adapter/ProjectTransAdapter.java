/*
 * Binds ProjectTransBean transfer records to item_project_trans rows. convert finds the matching
 * coin by scanning every cached system coin and shows its logo and symbol. It rounds the trade
 * amount to that coin's decimals and shows the destination address and creation time. The numeric
 * status string then picks a label, a text color and a background shape for the status badge.
 */
package com.brivovik.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.utils.MathUtils;
import com.brivovik.utils.ShowRegularUtils;
import com.my.data.bean.ProjectTransBean;
import com.my.data.bean.SystemCoinDBBean;
import com.my.data.db.SystemCoinDBUtils;
import com.my.mvvmhabit.utils.StringUtils;

import java.util.List;
import java.util.Optional;

public class ProjectTransAdapter extends BaseQuickAdapter<ProjectTransBean, BaseViewHolder> {
    public ProjectTransAdapter(List<ProjectTransBean> data) {
        super(R.layout.item_project_trans, data);
        addChildClickViewIds(R.id.rel_root);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectTransBean item) {
        ImageView ivIcon = helper.findView(R.id.ivIcon);
        TextView tvBalance = helper.findView(R.id.tvBalance);
        TextView tvCoinName = helper.findView(R.id.tvSymbol);
        TextView tvRemark = helper.findView(R.id.tvCoinType);
        TextView tvToAddress = helper.findView(R.id.tvToAddress);
        TextView tvTime = helper.findView(R.id.tvTime);
        // A null item leaves every view of the row unchanged.
        if (null != item) {
            SystemCoinDBBean result = null;
            // Matches on both coin type and main coin type, and the first match wins if several
            // records share the pair. Both comparisons call equals on the stored record, so null
            // values on the item do not throw here.
            Optional<SystemCoinDBBean> bean = SystemCoinDBUtils.queryAll().stream().filter(
                    coinDBBean -> coinDBBean.getCoinType().equals(item.getCoinType())
                            && coinDBBean.getMainCoinType().equals(item.getMainCoinType())
            ).findFirst();
            if (bean.isPresent()) {
                result = bean.get();
            }
            if (null != result) {
                Glide.with(getContext()).load(result.getLogo()).into(ivIcon);
                tvCoinName.setText(StringUtils.removeEmpty(result.getSymbol()));
            }

            String amount = item.getTradeAmount();
            // The amount is rounded to the decimals count parsed from the coin record and then
            // passed through subZeroAndDot. If the lookup returns null, the decimals are not an
            // integer, or rounding throws, the catch keeps the raw trade amount string.
            try {
                amount = MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(amount, Integer.parseInt(SystemCoinDBUtils.querySystemCoin(item.getMainCoinType(), item.getCoinType()).getDecimals())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvBalance.setText(StringUtils.removeEmpty(amount));

            tvToAddress.setText(ShowRegularUtils.showAddressRegular(
                    getContext(), null, item.getToAddress()));
            tvTime.setText(StringUtils.removeEmpty(item.getCreatedTime()));

            //            未审核
            //            0
            //            待签名
            //            1
            //            已驳回
            //            2
            //            已取消
            //            3
            //            已驳回
            //            4
            //            待合作方签名
            //            5
            //            合作方已签名
            //            6
            //            重试失败
            //            7

            int tvR = R.drawable.shape_reject;
            // The red color and reject shape set here stay in effect for statuses 2, 4 and 7,
            // whose branches change only the text.
            int tvC = R.color.color_eb146f;
            // content_default remains the label for a null status or any code other than 0 to 7.
            String tvS = getContext().getString(R.string.content_default);
            if (null != item.getStatus()) {
                if (item.getStatus().equals("0")) {
                    tvS = getContext().getString(R.string.s66);
                    tvR = R.drawable.shape_unaudit;
                    tvC = R.color.color_eb9114;
                } else if (item.getStatus().equals("1")) {
                    tvS = getContext().getString(R.string.s67);
                    tvR = R.drawable.shape_unaudit;
                    tvC = R.color.color_eb9114;
                } else if (item.getStatus().equals("2") || item.getStatus().equals("4")) {
                    tvS = getContext().getString(R.string.str_coorperate_rejected);
                } else if (item.getStatus().equals("3")) {
                    tvS = getContext().getString(R.string.str_cancel);
                    tvR = R.drawable.shape_gray_border;
                    tvC = R.color.color_hint_text_color;
                } else if (item.getStatus().equals("5")) {
                    tvS = getContext().getString(R.string.str_coorperate_will_sign);
                    tvR = R.drawable.shape_unaudit;
                    tvC = R.color.color_eb9114;
                } else if (item.getStatus().equals("6")) {
                    tvS = getContext().getString(R.string.str_name203);
                    tvR = R.drawable.shape_signed;
                    tvC = R.color.color_00be78;
                } else if (item.getStatus().equals("7")) {
                    tvS = getContext().getString(R.string.str_call_type_fail);
                } else {
                    tvR = R.drawable.shape_gray_border;
                    tvC = R.color.color_hint_text_color;
                }
            } else {
                tvR = R.drawable.shape_gray_border;
                tvC = R.color.color_hint_text_color;
            }

            tvRemark.setText(tvS);
            tvRemark.setTextColor(getContext().getResources().getColor(tvC));
            tvRemark.setBackgroundResource(tvR);
        }
    }
}
