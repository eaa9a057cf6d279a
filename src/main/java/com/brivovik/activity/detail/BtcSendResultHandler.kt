/*
 * Receives the outcome of a BTC send and only dismisses the activity's loading dialog, whatever
 * status is reported.
 */
package com.brivovik.activity.detail

import com.brivovik.trade.BTCTradeManager

internal class BtcSendResultHandler(private val activity: CoorperateSignDetailActivityBrivovik) : (BTCTradeManager.SendStatus) -> Unit {

    override fun invoke(status: BTCTradeManager.SendStatus) {
        activity.loading.dismiss()
    }
}
