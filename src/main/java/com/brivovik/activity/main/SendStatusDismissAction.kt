/*
 * Dismisses the activity's loading indicator when a send reports a status, whatever that status
 * is.
 */
package com.brivovik.activity.main

import com.brivovik.trade.TRXTradeManager

class SendStatusDismissAction(
  private val activity: MultiWalletSignActivityBrivovik,
) : Function1<TRXTradeManager.SendStatus, Unit> {
  override fun invoke(value: TRXTradeManager.SendStatus) {
    activity.loading.dismiss()
  }
}
