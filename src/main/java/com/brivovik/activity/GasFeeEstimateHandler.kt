/*
 * Receives a TRX gas fee estimate and stores the first real fee and the first estimate on the
 * activity. It then records the fee status and makes both gas fee views visible.
 */
package com.brivovik.activity

import android.view.View
import android.widget.LinearLayout
import com.brivovik.R
import com.brivovik.customer.TrxGasFeeView
import com.brivovik.trade.TRXGasFeeManager
import com.my.data.bean.TrxEstimateFee

class GasFeeEstimateHandler(private val activity: TransSendNewActivityBrivovik) :
    (Int, ArrayList<Double>?, ArrayList<TrxEstimateFee>?, Double, Int) -> Unit {
    override fun invoke(
        p1: Int,
        p2: ArrayList<Double>?,
        p3: ArrayList<TrxEstimateFee>?,
        p4: Double,
        p5: Int
    ) {
        p2?.get(0)?.let { activity.trxRealGasFee = it }
        p3?.get(0)?.let { activity.trxEstimateFee = it }
        // For the main coin the whole status is kept. For a token, only the bits in
        // TRXGasFeeManager.CHECK_GASFEE survive the mask.
        if (activity.mainCoinType == activity.coinType) {
            activity.trxCoinTypeGasFeeStatus = p1
        } else {
            activity.trxCoinTypeGasFeeStatus = p1 and TRXGasFeeManager.CHECK_GASFEE
        }

        activity.findViewById<TrxGasFeeView>(R.id.llTrxGasFee).visibility = View.VISIBLE
        activity.findViewById<LinearLayout>(R.id.llGasFee).visibility = View.VISIBLE
    }
}
