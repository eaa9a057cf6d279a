/*
 * Connects a warning dialog's confirm button to the activity's deleteMpc for the wallet captured
 * at construction.
 */
package com.brivovik.activity.main

import com.brivovik.dialog.CommonWarnDialog
import com.my.data.bean.WalletDBBean

class DeleteWalletConfirmListener(private val activity: WalletManageNewActivityBrivovik,private val queryWallet: WalletDBBean): CommonWarnDialog.OnComfirmClickListener {
    override fun onConfirm() {
        activity.deleteMpc(queryWallet)
    }

}
