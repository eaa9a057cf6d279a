/*
 * Edits a project address's alias and callback URL. Both fields are prefilled from data through
 * StringUtils.removeEmpty, and confirming hands both current texts to unit only when neither is
 * empty, then closes the dialog.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.ProjectAddressBean
import com.my.mvvmhabit.utils.KeyboardUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils

class ProjectAddressEditDialog(context: Context?,val data:ProjectAddressBean?,val unit:(alias:String,callUrl:String)->Unit) : BaseDialog(context) {
    override fun initView(view: View?) {
        findViewById<EditText>(R.id.etAlias).setText(StringUtils.removeEmpty(data?.alias))
        findViewById<EditText>(R.id.etCallUrl).setText(StringUtils.removeEmpty(data?.callUrl))
        findViewById<Button>(R.id.btnConfirm).clickWithDebounce {
            val alias = findViewById<EditText>(R.id.etAlias).text.toString()
            val callUrl = findViewById<EditText>(R.id.etCallUrl).text.toString()
            // On an empty field a toast is shown and the dialog stays open, so unit never receives
            // an empty value.
            if (StringUtils.isEmpty(alias)){
                ToastUtils.showToast(R.string.s80)
                return@clickWithDebounce
            }
            if (StringUtils.isEmpty(callUrl)){
                ToastUtils.showToast(R.string.s81)
                return@clickWithDebounce
            }
            unit.invoke(alias,callUrl)
            dismiss()
        }
    }

    /**
     * Every close goes through here, including the one after a confirm, so the soft keyboard is
     * hidden first, with the alias field as the anchor view.
     */
    override fun dismiss() {
        KeyboardUtils.hideKeyboard(findViewById<EditText>(R.id.etAlias))
        super.dismiss()
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_edit_project_address
    }
}
