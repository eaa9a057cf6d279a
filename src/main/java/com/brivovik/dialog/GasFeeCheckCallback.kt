/*
 * Turns the result of a gas-fee check into the next step of the signing dialog. A status equal to
 * CHECK_AMOUNT_AND_GASFEE sends the fees, estimates, energy and bandwidth on to the dialog's trade
 * step. Otherwise the amount bit is tested first, then the gas-fee bit. A failure opens a
 * BalanceDialog when the default address is used, or a toast otherwise.
 */
package com.brivovik.dialog

import com.brivovik.R
import com.brivovik.trade.TRXGasFeeManager
import com.my.data.bean.TrxEstimateFee
import com.my.mvvmhabit.utils.ToastUtils

class GasFeeCheckCallback(private val dialog: SignDetailDialog, private val toAddresses: ArrayList<String>, private val bizIds: ArrayList<Long>, private val tradAmounts: ArrayList<String>, private val usedDefaultAddress: Boolean):
        (Int, ArrayList<Double>?, ArrayList<TrxEstimateFee>?, Double, Int) -> Unit {

    override fun invoke(status: Int, gasFees: ArrayList<Double>?, aliveEstimateSuccess: ArrayList<TrxEstimateFee>?, energy: Double, bandwidth: Int) {
        when {
            // Only an exact match goes to trade; a status that matches neither this case nor
            // either bit test below does nothing.
            status == TRXGasFeeManager.CHECK_AMOUNT_AND_GASFEE -> {
                dialog.gotoTrade(toAddresses, bizIds, tradAmounts, gasFees, 0.0, 0.0, "", aliveEstimateSuccess, energy, bandwidth)
            }
            // `and` binds tighter than `==`, so this reads (status and CHECK_AMOUNT) == 0; with
            // both bits clear only the balance shortfall is shown.
            status and TRXGasFeeManager.CHECK_AMOUNT == 0 -> {
                if (usedDefaultAddress) {
                    BalanceDialog(dialog.context, 0, GasFeeShortBalanceCallback).show()
                } else {
                    ToastUtils.showToast(dialog.context.getString(R.string.str_trade_insufficient_funds))
                }
            }
            status and TRXGasFeeManager.CHECK_GASFEE == 0 -> {
                if (usedDefaultAddress) {
                    BalanceDialog(dialog.context, 1, GasFeeShortGasCallback).show()
                } else {
                    ToastUtils.showToast(dialog.context.getString(R.string.str_gas_insufficent))
                }
            }
        }
    }
}
