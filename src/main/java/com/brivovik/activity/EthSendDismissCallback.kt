/*
 * Dismisses the activity's loading indicator on any ETH send status, whatever its value.
 */
package com.brivovik.activity

import com.brivovik.trade.ETHTradeManager

class EthSendDismissCallback(private val activity: TransSendNewActivityBrivovik) :
    (ETHTradeManager.SendStatus) -> Unit {
    override fun invoke(p1: ETHTradeManager.SendStatus) {
        activity.loading.dismiss()
    }
}
