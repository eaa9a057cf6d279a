/*
 * Lists the fee entries of an equity card, each row showing an icon, a description and a formatted
 * amount. The fee code picks the icon and description. The value and unit decide whether the
 * amount reads as a percentage, a number with a unit, or the zero-fee text.
 */
package com.brivovik.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.utils.MathUtils;
import com.my.data.bean.EquityCard;
import com.my.data.util.LanguageUtil;
import com.my.mvvmhabit.utils.StringUtils;

import java.util.List;

public class CardVersionContentAdapter extends BaseQuickAdapter<EquityCard.EquityItem, BaseViewHolder> {

    private int type = 0;

    private LanguageUtil languageUtil;

    /**
     * This constructor uses the tab_content2 layout and creates its own LanguageUtil. The other
     * uses item_card_version_tab_content and takes a LanguageUtil from the caller.
     */
    public CardVersionContentAdapter(List<EquityCard.EquityItem> data) {
        super(R.layout.item_card_version_tab_content2, data);
        languageUtil = new LanguageUtil();
    }


    public CardVersionContentAdapter(List<EquityCard.EquityItem> data, LanguageUtil languageUtil) {
        super(R.layout.item_card_version_tab_content, data);
        this.languageUtil = languageUtil;
    }

    @Override
    protected void convert(BaseViewHolder helper, EquityCard.EquityItem item) {
        ImageView ivLeft = helper.findView(R.id.ivFee);
        TextView tvContent = helper.findView(R.id.tvFee);
        TextView tvDetail = helper.findView(R.id.tvFeeDes);
        // A null item or a missing LanguageUtil skips binding entirely, so the row keeps whatever
        // it showed before.
        if (item == null || languageUtil == null) {
            return;
        }

        // -1 marks an unparsable value; it falls with zero and negatives into the zero-fee text.
        float value = -1f;
        try {
            value = Float.parseFloat(item.getEquityValue());
        } catch (Exception e) {

        }

        String detail = "";
        String feeValue;
        // Since value is positive inside this branch, only the unit decides the format. With no
        // unit, 0.5 gives "50.0", which passes through subZeroAndDot and is followed by the
        // str_name200 text. With a unit, the raw string is shown, then a space and the unit.
        if (value > 0){
            // Without a unit the value is a rate and is shown as a percentage
            if (value > -1f && StringUtils.isEmpty(item.getUnitType())) {
                String percent = MathUtils.subZeroAndDot((value * 100) + "");
                feeValue  = percent + getContext().getString(R.string.str_name200) + getContext().getString(R.string.common_space);
            } else {
                feeValue = item.getEquityValue() + getContext().getString(R.string.common_space) + item.getUnitType();
            }
        } else {
            feeValue = getContext().getString(R.string.card_fee_zero);
        }

        int icFee = R.drawable.brivovik_image_trade_fee;
        String equityCode = item.getEquityCode();
        // An empty code keeps the trade-fee icon with an empty description; unknown codes keep
        // that icon and get the trade-fee text.
        if (!StringUtils.isEmpty(equityCode)) {
            if(equityCode.equals("encryption_card_opening_fee")) {      // 开卡费
                icFee = R.drawable.brivovik_image_apply_fee;
                detail =  getContext().getString(R.string.card_open_fee);
            }
            else if(equityCode.equals("encryption_card_recharge_fee")) {   //充值费
                icFee = R.drawable.brivovik_image_off_fee;
                detail =  getContext().getString(R.string.card_recharge_fee);
            }
            else if(equityCode.equals("encrypted_card_refund_fee")) {   //退款费
                icFee = R.drawable.brivovik_image_refund_fee;
                detail =  getContext().getString(R.string.card_refund_fee);
            } else {
                detail =  getContext().getString(R.string.card_trade_fee);
            }
        }

        tvDetail.setText(detail);
        ivLeft.setImageResource(icFee);
        tvContent.setText(StringUtils.removeEmpty(feeValue));
    }
}
