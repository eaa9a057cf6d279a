/*
 * Acts on the send status that GasLimitCallback's check returns. A short balance or short gas fee
 * opens a BalanceDialog when the default address is used, or a toast otherwise. ALLOW_SEND
 * forwards the stored price and limit to the dialog's trade step. Any other status does nothing.
 */
package com.brivovik.dialog

import com.brivovik.R
import com.brivovik.trade.TradeCommonManager
import com.my.mvvmhabit.utils.ToastUtils

class GasLimitSendStatusCallback(private val usedDefaultAddress: Boolean, private val dialog: SignDetailDialog, private val toAddresses: ArrayList<String>, private val bizIds: ArrayList<Long>, private val tradAmounts: ArrayList<String>, private val gasWei: Double, private val gasLimit: String):
        (TradeCommonManager.SendStatus) -> Unit {
    override fun invoke(sendStatus: TradeCommonManager.SendStatus) {
        if (sendStatus == TradeCommonManager.SendStatus.SHORT_BALANCE) {
            if (usedDefaultAddress) {
                BalanceDialog(dialog.context, 0, GasLimitShortBalanceCallback).show()
            } else {
                ToastUtils.showToast(dialog.context.getString(R.string.str_trade_insufficient_funds))
            }
        } else if (sendStatus == TradeCommonManager.SendStatus.SHORT_GASFEE) {
            if (usedDefaultAddress) {
                BalanceDialog(dialog.context, 1, GasLimitShortGasCallback).show()
            } else {
                ToastUtils.showToast(dialog.context.getString(R.string.str_gas_insufficent))
            }
        } else if (sendStatus == TradeCommonManager.SendStatus.ALLOW_SEND) {
            // gasWei and gasLimit fill the price and limit slots; the gas-fee list and estimates
            // are null and energy and bandwidth are zero.
            dialog.gotoTrade(toAddresses, bizIds, tradAmounts, null, 0.0, gasWei, gasLimit, null, 0.0, 0)
        }
    }
}
