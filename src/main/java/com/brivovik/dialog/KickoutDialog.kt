/*
 * Shows a bottom-anchored, full-width dialog that cannot be cancelled by back press or outside
 * touch. Its confirm button is the only way out: it calls ActivityManage.finishAll, opens
 * ConventionLoginActivityBrivovik and dismisses itself.
 */
package com.brivovik.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import com.brivovik.R
import com.brivovik.activity.ConventionLoginActivityBrivovik
import com.brivovik.extensions.clickWithDebounce
import com.my.mvvmhabit.base.ActivityManage

class KickoutDialog(context: Context) : Dialog(context, R.style.myDialogAnimation) {

    /**
     * setContentView must run before initView, because initView looks up the confirm button in
     * that layout.
     */
    init {
        setContentView(R.layout.dialog_kick_out)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        findViewById<Button>(R.id.confirm).clickWithDebounce {
            //关闭所有页面并跳转到ConventionLogin
            ActivityManage.finishAll()
            context.startActivity(Intent(context, ConventionLoginActivityBrivovik::class.java))
            dismiss()
        }
        initCreate()
    }

    /**
     * Edits to the fields of window.attributes reach the window only when the object is assigned
     * back through window.attributes.
     */
    protected fun initCreate() {
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        window.setWindowAnimations(R.style.myDialogAnimation)
    }
}
