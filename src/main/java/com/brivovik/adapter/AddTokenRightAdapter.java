/*
 * Binds each system coin to a row that shows its logo (loaded with Glide), its name and symbol,
 * and a switch reflecting its checked flag. Taps on llItem are reported as child clicks.
 */
package com.brivovik.adapter;

import android.widget.ImageView;
import android.widget.Switch;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.my.data.bean.SystemCoinBean;

import java.util.ArrayList;

public class AddTokenRightAdapter extends BaseQuickAdapter<SystemCoinBean, BaseViewHolder> {

    public AddTokenRightAdapter(ArrayList<SystemCoinBean> data) {
        super(R.layout.layout_wallet_token_add, data);
        addChildClickViewIds(R.id.llItem);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemCoinBean item) {

        ImageView logo = (ImageView) helper.findView(R.id.logo);
        Glide.with(getContext()).load(item.getLogo())
                .into(logo);
        helper.setText(R.id.title, item.getCoinName());
        helper.setText(R.id.symbol, item.getSymbol());
        Switch selectSwitch = (Switch) helper.findView(R.id.selectSwitch);
        // The switch is set from the bean on every bind and no listener is attached here, so a
        // rebind shows whatever isCheck currently holds.
        selectSwitch.setChecked(item.isCheck());
    }
}
