/*
 * Supplies a CommonWarnDialog confirm listener whose confirm action does nothing.
 */
package com.brivovik.activity.main

import com.brivovik.dialog.CommonWarnDialog

internal class PayApplyConfirmListener : CommonWarnDialog.OnComfirmClickListener {
    override fun onConfirm() {

    }
}
