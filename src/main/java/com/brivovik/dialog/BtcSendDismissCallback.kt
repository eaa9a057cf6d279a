/*
 * Closes the sign dialog's loading indicator once a BTC send reports its status, whatever the
 * outcome.
 */
package com.brivovik.dialog

import com.brivovik.trade.BTCTradeManager

internal class BtcSendDismissCallback(
    private val dialog: SignDetailDialog
) : (BTCTradeManager.SendStatus) -> Unit {
    override fun invoke(it: BTCTradeManager.SendStatus) {
        dialog.loading.dismiss()
    }
}
