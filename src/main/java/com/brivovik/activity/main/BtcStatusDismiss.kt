/*
 * Hides the activity's loading indicator whenever a BTC status is received, ignoring which status
 * arrived.
 */
package com.brivovik.activity.main

import com.brivovik.trade.BTCTradeManager

internal class BtcStatusDismiss(
    private val activity: MultiWalletSignActivityBrivovik
) : Function1<BTCTradeManager.SendStatus, Unit> {
    override fun invoke(status: BTCTradeManager.SendStatus) {
        activity.loading.dismiss()
    }
}
