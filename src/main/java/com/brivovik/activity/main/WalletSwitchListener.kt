/*
 * On a wallet pick, starts the coin lookup with type 1 (receive) without any checks.
 */
package com.brivovik.activity.main

import com.brivovik.dialog.SimpleWalletListDialog

internal class WalletSwitchListener(private val fragment: HomeFragmentBrivovik) : SimpleWalletListDialog.OnWalletChangeListener{
    override fun onChange(position: Int) {
        fragment.changeWalletCoin(fragment.walletListData[position], 1)
    }
}
