/*
 * Lists gas fee options. Rows 0, 1 and 2 get the str_gas_fee_slow, str_gas_fee_normal and
 * str_gas_fee_fast labels, and any later row gets str_gas_fee_custom. selectedIndex chooses which
 * row shows the selected icon. Each bind writes the row's label and its displayed fee text back
 * into the bean. Fee text for a positive gasWei comes from ETHGasFeeManager.getRealGasFee, using
 * the coin pair given to the constructor.
 */
package com.brivovik.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.trade.ETHGasFeeManager;
import com.my.data.bean.EthGasFeeBean;

import java.util.List;

public class EthSelectedGasFeeAdapter extends BaseQuickAdapter<EthGasFeeBean, BaseViewHolder> {

    private String mainCoinType;
    private String coinType;
    /**
     * Starts at 1, so the row at position 1 is marked selected before any choice is made.
     */
    private int selectedIndex = 1;

    public EthSelectedGasFeeAdapter(@Nullable List<EthGasFeeBean> data, String maiCoinType, String coinType) {
        super(R.layout.item_select_eth_gas_fee, data);
        this.mainCoinType = maiCoinType;
        this.coinType = coinType;
        addChildClickViewIds(R.id.ll_item);
    }

    /**
     * Only stores the index. Rows show the new icon after the caller triggers a rebind.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }
    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EthGasFeeBean item) {
        if (item == null) {
            return;
        }
        LinearLayout linearLayout = helper.findView(R.id.ll_item);
        ImageView imgSelStatus = helper.findView(R.id.img_selected);
        TextView tvFeeValue = helper.findView(R.id.tv_fee);
        TextView tvTitle = helper.findView(R.id.tv_fee_con_name);
        // The position is looked up from the item itself, and both the row's label and its
        // selected state depend on it.
        int position = getItemPosition(item);
        tvTitle.setVisibility(View.VISIBLE);
        String typeName = "";
        if (position == 0) {
            typeName = getContext().getString(R.string.str_gas_fee_slow);
        } else if (position == 1) {
            typeName = getContext().getString(R.string.str_gas_fee_normal);
        } else if (position == 2) {
            typeName = getContext().getString(R.string.str_gas_fee_fast);
        } else {
            // A custom row with a negative gasWei has its title hidden; zero keeps it visible.
            if (item.getGasWei() < 0) {
                tvTitle.setVisibility(View.GONE);
            }
            typeName = getContext().getString(R.string.str_gas_fee_custom);
        }
        tvTitle.setText(typeName);
        // Storing the label on the bean lets code that holds the chosen bean read its type name
        // without touching the view.
        item.setGasFeeType(typeName);
        if (this.selectedIndex == position) {
            imgSelStatus.setImageResource(R.drawable.icon_image_select);
        } else {
            imgSelStatus.setImageResource(R.drawable.icon_image_un_select);
        }
        String dispValue = getContext().getString(R.string.str_gas_fee_custom);
        // Only a positive gasWei asks the fee manager. Zero or negative shows the
        // str_gas_fee_custom text as the fee.
        if (item.getGasWei() > 0) {
            ETHGasFeeManager.INSTANCE.getRealGasFee(mainCoinType, coinType, item.getGasWei().toString(), item.getGasLimit(), (gasFee, feeUsdt) -> {
                // The text is gasFee, "≈ " and feeUsdt joined together; for example "0.002" and "5
                // USDT" give "0.002≈ 5 USDT".
                tvFeeValue.setText(gasFee + "≈ " + feeUsdt);
                item.setShowGasFeeInfo(tvFeeValue.getText().toString());
                return null;
            });
        } else {
            tvFeeValue.setText(dispValue);
            item.setShowGasFeeInfo(tvFeeValue.getText().toString());
        }
    }
}
