/*
 * Holds the shared state and network calls behind Bitcoin transfers that are signed through an MPC
 * service. The public entry points are the `sendTrade` overloads and `doMutiBtcSign`, which start
 * coroutines and report outcomes only through a `(SendStatus) -> Unit` callback. The suspend
 * helpers each turn one EasyHttp request into a suspending call by handing the continuation to a
 * callback object. The multi-round flow keeps its inputs in the object's mutable fields:
 * `doMutiBtcSign` must store them before `sockentSend` reads `auditId`, the coin types,
 * `hashList`, `signaturesProcessIndex`, `rawTx` and `url`. Because this is a singleton, two flows
 * running at the same time share and overwrite those fields.
 */
package com.brivovik.trade

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brivovik.utils.CommonUtils
import com.my.data.BaseHost
import com.my.data.bean.BTCUtxoBean
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.StringObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.LogUtil
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject

object BTCTradeManager {


    var reserved = JSONObject();

    /**
     * Written by `doMutiBtcSign`; every later step of the same flow reads these values back from
     * the object rather than from parameters.
     */
    var walletId: Long = 0
    var amount: String? = null
    var decimals: String? = null
    var realGas: String? = null
    var toAddress: String? = null
    var fromAddress: String? = null
    var mainCoinType: String? = null
    var coinType: String? = null
    var auditId: String? = null

    /**
     * Outcome codes passed to the caller's callback; `updateUI` forwards whichever one it is
     * given.
     */
    enum class SendStatus {
        SHORT_GASFEE,
        SHORT_BALANCE,
        ALLOW_SEND,
        FAIL,
        SUCCESS,
    }

    var url: String? = null
    var rawTx: String? = null
    var path: String? = null
    /**
     * Signing state for the multi-round flow: `hashList` holds one hash per round, and
     * `signaturesProcessIndex` is the zero-based round that `sockentSend` reports next.
     */
    var signaturesList = arrayListOf<String>()
    var hashList = arrayListOf<String>()
    var signaturesProcessIndex: Int = 0

    var payUtxoList = arrayListOf<BTCUtxoBean>()

    fun sendTrade(
        lifecycleOwner: LifecycleOwner,
        fromAddress: String,
        toAddress: String,
        mainCoinType: String,
        coinType: String,
        walletId: String,
        tradeAmount: String,
        decimals: String,
        tradeRemarkStr: String,
        realGas: String,
        isTrade: Boolean,
        bizId: Long,
        unit: (SendStatus) -> Unit,
    ) {
        // Wraps the single recipient, amount and business id into one-element lists, so a payment
        // of 0.5 to address A becomes `[A]`, `["0.5"]` and `[bizId]` for the list overload.
        val toAddressList = arrayListOf<String>()
        toAddressList.add(toAddress)
        val tradeAmountList = arrayListOf<String>()
        tradeAmountList.add(tradeAmount)
        val bizIds = arrayListOf<Long>()
        bizIds.add(bizId)
        sendTrade(
            lifecycleOwner,
            fromAddress,
            toAddressList,
            mainCoinType,
            coinType,
            walletId,
            tradeAmountList,
            decimals,
            tradeRemarkStr,
            realGas,
            isTrade,
            bizIds,
            unit
        )
    }

    fun sendTrade(
        lifecycleOwner: LifecycleOwner,
        fromAddress: String,
        toAddresses: ArrayList<String>,
        mainCoinType: String,
        coinType: String,
        walletId: String,
        tradeAmounts: ArrayList<String>,
        decimals: String,
        tradeRemarkStr: String,
        realGas: String,
        isTrade: Boolean,
        bizIds: ArrayList<Long>,
        unit: (SendStatus) -> Unit,
    ) {
        // The coroutine is bound to the owner's lifecycle and is cancelled when that owner is
        // destroyed. This method returns at once, so callers learn the result only through `unit`.
        lifecycleOwner.lifecycleScope?.launch { sendTrade(
            unit,
            tradeAmounts,
            decimals,
            realGas,
            toAddresses,
            fromAddress,
            mainCoinType,
            walletId,
            isTrade,
            coinType,
            tradeRemarkStr,
            bizIds
        ) }
    }

    /**
     * Suspends until `TradeInputsCallBack` resumes the continuation, then returns the JSON that
     * callback produces. The same pattern is used by `getPublicKey`, `getSignCode` and `getUrl`:
     * each issues one GET against the current base URL.
     */
    suspend fun geteTradeInputs(
        mainCoinType: String,
        coinType: String,
        fromAddress: String,
        unit: (SendStatus) -> Unit,
    ): JSONObject? =
        suspendCancellableCoroutine { cancellableContinuation ->
            EasyHttp.get(BaseHost.TRADE_GET_BY_ADDRESS)
                .baseUrl(UserUtils.getCurrentUrl())
                .params("address", fromAddress)
                .params("mainCoinType", mainCoinType)
                .params("coinType", coinType)
                .execute(JSONObjectCallBack(TradeInputsCallBack(cancellableContinuation,
                    unit)))
        }

    suspend fun getPublicKey(
        walletId: String,
        unit: (SendStatus) -> Unit,
    ): String? =
        suspendCancellableCoroutine { cancellableContinuation ->
            EasyHttp.get(BaseHost.WALLET_DETAIL)
                .baseUrl(UserUtils.getCurrentUrl())
                .params("walletId", walletId)
                .execute(JSONObjectCallBack(PublicKeyCallBack(cancellableContinuation,
                    unit)))
        }

    suspend fun getSignCode(unit: (SendStatus) -> Unit): String? =
        suspendCancellableCoroutine { continuation ->
            EasyHttp.get(BaseHost.WALLET_MPC_SIGN_CODE)
                .baseUrl(UserUtils.getCurrentUrl())
                .execute(StringObjectCallBack(GetSignCodeHttpInterface(continuation, unit)))
        }

    suspend fun getUrl(unit: (SendStatus) -> Unit): String? =
        suspendCancellableCoroutine { cancellableContinuation ->
            EasyHttp.get(BaseHost.WALLET_MPC_URL)
                .baseUrl(UserUtils.getCurrentUrl())
                .execute(StringObjectCallBack(UrlCallBack(cancellableContinuation, unit)))
        }

    /**
     * Submits the signed transaction for audit through an HTTP PUT and suspends until
     * `BtcSignCallback` resumes with a string or null.
     */
    internal suspend fun btcSign(
        fromAddress: String,
        realGas: String,
        bizIds: ArrayList<Long>,
        toAddress: ArrayList<String>,
        signTxStr: String,
        tradeRemarkStr: String,
        payUtxoList: ArrayList<BTCUtxoBean>,
        result: (SendStatus) -> Unit,
    ): String? = suspendCancellableCoroutine { cancellableContinuation ->
        val requestBody = JSONObject().apply {
            put("fromAddress", fromAddress)
            put("fee", realGas)
            var ids = JSONArray()
            for (i in bizIds.indices) {
                ids.put(bizIds[i])
            }
            // Joins the recipients with commas and no trailing separator, so `["a","b","c"]`
            // becomes `"a,b,c"` and an empty list becomes an empty string.
            var addrStr = ""
            for (i in toAddress.indices) {
                var flag = ","
                if (i == toAddress.size - 1) {
                    flag = ""
                }
                addrStr = addrStr + toAddress[i] + flag
            }
            put("toAddress", addrStr)
            put("ids", ids)
            put("signTxStr", signTxStr)
            put("comment", tradeRemarkStr)

            // The frozen UTXOs are sent as a JSON array serialized to a string, not as a nested
            // array. Each entry carries only `indexNo` and `txid`, and the same format is used in
            // `btcTrade`.
            var utxoArray = JSONArray()
            for (i in payUtxoList.indices) {
                var utxo = JSONObject().apply {
                    put("indexNo", payUtxoList[i].indexNo)
                    put("txid", payUtxoList[i].txid)
                }
                utxoArray.put(utxo)
            }
            put("btcUtxoFrozen", utxoArray.toString())
        }

        LogUtil.d("BTC_AUDIT", requestBody.toString());
        EasyHttp.put(BaseHost.BTC_AUDIT)
            .baseUrl(UserUtils.getCurrentUrl())
            .headers("Content-Type", "application/json")
            .upJson(requestBody.toString())
            .execute(JSONObjectCallBack(BtcSignCallback(cancellableContinuation, result)))
    }

    /**
     * Posts the trade to `TRADE_SEND` and suspends until `BtcTradeCallback` resumes. Only one
     * recipient and one amount are accepted here, unlike `btcSign`.
     */
    internal suspend fun btcTrade(
        mainCoinType: String,
        coinType: String,
        walletId: String,
        fromAddress: String,
        toAddress: String,
        signTxStr: String,
        amount: String,
        tradeRemarkStr: String,
        realGas: String,
        payUtxoList: ArrayList<BTCUtxoBean>,
        result: (SendStatus) -> Unit,
    ): String? = suspendCancellableCoroutine { cancellableContinuation ->
        val requestBody = JSONObject().apply {
            put("fromAddress", fromAddress)
            put("mainCoinType", mainCoinType)
            put("coinType", coinType)
            put("walletId", walletId)
            // The user's remark goes into `tradeApplyData`, while `remark` is always sent empty.
            // `nonce` and the `ethFeeDetail` gas values are fixed at "0" for Bitcoin.
            put("remark", "")
            put("signTxStr", signTxStr)
            put("toAddress", toAddress)
            put("tradeAmount", amount)
            put("tradeApplyData", tradeRemarkStr)
            put("fee", realGas)
            put("nonce", "0")


            var ethFeeDetail = JSONObject().apply {
                put("gasLimit", "0")
                put("gasPrice", "0")
            }
            put("ethFeeDetail", ethFeeDetail)

            var utxoArray = JSONArray()
            for (i in payUtxoList.indices) {
                var utxo = JSONObject().apply {
                    put("indexNo", payUtxoList[i].indexNo)
                    put("txid", payUtxoList[i].txid)
                }
                utxoArray.put(utxo)
            }
            put("btcUtxoFrozen", utxoArray.toString())
        }

        LogUtil.d("BTCTradeManager", "TRADE_SEND: " + requestBody);

        EasyHttp.post(BaseHost.TRADE_SEND)
            .baseUrl(UserUtils.getCurrentUrl())
            .headers("Content-Type", "application/json")
            .upJson(requestBody.toString())
            .execute(JSONObjectCallBack(BtcTradeCallback(cancellableContinuation, result)))
    }

    /**
     * Requests a batch MPC signature for the given derivation paths. The same `hashArray` instance
     * goes both into the request body and to `BtcMpcBatchSignCallBack`, together with the URL,
     * keyshare, messages and sign code, so the callback can continue the signing.
     */
    suspend fun mpcBatchSign(
        mpcId: String,
        walletId: String,
        messages: String,
        signCode: String,
        paths: ArrayList<String>,
        url: String,
        keyshare: String,
        unit: (SendStatus) -> Unit,
    ): JSONArray? = suspendCancellableCoroutine { cancellableContinuation ->

        val hashArray = JSONArray()

        // Build the JSON request body
        val requestBody = JSONObject().apply {
            put("mpcId", mpcId)
            put("walletId", walletId)
            put("messages", messages)
            put("config", BaseHost.MPC_SIGN_CONFIG)
            put("code", signCode)

            for (hash in paths) {
                hashArray.put(hash)
            }
            // Like the UTXO list, `paths` is sent as a JSON array serialized to a string, for
            // example `"[\"p1\",\"p2\"]"`.
            put("paths", hashArray.toString())
        }

        val requestBodyString = requestBody.toString()

        // Make the HTTP POST request
        EasyHttp.post(BaseHost.WALLET_MPC_BATCH_SIGN)
            .baseUrl(UserUtils.getCurrentUrl())
            .headers("Content-Type", "application/json")
            .upJson(requestBodyString)
            .execute(
                StringObjectCallBack(
                    BtcMpcBatchSignCallBack(
                        cancellableContinuation,
                        unit,
                        url,
                        keyshare,
                        messages,
                        signCode,
                        hashArray
                    )
                )
            )
    }


    /**
     * Shows the text toast and the resource toast when each is non-null, so both can appear. It
     * then always calls `unit` with `status`, even when neither message is given.
     */
    fun updateUI(msg: String?, msgId: Int?, status: SendStatus, unit: (SendStatus) -> Unit) {
        var toastMsg = msg
        if (toastMsg != null) {
            ToastUtils.showToast(toastMsg)
        }
        if (msgId != null) {
            ToastUtils.showToast(msgId)
        }
        unit(status)
    }


    fun generateSignatures(
        leader: String,
        mpcUrl: String,
        walletKey: String,
        signConfig: String,
        signingHash: String,
        code: String,
        path: String,
        unit: (SendStatus) -> Unit,
    ) {
        // Runs on `GlobalScope` on the main dispatcher, so unlike the `lifecycleScope` launches
        // this work is not cancelled when a screen is destroyed.
        GlobalScope.launch(Dispatchers.Main) { com.brivovik.trade.generateSignatures(unit, mpcUrl, walletKey, signConfig, signingHash, code, path, leader) }
    }



    /**
     * Stores the trade parameters in the shared fields before launching, because `sockentSend`
     * later reads `auditId`, `mainCoinType`, `coinType` and `realGas` from the object.
     * `walletAvailable` is only passed through to the coroutine and is not stored.
     */
    fun doMutiBtcSign(
        lifecycleOwner: LifecycleOwner,
        mainCoinType: String,
        coinType: String,
        walletId: Long,
        decimals: String,
        walletAvailable: String,
        amount: String,
        auditId: String,
        toAddress: String,
        fromAddress: String,
        gasFeeDouble: String?,
        unit: (SendStatus) -> Unit,
    ) {
         BTCTradeManager.decimals = decimals;
        realGas = gasFeeDouble
        BTCTradeManager.amount = amount
        BTCTradeManager.mainCoinType= mainCoinType
        BTCTradeManager.coinType= coinType
        BTCTradeManager.walletId= walletId
        BTCTradeManager.toAddress= toAddress
        BTCTradeManager.fromAddress= fromAddress
        BTCTradeManager.auditId = auditId

        // The object itself is passed along, so the launched work can read and update the shared
        // signing state.
        lifecycleOwner.lifecycleScope?.launch { doMutiBtcSign(
            unit,
            amount,
            decimals,
            gasFeeDouble,
            walletAvailable,
            toAddress,
            fromAddress,
            mainCoinType,
            BTCTradeManager,
            coinType,
            walletId
        ) }
    }

    /**
     * Builds one `DO_SIGN` message for the current signing round, then requests a fresh sign code
     * and passes both JSON objects and `result` to `SendSocketCallback`. `rawTx` and `url` come
     * from the shared fields, so they must already hold this transaction's values.
     */
    internal fun sockentSend(
        result: (SendStatus) -> Unit
    ) {
            Log.d(
                "BTCMutiTradeManager",
                "generateSignatures generateSignatures"
            )
        Log.d(
            "BTCMutiTradeManager",
            "realGas " + realGas
        )
            val data = JSONObject()
            // A new random request id is generated on every call, so each round's message gets its
            // own `reqId`.
            data.put("reqId", CommonUtils.generate6RandomString())
             data.put("type", "DO_SIGN")
            data.put("version", 1)

            val payload = JSONObject()
            payload.put("auditId", auditId)
            // Rounds are reported one-based: with `signaturesProcessIndex` 0 and three hashes, the
            // payload says round 1 of 3.
            payload.put("currentRound", signaturesProcessIndex + 1)
            payload.put("totalRound", hashList.size)
            payload.put("mainCoinType", mainCoinType)
            payload.put("coinType", coinType)
            payload.put("rawTx", rawTx)

            // When the index has reached or passed the end of `hashList`, `signingHash` is left
            // out of the payload while the round numbers are still sent.
            if (hashList.size > signaturesProcessIndex)
                payload.put("signingHash", hashList[signaturesProcessIndex])

            payload.put("mpcUrl", url)

            EasyHttp.get(BaseHost.WALLET_MPC_SIGN_CODE)
                .baseUrl(UserUtils.getCurrentUrl())
                .execute(
                    StringObjectCallBack(
                        SendSocketCallback(
                            payload,
                            data,
                            result
                        )
                    )
                )

    }


}
