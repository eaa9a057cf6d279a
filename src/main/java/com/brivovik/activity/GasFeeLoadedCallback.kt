/*
 * Function object run when gas fee loading finishes: it dismisses the activity's loading
 * indicator, reveals both gas fee rows and labels the fee as normal.
 */
package com.brivovik.activity

import android.widget.LinearLayout
import android.widget.TextView
import android.view.View

import com.brivovik.R

/**
 * gasfee加载完成后回调
 */
internal class GasFeeLoadedCallback(  private val activity: TransSendNewActivityBrivovik) :
    (String?, String?) -> Unit {

    override fun invoke(t: String?, el: String?) {
        activity.loading.dismiss()
        activity.findViewById<LinearLayout>(R.id.llEthGasFee).visibility = View.VISIBLE
        activity.findViewById<LinearLayout>(R.id.llGasFee).visibility = View.VISIBLE
        activity.findViewById<TextView>(R.id.tvEthGasFeeType).setText(R.string.str_gas_fee_normal)
        // Shows the two arguments joined by ≈; a null argument appears as the text null, since
        // string templates render null that way.
        activity.findViewById<TextView>(R.id.tvEthGasFee).setText("$t≈ $el")
    }
}
