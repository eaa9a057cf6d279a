/*
 * Does the same as TrxSendStatusListener: closes the activity's loading dialog on any TRX send
 * status.
 */
package com.brivovik.activity

import com.brivovik.trade.TRXTradeManager

class TrxSendStatusOnSuccessListener(private val brivovik: TransSendNewActivityBrivovik) :
    (TRXTradeManager.SendStatus) -> Unit {
    override fun invoke(it: TRXTradeManager.SendStatus) {

        brivovik.loading.dismiss()
    }
}
