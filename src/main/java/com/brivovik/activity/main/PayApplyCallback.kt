/*
 * Handles the list of pay applications returned by a request. Only entries whose openFlag is "0"
 * are kept. The home fragment then shows a type-selection dialog over those entries, or a warning
 * dialog when none remain.
 */
package com.brivovik.activity.main

import android.content.Context
import com.brivovik.R
import com.brivovik.dialog.CommonWarnDialog
import com.brivovik.dialog.PayApplyTypeDialog
import com.my.data.bean.PayApplyBean
import com.my.data.http.JSONArrayCallBack
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import kotlin.jvm.internal.Ref
import org.json.JSONArray

class PayApplyCallback(private val fragment: HomeFragmentBrivovik) : JSONArrayCallBack.HttpInterface {
    override fun onSuccess(data: JSONArray) {
        val results = GsonUtil.jsonToList(data.toString(), PayApplyBean::class.java);
        // Entries whose openFlag is null or any value other than "0" are dropped, so flags "0",
        // "1", "0" yield two entries.
        val dataList = results.filter {
            arrayOf("0").contains(it.openFlag)
        };

        val result: ArrayList<PayApplyBean> = ArrayList<PayApplyBean>().apply {
            addAll(dataList)
        };

        if (result.size > 0) {
            PayApplyTypeDialog(
                fragment.requireContext(),
                PayTypeSelectAction(fragment, Ref.ObjectRef<ArrayList<PayApplyBean>>().apply { element = result })
            ).show()
        } else {
            CommonWarnDialog(
                fragment.requireContext(),
                fragment.getString(R.string.str_review_empty),
                fragment.getString(R.string.str_config_review_first),
                R.drawable.brivovik_workflow,
                PayApplyConfirmListener()
            ).show()
        }
    }

    override fun onFail(code: String?, msg: String?, data: JSONArray?) {
        ToastUtils.showToast(msg)
    }

}
