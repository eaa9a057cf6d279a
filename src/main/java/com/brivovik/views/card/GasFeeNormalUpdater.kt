/*
 * Given a fee and its value, shows both gas fee rows, labels the fee as normal and displays "fee≈
 * value". Null arguments appear as "null".
 */
package com.brivovik.views.card

import android.view.View

import com.brivovik.R

class GasFeeNormalUpdater(private val activity: CardPersonCreatePayActivity) :
    (String?, String?) -> Unit {
    override fun invoke(fee: String?, feeValue: String?) {
        activity.binding.llEthGasFee.visibility = View.VISIBLE
        activity.binding.llGasFee.visibility = View.VISIBLE
        activity.binding.tvEthGasFeeType.setText(R.string.str_gas_fee_normal)
        activity.binding.tvEthGasFee.text = "$fee≈ $feeValue"
    }
}
