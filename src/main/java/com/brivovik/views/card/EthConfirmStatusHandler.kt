/*
 * Completion callback for an ETH send that ignores the reported status and only hides the
 * activity's loading indicator.
 */
package com.brivovik.views.card

import com.brivovik.trade.ETHTradeManager

class EthConfirmStatusHandler(val activity: CardPersonCreatePayActivity) : (ETHTradeManager.SendStatus) -> Unit {
    override fun invoke(it: ETHTradeManager.SendStatus) {
        activity.loading.dismiss()
    }
}
