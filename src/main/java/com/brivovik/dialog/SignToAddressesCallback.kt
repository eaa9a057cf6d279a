/*
 * Receives the destination addresses, business ids and amounts chosen for a batch signing. It then
 * opens the gas-fee dialog that matches the chain series of the dialog's system coin. The fee
 * callback then carries the batch data and the usedDefaultAddress flag forward.
 */
package com.brivovik.dialog

import com.brivovik.R
import com.my.mvvmhabit.utils.ToastUtils

class SignToAddressesCallback(
    private val dialog: SignDetailDialog,
    private val usedDefaultAddress: Boolean,
) : (ArrayList<String>, ArrayList<Long>, ArrayList<String>) -> Unit {

    override fun invoke(
        toAddresses: ArrayList<String>,
        bizIds: ArrayList<Long>,
        tradAmounts: ArrayList<String>
    ) {
        // Sending to the source address itself is rejected before any fee estimate is requested.
        // The toast is the only result, and no dialog opens.
        if (toAddresses.contains(dialog.apply.bizParam.fromAddress)) {
            ToastUtils.showToast(dialog.context.getString(R.string.str_address_wrong))
            return
        }
        // 获取gas费估算
        when (dialog.querySystemCoin.series) {
            "TRX" -> {
                // On TRX the dialog gets the full address list, the wallet balance parsed as a
                // Double, and the single trade amount from the apply parameters. Any series other
                // than TRX, ETH or BTC opens nothing.
                BetchTRXGasFeeDialog(dialog.context, dialog.apply.bizParam.fromAddress, toAddresses, dialog.apply.bizParam.mainCoinType, dialog.apply.bizParam.coinType, dialog.walletAmont.toDouble(), dialog.apply.bizParam.tradeAmount,
                    GasFeeCheckCallback(dialog, toAddresses, bizIds, tradAmounts, usedDefaultAddress)
                ).show()
            }
            "ETH" -> {
                // On ETH the dialog gets only the number of transfers (bizIds.size), not the
                // addresses. It returns a gas limit through GasLimitCallback.
                BetchETHGasFeeDialog(dialog.context, dialog.apply.bizParam.fromAddress, bizIds.size, dialog.apply.bizParam.mainCoinType, dialog.apply.bizParam.coinType, dialog.querySystemCoin.series, dialog.querySystemCoin.symbol, GasLimitCallback(dialog, usedDefaultAddress, toAddresses, bizIds, tradAmounts)).show()
            }
            "BTC" -> {
                // On BTC the per-address amounts and the coin decimals are passed. The decimals
                // must be non-null, or the !! throws before the dialog is built.
                BetchBTCGasFeeDialog(
                    dialog.context,
                    dialog.apply.bizParam.mainCoinType,
                    dialog.apply.bizParam.coinType,
                    dialog.apply.bizParam.fromAddress,
                    toAddresses,
                    dialog.querySystemCoin.coinName,
                    tradAmounts,
                    dialog.querySystemCoin.decimals!!,
                    GasPriceCallback(dialog, usedDefaultAddress, toAddresses, bizIds, tradAmounts)
                ).show()
            }
        }
    }

}
