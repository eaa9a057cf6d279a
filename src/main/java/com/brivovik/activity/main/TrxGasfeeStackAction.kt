/*
 * Passes the stack of TRX gas fee entries, which may be null, to the TRX gas fee view. With it go
 * the activity's coin types, balance, amount and sender address. TrxGasfeeResultCallback is
 * registered to receive the estimate.
 */
package com.brivovik.activity.main

import android.widget.Button
import com.brivovik.customer.TrxGasFeeView
import com.my.data.bean.TRXGasFeeBean
import java.util.Stack

class TrxGasfeeStackAction(
  private val llTrxGasFee: TrxGasFeeView,
  private val activity: MultiWalletSignActivityBrivovik,
  private val gotoSign: Button,
) : Function1<Stack<TRXGasFeeBean>?, Unit> {
  override fun invoke(value: Stack<TRXGasFeeBean>?) {
    llTrxGasFee.setData(
      activity.mainCoinType,
      activity.coinType,
      activity.walletAmont.toString(),
      activity.amount,
      activity.fromAddress,
      value,
      TrxGasfeeResultCallback(gotoSign, activity),
    )
  }
}
