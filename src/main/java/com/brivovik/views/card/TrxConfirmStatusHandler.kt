package com.brivovik.views.card

import com.brivovik.trade.TRXTradeManager

/**
 * Closes the loading dialog for every TRX send status received.
 */
class TrxConfirmStatusHandler(val activity: CardPersonCreatePayActivity) :
    (TRXTradeManager.SendStatus) -> Unit {
    override fun invoke(it: TRXTradeManager.SendStatus) {
        activity.loading.dismiss()
    }
}
