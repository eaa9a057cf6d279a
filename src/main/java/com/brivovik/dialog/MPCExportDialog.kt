/*
 * Shows an MPC authorization code that the user can copy to the clipboard, with the title and
 * description chosen by admin. Confirm runs the optional unit callback and then dismisses the
 * dialog.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.mvvmhabit.utils.ToastUtils

/**
 * 导出mpc 授权码
 */
class MPCExportDialog(context: Context?, var authCodeStr: String, var admin: Boolean, val unit: (() -> Unit)? = null)
    :BaseDialog(context) {
    override fun setLayoutResId(): Int {
        return R.layout.dialog_mpc_export
    }

    override fun initView(view: View) {
        findViewById<TextView>(R.id.authCode).text = authCodeStr
        findViewById<ImageView>(R.id.copyAuthCode).clickWithDebounce {
            // Copies the same authCodeStr shown in authCode, then confirms with a toast.
            CommonUtils.copyText(context, authCodeStr)
            ToastUtils.showToast(context.getString(R.string.str_copy_success))
        }

        findViewById<Button>(R.id.confirm).clickWithDebounce {
            // The callback runs before dismiss and is skipped when none was passed.
            unit?.invoke()
            dismiss()
        }

        // Admin callers see the export wording; others see the signed and authorized wording.
        if (admin){
            findViewById<TextView>(R.id.title).text = context.getString(R.string.str_mpc_export)
            findViewById<TextView>(R.id.desc).text = context.getString(R.string.str_mpc_export_desc)
        } else {
            findViewById<TextView>(R.id.title).text = context.getString(R.string.str_mpc_signed)
            findViewById<TextView>(R.id.desc).text = context.getString(R.string.str_mpc_authorized)
        }
    }
}
