/*
 * Shows an always-attached remark row that falls back to a placeholder string when the remark is
 * empty, and lets the user edit the remark in TradeRemarkDialog. The current remark is kept in a
 * field so the dialog opens with it. A save both refreshes the row and hands the new text to the
 * caller's callback.
 */
package com.brivovik.views.common.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.dialog.TradeRemarkDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.mvvmhabit.utils.StringUtils.isEmpty
import com.my.mvvmhabit.utils.StringUtils.removeEmpty

class CommonItemRemark @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val vietItemNormal =
        LayoutInflater.from(context).inflate(R.layout.common_item_normal, this, false)
    private val tvItemTitle = vietItemNormal.findViewById<TextView>(R.id.tvItemTitle)
    private val tvItemContent = vietItemNormal.findViewById<TextView>(R.id.tvItemContent)
    private val llItemCopy = vietItemNormal.findViewById<LinearLayout>(R.id.llItemCopy)
    private val llBlockExplore = vietItemNormal.findViewById<LinearLayout>(R.id.llBlockExplore)
    private val llItemEdit = vietItemNormal.findViewById<LinearLayout>(R.id.llItemEdit)

    /**
     * The placeholder is read from a string resource in init and stays null when the context is
     * null.
     */
    private var emptyRemark: String? = null
    private var remark: String? = null




    /**
     * Unlike the other item views, this one attaches the layout at once and leaves the edit row
     * visible.
     */
    init {
        llBlockExplore.visibility = GONE
        llItemCopy.visibility = GONE
        context?.let {
            emptyRemark = it.getString(R.string.s113)
        }
        addView(vietItemNormal)
    }

    fun setItemTitle(itemTitle: Int?) {
        itemTitle?.run {
            tvItemTitle.setText(itemTitle)
        }
    }

    fun setItemContent(itemContent: String?) {
        updateRemarkInfo(itemContent)
    }

    /**
     * The click reads the remark field when tapped, so the dialog gets the latest text; id is
     * passed through unchanged.
     */
    fun setItemEdit(id: Long?, unit: ((remark: String) -> Unit)) {
        llItemEdit.clickWithDebounce {
            TradeRemarkDialog(context, id, remark) {
                updateRemarkInfo(it)
                unit.invoke(it)
            }.show()
        }
    }

    private fun updateRemarkInfo(remark: String?) {
        this.remark = remark
        if (isEmpty(remark)) {
            tvItemContent.text = removeEmpty(emptyRemark)
        } else {
            tvItemContent.text = removeEmpty(remark)
        }

    }

}
