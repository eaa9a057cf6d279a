/*
 * Edits a remark and publishes the text through inputData when the keyboard's Done action fires.
 * initView prefills and focuses the field and opens the keyboard. Done posts the value, even an
 * empty one, and then dismisses. Every dismissal hides the keyboard first.
 */
package com.brivovik.dialog

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import com.brivovik.R
import com.brivovik.base.BaseDialog

class CoorperateRemarkDialog(context: Context, val remarkStr: String?) :
    BaseDialog(context) {
    override fun setLayoutResId(): Int = R.layout.dialog_coorperate_remark
    var inputData = MutableLiveData<String>()
    override fun initView(view: View?) {
        // A null remark or the add-remark placeholder leaves the field blank; otherwise the remark
        // label plus ': ' is removed, so 'L: hello' shows as 'hello' when the label is L.
        if (remarkStr != null && remarkStr != context.getString(R.string.str_add_remark))
            findViewById<EditText>(R.id.input).setText(
                remarkStr.replace(
                    context.getString(R.string.str_remark) + ": ",
                    ""
                )
            )
        findViewById<EditText>(R.id.input).requestFocus()
        // The keyboard is requested 50 ms after focus rather than at once.
        findViewById<EditText>(R.id.input).postDelayed({
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(findViewById<EditText>(R.id.input), InputMethodManager.SHOW_IMPLICIT)
        }, 50)
        findViewById<EditText>(R.id.input).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val mInput = findViewById<EditText>(R.id.input).text.toString()
                if (!TextUtils.isEmpty(mInput)) {
                } else {
                    ""
                }
                inputData.value = mInput
                dismiss()
            }
            // Returning true consumes every editor action, not only Done.
            true
        }

    }

    override fun dismiss() {
        hideKeyBoard()
        super.dismiss()
    }

    private fun hideKeyBoard() {
        //强制取消键盘
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.input).windowToken, 0)

    }
}
