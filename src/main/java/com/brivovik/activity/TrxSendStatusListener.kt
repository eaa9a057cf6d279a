/*
 * Passed to TRX sends, it closes the activity's loading dialog whatever status is reported.
 */
package com.brivovik.activity

import com.brivovik.trade.TRXTradeManager

//trx发送交易状态回调方法。
class TrxSendStatusListener(val brivovik: TransSendNewActivityBrivovik) :
    (TRXTradeManager.SendStatus) -> Unit {
    override fun invoke(it: TRXTradeManager.SendStatus) {
        brivovik.loading.dismiss()
    }
}
