/*
 * Receives the outcome of an ETH send and only dismisses the activity's loading dialog, whatever
 * status is reported.
 */
package com.brivovik.activity.detail

import com.brivovik.trade.ETHTradeManager

internal class EthSendResultHandler(private val activity: CoorperateSignDetailActivityBrivovik) : (ETHTradeManager.SendStatus) -> Unit {

    override fun invoke(status: ETHTradeManager.SendStatus) {
        activity.loading.dismiss()
    }
}
