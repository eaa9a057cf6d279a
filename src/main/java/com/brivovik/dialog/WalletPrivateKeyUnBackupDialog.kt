/*
 * Bottom confirmation sheet shown over WalletPrivateKeyDialog: confirm dismisses that dialog and
 * then this one, while cancel closes only this sheet and leaves the phrase dialog open.
 */
package com.brivovik.dialog

import android.content.Context
import android.widget.Button
import com.brivovik.R
import com.brivovik.customer.BottomDialogBase
import com.brivovik.extensions.clickWithDebounce

class WalletPrivateKeyUnBackupDialog(context: Context,walletPrivateKeyDialog: WalletPrivateKeyDialog) :
    BottomDialogBase(context) {
    init {
        setContentView(R.layout.dialog_wallet_private_key_unbackup)
        findViewById<Button>(R.id.confirm).clickWithDebounce {
            walletPrivateKeyDialog.dismiss()
            dismiss()
        }
        findViewById<Button>(R.id.cancel).clickWithDebounce {
            dismiss()
        }
    }
}
