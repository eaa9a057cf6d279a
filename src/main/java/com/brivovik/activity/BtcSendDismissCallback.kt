/*
 * Dismisses the activity's loading indicator on any BTC send status, whatever its value.
 */
package com.brivovik.activity

import com.brivovik.trade.BTCTradeManager

class BtcSendDismissCallback(private val activity: TransSendNewActivityBrivovik) :
    (BTCTradeManager.SendStatus) -> Unit {
    override fun invoke(p1: BTCTradeManager.SendStatus) {
        activity.loading.dismiss()
    }
}
