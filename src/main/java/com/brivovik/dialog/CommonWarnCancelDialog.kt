/*
 * Shows a warning with a caller-chosen icon, title and description, plus confirm and cancel
 * buttons. Confirm calls the listener and then closes the dialog, while cancel only closes it. It
 * uses the same dialog_common_warn layout as CommonWarnDialog.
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

class CommonWarnCancelDialog(
        context: Context, var titleStr: String, var descStr: String,var icon: Int,var listener: OnComfirmClickListener
) : BaseDialog(context) {
    lateinit var email: String

    override fun initView(view: View) {
        findViewById<ImageView>(R.id.warn_icon).setImageResource(icon)
        findViewById<TextView>(R.id.title).text = titleStr
        findViewById<TextView>(R.id.desc).text = descStr

        // Only this dialog touches `btn_cancel`, making it visible.
        findViewById<Button>(R.id.btn_cancel).visibility=View.VISIBLE
        // The listener runs before dismiss, so its work happens while the dialog is still showing.
        findViewById<Button>(R.id.confirm).clickWithDebounce {
            listener.onConfirm()
            dismiss()
        }
        findViewById<Button>(R.id.btn_cancel).clickWithDebounce {
            dismiss()
        }
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_common_warn
    }

    /**
     * Implemented by callers, and called only from the confirm button.
     */
    interface OnComfirmClickListener{
        fun onConfirm()
    }
}
