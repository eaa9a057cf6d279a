/*
 * When the user confirms the warning dialog, this builds a CANCEL_WALLET request carrying the
 * activity's reqId and gid, sends it through the shared websocket manager, and then closes the
 * joiner activity.
 */
package com.brivovik.activity.multi

import com.brivovik.dialog.CommonWarnCancelDialog
import com.brivovik.socket.BrivovikWsManager
import org.json.JSONObject

class CancelWalletConfirmListener(private val activity: CreateMultiWalletJoinerActivityBrivovik) :
    CommonWarnCancelDialog.OnComfirmClickListener {
    override fun onConfirm() {
        val msg = JSONObject()
        msg.put("reqId", activity.reqId)
        msg.put("version", 1)
        msg.put("type", "CANCEL_WALLET")

        val data = JSONObject()
        data.put("gid", activity.gid)
        msg.put("data", data)

        BrivovikWsManager.getInstance().sendMessage(msg.toString())
        activity.finish()
    }
}
