/*
 * Receives the completion status of a TRX send and only dismisses the activity's loading dialog,
 * ignoring the status.
 */
package com.brivovik.activity.detail

import com.brivovik.trade.TRXTradeManager

class TrxSendCompleteHandler(private val activity: CoorperateSignDetailActivityBrivovik) : (TRXTradeManager.SendStatus) -> Unit {

    override fun invoke(status: TRXTradeManager.SendStatus) {
        activity.loading.dismiss()
    }
}
