/*
 * Runs when the ETH gas tiers arrive. It stores the tier map in the shared reference and raises
 * the flag that EthGasfeeIndexAction checks. It then swaps the spinner for the fee view, scrolls
 * to the bottom and re-enables the sign button. Last, it computes the fee of the selected tier and
 * pushes it to the activity's display.
 */
package com.brivovik.activity.main

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.brivovik.R
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.wang.avi.AVLoadingIndicatorView
import kotlin.jvm.internal.Ref
import kotlin.math.pow

internal class EthGasfeeCallback(
  private val gasMap: Ref.ObjectRef<HashMap<Int, Double>>,
  private val flag: Ref.BooleanRef,
  private val gasFeeLayout: LinearLayout,
  private val ethGasFee: View,
  private val activity: MultiWalletSignActivityBrivovik,
  private val gotoSign: Button,
  private val gasfeeIndex: Ref.IntRef,
  private val gasFeeRate: TextView,
  private val gasFeeTrx: TextView,
  private val decimals: String,
) : Function3<Double, String, HashMap<Int, Double>?, Unit> {
  override fun invoke(
    gasPrice: Double,
    gasLimit: String,
    gasMapBack: HashMap<Int, Double>?,
  ) {
    gasMap.element = gasMapBack
    // 第一次需要默认选中一个
    flag.element = true
    val ethGasFeeProgressBar =
      gasFeeLayout.findViewById(R.id.avi_eth_gas_fee) as AVLoadingIndicatorView
    ethGasFeeProgressBar.visibility = View.GONE
    val addressContainer =
      gasFeeLayout.findViewById(R.id.address_gas_fee)
        as RelativeLayout
    addressContainer.addView(ethGasFee)
    val scrollView = activity.findViewById(R.id.scroll) as NestedScrollView
    // Posting delays the scroll until the newly added fee view has been laid out, so fullScroll
    // reaches the new bottom.
    scrollView.post(
      Runnable {
        val scrollView =
          activity.findViewById(R.id.scroll) as NestedScrollView
        scrollView.fullScroll(View.FOCUS_DOWN)
      },
    )

    gotoSign.isClickable = true

    activity.gasFeeLimit = gasLimit
    activity.gasFeeWei = gasPrice
    // The fee uses the map's price at gasfeeIndex, not the gasPrice argument. For example, 20 ×
    // 21000 = 420000, and scaling by 10^-9 gives 0.00042.
    val bigDecimalMultiply =
      BigDecimalUtils.multiply(
        gasMap.element?.get(gasfeeIndex.element)
          .toString(),
        gasLimit,
      )
        .toPlainString()
    activity.bigDecimalMultiply =
      BigDecimalUtils.multiply(
        bigDecimalMultiply,
        // 这里直接转成eth
        10.0.pow(-9.00).toString(),
      )
        .toPlainString()
    activity.gasFeeDouble = activity.bigDecimalMultiply!!.toDouble()
    activity.updateGasFeeShow(gasFeeRate, gasFeeTrx, activity.bigDecimalMultiply, decimals)
  }
}
