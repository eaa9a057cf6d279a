/*
 * Closes the sign dialog's loading indicator as soon as a TRX send reports its status, whichever
 * status arrives.
 */
package com.brivovik.dialog

import com.brivovik.trade.TRXTradeManager

internal class TrxSendDismissCallback(
    private val dialog: SignDetailDialog
) : (TRXTradeManager.SendStatus) -> Unit {
    override fun invoke(it: TRXTradeManager.SendStatus) {
        dialog.loading.dismiss()
        if (it == TRXTradeManager.SendStatus.SUCCESS) {
        }
    }
}
