/*
 * Turns the bitmask verdict of a TRX fee check into either a trade or a shortage notice. An exact
 * CHECK_AMOUNT_AND_GASFEE result sends the recipients, ids and amounts to gotoTrade, together with
 * the check's Double list, its TrxEstimateFee list, energy and bandwidth. Any other value is
 * tested bit by bit, and the shortage is shown as a BalanceDialog for the default address or as a
 * toast otherwise.
 */
package com.brivovik.activity.detail

import com.brivovik.R
import com.brivovik.dialog.BalanceDialog
import com.brivovik.trade.TRXGasFeeManager
import com.my.data.bean.TrxEstimateFee
import com.my.mvvmhabit.utils.ToastUtils

class SignFeeCheckCallback(
    val activity: CoorperateSignDetailActivityBrivovik,
    val toAddresses: ArrayList<String>,
    val bizIds: ArrayList<Long>,
    val tradeAmounts: ArrayList<String>,
    val usedDefaultAddress: Boolean
) :
    Function5<Int, ArrayList<Double>?, ArrayList<TrxEstimateFee>?, Double, Int, Unit> {
    override fun invoke(
        allowTransfer: Int,
        args2: ArrayList<Double>?,
        args3: ArrayList<TrxEstimateFee>?,
        trc20_energy: Double,
        bandwidth: Int,
    ) {
        // Only an exact match proceeds, so a value that has both bits set plus anything else falls
        // to the else branch and shows nothing.
        when (allowTransfer) {
            TRXGasFeeManager.CHECK_AMOUNT_AND_GASFEE -> {
                activity.gotoTrade(
                    toAddresses,
                    bizIds,
                    tradeAmounts,
                    args2,
                    0.0,
                    0.0,
                    "",
                    args3,
                    trc20_energy,
                    bandwidth
                )
            }

            else -> {
                // The amount bit is tested first, so a value with both bits clear reports only the
                // funds shortfall.
                if ((allowTransfer and TRXGasFeeManager.CHECK_AMOUNT) == 0) {
                    if (usedDefaultAddress) {
                        BalanceDialog(activity, 0, EmptySignAction).show()
                    } else {
                        ToastUtils.showToast(activity.getString(R.string.str_trade_insufficient_funds))
                    }
                } else if ((allowTransfer and TRXGasFeeManager.CHECK_GASFEE) == 0) {

                    if (usedDefaultAddress) {
                        BalanceDialog(activity, 1, SignShortGasFeeCallback).show()
                    } else {
                        ToastUtils.showToast(activity.getString(R.string.str_gas_insufficent))
                    }

                }
            }
        }

    }

}
