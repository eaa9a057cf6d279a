/*
 * Edits a trade's remark in a full-width, centered, animated dialog. The field is prefilled with
 * `remark`, the cursor moves to its end, and the keyboard is requested. Pressing Done with
 * non-empty text sends a PUT to `CHANGE_REMARK` with `id` and the new text. On success the
 * optional `unit` callback receives the text, a toast confirms it, and the dialog closes. Tapping
 * the background also closes it, and `dismiss` always hides the keyboard first.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.StringUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

class TradeRemarkDialog(context: Context, var id: Long?, var remark: String?,
                        val unit: ((String) -> Unit)? = null) : BaseDialog(context) {

    /**
     * Window setup: centered, full width, height wrapping the content, with `myDialogAnimation`
     * for showing and hiding.
     */
    override fun initCreate() {
        val window = getWindow()!!
        window.setGravity(Gravity.CENTER)
        val lp: WindowManager.LayoutParams = window.getAttributes()
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setAttributes(lp)
        window.setWindowAnimations(R.style.myDialogAnimation)
    }
    override fun setLayoutResId(): Int {
        return R.layout.dialog_trans_remark
    }

    override fun initView(view: View) {
        findViewById<EditText>(R.id.trans_remark).requestFocus()
        // `post` queues the keyboard request on the field's message queue, so it runs after
        // `initView` has returned.
        findViewById<EditText>(R.id.trans_remark).post{
            showKeyboard()
        }
        findViewById<LinearLayout>(R.id.background).clickWithDebounce {
            dismiss()
        }
        // A null remark leaves the field empty, and the `let` below then skips placing the cursor.
        findViewById<EditText>(R.id.trans_remark).setText(this.remark)
        remark?.let {
            // Places the cursor after the existing text. For example, "abc" puts it at index 3, so
            // typing appends.
            findViewById<EditText>(R.id.trans_remark).setSelection(it.length)
        }
        findViewById<EditText>(R.id.trans_remark).setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE){
                // This local `remark` shadows the constructor property, which keeps the initial
                // text and is not updated by the edit.
                val remark = findViewById<EditText>(R.id.trans_remark).text.toString()
                // Empty input sends no request and leaves the dialog open.
                if (StringUtils.isEmpty(remark)) return@setOnEditorActionListener true
                EasyHttp.put(BaseHost.CHANGE_REMARK)
                    .params("id", id.toString())
                    .params("remark", remark)
                    .baseUrl(UserUtils.getCurrentUrl())
                    .headers("Content-Type", "application/json")
                    .execute(JSONObjectCallBack(object :JSONObjectCallBack.HttpInterface{
                        override fun onSuccess(data: JSONObject) {
                            // The caller's callback gets the submitted text before the toast and
                            // the dismissal.
                            unit?.invoke(remark)
                            ToastUtils.showToast(context.getString(R.string.str_change_success))
                            dismiss()
                        }
                        // On failure the typed text stays in the field and the dialog stays open.
                        override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                            ToastUtils.showToast(msg)
                        }
                    }))
            }
            // Every editor action is consumed, whether or not it was Done.
            return@setOnEditorActionListener true
        }
    }

    private fun showKeyboard() {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(findViewById<EditText>(R.id.trans_remark),InputMethodManager.SHOW_IMPLICIT)
    }

    override fun dismiss() {
        hideKeyBoard()
        super.dismiss()
    }

    private fun hideKeyBoard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v: View = findViewById<EditText>(R.id.trans_remark)
        // Flags of 0 ask for the keyboard to be hidden without the implicit-only restriction used
        // in the role-name dialog.
        inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
    }


}
