/*
 * Acts on the send-check verdict for a trade priced by gas price and limit. A shortage opens
 * BalanceDialog with the empty SignSend lambdas when the default address was used, and shows a
 * toast otherwise. ALLOW_SEND passes gasWei and gasLimit on to gotoTrade.
 */
package com.brivovik.activity.detail

import com.brivovik.R
import com.brivovik.dialog.BalanceDialog
import com.brivovik.trade.TradeCommonManager
import com.my.mvvmhabit.utils.ToastUtils

class SignSendStatusCallback(
    val usedDefaultAddress: Boolean,
    val activity: CoorperateSignDetailActivityBrivovik,
    val toAddresses: ArrayList<String>,
    val bizIds: ArrayList<Long>,
    val tradeAmounts: ArrayList<String>,
    val gasWei: Double,
    val gasLimit: String
) :
    Function1<TradeCommonManager.SendStatus, Unit> {

    override fun invoke(status: TradeCommonManager.SendStatus) {
        // Any status other than the three handled here falls through with no dialog, toast or
        // navigation.
        when (status) {
            TradeCommonManager.SendStatus.SHORT_BALANCE -> {
                if (usedDefaultAddress) {

                    BalanceDialog(activity, 0, SignSendShortBalanceCallback).show()
                } else {
                    ToastUtils.showToast(activity.getString(R.string.str_trade_insufficient_funds))
                }
            }

            TradeCommonManager.SendStatus.SHORT_GASFEE -> {
                if (usedDefaultAddress) {

                    BalanceDialog(activity, 1, SignSendShortGasFeeCallback).show()
                } else {
                    ToastUtils.showToast(activity.getString(R.string.str_gas_insufficent))
                }

            }

            TradeCommonManager.SendStatus.ALLOW_SEND -> {
                // The fee slot gets 0.0 while gasWei and gasLimit fill the next two slots, the
                // reverse of SignFeeSendStatusCallback. The list arguments are null and the last
                // two are zero.
                activity.gotoTrade(
                    toAddresses,
                    bizIds,
                    tradeAmounts,
                    null,
                    0.0,
                    gasWei,
                    gasLimit,
                    null,
                    0.0, 0
                )
            }

            else -> {

            }
        }
    }


}
