/*
 * Fills the trade part of the sign detail screen from one JSON response: the transaction hash, a
 * colored status label and the audit node list. It writes to trade_hash and trade_status, and
 * hands the reversed node list whole to activity.updateNewView, with no endEvent filtering and no
 * sign-status flag. Failures are ignored.
 */
package com.brivovik.activity.detail

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.my.data.bean.CoorperateDetailBean
import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.utils.gson.GsonUtil
import org.json.JSONArray
import org.json.JSONObject

class CoorperateSignDetailTradeCallback : JSONObjectCallBack.HttpInterface {
    constructor(activity: CoorperateSignDetailActivityBrivovik) : super() {
        this.activity = activity
    }

    private val activity: CoorperateSignDetailActivityBrivovik

    override fun onSuccess(data: JSONObject) {
        // The node array is read first but used only after the trade fields are written.
        val nodeArray: JSONArray? = data.optJSONArray("historyProcNodeList")
        val trans: JSONObject? = data.optJSONObject("trans")
        if (trans != null) {
            val txId: String? = trans.optString("txId")
            if (!TextUtils.isEmpty(txId)) {
                activity.findViewById<TextView>(R.id.trade_hash).setText(txId)
                activity.findViewById<LinearLayout>(R.id.trade_hash_layout).setVisibility(View.VISIBLE)
            }
            val tradeStatus: String? = trans.optString("tradeStatus")
            if (!TextUtils.isEmpty(tradeStatus)) {
                // "0" gives unconfirmed, "1" gives success, and any other non-empty status gives
                // failure, each with its own color. The status row stays hidden for an empty
                // status.
                if ("0" == tradeStatus) {
                    activity.findViewById<TextView>(R.id.trade_status).setText(activity.getString(R.string.str_trade_unconfirm))
                    activity.findViewById<TextView>(R.id.trade_status).setTextColor(activity.getResources().getColor(R.color.color_eb9114))
                }
                else {
                    if ("1" == tradeStatus) {
                        activity.findViewById<TextView>(R.id.trade_status).setText(activity.getString(R.string.str_success))
                        activity.findViewById<TextView>(R.id.trade_status).setTextColor(activity.getResources().getColor(R.color.color_14EB91))
                    }
                    else {
                        activity.findViewById<TextView>(R.id.trade_status).setText(activity.getString(R.string.str_trade_fail))
                        activity.findViewById<TextView>(R.id.trade_status).setTextColor(activity.getResources().getColor(R.color.color_eb146e))
                    }
                }
                activity.findViewById<LinearLayout>(R.id.trade_status_layout).setVisibility(View.VISIBLE)
            }
        }
        // The audit heading is shown whenever the key is present, even for an empty array. The
        // list is reversed against the response order before updateNewView gets it.
        if (nodeArray != null) {
            val parseArray = GsonUtil.jsonToList(nodeArray.toString(), CoorperateDetailBean::class.java)
            parseArray.reverse()
            activity.findViewById<TextView>(R.id.audit_progress).setVisibility(View.VISIBLE)
            activity.updateNewView(parseArray)
        }
    }

    /**
     * Nothing happens on failure: no message is shown and no view changes.
     */
    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
    }
}
