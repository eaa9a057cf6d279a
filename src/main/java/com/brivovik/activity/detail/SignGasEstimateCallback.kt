/*
 * Turns a gas price and a gas limit into a fee and runs the send check with that fee. It then
 * hands the raw price and limit on to SignSendStatusCallback.
 */
package com.brivovik.activity.detail

import com.brivovik.trade.TradeCommonManager
import com.my.mvvmhabit.utils.BigDecimalUtils
import kotlin.math.pow

class SignGasEstimateCallback(
    val activity: CoorperateSignDetailActivityBrivovik,
    val usedDefaultAddress: Boolean,
    val toAddresses: ArrayList<String>,
    val bizIds: ArrayList<Long>,
    val tradeAmounts: ArrayList<String>
) : Function2<Double, String, Unit> {
    /**
     * For example, gasWei 20.0 and gasLimit "21000" give 420000, and 420000 times 1e-9 gives a fee
     * of 0.00042.
     */
    override fun invoke(gasWei: Double, gasLimit: String) {

        // gasWei * gasLimit, scaled down by 10^-9
        var gasFee = BigDecimalUtils.multiply(
            BigDecimalUtils.multiply(gasWei.toString(), gasLimit).toPlainString(), 10.0.pow(-9.0).toString()
        ).toDouble()
        // The computed fee is used only for this check, because the status callback receives
        // gasWei and gasLimit rather than the fee.
        TradeCommonManager.checkAllowSendTrade(
            activity.apply.bizParam.mainCoinType,
            activity.apply.bizParam.coinType,
            activity.apply.bizParam.fromAddress,
            activity.walletAmont,
            activity.apply.bizParam.tradeAmount,
            gasFee,
            SignSendStatusCallback(usedDefaultAddress, activity, toAddresses, bizIds, tradeAmounts, gasWei, gasLimit)
        )
    }

}
