/*
 * Asks for a cancellation reason in a single text field and publishes it through inputData when
 * the keyboard's Done action is pressed. Setting up the view focuses the field and opens the soft
 * keyboard, and the overridden dismiss hides the keyboard before the dialog closes.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import com.brivovik.R
import com.brivovik.base.BaseDialog

class CoorperatePayApplyCancelDialog(
    context: Context,
) : BaseDialog(context) {

    /**
     * Receives the field's text exactly as typed, possibly empty, and only when Done is pressed.
     */
    var inputData: MutableLiveData<String> = MutableLiveData()
    override fun setLayoutResId(): Int {
        return R.layout.dialog_coorperate_pay_apply_cancel
    }

    override fun initView(view: View?) {
        findViewById<EditText>(R.id.input).requestFocus()
        // The keyboard request is posted to run 50 ms later, after focus has moved to the field.
        findViewById<EditText>(R.id.input).postDelayed({
            val keyWord =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            keyWord.showSoftInput(findViewById<EditText>(R.id.input), InputMethodManager.SHOW_IMPLICIT)
        }, 50)

        findViewById<EditText>(R.id.input).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                var cancelReason = findViewById<EditText>(R.id.input).text.toString()
                inputData.value = cancelReason
                dismiss()
            }
            // Returns true for every action, so the editor's default handling is consumed even
            // when the action is not Done.
            true

        }
    }
    override fun dismiss() {
        // Hides the keyboard before super.dismiss, while the field still has its window token.
        hideKeyBoard()
        super.dismiss()
    }

    private fun hideKeyBoard(){
        val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val editText = findViewById<EditText>(R.id.input)
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
