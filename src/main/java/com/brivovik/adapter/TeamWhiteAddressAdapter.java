/*
 * Lists whitelisted wallet addresses as logo tiles followed by a count cell. Item types 0 and 1
 * select the two layouts. Logos load through Glide into ivLogo. clWhiteAddress and addressTotal
 * are registered as child click views, so taps reach the host's listener.
 */
package com.brivovik.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.my.data.bean.WalletAddressBean;

import java.util.List;

public class TeamWhiteAddressAdapter extends BaseMultiItemQuickAdapter<WalletAddressBean, BaseViewHolder> {

    public TeamWhiteAddressAdapter(List<WalletAddressBean> data) {
        super(data);
        addItemType(0, R.layout.layout_team_white_address);
        addItemType(1, R.layout.layout_team_white_address_count);
        addChildClickViewIds(R.id.clWhiteAddress);
        addChildClickViewIds(R.id.addressTotal);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WalletAddressBean bean) {
        // showType 0 loads the bean's logo with Glide, tied to the adapter's context. Any other
        // value fills the count cell instead, which only exists in the type 1 layout.
        if (bean.getShowType() == 0) {
            ImageView ivLogo = baseViewHolder.findView(R.id.ivLogo);
            Glide.with(getContext()).load(bean.getLogo()).into(ivLogo);
        } else {
            // A zero total shows a bare "+", e.g. 0 gives "+" while 5 gives "+5".
            if (bean.getTotalCount() == 0) {
                baseViewHolder.setText(R.id.whiteAddressCount, "+");
            } else {
                baseViewHolder.setText(R.id.whiteAddressCount, "+" + bean.getTotalCount());
            }
        }

    }
}
