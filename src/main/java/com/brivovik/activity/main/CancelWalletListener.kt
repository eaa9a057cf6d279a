/*
 * When the user confirms the cancel dialog, sends a version 1 CANCEL_WALLET message over the
 * shared websocket, tagged with the activity's reqId and carrying its gid under data, then closes
 * the activity.
 */
package com.brivovik.activity.main

import com.brivovik.dialog.CommonWarnCancelDialog
import com.brivovik.socket.BrivovikWsManager
import org.json.JSONObject

class CancelWalletListener(private val activity: CreateWalletConversationActivityBrivovik) : CommonWarnCancelDialog.OnComfirmClickListener {
    override fun onConfirm() {
        val cancelWalletMsg = JSONObject()
        cancelWalletMsg.put("reqId", activity.reqId)
        cancelWalletMsg.put("version", 1)
        cancelWalletMsg.put("type", "CANCEL_WALLET")
        val dataJson2 = JSONObject()
        dataJson2.put("gid", activity.gid)
        cancelWalletMsg.put("data", dataJson2)
        // The message is handed to the websocket manager before finish(), so the request still
        // goes out as the screen closes.
        BrivovikWsManager.getInstance().sendMessage(cancelWalletMsg.toString())
        activity.finish()
    }
}
