/*
 * Sends ETH and token transfers by chaining server calls and local transaction helpers, reporting
 * progress only through the `unit` callback. The public `sendTrade` overloads return at once and
 * do the work in a coroutine tied to the caller's lifecycle. Each suspend helper turns one
 * EasyHttp request into a nullable result by passing its continuation to a callback object, which
 * resumes the coroutine. The synchronous helpers call `GlobalScopeUtils` to build a raw
 * transaction, get its signing hash and insert a signature. Each of these reads a `success` flag
 * and a `payload`, and on failure reports `SendStatus.FAIL` through `updateUI` and returns null.
 */
package com.brivovik.trade

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.my.data.BaseHost
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.StringObjectCallBack
import com.my.data.util.GlobalScopeUtils
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.LogUtil
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.pow

object ETHTradeManager {

    /**
     * Single-recipient entry point. It reports FAIL and stops before any network work when the
     * recipient or amount is empty, then wraps the three per-transfer values into one-element
     * lists and delegates to the list overload.
     */
    fun sendTrade(
        lifecycleOwner: LifecycleOwner,
        fromAddress: String,
        toAddress: String,
        mainCoinType: String,
        coinType: String,
        walletId: String,
        tradeAmount: String,
        decimals: String,
        gasWei: Double,
        gasLimit: String,
        tradeRemarkStr: String,
        isTrade: Boolean,
        bizId: Long,
        unit: (SendStatus) -> Unit
    ) {
        if (StringUtils.isEmpty(toAddress) || StringUtils.isEmpty(tradeAmount)) {
            unit.invoke(SendStatus.FAIL)
            return
        }
        // The three lists are built in the same order, so index 0 of each refers to the same
        // transfer.
        val toAddressAarray = arrayListOf<String>().apply {
            add(toAddress)
        }
        val idArray = arrayListOf<Long>().apply {
            add(bizId)
        }
        val tradeAmountArray = arrayListOf<String>().apply {
            add(tradeAmount)
        }

        sendTrade(
            lifecycleOwner,
            fromAddress,
            toAddressAarray,
            mainCoinType,
            coinType,
            walletId,
            tradeAmountArray,
            decimals,
            gasWei,
            gasLimit,
            tradeRemarkStr,
            isTrade,
            idArray,
            unit
        )
    }

    /**
     * Does no checks of its own; the caller gets no return value, and every outcome reaches it
     * only through `unit`.
     */
    fun sendTrade(
        lifecycleOwner: LifecycleOwner,
        fromAddress: String,
        toAddresses: ArrayList<String>,
        mainCoinType: String,
        coinType: String,
        walletId: String,
        tradeAmounts: ArrayList<String>,
        decimals: String,
        gasWei: Double,
        gasLimit: String,
        tradeRemarkStr: String,
        isTrade: Boolean,
        bizIds: ArrayList<Long>,
        unit: (SendStatus) -> Unit
    ) {
        // Because the coroutine runs in `lifecycleScope`, it is cancelled when the owner is
        // destroyed, and a suspended request then stops being awaited.
        lifecycleOwner.lifecycleScope?.launch {
            // `runSendTrade` takes the arguments in a different order from this method's
            // parameters, so match them by name when changing either signature.
            runSendTrade(
                walletId,
                toAddresses,
                mainCoinType,
                fromAddress,
                unit,
                tradeAmounts,
                coinType,
                decimals,
                gasLimit,
                gasWei,
                bizIds,
                isTrade,
                tradeRemarkStr
            )
        }
    }

    /**
     * Shows the text message, the resource message, or both when both are given, then invokes
     * `unit` with `status` even when there is no message.
     */
    fun updateUI(msg: String?, msgId: Int?, status: SendStatus, unit: (SendStatus) -> Unit) {
        if (msg != null) {
            ToastUtils.showToast(msg)
        }
        if (msgId != null) {
            ToastUtils.showToast(msgId)
        }
        unit.invoke(status)
    }

    /**
     * Suspends until `TradNonceCallback` resumes the continuation with a nullable string; the
     * callback also receives `unit`.
     */
    public suspend fun getTradNonce(mainCoinType: String, fromAddress: String, unit: (SendStatus) -> Unit) =
        suspendCancellableCoroutine<String?> { continuation ->
            val get = EasyHttp.get(BaseHost.TRADE_NONCE)
                .baseUrl(UserUtils.getCurrentUrl())
                .params("mainCoinType", mainCoinType)
                .params("address", fromAddress)
            get.execute(JSONObjectCallBack(TradNonceCallback(continuation, unit)))
        }

    /**
     * Same pattern as the nonce request, with no query parameters, and the response is read as a
     * plain string.
     */
    public suspend fun getSignCode(unit: (SendStatus) -> Unit) =
        suspendCancellableCoroutine<String?> { continuation ->
            val get = EasyHttp.get(BaseHost.WALLET_MPC_SIGN_CODE)
                .baseUrl(UserUtils.getCurrentUrl())
            get.execute(StringObjectCallBack(SignCodeHttpInterface(continuation, unit)))
        }

    /**
     * Same pattern as the nonce request, with the same two query parameters.
     */
    public suspend fun getPath(mainCoinType: String, fromAddress: String, unit: (SendStatus) -> Unit) =
        suspendCancellableCoroutine<String?> { continuation ->
            val get = EasyHttp.get(BaseHost.TRADE_WALLET_ADDRESS)
                .baseUrl(UserUtils.getCurrentUrl())
                .params("mainCoinType", mainCoinType)
                .params("address", fromAddress)
            get.execute(JSONObjectCallBack(PathCallback(continuation, unit)))
        }


    /**
     * Same string-response pattern as the sign-code request.
     */
    public suspend fun getMPCUrl(unit: (SendStatus) -> Unit) =
        suspendCancellableCoroutine<String?> { continuation ->
            val get = EasyHttp.get(BaseHost.WALLET_MPC_URL)
                .baseUrl(UserUtils.getCurrentUrl())
            get.execute(StringObjectCallBack(MpcUrlHttpInterface(continuation, unit)))
        }

    /**
     * Sends the signed transaction for audit instead of broadcasting it, then suspends until
     * `ETHTradeManagerTradeSignCallback` resumes.
     */
    public suspend fun tradeSign(
        fromAddress: String,
        gasWei: Double,
        gasLimit: String,
        bizId: Long,
        nonce: Int,
        signTxStr: String,
        tradeRemarkStr: String,
        unit: (SendStatus) -> Unit
    ) = suspendCancellableCoroutine<String?> {

        val trans = JSONObject()
        trans.put("fromAddress", fromAddress)
        // The fee is gasLimit times `gasWei`, divided by 10^9. For example, 21000 and 20.0 give
        // 420000, and dividing gives 0.00042.
        val gasTotal = BigDecimalUtils.multiply(gasLimit, gasWei.toString())
        Log.d("ETHTrade", "gasTotal: $gasTotal")
        val fee = BigDecimalUtils.divide(gasTotal.toPlainString(), 10.0.pow(9.0).toString())

        trans.put("fee", fee.toPlainString())
        trans.put("id", bizId)
        trans.put("nonce", nonce)
        trans.put("signTxStr", signTxStr)
        val ethFeeDetail = JSONObject()
        ethFeeDetail.put("gasLimit", gasLimit)
        // The unscaled `gasWei` value is stored here, while `fee` holds the derived total.
        ethFeeDetail.put("gasPrice", gasWei)
        trans.put("ethFeeDetail", ethFeeDetail)
        val json = JSONObject()
        json.put("type", 1)
        json.put("trans", trans)
        json.put("comment", tradeRemarkStr)
        Log.d("PROJECT_AUDIT", json.toString())

        // Sent as a PUT with a JSON body, unlike the POST used by `ethTrade`.
        val put = EasyHttp.put(BaseHost.PROJECT_AUDIT)
            .baseUrl(UserUtils.getCurrentUrl())
            .headers("Content-Type", "application/json")
            .upJson(json.toString())
        put.execute(JSONObjectCallBack(ETHTradeManagerTradeSignCallback(it, unit)))
    }


    /**
     * Posts a signed transfer to the send endpoint and suspends until `EthTradeCallback` resumes
     * with a nullable string.
     */
    suspend fun ethTrade(
        walletId: String,
        mainCoinType: String,
        coinType: String,
        fromAddress: String,
        toAddress: String,
        nonce: Int,
        tradeRemarkStr: String,
        signTxStr: String,
        tradeAmount: String,
        gasWei: Double,
        gasLimit: String,
        unit: (SendStatus) -> Unit
    ) = suspendCancellableCoroutine<String?> { continuation ->
        val tradeJsn = JSONObject()
        tradeJsn.put("walletId", walletId)
        tradeJsn.put("mainCoinType", mainCoinType)
        tradeJsn.put("coinType", coinType)
        tradeJsn.put("fromAddress", fromAddress)
        tradeJsn.put("toAddress", toAddress)
        tradeJsn.put("nonce", nonce)
        tradeJsn.put("remark", tradeRemarkStr)
        tradeJsn.put("signTxStr", signTxStr)
        tradeJsn.put("tradeAmount", tradeAmount)
        tradeJsn.put("tradeApplyData", "00000")
        // Uses the same fee formula as `tradeSign`, so a change to one should be matched in the
        // other.
        val gasTotal = BigDecimalUtils.multiply(gasLimit, gasWei.toString())
        Log.d("ETHTrade", "gasTotal: $gasTotal")
        val fee = BigDecimalUtils.divide(gasTotal.toPlainString(), 10.0.pow(9.0).toString())
        tradeJsn.put("fee", fee.toPlainString())
        // Reads the fee back from the JSON to log the exact string that will be sent.
        Log.d("ETHTrade", "fee: ${tradeJsn.getString("fee")}")
        val ethFeeDetail = JSONObject()
        ethFeeDetail.put("gasLimit", gasLimit)
        ethFeeDetail.put("gasPrice", gasWei)
        tradeJsn.put("ethFeeDetail", ethFeeDetail)
        val post = EasyHttp.post(BaseHost.TRADE_SEND)
            .baseUrl(UserUtils.getCurrentUrl())
            .headers("Content-Type", "application/json")
            .upJson(tradeJsn.toString())
        post.execute(JSONObjectCallBack(EthTradeCallback(continuation, unit)))
    }

    /**
     * Runs synchronously on the calling thread. On success it returns the payload; otherwise the
     * payload is shown as a toast and null is returned.
     */
    fun rawTransactionSigningHash(
        mainCoinType: String,
        rawTx: String,
        unit: (SendStatus) -> Unit
    ): String? {
        val resultStr = GlobalScopeUtils.rawTransactionSigningHash(rawTx, mainCoinType)
        // `JSONObject(String)` throws `JSONException` if the helper's result is not valid JSON.
        val json = JSONObject(resultStr)
        Log.d("ETHTrade", "rawTransactionSigningHashJson: $json")
        val payload = json.optString("payload")
        return if (json.optBoolean("success")) {
            payload
        } else {
            updateUI(payload, null, SendStatus.FAIL, unit)
            null
        }
    }

    /**
     * Builds the unsigned transaction from a parameter JSON. It returns the payload on success, or
     * reports FAIL and returns null.
     */
    public fun buildRawTransaction(
        mainCoinType: String,
        coinType: String,
        toAddress: String,
        amount: String,
        decimals: String,
        gasLimit: String,
        gasWei: Double,
        nonce: Int,
        unit: (SendStatus) -> Unit
    ): String? {
        val param = JSONObject()
        param.put("to", toAddress)
        // Scales the human amount by 10^decimals. For example, "1.5" with decimals "18" gives
        // 1500000000000000000. `toBigInteger` drops any fraction left over, and a non-numeric
        // `decimals` throws `NumberFormatException`.
        val rawAmount = BigDecimalUtils.multiply(amount, 10.0.pow(decimals.toDouble()).toString())
        param.put("amount", rawAmount.toBigInteger().toString())

        LogUtil.d("ETHTrade", "fee: $gasWei")
        // `gasWei` is scaled by 10^9 here, so 20.0 becomes a gasPrice of 20000000000, while the
        // fee code divides by the same factor.
        val gasPrice = BigDecimalUtils.multiply(gasWei.toString(), 10.0.pow(9.0).toString())
        val gasPriceBigInteger = gasPrice.toBigInteger()
        LogUtil.d("ETHTrade", "gasPrice: $gasPriceBigInteger")
        // A contract field is added only when the coin differs from the chain's main coin, which
        // sets token transfers apart from native ones.
        if (coinType != mainCoinType) {
            param.put("contract", coinType)
        }

        param.put("gasLimit", gasLimit)
        param.put("gasPrice", gasPriceBigInteger.toString())
        param.put("nonce", nonce)
        LogUtil.d("ETHTrade", "buildRawTransaction.param: $param")

        val rawTxJsonStr = GlobalScopeUtils.buildRawTransaction(param.toString(), mainCoinType)
        LogUtil.d("ETHTrade", "buildRawTransaction: $rawTxJsonStr")

        val rawTxJson = JSONObject(rawTxJsonStr)
        val payload = rawTxJson.optString("payload")
        return if (rawTxJson.optBoolean("success")) {
            payload
        } else {
            updateUI(payload, null, SendStatus.FAIL, unit)
            null
        }
    }

    /**
     * Requests batch signatures and suspends until the callback resumes with a JSONArray or null.
     * The callback also receives the URL, key share, messages, sign code and paths.
     */
    suspend fun mpcBatchSign(
        mpcId: String,
        walletId: String,
        messages: String,
        signCode: String,
        paths: ArrayList<String>,
        url: String,
        keyshare: String,
        unit: (SendStatus) -> Unit
    ) =
        suspendCancellableCoroutine<JSONArray?> {

            val json = JSONObject()
            json.put("mpcId", mpcId)
            json.put("walletId", walletId)
            json.put("messages", messages)
            json.put("config", BaseHost.MPC_SIGN_CONFIG)
            json.put("code", signCode)
            val pathArr = JSONArray()
            for (value in paths) {
                pathArr.put(value)
            }
            // `paths` is sent as the string form of a JSON array, not as a nested array.
            json.put("paths", pathArr.toString())
            val body = json.toString()

            val post = EasyHttp.post(BaseHost.WALLET_MPC_BATCH_SIGN)
                .baseUrl(UserUtils.getCurrentUrl())
                .headers("Content-Type", "application/json")
                .upJson(body)
            post.execute(StringObjectCallBack(MpcBatchSignHttpInterface(it, unit, url, keyshare, messages, signCode, pathArr)))
        }

    /**
     * Returns the signed transaction prefixed with "0x" on success, or reports FAIL and returns
     * null.
     */
    public final fun insertSignature(
        mainCoinType: String,
        rawTx: String,
        signJson: JSONObject,
        unit: (SendStatus) -> Unit
    ): String? {
        // Concatenates r and s, each left-padded to 64 characters, and recid, with "0" placed
        // before recid. For example, recid "1" ends the string as "01".
        val pad = { v: String -> if (v.isNotEmpty()) v.padStart(64, '0') else v }
        val result =
            pad(signJson.optString("r")) + pad(signJson.optString("s")) + "0" + signJson.optString("recid")
        Log.d("ETHTrade", "result: $result")
        // The joined signature string is passed first, ahead of `mainCoinType` and `rawTx`.
        val rawTxWithSignStr = GlobalScopeUtils.insertSignature(result, mainCoinType, rawTx)
        Log.d("ETHTrade", "insertSignature: $rawTxWithSignStr")
        val rawTxWithSignJson = JSONObject(rawTxWithSignStr)
        val success = rawTxWithSignJson.optBoolean("success")
        return if (success) {
            "0x" + rawTxWithSignJson.optString("payload")
        } else {
            updateUI(rawTxWithSignJson.optString("payload"), null, SendStatus.FAIL, unit)
            null
    }
}

/**
 * Launches in the owner's lifecycle scope and hands `getNone` and the transfer values to the
 * suspend overload, whose parameter order differs from this one.
 */
public fun doETHMutiSign(
    lifecycleOwner: LifecycleOwner,
    mainCoinType: String,
    coinType: String,
    walletId: Long,
    decimals: String,
    amount: String,
    auditId: String,
    toAddress: String,
    fromAddress: String,
    gasLimit: String,
    gasWei: Double?,
    unit: (SendStatus) -> Unit,
    getNone: (String) -> Unit
) {
    lifecycleOwner.lifecycleScope?.launch {
        doETHMutiSign(getNone, mainCoinType, coinType, toAddress, amount, decimals, gasLimit, gasWei, unit, auditId, fromAddress)
    }
}

    /**
     * Status values delivered through every `unit` callback; the code shown here sends FAIL
     * directly, and other values come from the callbacks and `runSendTrade`.
     */
    enum class SendStatus {
        SHORT_GASFEE,
        SHORT_BALANCE,
        ALLOW_SEND,
        FAIL,
        SUCCESS
    }
}
