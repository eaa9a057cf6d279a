/*
 * Shows one row per address holding a coin: its alias or a no-name label, the address, and the
 * balance and frozen amounts labelled as available and processing. The digit count for the amounts
 * comes from the system coin that SystemCoinDBUtils finds for the main coin type and coin type.
 * Two bits of the item's type field switch two tags on or off. Row taps are reported through
 * llRoot.
 */
package com.brivovik.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.utils.MathUtils;
import com.my.data.bean.AddressCoinBean;
import com.my.data.bean.SystemCoinDBBean;
import com.my.data.db.SystemCoinDBUtils;
import com.my.mvvmhabit.utils.StringUtils;

import java.util.List;

public class CoinAddressAdapter extends BaseQuickAdapter<AddressCoinBean, BaseViewHolder> {

    public CoinAddressAdapter(List<AddressCoinBean> data) {
        super(R.layout.item_coin_address, data);
        addChildClickViewIds(R.id.llRoot);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressCoinBean item) {
        if (item == null) {
            return;
        }

        TextView tvContentTitle = helper.findView(R.id.tvContentTitle);
        TextView tv2 = helper.findView(R.id.tv2);
        TextView tv1 = helper.findView(R.id.tv1);
        TextView tvAddressDetail = helper.findView(R.id.tvAddressDetail);
        TextView tvAvailable = helper.findView(R.id.tvAvailable);
        TextView tvProcessing = helper.findView(R.id.tvProcessing);

        String alias = item.getAlias();
        if (StringUtils.isEmpty(alias)) {
            alias = getContext().getString(R.string.str_no_name);
        }

        tvContentTitle.setText(StringUtils.removeEmpty(alias));
        tvAddressDetail.setText(StringUtils.removeEmpty(item.getAddress()));

        /*
         * 分为大币和小币 找到系统币 通过decimals 保留位数，进行显示
         */

        String decimals = "1";
        // With no stored coin, decimals stays 1.
        SystemCoinDBBean systemCoinBean = SystemCoinDBUtils.querySystemCoin(item.getMainCoinType(), item.getCoinType());
        if (systemCoinBean != null) {
            decimals = systemCoinBean.getDecimals();
        }

        String available = "";
        String processing = "";
        // If parsing decimals or either amount fails, both strings stay empty and only the suffix
        // labels show.
        try {
            String balance = item.getBalance();
            balance = MathUtils.getBigDecimalRundNumber(balance, Integer.parseInt(decimals));
            balance = MathUtils.subZeroAndDot(balance);

            String frozen = item.getFrozen();
            frozen = MathUtils.getBigDecimalRundNumber(frozen, Integer.parseInt(decimals));
            frozen = MathUtils.subZeroAndDot(frozen);

            available = balance;
            processing = frozen;
        } catch (Exception e) {
        }

        tvAvailable.setText(available + getContext().getString(R.string.str_wallet_availbale));
        tvProcessing.setText(processing + getContext().getString(R.string.str_wallet_process));

        int type = item.getType();
        // Bit 0 controls tv1 and bit 1 controls tv2: type 3 shows both, 2 shows only tv2, and 0
        // hides both (0 is VISIBLE, 8 is GONE).
        int showBit1 = (type & 1) == 1 ? 0 : 8;
        int showBit2 = (type & 2) == 2 ? 0 : 8;
        tv2.setVisibility(showBit2);
        tv1.setVisibility(showBit1);
    }
}
