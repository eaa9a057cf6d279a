/*
 * Builds an unsigned multi-signature transfer for one wallet and passes it on for signing. It
 * fetches the wallet's outputs and checks the amount plus fee against the available balance.
 * CommonUtils.calculateBTCFee fills BTCTradeManager.payUtxoList, which becomes the inputs, the
 * recipient output and any change output. The raw transaction, reserved data and split signing
 * hashes stay in shared BTCTradeManager fields (path, rawTx, reserved, hashList), so later steps
 * rely on this order. Most failures report FAIL through unit, and a null from the inputs, key or
 * url lookup just returns.
 */
package com.brivovik.trade

import com.brivovik.R
import com.brivovik.utils.CommonUtils
import com.my.data.bean.BTCUtxoBean
import com.my.data.util.GlobalScopeUtils
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.LogUtil
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.pow

/**
 * amount, gasFeeDouble and walletAvailable are decimal strings in whole coins, and each is scaled
 * by 10^decimals into base units before it is compared or used.
 */
suspend fun CoroutineScope.doMutiBtcSign(unit: (BTCTradeManager.SendStatus) -> Unit,
                                         amount: String,
                                         decimals: String,
                                         gasFeeDouble: String?,
                                         walletAvailable: String,
                                         toAddress: String,
                                         fromAddress: String,
                                         mainCoinType: String,
                                         tradeManager: BTCTradeManager,
                                         coinType: String,
                                         walletId: Long,
) {
    val tradeInputsJob = async {
        BTCTradeManager.geteTradeInputs(mainCoinType, coinType, fromAddress, unit) as JSONObject?
    }
    // A null inputs object ends the call with no status sent here; unit is passed into
    // geteTradeInputs.
    val tradeInputs = tradeInputsJob.await() ?: return
    val btcUtxoList = GsonUtil.jsonToList(
        tradeInputs.optString("content"),
        BTCUtxoBean::class.java
    )
    val path = tradeInputs.optString("path")
    BTCTradeManager.path = path
    // Frozen outputs are dropped first, and if none are left the send fails before any balance
    // check.
    val unfrozenUtxoList = btcUtxoList.filter { info -> !info.isFrozen }.toMutableList()
    if (unfrozenUtxoList.isEmpty()) {
        unit(BTCTradeManager.SendStatus.FAIL)
        return
    }
    unfrozenUtxoList.sortBy { it.amount } //按照金额从小到大排列
    LogUtil.d("BTCMutiTradeManager", "btcUtxoList: $unfrozenUtxoList")
    // This is the total needed in base units: amount 0.5 and fee 0.0001 with decimals 8 give
    // 50000000 + 10000 = 50010000.
    val payUtxoAmount = BigDecimalUtils.add(
        BigDecimalUtils.multiply(
            amount,
            Math.pow(10.0, decimals.toDouble()).toString()
        ).toPlainString(),
        BigDecimalUtils.multiply(
            gasFeeDouble,
            Math.pow(10.0, decimals.toDouble()).toString()
        ).toPlainString()
    ).toPlainString().toDouble()
    val walletTotalBalance =
        BigDecimalUtils.multiply(
            walletAvailable,
            (10.0.pow(decimals.toDouble())).toString()
        ).toPlainString().toDouble()
    //钱包可用余额
    if (payUtxoAmount > walletTotalBalance) {
        BTCTradeManager.updateUI(
            null,
            R.string.str_trade_insufficient_funds,
            BTCTradeManager.SendStatus.FAIL,
            unit
        )
        return
    }
    // The selection is written into the shared BTCTradeManager.payUtxoList rather than returned,
    // so every step below reads that field.
    CommonUtils.calculateBTCFee(unfrozenUtxoList, payUtxoAmount.toDouble(), BTCTradeManager.payUtxoList)

    //获取btcTransfer必要参数
    val inputs = JSONArray()
    for (item in BTCTradeManager.payUtxoList) {
        val input = JSONObject()
        input.put("txid", item.txid)
        input.put("index", item.indexNo)
        inputs.put(input)
    }

    // The recipient gets only the amount, without the fee, so the fee is what is left between the
    // inputs and the outputs.
    val amount_ = BigDecimalUtils.multiply(amount, (10.0.pow(decimals.toDouble())).toString()).toDouble()

    val outputs = JSONArray()
    val recipient = JSONObject()
    recipient.put("to", toAddress)
    recipient.put("amount", amount_)
    outputs.put(recipient)

    var inputUTXOAmount =
        0.0 //总量
    BTCTradeManager.payUtxoList.forEach { item -> inputUTXOAmount += item.amount }
    // Change goes back to fromAddress, e.g. inputs 60000000 minus 50010000 gives 9990000. When the
    // two are equal, no change output is added.
    if (inputUTXOAmount > payUtxoAmount) {

        val My = JSONObject()
        My.put("to", fromAddress)
        My.put("amount", inputUTXOAmount - payUtxoAmount)
        outputs.put(My)
    }

    val transfer = JSONObject()
    transfer.put("inputs", inputs)
    transfer.put("outputs", outputs)
    val transferStr = transfer.toString()
    // The result is JSON with success and payload, and the payload is stored as rawTx before the
    // check, so on failure it goes to updateUI as the first argument.
    val transactionRet =  GlobalScopeUtils.buildRawTransaction(transferStr, mainCoinType)
    val ret = JSONObject(transactionRet)
    BTCTradeManager.rawTx = ret.optString("payload")
    if (!ret.optBoolean("success")) {
        BTCTradeManager.updateUI(
            BTCTradeManager.rawTx,
            null,
            BTCTradeManager.SendStatus.FAIL,
            unit
        )
        return
    }
    val publicKey = async {
        BTCTradeManager.getPublicKey(walletId.toString(), unit)
    }
    val masterPubKey = publicKey.await() ?: return
    // reserved is shared and is also sent to insertSignaturesFun in handleSignatures, so
    // master_xpub and infos must be set before both calls.
    BTCTradeManager.reserved.put("master_xpub", masterPubKey)
    val infos = JSONArray()
    //根据签名所需个数，添加info信息
    for (i in BTCTradeManager.payUtxoList) {
        // The same path is repeated once per selected input, so three inputs give three copies.
        infos.put(path)
    }
    BTCTradeManager.reserved.put("infos", infos)
    val  hashResult =  GlobalScopeUtils.rawTransactionSigningHashesFun(BTCTradeManager.rawTx!!, mainCoinType,
        BTCTradeManager.reserved.toString()
    )
    LogUtil.d("BTCMutiTradeManager", "rawTransactionSigningHashes: $hashResult")
    val hashObject = JSONObject(hashResult)
    val success = hashObject.optBoolean("success")
    val payload = hashObject.optString("payload")
    if (!success) {
        BTCTradeManager.updateUI(payload, null, BTCTradeManager.SendStatus.FAIL, unit)
        return
    }
    if (StringUtils.isEmpty(payload)) {
        unit(BTCTradeManager.SendStatus.FAIL)
        return

    }
    // The payload is one string of 64-character hashes joined together; length 192 gives three
    // entries, and trailing characters short of 64 are dropped. Entries are appended to hashList.
    val size: Int = payload.length / 64
    for (i in 0 until size) {
        BTCTradeManager.hashList.add(payload.substring(i * 64, ((i + 1) * 64)))
    }
    val urlJob = async {
        BTCTradeManager.getUrl(unit)
    }
    val udunUrl  = urlJob.await() ?: return
    // The url must be set on tradeManager before sockentSend runs.
    tradeManager.url = udunUrl
    BTCTradeManager.sockentSend(unit)
}
