/*
 * Completion callback for a BTC send status that does nothing except dismiss the activity's
 * loading indicator.
 */
package com.brivovik.views.card

import com.brivovik.trade.BTCTradeManager

class BtcStatusHandler(val activity: CardPersonCreatePayActivity) :
    (BTCTradeManager.SendStatus) -> Unit {
    override fun invoke(it: BTCTradeManager.SendStatus) {
        activity.loading.dismiss()
    }
}
