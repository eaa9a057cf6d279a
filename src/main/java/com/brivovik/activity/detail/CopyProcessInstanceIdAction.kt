/*
 * Copies the activity's process instance id to the clipboard and confirms with a toast, doing
 * nothing when that id is empty.
 */
package com.brivovik.activity.detail

import com.brivovik.R
import com.brivovik.utils.CommonUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils

private class CopyProcessInstanceIdAction(private val activity: CoorperateSignDetailActivityBrivovik) : (() -> Unit) {
    override fun invoke() {
        val bean = activity.apply
        // An empty id returns here, so neither the clipboard nor the toast is touched.
        if (StringUtils.isEmpty(bean.processInstanceId)) return

        CommonUtils.copyText(activity, activity.apply.processInstanceId)
        ToastUtils.showToast(activity.getString(R.string.str_copy_success))
    }
}
