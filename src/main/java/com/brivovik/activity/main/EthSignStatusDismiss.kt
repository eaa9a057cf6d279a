/*
 * Hides the activity's loading indicator when ETH signing reports a status, whichever status it
 * is.
 */
package com.brivovik.activity.main

import com.brivovik.trade.ETHTradeManager

internal class EthSignStatusDismiss(
    private val activity: MultiWalletSignActivityBrivovik
) : Function1<ETHTradeManager.SendStatus, Unit> {
    override fun invoke(status: ETHTradeManager.SendStatus) {
        activity.loading.dismiss()
    }
}
