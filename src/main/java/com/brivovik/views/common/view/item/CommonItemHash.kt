/*
 * Shows a titled value row whose layout is attached only once content arrives, with optional copy
 * and block-explorer actions. Callers set the title and content, may enable the copy row, and
 * supply a trade number and a type. Each of those two setters re-checks whether both values are
 * present. Once they are, the explorer row appears, and a click on it opens
 * BlockExploreActivityBrivovik with both values in a Bundle.
 */
package com.brivovik.views.common.view.item

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.activity.BlockExploreActivityBrivovik
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.mvvmhabit.utils.StringUtils.isEmpty
import com.my.mvvmhabit.utils.StringUtils.removeEmpty
import com.my.mvvmhabit.utils.ToastUtils

class CommonItemHash @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * The layout is inflated without attaching, so this container has no children until a content
     * setter adds it.
     */
    private val vietItemNormal =
        LayoutInflater.from(context).inflate(R.layout.common_item_normal, this, false)
    private val tvItemTitle = vietItemNormal.findViewById<TextView>(R.id.tvItemTitle)
    private val tvItemContent = vietItemNormal.findViewById<TextView>(R.id.tvItemContent)
    private val llItemCopy = vietItemNormal.findViewById<LinearLayout>(R.id.llItemCopy)
    private val llBlockExplore = vietItemNormal.findViewById<LinearLayout>(R.id.llBlockExplore)
    private val llItemEdit = vietItemNormal.findViewById<LinearLayout>(R.id.llItemEdit)

    var tradeNumber: String? = null
    var type: String? = null

    /**
     * All three action rows start hidden; the copy and explorer rows are revealed later by their
     * setters, and nothing in this class shows the edit row.
     */
    init {
        llItemCopy.visibility = GONE
        llBlockExplore.visibility = GONE
        llItemEdit.visibility = GONE
    }

    fun setItemTitle(itemTitle: Int?) {
        itemTitle?.run {
            tvItemTitle.setText(itemTitle)
        }
    }

    fun setItemContent(itemContent: String?) {
        tvItemContent.text = removeEmpty(itemContent)
        // Calling removeAllViews before addView stops repeated calls from adding the same child
        // twice, since adding a view that already has a parent throws.
        if (!isEmpty(itemContent)) {
            removeAllViews()
            addView(vietItemNormal)

        }

        // The listener is replaced on each call, so a tap copies the content passed most recently;
        // empty content copies nothing.
        llItemCopy.clickWithDebounce {
            if (!isEmpty(itemContent)) {
                CommonUtils.copyText(context, itemContent)
                ToastUtils.showToast(R.string.str_copy_success)
            }
        }

    }

    /**
     * The Int is a string resource id, and null changes nothing.
     */
    fun setItemContent(itemContent: Int?) {
        itemContent?.run {
            tvItemContent.setText(itemContent)
            removeAllViews()
            addView(vietItemNormal)
        }
    }

    fun setItemShowCopyView(itemShowCopyView: Boolean?) {
        if (itemShowCopyView == true) {
            llItemCopy.visibility = VISIBLE
        } else {
            llItemCopy.visibility = GONE
        }
    }


    fun setItemTradeNumber(itemTradeNumber: String?) {
        this.tradeNumber = itemTradeNumber
        jumpUrl()
    }

    fun setItemType(itemType: String?) {
        this.type = itemType
        jumpUrl()
    }

    /**
     * Both values must be non-empty, and since either setter may run last, each one calls this.
     * The row is not hidden again if a value is later cleared. The click reads the fields when
     * tapped, so it sends their current values.
     */
    private fun jumpUrl() {
        if (!isEmpty(tradeNumber) && !isEmpty(type)) {
            llBlockExplore.visibility = VISIBLE
            llBlockExplore.clickWithDebounce {
                val bundle = Bundle()
                bundle.putString("tradeNumberStr", tradeNumber)
                bundle.putString("type", type);
                startActivity(BlockExploreActivityBrivovik::class.java, bundle)
            }
        }
    }

    fun startActivity(clz: Class<*>, bundle: Bundle?) {
        val intent = Intent(context, clz)
        bundle?.run {
            intent.putExtras(this)
        }
        context.startActivity(intent)
    }


}
