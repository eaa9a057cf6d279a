/*
 * Handles a chosen network of a recharge coin: it stores the network as the selected one, fills
 * the destination address field, sets showWallet to 0, then reruns initRechargeAddress.
 */
package com.brivovik.views.card

import com.my.data.bean.CardRechargeCoinBean
import com.my.mvvmhabit.utils.StringUtils

class ChainSelectHandler(
    private val activity: CardPersonCreatePayActivity,
) : (CardRechargeCoinBean.ChainBean) -> Unit {
    override fun invoke(item: CardRechargeCoinBean.ChainBean) {
        activity.viewModel!!.selectNetModel.set(item)
        activity.binding.etToAddress.setText(StringUtils.removeEmpty(item.address))
        activity.viewModel!!.showWallet.set(0)

        activity.initRechargeAddress()
    }
}
