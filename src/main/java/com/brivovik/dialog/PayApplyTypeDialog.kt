/*
 * Asks the user to choose between single and multi pay: each option passes its PayType to the
 * optional unit callback, then closes the dialog; with no callback a tap only closes it.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce

class PayApplyTypeDialog(context: Context,val unit:((payType:PayType)->Unit)?=null) :
    BaseDialog(context) {
    enum class PayType{
        SINGLEPAY,MUTIPAY
    }

    override fun initView(view: View) {
        findViewById<TextView>(R.id.tvSinglePay).clickWithDebounce {
            unit?.invoke(PayType.SINGLEPAY)
            dismiss()
        }
        findViewById<TextView>(R.id.tvMutiPay).clickWithDebounce {
            unit?.invoke(PayType.MUTIPAY)
            dismiss()
        }
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_pay_apply_type
    }
}
