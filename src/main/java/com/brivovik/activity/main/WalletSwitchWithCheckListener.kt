/*
 * Guards the send flow for a picked wallet. A wallet whose mode is not "M" must hold
 * "wallet:send", and the wallet must exist in the local database. Only then does changeWalletCoin
 * start with type 0.
 */
package com.brivovik.activity.main

import com.brivovik.R
import com.brivovik.dialog.SimpleWalletListDialog
import com.my.data.common.AuthorityConstant
import com.my.data.db.WalletDBUtils
import com.my.mvvmhabit.utils.ToastUtils

internal class WalletSwitchWithCheckListener( private val fragment: HomeFragmentBrivovik) : SimpleWalletListDialog.OnWalletChangeListener {
    override fun onChange(position: Int) {
        val privs = fragment.walletListData[position].privs
        // A null mode skips the privilege check entirely.
        if (fragment.walletListData[position].mode != null) {
            if (!"M".equals(fragment.walletListData[position].mode) && !AuthorityConstant.containsWalletPrivs(privs, "wallet:send")) {
                ToastUtils.showToast(fragment.getString(R.string.str_no_authority))
                return
            }
        }
        // The database result is only checked for null, and the list entry, not this row, is
        // passed on to changeWalletCoin.
        val walletBean = WalletDBUtils.queryWallet(fragment.walletListData[position].walletId)
        if (walletBean == null) {
            ToastUtils.showToast(fragment.getString(R.string.str_please_import_mpc))
            return
        }
        fragment.changeWalletCoin(fragment.walletListData[position], 0)
    }
}
