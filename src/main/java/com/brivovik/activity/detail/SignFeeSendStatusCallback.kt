/*
 * Acts on the send-check verdict for a trade with a flat fee. A balance or fee shortage opens
 * BalanceDialog when the default address was used and shows a toast otherwise, and ALLOW_SEND
 * forwards the stored gasFee to gotoTrade.
 */
package com.brivovik.activity.detail

import com.brivovik.R
import com.brivovik.dialog.BalanceDialog
import com.brivovik.trade.TradeCommonManager
import com.my.mvvmhabit.utils.ToastUtils

class SignFeeSendStatusCallback(
    val usedDefaultAddress: Boolean,
    val activity: CoorperateSignDetailActivityBrivovik,
    val toAddresses: ArrayList<String>,
    val bizIds: ArrayList<Long>,
    val tradeAmounts: ArrayList<String>,
    val gasFee: Double
) :
    Function1<TradeCommonManager.SendStatus, Unit> {

    override fun invoke(status: TradeCommonManager.SendStatus) {

        // Any status other than the three handled below falls through and does nothing.
        when (status) {
            TradeCommonManager.SendStatus.SHORT_BALANCE -> {
                if (usedDefaultAddress) {

                    BalanceDialog(activity, 0, SignFeeShortBalanceCallback).show()
                } else {
                    ToastUtils.showToast(activity.getString(R.string.str_trade_insufficient_funds))
                }
            }

            TradeCommonManager.SendStatus.SHORT_GASFEE -> {
                if (usedDefaultAddress) {

                    // Passes 1 here and 0 in the balance branch, the same pairing that
                    // SignFeeCheckCallback uses.
                    BalanceDialog(activity, 1, SignFeeShortGasFeeCallback).show()
                } else {
                    ToastUtils.showToast(activity.getString(R.string.str_gas_insufficent))
                }

            }

            TradeCommonManager.SendStatus.ALLOW_SEND -> {
                // The fee goes in the slot where SignSendStatusCallback passes zero, and the next
                // two slots get 0.0 and an empty string. Both list arguments are null and the last
                // two are zero.
                activity.gotoTrade(
                    toAddresses,
                    bizIds,
                    tradeAmounts,
                    null,
                    gasFee,
                    0.0,
                    "",
                    null,
                    0.0, 0
                )
            }

            else -> {

            }
        }
    }


}
