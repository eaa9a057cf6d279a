/*
 * Acts on the send status that GasPriceCallback's check returns. A short balance or short gas fee
 * opens a BalanceDialog when the default address is used, or a toast otherwise. ALLOW_SEND
 * forwards the stored fee to the dialog's trade step. Any other status does nothing.
 */
package com.brivovik.dialog

import com.brivovik.R
import com.brivovik.trade.TradeCommonManager
import com.my.mvvmhabit.utils.ToastUtils

class GasPriceSendStatusCallback(private val usedDefaultAddress: Boolean, private val dialog: SignDetailDialog, private val toAddresses: ArrayList<String>, private val bizIds: ArrayList<Long>, private val tradAmounts: ArrayList<String>, private val gasFee: Double):
        (TradeCommonManager.SendStatus) -> Unit {
    override fun invoke(sendStatus: TradeCommonManager.SendStatus) {
        if (sendStatus == TradeCommonManager.SendStatus.SHORT_BALANCE) {
            if (usedDefaultAddress) {
                BalanceDialog(dialog.context, 0, GasPriceShortBalanceCallback).show()
            } else {
                ToastUtils.showToast(dialog.context.getString(R.string.str_trade_insufficient_funds))
            }
        } else if (sendStatus == TradeCommonManager.SendStatus.SHORT_GASFEE) {
            if (usedDefaultAddress) {
                BalanceDialog(dialog.context, 1, GasPriceShortGasCallback).show()
            } else {
                ToastUtils.showToast(dialog.context.getString(R.string.str_gas_insufficent))
            }
        } else if (sendStatus == TradeCommonManager.SendStatus.ALLOW_SEND) {
            // The fee fills the fifth slot, with a zero price, an empty limit, null fee list and
            // estimates, and zero energy and bandwidth.
            dialog.gotoTrade(toAddresses, bizIds, tradAmounts, null, gasFee, 0.0, "", null, 0.0, 0)
        }
    }
}
