/*
 * When the user confirms the warning dialog, this opens MpcResetDialog for the activity's current
 * wallet.
 */
package com.brivovik.activity.main

import com.brivovik.dialog.CommonWarnDialog
import com.brivovik.dialog.MpcResetDialog

class ResetConfirmListener(private val activity: WalletManageNewActivityBrivovik) : CommonWarnDialog.OnComfirmClickListener {
    override fun onConfirm() {
        MpcResetDialog(
            activity,
            activity.wallet
        ).show()
    }
}
