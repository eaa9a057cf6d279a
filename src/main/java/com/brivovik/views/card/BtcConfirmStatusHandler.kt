/*
 * Completion callback for a BTC send that ignores the reported status and only hides the
 * activity's loading indicator.
 */
package com.brivovik.views.card

import com.brivovik.trade.BTCTradeManager

class BtcConfirmStatusHandler(val activity: CardPersonCreatePayActivity) :
    (BTCTradeManager.SendStatus) -> Unit {
    override fun invoke(it: BTCTradeManager.SendStatus) {
        activity.loading.dismiss()
    }
}
