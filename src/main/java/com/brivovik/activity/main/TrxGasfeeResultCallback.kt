/*
 * Receives a TRX fee estimate. It re-enables the sign button, then copies the first fee with its
 * status and the first estimate object onto the activity.
 */
package com.brivovik.activity.main

import android.widget.Button
import com.my.data.bean.TrxEstimateFee

class TrxGasfeeResultCallback(
  private val gotoSign: Button,
  private val activity: MultiWalletSignActivityBrivovik,
) : Function5<Int, ArrayList<Double>?, ArrayList<TrxEstimateFee>?, Double, Int, Unit> {
  override fun invoke(
    status: Int,
    multiply: ArrayList<Double>?,
    trxEstimateFeeList: ArrayList<TrxEstimateFee>?,
    gasfee: Double,
    index: Int,
  ) {
    gotoSign.isClickable = true
    // Only index 0 of each list is read, and the status is recorded only when the fee list exists
    // and its first entry is non-null.
    if (multiply != null && multiply[0]?.let { it != null } != null) {
      activity.gasFeeDouble = multiply[0]!!
      activity.trxCoinTypeGasFeeStatus = status
    }
    if (trxEstimateFeeList != null && trxEstimateFeeList[0]?.let { it != null } != null) {
      activity.trxEstimateFee = trxEstimateFeeList[0]!!
    }
  }
}
