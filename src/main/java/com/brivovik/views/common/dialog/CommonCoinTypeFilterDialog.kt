/*
 * Shows every coin from the local coin table as a tappable list, headed by an extra "all" row. It
 * reports the tapped row's main coin type and coin type to the caller's callback. initView
 * rebuilds the rows by inflating one item view per coin into a LinearLayout, and each tap
 * dismisses the dialog before the callback runs.
 */
package com.brivovik.views.common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.SystemCoinDBBean
import com.my.data.db.SystemCoinDBUtils
import com.my.mvvmhabit.utils.StringUtils

class CommonCoinTypeFilterDialog(context: Context, val unit: (String?, String?) -> Unit): BaseDialog(context) {
    override fun setLayoutResId(): Int {
        return R.layout.common_dialog_cointype_filter
    }

    override fun initView(view: View) {
        val list: MutableList<SystemCoinDBBean> = SystemCoinDBUtils.queryAll()
        // The placeholder bean sets only a name, so tapping the "all" row passes whatever type
        // fields a new bean holds.
        val bean: SystemCoinDBBean = SystemCoinDBBean()
        bean.setCoinName(context.getString(com.brivovik.R.string.str_all))
        list.add(0, bean)
        // Cleared first so that running initView again does not append a second copy of the rows.
        findViewById<LinearLayout>(com.brivovik.R.id.llCoinTypeList).removeAllViews()
        for (i in 0 until list.size) {
            val bean = list.get(i)
            val childItemView = LayoutInflater.from(context).inflate(com.brivovik.R.layout.item_project_filter, findViewById<LinearLayout>(com.brivovik.R.id.llCoinTypeList), false)
            val childTitle = childItemView.findViewById<TextView>(com.brivovik.R.id.tvProjectChild)
            childTitle.setText(StringUtils.removeEmpty(bean.coinName))
            childTitle.clickWithDebounce { clickCallBack(bean?.mainCoinType, bean?.coinType) }
            findViewById<LinearLayout>(com.brivovik.R.id.llCoinTypeList).addView(childItemView)
        }

        val cancel = findViewById<TextView>(com.brivovik.R.id.tvCancel)
        cancel.clickWithDebounce { dismiss() }
    }

    private fun clickCallBack(mainCoinType: String?, coinType: String?) {
        dismiss()
        unit(mainCoinType, coinType)
    }
}
