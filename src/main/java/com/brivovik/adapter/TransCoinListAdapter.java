/*
 * Lists coins by display name and logo, loading each logo through Glide. Taps on ivArrow are
 * reported as child clicks to the host.
 */
package com.brivovik.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.my.data.bean.WalletCoinBean;

import java.util.List;

public class TransCoinListAdapter extends BaseQuickAdapter<WalletCoinBean, BaseViewHolder> {

    public TransCoinListAdapter(List<WalletCoinBean> data) {
        super(R.layout.layout_trans_coin_item, data);
        addChildClickViewIds(R.id.ivArrow);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WalletCoinBean coinBean) {
        // The label uses getShowCoinName, unlike TokenManageAdapter's getCoinName, so it shows
        // whatever display form the bean builds.
        baseViewHolder.setText(R.id.tvName, coinBean.getShowCoinName());
        ImageView ivLogo = baseViewHolder.findView(R.id.ivLogo);
        Glide.with(getContext()).load(coinBean.getLogo()).into(ivLogo);
    }
}
