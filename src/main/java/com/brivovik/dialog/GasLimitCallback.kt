/*
 * Receives a chosen gas price and gas limit, turns them into a fee in coin units, and asks
 * TradeCommonManager whether the trade may be sent.
 */
package com.brivovik.dialog

import com.brivovik.trade.TradeCommonManager
import com.my.mvvmhabit.utils.BigDecimalUtils

class GasLimitCallback(private val dialog: SignDetailDialog, private val usedDefaultAddress: Boolean, private val toAddresses: ArrayList<String>,
                       private val bizIds: ArrayList<Long>,
                       private val tradAmounts: ArrayList<String>):
        (Double, String) -> Unit {

    /**
     * Worked example: gasPrice 20.0 and gasLimit "21000" give 420000, and after the 1e-9 scaling
     * 0.00042.
     */
    override fun invoke(gasPrice: Double, gasLimit:String) {

        // gasPrice * gasLimit, scaled by 1e-9
        var gasFeeInCoin = BigDecimalUtils.multiply(BigDecimalUtils.multiply(gasPrice.toString(), gasLimit).toPlainString(), Math.pow(10.0, -9.0).toString())

        // Only the derived fee goes to the check; the status callback keeps the raw price and
        // limit for the trade.
        TradeCommonManager.checkAllowSendTrade(dialog.apply.bizParam.mainCoinType, dialog.apply.bizParam.coinType, dialog.apply.bizParam.fromAddress, dialog.walletAmont, dialog.apply.bizParam.tradeAmount, gasFeeInCoin.toDouble(), GasLimitSendStatusCallback(usedDefaultAddress, dialog, toAddresses, bizIds, tradAmounts, gasPrice, gasLimit))
    }
}
