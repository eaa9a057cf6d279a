/*
 * Shows a dialog that asks BTCGasFeeManager for the fee of sending the given amounts from one
 * address to several addresses. When the fee callback arrives, it shows the fee in the main coin's
 * symbol and in fiat, and stores the fee in gasFee. The confirm button stays inert until then, and
 * afterwards passes that fee to unit.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.trade.BTCGasFeeManager
import com.brivovik.utils.MathUtils
import com.brivovik.utils.ShowRegularUtils
import com.my.data.db.SystemCoinDBUtils

class BetchBTCGasFeeDialog(
    context: Context,
    var mainCoinType: String,
    var coinType: String,
    var fromAddress: String,
    var toAddresses: ArrayList<String>,
    var coinName: String,
    var amounts: ArrayList<String>,
    var decimals: String,
    val unit: (Double) -> Unit
) : BaseDialog(context) {
    /**
     * -1.0 means no fee has arrived yet; the confirm handler compares against this exact value.
     */
    private var gasFee = -1.0
    override fun initView(v: View) {
        BTCGasFeeManager.getBtcGasFee(
            fromAddress, toAddresses, mainCoinType, coinType, amounts, decimals
        ) { fee, feeInFiatCurrency ->
            gasFee = fee
            var text = (fee).toString()
            try {
                // Rounding uses the decimals of the coinType record; if the lookup or rounding
                // throws, the raw fee string is shown.
                val dm = SystemCoinDBUtils.querySystemCoin(mainCoinType, coinType).decimals
                //手续费，四舍五入
                text = MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(text, dm.toInt()))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            findViewById<TextView>(R.id.tvGasFeeBtc).text =
                "$text ${SystemCoinDBUtils.querySystemCoin(mainCoinType, mainCoinType)?.symbol}"
            findViewById<TextView>(R.id.tvGasFeeAmount).text =
                "≈ " + ShowRegularUtils.showMoneyHalfUp(context, feeInFiatCurrency.toString())
        }

        findViewById<Button>(R.id.confirm).clickWithDebounce {
            if (gasFee != -1.0) {
                // Disabling before dismiss keeps a repeated tap from calling unit a second time.
                findViewById<Button>(R.id.confirm).isEnabled = false
                dismiss()
                unit(gasFee)
            }
        }
    }

    override fun setLayoutResId() = R.layout.dialog_btc_gas_fee
}
