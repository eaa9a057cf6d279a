package com.brivovik.views.card

import com.brivovik.trade.TRXTradeManager

/**
 * Hides the loading dialog whatever TRX send status is reported.
 */
class TrxStatusHandler(val activity: CardPersonCreatePayActivity) :
    (TRXTradeManager.SendStatus) -> Unit {
    override fun invoke(it: TRXTradeManager.SendStatus) {
        activity.loading.dismiss()
    }
}
