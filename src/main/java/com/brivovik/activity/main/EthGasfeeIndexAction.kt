/*
 * Handles a tap on a gas-fee tier once the tier map is loaded. It reloads the gas limit from the
 * database for the current coin and highlights the chosen tier. Preset tiers are priced directly
 * from the shared map. The custom tier shows the tier-1 fee and then opens GasfeeCustomeDialog,
 * whose listener applies the user's own values.
 */
package com.brivovik.activity.main

import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.dialog.GasfeeCustomeDialog
import com.my.data.db.SystemCoinDBUtils
import com.my.mvvmhabit.utils.BigDecimalUtils
import kotlin.jvm.internal.Ref
import kotlin.math.pow

internal class EthGasfeeIndexAction(
  private val flag: Ref.BooleanRef,
  private val activity: MultiWalletSignActivityBrivovik,
  private val gasfeeIndex: Ref.IntRef,
  private val index: Int,
  private val gasFeeContainer: LinearLayout,
  private val gasMap: Ref.ObjectRef<HashMap<Int, Double>>,
  private val gasFeeRate: TextView,
  private val gasFeeTrx: TextView,
  private val decimals: String,
) : Function0<Unit> {
  override fun invoke() {
    // Returns early until EthGasfeeCallback has stored the tier map and set the flag.
    if (!flag.element) {
      return
    }
    // 这里查询下数据库 查出 gaslimit
    val mainCoinType = activity.mainCoinType
    val coinType = activity.coinType
    val systemCoin = SystemCoinDBUtils.querySystemCoin(mainCoinType, coinType)
    val gasLimit = systemCoin.gasLimit
    activity.gasFeeLimit = gasLimit

    // Halving turns a position into a tier: index 0 or 1 gives tier 0, 4 or 5 gives tier 2, and 6
    // gives tier 3.
    gasfeeIndex.element = index / 2
    // 这里根据index 去设置hightlight
    activity.initGasFeeContainer(gasFeeContainer, gasfeeIndex.element)
    // Tiers 0 to 2 take a preset price from the map. Any higher tier is treated as the custom
    // option.
    if (gasfeeIndex.element <= 2) {
      activity.gasFeeWei = gasMap.element?.get(gasfeeIndex.element)!!
      activity.bigDecimalMultiply =
        BigDecimalUtils.multiply(
          BigDecimalUtils.multiply(
            activity.gasFeeWei.toString(),
            activity.gasFeeLimit,
          )
            .toPlainString(),
          10.0.pow(-9.0)
            .toString(),
        )
          .toPlainString()

      activity.updateGasFeeShow(gasFeeRate, gasFeeTrx, activity.bigDecimalMultiply, decimals)
    } else {
      // 展示弹窗
      activity.gasFeeWei = gasMap.element?.get(1)!!
      activity.bigDecimalMultiply =
        BigDecimalUtils.multiply(
          BigDecimalUtils.multiply(
            activity.gasFeeWei.toString(),
            activity.gasFeeLimit,
          )
            .toPlainString(),
          10.0.pow(-9.0).toString(),
        )
          .toPlainString()
      activity.updateGasFeeShow(gasFeeRate, gasFeeTrx, activity.bigDecimalMultiply, decimals)
      // The dialog also receives the tier-0 fee. Any exception here is swallowed, which leaves the
      // tier-1 fee on screen.
      try {
        val tierZeroFee =
          BigDecimalUtils.multiply(
            BigDecimalUtils.multiply(
              gasMap.element?.get(0)
                .toString(),
              activity.gasFeeLimit,
            )
              .toPlainString(),
            10.0.pow(-9.0)
              .toString(),
          )
            .toPlainString()
        GasfeeCustomeDialog(
          activity,
          gasMap.element?.get(1)!!,
          activity.gasFeeLimit,
          tierZeroFee,
          EthGasfeeDialogListener(activity, gasFeeRate, gasFeeTrx, decimals),
        ).show()
      } catch (e: Exception) {
        // 这里抓一下异常 防止爆炸
      }
    }
  }
}
