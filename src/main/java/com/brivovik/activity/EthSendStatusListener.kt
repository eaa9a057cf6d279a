/*
 * Closes the activity's loading dialog when an ETH send reports any status.
 */
package com.brivovik.activity

import com.brivovik.trade.ETHTradeManager

class EthSendStatusListener(val brivovik: TransSendNewActivityBrivovik) :
    (ETHTradeManager.SendStatus) -> Unit {
    override fun invoke(it: ETHTradeManager.SendStatus) {
        brivovik.loading.dismiss()
    }
}
