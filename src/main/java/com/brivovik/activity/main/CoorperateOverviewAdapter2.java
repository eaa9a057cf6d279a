/*
 * Binds CoorperateBean items into list rows the same way as CoorperateOverviewAdapter, with three
 * differences. A flag passed at construction can hide the company label on every row. Every
 * coorperateType other than 1 is bound from the apply record. The amount text falls back to a
 * default instead of keeping a recycled value: the pay path uses the default content text on any
 * exception, and the apply path uses the apply text when the coin or its parameters are missing.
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

public class CoorperateOverviewAdapter2 extends BaseQuickAdapter<CoorperateBean, BaseViewHolder> {

    /**
     * When true, the company label is hidden on every row; the one-argument constructor leaves it
     * false.
     */
    private boolean flag;

    public CoorperateOverviewAdapter2(ArrayList<CoorperateBean> data, boolean flag) {
        // Delegates so that both constructors share the row layout and the child-click
        // registration.
        this(data);
        this.flag = flag;
    }

    public CoorperateOverviewAdapter2(ArrayList<CoorperateBean> data) {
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
        if (coorperateStatusBean != null && !StringUtils.isEmpty(walletType)) {
            if (walletType.equals("M")) {
                company.setText(getContext().getString(R.string.str_muti_sign));
            } else {
                company.setText(getContext().getString(R.string.str_single_sign));
            }
        }


        // The condition reduces to flag or type 3; e.g. with flag false, type 1 shows the label
        // and type 3 hides it.
        if((!flag && coorperateType == 3) || flag){
            company.setVisibility(View.GONE);
        } else {
            company.setVisibility(View.VISIBLE);
        }

        // The badge hides when the item flag is 1 or there is no status bean.
        if(item.getFlag() == 1 || coorperateStatusBean == null){
            status.setVisibility(View.GONE);
        } else {
            status.setVisibility(View.VISIBLE);
        }

        // Unlike the first adapter, a missing status bean does not replace the company text here.
        if (coorperateType == 1) {
            CoorperatePayBean pay = item.getPay();
            // pay is read without a null check, so type-1 items must carry a pay record.
            helper.setText(R.id.coorperateTime, pay.getCreateTime());
            if (pay.getStartUserDTO() != null && !TextUtils.isEmpty(pay.getStartUserDTO().getStartUserName())) {
                helper.setText(R.id.coorperateStarter, pay.getStartUserDTO().getStartUserName());
                // The non-empty name check makes substring(0, 1) valid for the avatar initial.
                imageView.setData(pay.getStartUserDTO().getProfilePhoto(), pay.getStartUserDTO().getStartUserName().substring(0, 1));
            }
            if (pay.getCategoryDTO() != null && !StringUtils.isEmpty(pay.getCategoryDTO().getCategoryName())) {
                helper.setText(R.id.coorperateName, pay.getCategoryDTO().getCategoryName());
            } else {
                helper.setText(R.id.coorperateName, getContext().getString(R.string.content_default));
            }
            // Any failure while building the amount text, such as missing proc vars or an unknown
            // coin, is caught. The row shows the default componentItem text and binding
            // continues.
            try {
                helper.setText(R.id.componentItem, MathUtils.subZeroAndDot(BigDecimalUtils.toPlainString(String.valueOf(pay.getProcVars().getAmount()))) + " " + SystemCoinDBUtils.querySystemCoin(pay.getProcVars().getMainCoinType(), pay.getProcVars().getCoinType()).getShowCoinName());
            } catch (Exception e) {
                e.printStackTrace();
                helper.setText(R.id.componentItem, getContext().getString(R.string.content_default));
            }
        } else {
            // Reached for every type other than 1, including 3; a missing apply record stops
            // binding here and leaves the recycled row text.
            CoorperateApplyBean apply = item.getApply();
            if (apply == null) {
                return;
            }

            helper.setText(R.id.coorperateTime, apply.getCreatedTime());
            if (!TextUtils.isEmpty(apply.getCreatedByName())) {
                helper.setText(R.id.coorperateStarter, apply.getCreatedByName());
                imageView.setData(apply.getProfilePhoto(), apply.getCreatedByName().substring(0, 1));
            }
            // Type 0 shows the wallet name, or the default text, and the fixed apply text; other
            // types show the trade amount and the category name.
            if (apply.getType() == 0) {
                if (apply.getBizParam() != null && !StringUtils.isEmpty(apply.getBizParam().getWalletName())) {
                    helper.setText(R.id.coorperateName, apply.getBizParam().getWalletName());
                } else {
                    helper.setText(R.id.coorperateName, getContext().getString(R.string.content_default));
                }
                helper.setText(R.id.componentItem, getContext().getString(R.string.str_coorperate_mpc_apply));
            } else {
                // The apply text fills componentItem when the business parameters or the coin are
                // missing, so this field is always rewritten on this path.
                if (apply.getBizParam() != null) {
                    SystemCoinDBBean systemCoinDBBean = SystemCoinDBUtils.querySystemCoin(apply.getBizParam().getMainCoinType(), apply.getBizParam().getCoinType());
                    if (systemCoinDBBean != null) {
                        helper.setText(R.id.componentItem, MathUtils.subZeroAndDot(BigDecimalUtils.toPlainString(String.valueOf(apply.getBizParam().getTradeAmount()))) + " " + systemCoinDBBean.getShowCoinName());
                    } else {
                        helper.setText(R.id.componentItem, getContext().getString(R.string.str_coorperate_mpc_apply));
                    }
                } else {
                    helper.setText(R.id.componentItem, getContext().getString(R.string.str_coorperate_mpc_apply));
                }

                // An empty category name falls back to the default content text.
                if (!StringUtils.isEmpty(apply.getCategoryName())) {
                    helper.setText(R.id.coorperateName, apply.getCategoryName());
                } else {
                    helper.setText(R.id.coorperateName, getContext().getString(R.string.content_default));
                }
            }
        }
    }
}
