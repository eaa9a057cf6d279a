/*
 * Shows preset avatar images. Glide loads each one with a circle crop, and the selected one gets a
 * drawable_circle_black background. The adapter only reads each bean's isSelected flag, so a
 * selection change has to be made on the beans and followed by a rebind.
 */
package com.brivovik.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.my.data.bean.DefaultAvaterBean;

import java.util.ArrayList;

public class DefaultAvaterAdapter extends BaseQuickAdapter<DefaultAvaterBean, BaseViewHolder> {
    public DefaultAvaterAdapter(ArrayList<DefaultAvaterBean> bankCardBeans) {
        super(R.layout.layout_default_avater_item,bankCardBeans);
        // Taps on defaultAvaterBg go to the item-child click listener, where the caller can tell
        // which avatar was tapped.
        addChildClickViewIds(R.id.defaultAvaterBg);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DefaultAvaterBean item) {
            ImageView imageView = helper.findView(R.id.defaultAvater);
            Glide.with(getContext())
                    .load(item.getAvater())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
            // Both branches set the background, so a recycled row never keeps the previous row's
            // selection look.
            if(item.isSelected()) {
                helper.setBackgroundResource(R.id.defaultAvaterBg,R.drawable.drawable_circle_black);
            } else {
                helper.setBackgroundResource(R.id.defaultAvaterBg,R.drawable.drawable_transparent);
            }
    }





}
