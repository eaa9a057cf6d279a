/*
 * Binds card transactions to rows with an icon, type label, status badge, amount and time. Status
 * and type arrive as code strings and are mapped through two if-chains to strings, colours and
 * drawables. The amount is formatted by ShowRegularUtils.showMoney, and the time passes through
 * StringUtils.removeEmpty. Row taps are reported through llRoot.
 */
package com.brivovik.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.utils.ShowRegularUtils;
import com.my.data.bean.CardTransBean;
import com.my.mvvmhabit.utils.StringUtils;

import java.util.List;

public class CardTransAdapter extends BaseQuickAdapter<CardTransBean, BaseViewHolder> {

    public CardTransAdapter(List<CardTransBean> data) {
        super(R.layout.item_card_trans, data);
        addChildClickViewIds(R.id.llRoot);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardTransBean item) {
        ImageView imgIcon = helper.findView(R.id.imgIcon);
        TextView tvBalance = helper.findView(R.id.tvBalance);
        TextView tvType = helper.findView(R.id.tvType);
        TextView tvState = helper.findView(R.id.tvState);
        TextView tvTime = helper.findView(R.id.tvTime);

        String status = item.getStatus();
        int color = 0;
        int back = 0;
        // The failure text is the default and stays for any status other than 2 or 1, including
        // null or empty.
        String stateDetail = getContext().getString(R.string.str_trade_fail);
        // Status 2 gets the success text with color_00be78 and shape_signed, and 1 gets the
        // unconfirmed text with color_eb9114 and shape_confirmed. Everything else falls to
        // color_eb146f with shape_reject.
        if (!StringUtils.isEmpty(status) && status.equals("2")) {
            color = R.color.color_00be78;
            back = R.drawable.shape_signed;
            stateDetail = getContext().getString(R.string.str_success);
        } else if (!StringUtils.isEmpty(status) && status.equals("1")) {
            color = R.color.color_eb9114;
            back = R.drawable.shape_confirmed;
            stateDetail = getContext().getString(R.string.common_unconfirm);
        } else {
            color = R.color.color_eb146f;
            back = R.drawable.shape_reject;
        }

        String type = item.getType();
        int resId = 0;
        String typeDetail = getContext().getString(R.string.content_default);
        // A missing type keeps the default text with the transfer-in icon. Codes 2, 1, 6 and 7
        // each get their own label and icon, and any other code shows as a refund with the
        // reversal icon.
        if (StringUtils.isEmpty(type)) {
            resId = R.drawable.brivovik_image_transferin;
        } else if (type.equals("2")) {
            typeDetail = getContext().getString(R.string.card_type_change);
            resId = R.drawable.brivovik_image_transferin;
        } else if (type.equals("1")) {
            typeDetail = getContext().getString(R.string.card_type_trade);
            resId = R.drawable.brivovik_image_consumption;
        } else if (type.equals("6")) {
            typeDetail =getContext().getString(R.string.card_type_sys_recharge);
            resId = R.drawable.brivovik_image_brivovik_recharge;
        } else if (type.equals("7")) {
            typeDetail = getContext().getString(R.string.card_type_sys_decute);
            resId = R.drawable.brivovik_image_brivovik_refund;
        } else {
            typeDetail = getContext().getString(R.string.card_type_refund);
            resId = R.drawable.brivovik_image_reversal;
        }
        tvType.setText(typeDetail);
        imgIcon.setBackgroundResource(resId);

        tvState.setText(stateDetail);
        // color holds a resource id, so it is resolved through the resources before being used as
        // a text colour.
        tvState.setTextColor(getContext().getResources().getColor(color));

        tvState.setBackgroundResource(back);
        tvBalance.setText(ShowRegularUtils.showMoney(getContext(), item.getRealAmount()));
        String createdTime = StringUtils.removeEmpty(item.getCreatedTime());

        tvTime.setText(createdTime);
    }
}
