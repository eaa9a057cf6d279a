/*
 * Feeds an estimated gas fee into the send check, along with the apply's coin types, from-address
 * and trade amount and the activity's wallet amount. The verdict goes to a
 * SignFeeSendStatusCallback that carries the same fee and recipient lists.
 */
package com.brivovik.activity.detail

import com.brivovik.trade.TradeCommonManager

class SignFeeEstimateCallback(
    val activity: CoorperateSignDetailActivityBrivovik,
    val usedDefaultAddress: Boolean,
    val toAddresses: ArrayList<String>,
    val bizIds: ArrayList<Long>,
    val tradeAmounts: ArrayList<String>
) : Function1<Double, Unit> {
    override fun invoke(gasFee: Double) {
        TradeCommonManager.checkAllowSendTrade(
            activity.apply.bizParam.mainCoinType,
            activity.apply.bizParam.coinType,
            activity.apply.bizParam.fromAddress,
            activity.walletAmont,
            activity.apply.bizParam.tradeAmount,
            gasFee,
            SignFeeSendStatusCallback(usedDefaultAddress, activity, toAddresses, bizIds, tradeAmounts, gasFee)
        )

    }

}
