/*
 * Shows the network resource cost of a TRX-chain transfer inside a custom LinearLayout. A loading
 * spinner stays up until TRXGasFeeManager reports back. The view then writes out the bandwidth
 * used and needed (plus energy for non-main coins) and adds a highlighted warning when resources,
 * the fee or the receiving address's activation fall short. setData is the only entry point: it
 * resets every conditional section, picks the main-coin or other-coin calculation by comparing the
 * two coin types, and passes the manager's flags and amounts to the caller's callback after the
 * text is set.
 */
package com.brivovik.customer

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.dialog.TRXGasFeeInfoDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.trade.TRXGasFeeManager
import com.brivovik.utils.MathUtils
import com.my.data.bean.TRXGasFeeBean
import com.my.data.bean.TrxEstimateFee
import com.wang.avi.AVLoadingIndicatorView
import java.util.ArrayList
import java.util.Stack

/**
 * Neither constructor parameter has a default, so the view is built from a context and an
 * attribute set like any XML view; the inflated layout becomes its single child.
 */
class TrxGasFeeView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    /**
     * Wraps every result row; it is hidden while a calculation is pending and shown again by each
     * setData callback.
     */
    var llContentGasFee: LinearLayout
    var llNeedGasFeeTitle: LinearLayout
    var llNeedResources: LinearLayout
    /**
     * Warning row whose message, either a shortage or an insufficient-balance text, is held in
     * tvResourceNotEnough.
     */
    var llEnergyNotEnough: LinearLayout
    var tvNeedGasFee: TextView
    var tvUsedEnergy: TextView
    var tvResourceNotEnough: TextView
    /**
     * Only the main-coin path shows this row, when the manager reports TRX needed for an inactive
     * receiving address.
     */
    var llUnActive: LinearLayout
    var tvUnActive: TextView
    /**
     * Tapping this row expands or collapses llNeedResources, and ivNeedResources swaps between an
     * up and a down arrow to match.
     */
    var llHasResources: LinearLayout
    var ivNeedResources: ImageView
    var verifyLoading: AVLoadingIndicatorView
    init {
        // Inflating with attachToRoot false returns the layout's own root, which findViewById
        // searches below and addView appends at the end of init.
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_trx_gas_fee, this, false)
        llContentGasFee = inflate.findViewById(R.id.llContentGasFee)
        llNeedGasFeeTitle = inflate.findViewById(R.id.llNeedGasFeeTitle)
        llNeedResources = inflate.findViewById(R.id.llNeedResources)
        llEnergyNotEnough = inflate.findViewById(R.id.llEnergyNotEnough)
        tvNeedGasFee = inflate.findViewById(R.id.tvNeedGasFee)
        tvUsedEnergy = inflate.findViewById(R.id.tvUsedEnergy)
        tvResourceNotEnough = inflate.findViewById(R.id.tvResourceNotEnough)
        llUnActive = inflate.findViewById(R.id.llUnActive)
        tvUnActive = inflate.findViewById(R.id.tvUnActive)
        llHasResources = inflate.findViewById(R.id.llHasResources)
        ivNeedResources = inflate.findViewById(R.id.ivNeedResources)
        verifyLoading = inflate.findViewById(R.id.verify_loading)

        // Starts in the loading state so no empty figures appear before setData delivers results.
        verifyLoading.visibility = View.VISIBLE
        llContentGasFee.visibility = View.GONE
        // Debounced so rapid taps do not stack several info dialogs; with a null context no dialog
        // is shown.
        llNeedGasFeeTitle.clickWithDebounce{
            context?.let { TRXGasFeeInfoDialog(it).show() }
        }
        llHasResources.setOnClickListener {
            // The visibility of llNeedResources is the only toggle state, and setData forces it
            // back to GONE on every call.
            if (llNeedResources.visibility == View.VISIBLE) {
                llNeedResources.visibility = View.GONE
                ivNeedResources.setImageResource(R.drawable.ova_down_mini_1f211f)
            } else {
                llNeedResources.visibility = View.VISIBLE
                ivNeedResources.setImageResource(R.drawable.oval_up_mini_ios_20)
            }
        }
        addView(inflate)
    }

    fun setData(
        mainCoinType: String,
        coinType: String,
        walletAvaliable: String,
        tradeAmount: String,
        fromAddress: String,
        trxGasFeeList: Stack<TRXGasFeeBean>?,
        unit: (checkFlags: Int, amounts: ArrayList<Double>?, estimates: ArrayList<TrxEstimateFee>?, feeAmount: Double, feeCount: Int) -> Unit
    ) {
        // Resetting all conditional sections keeps warnings from an earlier result hidden while
        // the new calculation is pending.
        verifyLoading.visibility = View.VISIBLE
        llContentGasFee.visibility = View.GONE
        llNeedResources.visibility = View.GONE
        llEnergyNotEnough.visibility = View.GONE
        llUnActive.visibility = View.GONE
        // Equal coin types mean a main-coin transfer, priced in bandwidth only; any other coin
        // goes through the bandwidth-plus-energy calculation.
        if (mainCoinType == coinType) {
            TRXGasFeeManager.computeMainCoinTypeGasFee(
                mainCoinType,
                coinType,
                walletAvaliable.toDouble(),
                tradeAmount,
                fromAddress,
                trxGasFeeList
            ) { usedBandwidth, needBandwidth, bandwidthLeft, showNeedAddressTrx, showNeedTrxWithUnActive, checkFlags, amounts ->
                verifyLoading.visibility = View.GONE
                llContentGasFee.visibility = View.VISIBLE
                //使用的带宽
                tvUsedEnergy.text =
                    "$usedBandwidth${context.getString(R.string.str_trx_bandwidth)}"
                //需要转账消耗的带宽
                val strTotalStr =
                    "${needBandwidth}${context.getString(R.string.str_trx_bandwidth)}"
                // For example, "1.0" is above zero, so the row appears with the amount passed
                // through subZeroAndDot and followed by the s57 text; "0" leaves the row hidden.
                if (showNeedTrxWithUnActive.toDouble() > 0) {
                    llUnActive.visibility = View.VISIBLE
                    tvUnActive.text = context.getString(
                        R.string.s61,
                        MathUtils.subZeroAndDot(showNeedTrxWithUnActive) + context.getString(R.string.s57)
                    )
                }
                tvNeedGasFee.text = strTotalStr
                // Masking keeps only the CHECK_AMOUNT bit, and the comparison below treats its
                // absence as a failed amount check.
                val check_amount = checkFlags and TRXGasFeeManager.CHECK_AMOUNT
                // The warning appears when bandwidth is still short or the amount check failed; a
                // failed check wins and shows the generic insufficient text instead of the
                // highlighted figures.
                if (bandwidthLeft > 0 || check_amount != TRXGasFeeManager.CHECK_AMOUNT) {
                    llEnergyNotEnough.visibility = View.VISIBLE
                    if (check_amount != TRXGasFeeManager.CHECK_AMOUNT) {
                        tvResourceNotEnough.text =
                            context.getString(R.string.str_gas_insufficent)
                    } else {
                        tvResourceNotEnough.text = Html.fromHtml(
                            context.getString(
                                R.string.s52,
                                "<font color='#EB146E'>${showNeedAddressTrx}${context.getString(R.string.s57)}</font>",
                                "<font color='#EB146E'>${bandwidthLeft}</font>${context.getString(R.string.str_trx_bandwidth)}"
                            )
                        )
                    }
                } else {
                    llEnergyNotEnough.visibility = View.GONE
                }
                // Runs after the views are updated, so the caller gets the same flags that decided
                // the warning.
                unit.invoke(checkFlags, amounts, null, 0.0, 0)
            }
        } else {
            // The argument order differs from the main-coin call: here fromAddress comes before
            // the wallet balance.
            TRXGasFeeManager.computeCoinTypeGasFee(
                mainCoinType,
                coinType,
                fromAddress,
                walletAvaliable.toDouble(),
                tradeAmount,
                trxGasFeeList
            ) { decimail, usedBandwidth, usedEnergy, needBandwidth, needEnergy,
                gasFee,
                bandwidthShortage, energyShortage,
                unActiveTrx, unActiveBandwidth, unActiveEnergy,
                feeAmount, feeCount, checkFlags, amounts, trxPrice,
                estimates ->
                verifyLoading.visibility = View.GONE
                llContentGasFee.visibility = View.VISIBLE
                //使用的带宽 + 能量
                tvUsedEnergy.text =
                    "${usedBandwidth}${context.getString(R.string.str_trx_bandwidth)}${context.getString(R.string.str_name005)}${usedEnergy}${context.getString(R.string.str_trx_energy)}"
                //需要转账消耗的带宽 + 能量
                val strTotalStr =
                    "${needBandwidth}${context.getString(R.string.str_trx_bandwidth)}${context.getString(R.string.str_name005)}${needEnergy}${context.getString(R.string.str_trx_energy)}"
                tvNeedGasFee.text = strTotalStr
                val check_gasfee = checkFlags and TRXGasFeeManager.CHECK_GASFEE
                // Three conditions open the warning: a positive gasFee, TRX needed to activate the
                // receiving address, or a missing CHECK_GASFEE bit. The branches below are tried
                // in this order: failed check, activation plus fee, activation only, fee only.
                if (gasFee > 0 || unActiveTrx > 0 || check_gasfee != TRXGasFeeManager.CHECK_GASFEE) {
                    llEnergyNotEnough.visibility = View.VISIBLE
                    var errorStr = ""
                    if (check_gasfee != TRXGasFeeManager.CHECK_GASFEE) {
                        errorStr = context.getString(R.string.str_gas_insufficent)
                    } else if (unActiveTrx > 0 && gasFee > 0) {
                        //入账地址未激活并且资源不足
                        var shortageStr = ""
                        // Bandwidth and energy parts are added only when positive and are joined
                        // by str_and only when both exist; 300 bandwidth with 0 energy gives just
                        // the bandwidth part.
                        if (unActiveBandwidth > 0) {
                            shortageStr =
                                "<font color='#EB146E'>${unActiveBandwidth}</font>${context.getString(R.string.str_trx_bandwidth)}"
                        }
                        if (unActiveEnergy > 0) {
                            if (unActiveBandwidth > 0) {
                                shortageStr += context.getString(R.string.str_and)
                            }
                            shortageStr += "<font color='#EB146E'>${unActiveEnergy}</font>${context.getString(R.string.str_trx_energy)}"
                        }
                        var errorShortageStr = ""
                        if (bandwidthShortage > 0) {
                            errorShortageStr =
                                "<font color='#EB146E'>${bandwidthShortage}</font>${context.getString(R.string.str_trx_bandwidth)}"
                        }
                        if (energyShortage > 0) {
                            if (bandwidthShortage > 0) {
                                errorShortageStr += context.getString(R.string.str_and)
                            }
                            errorShortageStr += "<font color='#EB146E'>${energyShortage}</font>${context.getString(R.string.str_trx_energy)}"
                        }
                        // The trxPrice, passed through getBigDecimalRundNumber with 2, is
                        // highlighted after the str_name196 label. When gasFee exceeds it, gasFee
                        // is appended struck through; for example trxPrice 1.5 with gasFee 2.345
                        // shows 1.5 then a struck gasFee.
                        var gasFeeStr =
                            "<font color='#EB146E'>${context.getString(R.string.str_name196)}${MathUtils.getBigDecimalRundNumber(trxPrice.toString(), 2)}</font>"
                        if (gasFee > trxPrice) {
                            gasFeeStr += "<s>${
                                MathUtils.getBigDecimalRundNumber(
                                    gasFee.toString(),
                                    2
                                )
                            }</s>"
                        }
                        // s56 takes four arguments in this order: fee text, resource shortage,
                        // activation TRX amount, activation resource shortage.
                        errorStr = context.getString(
                            R.string.s56,
                            gasFeeStr,
                            errorShortageStr,
                            "<font color='#EB146E'>${unActiveTrx}${context.getString(R.string.s57)}</font>",
                            shortageStr
                        )
                    } else if (unActiveTrx > 0) {
                        //入账地址未激活
                        var shortageStr = ""
                        if (unActiveBandwidth > 0) {
                            shortageStr =
                                "<font color='#EB146E'>${unActiveBandwidth}</font>${context.getString(R.string.str_trx_bandwidth)}"
                        }
                        if (unActiveEnergy > 0) {
                            if (unActiveBandwidth > 0) {
                                shortageStr += context.getString(R.string.str_and)
                            }
                            shortageStr += "<font color='#EB146E'>${unActiveEnergy}</font>${context.getString(R.string.str_trx_energy)}"
                        }
                        // Uses the same two-argument s52 template as the main-coin path: the
                        // activation TRX amount, then the resource parts it needs.
                        errorStr = context.getString(
                            R.string.s52,
                            "<font color='#EB146E'>${unActiveTrx}${context.getString(R.string.s57)}</font>",
                            shortageStr
                        )
                    } else if (gasFee > 0) {
                        // In this fee-only case the shortage comes from bandwidthShortage and
                        // energyShortage, not from the activation figures.
                        var shortageStr = ""
                        if (bandwidthShortage > 0) {
                            shortageStr =
                                "<font color='#EB146E'>${bandwidthShortage}</font>${context.getString(R.string.str_trx_bandwidth)}"
                        }
                        if (energyShortage > 0) {
                            if (bandwidthShortage > 0) {
                                shortageStr += context.getString(R.string.str_and)
                            }
                            shortageStr += "<font color='#EB146E'>${energyShortage}</font>${context.getString(R.string.str_trx_energy)}"
                        }
                        var gasFeeStr =
                            "<font color='#EB146E'>${context.getString(R.string.str_name196)}${MathUtils.getBigDecimalRundNumber(trxPrice.toString(), 2)}</font>"
                        if (gasFee > trxPrice) {
                            gasFeeStr += "<s>${
                                MathUtils.getBigDecimalRundNumber(
                                    gasFee.toString(),
                                    2
                                )
                            }</s>"
                        }
                        // s55 combines the fee text with the resource shortage.
                        errorStr =
                            context.getString(R.string.s55, gasFeeStr, shortageStr)
                    }
                    // The branches build HTML fragments with font and s tags, so the final text is
                    // parsed here; in the failed-check branch it is just the plain string
                    // resource.
                    tvResourceNotEnough.text = Html.fromHtml(errorStr)
                } else {
                    llEnergyNotEnough.visibility = View.GONE
                }
                // Reached on both the warning and no-warning branches, always after the text is
                // set.
                unit.invoke(checkFlags, amounts, estimates, feeAmount, feeCount)
            }
        }
    }


}
