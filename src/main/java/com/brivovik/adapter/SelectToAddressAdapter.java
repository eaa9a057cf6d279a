/*
 * Lists WalletAddressBean entries in item_selected_to_address rows, showing each alias, or a
 * no-name placeholder, above its address. Both taps and long presses on rel_root are reported to
 * the host.
 */
package com.brivovik.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.my.data.bean.WalletAddressBean;
import com.my.mvvmhabit.utils.StringUtils;

import java.util.List;

public class SelectToAddressAdapter extends BaseQuickAdapter<WalletAddressBean, BaseViewHolder> {

    public SelectToAddressAdapter(List<WalletAddressBean> datas) {
        super(R.layout.item_selected_to_address, datas);
        addChildClickViewIds(R.id.rel_root);
        addChildLongClickViewIds(R.id.rel_root);

    }

    @Override
    protected void convert(BaseViewHolder helper, WalletAddressBean item) {
        String coinName = item.getAlias();
        // An alias that StringUtils treats as empty is replaced by the str_no_name text.
        if (StringUtils.isEmpty(coinName)) {
            coinName = getContext().getString(R.string.str_no_name);
        }
        helper.setText(R.id.tvCoinAlias, coinName);
        helper.setText(R.id.tvToAddress, StringUtils.removeEmpty(item.getAddress()));
    }
}
