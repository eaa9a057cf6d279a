/*
 * Copies the to-address in the activity's current application parameters to the clipboard, then
 * confirms with a copy-success toast.
 */
package com.brivovik.activity.detail

import com.brivovik.R
import com.brivovik.utils.CommonUtils
import com.my.mvvmhabit.utils.ToastUtils

private class CopyToAddressAction(private val activity: CoorperateSignDetailActivityBrivovik) : (() -> Unit) {
    override fun invoke() {
        CommonUtils.copyText(activity, activity.apply.bizParam.toAddress)
        ToastUtils.showToast(activity.getString(R.string.str_copy_success))
    }
}
