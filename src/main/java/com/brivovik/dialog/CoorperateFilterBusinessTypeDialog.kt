/*
 * Shows a dialog with a fixed list of business type labels, built from string resources with no
 * network call. coorperateType decides which labels appear. A missing or empty businessType falls
 * back to the audit label, so that row is ticked by default. Tapping a row dismisses the dialog
 * and passes the label text, not an id, to the listener.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.mvvmhabit.utils.StringUtils

class CoorperateFilterBusinessTypeDialog(context: Context, var businessType: String?,var coorperateType: Int, var listener: OnFilterSecleteListener) :
    BaseDialog(context, CommonUtils.getScreenHeight() * 2 / 3) {

    override fun setLayoutResId(): Int {
        return R.layout.dialog_coorperate_filter
    }

    override fun initView(view: View) {

        // coorperateType 1 or 2 gives two rows, audit and sign. Any other value, such as 0 or 3,
        // gives the audit row only.
        val businessTypeList: ArrayList<String> = ArrayList()
        when (coorperateType) {
            1,2 -> {
                businessTypeList.add(context.getString(R.string.str_coorperate_audit))
                businessTypeList.add(context.getString(R.string.str_coorperate_sign))
            }
            else -> {
                businessTypeList.add(context.getString(R.string.str_coorperate_audit))
            }
        }

        findViewById<TextView>(R.id.filterName).text = context.getString(R.string.str_status)

        // Writing the default back into businessType means a caller without a choice sees audit as
        // selected.
        if (StringUtils.isEmpty(businessType)) {
            businessType = context.getString(R.string.str_coorperate_audit)
        }

        findViewById<LinearLayout>(R.id.dataList).removeAllViews()

        //显示类型列表
        businessTypeList.forEach {
            val addView = LayoutInflater.from(context)
                .inflate(
                    R.layout.layout_filter_item,
                    findViewById<LinearLayout>(R.id.dataList),
                    false
                ) as LinearLayout

            val typeName = addView.findViewById<TextView>(R.id.typeName)
            // Rows are matched by exact label text. A businessType that is not in businessTypeList
            // therefore ticks no row.
            val check = addView.findViewById<ImageView>(R.id.ivChecked)

            //选中状态
            if (!StringUtils.isEmpty(businessType) && it == businessType) {
                check.visibility = View.VISIBLE
            } else {
                check.visibility = View.INVISIBLE
            }

            typeName.text = it

            // The listener gets the same localized string that is shown on the row.
            addView.clickWithDebounce {
                dismiss()
                if (listener != null) {
                    listener.onSelect(it)
                }
            }

            findViewById<LinearLayout>(R.id.dataList).addView(addView)
        }

    }

    /**
     * Results are display strings, so callers compare against the same string resources.
     */
    interface OnFilterSecleteListener {
        fun onSelect(result: String);
    }
}
