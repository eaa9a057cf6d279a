/*
 * Stores the chosen recharge coin, then opens CardNetCoinDialog listing that coin's chains;
 * picking a chain runs the same steps as ChainSelectHandler.
 */
package com.brivovik.views.card

import com.brivovik.dialog.CardNetCoinDialog
import com.my.data.bean.CardRechargeCoinBean
import com.my.mvvmhabit.utils.StringUtils

class CoinSelectHandler(
    private val activity: CardPersonCreatePayActivity,
) :(CardRechargeCoinBean) -> Unit {
    override fun invoke(item: CardRechargeCoinBean) {
        activity.viewModel!!.selectCoinModel.set(item)
        // The chains are read back from the selectCoinModel just set, so the dialog lists the new
        // coin's networks.
        CardNetCoinDialog(
            activity,
            activity.viewModel?.selectCoinModel?.get()?.chains
        ) { newItem ->
            activity.viewModel!!.selectNetModel.set(newItem)
            activity.binding.etToAddress.setText(StringUtils.removeEmpty(newItem.address))
            activity.viewModel!!.showWallet.set(0)
            activity.initRechargeAddress()

        }.show()
    }
}
