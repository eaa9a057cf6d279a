/*
 * Shows a tip with an icon, title, description and confirm button. The close icon only dismisses,
 * while confirm vibrates, dismisses and then runs the callback, both through debounced clicks.
 */
package com.brivovik.views.common.dialog

import android.content.Context
import android.view.View
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.VibratorUtils
import kotlinx.android.synthetic.main.common_dialog_tip.*

class CommonTipDialog(
    context: Context?,
    var title: String,
    var desc: String,
    var icon: Int,
    var confirm: String? = null,
    var unit:()->Unit
) : BaseDialog(context) {

    override fun setLayoutResId(): Int {
        return R.layout.common_dialog_tip
    }

    override fun initView(view: View) {
        ivClose.clickWithDebounce {
            dismiss()
        }
        ivIcon.setImageResource(icon)
        tvTitle.text = StringUtils.removeEmpty(title)
        tvDesc.text = StringUtils.removeEmpty(desc)
        // With a null confirm label the button keeps the text set in the layout.
        confirm?.apply {
            btnConfirm.text = this
        }
        btnConfirm.clickWithDebounce {
            VibratorUtils.vibrator(context)
            dismiss()
            unit()
        }
    }
}
