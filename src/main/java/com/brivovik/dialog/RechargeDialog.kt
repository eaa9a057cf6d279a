/*
 * Shows the dialog_recharge layout; initView binds nothing, so the view stays as the layout
 * defines it.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import com.brivovik.R
import com.brivovik.base.BaseDialog

class RechargeDialog(
    context: Context
) : BaseDialog(context) {
    override fun initView(view: View) {

    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_recharge
    }
}
