/*
 * Hides the activity's loading indicator when BTC signing reports a status, whichever status it
 * is.
 */
package com.brivovik.activity.main

import com.brivovik.trade.BTCTradeManager

internal class BtcSignStatusDismiss(
    private val activity: MultiWalletSignActivityBrivovik
) : Function1<BTCTradeManager.SendStatus, Unit> {
    override fun invoke(status: BTCTradeManager.SendStatus) {
        activity.loading.dismiss()
    }
}
