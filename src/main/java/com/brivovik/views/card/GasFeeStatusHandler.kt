/*
 * Applies a TRX gas-fee check result to the card payment screen. The status is a bit mask that
 * decides which toast appears and whether the trade area shows. The first entry of each estimate
 * list is copied into the view model. The stored status depends on whether the paying coin is the
 * main coin.
 */
package com.brivovik.views.card

import android.view.View
import com.brivovik.R
import com.brivovik.trade.TRXGasFeeManager
import com.my.data.bean.TrxEstimateFee
import com.my.mvvmhabit.utils.ToastUtils

class GasFeeStatusHandler(
    private val activity: CardPersonCreatePayActivity,
    private val mainCoinType: String,
    private val coinType: String

): (Int, ArrayList<Double>?, ArrayList<TrxEstimateFee>?, Double, Int) -> Unit {
    override fun invoke(
        status: Int,
        estimateFee: ArrayList<Double>?,
        feeBeans: ArrayList<TrxEstimateFee>?,
        realGasFee: Double,
        needPay: Int,
    ) {
        // toast status
        if (status and TRXGasFeeManager.CHECK_GASFEE != TRXGasFeeManager.CHECK_GASFEE) {
            // The gas bit is tested first, so when both bits are clear only the gas shortage toast
            // appears.
            ToastUtils.showToast(activity.getString(R.string.str_gas_insufficent))
            activity.viewModel!!.showTrade.set(View.GONE)
        } else if (status and TRXGasFeeManager.CHECK_AMOUNT != TRXGasFeeManager.CHECK_AMOUNT) {
            ToastUtils.showToast(activity.getString(R.string.str_trade_insufficient_funds))
            activity.viewModel!!.showTrade.set(View.GONE)
        } else {
            activity.viewModel!!.showTrade.set(View.VISIBLE)
        }
        if (estimateFee != null) {
            val estimateFees =
                estimateFee[0]
            if (estimateFees != null) {
                activity.viewModel?.trxRealGasFee = estimateFees
            }
        }
        if (feeBeans != null) {
            val feeBean =
                feeBeans[0]
            if (feeBean != null) {
                activity.viewModel?.trxEstimateFee = feeBean
            }
        }
        if (mainCoinType == coinType) {
            activity.viewModel?.trxCoinTypeGasFeeStatus = status
        } else {
            // When the coin is not the main coin, only the CHECK_GASFEE bit is kept; a status with
            // both bits set is stored as just CHECK_GASFEE.
            activity.viewModel?.trxCoinTypeGasFeeStatus =
                status and TRXGasFeeManager.CHECK_GASFEE
        }
        activity.binding.llTrxGasFee.visibility = View.VISIBLE
        activity.binding.llGasFee.visibility = View.VISIBLE
    }
}
