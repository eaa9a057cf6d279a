package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.databinding.DialogEthGasFeeBinding
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.MathUtils
import com.my.data.bean.EthGasFeeBean
import com.my.mvvmhabit.utils.BigDecimalUtils

/**
 * Lets the user pick one ETH fee level for sending amount of symbol. Rows 0, 1 and 2 are slow,
 * normal and fast; a later row is the custom level, edited in GasfeeCustomeDialog starting from the
 * normal one. Confirm hands the picked bean to unit.
 */
class EthGasFeeDialog(
    context: Context,
    val datas: ArrayList<EthGasFeeBean>,
    val symbol: String,
    val amount: String,
    val unit: (EthGasFeeBean) -> Unit
) : BaseDialog(context) {

    private lateinit var binding: DialogEthGasFeeBinding

    // Starts on the normal row, as EthSelectedGasFeeAdapter does.
    private var selectedIndex = 1

    override fun setLayoutResId(): Int = R.layout.dialog_eth_gas_fee

    override fun initView(view: View) {
        binding = DialogEthGasFeeBinding.bind(view)
        if (selectedIndex >= datas.size) selectedIndex = 0
        binding.gasFeeTrx.text = "${MathUtils.subZeroAndDot(BigDecimalUtils.toPlainString(amount))} $symbol"
        updateRows()
        binding.confirm.clickWithDebounce {
            if (selectedIndex < datas.size && datas[selectedIndex].gasWei > 0) {
                unit(datas[selectedIndex])
                dismiss()
            }
        }
    }

    /**
     * gasWei (Gwei) × gasLimit × 10^-9 gives the fee in ETH, e.g. 20 × 21000 × 10^-9 = 0.00042.
     */
    private fun feeOf(bean: EthGasFeeBean): String {
        return MathUtils.subZeroAndDot(
            BigDecimalUtils.multiply(
                BigDecimalUtils.multiply("${bean.gasWei}", bean.gasLimit).toPlainString(),
                Math.pow(10.0, -9.0).toString()
            ).toPlainString()
        )
    }

    private fun updateRows() {
        binding.gasFeeContainer.removeAllViews()
        for (i in datas.indices) {
            val bean = datas[i]
            val name = when (i) {
                0 -> context.getString(R.string.str_gas_fee_slow)
                1 -> context.getString(R.string.str_gas_fee_normal)
                2 -> context.getString(R.string.str_gas_fee_fast)
                else -> context.getString(R.string.str_gas_fee_custom)
            }
            bean.gasFeeType = name
            bean.showGasFeeInfo = if (bean.gasWei > 0) "${feeOf(bean)} ETH" else ""
            val row = TextView(context)
            row.text = if (bean.gasWei > 0) "$name  ${bean.showGasFeeInfo}" else name
            row.setPadding(0, 24, 0, 24)
            row.isSelected = i == selectedIndex
            row.setTextColor(context.resources.getColor(if (i == selectedIndex) R.color.color_05BE96 else R.color.color_main_text_color))
            row.clickWithDebounce { onRowClick(i) }
            binding.gasFeeContainer.addView(row)
        }
        if (selectedIndex < datas.size && datas[selectedIndex].gasWei > 0) {
            binding.gasFeeRate.text = "${datas[selectedIndex].gasWei} Gwei"
        }
    }

    private fun onRowClick(position: Int) {
        selectedIndex = position
        if (position >= 3 && datas.size > 1) {
            val normal = datas[1]
            GasfeeCustomeDialog(
                context,
                normal.gasWei,
                normal.gasLimit,
                feeOf(normal),
                object : GasfeeCustomeDialog.OnGasSetCompleteListener {
                    override fun onComplete(gasPrice: Double, gasLimit: String) {
                        datas[position].gasWei = gasPrice
                        datas[position].gasLimit = gasLimit
                        updateRows()
                    }
                }).show()
        }
        updateRows()
    }
}
