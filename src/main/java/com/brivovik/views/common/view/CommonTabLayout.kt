/*
 * Builds a row of tabs from a list of labels and reports which one is picked. addTabs stores the
 * labels, the selected index and the callback, then updateUI rebuilds every item and shows the
 * indicator only on the selected one. Tapping another tab updates the index, rebuilds the row and
 * reports the new index, while tapping the selected tab does nothing.
 */
package com.brivovik.views.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.extensions.clickWithDebounce
import com.my.mvvmhabit.utils.StringUtils

class CommonTabLayout(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var viewItem: View
    private var llTabLayout: LinearLayout
    var tabList = ArrayList<String>()
    internal var selectedIndex: Int = 0
    /**
     * Set only by addTabs, so it must be set before any tab is tapped, or reading it throws.
     */
    lateinit var unit:(Int)->Unit

    init {
        viewItem = LayoutInflater.from(context)
            .inflate(R.layout.common_tab_layout, this, false)
        llTabLayout = viewItem.findViewById(R.id.llTabLayout)
        addView(viewItem)
    }

    fun addTabs(tabs: List<String>, selectedIndex: Int, unit:(Int)->Unit) {
        // An empty list is ignored, which keeps the previous tabs and callback.
        if(tabs.size == 0)return
        this.selectedIndex =selectedIndex
        this.unit = unit
        tabList.clear()
        tabList.addAll(tabs)
        updateUI()
    }

    internal fun updateUI() {
        llTabLayout.removeAllViews()
        val size = tabList.size
        for(i in 0 until size){
            val s =tabList[i]
            val itemView = LayoutInflater.from(context).inflate(R.layout.common_item_tab, llTabLayout, false)
            val tvItemName: TextView = itemView.findViewById(R.id.tvItemName)
            val viewSelected: View = itemView.findViewById(R.id.viewSelected)

            //默认选中
            if (i == selectedIndex) {
                viewSelected.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the indicator's space, so every item keeps the
                // same size.
                viewSelected.visibility = View.INVISIBLE
            }

            itemView.clickWithDebounce{
                if (i == selectedIndex) {
                } else {
                    // For labels A, B and C with A selected, tapping C sets the index to 2 and
                    // rebuilds the row so the indicator moves to C. It then calls unit(2).
                    selectedIndex = i
                    updateUI()
                    unit(i)
                }
            }
            tvItemName.text = StringUtils.removeEmpty(s)
            llTabLayout.addView(itemView)
        }
    }
}
