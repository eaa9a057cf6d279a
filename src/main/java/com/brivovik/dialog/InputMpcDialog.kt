/*
 * Shows the dialog_input_mpc layout through BaseDialog; initView adds no listeners or setup.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import com.brivovik.R
import com.brivovik.base.BaseDialog

class InputMpcDialog(context: Context) : BaseDialog(context) {
    override fun setLayoutResId() = R.layout.dialog_input_mpc

    override fun initView(view: View) {

    }
}
