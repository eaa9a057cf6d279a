/*
 * Lists saved addresses. A row whose logo is non-empty shows the logo, the coin name, and the
 * alias with a shortened address. A row without a logo hides the image and shows the alias, or a
 * no-name label, with the full address.
 */
package com.brivovik.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.my.data.bean.WalletAddressBean;
import com.my.mvvmhabit.utils.StringUtils;

import java.util.List;

public class WhiteAddressAdapter extends BaseQuickAdapter<WalletAddressBean, BaseViewHolder> {
    public WhiteAddressAdapter(List<WalletAddressBean> data) {
        super(R.layout.layout_white_address_list_item, data);
        addChildClickViewIds(R.id.saveBtn);
        addChildLongClickViewIds(R.id.saveBtn);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WalletAddressBean data) {
        ImageView coinImg = (ImageView) baseViewHolder.findView(R.id.coinImg);
        // The image load starts whatever the logo value is; the visibility set below hides the
        // view when the logo is empty.
        Glide.with(getContext()).load(data.getLogo()).into(coinImg);

        if (!StringUtils.isEmpty(data.getLogo())) {
            coinImg.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.coinName, data.getCoinName());
            try {
                // Keeps the first and last six characters, so a 42-character address shows as 6 +
                // "..." + 6. An address shorter than six characters makes substring throw, and the
                // catch shows it whole.
                baseViewHolder.setText(R.id.coinDesc, data.getAlias() + "(" + data.getAddress().substring(0, 6) + "..." + data.getAddress().substring(data.getAddress().length() - 6) + ")");
            } catch (Exception e) {
                baseViewHolder.setText(R.id.coinDesc, data.getAlias() + "(" + data.getAddress() + ")");
            }
        } else {
            coinImg.setVisibility(View.GONE);
            String name = data.getAlias();
            // An empty alias falls back to the str_no_name string.
            baseViewHolder.setText(R.id.coinName, StringUtils.isEmpty(name) ? getContext().getString(R.string.str_no_name) : name);
            baseViewHolder.setText(R.id.coinDesc, data.getAddress());
        }
    }
}
