/*
 * Binds wallet trade records to bill rows: a signed amount with symbol, a type icon, a status
 * badge, an address or memo line and a time. The amount is rounded to the coin's decimals from
 * SystemCoinDBUtils, and the symbol appended is whatever setCoinSymbol last stored. setType
 * changes how business types 4 and 5 show their address line and badge. The time comes from the
 * block time in seconds, falling back to the created time.
 */
package com.brivovik.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.utils.CommonUtils;
import com.brivovik.utils.MathUtils;
import com.brivovik.utils.ShowRegularUtils;
import com.my.data.bean.WalletCoinTradeRecordBean;
import com.my.data.db.SystemCoinDBUtils;
import com.my.mvvmhabit.utils.StringUtils;

import java.util.List;

public class WalletBillAdapter extends BaseQuickAdapter<WalletCoinTradeRecordBean, BaseViewHolder> {

    public enum EnumType {
        NOMAL,//普通
    }

    /**
     * Null by default. Any non-null value (NOMAL is the only constant) makes business types 4 and
     * 5 show the status badge and addresses like other trades, though their icons stay special.
     */
    private EnumType type = null;

    public WalletBillAdapter(List<WalletCoinTradeRecordBean> data) {
        super(R.layout.item_wallet_bill, data);
        addChildClickViewIds(R.id.ivArrow);
    }

    public void setType(EnumType type) {
        this.type = type;
    }

    /**
     * Written only by setCoinSymbol and read in convert. Rows already bound keep the old symbol
     * until they are rebound.
     */
    private String symbol;

    public String getSymbol() {
        return symbol;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletCoinTradeRecordBean item) {
        ImageView tradeTypeIcon = helper.findView(R.id.tradeTypeIcon);//交易类型logo
        TextView tradeStatus = helper.findView(R.id.tradeStatus);//交易状态
        TextView tradeAddress = helper.findView(R.id.tradeAddress);//地址

        String businessType = item.getBusinessType();
        String fromAddress = item.getFromAddress();
        String fromAlias = item.getFromAddressAlias();
        String toAddress = item.getToAddress();
        String toAlias = item.getToAddressAlias();
        String memo = item.getMemo();
        // Business types "4" and "5" hide the status badge and show the memo instead of addresses,
        // but only while type is null. A null memo clears tradeAddress.
        if (!StringUtils.isEmpty(businessType) && (businessType.equals("5") || businessType.equals("4")) && type == null) {
            tradeStatus.setVisibility(View.GONE);
            if (memo != null) {
                tradeAddress.setText(memo);
            } else {
                tradeAddress.setText("");
            }
        } else {
            tradeStatus.setVisibility(View.VISIBLE);
            tradeAddress.setText(Html.fromHtml(ShowRegularUtils.showAddressRegular(getContext(), fromAlias, fromAddress, toAlias, toAddress)));
        }

        String tradeType = item.getTradeType();//交易方向
        String tradeAmountstr = item.getTradeAmount();//交易amount
        try {
            // Decimals come from the coin record for this main coin and coin type. The amount is
            // rounded to that many places and then passed through subZeroAndDot. If the record is
            // null, the decimals don't parse or rounding throws, the catch leaves the raw amount
            // string.
            int decimal = Integer.parseInt(SystemCoinDBUtils.querySystemCoin(item.getMainCoinType(), item.getCoinType()).getDecimals());
            tradeAmountstr = MathUtils.getBigDecimalRundNumber(tradeAmountstr, decimal);
            tradeAmountstr = MathUtils.subZeroAndDot(tradeAmountstr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Trade types other than "1" and "2" leave tradeDesc untouched, so it keeps whatever the
        // recycled view last showed.
        if ("1".equals(tradeType)) {
            helper.setText(R.id.tradeDesc, "+" + tradeAmountstr + " " + com.my.mvvmhabit.utils.StringUtils.removeEmpty(this.symbol));
        } else if ("2".equals(tradeType)) {
            helper.setText(R.id.tradeDesc, "-" + tradeAmountstr + " " + com.my.mvvmhabit.utils.StringUtils.removeEmpty(this.symbol));
        }
        // This icon check ignores type, so business types 4 and 5 keep their own icons even after
        // setType. Other rows pick an arrow by direction, and an unknown direction leaves the
        // background unchanged.
        if (!StringUtils.isEmpty(businessType) && (businessType.equals("5") || businessType.equals("4"))) {
            if (businessType.equals("5")) {
                tradeTypeIcon.setBackgroundResource(R.drawable.oval_centralize_mini);
            } else {
                tradeTypeIcon.setBackgroundResource(R.drawable.oval_energy);
            }
        } else {
            if ("1".equals(tradeType)) {
                tradeTypeIcon.setBackgroundResource(R.drawable.ic_arrow_right_down);
            } else if ("2".equals(tradeType)) {
                tradeTypeIcon.setBackgroundResource(R.drawable.ic_arrow_right_up);
            }
        }
        String tradeStatusStr = item.getTradeStatus();//交易状态(0-未确认/1-成功/2-失败)
        // These defaults apply to an empty or unlisted status string: content_default text in
        // color_991F211F on a gray border.
        int textId = R.string.content_default;
        int colorID = R.color.color_991F211F;
        int drawableID = R.drawable.shape_gray_border;
        if (!StringUtils.isEmpty(tradeStatusStr)) {
            if (tradeStatusStr.equals("0")) {
                textId = R.string.str_trade_unconfirm;
                colorID = R.color.color_eb9114;
                drawableID = R.drawable.shape_unaudit;
            } else if (tradeStatusStr.equals("1")) {
                textId = R.string.str_success;
                colorID = R.color.color_00be78;
                drawableID = R.drawable.shape_signed;
            } else if (tradeStatusStr.equals("2")) {
                textId = R.string.str_trade_fail;
                colorID = R.color.color_eb146f;
                drawableID = R.drawable.shape_reject;
            }
        }
        tradeStatus.setText(getContext().getString(textId));
        tradeStatus.setTextColor(getContext().getResources().getColor(colorID));
        tradeStatus.setBackgroundResource(drawableID);
        try {
            // blockTime is parsed as seconds and multiplied by 1000, e.g. "120" becomes 120000 ms.
            // A null or non-numeric blockTime throws into the catch, which formats getCreatedTime
            // unchanged.
            long createTime = Long.parseLong(item.getBlockTime());
            helper.setText(R.id.tradeTime, CommonUtils.INSTANCE.getTimeFormatText(getContext(), createTime * 1000));
        } catch (Exception e) {
            helper.setText(R.id.tradeTime, CommonUtils.INSTANCE.getTimeFormatText(getContext(), item.getCreatedTime()));
        }
    }

    public void setCoinSymbol(String symbol) {
        this.symbol = symbol;
    }
}
