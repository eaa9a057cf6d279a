/*
 * Shows a titled block listing initiators parsed from a JSON string, collapsed to the first entry
 * by default. setInitiatorDetail parses the data and attaches the inflated block to this layout
 * only when the list has entries. When there are several entries, it turns on a toggle text that
 * flips senderexpand. updateSenderAdapter then rebuilds the rows from the list it was given. Each
 * row opens a SenderDetailDialog for its entry.
 */
package com.brivovik.views.common.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.dialog.SenderDetailDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.InitiatorDetail
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.gson.GsonUtil

class CommonItemSender : LinearLayout {

    /**
     * Inflated with attachToRoot false, so nothing appears until setInitiatorDetail finds at least
     * one entry and adds it.
     */
    private var vietItemSender: View =
        LayoutInflater.from(context).inflate(R.layout.common_item_list, this, false)
    private var llSenderList = vietItemSender.findViewById<LinearLayout>(R.id.llItemList)
    private var tvSenderMore = vietItemSender.findViewById<TextView>(R.id.tvItemMore)
    /**
     * When false, updateSenderAdapter draws only the row at index 0; the toggle text flips it.
     */
    var senderexpand = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
       val titleTxt = vietItemSender.findViewById<TextView>(R.id.tvItemTitle)
        titleTxt.text=context?.getString(R.string.str_name40)
    }

    /**
     * A null, empty or unparsable string yields no list entries, so the block is never added and
     * stays invisible.
     */
    fun setInitiatorDetail(initiatorDetail: String?) {
        val list =
            GsonUtil.jsonToList(initiatorDetail, InitiatorDetail::class.java)
        if (!list.isNullOrEmpty() && list.size > 0){
                this.addView(vietItemSender)
        }

        if (!list.isNullOrEmpty() && list.size > 0) {

            // With 3 entries the toggle shows s31 formatted with "3". A click sets senderexpand
            // true, shows s32 with "3" and redraws all 3 rows. Another click restores s31 and one
            // row.
            if (list.size > 1) {
                tvSenderMore.visibility = View.VISIBLE
                tvSenderMore.text =
                    context.getString(R.string.s31, list.size.toString())
                tvSenderMore.clickWithDebounce {
                    senderexpand = !senderexpand
                    tvSenderMore.text =
                        if (senderexpand) context.getString(R.string.s32, list.size.toString())
                        else context.getString(R.string.s31, list.size.toString())
                    updateSenderAdapter(list)
                }
            } else {
                // A single entry gets no toggle; only the block's background is set to white.
                vietItemSender.setBackgroundColor(context.resources.getColor(R.color.white))
            }
            updateSenderAdapter(list)
        }

    }

    /**
     * Clears the container first, so collapsing after expanding removes the extra rows rather than
     * appending duplicates.
     */
    private fun updateSenderAdapter(array: List<InitiatorDetail>) {
        llSenderList.removeAllViews()
        for ((index, item) in array.withIndex()) {
            // Collapsed state keeps just the first entry, because index <= 0 only holds for index
            // 0.
            if (senderexpand || index <= 0) {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.common_item_sender_item, llSenderList, false)
                val tv = view.findViewById<TextView>(R.id.tvItem)
                val ll = view.findViewById<LinearLayout>(R.id.llRoot)
                ll.clickWithDebounce {
                    SenderDetailDialog(context,item).show()
                }
                val email = StringUtils.removeEmpty(item.email)
                // Only entries whose type is exactly "1" get the email appended through
                // str_name004; all others show the name alone.
                if (!StringUtils.isEmpty(item.type) && item.type == "1") {
                    tv.text = StringUtils.removeEmpty(item.name)+context.getString(R.string.str_name004,email)
                } else {
                    tv.text = StringUtils.removeEmpty(item.name)
                }
                llSenderList.addView(view)
            }
        }
    }

}
