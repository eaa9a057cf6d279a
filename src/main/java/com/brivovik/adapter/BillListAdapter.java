/*
 * Shows bills grouped by date: each group row has a date header and a nested list of bill rows
 * inflated by hand into singleList. Clicks on the date header are reported as child clicks.
 * Whether the nested list shows depends on the group's isExpand flag at bind time.
 */
package com.brivovik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.my.data.bean.BillBean;
import com.my.data.bean.BillListBean;

import java.util.List;

public class BillListAdapter extends BaseQuickAdapter<BillListBean, BaseViewHolder> {

    public BillListAdapter(List<BillListBean> data) {
        super(R.layout.layout_bill_list_item, data);
        addChildClickViewIds(R.id.billDate);
    }


    @Override
    protected void convert(BaseViewHolder helper, BillListBean item) {
        helper.setText(R.id.billDate, item.getTime());
        LinearLayout singleList = (LinearLayout) helper.findView(R.id.singleList);
        List<BillBean> billList = item.getBillList();
        // The holder is recycled, so without clearing first each bind would append its rows after
        // the previous item's.
        singleList.removeAllViews();

        // Collapsed groups are still filled below; they are only hidden with GONE.
        if (item.isExpand()) {
            singleList.setVisibility(View.VISIBLE);
        } else {
            singleList.setVisibility(View.GONE);
        }
        for (BillBean billBean : billList) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bill_list_item_view, singleList, false);
            TextView walletName = view.findViewById(R.id.walletName);
            walletName.setText(billBean.getWalletName());

            TextView coinType = view.findViewById(R.id.coinType);
            coinType.setText(billBean.getCoinName());

            TextView sendAmount = view.findViewById(R.id.sendAmount);
            sendAmount.setText(billBean.getSendAmount());

            TextView receiveAmount = view.findViewById(R.id.receiveAmount);
            receiveAmount.setText(billBean.getReceiveAmount());

            TextView minerFree = view.findViewById(R.id.minerFree);
            minerFree.setText(billBean.getMinerFree());

            View singleDivider = view.findViewById(R.id.singleDivider);

            // Hides the divider under the last row: in a three-bill group, rows 0 and 1 show it
            // and row 2 does not.
            if (billList.indexOf(billBean) == billList.size() - 1) {
                singleDivider.setVisibility(View.GONE);
            } else {
                singleDivider.setVisibility(View.VISIBLE);
            }

            singleList.addView(view);
        }
    }
}
