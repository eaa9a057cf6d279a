/*
 * Shows a titled list of strings and reports the chosen position to the callback, or -1 when the
 * user cancels. The dialog is dismissed before the callback runs.
 */
package com.brivovik.views.common.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce

class CommonFilterDialog(context: Context, val title: String?, val selectDatas: List<String>?, val unit: (Int) -> Unit): BaseDialog(context) {
    override fun setLayoutResId(): Int {
        return R.layout.common_dialog_filter
    }

    override fun initView(view: View) {
        // With no title or no items, the views are left unbound and nothing is ever reported.
        if(selectDatas == null || title == null) return
        findViewById<TextView>(R.id.tvFilterName).text = title
        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(context)
        val adapter = CommonFilterDialogAdapter(selectDatas)
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            if(position < selectDatas.size) {
                clickCallBack(position)
            }
        }

        val cancel = findViewById<TextView>(R.id.tvCancel)
        cancel.clickWithDebounce { clickCallBack(-1) }
    }

    private fun clickCallBack(selectIndex: Int) {
        dismiss()
        unit(selectIndex)
    }
}
