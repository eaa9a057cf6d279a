/*
 * Lists login devices with their operating system, region and IP. The row whose device number
 * matches the current user's device id is marked, and a token-status mark is shown when the status
 * is "1". The same device icon is loaded into three image views.
 */
package com.brivovik.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.my.data.bean.OnlineDeviceBean;
import com.my.data.util.UserUtils;

import java.util.List;

public class OnlineDevicesAdapter extends BaseQuickAdapter<OnlineDeviceBean, BaseViewHolder> {

    public OnlineDevicesAdapter(List<OnlineDeviceBean> data) {
        super(R.layout.layout_online_device_item, data);
        // Taps on the manage view are reported through the child-click listener.
        addChildClickViewIds(R.id.manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineDeviceBean item) {
        helper.setText(R.id.loginOperateSystem, item.getOperateSystem());
        helper.setText(R.id.loginIPRegion, item.getRegion());
        helper.setText(R.id.loginIP, item.getIp());
        // The current user's device id is turned into a String before comparing, so a null device
        // number on the item never matches.
        if (String.valueOf(UserUtils.getCurrentUser().getDeviceId()).equals(item.getDeviceNumber())) {
            helper.setVisible(R.id.currentDevice, true);
        } else {
            helper.setGone(R.id.currentDevice, true);
        }
        // Comparing from the literal side means a null token status takes the hidden branch.
        if ("1".equals(item.getTokenStatus())) {
            helper.setVisible(R.id.tokenStatus, true);
        } else {
            helper.setGone(R.id.tokenStatus, true);
        }
        // 加载设备图标
        Glide.with(getContext())
                .load(item.getDeviceIcon())
                .into((ImageView) helper.findView(R.id.clientType1));

        Glide.with(getContext())
                .load(item.getDeviceIcon())
                .into((ImageView) helper.findView(R.id.clientType2));

        Glide.with(getContext())
                .load(item.getDeviceIcon())
                .into((ImageView) helper.findView(R.id.clientType3));
    }
}
