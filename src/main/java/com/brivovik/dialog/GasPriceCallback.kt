/*
 * Receives a gas price and asks TradeCommonManager whether the trade may be sent, passing the
 * result to GasPriceSendStatusCallback.
 */
package com.brivovik.dialog

import com.brivovik.trade.TradeCommonManager

class GasPriceCallback(private val dialog: SignDetailDialog, private val usedDefaultAddress: Boolean, private val toAddresses: ArrayList<String>, private val bizIds: ArrayList<Long>, private val tradAmounts: ArrayList<String>):
        (Double) -> Unit {

    override fun invoke(gasPrice: Double) {
        // The price goes in as the fee argument unscaled, unlike GasLimitCallback, which
        // multiplies by the limit and 1e-9.
        TradeCommonManager.checkAllowSendTrade(dialog.apply.bizParam.mainCoinType, dialog.apply.bizParam.coinType, dialog.apply.bizParam.fromAddress, dialog.walletAmont, dialog.apply.bizParam.tradeAmount, gasPrice, GasPriceSendStatusCallback(usedDefaultAddress, dialog, toAddresses, bizIds, tradAmounts, gasPrice))
    }
}
