/*
 * Prepares and submits outgoing transfers. It resolves the recipient list for a single trade or a
 * workflow batch and merges repeated BTC recipients. It checks whether balances cover the amount
 * and fee, and turns an MPC signature into a signed transaction that is submitted for audit. Each
 * public function reports through a callback instead of a return value, because most paths wait on
 * an EasyHttp request or a coroutine. The object holds no fields, so data passes between steps
 * only through the caller's lists and lambdas, while UserUtils supplies the current user and
 * server URL.
 */
package com.brivovik.trade

import android.text.TextUtils
import com.brivovik.R
import com.brivovik.socket.BrivovikWsManager
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.MathUtils
import com.my.data.BaseHost
import com.my.data.bean.CoorperateApplyBean
import com.my.data.bean.TrxEstimateFee
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.GlobalScopeUtils
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

object TradeCommonManager {
    /**
     * Outcome codes passed to the callback of checkAllowSendTrade, which reports SHORT_GASFEE,
     * SHORT_BALANCE, ALLOW_SEND or FAIL.
     */
    enum class SendStatus {
        SHORT_GASFEE,
        SHORT_BALANCE,
        ALLOW_SEND,
        FAIL,
        SUCCESS
    }

    /**
     * Delivers three parallel lists (addresses, business ids, amounts) to unit, either at once for
     * a single trade or after a BATCH_SIGN request for a workflow batch; unit receives empty lists
     * whenever nothing can be resolved.
     */
    fun getToAddresses(
        series: String,
        isFlowBatch: Boolean,
        toAddress: String,
        bizId: Long, tradeAmount: String,
        processInstanceId: String?,
        unit: (ArrayList<String>, ArrayList<Long>, ArrayList<String>) -> Unit
    ) {
        // Declared as var because the success callback below replaces these lists before handing
        // them to unit.
        var toAddresses = ArrayList<String>()
        toAddresses.clear()
        var tradeAmounts = ArrayList<String>()
        tradeAmounts.clear()
        var bizIds = ArrayList<Long>()
        bizIds.clear()
        if (!isFlowBatch) {
            //非流程批量
            if (!StringUtils.isEmpty(toAddress) && !StringUtils.isEmpty(tradeAmount)) {
                toAddresses.add(toAddress)
                bizIds.add(bizId)
                tradeAmounts.add(tradeAmount)
            }
            unit.invoke(toAddresses, bizIds, tradeAmounts)
        } else {
            //是流程批量
            if (StringUtils.isEmpty(processInstanceId)) {
                unit.invoke(toAddresses, bizIds, tradeAmounts)
                return
            }
            EasyHttp.get(BaseHost.BATCH_SIGN)
                .baseUrl(UserUtils.getCurrentUrl())
                .params("processInsId", processInstanceId)
                .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                    override fun onSuccess(data: JSONArray) {
                        val beans =
                            GsonUtil.jsonToList<CoorperateApplyBean.BizParam>(
                                data.toString(),
                                CoorperateApplyBean.BizParam::class.java
                            )
                        val address = beans.map { it.toAddress }
                        val bizId = beans.map { it.id }
                        val amounts = beans.map { it.tradeAmount }
                        // bizIds keeps one id per bean, so for BTC after merging it can hold more
                        // entries than toAddresses.
                        bizIds = ArrayList(bizId)
                        // For BTC, mergeAddress writes into the captured toAddresses and
                        // tradeAmounts in place; other series take the bean lists unchanged.
                        if ("BTC".equals(series)) {
                            mergeAddress(
                                ArrayList(address),
                                ArrayList(amounts),
                                toAddresses,
                                tradeAmounts
                            )
                        } else {
                            toAddresses = ArrayList(address)
                            tradeAmounts = ArrayList(amounts)
                        }
                        unit.invoke(toAddresses, bizIds, tradeAmounts)
                    }

                    // On a failed request, unit still runs, with the lists as they were, normally
                    // empty.
                    override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                        unit.invoke(toAddresses, bizIds, tradeAmounts)
                    }

                }))

        }
    }

    /**
     * Collapses repeated addresses into one entry whose amount is the sum of its occurrences,
     * keeping first-seen order. Example: addresses [A, B, A] with amounts [1, 2, 0.5] give [A, B]
     * and [1.5, 2].
     */
    fun mergeAddress(
        toAddresses: ArrayList<String>,
        tradeAmounts: ArrayList<String>,
        newToAddresses: ArrayList<String>,
        newTradeAmounts: ArrayList<String>
    ) {
        // When the input lists differ in length, the method returns before clearing, so the output
        // lists keep their previous content.
        if (toAddresses.size != tradeAmounts.size) {
            return
        }
        newToAddresses.clear()
        newTradeAmounts.clear()
        for (index in toAddresses.indices) {
            val toAddress = toAddresses[index]
            val tradeAmount = tradeAmounts[index]
            // indexOf is a linear scan, so merging costs quadratic time in the number of
            // recipients.
            val indexOf = newToAddresses.indexOf(toAddress)
            if (indexOf != -1) {
                val amount =
                    BigDecimalUtils.add(newTradeAmounts[indexOf], tradeAmount).toPlainString()
                newTradeAmounts[indexOf] = amount
            } else {
                newToAddresses.add(toAddress)
                newTradeAmounts.add(tradeAmount)
            }
        }
    }

    /**
     * Signs a prepared EVM or TRX transaction through the MPC service, inserts the signature into
     * rawTx, and, if the current user is the leader, submits it with PROJECT_AUDIT. unit receives
     * 1 on audit success and 0 on audit failure.
     */
    fun ethOrTrxMutiSign(
        mainCoinType: String,
        mpcUrl: String,
        keyshare: String,
        config: String,
        message: String,
        signCode: String?,
        path: String,
        rawTx: String,
        fromAddress: String,
        gasFeeDouble: Double,
        auditId: String,
        nonce: String?,
        gasLimit: String,
        gasWei: Double,
        leader: String,
        trxEstimateFee: TrxEstimateFee?,
        unit: (Int) -> Unit
    ) {
        // The coroutine runs on Main so that toasts and callbacks happen on the UI thread; only
        // the sign call is moved to IO.
        GlobalScope.launch(Dispatchers.Main) {
            val sign = withContext(Dispatchers.IO) {
                GlobalScopeUtils.sign(
                    mpcUrl,
                    keyshare,
                    config,
                    message,
                    signCode,
                    path
                )
            }
            // Both sign and insertSignatureFun return JSON strings with a success flag and a
            // payload holding either the result or an error message.
            val signRes = JSONObject(sign)
            if (signRes.optBoolean("success")) {
                val payload = signRes.optJSONObject("payload")
                // r and s are brought to 64 hex characters each; for example, an s of 62
                // characters gets "00" in front, while an empty value stays empty.
                val r = payload.optString("r").let { if (it.isNotEmpty()) it.padStart(64, '0') else it }
                var s = payload.optString("s")
                //s不足64位时前面补0
                if (!TextUtils.isEmpty(s) && s.length < 64) {
                    val builder = StringBuffer()
                    val count = 64 - s.length
                    for (i in 0 until count) {
                        builder.append("0")
                    }
                    s = builder.toString() + s
                }

                // The signature is r and s, each padded to 64 chars, then "0" plus recid; a recid
                // of 1 gives the suffix "01".
                val signatureHex = r + s + "0" + payload.optInt("recid")
                // The signature insertion runs outside withContext, so it executes on the Main
                // dispatcher.
                val insertSignatureFun =
                    GlobalScopeUtils.insertSignatureFun(
                        signatureHex,
                        mainCoinType,
                        rawTx
                    )
                val signTxStrRes = JSONObject(insertSignatureFun)
                if (signTxStrRes.optBoolean("success")) {
                    // The payload is returned without a prefix, so "0x" is prepended before
                    // submission.
                    val signTxStrResult = "0x" + signTxStrRes.optString("payload")

                    val jsonObject = JSONObject()
                    jsonObject.put("type", 1)
                    //提交流程审批==交易数据
                    val transJson = JSONObject()
                    transJson.put("fromAddress", fromAddress)
                    transJson.put("fee", gasFeeDouble)
                    // auditId must parse as a Long, otherwise toLong throws inside the coroutine.
                    transJson.put("id", auditId.toLong())
                    transJson.put("nonce", nonce)
                    transJson.put("signTxStr", signTxStrResult)
                    // An empty UTXO array is sent as a string, since these chains have no UTXOs to
                    // freeze.
                    transJson.put("btcUtxoFrozen", JSONArray().toString())
                    val ethFeeDetail = JSONObject()
                    ethFeeDetail.put("gasLimit", gasLimit)
                    ethFeeDetail.put("gasPrice", gasWei)
                    transJson.put("ethFeeDetail", ethFeeDetail)
                    // TRX fee details are attached only when an estimate was supplied; for other
                    // chains, ethFeeDetail alone describes the fee.
                    if (trxEstimateFee != null) {
                        val trxEstimateFeeJson = JSONObject()
                        trxEstimateFeeJson.put("isProxy", trxEstimateFee.isProxy)
                        trxEstimateFeeJson.put("isPrepaid", trxEstimateFee.isPrepaid)
                        trxEstimateFeeJson.put("isProxyNet", trxEstimateFee.isProxyNet)
                        trxEstimateFeeJson.put("energy", trxEstimateFee.energy)
                        trxEstimateFeeJson.put("energyFee", trxEstimateFee.energyFee)
                        trxEstimateFeeJson.put("net", trxEstimateFee.net)
                        transJson.put("trxEstimateFee", trxEstimateFeeJson)
                    }

                    jsonObject.put("trans", transJson)
                    jsonObject.put("comment", "")
                    // Only the leader submits the audit; for any other user, nothing is sent and
                    // unit is not invoked.
                    if (UserUtils.getCurrentUser().userId == leader.toLong()) {
                        EasyHttp.put(BaseHost.PROJECT_AUDIT)
                            .baseUrl(UserUtils.getCurrentUrl())
                            .headers("Content-Type", "application/json")
                            .upJson(jsonObject.toString())
                            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                override fun onSuccess(result: JSONObject) {
                                    unit(1)
                                    ToastUtils.showToast(R.string.str_sign_success)
                                    //点击了"签名交易"推送socket
                                    val jsonObject = JSONObject()
                                    jsonObject.put("reqId", CommonUtils.generate6RandomString())
                                    jsonObject.put("type", "DOWN_SIGN")
                                    jsonObject.put("event", "multi_sign")
                                    val dataJson = JSONObject()
                                    dataJson.put("auditId", auditId)
                                    jsonObject.put("data", dataJson)
                                    BrivovikWsManager.getInstance()
                                        .sendMessage(jsonObject.toString())

                                    // Broadcasts the audit response under event code 1013 to
                                    // EventBus subscribers.
                                    EventBus.getDefault()
                                        .post(UdunEvent(1013, result.toString()))
                                }

                                override fun onFail(code: String?, msg: String?, data: JSONObject) {
                                    unit(0)
                                    ToastUtils.showToast(msg)
                                }
                            }))
                    }
                } else {
                    // Signing or insertion failures only show the payload as a toast; unit is not
                    // called on these branches.
                    ToastUtils.showToast(signTxStrRes.optString("payload"))
                }
            } else {
                ToastUtils.showToast(signRes.optString("payload"))
            }
        }
    }

    /**
     * Decides whether a transfer can go ahead. For the main coin, the balance must cover amount
     * plus fee. For a token, the fee is checked against a freshly fetched main-coin balance and
     * the amount against the token balance.
     */
    fun checkAllowSendTrade(
        mainCoinType: String,
        coinType: String,
        fromAddress: String,
        balance: String,
        tradeAmount: String,
        gasFee: Double,
        unit: (SendStatus) -> Unit
    ) {
        try {
            if (mainCoinType == coinType) {//主币 gasFee
                // Example: balance 1.0, amount 0.9 and gas 0.2 give 1.0 < 1.1, so SHORT_BALANCE is
                // reported.
                if (balance.toDouble() < tradeAmount.toDouble() + gasFee) {
                    unit.invoke(SendStatus.SHORT_BALANCE)
                    return
                }
                unit.invoke(SendStatus.ALLOW_SEND)
                return
            }
            //重新拉取下主币余额
            EasyHttp.get(BaseHost.TRADE_GET_BY_ADDRESS)
                .baseUrl(UserUtils.getCurrentUrl())
                .params("address", fromAddress)
                .params("mainCoinType", mainCoinType)
                .params("coinType", mainCoinType)
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        val mainCoinBalance = data.optString("balance")
                        mainCoinBalance?.let {
                            val subZeroAndDot = MathUtils.subZeroAndDot(it)
                            // The gas check comes first, so a transfer short on both main coin and
                            // token reports SHORT_GASFEE.
                            if (subZeroAndDot.toDouble() < gasFee) { //主币是否够转账
                                unit.invoke(SendStatus.SHORT_GASFEE)
                                return
                            }
                            if (balance.toDouble() < tradeAmount.toDouble()) { //token是否够转账
                                unit.invoke(SendStatus.SHORT_BALANCE)
                                return
                            }
                            unit.invoke(SendStatus.ALLOW_SEND)
                        }
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                        unit.invoke(SendStatus.FAIL)
                    }
                }))
        } catch (e: Exception) {
            unit.invoke(SendStatus.FAIL)
        }
    }


}
