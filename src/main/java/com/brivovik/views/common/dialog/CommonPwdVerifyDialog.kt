/*
 * Checks a typed password against the stored wallet password hash with BCrypt and calls
 * successUnit only on a match. The check runs from the keyboard's action key. Both a match and a
 * mismatch close the dialog; a mismatch first shows an error toast and clears the field. The
 * keyboard opens with the dialog and is hidden in dismiss before the dialog closes.
 */
package com.brivovik.views.common.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import at.favre.lib.crypto.bcrypt.BCrypt
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.KeyboardUtils
import com.my.mvvmhabit.utils.ToastUtils

class CommonPwdVerifyDialog(context: Context?, val title: String?, val successUnit: () -> Unit): BaseDialog(context) {
    override fun setLayoutResId(): Int {
        return R.layout.common_dialog_pwd_verify
    }

    override fun initView(view: View) {
        title?.let {
            findViewById<TextView>(R.id.tvTitle).text = it
        }
        findViewById<EditText>(R.id.etPassword).setOnEditorActionListener { tv, actionId, event ->
            if (actionId == 0 || actionId == EditorInfo.IME_ACTION_DONE) {
                val pwd = findViewById<EditText>(R.id.etPassword).text.toString()
                if(!TextUtils.isEmpty(pwd)) {
                    val result = BCrypt.verifyer().verify(pwd.toCharArray(), UserUtils.getWalletPwd())
                    if(result.verified) {
                        successUnit()
                        dismiss()
                    } else {
                        ToastUtils.showToast(context.getString(R.string.str_pwd_error))
                        findViewById<EditText>(R.id.etPassword).setText("")
                        dismiss()
                    }
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return@setOnEditorActionListener false
        }
        KeyboardUtils.showKeyboard(findViewById<EditText>(R.id.etPassword))
    }

    override fun dismiss() {
        KeyboardUtils.hideKeyboard(findViewById<EditText>(R.id.etPassword))
        super.dismiss()
    }
}
