/*
 * Reads the current apply, coin and wallet balance from the host activity, checks the batch's
 * destination list, and then builds one chain-specific gas-fee dialog. Each dialog gets a callback
 * built from the same activity, the default-address flag and the three batch lists, so the chosen
 * fee flows back into the sign step through that callback.
 */
package com.brivovik.activity.detail

import com.brivovik.R
import com.brivovik.dialog.BetchBTCGasFeeDialog
import com.brivovik.dialog.BetchETHGasFeeDialog
import com.brivovik.dialog.BetchTRXGasFeeDialog
import com.my.mvvmhabit.utils.ToastUtils

/**
 * Gas-fee step of the sign action. Rejects a batch that sends back to its own
 * from-address, then opens the batch gas-fee dialog matching the coin's chain
 * series (TRX / ETH / BTC). Any other series does nothing.
 */
internal class SignGasFeeHandler(
    private val activity: CoorperateSignDetailActivityBrivovik,
    private val usedDefaultAddress: Boolean,
) : (java.util.ArrayList<String>, java.util.ArrayList<Long>, java.util.ArrayList<String>) -> Unit {

    override fun invoke(
        toAddresses: java.util.ArrayList<String>,
        bizIds: java.util.ArrayList<Long>,
        tradeAmounts: java.util.ArrayList<String>,
    ) {
        val apply = activity.apply
        // contains uses equals, so an empty list always passes. For example, with toAddresses
        // ["A","B"] and fromAddress "B", a toast is shown and no dialog opens.
        if (toAddresses.contains(apply.bizParam.fromAddress)) {
            ToastUtils.showToast(activity.getString(R.string.str_address_wrong))
            return
        }
        // Series is compared with the literal on the left, so a null series matches no branch and
        // nothing is shown.
        val queryCoin = activity.querySystemCoin
        when {
            "TRX" == queryCoin.series -> {
                // TRX uses the wallet balance and the apply's single tradeAmount, not the per-item
                // amounts. Its callback takes usedDefaultAddress last, while the other two
                // callbacks take it second.
                BetchTRXGasFeeDialog(
                    activity,
                    activity.apply.bizParam.fromAddress,
                    toAddresses,
                    activity.apply.bizParam.mainCoinType,
                    activity.apply.bizParam.coinType,
                    activity.walletAmont.toDouble(),
                    activity.apply.bizParam.tradeAmount,
                    SignFeeCheckCallback(activity, toAddresses, bizIds, tradeAmounts, usedDefaultAddress),
                ).show()
            }
            "ETH" == queryCoin.series -> {
                // ETH receives only the item count from bizIds, not the addresses or amounts.
                BetchETHGasFeeDialog(
                    activity,
                    activity.apply.bizParam.fromAddress,
                    bizIds.size,
                    activity.apply.bizParam.mainCoinType,
                    activity.apply.bizParam.coinType,
                    queryCoin.series,
                    queryCoin.symbol,
                    SignGasEstimateCallback(activity, usedDefaultAddress, toAddresses, bizIds, tradeAmounts),
                ).show()
            }
            "BTC" == queryCoin.series -> {
                // BTC receives the per-item tradeAmounts together with the coin's decimals.
                BetchBTCGasFeeDialog(
                    activity,
                    activity.apply.bizParam.mainCoinType,
                    activity.apply.bizParam.coinType,
                    activity.apply.bizParam.fromAddress,
                    toAddresses,
                    queryCoin.coinName,
                    tradeAmounts,
                    queryCoin.decimals,
                    SignFeeEstimateCallback(activity, usedDefaultAddress, toAddresses, bizIds, tradeAmounts),
                ).show()
            }
        }
    }
}
