/*
 * Binds wallet rows of two item types to two layouts: type 0 is a wallet and type 1 an add entry.
 * Taps on the wallet and add child views go to the adapter's child-click listener.
 */
package com.brivovik.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.my.data.bean.WalletBean;

import java.util.List;

public class WalletListAdapter extends BaseMultiItemQuickAdapter<WalletBean, BaseViewHolder> {
    public WalletListAdapter(List<WalletBean> data) {
        super(data);
        addItemType(0, R.layout.layout_wallet_list_item);
        addItemType(1, R.layout.layout_wallet_list_item_add);
        addChildClickViewIds(R.id.wallet, com.lxj.xpopup.R.id.add);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WalletBean data) {
        switch (data.getItemType()) {
            case 0:
                // The wallet name must be non-empty here, since only its first character is shown.
                baseViewHolder.setText(R.id.walletNameFirst, data.getWalletName().substring(0, 1));
                break;
        }
    }
}
