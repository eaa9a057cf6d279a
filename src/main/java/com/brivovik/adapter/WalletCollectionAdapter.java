/*
 * Binds collection records to cards showing time, amount, count, destination address, collect id,
 * gas fee and an optional sender line. The business type given to the constructor picks the
 * labels: 4 swaps in alternate label strings, and other values keep the layout's own texts.
 * llSender and tvCancel are registered for child clicks, so the host handles taps on the sender
 * row and the cancel button.
 */
package com.brivovik.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.my.data.bean.WalletCollectionBean;
import com.my.data.db.SystemCoinDBUtils;
import com.my.mvvmhabit.utils.StringUtils;

import java.util.List;

public class WalletCollectionAdapter extends BaseQuickAdapter<WalletCollectionBean, BaseViewHolder> {

    /**
     * Assigned only in the constructor, so every row of one adapter uses the same label set.
     */
    private int businessType;

    public WalletCollectionAdapter(List<WalletCollectionBean> data, int businessType) {
        super(R.layout.layout_wallet_collection_item, data);
        addChildClickViewIds(R.id.llSender);
        this.businessType = businessType;
        addChildClickViewIds(R.id.tvCancel);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WalletCollectionBean bean) {
        TextView time = baseViewHolder.findView(R.id.tvTime);
        TextView amount = baseViewHolder.findView(R.id.amount);
        TextView tvAccount = baseViewHolder.findView(R.id.tvAccount);
        TextView tvAdress = baseViewHolder.findView(R.id.tvAdress);
        TextView tvAmountInfo = baseViewHolder.findView(R.id.tvAmountInfo);
        TextView tvAccountInfo = baseViewHolder.findView(R.id.tvAccountInfo);
        TextView tvAdressInfo = baseViewHolder.findView(R.id.tvAdressInfo);
        TextView tvSender = baseViewHolder.findView(R.id.tvSender);
        TextView tvNum = baseViewHolder.findView(R.id.tvNum);
        LinearLayout llSender = baseViewHolder.findView(R.id.llSender);
        // Labels are only written for type 4. Other types rely on the layout's texts, which holds
        // because an adapter's type never changes between rows.
        if(businessType == 4){
            tvAmountInfo.setText(getContext().getString(R.string.str_name161));
            tvAccountInfo.setText(getContext().getString(R.string.str_name162));
            tvAdressInfo.setText(getContext().getString(R.string.str_name163));
        }
        TextView tvGasFee = baseViewHolder.findView(R.id.tvGasFee);
        // Optional fields are set only when non-null, so a null field leaves the view's previous
        // text.
        if (bean != null) {
            if (bean.createdTime != null) {
                time.setText(bean.createdTime);
            }
            if (bean.amount != null) {
                amount.setText(bean.amount);
            }
            // The sender text is the name followed by the email, formatted with str_name004.
            // Either part may be missing: a name alone gives just the name, an email alone gives
            // only the formatted email, and neither hides llSender.
            String senderStr = "";
            if (!StringUtils.isEmpty(bean.initiatorName)) {
                senderStr = bean.initiatorName;
            }
            if (!StringUtils.isEmpty(bean.initiatorEmail)) {
                senderStr += getContext().getString(R.string.str_name004, bean.initiatorEmail);
            }
            if (!StringUtils.isEmpty(senderStr)) {
                llSender.setVisibility(View.VISIBLE);
            } else {
                llSender.setVisibility(View.GONE);
            }
            tvSender.setText(senderStr);
            // Concatenation with "" turns collectNumber into its string form before it is set as
            // text.
            tvAccount.setText(bean.collectNumber + "");
            if (bean.toAddress != null) {
                tvAdress.setText(bean.toAddress);
            }
            if (bean.collectId != null) {
                tvNum.setText(bean.collectId);
            }
            if (bean.fee != null) {
                try {
                    // mainCoinType is passed as both arguments, so the fee symbol comes from the
                    // main coin's own record. A failed lookup is caught and leaves tvGasFee
                    // unchanged.
                    tvGasFee.setText(bean.fee + SystemCoinDBUtils.querySystemCoin(bean.mainCoinType, bean.mainCoinType).getSymbol());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
