/*
 * Asks for a URL in an edit field prefilled with callUrl and opens the soft keyboard
 * automatically. Confirm rejects an empty field with a toast; otherwise it closes the dialog and
 * passes the text to unit.
 */
package com.brivovik.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.mvvmhabit.utils.KeyboardUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils

class ProjectPushDialog(context: Context, var callUrl:String?,var unit:(url:String)->Unit):BaseDialog(context) {
    override fun initView(view: View?) {
        findViewById<EditText>(R.id.et_input_url).setText(StringUtils.removeEmpty(callUrl))
        findViewById<EditText>(R.id.et_input_url).requestFocus()
        // Posting defers the keyboard request until the field is laid out and focused; an
        // immediate showSoftInput can be ignored before the window is ready.
        findViewById<EditText>(R.id.et_input_url).post { //显示键盘
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(findViewById<EditText>(R.id.et_input_url), InputMethodManager.SHOW_IMPLICIT)
        }
        val llConfirm = findViewById<LinearLayout>(R.id.ll_confirm)
        llConfirm.clickWithDebounce {
            val url = findViewById<EditText>(R.id.et_input_url).text.toString()
            // Only an empty string is rejected; whitespace-only input reaches unit unchanged.
            if(TextUtils.isEmpty(url)){
                ToastUtils.showToast(R.string.s115)
            }else{
                // dismiss runs first, so the keyboard is hidden before the callback acts on the
                // URL.
                dismiss()
                unit.invoke(url)
            }
        }

    }
    /**
     * Overridden so every dismissal through this method, including the confirm path, hides the
     * keyboard opened in initView.
     */
    override fun dismiss() {
        KeyboardUtils.hideKeyboard(findViewById<EditText>(R.id.et_input_url))
        super.dismiss()
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_project_push
    }
}
