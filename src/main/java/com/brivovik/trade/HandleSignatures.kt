/*
 * Finishes a multi-signature send once its signatures are collected. The signatures are merged
 * into the stored raw transaction on the IO dispatcher, using the mainCoinType, rawTx and reserved
 * values that doMutiBtcSign left on BTCTradeManager. It then builds an audit body holding the
 * signed transaction and the spent inputs. Only when the current user's id equals leader is that
 * body sent by HTTP PUT. On success the UI is told, a DOWN_SIGN socket message is sent and an
 * event is posted, and a failed insert or request reports FAIL through unit.
 */
package com.brivovik.trade

import android.util.Log
import com.brivovik.R
import com.brivovik.socket.BrivovikWsManager
import com.brivovik.utils.CommonUtils
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.GlobalScopeUtils
import com.my.data.util.UserUtils
import com.zhouyou.http.EasyHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * leader is parsed with toLong, so it must be a numeric user id.
 */
suspend fun handleSignatures(leader: String,
                             unit: (BTCTradeManager.SendStatus) -> Unit, signatures: StringBuffer) {
    // The insert call runs on the IO dispatcher and returns a JSON string holding success and
    // payload.
    val signatureString = withContext (Dispatchers.IO){
        GlobalScopeUtils.insertSignaturesFun(signatures.toString(),
            BTCTradeManager.mainCoinType!!, BTCTradeManager.rawTx!!,
            BTCTradeManager.reserved.toString()
        )
    }
    Log.d("BTCMutiTradeManager", "btcMutiSignatures end: $signatureString")
    val json = JSONObject(signatureString)
    val success = json.optBoolean("success")
    if (success) {
        val payload = json.optString("payload")
        val jsonObject = JSONObject()
        jsonObject.put("type", 1)
        val trans = JSONObject()
        trans.put("fromAddress", BTCTradeManager.fromAddress)
        trans.put("fee", BTCTradeManager.realGas)
        // auditId must be set and numeric, or the !! or toLong throws here.
        trans.put("id", BTCTradeManager.auditId!!.toLong())
        // nonce and both ethFeeDetail values are the constant "0", so only fromAddress, fee, id,
        // signTxStr and the input list carry data from this send.
        trans.put("nonce", "0")
        trans.put("signTxStr", payload)
        val btcUtxoArray = JSONArray()
        for (i in BTCTradeManager.payUtxoList.indices) {
            val btcUtxoJSON = JSONObject()
            btcUtxoJSON.put("indexNo", BTCTradeManager.payUtxoList[i].indexNo)
            btcUtxoJSON.put("txid", BTCTradeManager.payUtxoList[i].txid)
            btcUtxoArray.put(btcUtxoJSON)
        }
        // Spent inputs go as a JSON string rather than a nested array, listing indexNo and txid
        // for each payUtxoList entry in selection order.
        trans.put("btcUtxoFrozen", btcUtxoArray.toString())
        val ethFeeDetail = JSONObject()
        ethFeeDetail.put("gasLimit", "0")
        ethFeeDetail.put("gasPrice", "0")
        trans.put("ethFeeDetail", ethFeeDetail)
        jsonObject.put("trans", trans)
        jsonObject.put("comment", "")
        // Users other than the leader submit nothing, and unit gets no status from this function.
        if (UserUtils.getCurrentUser().userId == leader.toLong()) {
            EasyHttp.put(BaseHost.PROJECT_AUDIT)
                .baseUrl(UserUtils.getCurrentUrl())
                .headers("Content-Type", "application/json")
                .upJson(jsonObject.toString())
                .execute(
                    JSONObjectCallBack(object :
                        JSONObjectCallBack.HttpInterface {
                        override fun onSuccess(
                            success: JSONObject
                        ) {
                            BTCTradeManager.updateUI(
                                null,
                                R.string.str_sign_success,
                                BTCTradeManager.SendStatus.SUCCESS,
                                unit
                            )

                            // After a successful PUT, others are told over the socket with a
                            // random six-character request id and the auditId, and then event 1013
                            // is posted with the raw response.
                            val mes = JSONObject()
                            mes.put("reqId", CommonUtils.generate6RandomString())
                            mes.put("type", "DOWN_SIGN")
                            mes.put("event", "multi_sign")
                            val data = JSONObject()
                            data.put("auditId", BTCTradeManager.auditId)
                            mes.put("data", data)
                            BrivovikWsManager.getInstance().sendMessage(mes.toString())
                            EventBus.getDefault()
                                .post(UdunEvent(1013, success.toString()))
                        }

                        override fun onFail(
                            code: String?,
                            msg: String?,
                            failed: JSONObject
                        ) {
                            // The server message, which may be null, goes as the first argument.
                            BTCTradeManager.updateUI(
                                msg,
                                null,
                                BTCTradeManager.SendStatus.FAIL,
                                unit
                            )
                        }
                    }))
        }
    } else {
        // The insert's payload is not passed on here, so only FAIL is reported.
        BTCTradeManager.updateUI(null, null, BTCTradeManager.SendStatus.FAIL, unit)
    }
}
