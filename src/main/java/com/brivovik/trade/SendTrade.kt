/*
 * Builds, signs and submits a BTC-style transfer inside one suspend call. It loads the sender's
 * unspent outputs and keeps the unfrozen ones, sorted by amount. CommonUtils.calculateBTCFee picks
 * which of them to spend. Inputs, recipient outputs and an optional change output are then built
 * as JSON. That JSON goes through GlobalScopeUtils to build the raw transaction, derive the
 * signing hashes and, after an MPC batch signature, insert the signatures. A null from any helper
 * ends the call at once, and a false "success" flag reports SendStatus.FAIL through updateUI.
 */
package com.brivovik.trade

import android.text.TextUtils
import com.brivovik.R
import com.brivovik.trade.BTCTradeManager.SendStatus
import com.brivovik.trade.BTCTradeManager.updateUI
import com.brivovik.utils.CommonUtils
import com.my.data.bean.BTCUtxoBean
import com.my.data.bean.UdunEvent
import com.my.data.db.WalletDBUtils
import com.my.data.util.GlobalScopeUtils
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.LogUtil
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * Log tag used by every LogUtil.d call in this function.
 */
private const val TAG = "BTCTradeManager"

/**
 * toAddresses and tradeAmounts are parallel lists read by the same index, so tradeAmounts needs at
 * least toAddresses.size entries. Amounts and realGas are decimal strings that are scaled by
 * 10^decimals. bizIds is only forwarded when isTrade is false.
 */
internal suspend fun CoroutineScope.sendTrade(
    unit: (SendStatus) -> Unit,
    tradeAmounts: ArrayList<String>,
    decimals: String,
    realGas: String,
    toAddresses: ArrayList<String>,
    fromAddress: String,
    mainCoinType: String,
    walletId: String,
    isTrade: Boolean,
    coinType: String,
    tradeRemarkStr: String,
    bizIds: ArrayList<Long>
) {
    //获取交易输入列表
    val utxoMap = async {
        // Each async { }.await() here runs one step at a time, in order. A null result returns
        // from sendTrade with no extra updateUI call from this function.
        sendTradeTradeInputs(
            mainCoinType,
            coinType,
            fromAddress,
            unit
        )
    }.await() ?: return

    // This single path is reused later, once for every spent input in the signing-hash request and
    // once for every recipient in the MPC sign request.
    val path = utxoMap.optString("path")
    //要能用的utxo列表
    var btcUtxoList =
        GsonUtil.jsonToList(utxoMap.optString("content"), BTCUtxoBean::class.java)
    // Frozen outputs are never spent. If none are left, the call fails with no message. The rest
    // are sorted smallest first before coin selection.
    btcUtxoList = btcUtxoList.filter { btcUtxoBean -> !btcUtxoBean.isFrozen }.toMutableList()
    if (btcUtxoList.isEmpty()) {
        updateUI(null, null, SendStatus.FAIL, unit)
        return
    }

    //对可以使用的utxo进行排序
    if (btcUtxoList.size > 1) {
        //升序（从小到大）
        btcUtxoList.sortBy { it.amount }
    }
    LogUtil.d(TAG, "btcUtxoList: $btcUtxoList")

    //所有交易数量之和
    var userInputAmount = "0"
    // Amounts are summed as BigDecimal strings, then the sum and the fee are scaled to the
    // smallest unit. For example, amounts "0.1" and "0.2" with fee "0.0001" and decimals "8" give
    // 30000000 + 10000 = 30010000.0.
    for (amount in tradeAmounts) {
        userInputAmount = BigDecimalUtils.add(userInputAmount, amount).toPlainString()
    }

    //所有交易输出中的总数量+矿工费，按小数位换算为最小单位
    var outputTotalAmount =
        BigDecimalUtils.add(
            BigDecimalUtils.multiply(
                userInputAmount,
                10.0.pow(decimals.toDouble()).toString()
            ).toPlainString(),
            BigDecimalUtils.multiply(
                realGas,
                10.0.pow(decimals.toDouble()).toString()
            ).toPlainString()
        ).toDouble()

    LogUtil.d(
        TAG,
        "onConfirm: $realGas"
    )
    LogUtil.d(
        TAG,
        "userInputAmount: $userInputAmount"
    )
    LogUtil.d(
        TAG,
        "onConfirm: $outputTotalAmount"
    )

    //要使用的utxo列表
    val usedUtxoList: ArrayList<BTCUtxoBean> = ArrayList()
    // usedUtxoList is an out parameter filled by this call. Everything below treats its contents
    // as the inputs to spend.
    CommonUtils.calculateBTCFee(
        btcUtxoList,
        outputTotalAmount.toDouble(),
        usedUtxoList
    )
    LogUtil.d(
        TAG,
        "estimateBandwidth2: $outputTotalAmount"
    )
    LogUtil.d(
        TAG,
        "estimateBandwidth2: $usedUtxoList"
    )

    //交易输入列表
    val btcRequestsInputArray = JSONArray()
    // Each chosen output is referenced by its txid and output index.
    for (btcUtxoBean in usedUtxoList) {
        val textObject = JSONObject()
        textObject.put("txid", btcUtxoBean.txid)
        textObject.put("index", btcUtxoBean.indexNo)
        btcRequestsInputArray.put(textObject)
    }


    //交易输出列表
    val btcRequestsOutputArray = JSONArray()
    // Recipient i receives tradeAmounts[i] scaled to the smallest unit, so "0.3" with decimals "8"
    // becomes 30000000.
    for (i in toAddresses.indices) {
        val tradeAmount = tradeAmounts[i]
        val toAddress = toAddresses[i]
        val amount =
            BigDecimalUtils.multiply(
                tradeAmount,
                (10.0.pow(decimals.toDouble()).toString())
            )

        val byObjectRequests = JSONObject()
        byObjectRequests.put("to", toAddress)
        byObjectRequests.put("amount", amount)
        btcRequestsOutputArray.put(byObjectRequests)
    }

    //计算要使用的utxo的总数量
    var usedUtxoTotalAmount = 0.0
    // Summed as Double and compared against outputTotalAmount, which is also in the smallest unit.
    for (usedUtxoBean in usedUtxoList) {
        usedUtxoTotalAmount += usedUtxoBean.amount.toDouble()
    }

    //大于要花费的数量，就把剩余部分找零到发送地址
    if (usedUtxoTotalAmount > outputTotalAmount) {
        // Change equals the spent total minus the outputs and the fee, so the fee is the
        // unassigned difference. For example, spending 50000000 against 30010000 sends 19990000
        // back to fromAddress and leaves 10000 as the fee. When the totals are equal, no change
        // output is added.
        val byObjectRequests = JSONObject()
        byObjectRequests.put("to", fromAddress)
        byObjectRequests.put("amount", usedUtxoTotalAmount - outputTotalAmount)
        btcRequestsOutputArray.put(byObjectRequests)
    }


    //构建交易数据
    val btcRequestsObject = JSONObject()
    // The request has the shape {"inputs":[{txid,index}...],"outputs":[{to,amount}...]}.
    btcRequestsObject.put("inputs", btcRequestsInputArray)
    btcRequestsObject.put("outputs", btcRequestsOutputArray)

    LogUtil.d(
        TAG,
        "buildRawTransaction: $btcRequestsObject"
    )

    // The reply is JSON with "success" and "payload". The payload becomes biz_data for every later
    // step, and on failure it is handed to updateUI instead.
    val buildRawTransaction =
        GlobalScopeUtils.buildRawTransaction(btcRequestsObject.toString(), mainCoinType)
    LogUtil.d(
        TAG,
        "buildRawTransaction: $buildRawTransaction"
    )

    val buildRawTransactionObject = JSONObject(buildRawTransaction)
    //业务数据
    val biz_data = buildRawTransactionObject.optString("payload")
    val buildRawTransactionSuccess = buildRawTransactionObject.optBoolean("success")
    if (!buildRawTransactionSuccess) {
        updateUI(biz_data, null, SendStatus.FAIL, unit)
        return
    }

    //获取钱包的公钥
    val publicKey = async {
        // The wallet public key is requested only after the raw transaction has built
        // successfully.
        sendTradePublicKey(
            walletId,
            unit
        )
    }.await() ?: return

    //父节点公钥
    val objectHashes = JSONObject()
    // infos repeats the one UTXO path once per spent input.
    objectHashes.put("master_xpub", publicKey)
    val jsonArray = JSONArray()
    for (i in usedUtxoList.indices) {
        jsonArray.put(path)
    }
    objectHashes.put("infos", jsonArray)
    LogUtil.d(
        TAG,
        "rawTransactionSigningHashes: $objectHashes"
    )

    // objectHashes.toString() is passed again to insertSignaturesFun, so both calls receive the
    // same key and path data.
    val rawTransactionSigningHashes =
        GlobalScopeUtils.rawTransactionSigningHashesFun(
            biz_data,
            mainCoinType,
            objectHashes.toString()
        )
    LogUtil.d(
        TAG,
        "rawTransactionSigningHashes: $rawTransactionSigningHashes"
    )
    val objectSignatureHashes = JSONObject(rawTransactionSigningHashes)
    val rawTransactionSigningHashesSuccess = objectSignatureHashes.optBoolean("success")
    //签名哈希
    val signData = objectSignatureHashes.optString("payload")
    if (!rawTransactionSigningHashesSuccess) {
        updateUI(signData, null, SendStatus.FAIL, unit)
        return
    }

    // An empty payload also fails, even when "success" is true.
    if (StringUtils.isEmpty(signData)) {
        updateUI(signData, null, SendStatus.FAIL, unit)
        return
    }

    //签名哈希列表，每个哈希64位
    val signHashList: MutableList<String> = ArrayList()
    // The payload is cut into 64-character pieces, and any shorter tail is dropped. A
    // 130-character payload yields two hashes.
    for (i in 0 until signData.length / 64) {
        signHashList.add(signData.substring(i * 64, (i + 1) * 64))
    }

    // The signing URL and the sign code are fetched only after the hashes exist. A null from
    // either stops the call.
    val url = async {
        sendTradeUrl(unit)
    }.await() ?: return

    val signCode = async {
        sendTradeSignCode(unit)
    }.await() ?: return

    //所有签名哈希拼接
    var signHashes = ""
    // Rejoining the pieces gives signData without any dropped tail.
    for (i in signHashList.indices) {
        signHashes += signHashList[i]
    }
    //要签名的数据，每个收款地址一份
    var needDatas = ""
    //签名的index
    val indexArray = ArrayList<String>()
    // The full hash string and the path are repeated once per recipient. Two recipients with two
    // hashes give four hashes in needDatas and two entries in indexArray.
    for (i in toAddresses.indices) {
        indexArray.add(path)
        needDatas += signHashes
    }

    // walletId.toLong() throws on a non-numeric id. A null lookup fails the send.
    val walletDBEntityList = WalletDBUtils.queryWallet(walletId.toLong())
    if (walletDBEntityList == null) {
        updateUI(null, null, SendStatus.FAIL, unit)
        return
    }

    val startMPCSign =
        async {
            // The result is read as a JSONArray with one r/s object per signature.
            sendTradeMpcBatchSign(
                walletDBEntityList,
                walletId,
                needDatas,
                signCode,
                indexArray,
                url,
                unit
            )
        }.await() ?: return


    //签名用的字符串
    val signatureStringList = java.util.ArrayList<String>()
    // Each result item gives r and s. A non-empty r or s is left-padded with zeros to 64
    // characters, so a 62-character s gains "00".
    for (i in 0 until startMPCSign.length()) {
        // Each element must be a JSONObject, or the cast throws.
        val jsonObject = startMPCSign.get(i) as JSONObject
        val r = jsonObject.optString("r").let { if (it.isNotEmpty()) it.padStart(64, '0') else it }
        var s = jsonObject.optString("s")
        if (!TextUtils.isEmpty(s)) {
            //s左侧补0到64位
            if (s.length < 64) {
                val stringBuffer = StringBuffer()
                for (j in 0 until 64 - s.length) {
                    stringBuffer.append("0")
                }
                s = stringBuffer.toString() + s
            }
        }
        // Each entry is r followed by s and an "@" separator.
        val stringBuilder = StringBuilder()
        stringBuilder.append(r)
        stringBuilder.append(s)
        stringBuilder.append("@")
        signatureStringList.add(stringBuilder.toString())
    }
    // An empty signature array is treated as a failed signing.
    if (signatureStringList.isEmpty()) {
        updateUI(null, null, SendStatus.FAIL, unit)
        return
    }


    var signatures: StringBuffer = java.lang.StringBuffer()
    for (signature in signatureStringList) {
        signatures.append(signature)
    }
    // Dropping the final "@" leaves the signatures joined by "@", so "AB@CD@" becomes "AB@CD".
    if (signatures.endsWith("@")) {
        signatures = signatures.replace(signatures.length - 1, signatures.length, "")
    }

    LogUtil.d(
        TAG,
        "signatures: $signatures"
    )
    // Signatures are written into biz_data, and the resulting payload is the signed raw
    // transaction, txRaw.
    val insertSignatures = GlobalScopeUtils.insertSignaturesFun(
        signatures.toString(),
        mainCoinType,
        biz_data,
        objectHashes.toString()
    )
    LogUtil.d(
        TAG,
        "insertSignatures: $insertSignatures"
    )
    val signData2 = JSONObject(insertSignatures)
    val rawTransactionSigningHashesSuccess2 = signData2.optBoolean("success")
    val txRaw = signData2.optString("payload")
    if (!rawTransactionSigningHashesSuccess2) {
        updateUI(txRaw, null, SendStatus.FAIL, unit)
        return
    }

    // Counts finished sends. The loop awaits each send before the next, so the count reaches
    // toAddresses.size only after the last one.
    val atomicInteger = java.util.concurrent.atomic.AtomicInteger()
    atomicInteger.set(0)
    // When isTrade is false, the signed transaction goes to sendTradeBtcSign instead of being sent
    // per recipient.
    if (!isTrade) {
        val needDatas1 = async {
            sendTradeBtcSign(
                fromAddress,
                realGas,
                bizIds,
                toAddresses,
                txRaw,
                tradeRemarkStr,
                usedUtxoList,
                unit
            )
        }.await() ?: return

        // A sign-success message is reported, followed by event 1013 carrying the helper's result
        // as a string.
        updateUI(null, R.string.str_sign_success, SendStatus.SUCCESS, unit) //签名成功

        EventBus.getDefault().post(
            UdunEvent(
                1013,
                needDatas1.toString()
            )
        )
    } else {
        // The same txRaw is sent once per recipient. A null from any send stops the rest, and
        // sends already completed are not undone.
        for (i in toAddresses.indices) {
            val toAddress = toAddresses[i]
            val amount = tradeAmounts[i]
            //空值判断
            val needDatas2 = async {
                sendTradeBtcTrade(
                    mainCoinType,
                    coinType,
                    walletId,
                    fromAddress,
                    toAddress,
                    txRaw,
                    amount,
                    tradeRemarkStr,
                    realGas,
                    usedUtxoList,
                    unit
                )
            }.await() ?: return
            //所有交易都发送完成才更新UI
            if (atomicInteger.addAndGet(1) == toAddresses.size) {
                // Success and event 1001 are posted once, with the last recipient's result.
                updateUI(null, null, SendStatus.SUCCESS, unit)
                EventBus.getDefault().post(
                    UdunEvent(
                        1001,
                        needDatas2.toString()
                    )
                )
            }
        }
    }
}
