/*
 * Binds team-account bill entries to collection rows showing the time, project name, formatted
 * amount, transaction hash and a type label chosen by business type. The row root and the copy
 * icon are both registered for child clicks, so the host tells them apart by view id.
 */
package com.brivovik.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.utils.ShowRegularUtils;
import com.my.data.bean.TeamAccountBillBean;

import java.util.List;

public class TeamAccountCollectionAdapter extends BaseQuickAdapter<TeamAccountBillBean, BaseViewHolder> {

    public TeamAccountCollectionAdapter(List<TeamAccountBillBean> data) {
        super(R.layout.layout_team_account_collection_item, data);
        addChildClickViewIds(R.id.ll_root);
        // Registered separately from ll_root, so a tap on ivCopy arrives at the child click
        // listener with its own id.
        addChildClickViewIds(R.id.ivCopy);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamAccountBillBean item) {
        TextView tvType = helper.findView(R.id.tvTradeType);
        TextView tvProjectName = helper.findView(R.id.tvProjectName);
        TextView tvPrice = helper.findView(R.id.tvPayAmount);
        TextView tvTime = helper.findView(R.id.tvTime);
        TextView tvHash = helper.findView(R.id.tvHash);
        if (null != item) {
            // Each text is written only when its value is non-null; a null leaves that TextView's
            // current text unchanged.
            if (item.getCreatedTime() != null) {
                tvTime.setText(item.getCreatedTime());
            }

            if (item.getProjectName() != null) {
                tvProjectName.setText(item.getProjectName());
            }
            if (item.getAmount() != null) {
                tvPrice.setText(ShowRegularUtils.showMoneyHalfUp(getContext(), item.getAmount()));
            }
            if (item.getTxId() != null) {
                tvHash.setText(item.getTxId());
            }
            // content_default stays for any business type outside 0 to 10, because the switch has
            // no default branch.
            int stringId = R.string.content_default;
            // Types 0 to 10 map to the same string ids as in TeamBillingAdapter, which also
            // handles 11 to 13 and 98 to 100; those codes show content_default here.
            switch (item.getBusinessType()) {
                case 0:
                    stringId = R.string.str_name189;
                    break;
                case 1:
                    stringId = R.string.str_name67;
                    break;
                case 2:
                    stringId = R.string.str_name176;
                    break;
                case 3:
                    stringId = R.string.str_name197;
                    break;
                case 4:
                    stringId = R.string.interestRenew;
                    break;
                case 5:
                    stringId = R.string.collectActive;
                    break;
                case 6:
                    stringId = R.string.backstageRecharge;
                    break;
                case 7:
                    stringId = R.string.collectEnergyFee;
                    break;
                case 8:
                    stringId = R.string.interestUpgrade;
                    break;
                case 9:
                    stringId = R.string.interestDowngrade;
                    break;
                case 10:
                    stringId = R.string.collectTapeFee;
                    break;

            }
            // setText with a resource id resolves the string through the view's own context.
            tvType.setText(stringId);
        }
    }
}
