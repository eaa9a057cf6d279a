/*
 * Copies the third-party business id from the application's business parameters to the clipboard
 * and confirms with a toast.
 */
package com.brivovik.activity.detail

import com.brivovik.R
import com.brivovik.utils.CommonUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils

private class CopyThirdBusinessIdAction(private val activity: CoorperateSignDetailActivityBrivovik) : (() -> Unit) {
    override fun invoke() {
        val bean = activity.apply
        val bizParam = bean.bizParam

        // A null bizParam gives a null id through the ?. call, and that id goes to the emptiness
        // check; an empty id stops the action before any copy or toast.
        if (StringUtils.isEmpty(bizParam?.thirdBusinessId)) return

        CommonUtils.copyText(activity, activity.apply.bizParam?.thirdBusinessId)
        ToastUtils.showToast(activity.getString(R.string.str_copy_success))
    }
}
