/*
 * Runs a two-step chain once the MPC URL arrives. It stores the URL on the activity and fetches a
 * key-gen code from the current base URL. It then stores the code and sends a START_KEYGEN message
 * over the shared websocket with gid, code and URL. A failure at either step shows the server
 * message as a toast and stops the chain.
 */
package com.brivovik.activity.main

import com.brivovik.socket.BrivovikWsManager
import com.brivovik.utils.CommonUtils
import com.my.data.BaseHost
import com.my.data.http.StringObjectCallBack
import com.my.data.http.StringObjectCallBack.HttpInterface
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

class MpcUrlCallBack(private val activity: CreateWalletConversationActivityBrivovik) :
    HttpInterface {
    override fun onSuccess(url: String) {
        activity.url = url
        EasyHttp.get(BaseHost.WALLET_MPC_KEY_GEN_CODE)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(StringObjectCallBack(object : HttpInterface {
                override fun onSuccess(code: String) {
                    activity.code = code

                    // Ask the socket server to start key generation
                    val jsonObject = JSONObject()

                    // The request id comes from CommonUtils.generate6RandomString and is created
                    // fresh for each message.
                    jsonObject.put("reqId", CommonUtils.generate6RandomString())
                    jsonObject.put("type", "START_KEYGEN")
                    jsonObject.put("version", 1)

                    val data = JSONObject()
                    data.put("gid", activity.gid)
                    data.put("code", code)
                    // url is the value captured by the outer onSuccess, so it matches
                    // activity.url.
                    data.put("mpcUrl", url)

                    jsonObject.put("data", data)

                    BrivovikWsManager.getInstance().sendMessage(jsonObject.toString())
                }

                override fun onFail(code: String, msg: String, data: JSONObject) {
                    // A failed code request leaves activity.url already set, and no keygen message
                    // is sent.
                    ToastUtils.showToast(msg)
                }
            }))
    }

    override fun onFail(code: String, msg: String, data: JSONObject) {
        ToastUtils.showToast(msg)
    }
}
