/*
 * Shows a search input dialog, prefilled with the given keyword and hint, and passes the screen
 * height to its base dialog. Cancel only dismisses; the keyboard's search action hides the
 * keyboard, dismisses the dialog and then hands the typed text to the callback.
 */
package com.brivovik.views.common.dialog

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.utils.CommonUtils
import com.my.mvvmhabit.utils.KeyboardUtils
import com.my.mvvmhabit.utils.StringUtils
import kotlinx.android.synthetic.main.common_dialog_search.*

/**
 * 搜索框
 * keyWord 搜索关键词
 * hintStr 提示词
 */
class CommonSearchDialog(
    context: Context,
    val keyWord:String?,
    val hintStr: String,
    val unit:(String)->Unit
) : BaseDialog(context, CommonUtils.getScreenHeight()) {
    override fun setLayoutResId(): Int {
        return R.layout.common_dialog_search
    }

    override fun initView(view: View) {
        etSearch.setText(StringUtils.removeEmpty(keyWord))
        etSearch.hint = StringUtils.removeEmpty(hintStr)
        tvCancel.setOnClickListener {
            dismiss()
        }
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(etSearch)
                clickCallBack(etSearch.text.toString())
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return@setOnEditorActionListener false
        }
    }

    private fun clickCallBack(keyWord: String) {
        // The dialog is dismissed before the callback runs, so the callback sees it already
        // closing.
        dismiss()
        unit(keyWord)
    }
}
