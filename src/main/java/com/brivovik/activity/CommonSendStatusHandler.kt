/*
 * Turns a common trade send status into user feedback. A short balance or a short gas fee shows a
 * toast, and ALLOW_SEND hands control to the activity's gotoTrade.
 */
package com.brivovik.activity

import com.brivovik.R
import com.brivovik.trade.TradeCommonManager
import com.my.mvvmhabit.utils.ToastUtils

class CommonSendStatusHandler(private val activity: TransSendNewActivityBrivovik) :
    (TradeCommonManager.SendStatus) -> Unit {
    override fun invoke(p1: TradeCommonManager.SendStatus) {
        // Any status other than these three shows no toast and does not navigate.
        if (p1 == TradeCommonManager.SendStatus.SHORT_BALANCE) {
            ToastUtils.showToast(activity.getString(R.string.str_trade_insufficient_funds))
        } else if (p1 == TradeCommonManager.SendStatus.SHORT_GASFEE) {
            ToastUtils.showToast(activity.getString(R.string.str_gas_insufficent))
        } else if (p1 == TradeCommonManager.SendStatus.ALLOW_SEND) {
            activity.gotoTrade()
        }

    }

}
