/*
 * Checks the loaded wallet list. When it is empty, it shows a no-wallet toast and stops. Otherwise
 * it requests the recharge coin list for the current cardId, and that list's arrival opens the
 * coin dialog.
 */
package com.brivovik.views.card

import com.brivovik.R
import com.my.data.bean.WalletBean
import com.my.mvvmhabit.utils.ToastUtils

class PayWalletsLoaded(private val activity: CardCreateActivity,
                       private val type: Int,
                       private val unit: () -> Unit): (List<WalletBean>) -> Unit {
    override fun invoke(wallets: List<WalletBean>) {
        if (wallets.size == 0) {
            ToastUtils.showToast(R.string.wallet_no_desc)
            return
        }
        activity.viewModel?.getCardRechargeCoinList(activity.viewModel?.cardId, PayCoinListLoaded(activity, type, unit))
    }
}
