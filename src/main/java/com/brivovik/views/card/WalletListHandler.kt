/*
 * Responds to the loaded wallet list: with no wallets it shows a toast, otherwise it opens a
 * wallet picker with the amount to pay and the current selection.
 */
package com.brivovik.views.card

import com.brivovik.R
import com.brivovik.dialog.SelectedPersonalWalletDialog
import com.my.data.bean.WalletBean
import com.my.mvvmhabit.utils.ToastUtils

class WalletListHandler(
    private val activity: CardPersonCreatePayActivity,
) : (List<WalletBean>) -> Unit {
    override fun invoke(wallets: List<WalletBean>) {
        if (wallets.isEmpty()) {
            ToastUtils.showToast(R.string.wallet_no_desc)
        } else {
            // 已选择币种的选择钱包
            SelectedPersonalWalletDialog(
                activity,
                ArrayList(wallets),
                activity.viewModel.needPay,
                activity.viewModel.selectedWalletIndex
            ) { index ->
                if (index < wallets.size) {
                    // The index is stored before the wallet, and getWalletCoinList runs only after
                    // both are set; an index past the end of the list is ignored.
                    activity.viewModel?.selectedWalletIndex = index
                    activity.viewModel!!.selectWallet.set(wallets[index])
                    activity.getWalletCoinList()
                }

            }.show()

        }
    }
}
