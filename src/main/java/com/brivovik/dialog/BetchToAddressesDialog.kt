/*
 * Loads the results of one batch transfer, selected by processInsId, and shows one expandable row
 * per recipient. initView sends the request. On success, the JSON array is parsed into beans and
 * passed to updateUI, while a failure only shows a toast. updateUI inflates one row per bean and
 * fills in the hash, amount, address, remark and status. Empty fields show a placeholder, and each
 * row gets its copy and expand/collapse handlers. Rows are only ever added to the list container,
 * never removed.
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
import com.my.data.BaseHost
import com.my.data.bean.BetchToAddressBean
import com.my.data.http.JSONArrayCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.json.JSONArray

class BetchToAddressesDialog(
    context: Context,
    var processInsId: String?,
) : BaseDialog(context) {


    override fun initView(view: View) {
        // The base URL comes from UserUtils.getCurrentUrl() on each request, so the list is read
        // from whatever host that call returns at the time.
        EasyHttp.get(BaseHost.AUDIT_BATCH_TRADE_LIST)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("processInsId", processInsId)
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    // Both the list and its elements may be null after parsing, and updateUI
                    // checks for both.
                    val list: List<BetchToAddressBean?>? = GsonUtil.jsonToList(
                        data.toString(),
                        BetchToAddressBean::class.java
                    )
                    updateUI(list)
                }

                // A failed request shows the server message, and the list stays empty.
                override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                    if (!StringUtils.isEmpty(msg)) {
                        ToastUtils.showToast(msg)
                    }
                }
            }))
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_betch_to_addresses
    }

    private fun updateUI(list: List<BetchToAddressBean?>?) {
        if (list == null) return
        for (i in list.indices) {
            // A null element ends the whole method, not just this iteration, so for [a, null, b]
            // only a's row is added.
            val bean = list[i] ?: return

            // Passing the list as parent with attachToRoot false gives the row the container's
            // layout params; the row is only attached at the end, once all its fields are set.
            val itemToAddress = LayoutInflater.from(context)
                .inflate(
                    R.layout.item_betch_toaddress,
                    findViewById<LinearLayout>(R.id.llBetchToAddressList),
                    false
                )
            val llItem = itemToAddress.findViewById<LinearLayout>(R.id.llItem)
            val llRoot = itemToAddress.findViewById<LinearLayout>(R.id.llRoot)
            val llInfo = itemToAddress.findViewById<LinearLayout>(R.id.llInfo)
            val ivMore = itemToAddress.findViewById<ImageView>(R.id.ivMore)
            val llMore = itemToAddress.findViewById<LinearLayout>(R.id.llMore)
            val tvAmount = itemToAddress.findViewById<TextView>(R.id.tvAmount)
            val tvToAddress = itemToAddress.findViewById<TextView>(R.id.tvToAddress)
            val tvTradeStatus = itemToAddress.findViewById<TextView>(R.id.tvTradeStatus)
            val tvToAddressInfo = itemToAddress.findViewById<TextView>(R.id.tvToAddressInfo)
            val tvHash = itemToAddress.findViewById<TextView>(R.id.tvHashInfo)
            val tvAmountInfo = itemToAddress.findViewById<TextView>(R.id.tvAmountInfo)
            val tvTradeStatusInfo = itemToAddress.findViewById<TextView>(R.id.tvTradeStatusInfo)
            val tvRemarkInfo = itemToAddress.findViewById<TextView>(R.id.tvRemarkInfo)
            val ivCopyAddress = itemToAddress.findViewById<ImageView>(R.id.ivCopyAddress)
            val ivCopyHash = itemToAddress.findViewById<ImageView>(R.id.ivCopyHash)

            // Each row starts collapsed: the detail block is hidden and only the summary line
            // shows.
            llMore.visibility = View.GONE
            //备注
            if (!StringUtils.isEmpty(bean.remark)) {
                tvRemarkInfo.text = bean.remark
            } else {
                tvRemarkInfo.text = context.getString(R.string.content_default)
            }
            //hash txID
            val txId = if (!StringUtils.isEmpty(bean.txId)) {
                tvHash.text = bean.txId
                ivCopyHash.visibility = View.VISIBLE
                bean.txId
            } else {
                ivCopyHash.visibility = View.GONE
                tvHash.text = context.getString(R.string.content_default)
                ""
            }
            ivCopyHash.clickWithDebounce {
                if (!StringUtils.isEmpty(txId)) {
                    CommonUtils.copyText(context, txId)
                    ToastUtils.showToast(context.getString(R.string.str_copy_success))
                }
            }
            //金额
            if (!StringUtils.isEmpty(bean.amount)) {
                tvAmountInfo.text = bean.amount
                tvAmount.text = bean.amount
            } else {
                tvAmountInfo.text = context.getString(R.string.content_default)
                tvAmount.text = context.getString(R.string.content_default)
            }
            //to.
            if (!StringUtils.isEmpty(bean.toAddress)) {
                tvToAddressInfo.text = bean.toAddress
                var showAddress = bean.toAddress
                // Addresses longer than 8 characters are shortened to the first 4 and last 4
                // characters, e.g. "TXYZabcd1234" (12 chars) becomes "TXYZ...1234". Addresses of 8
                // characters or fewer are shown whole.
                if (showAddress.length > 8) showAddress = showAddress.substring(
                    0,
                    4
                ) + "..." + showAddress.substring(showAddress.length - 4)

                tvToAddress.text = showAddress
                ivCopyAddress.visibility = View.VISIBLE
            } else {
                // Only the short view gets the placeholder; tvToAddressInfo keeps its layout text,
                // and the copy icon is hidden.
                tvToAddress.text = context.getString(R.string.content_default)
                ivCopyAddress.visibility = View.GONE
            }
            ivCopyAddress.clickWithDebounce {
                // The copy reads the full address from the detail view, not the shortened text in
                // tvToAddress.
                val text = tvToAddressInfo.text.toString()
                if (!StringUtils.isEmpty(text)) {
                    CommonUtils.copyText(context, text)
                    ToastUtils.showToast(context.getString(R.string.str_copy_success))
                }
            }
            //交易状态 0 交易中   1 交易成功  2 交易失败

            if (StringUtils.isEmpty(bean.tradeStatus)) {
                tvTradeStatus.text = context.getString(R.string.content_default)
                tvTradeStatusInfo.text = context.getString(R.string.content_default)
            } else {
                // These defaults apply to any code other than "0", "1" or "2": a code such as "3"
                // shows the placeholder in the neutral colour.
                var colorId = R.color.color_1F211F
                var strTemp = context.getString(R.string.content_default)
                when (bean.tradeStatus) {
                    "0" -> {
                        colorId = R.color.color_fa8a00
                        strTemp = context.getString(R.string.str_call_type_unconfirm)
                    }

                    "1" -> {
                        colorId = R.color.color_05BE96
                        strTemp = context.getString(R.string.str_success)
                    }

                    "2" -> {
                        colorId = R.color.color_eb146e
                        strTemp = context.getString(R.string.str_project_order_fail)
                    }
                }

                // The summary and detail status views always get the same colour and text.
                tvTradeStatus.setTextColor(context.resources.getColor(colorId))
                tvTradeStatus.text = strTemp
                tvTradeStatusInfo.setTextColor(context.resources.getColor(colorId))
                tvTradeStatusInfo.text = strTemp
            }

            llItem.clickWithDebounce {
                // Tapping a row toggles it. Collapsing hides the details and restores the white
                // background. llInfo is set INVISIBLE rather than GONE when expanding, so it keeps
                // its space in the row.
                if(llMore.visibility == View.VISIBLE){
                    llMore.visibility = View.GONE
                    ivMore.visibility = View.INVISIBLE
                    llInfo.visibility = View.VISIBLE
                    llRoot.setBackgroundResource(R.color.white)
                }else {
                    llMore.visibility = View.VISIBLE
                    ivMore.visibility = View.VISIBLE
                    llInfo.visibility = View.INVISIBLE
                    llRoot.setBackgroundResource(R.drawable.shape_corner16_081f211f)
                }
            }

            // The container is looked up again for each row, and rows are appended in list order.
            findViewById<LinearLayout>(R.id.llBetchToAddressList).addView(itemToAddress)

        }
    }


}
