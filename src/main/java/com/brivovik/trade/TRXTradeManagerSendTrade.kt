/*
 * Builds one TRX transaction per recipient, signs them all with a single MPC batch call, and then
 * either broadcasts them or passes them to tradeSign. It first fetches the block height and id,
 * the MPC URL, the sign code, the stored key share and the address path, in that order. Each
 * signing hash is appended to one payload, so the signatures come back in recipient order. When
 * any helper returns null, the function stops without sending the remaining transactions.
 */
package com.brivovik.trade

import android.text.TextUtils
import com.brivovik.R
import com.my.data.bean.TrxEstimateFee
import com.my.data.bean.UdunEvent
import com.my.data.db.WalletDBUtils
import com.my.mvvmhabit.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * toAddresses, tradeAmounts, gasFeeList and bizIds are all read by the same index, so each list
 * must hold at least as many items as toAddresses. Otherwise an IndexOutOfBoundsException is
 * thrown.
 */
suspend fun CoroutineScope.sendTradeBody(
    walletId: String,
    unit: (TRXTradeManager.SendStatus) -> Unit,
    toAddresses: ArrayList<String>,
    mainCoinType: String,
    coinType: String,
    fromAddress: String,
    tradeAmounts: ArrayList<String>,
    decimals: String,
    trxEstimateFees: ArrayList<TrxEstimateFee>?,
    gasFeeList: List<Double>,
    bizIds: ArrayList<Long>,
    isTrade: Boolean,
    tradeRemarkStr: String
) {
    // Each async block is awaited at once, so these fetches run one after another rather than in
    // parallel.
    val blackHeight = async { TRXTradeManager.getBlackHeight(mainCoinType, coinType, unit) }.await() ?: return
    val blockHeight = blackHeight.optString("height")
    val blackId = blackHeight.optString("id")
    val mpcUrl = async { TRXTradeManager.getMPCUrl(unit) }.await() ?: return
    val signCode = async { TRXTradeManager.getSignCode(unit) }.await() ?: return
    val walletModel = WalletDBUtils.queryWallet(walletId.toLong())
    if (walletModel == null) {
        TRXTradeManager.updateUI(null, R.string.str_please_import_mpc, TRXTradeManager.SendStatus.FAIL, unit)
        return
    }
    val keyshare = walletModel.key
    LogUtil.d("TRXTrade", "keyshare loaded")
    val addressItem = async { TRXTradeManager.getWalletAddressPath(mainCoinType, fromAddress, unit) }.await() ?: return
    val rawTransactionsList = ArrayList<String>()
    val pathList = ArrayList<String>()
    var payloadHex = ""
    // Every transaction is signed under the same derivation path, so pathList holds one copy of
    // addressItem per recipient.
    for (index in toAddresses.indices) {
        pathList.add(addressItem)
        val rawTx = TRXTradeManager.buildRawTransaction(
            mainCoinType, coinType, fromAddress, toAddresses[index], tradeAmounts[index], decimals, blackId, blockHeight, unit
        ) ?: return
        rawTransactionsList.add(rawTx)
        payloadHex += TRXTradeManager.rawTransactionSigningHash(rawTx, mainCoinType, unit) ?: return
    }
    // Batch signing only happens once at least one transaction has been built
    if (toAddresses.isEmpty()) return
    // The signatures result is read by position, so entry i must belong to the i-th signing hash
    // in payloadHex.
    val signatures = async { mpcBatchSign(walletModel, walletId, payloadHex, signCode, pathList, mpcUrl, keyshare, unit) }.await() ?: return
    val jsonArray = signatures
    var successCnt = 0
    for (index in toAddresses.indices) {
        // The fee estimate is optional. A null list, or a list shorter than toAddresses, gives a
        // null body for that index.
        val trxEstimateBody = if (trxEstimateFees != null && index < trxEstimateFees.size) trxEstimateFees[index] else null
        val gasFeeItem = gasFeeList[index]
        val sigJson = jsonArray.get(index) as JSONObject
        val messageIdItem = bizIds[index]
        // An empty r stays empty. A non-empty r is padded, so a 62-character r gains two leading
        // zeros.
        val rPart = sigJson.optString("r").let { if (it.isNotEmpty()) it.padStart(64, '0') else it }
        var sPart = sigJson.optString("s")
        // Left-pad s to 64 hex characters
        if (!TextUtils.isEmpty(sPart) && sPart.length < 64) {
            val sb = StringBuilder("")
            val sd1 = 64 - sPart.length
            for (k in 0 until sd1) sb.append("0")
            sPart = sb.toString() + sPart
        }
        var v = sigJson.optInt("recid")
        // The layout is r, then s, then "0" and the recid. With 64-character r and s and a recid
        // of 1, the string ends in "01" and is 130 characters long.
        var signature = rPart + sPart + "0" + v
        LogUtil.d("TRXTrade", "insertSignature: " + signature.length)
        LogUtil.d("TRXTrade", "insertSignature: $signature")
        LogUtil.d("TRXTrade", "insertSignature: " + mainCoinType.toInt())
        LogUtil.d("TRXTrade", "insertSignature: " + rawTransactionsList[index])
        val txByteString = TRXTradeManager.insertSignature(signature, mainCoinType, rawTransactionsList[index], unit) ?: return
        if (isTrade) {
            val send = async { TRXTradeManager.trxSend(walletId, mainCoinType, coinType, fromAddress, toAddresses[index], gasFeeItem, tradeRemarkStr, txByteString, tradeAmounts[index], trxEstimateBody, unit) }.await() ?: return
            successCnt++
            if (successCnt == rawTransactionsList.size) {
                TRXTradeManager.updateUI(null, null, TRXTradeManager.SendStatus.SUCCESS, unit)
                EventBus.getDefault().post(UdunEvent(1001, send))
            }
        } else {
            val send = async { TRXTradeManager.tradeSign(messageIdItem, fromAddress, gasFeeItem, tradeRemarkStr, txByteString, trxEstimateBody, unit) }.await() ?: return
            successCnt++
            if (successCnt == rawTransactionsList.size) {
                TRXTradeManager.updateUI(null, R.string.str_sign_success, TRXTradeManager.SendStatus.SUCCESS, unit)
                EventBus.getDefault().post(UdunEvent(1013, ""))
            }
        }
    }
}
