/*
 * Lists wallet coins with logo, name and symbol, plus a switch that shows each coin's selected
 * flag. The switch is registered as a child click view, so toggling it is reported to the host's
 * child click listener. convert only reads isSelected and never writes it back.
 */
package com.brivovik.adapter;

import android.widget.ImageView;
import android.widget.Switch;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.my.data.bean.WalletCoinBean;

import java.util.List;

public class TokenManageAdapter extends BaseQuickAdapter<WalletCoinBean, BaseViewHolder> {

    public TokenManageAdapter(List<WalletCoinBean> data) {
        super(R.layout.layout_wallet_token_manage, data);
        addChildClickViewIds(R.id.selectSwitch);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, WalletCoinBean item) {
        ImageView ivLogo = viewHolder.findView(R.id.ivLogo);
        Glide.with(getContext()).load(item.getLogo()).into(ivLogo);
        viewHolder.setText(R.id.tvName, item.getCoinName());
        viewHolder.setText(R.id.symbol, item.getSymbol());
        Switch selectSwitch = viewHolder.findView(R.id.selectSwitch);
        // setChecked runs on every bind, so a recycled row shows this item's selected state rather
        // than the previous one's.
        selectSwitch.setChecked(item.isSelected());
    }
}
