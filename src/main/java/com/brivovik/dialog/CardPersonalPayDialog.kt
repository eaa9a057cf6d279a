/*
 * Offers two choices and reports them to unit as an integer code before dismissing: 0 for the
 * rlNetRecharge row and 1 for the rlCurrentRecharge row. The dialog keeps no state.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce

class CardPersonalPayDialog(
    context: Context?,
    val unit: (Int) -> Unit
) :
    BaseDialog(context) {

    override fun setLayoutResId(): Int {
        return R.layout.dialog_card_personal_pay
    }

    override fun initView(view: View) {

        // The caller has to map these codes to actions itself.
        findViewById<RelativeLayout>(R.id.rlNetRecharge).clickWithDebounce {
            unit.invoke(0)
            dismiss()
        }
        findViewById<RelativeLayout>(R.id.rlCurrentRecharge).clickWithDebounce {
            unit.invoke(1)
            dismiss()
        }
    }

}
