/*
 * Shows a dialog where the user picks a gas price for a batch of ethSize transactions, then
 * returns the chosen gas price and gas limit through the unit callback. initView loads the gas
 * limit and decimals from the coin database and asks ETHGasFeeManager for prices keyed by tier. It
 * then wires each option row and the confirm button. Every shown fee is gas price × gas limit ×
 * 10^-9 × ethSize. The flag set in the price callback gates all clicks, and selectedGasWei and
 * gasLimit are shared by the rows, the custom dialog and confirm.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.trade.ETHGasFeeManager
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.MathUtils
import com.brivovik.utils.ShowRegularUtils
import com.my.data.BaseHost
import com.my.data.db.SystemCoinDBUtils
import com.my.data.http.StringObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONObject
import kotlin.math.pow

class BetchETHGasFeeDialog(
    context: Context,
    val fromAddress: String,
    val ethSize: Int,
    var mainCoinType: String,
    var coinType: String,
    var series: String,
    var symbol: String?,
    val unit: (gasPrice: Double, gasLimit: String) -> Unit
) : BaseDialog(context) {

    /**
     * Tier prices from ETHGasFeeManager. The rows read keys 0 to 2, key 1 is the default and the
     * custom entry, and key 0 feeds the custom dialog's preview.
     */
    var gasMap: HashMap<Int, Double> = HashMap()
    /**
     * Selected option. Container child i maps to option i / 2, and initGasFeeContainer highlights
     * child gasfeeIndex * 2.
     */
    var gasfeeIndex = 1
    /**
     * -1.0 means nothing is chosen yet, and confirm ignores taps while it holds.
     */
    var selectedGasWei = -1.0
    lateinit var gasLimit: String
    /**
     * Rounding digits for the fee text, parsed with toInt in updateFeeShow.
     */
    var decimals: String = "6"

    override fun initView(view: View) {
        var bean =
            SystemCoinDBUtils.querySystemCoin(mainCoinType, coinType)
        // Without a coin record this returns before any listener is attached, so neither the rows
        // nor confirm react.
        if (bean == null) {
            return
        }
        this.gasLimit = bean.gasLimit
        this.decimals = bean.decimals

        // Stays false until the price callback runs, so taps made before prices arrive are
        // ignored.
        var flag = false

        // The lambda's own gasLimit parameter shadows the field and is not used. The fee below
        // reaches the database value through the this@ qualifier.
        ETHGasFeeManager.getGasFeeLimitAndGasWei(
            fromAddress,
            mainCoinType,
            coinType
        ) { recommend, gasLimit, map ->
            flag = true
            gasMap = map!!
            selectedGasWei = gasMap[1]!!
            // For example, price 20 and limit 21000 give 20 × 21000 × 10^-9 = 0.00042 per
            // transaction.
            val price =
                BigDecimalUtils.multiply(
                    BigDecimalUtils.multiply(selectedGasWei.toString(), (this@BetchETHGasFeeDialog.gasLimit)).toPlainString(),
                    10.0.pow(-9).toString()
                ).toPlainString()

            updateFeeShow(price)
        }

        val childCount = findViewById<LinearLayout>(R.id.gasFeeContainer).childCount
        // Children at indexes 0, 2 and 4 select tiers 0 to 2. Any child at index 6 or above gives
        // an index over 2 and opens the custom dialog.
        for (i in 0 until childCount) {
            val childAt = findViewById<LinearLayout>(R.id.gasFeeContainer).getChildAt(i)
            if (childAt is LinearLayout) {
                childAt.clickWithDebounce {
                    if (!flag) {
                        return@clickWithDebounce
                    }
                    var bean =
                        SystemCoinDBUtils.querySystemCoin(mainCoinType, coinType)
                    // Reloads the stored limit, so a limit set in an earlier custom pick is
                    // replaced when a fixed tier is chosen.
                    this.gasLimit = bean.gasLimit
                    gasfeeIndex = i / 2
                    initGasFeeContainer()
                    // A missing tier key throws on !!. The exception is printed, and the shown fee
                    // keeps its previous text.
                    if (gasfeeIndex <= 2) {
                        try {
                            selectedGasWei = gasMap[gasfeeIndex]!!
                            var price =
                                BigDecimalUtils.multiply(
                                    BigDecimalUtils.multiply(selectedGasWei.toString(), gasLimit)
                                        .toPlainString(),
                                    10.0.pow(-9).toString()
                                ).toPlainString()

                            updateFeeShow(price)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        //进入自定義界面
                        try {
                            // Before the custom dialog opens, the fee text falls back to tier 1,
                            // so the display matches selectedGasWei if the user leaves without
                            // completing.
                            selectedGasWei = gasMap[1]!!
                            var price = BigDecimalUtils.multiply(
                                BigDecimalUtils.multiply(selectedGasWei.toString(), gasLimit)
                                    .toPlainString(),
                                10.0.pow(-9).toString()
                            ).toPlainString()
                            updateFeeShow(price)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            var price = BigDecimalUtils.multiply(
                                BigDecimalUtils.multiply(gasMap[0].toString(), gasLimit)
                                    .toPlainString(), 10.0.pow(-9).toString()
                            ).toPlainString()
                            // The custom dialog starts from tier 1's price and the current limit,
                            // with a fee preview computed from tier 0.
                            GasfeeCustomeDialog(context, gasMap[1]!!, gasLimit, price,
                                object : GasfeeCustomeDialog.OnGasSetCompleteListener {
                                    // Replaces both the limit and the price, so confirm hands back
                                    // the custom pair rather than a tier.
                                    override fun onComplete(gasWei: Double, gasLimit: String) {
                                        this@BetchETHGasFeeDialog.gasLimit = gasLimit
                                        selectedGasWei = gasWei
                                        var price = BigDecimalUtils.multiply(
                                            BigDecimalUtils.multiply(
                                                selectedGasWei.toString(),
                                                gasLimit
                                            ).toPlainString(),
                                            10.0.pow(-9).toString()
                                        ).toPlainString()
                                        updateFeeShow(price)
                                    }
                                }).show()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
        var confirm = findViewById<Button>(R.id.confirm)
        confirm.clickWithDebounce {
            if (!flag) {
                return@clickWithDebounce
            }
            if (selectedGasWei == -1.0) {
                return@clickWithDebounce
            }
            // Disabling the button before the callback and dismiss stops a second tap from
            // delivering the choice twice.
            findViewById<Button>(R.id.confirm).isEnabled = false
            unit(selectedGasWei, gasLimit)
            dismiss()
        }
    }

    fun updateFeeShow(gasFeePrice: String) {
        val fee = gasFeePrice
        // Scales the single-transaction fee by the batch size. For example, 0.00042 × 3 = 0.00126,
        // which is then rounded to decimals digits with trailing zeros removed.
        val feeNum = BigDecimalUtils.multiply(fee, ethSize.toString()).toPlainString()

        // The symbol comes from the record whose coin type and main coin type are both
        // mainCoinType, so the fee is labelled in the main coin.
        findViewById<TextView>(R.id.gasFeeTrx).text =
            " ≈ ${MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(feeNum, decimals.toInt()))} ${
                SystemCoinDBUtils.querySystemCoin(
                    mainCoinType,
                    mainCoinType
                )?.mainSymbol
            }"

        // Each call sends a new price request for the main coin. Nothing here cancels a request
        // that is still pending.
        EasyHttp.get(BaseHost.USDT_PRICE)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("coinType", "${mainCoinType}")
            .params("mainCoinType", "${mainCoinType}")
            .execute(
                StringObjectCallBack(object : StringObjectCallBack.HttpInterface {
                    override fun onSuccess(data: String) {
                        // Money value = batch fee × the returned price string.
                        val currency =
                            BigDecimalUtils.multiply(feeNum, (data)).toPlainString()
                        try {
                            findViewById<TextView>(R.id.gasFeeRate).text =
                                ShowRegularUtils.showMoneyHalfUp(context, currency)
                        } catch (e: Exception) {
                        }
                    }

                    // On failure the money line keeps whatever it showed before.
                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    }
                })
            )
    }


    /**
     * Redraws the option rows. The child at gasfeeIndex * 2 gets the 32dp selected shape and
     * accent text, and every other LinearLayout child is reset to the 16dp unselected shape and
     * main text colour. Each row must hold a LinearLayout whose second child is the icon, followed
     * by a TextView, or the casts throw.
     */
    fun initGasFeeContainer() {
        val childCount = findViewById<LinearLayout>(R.id.gasFeeContainer).childCount
        for (i in 0 until childCount) {
            val childAt = findViewById<LinearLayout>(R.id.gasFeeContainer).getChildAt(i)
            if (childAt is LinearLayout) {

                if(gasfeeIndex*2 ==i){
                    var llGasFee = childAt as LinearLayout
                    var llentry = llGasFee.getChildAt(0) as LinearLayout
                    var imgGasFee = llentry.getChildAt(1)
                    imgGasFee.setBackgroundResource(R.drawable.shape_gasfee_selected)
                    val para = imgGasFee.layoutParams
                    para.width = CommonUtils.dip2px(context, 32f)
                    para.height = CommonUtils.dip2px(context, 32f)
                    imgGasFee.layoutParams = para

                    var text1 = llGasFee.getChildAt(1) as TextView
                    text1.setTextColor(context.resources.getColor(R.color.color_14EB91))
                }else{
                    var llGasFee = childAt as LinearLayout
                    var llentry = llGasFee.getChildAt(0) as LinearLayout
                    var imgGasFee = llentry.getChildAt(1)
                    imgGasFee.setBackgroundResource(R.drawable.shape_gasfee_unselected)
                    val para = imgGasFee.layoutParams
                    para.width = CommonUtils.dip2px(context, 16f)
                    para.height = CommonUtils.dip2px(context, 16f)
                    imgGasFee.layoutParams = para

                    var text1 = llGasFee.getChildAt(1) as TextView
                    text1.setTextColor(context.resources.getColor(R.color.color_main_text_color))
                }



            }
        }
    }

    /**
     * Layout inflated by BaseDialog, which must contain gasFeeContainer, confirm, gasFeeTrx and
     * gasFeeRate.
     */
    override fun setLayoutResId(): Int {
        return R.layout.dialog_eth_gas_fee
    }
}
