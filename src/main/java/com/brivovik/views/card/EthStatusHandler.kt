/*
 * Completion callback for an ETH send status that does nothing except dismiss the activity's
 * loading indicator.
 */
package com.brivovik.views.card

import com.brivovik.trade.ETHTradeManager

class EthStatusHandler(val activity: CardPersonCreatePayActivity) :
    (ETHTradeManager.SendStatus) -> Unit {
    override fun invoke(it: ETHTradeManager.SendStatus) {
        activity.loading.dismiss()
    }
}
