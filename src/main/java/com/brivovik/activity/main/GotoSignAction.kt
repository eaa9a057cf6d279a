/*
 * Runs when the user confirms a multi-signature transfer. It shows the loading indicator, disables
 * and greys the sign button, then routes by coin. TRX uses a fee status already stored on the
 * activity and either signs directly or reports a shortfall. ETH and BTC first ask
 * TradeCommonManager whether the send is allowed and continue in their callback classes. Each path
 * that ends hides the loading indicator, but the button is not re-enabled here.
 */
package com.brivovik.activity.main

import android.widget.Button
import com.brivovik.R
import com.brivovik.dialog.BalanceDialog
import com.brivovik.trade.TRXGasFeeManager
import com.brivovik.trade.TRXTradeManager
import com.brivovik.trade.TradeCommonManager
import com.my.mvvmhabit.utils.ToastUtils

internal class GotoSignAction(
    private val activity: MultiWalletSignActivityBrivovik,
    private val gotoSign: Button,
    private val coin: String
) : Function0<Unit> {
    override fun invoke() {
        if (!activity.loading.isShowing) {
            activity.loading.show()
        }
        // set button unclick
        gotoSign.isClickable = false
        // Disabling clicks before any asynchronous work keeps a second tap from starting another
        // signing while this one runs.
        gotoSign.setBackgroundResource(R.drawable.drawable_gray_authorize)
        gotoSign.setTextColor(activity.resources.getColor(R.color.black))
        // If coin matches none of these, or a TRX status matches no branch, nothing further runs
        // and the loading indicator stays visible.
        when {
            // Branch order matters. The full status is matched first, then a missing amount bit is
            // reported before a missing fee bit, so a status lacking both bits shows only the
            // balance message.
            coin == "TRX" && activity.trxCoinTypeGasFeeStatus == TRXGasFeeManager.CHECK_AMOUNT_AND_GASFEE -> {
                TRXTradeManager.doTrxMutiSign(
                    activity,
                    activity.mainCoinType,
                    activity.coinType,
                    activity.walletId,
                    activity.querySystemCoin.decimals,
                    activity.amount,
                    activity.auditId,
                    activity.toAddress,
                    activity.fromAddress,
                    SendStatusDismissAction(activity)
                )
            }

            // The infix and binds tighter than ==, so each test reads as (status and flag) == 0.
            coin == "TRX" && activity.trxCoinTypeGasFeeStatus and TRXGasFeeManager.CHECK_AMOUNT == 0 -> {
                activity.loading.dismiss()
                if (activity.usedDefaultAddress) {
                    val balanceDialog = BalanceDialog(activity, 0, NoOpActionC)
                    balanceDialog.show()
                } else {
                    ToastUtils.showToast(
                        activity.getString(R.string.str_trade_insufficient_funds)
                    )
                }
            }

            coin == "TRX" && activity.trxCoinTypeGasFeeStatus and TRXGasFeeManager.CHECK_GASFEE == 0 -> {
                activity.loading.dismiss()
                if (activity.usedDefaultAddress) {
                    val balanceDialog = BalanceDialog(activity, 1, NoOpActionD)
                    balanceDialog.show()
                } else {
                    ToastUtils.showToast(activity.getString(R.string.str_gas_insufficent))
                }
            }

            // ETH passes bigDecimalMultiply as the fee for the check, whereas BTC passes
            // gasFeeDouble.
            coin == "ETH" -> {
                val coinType = activity.mainCoinType
                val walletTag = activity.coinType
                val fromAddr = activity.fromAddress
                val amount = activity.walletAmont.toString()
                val toAddr = activity.amount
                TradeCommonManager.checkAllowSendTrade(
                    coinType,
                    walletTag,
                    fromAddr,
                    amount,
                    toAddr,
                    activity.bigDecimalMultiply.toDouble(),
                    EthAllowSendCallback(activity)
                )
            }

            coin == "BTC" -> {
                val coinType = activity.mainCoinType
                val walletTag = activity.coinType
                val fromAddr = activity.fromAddress
                val amount = activity.walletAmont.toString()
                val toAddr = activity.amount
                TradeCommonManager.checkAllowSendTrade(
                    coinType,
                    walletTag,
                    fromAddr,
                    amount,
                    toAddr,
                    activity.gasFeeDouble,
                    BtcAllowSendCallback(activity)
                )
            }
        }
    }
}
