/*
 * When the cancel warning is confirmed, builds a CANCEL_SIGN request carrying the activity's
 * auditId, sends it through the shared websocket manager and closes the signing screen.
 */
package com.brivovik.activity.main

import com.brivovik.dialog.CommonWarnCancelDialog
import com.brivovik.socket.BrivovikWsManager
import com.brivovik.utils.CommonUtils
import org.json.JSONObject

class CancelSignListener(
  private val activity: MultiWalletSignActivityBrivovik,
) : CommonWarnCancelDialog.OnComfirmClickListener {
  override fun onConfirm() {
    val json = JSONObject()
    json.put("reqId", CommonUtils.generate6RandomString())
    json.put("type", "CANCEL_SIGN")
    json.put("version", 1)
    val innerJson = JSONObject()
    // The auditId sits inside the nested data object, not at the top level beside reqId.
    innerJson.put("auditId", activity.auditId)
    json.put("data", innerJson)

    // 发送 JSON 数据
    BrivovikWsManager.getInstance().sendMessage(json.toString())

    // 发送后关闭页面
    activity.finish()
  }
}
