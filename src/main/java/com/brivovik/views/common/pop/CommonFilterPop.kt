/*
 * Shows a drop-down list of strings and reports the tapped row's index. The constructor sets up
 * focus and outside-touch dismissal, then builds the list once. A tap dismisses the popup before
 * the callback runs, and showPop places the popup under an anchor view.
 */
package com.brivovik.views.common.pop

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivovik.R
import com.my.mvvmhabit.utils.DisplayUtil
import kotlinx.android.synthetic.main.common_pop_filter.view.*

class CommonFilterPop(
    val context: Context,
    val selectDatas: List<String>?,
    val xOff: Double = 68.0,
    val unit:(Int)->Unit
) : PopupWindow(context) {
    var rootView: View = View.inflate(context, R.layout.common_pop_filter, null)

    init {
        contentView = rootView
        isClippingEnabled = false
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(BitmapDrawable())
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        initView(rootView)
    }

    private fun initView(rootView: View) {
        // With null data no adapter is set, so the popup shows its bare layout.
        if(selectDatas == null){
            return
        }
        val rvFilter: RecyclerView = rootView.rvFilter
        rvFilter.layoutManager = LinearLayoutManager(context)

        val adapter = CommonFilterPopAdapter(selectDatas)
        rvFilter.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if(position<selectDatas.size){
                clickCallBack(position)
            }
        }
    }

    private fun clickCallBack(type: Int) {
        dismiss()
        unit(type)
    }

    fun showPop(view: View){
        // xOff is converted from dp to pixels and negated, so the default of 68 dp moves the popup
        // that far left of the anchor's left edge.
        showAsDropDown(view,0-DisplayUtil.dip2px(context, xOff).toInt(),0)
    }
}
