/*
 * Shows an information dialog whose only interaction is the close control, which dismisses it.
 * initCreate centers the window, makes it full width with height following the content, and
 * applies the dialog animation style, while initView attaches the debounced close handler.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce

class TRXGasFeeInfoDialog constructor(
    context: Context
) : BaseDialog(context) {


    override fun initView(view: View) {
        findViewById<LinearLayout>(R.id.close).clickWithDebounce {
            dismiss()
        }
    }

    override fun initCreate() {
        val window = this.window
        window!!.setGravity(Gravity.CENTER)
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        window.setWindowAnimations(R.style.myDialogAnimation)
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_trx_gas_fee_info
    }
}
