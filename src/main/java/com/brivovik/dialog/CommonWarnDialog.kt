/*
 * Shows a warning with a caller-chosen icon, title and description and a single confirm button
 * that calls the listener and then closes the dialog. It uses the dialog_common_warn layout and
 * never changes btn_cancel, so that button keeps the visibility set in the layout.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce

class CommonWarnDialog(
        context: Context, var titleStr: String, var descStr: String,var icon: Int,var listener: OnComfirmClickListener
) : BaseDialog(context) {
    lateinit var email: String

    override fun initView(view: View) {
        findViewById<ImageView>(R.id.warn_icon).setImageResource(icon)
        findViewById<TextView>(R.id.title).text = titleStr
        findViewById<TextView>(R.id.desc).text = descStr

        // The listener is called before dismiss.
        findViewById<Button>(R.id.confirm).clickWithDebounce {
            listener.onConfirm()
            dismiss()
        }

    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_common_warn
    }

    interface OnComfirmClickListener{
        fun onConfirm()
    }
}
