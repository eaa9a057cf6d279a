/*
 * Closes the sign dialog's loading indicator once an ETH send reports its status, success or not.
 */
package com.brivovik.dialog

import com.brivovik.trade.ETHTradeManager

internal class EthSendDismissCallback(
    private val dialog: SignDetailDialog
) : (ETHTradeManager.SendStatus) -> Unit {
    override fun invoke(it: ETHTradeManager.SendStatus) {
        dialog.loading.dismiss()
    }
}
