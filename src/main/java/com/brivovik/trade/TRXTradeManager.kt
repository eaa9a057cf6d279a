/*
 * Drives TRX transfers and multi-signature approvals, from checking input to posting the signed
 * transaction. The public sendTrade and doTrxMutiSign entry points check their arguments
 * synchronously and then launch the real work in the caller's lifecycle scope. Local helpers build
 * a raw transaction, compute its signing hash and insert a signature through GlobalScopeUtils.
 * Each of these reads a {success, payload} JSON reply. The network helpers wrap EasyHttp callbacks
 * in suspendCancellableCoroutine, so a coroutine can await them one after another. Failures are
 * reported through updateUI, which toasts a message and passes FAIL to the caller's unit callback.
 */
package com.brivovik.trade

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.my.data.BaseHost
import com.my.data.bean.TrxEstimateFee
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.StringObjectCallBack
import com.my.data.util.GlobalScopeUtils
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.LogUtil
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import java.math.BigDecimal
import kotlin.math.pow
import kotlin.random.Random
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A stateless singleton: it has no fields, and every request reads its base URL from UserUtils
 * when it is sent, so a changed host takes effect on the next call.
 */
object TRXTradeManager {


    /**
     * The only two outcomes ever handed to the unit callbacks in this file.
     */
    enum class SendStatus {
        FAIL,
        SUCCESS
    }

    /**
     * 提交转账申请（单笔）
     *
     * 将单笔参数包装成列表后交给批量版本处理
     *
     * @param fromAddress 发送方地址，指示资金源
     * @param toAddress 接收方地址，指示资金目的地
     * @param mainCoinType 主代币类型，用于指定交易的主要加密货币
     * @param coinType 代币类型，指示要转账的具体加密货币
     * @param walletId 钱包 ID
     * @param tradeAmount 转账金额
     * @param decimals 转账金额的小数点位数
     * @param gasFee 手续费
     * @param tradeRemarkStr 转账备注
     * @param bizId 业务 ID
     * @param trxEstimateFee 预估费用，可为空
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
        gasFee: Double,
        tradeRemarkStr: String,
        isTrade: Boolean,
        bizId: Long,
        trxEstimateFee: TrxEstimateFee?,
        unit: (SendStatus) -> Unit
    ) {
        //1、合法性校验
        if (StringUtils.isEmpty(toAddress)) {
            // Fails synchronously, before any coroutine starts, so the caller hears the result on
            // its own thread and nothing is sent.
            unit.invoke(SendStatus.FAIL)
            return
        }

        // Each value becomes a one-element list, so the batch overload's size check (one fee per
        // address) passes by construction.
        val addressList = arrayListOf<String>()
        addressList.add(toAddress)
        val gasFeeList = arrayListOf<Double>()
        gasFeeList.add(gasFee)
        val bizIdList = arrayListOf<Long>()
        bizIdList.add(bizId)
        val amountList = arrayListOf<String>()
        amountList.add(tradeAmount)
        val estimateFeeList = arrayListOf<TrxEstimateFee>()
        // A null estimate leaves the list empty instead of holding a null element; the batch
        // overload therefore receives an empty list, never null, from this path.
        if (trxEstimateFee != null) {
            estimateFeeList.add(trxEstimateFee)
        }

        sendTrade(
            lifecycleOwner,
            fromAddress,
            addressList,
            mainCoinType,
            coinType,
            walletId,
            amountList,
            decimals,
            gasFeeList,
            tradeRemarkStr,
            isTrade,
            bizIdList,
            estimateFeeList,
            unit
        )
    }


    /**
     * 提交转账申请（批量）
     *
     * @param fromAddress 发送方地址，指示资金源
     * @param toAddresses 接收方地址列表
     * @param mainCoinType 主代币类型，用于指定交易的主要加密货币
     * @param coinType 代币类型，指示要转账的具体加密货币
     * @param walletId 钱包 ID
     * @param tradeAmounts 转账金额列表
     * @param decimals 转账金额的小数点位数
     * @param gasFeeList 手续费列表，数量须与接收方地址一致
     * @param tradeRemarkStr 转账备注
     * @param bizIds 业务 ID 列表
     * @param trxEstimateFees 预估费用列表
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
        gasFeeList: List<Double>,
        tradeRemarkStr: String,
        isTrade: Boolean,//是否是钱包提现
        bizIds: ArrayList<Long>, //业务id列表,可用于申请支付提现
        trxEstimateFees: ArrayList<TrxEstimateFee>?,
        unit: (sendStatus: SendStatus) -> Unit
    ) {
        //1、合法性校验
        if (toAddresses.size == 0) {
            // Empty address and fee lists are rejected before any network work, and so is a fee
            // list whose length differs from the address list. For example, 3 addresses with 2
            // fees report FAIL. Only the fee list is matched against the addresses here; the
            // amounts, bizIds and estimates go on as given.
            unit.invoke(SendStatus.FAIL)
            return
        }

        if (gasFeeList.size == 0) {
            unit.invoke(SendStatus.FAIL)
            return
        }
        if (gasFeeList.size != toAddresses.size) {
            unit.invoke(SendStatus.FAIL)
            return
        }

        // lifecycleScope ties the coroutine to the owner, so it is cancelled when the owner is
        // destroyed. Any suspended request below then stops waiting, and unit may never be called.
        lifecycleOwner.lifecycleScope?.launch {
            sendTradeBody(
                walletId,
                unit,
                toAddresses,
                mainCoinType,
                coinType,
                fromAddress,
                tradeAmounts,
                decimals,
                trxEstimateFees,
                gasFeeList,
                bizIds,
                isTrade,
                tradeRemarkStr
            )
        }
    }

    /**
     * JSONObject's constructor throws JSONException when the helper's reply is not valid JSON, so
     * the exception reaches the caller instead of turning into FAIL.
     */
    @Throws(JSONException::class)
    fun insertSignature(
        result: String,
        mainCoinType: String,
        rawTx: String,
        unit: (SendStatus) -> Unit
    ): String? {
        // rawTx is the unsigned transaction, for example the payload returned by
        // buildRawTransaction; result is the other input that the helper combines with it.
        val insertSignature = GlobalScopeUtils.insertSignature(result, mainCoinType, rawTx)
        LogUtil.d("TRXTrade", "insertSignature: $insertSignature")
        val jsonObject = JSONObject(insertSignature)
        val success = jsonObject.optBoolean("success")
        val payload = jsonObject.optString("payload")
        // On failure, payload carries the error text. It is toasted and FAIL is reported before
        // null is returned, so callers should just stop on null and must not report again.
        if (!success) {
            updateUI(payload, null, SendStatus.FAIL, unit)
            return null
        }
        return payload
    }

    @Throws(JSONException::class)
    public fun rawTransactionSigningHash(
        rawTx: String,
        mainCoinType: String,
        unit: (SendStatus) -> Unit
    ): String? {
        // Same reply contract as insertSignature: success decides the outcome and payload holds
        // either the hash or the error message.
        val signature = GlobalScopeUtils.rawTransactionSigningHash(rawTx, mainCoinType)
        val rawTransactionSigningHashJson: JSONObject = JSONObject(
            signature
        )
        LogUtil.d("TRXTrade", "rawTransactionSigningHashJson: $rawTransactionSigningHashJson")
        val msg = rawTransactionSigningHashJson.optString("payload")
        if (!rawTransactionSigningHashJson.optBoolean("success")) {
            updateUI(msg, null, SendStatus.FAIL, unit)
            return null
        }

        return msg
    }


    /**
     * Builds the unsigned transaction JSON locally and has GlobalScopeUtils turn it into a raw
     * transaction. The payload is returned on success; on failure it is toasted and null is
     * returned.
     */
    @Throws(JSONException::class)
    public fun buildRawTransaction(
        mainCoinType: String,
        coinType: String,
        fromAddress: String,
        toAddress: String,
        tradeAmount: String,
        decimals: String,
        id: String,
        height: String,
        unit: (SendStatus) -> Unit
    ): String? {
        val buildRawTransactionJson = JSONObject()
        buildRawTransactionJson.put("owner", fromAddress)
        buildRawTransactionJson.put("to", toAddress)
        // Scales the human amount to the chain's integer unit: tradeAmount is combined with
        // 10^decimals. For decimals "6", 10.0.pow(6.0).toString() is "1000000.0", and toBigInteger
        // below drops any fraction left in the product. A non-numeric decimals string throws
        // NumberFormatException.
        val big: BigDecimal = BigDecimalUtils.multiply(
            tradeAmount,
            10.0.pow(decimals.toDouble()).toString()
        )
        buildRawTransactionJson.put("amount", big.toBigInteger().toString())

        // The contract field is added only when the token differs from the main coin. A plain
        // main-coin transfer carries no contract.
        if (coinType != mainCoinType) {
            buildRawTransactionJson.put("contract", coinType)
        }

        buildRawTransactionJson.put("blockHash", id)
        // height.toInt() throws NumberFormatException for a non-numeric or out-of-range height,
        // outside the success/payload handling.
        buildRawTransactionJson.put("blockNumber", height.toInt())
        // A random value from 0 to 9999 is sent as the nonce on each build, so two builds with
        // identical inputs still differ.
        buildRawTransactionJson.put("nonce", Random.nextInt(10000))
        // The fee limit is a fixed constant here, not derived from gasFee or trxEstimateFee.
        buildRawTransactionJson.put("feeLimit", 100000000)
        val signature =
            GlobalScopeUtils.buildRawTransaction(buildRawTransactionJson.toString(), mainCoinType)
        LogUtil.d("TRXTrade", "buildRawTransaction: $signature")
        val jsonObject = JSONObject(signature)
        val payload = jsonObject.optString("payload")
        if (!jsonObject.optBoolean("success")) {
            updateUI(payload, null, SendStatus.FAIL, unit)
            return null
        }
        return payload
    }

    suspend fun trxSend(
        walletId: String,
        mainCoinType: String,
        coinType: String,
        fromAddress: String,
        toAddress: String,
        gasFee: Double,
        tradeRemarkStr: String,
        payload: String,
        tradeAmount: String,
        trxEstimateFee: TrxEstimateFee?,
        unit: (SendStatus) -> Unit
    ): String? {
        // Suspends until TrxSendCallBack resumes the continuation; the result string comes only
        // from that callback.
        return suspendCancellableCoroutine { callback ->
            val json = JSONObject()
            // The body is the signed payload plus its metadata. nonce is always an empty string
            // and tradeApplyData is a fixed value in this request.
            json.put("walletId", walletId)
            json.put("mainCoinType", mainCoinType)
            json.put("coinType", coinType)
            json.put("fromAddress", fromAddress)
            json.put("toAddress", toAddress)
            json.put("fee", gasFee)
            json.put("nonce", "")
            json.put("remark", tradeRemarkStr)
            json.put("signTxStr", payload)
            json.put("tradeAmount", tradeAmount)
            json.put("tradeApplyData", "00000")

            if (trxEstimateFee != null) {
                val trxEstimateFeeJson = JSONObject()
                trxEstimateFeeJson.put("isProxy", trxEstimateFee.isProxy)
                trxEstimateFeeJson.put("isPrepaid", trxEstimateFee.isPrepaid)
                trxEstimateFeeJson.put("isProxyNet", trxEstimateFee.isProxyNet)
                trxEstimateFeeJson.put("energy", trxEstimateFee.energy)
                trxEstimateFeeJson.put("energyFee", trxEstimateFee.energyFee.toDouble())
                trxEstimateFeeJson.put("net", trxEstimateFee.net)
                json.put("trxEstimateFee", trxEstimateFeeJson)
            }

            //2、发请交易
            val easyHttp = EasyHttp.post(BaseHost.TRADE_SEND)
            // The base URL is read at send time, and the continuation is handed to TrxSendCallBack
            // together with unit.
            easyHttp.baseUrl(UserUtils.getCurrentUrl())
                .headers("Content-Type", "application/json")
                .upJson(json.toString())
                .execute(JSONObjectCallBack(TrxSendCallBack(callback, unit)))
        }
    }

    suspend fun tradeSign(
        bizId: Long,
        fromAddress: String,
        gasFee: Double,
        tradeRemarkStr: String,
        payload: String,
        trxEstimateFee: TrxEstimateFee?,
        unit: (SendStatus) -> Unit
    ): String? {
        // Suspends until TradeSignCallBack resumes it; unlike trxSend, this goes through the audit
        // endpoint with a PUT.
        return suspendCancellableCoroutine { callback ->
            val json = JSONObject()
            // The request wraps the transaction under "trans" with type 1, and the remark goes
            // into "comment" instead of "remark" as in trxSend.
            json.put("type", 1)

            //生成交易
            val tranJson = JSONObject()
            tranJson.put("fromAddress", fromAddress)
            tranJson.put("fee", gasFee)
            // bizId is sent as the transaction's id, which links the signed payload to that
            // business record.
            tranJson.put("id", bizId)
            tranJson.put("nonce", "")
            tranJson.put("signTxStr", payload)

            if (trxEstimateFee != null) {
                val trxEstimateFeeJson = JSONObject()
                trxEstimateFeeJson.put("isProxy", trxEstimateFee.isProxy)
                trxEstimateFeeJson.put("isPrepaid", trxEstimateFee.isPrepaid)
                trxEstimateFeeJson.put("isProxyNet", trxEstimateFee.isProxyNet)
                trxEstimateFeeJson.put("energy", trxEstimateFee.energy)
                trxEstimateFeeJson.put("energyFee", trxEstimateFee.energyFee.toDouble())
                trxEstimateFeeJson.put("net", trxEstimateFee.net)
                tranJson.put("trxEstimateFee", trxEstimateFeeJson)
            }

            json.put("trans", tranJson)
            json.put("comment", tradeRemarkStr)

            //3、申请交易
            val easyHttp = EasyHttp.put(BaseHost.PROJECT_AUDIT)
            easyHttp.baseUrl(UserUtils.getCurrentUrl())
                .headers("Content-Type", "application/json")
                .upJson(json.toString())
                .execute(JSONObjectCallBack(TradeSignCallBack(callback, unit)))
        }
    }

    /**
     * Either or both toasts may show. unit is invoked exactly once per call whatever the
     * arguments, so each failure path must call this only once.
     */
    fun updateUI(msg: String?, msgId: Int?, status: SendStatus, unit: (SendStatus) -> Unit) {
        if (msg != null) {
            ToastUtils.showToast(msg)
        }
        if (msgId != null) ToastUtils.showToast(msgId)
        unit.invoke(status)
    }

    // 获取mpc url
    suspend fun getMPCUrl(unit: (SendStatus) -> Unit): String? {
        // The caller waits until MpcUrlCallback resumes the continuation. The returned string, and
        // whether unit is called, depend only on that callback.
        return suspendCancellableCoroutine { callback ->
            EasyHttp.get(BaseHost.WALLET_MPC_URL)
                .baseUrl(UserUtils.getCurrentUrl())
                .execute(StringObjectCallBack(MpcUrlCallback(callback, unit)))
        }
    }

    // 获取签名code
    suspend fun getSignCode(unit: (SendStatus) -> Unit): String? {
        // The same pattern as getMPCUrl, but the request goes to the sign-code endpoint and
        // SignCodeCallback resolves it.
        return suspendCancellableCoroutine { callback ->
            EasyHttp.get(BaseHost.WALLET_MPC_SIGN_CODE)
                .baseUrl(UserUtils.getCurrentUrl())
                .execute(StringObjectCallBack(SignCodeCallback(callback, unit)))
        }
    }

    // 批量签名
    suspend fun mpcBatchSign(
        mpcId: String,
        walletId: String,
        messages: String,
        signCode: String,
        paths: ArrayList<String>,
        url: String,
        keyshare: String,
        unit: (SendStatus) -> Unit
    ): JSONArray? {
        // The body names the MPC wallet, the messages to sign and the sign code. It also includes
        // the fixed MPC_SIGN_CONFIG.
        return suspendCancellableCoroutine { callback ->
            val bodyBatchSignJson = JSONObject()
            bodyBatchSignJson.put("mpcId", mpcId)
            bodyBatchSignJson.put("walletId", walletId)
            bodyBatchSignJson.put("messages", messages)
            bodyBatchSignJson.put("config", BaseHost.MPC_SIGN_CONFIG)
            bodyBatchSignJson.put("code", signCode)
            val jsonArrayPath = JSONArray()
            // Paths are copied in order, so the position of each derivation path in the array is
            // preserved.
            for (index in 0 until paths.size) {
                jsonArrayPath.put(paths[index])
            }

            // paths is sent as the string form of the JSON array, not as a nested array. The
            // JSONArray object itself is also passed to the callback below.
            bodyBatchSignJson.put("paths", jsonArrayPath.toString())
            // MpcBatchSignCallback receives the url, keyshare, messages, signCode and paths
            // besides the continuation, so the reply is handled with the same inputs that built
            // this request.
            EasyHttp.post(BaseHost.WALLET_MPC_BATCH_SIGN)
                .baseUrl(UserUtils.getCurrentUrl())
                .headers("Content-Type", "application/json")
                .upJson(bodyBatchSignJson.toString())
                .execute(
                    StringObjectCallBack(
                        MpcBatchSignCallback(
                            callback,
                            unit,
                            url,
                            keyshare,
                            messages,
                            signCode,
                            jsonArrayPath
                        )
                    )
                )
        }
    }

    // 获取钱包地址 签名编号
    suspend fun getWalletAddressPath(
        mainCoinType: String,
        fromAddress: String,
        unit: (SendStatus) -> Unit
    ): String? {
        // Looks up the derivation path record for one address of one main coin, passed as query
        // parameters; WalletAddressPathCallback supplies the result.
        return suspendCancellableCoroutine { callback ->
            EasyHttp.get(BaseHost.TRADE_WALLET_ADDRESS)
                .baseUrl(UserUtils.getCurrentUrl())
                .params("mainCoinType", mainCoinType)
                .params("address", fromAddress)
                .execute(JSONObjectCallBack(WalletAddressPathCallback(callback, unit)))
        }
    }

    // 获取区块高度
    suspend fun getBlackHeight(
        mainCoinType: String,
        coinType: String,
        unit: (SendStatus) -> Unit
    ): JSONObject? {
        // Returns the JSON that BlackHeightCallback resumes with, or null as that callback
        // decides.
        return suspendCancellableCoroutine { callback ->
            EasyHttp.get(BaseHost.BLOCK_HEIGHT)
                .baseUrl(UserUtils.getCurrentUrl())
                .params("mainCoinType", mainCoinType)
                .params("coinType", coinType)
                .execute(JSONObjectCallBack(BlackHeightCallback(callback, unit)))
        }
    }

    // 组签
    // 执行组签流程
    fun doTrxMutiSign(
        lifecycleOwner: LifecycleOwner,
        mainCoinType: String,
        coinType: String,
        walletId: Long,
        decimals: String,
        amount: String,
        auditId: String,
        toAddress: String,
        fromAddress: String?,
        unit: (SendStatus) -> Unit
    ) {
        // Runs the suspending doTrxMutiSign overload in the owner's lifecycle scope, with the same
        // arguments in a different order. Note that walletId is a Long here, not a String as in
        // sendTrade.
        lifecycleOwner.lifecycleScope?.launch {
            doTrxMutiSign(
                fromAddress,
                unit,
                mainCoinType,
                coinType,
                toAddress,
                amount,
                decimals,
                walletId,
                auditId
            )
        }
    }

    //查询审核交易是否已完成
    public fun signGroup(
        auditId: String,
        unit: (jsonObject: JSONObject?) -> Unit
    ) {
        // Unlike every other request in this file, this one uses the current team's URL, not
        // UserUtils.getCurrentUrl(). It does not suspend: SignGroupCallBack delivers the possibly
        // null JSONObject straight to unit.
        EasyHttp.get(BaseHost.MULTI_WALLET_SIGN)
            .params("auditId", auditId)
            .baseUrl(UserUtils.getCurrentTeam().getTeamUrl())
            .execute(JSONObjectCallBack(SignGroupCallBack(unit)))
    }
}
