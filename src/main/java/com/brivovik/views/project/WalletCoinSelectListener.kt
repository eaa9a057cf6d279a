/*
 * Handles a wallet coin dialog click by storing the coin at the clicked index as the view model's
 * selection and then having the fragment show its address.
 */
package com.brivovik.views.project

import com.brivovik.dialog.WalletCoinDialog

class WalletCoinSelectListener(
    private val fragment: ProjectFragment
) : WalletCoinDialog.OnClickListener {
    override fun onClick(index: Int) {
        val coinSize = fragment.viewModel?.walletCoinDatas?.size
        // An index at or above the list size is ignored.
        if (coinSize!! > index) {
            fragment.viewModel?.selectWalletCoin = fragment.viewModel?.walletCoinDatas?.get(index)
            fragment.showAddressForSelectWalletCoin()
        }
    }
}
