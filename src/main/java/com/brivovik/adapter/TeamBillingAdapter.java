/*
 * Binds team-account bill entries to billing rows showing a signed amount, an icon, a type label,
 * a remark line and the creation time. The business-type switch picks the icon and label together,
 * and for some types it also replaces the remark. Type 11 reads a coin name from the JSON detail,
 * and the summary types 98 to 100 show a transaction count. A type with no matching case falls
 * back to a circle shape and content_default.
 */
package com.brivovik.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.utils.ShowRegularUtils;
import com.my.data.bean.TeamAccountBillBean;
import com.my.data.bean.TeamAccountBillItemBean;
import com.my.mvvmhabit.utils.gson.GsonUtil;

import java.util.List;

public class TeamBillingAdapter extends BaseQuickAdapter<TeamAccountBillBean, BaseViewHolder> {

    public TeamBillingAdapter(List<TeamAccountBillBean> data) {
        super(R.layout.layout_billing_item, data);
        addChildClickViewIds(R.id.rel_root);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeamAccountBillBean teamAccountBillBean) {
        ImageView ivIcon = baseViewHolder.findView(R.id.ivIcon);
        TextView tvBalance = baseViewHolder.findView(R.id.tvBalance);
        TextView tvCoinName = baseViewHolder.findView(R.id.tvBillType);
        TextView tvRemark = baseViewHolder.findView(R.id.tvRemark);
        TextView tvTime = baseViewHolder.findView(R.id.tvTime);
        // expendType 1 gets a plus sign and any other value, including 0, gets a minus sign; for
        // example, expendType 2 puts "-" before the formatted amount.
        tvBalance.setText((teamAccountBillBean.getExpendType() == 1 ? "+" : "-") + ShowRegularUtils.showMoneyHalfUp(getContext(), teamAccountBillBean.getAmount()));
        int resIcon;
        int stringId;
        // The description is the default remark; only type 11 (when its detail parses) and types
        // 98, 99 and 100 overwrite it.
        String name = teamAccountBillBean.getDescription();
        switch (teamAccountBillBean.getBusinessType()) {
            case 0:
                resIcon = R.drawable.upgrade_lightning_mini;
                stringId = R.string.str_name189;
                break;
            case 1:
                resIcon = R.drawable.recharge_mini;
                stringId = R.string.str_name67;
                break;
            case 2:
                resIcon = R.drawable.renew_mini;
                stringId = R.string.str_name176;
                break;
            case 3:
                resIcon = R.drawable.expand_mini;
                stringId = R.string.str_name197;
                break;
            // Type 4 reuses type 2's renew icon but has its own label.
            case 4:
                resIcon = R.drawable.renew_mini;
                stringId = R.string.interestRenew;
                break;

            case 5:
                resIcon = R.drawable.fee_mini;
                stringId = R.string.collectActive;
                break;
            case 6:
                resIcon = R.drawable.upgrade_lightning_mini;
                stringId = R.string.backstageRecharge;
                break;
            case 7:
                resIcon = R.drawable.fee_mini;
                stringId = R.string.collectEnergyFee;
                break;
            case 8:
                resIcon = R.drawable.upgrade_lightning_mini;
                stringId = R.string.interestUpgrade;
                break;
            case 9:
                resIcon = R.drawable.down_mini;
                stringId = R.string.interestDowngrade;
                break;
            case 10:
                resIcon = R.drawable.fee_mini;
                stringId = R.string.collectTapeFee;
                break;
            case 11:
                try {
                    // The coin name from the parsed detail becomes the remark. If GsonToBean
                    // returns null, the getCoinName call throws and is caught the same way.
                    TeamAccountBillItemBean itemBean = GsonUtil.GsonToBean(teamAccountBillBean.getDetail(), TeamAccountBillItemBean.class);
                    name = itemBean.getCoinName();
                } catch (Exception e) {
                    // keep the description when the detail cannot be parsed
                }
                // expendType 0 picks s105 and any other value picks s106, which differs from the
                // sign rule above, where only 1 gives a plus.
                stringId = teamAccountBillBean.getExpendType() == 0 ? R.string.s105 : R.string.s106;
                resIcon = R.drawable.ic_shangbishenqing;
                break;
            case 12:
                resIcon = R.drawable.fee_mini;
                stringId = R.string.card_open_fee;
                break;
            case 13:
                resIcon = R.drawable.brivovik_image_transfer;
                stringId = R.string.card_type_change;
                break;
            // Cases 98 to 100 are summary rows: the remark becomes a count sentence built from
            // getCount(), and only the label differs between them.
            case 100:
                name = getContext().getString(R.string.str_all_nums_transaction, teamAccountBillBean.getCount());
                resIcon = R.drawable.fee_mini;
                stringId = R.string.str_name215;
                break;
            case 99:
                name = getContext().getString(R.string.str_all_nums_transaction, teamAccountBillBean.getCount());
                resIcon = R.drawable.fee_mini;
                stringId = R.string.str_name214;
                break;
            case 98:
                name = getContext().getString(R.string.str_all_nums_transaction, teamAccountBillBean.getCount());
                resIcon = R.drawable.fee_mini;
                stringId = R.string.str_name213;
                break;
            default:
                // Unknown types get a plain circle shape as the icon and the default label, and
                // the description stays as the remark.
                resIcon = R.drawable.shape_a1f211f_circle;
                stringId = R.string.content_default;
                break;

        }
        ivIcon.setImageResource(resIcon);
        tvRemark.setText(name);
        tvCoinName.setText(stringId);
        tvTime.setText(teamAccountBillBean.getCreatedTime());

    }
}
