/*
 * Lists membership benefits, each with a check icon and a title. A benefit with used equal to 1
 * gets a check tinted color_green and a title in color_main_text_color. Any other value greys both
 * with color_d3d3d3. The title is the translated equity name. When the equity value parses to a
 * positive number and the name is non-empty, an "x" suffix is added whose form depends on the
 * equity code.
 */
package com.brivovik.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivovik.R;
import com.brivovik.utils.MathUtils;
import com.my.data.bean.Equity;
import com.my.data.util.LanguageUtil;
import com.my.data.util.UserUtils;
import com.my.mvvmhabit.utils.StringUtils;

import java.util.List;

public class MemberBenefitAdapter extends BaseQuickAdapter<Equity, BaseViewHolder> {


    public MemberBenefitAdapter(List<Equity> equityBeanArrayList) {
        super(R.layout.dialog_member_benefit_item, equityBeanArrayList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Equity item) {
        ImageView tvSelected = helper.findView(R.id.tvSelected);
        // mutate() gives this row its own drawable state, so tinting it does not change other uses
        // of ic_checked_basis.
        Drawable drawable = getContext().getDrawable(R.drawable.ic_checked_basis).mutate();
        int colorAssets = getContext().getResources().getColor(R.color.color_d3d3d3);
        int txtColor = getContext().getResources().getColor(R.color.color_d3d3d3);
        if (item.getUsed() == 1) {
            colorAssets = getContext().getResources().getColor(R.color.color_green);
            txtColor = getContext().getResources().getColor(R.color.color_main_text_color);
        }
        DrawableCompat.setTint(drawable, colorAssets);
        tvSelected.setImageDrawable(drawable);
        TextView textView = helper.findView(R.id.tvTitle);


        // A new LanguageUtil is created for each bound row to translate the equity name.
        LanguageUtil languageUtil = new LanguageUtil();
        String equityName = languageUtil.getTranslateText(item.getEquityName());
        try {
            // A non-numeric or null value throws here, and the catch below keeps the plain
            // translated name. A null equity code also ends up there.
            Float equityCode = Float.parseFloat(item.getEquityValue());
            // A value of zero or below, or an empty name, leaves the title as the name alone.
            if (!StringUtils.isEmpty(equityName) && equityCode > 0) {
                // Energy discounts scale the value by 10, or by 100 when the current language
                // setting is "2". For example, 0.5 becomes 5.0 or 50.0 before subZeroAndDot, and
                // then s116 is appended.
                if (item.getEquityCode().equals("common_energy_discount") || item.getEquityCode().equals("collection_energy_discount")) {
                    if (!UserUtils.getCurrentLanguage().equals("2")) {
                        equityName = equityName + "x" + MathUtils.subZeroAndDot(Float.valueOf(equityCode * 10).toString()) + getContext().getString(R.string.s116);
                    } else {
                        equityName = equityName + "x" + MathUtils.subZeroAndDot(Float.valueOf(equityCode * 100).toString()) + getContext().getString(R.string.s116);
                    }
                } else if (item.getEquityCode().equals("encryption_card_recharge_fee") || item.getEquityCode().equals("encrypted_card_refund_fee")) {
                    // Card recharge and refund fees are multiplied by 100 and followed by
                    // str_name200 and common_space. For example, 0.5 becomes 50.0 before
                    // subZeroAndDot.
                    if (equityCode > 0) {
                        equityName = equityName + "x" + MathUtils.subZeroAndDot(equityCode * 100 + "") + getContext().getString(R.string.str_name200) + getContext().getString(R.string.common_space);
                    } else {
                        equityName = equityName + "x" + getContext().getString(R.string.card_fee_zero);
                    }
                } else if (item.getEquityCode().equals("encryption_card_opening_fee")) {
                    // The opening fee appends the raw value string, not the parsed number,
                    // followed by card_pay_unit.
                    equityName = equityName + "x" + item.getEquityValue() + getContext().getString(R.string.card_pay_unit);
                } else {
                    // Any other equity code appends the raw value text after "x".
                    equityName = equityName + "x" + item.getEquityValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set after the try block, so the title is shown even when parsing failed.
        textView.setText(equityName);
        textView.setTextColor(txtColor);



    }


}
