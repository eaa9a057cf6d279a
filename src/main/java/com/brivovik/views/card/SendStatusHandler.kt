/*
 * Turns a send-readiness result into feedback: a toast for short balance or short gas fee, or the
 * move to the trade step when sending is allowed.
 */
package com.brivovik.views.card

import com.brivovik.R
import com.brivovik.trade.TradeCommonManager
import com.my.mvvmhabit.utils.ToastUtils

class SendStatusHandler(
    private val activity: CardPersonCreatePayActivity,
): (TradeCommonManager.SendStatus) -> Unit {
    override fun invoke(sendStatus: TradeCommonManager.SendStatus) {
        // Statuses are compared by identity; any status other than these three gets no response.
        if (sendStatus === TradeCommonManager.SendStatus.SHORT_BALANCE) {
            ToastUtils.showToast(activity.getString(R.string.str_trade_insufficient_funds))
        } else if (sendStatus === TradeCommonManager.SendStatus.SHORT_GASFEE) {
            ToastUtils.showToast(activity.getString(R.string.str_gas_insufficent))
        } else if (sendStatus === TradeCommonManager.SendStatus.ALLOW_SEND) {
            activity.gotoTrade()
        }
    }
}
