/*
 * Binds each CoorperateBean into one list row. A status badge and a wallet-type label come from
 * the status bean; time, starter, avatar, name and amount come from the pay record for type 1 or
 * the apply record for type 2. Whether a status bean is present decides both whether the badge
 * shows and whether the company label falls back to a type-specific text. Row views are recycled,
 * so any field a branch leaves unset keeps the text of an earlier item.
 */
package com.brivovik.activity.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.bean.CoorperateBean;
import com.brivovik.bean.CoorperateStatusBean;
import com.brivovik.customer.TeamAvaterView;
import com.brivovik.utils.MathUtils;
import com.my.data.bean.CoorperateApplyBean;
import com.my.data.bean.CoorperatePayBean;
import com.my.data.bean.SystemCoinDBBean;
import com.my.data.db.SystemCoinDBUtils;
import com.my.mvvmhabit.utils.BigDecimalUtils;
import com.my.mvvmhabit.utils.StringUtils;

import java.util.ArrayList;

public class CoorperateOverviewAdapter extends BaseQuickAdapter<CoorperateBean, BaseViewHolder> {

    public CoorperateOverviewAdapter(ArrayList<CoorperateBean> data) {
        super(R.layout.layout_coorperate_over_view_item, data);
        // Registers one child view id so that taps on it reach the adapter's child-click listener.
        addChildClickViewIds(2131297450);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoorperateBean item) {
        TeamAvaterView imageView = helper.findView(R.id.avater);
        int coorperateType = item.getCoorperateType();
        TextView company = helper.findView(R.id.company);
        helper.findView(R.id.view);
        TextView status = helper.findView(R.id.status);


        CoorperateStatusBean coorperateStatusBean = item.getCoorperateStatusBean();
        // Each status property is applied only when set; a zero color or zero background leaves
        // the badge's current value.
        if(coorperateStatusBean != null) {
            if (coorperateStatusBean.getStatusName() != null) {
                status.setText(coorperateStatusBean.getStatusName());
            }

            if (coorperateStatusBean.getTextColorId() != 0) {
                status.setTextColor(coorperateStatusBean.getTextColorId());
            }

            if (coorperateStatusBean.getResBg() != 0) {
                status.setBackgroundResource(coorperateStatusBean.getResBg());
            }
        }

        String walletType = item.getWalletType();
        // The wallet label is set only when a status bean exists: "M" gives the multi-sign text,
        // and any other non-empty value gives the single-sign text.
        if (coorperateStatusBean != null && !StringUtils.isEmpty(walletType)) {
            if (walletType.equals("M")) {
                company.setText(getContext().getString(R.string.str_muti_sign));
            } else {
                company.setText(getContext().getString(R.string.str_single_sign));
            }
        }

        // The badge hides when the item flag is 1 or there is no status bean, e.g. flag 1 with a
        // status bean still hides it.
        if(item.getFlag() == 1 || coorperateStatusBean == null){
            status.setVisibility(View.GONE);
        } else {
            status.setVisibility(View.VISIBLE);
        }

        // For type 1 the company label is always visible; without a status bean it shows the audit
        // text, otherwise it keeps the wallet label.
        if (coorperateType == 1) {
            if(coorperateStatusBean == null) {
                company.setText(getContext().getString(R.string.str_coorperate_audit));
            }

            company.setVisibility(View.VISIBLE);
            // pay and its proc vars are read without null checks, so every type-1 item must carry
            // both.
            CoorperatePayBean pay = item.getPay();
            helper.setText(R.id.coorperateTime, pay.getCreateTime());
            if (pay.getStartUserDTO() != null && !TextUtils.isEmpty(pay.getStartUserDTO().getStartUserName())) {
                helper.setText(R.id.coorperateStarter, pay.getStartUserDTO().getStartUserName());
                // The non-empty name check makes substring(0, 1) valid; a starter name beginning
                // with "K" gives the avatar the initial "K".
                imageView.setData(pay.getStartUserDTO().getProfilePhoto(), pay.getStartUserDTO().getStartUserName().substring(0, 1));
            }
            if (pay.getCategoryDTO() != null && !StringUtils.isEmpty(pay.getCategoryDTO().getCategoryName())) {
                helper.setText(R.id.coorperateName, pay.getCategoryDTO().getCategoryName());
            } else {
                helper.setText(R.id.coorperateName, getContext().getString(R.string.content_default));
            }
            // Shows the formatted amount, a space, then the coin's display name looked up by main
            // coin type and coin type.
            // A coin missing from the local table leaves componentItem untouched.
            SystemCoinDBBean payCoin = SystemCoinDBUtils.querySystemCoin(pay.getProcVars().getMainCoinType(), pay.getProcVars().getCoinType());
            if (payCoin != null) {
                helper.setText(R.id.componentItem, MathUtils.subZeroAndDot(BigDecimalUtils.toPlainString(pay.getProcVars().getAmount())) + " " + payCoin.getShowCoinName());
            }
        } else if (coorperateType == 2) {
            CoorperateApplyBean apply = item.getApply();
            // An item without an apply record stops here, leaving time, starter, name and amount
            // as they were in the recycled row.
            if (apply == null) {
                return;
            }

            // For apply type 0 the company label hides when a status bean exists and otherwise
            // shows the assign text; other types show it and replace its text with the sign text
            // only when there is no status bean.
            if (apply.getType() == 0) {

                if(coorperateStatusBean != null){
                    company.setVisibility(View.GONE);
                } else {
                    company.setText(getContext().getString(R.string.str_coorperate_mpc_assign));
                    company.setVisibility(View.VISIBLE);
                }

            } else {
                company.setVisibility(View.VISIBLE);
                if(coorperateStatusBean == null){
                    company.setText(getContext().getString(R.string.str_coorperate_sign));
                }
            }

            helper.setText(R.id.coorperateTime, apply.getCreatedTime());
            if (!TextUtils.isEmpty(apply.getCreatedByName())) {
                helper.setText(R.id.coorperateStarter, apply.getCreatedByName());
                imageView.setData(apply.getProfilePhoto(), apply.getCreatedByName().substring(0, 1));
            }
            // Type 0 takes its name from the business parameters' wallet name and shows the fixed
            // apply text as its amount; other types show the trade amount with its coin and the
            // category name.
            if (apply.getType() == 0) {
                if (apply.getBizParam() != null && !StringUtils.isEmpty(apply.getBizParam().getWalletName())) {
                    helper.setText(R.id.coorperateName, apply.getBizParam().getWalletName());
                } else {
                    helper.setText(R.id.coorperateName, getContext().getString(R.string.content_default));
                }

                helper.setText(R.id.componentItem, getContext().getString(R.string.str_coorperate_mpc_apply));
            } else {
                if (apply.getBizParam() != null) {
                    SystemCoinDBBean systemCoinDBBean = SystemCoinDBUtils.querySystemCoin(apply.getBizParam().getMainCoinType(), apply.getBizParam().getCoinType());
                    // An unknown coin or missing business parameters leave componentItem
                    // unchanged.
                    if (systemCoinDBBean != null) {
                        helper.setText(R.id.componentItem, MathUtils.subZeroAndDot(BigDecimalUtils.toPlainString(apply.getBizParam().getTradeAmount())) + " " + systemCoinDBBean.getShowCoinName());
                    }
                }


                if (!StringUtils.isEmpty(apply.getCategoryName())) {
                    helper.setText(R.id.coorperateName, apply.getCategoryName());
                } else {
                    helper.setText(R.id.coorperateName, getContext().getString(R.string.content_default));
                }
            }
        }
    }
}
