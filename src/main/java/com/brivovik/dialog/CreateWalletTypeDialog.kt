/*
 * Offers two wallet-creation choices: the manage option opens CreateWalletTypeActivityBrivovik and
 * closes the dialog, while the share option only shows an unsupported toast and leaves the dialog
 * open.
 */
package com.brivovik.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout

import com.brivovik.R
import com.brivovik.activity.CreateWalletTypeActivityBrivovik
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.mvvmhabit.utils.ToastUtils

class CreateWalletTypeDialog(context: Context) : BaseDialog(context) {
    override fun setLayoutResId(): Int = R.layout.dialog_create_wallet
    override fun initView(view: View?) {
        findViewById<RelativeLayout>(R.id.create_manage_wallet).clickWithDebounce {
            val intent = Intent(context, CreateWalletTypeActivityBrivovik::class.java)
            // The boolean extra 'manageWallet', set to true, marks which choice launched the
            // activity.
            intent.putExtra("manageWallet", true)
            context.startActivity(intent)
            dismiss()
        }
        findViewById<RelativeLayout>(R.id.create_share_wallet).clickWithDebounce {
            ToastUtils.showToast(context.getString(R.string.str_unsupported_multy_wallet))
        }
    }

}
