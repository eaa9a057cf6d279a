/*
 * Copies the trade hash shown in the tradeHash view to the clipboard and confirms with a toast.
 * When the view's text is empty, nothing is copied or shown.
 */
package com.brivovik.activity.detail

import android.text.TextUtils
import android.widget.TextView
import com.brivovik.R
import com.brivovik.utils.CommonUtils
import com.my.mvvmhabit.utils.ToastUtils

internal class CopyTradeHashAction(
    private val activity: CoorperateSignDetailActivityBrivovik
) : () -> Unit {
    override fun invoke() {
        val str = activity.findViewById<TextView>(R.id.tradeHash).text.toString()
        if (!TextUtils.isEmpty(str)) {
            CommonUtils.copyText(activity, str)
            ToastUtils.showToast(activity.getString(R.string.str_copy_success))
        }
    }
}
