/*
 * Confirms a transfer into a card by showing the amount, the fee rate as a percentage, and the
 * amount after fee, computed as amount × (1 − feeRate). For example, feeRate "0.02" and amount
 * "100" give a real amount of 98. Submit vibrates, calls unit and closes the dialog.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.MathUtils
import com.brivovik.utils.ShowRegularUtils
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.VibratorUtils

class CardTransInDialog(
    context: Context,
    val feeRate: String?,
    val amount: String?,
    val unit: (() -> Unit)
) :
    BaseDialog(context) {

    override fun initView(view: View) {
        findViewById<TextView>(R.id.tvAmount).text =
            ShowRegularUtils.showMoney(context, amount)
        // A null or unparsable feeRate falls back to -1, so the rate text is formatted from
        // -100.0.
        val fee = try {
            feeRate?.toFloat()!!
        } catch (e: Exception) {
            -1f
        }
        findViewById<TextView>(R.id.tvFeeRate).text =
            "${
                MathUtils.subZeroAndDot(
                    "${fee * 100}"
                )
            }" + context.getString(R.string.str_name200) + context.getString(R.string.common_space)
        // The net amount is computed from the raw feeRate string rather than from fee, so the -1
        // fallback above never reaches this value.
        findViewById<TextView>(R.id.tvRealAmount).text = ShowRegularUtils.showMoney(
            context, BigDecimalUtils.multiply(
                BigDecimalUtils.subtract("1", feeRate).toPlainString(), amount
            ).toPlainString()
        )

        findViewById<Button>(R.id.btnSubmit).clickWithDebounce {
            VibratorUtils.vibrator(context)
            unit()
            dismiss()
        }
    }


    override fun setLayoutResId(): Int {
        return R.layout.dialog_card_transin
    }


}
