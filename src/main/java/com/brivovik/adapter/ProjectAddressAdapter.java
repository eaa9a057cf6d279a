/*
 * Shows project addresses with their alias, or a no-name placeholder when the alias is empty. Each
 * row also shows the address and the available balance, which is balance minus frozen, rounded to
 * the coin's decimal places from the local coin table.
 */
package com.brivovik.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.utils.MathUtils;
import com.my.data.bean.ProjectAddressBean;
import com.my.data.db.SystemCoinDBUtils;
import com.my.mvvmhabit.utils.BigDecimalUtils;
import com.my.mvvmhabit.utils.StringUtils;

import java.util.List;

public class ProjectAddressAdapter extends BaseQuickAdapter<ProjectAddressBean, BaseViewHolder> {

    public ProjectAddressAdapter(List<ProjectAddressBean> data) {
        super(R.layout.item_project_address, data);
        addChildClickViewIds(R.id.llLayout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectAddressBean item) {

        TextView tvTitle = helper.findView(R.id.tvAlias);
        TextView tvAddress = helper.findView(R.id.tvAddress);
        TextView tvBlance = helper.findView(R.id.tvBlance);


        if (item == null) {
            return;
        }

        String showTitle = item.getAlias();
        tvTitle.setText(!(StringUtils.isEmpty(showTitle)) ? showTitle : getContext().getString(R.string.str_no_name));

        tvAddress.setText(StringUtils.removeEmpty(item.getAddress()));

        // Available amount is balance minus frozen; for example, balance 10.5 and frozen 0.25 give
        // "10.25".
        String balanceStr = BigDecimalUtils.subtract(item.getBalance(), item.getFrozen()).toPlainString();
        try {
            // Decimals come from the local coin table by main coin type and coin type and are
            // parsed as an int. If any step throws, such as a missing coin or non-numeric
            // decimals, the unrounded plain string from above is shown.
            balanceStr = MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(balanceStr, Integer.parseInt(SystemCoinDBUtils.querySystemCoin(item.getMainCoinType(), item.getCoinType()).getDecimals())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The final amount is inserted into the s69 format string.
        tvBlance.setText(getContext().getString(R.string.s69, balanceStr));
    }
}
