/*
 * Shows a titled value row whose layout is attached only after non-empty text or a non-null string
 * resource id is supplied, with an optional copy action. The copy, block-explorer and edit rows
 * all start hidden, and only the copy row can be revealed, through setItemShowCopyView. Tapping it
 * copies the latest text and shows a toast.
 */
package com.brivovik.views.common.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.mvvmhabit.utils.StringUtils.isEmpty
import com.my.mvvmhabit.utils.StringUtils.removeEmpty
import com.my.mvvmhabit.utils.ToastUtils

class CommonItemNormal @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * The layout is inflated detached, so the container stays empty until a content setter adds
     * it.
     */
    private val vietItemNormal =
        LayoutInflater.from(context).inflate(R.layout.common_item_normal, this, false)
    private val tvItemTitle = vietItemNormal.findViewById<TextView>(R.id.tvItemTitle)
    private val tvItemContent = vietItemNormal.findViewById<TextView>(R.id.tvItemContent)
    private val llItemCopy = vietItemNormal.findViewById<LinearLayout>(R.id.llItemCopy)
    private val llBlockExplore = vietItemNormal.findViewById<LinearLayout>(R.id.llBlockExplore)
    private val llItemEdit = vietItemNormal.findViewById<LinearLayout>(R.id.llItemEdit)

    init {
        llBlockExplore.visibility = GONE
        llItemCopy.visibility = GONE
        llItemEdit.visibility = GONE
    }

    fun setItemTitle(itemTitle: Int?) {
        itemTitle?.run {
            tvItemTitle.setText(itemTitle)
        }
    }

    fun setItemContent(itemContent: String?) {
        tvItemContent.text = removeEmpty(itemContent)
        // Clearing first stops a second call from adding the same child again, which would throw.
        if (!isEmpty(itemContent)) {
            removeAllViews()
            addView(vietItemNormal)

        }

        llItemCopy.clickWithDebounce {
            if (!isEmpty(itemContent)) {
                CommonUtils.copyText(context, itemContent)
                ToastUtils.showToast(R.string.str_copy_success)
            }
        }

    }

    fun setItemContent(itemContent: Int?) {
        itemContent?.run {
            tvItemContent.setText(itemContent)
            removeAllViews()
            addView(vietItemNormal)
        }
    }

    /**
     * Null counts as false and hides the copy row.
     */
    fun setItemShowCopyView(itemShowCopyView: Boolean?) {
        if (itemShowCopyView == true) {
            llItemCopy.visibility = VISIBLE
        } else {
            llItemCopy.visibility = GONE
        }
    }

}
