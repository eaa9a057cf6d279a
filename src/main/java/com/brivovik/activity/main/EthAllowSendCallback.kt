/*
 * Reacts to the pre-send balance check for an ETH multi-signature transfer. On a shortfall it
 * hides the loading indicator and tells the user, with a BalanceDialog when the default address is
 * in use and a toast otherwise. Approval starts ETH signing with two callbacks: one hides the
 * loading indicator when signing reports a status, and the other stores the returned nonce on the
 * activity.
 */
package com.brivovik.activity.main

import com.brivovik.R
import com.brivovik.dialog.BalanceDialog
import com.brivovik.trade.ETHTradeManager
import com.brivovik.trade.TradeCommonManager
import com.my.mvvmhabit.utils.ToastUtils

internal class EthAllowSendCallback(
    private val activity: MultiWalletSignActivityBrivovik
) : Function1<TradeCommonManager.SendStatus, Unit> {
    override fun invoke(status: TradeCommonManager.SendStatus) {
        if (status == TradeCommonManager.SendStatus.SHORT_BALANCE) {
            activity.loading.dismiss()
            // The dialog receives 0 for a balance shortfall here and 1 for a fee shortfall below.
            if (activity.usedDefaultAddress) {
                val balanceDialog = BalanceDialog(activity, 0, NoOpActionA)
                balanceDialog.show()
            } else {
                ToastUtils.showToast(
                    activity.getString(R.string.str_trade_insufficient_funds)
                )
            }
        } else if (status == TradeCommonManager.SendStatus.SHORT_GASFEE) {
            activity.loading.dismiss()
            if (activity.usedDefaultAddress) {
                val balanceDialog = BalanceDialog(activity, 1, NoOpActionB)
                balanceDialog.show()
            } else {
                ToastUtils.showToast(activity.getString(R.string.str_gas_insufficent))
            }
        } else if (status == TradeCommonManager.SendStatus.ALLOW_SEND) {
            // Gas limit and wei price are passed separately rather than as a single fee value.
            ETHTradeManager.doETHMutiSign(
                activity,
                activity.mainCoinType,
                activity.coinType,
                activity.walletId,
                activity.querySystemCoin.decimals,
                activity.amount,
                activity.auditId,
                activity.toAddress,
                activity.fromAddress,
                activity.gasFeeLimit,
                activity.gasFeeWei,
                EthSignStatusDismiss(activity),
                EthSignNonceSetter(activity)
            )
        }
    }
}
