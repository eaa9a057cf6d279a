/*
 * Fills the sign detail screen of CoorperateSignDetailActivityBrivovik from one JSON response,
 * together with fields already held in activity.apply. On success it dismisses the loading dialog
 * and writes the wallet name, coin, amount, time, addresses, remark and trade status into views.
 * It also binds three debounced copy buttons. Last, it reverses historyProcNodeList, drops
 * endEvent nodes and passes the list to activity.updateView with a flag taken from signStatus,
 * then calls activity.updateSignerInfo. On failure it only shows the message and dismisses the
 * dialog.
 */
package com.brivovik.activity.detail

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.MathUtils
import com.brivovik.utils.ShowRegularUtils
import com.my.data.bean.CoorperateDetailBean
import com.my.data.bean.SystemCoinDBBean
import com.my.data.db.SystemCoinDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import org.json.JSONObject

/**
 * Keeps the activity so both handlers can write straight into its views and read its apply data.
 */
class CoorperateSignDetailApplyCallback : JSONObjectCallBack.HttpInterface {
    constructor(activity: CoorperateSignDetailActivityBrivovik) : super() {
        this.activity = activity
    }

    private val activity: CoorperateSignDetailActivityBrivovik

    override fun onSuccess(data: JSONObject) {
        // The dialog is dismissed before any view is touched.
        activity.loading.dismiss()
        activity.findViewById<TextView>(R.id.pay_wallet).setText(data.optString("walletName"))
        val mainCoinType: String? = activity.apply.bizParam?.mainCoinType
        // The coin is looked up in the local database by mainCoinType and coinType. With no row,
        // or no showCoinName, the coin view keeps its previous text.
        val coinBean: SystemCoinDBBean? = SystemCoinDBUtils.querySystemCoin(mainCoinType, activity.apply.bizParam?.coinType)
        if (coinBean != null) {
            val showCoinName: String? = coinBean.showCoinName
            if (showCoinName != null) {
                activity.findViewById<TextView>(R.id.coorperateCoin).setText(showCoinName)
            }
        }
        val applyRemark: String? = data.optString("applyRemark")
        // The remark row is made visible only when applyRemark is non-empty. Its text is set again
        // further down.
        if (!StringUtils.isEmpty(applyRemark)) {
            activity.findViewById<LinearLayout>(R.id.ll_remark).setVisibility(View.VISIBLE)
            activity.findViewById<TextView>(R.id.remark).setText(applyRemark)
        }
        activity.findViewById<TextView>(R.id.coorperateAmount).setText(MathUtils.subZeroAndDot(BigDecimalUtils.toPlainString(activity.apply.bizParam?.tradeAmount.toString())))
        activity.findViewById<TextView>(R.id.coorperate_time).setText(activity.apply.createdTime)
        activity.findViewById<TextView>(R.id.coorperate_hash).setText(activity.apply.processInstanceId)
        // Both address views are written only when bizParam exists. The receive address goes
        // through ShowRegularUtils together with apply.alias.
        if (activity.apply.bizParam != null) {
            activity.findViewById<TextView>(R.id.receiveAddress).setText(ShowRegularUtils.showAddressRegularForDetail(activity, activity.apply.alias, activity.apply.bizParam.toAddress))
            activity.findViewById<TextView>(R.id.tv_send_address).setText(activity.apply.bizParam.fromAddress)
        }
        val sendAddressView = activity.findViewById<TextView>(R.id.tv_send_address)
        // Visibility is decided from the text now in the view, not from bizParam. So the row stays
        // hidden both when bizParam is null and when fromAddress is empty.
        if (!StringUtils.isEmpty(sendAddressView.getText().toString())) {
            activity.findViewById<LinearLayout>(R.id.ll_send_info).setVisibility(View.VISIBLE)
        }
        val copyHashLayout = activity.findViewById<LinearLayout>(R.id.copy_coorperate_hash)
        copyHashLayout.clickWithDebounce {
            // processInstanceId is read at click time, not at bind time, and an empty value makes
            // the click do nothing.
            if (StringUtils.isEmpty(activity.apply.processInstanceId)) {
                return@clickWithDebounce
            }
            CommonUtils.copyText(activity, activity.apply.processInstanceId)
            ToastUtils.showToast(activity.getString(R.string.str_copy_success))
        }
        // The trans object is optional. Without it, neither the status row nor the hash row is
        // shown.
        val trans: JSONObject? = data.optJSONObject("trans")
        if (trans != null) {
            val tradeStatus: String? = trans.optString("tradeStatus")
            // Mapping: "0" gives the unconfirmed text, "1" gives the success text, and any other
            // non-empty value gives the failure text, each with its own color. An empty status
            // leaves the row hidden.
            if (!TextUtils.isEmpty(tradeStatus)) {
                if ("0" == tradeStatus) {
                    activity.findViewById<TextView>(R.id.tradeStatus).setText(activity.getString(R.string.str_trade_unconfirm))
                    activity.findViewById<TextView>(R.id.tradeStatus).setTextColor(activity.getResources().getColor(R.color.color_eb9114))
                }
                else {
                    if ("1" == tradeStatus) {
                        activity.findViewById<TextView>(R.id.tradeStatus).setText(activity.getString(R.string.str_success))
                        activity.findViewById<TextView>(R.id.tradeStatus).setTextColor(activity.getResources().getColor(R.color.color_14EB91))
                    }
                    else {
                        activity.findViewById<TextView>(R.id.tradeStatus).setText(activity.getString(R.string.str_trade_fail))
                        activity.findViewById<TextView>(R.id.tradeStatus).setTextColor(activity.getResources().getColor(R.color.color_eb146e))
                    }
                }
                activity.findViewById<LinearLayout>(R.id.trade_status_layout).setVisibility(View.VISIBLE)
            }
            val txId: String? = trans.optString("txId")
            // The transaction hash row appears only for a non-empty txId.
            if (!TextUtils.isEmpty(txId)) {
                activity.findViewById<TextView>(R.id.tradeHash).setText(txId)
                activity.findViewById<LinearLayout>(R.id.trade_hash_layout).setVisibility(View.VISIBLE)
            }
        }
        val remarkText: String? = data.optString("applyRemark")
        val remarkView = activity.findViewById<TextView>(R.id.remark)
        var remark: CharSequence? = remarkText
        // Without an apply remark the business remark is shown
        if (TextUtils.isEmpty(remark)) {
            remark = activity.apply.bizRemark
        }
        remarkView.setText(remark)
        val copyAddressLayout = activity.findViewById<LinearLayout>(R.id.copyAddress)
        copyAddressLayout.clickWithDebounce {
            // Each copy button reads its address from activity.apply when clicked, so it copies
            // whatever the activity holds at that moment.
            CommonUtils.copyText(activity, activity.apply.bizParam?.toAddress)
            ToastUtils.showToast(activity.getString(R.string.str_copy_success))
        }
        val copySendAddressLayout = activity.findViewById<LinearLayout>(R.id.copySendAddress)
        copySendAddressLayout.clickWithDebounce {
            CommonUtils.copyText(activity, activity.apply.bizParam?.fromAddress)
            ToastUtils.showToast(activity.getString(R.string.str_copy_success))
        }
        // A missing node array is treated as "[]", giving an empty list. The parsed list is
        // reversed against the response order.
        val parseArray = GsonUtil.jsonToList(data.optJSONArray("historyProcNodeList")?.toString() ?: "[]", CoorperateDetailBean::class.java)
        parseArray.reverse()
        // optInt yields 0 when the key is missing, so a missing signStatus takes the true branch
        // below.
        val signStatus: Int = data.optInt("signStatus")
        // The end event node is left out of the audit progress
        val listData = parseArray.filter { "endEvent" != it.activityType }
        // The audit heading is shown only when at least one non-endEvent node remains. This code
        // never hides it again.
        if (listData.size > 0) {
            activity.findViewById<TextView>(R.id.audit_progress).setVisibility(View.VISIBLE)
        }
        // The flag is true for any status other than 1 or 2. For example, 0 or 3 pass true, while
        // 1 or 2 pass false.
        if (signStatus != 1 && signStatus != 2) {
            activity.updateView(listData, true)
        }
        else {
            activity.updateView(listData, false)
        }
        // Signer info is filled last, from the whole raw response.
        activity.updateSignerInfo(data)
    }

    /**
     * No view is filled on failure. Only the server message is shown and the dialog closed.
     */
    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        ToastUtils.showToast(msg)
        activity.loading.dismiss()
    }
}
