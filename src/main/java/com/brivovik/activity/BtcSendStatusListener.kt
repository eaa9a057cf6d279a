/*
 * Closes the activity's loading dialog once a BTC send reports any status.
 */
package com.brivovik.activity

import com.brivovik.trade.BTCTradeManager

class BtcSendStatusListener(private val brivovik: TransSendNewActivityBrivovik) :
    (BTCTradeManager.SendStatus) -> Unit {
    override fun invoke(status: BTCTradeManager.SendStatus) {
        brivovik.loading.dismiss()
    }
}
