/*
 * Applies a custom gas price and limit from the gas-fee dialog. Both are stored on the activity,
 * price × limit is converted into the displayed fee, and the fee text is refreshed.
 */
package com.brivovik.activity.main

import android.widget.TextView
import com.brivovik.dialog.GasfeeCustomeDialog
import com.my.mvvmhabit.utils.BigDecimalUtils
import kotlin.math.pow

class EthGasfeeDialogListener(
  private val activity: MultiWalletSignActivityBrivovik,
  private val gasFeeRate: TextView,
  private val gasFeeTrx: TextView,
  private val decimals: String,
) : GasfeeCustomeDialog.OnGasSetCompleteListener {
  override fun onComplete(
    gasPrice: Double,
    gasLimit: String,
  ) {
    activity.gasFeeLimit = gasLimit
    activity.gasFeeWei = gasPrice
    val bigDecimalMultiply =
      BigDecimalUtils.multiply(gasPrice.toString(), activity.gasFeeLimit).toPlainString()
    // Scaling by 10^-9 converts the product to ETH. For example, 30 × 50000 = 1500000 becomes
    // 0.0015.
    val fl: Double = 10.0.pow(-9.0)
    activity.bigDecimalMultiply =
      BigDecimalUtils.multiply(bigDecimalMultiply, fl.toString())
        .toPlainString()
    activity.updateGasFeeShow(gasFeeRate, gasFeeTrx, activity.bigDecimalMultiply, decimals)
  }
}
