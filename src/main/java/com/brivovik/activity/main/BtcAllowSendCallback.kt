/*
 * Handles the result of the pre-send balance check for a BTC multi-signature transfer. A shortfall
 * in balance or fee hides the loading indicator and shows a toast. Approval starts the BTC signing
 * call, and BtcSignStatusDismiss hides the loading indicator once signing reports a status.
 */
package com.brivovik.activity.main

import com.brivovik.R
import com.brivovik.trade.BTCTradeManager
import com.brivovik.trade.TradeCommonManager
import com.my.mvvmhabit.utils.ToastUtils

internal class BtcAllowSendCallback(
    private val activity: MultiWalletSignActivityBrivovik
) : Function1<TradeCommonManager.SendStatus, Unit> {
    override fun invoke(status: TradeCommonManager.SendStatus) {
        if (status == TradeCommonManager.SendStatus.SHORT_BALANCE) {
            activity.loading.dismiss()
            ToastUtils.showToast(
                activity.getString(R.string.str_trade_insufficient_funds)
            )
        } else if (status == TradeCommonManager.SendStatus.SHORT_GASFEE) {
            activity.loading.dismiss()
            ToastUtils.showToast(activity.getString(R.string.str_gas_insufficent))
        } else if (status == TradeCommonManager.SendStatus.ALLOW_SEND) {
            // On approval the loading indicator stays up. Numeric values are passed as strings,
            // and the fee comes from gasFeeDouble, the same fee used for the check.
            BTCTradeManager.doMutiBtcSign(
                activity,
                activity.mainCoinType,
                activity.coinType,
                activity.walletId,
                activity.querySystemCoin.decimals,
                activity.walletAmont.toString(),
                activity.amount,
                activity.auditId,
                activity.toAddress,
                activity.fromAddress,
                activity.gasFeeDouble.toString(),
                BtcSignStatusDismiss(activity)
            )
        }
    }
}
