/*
 * Builds a single multi-party signing request for a transfer and sends it over the websocket as a
 * DO_SIGN message. The steps run in a fixed order: fetch block data, then the signing service URL
 * and a sign code, then the raw transaction, its signing hash and the address path. On the first
 * null result it reports FAIL through unit and returns without sending.
 */
package com.brivovik.trade

import com.brivovik.R
import com.brivovik.socket.BrivovikWsManager
import com.brivovik.utils.CommonUtils
import com.my.data.db.WalletDBUtils
import com.my.mvvmhabit.utils.LogUtil
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import org.json.JSONObject

suspend fun doTrxMutiSign(
    fromAddress: String?,
    unit: (TRXTradeManager.SendStatus) -> Unit,
    mainCoinType: String,
    coinType: String,
    toAddress: String,
    amount: String,
    decimals: String,
    walletId: Long,
    auditId: String
) {
    // The block height and id from this response feed buildRawTransaction. If this returns null,
    // the function exits here without invoking unit itself.
    val jsonObject = TRXTradeManager.getBlackHeight(
        mainCoinType,
        coinType,
        unit
    ) ?: return
    val height = jsonObject.optString("height")
    val id = jsonObject.optString("id")
    // fromAddress is checked only after the block fetch, and an empty one is shown as insufficient
    // funds. This check is what makes the later fromAddress!! non-null.
    if (StringUtils.isEmpty(fromAddress)) {
        ToastUtils.showToast(R.string.str_trade_insufficient_funds)
        unit.invoke(TRXTradeManager.SendStatus.FAIL)
        return
    }
    val mpcUrl: String? = TRXTradeManager.getMPCUrl(unit)
    if (mpcUrl == null) {
        unit.invoke(TRXTradeManager.SendStatus.FAIL)
        return
    }
    val code: String? = TRXTradeManager.getSignCode(unit)
    if (code == null) {
        unit.invoke(TRXTradeManager.SendStatus.FAIL)
        return
    }
    val rawTx: String? = TRXTradeManager.buildRawTransaction(
        mainCoinType, coinType, fromAddress!!, toAddress,
        amount, decimals, id, height, unit
    )
    if (rawTx == null) {
        unit.invoke(TRXTradeManager.SendStatus.FAIL)
        return
    }
    val signingHash: String? = TRXTradeManager.rawTransactionSigningHash(rawTx, mainCoinType, unit)
    if (signingHash == null) {
        unit.invoke(TRXTradeManager.SendStatus.FAIL)
        return
    }
    val path = TRXTradeManager.getWalletAddressPath(mainCoinType, fromAddress, unit)
    if (path == null) {
        unit.invoke(TRXTradeManager.SendStatus.FAIL)
        return
    }
    // Only the wallet's existence is checked here, and none of the row's fields go into the
    // message.
    val bean = WalletDBUtils.queryWallet(walletId)
    if (bean == null) {
        ToastUtils.showToast(R.string.str_please_import_mpc)
        unit.invoke(TRXTradeManager.SendStatus.FAIL)
        return
    }
    val socketParam = JSONObject()
    socketParam.put("reqId", CommonUtils.generate6RandomString())
    socketParam.put("type", "DO_SIGN")
    socketParam.put("version", 1)
    val data = JSONObject()
    data.put("auditId", auditId)
    data.put("currentRound", "1")
    data.put("totalRound", "1")
    data.put("mainCoinType", mainCoinType)
    data.put("coinType", coinType)
    data.put("mpcUrl", mpcUrl)
    data.put("code", code)
    data.put("rawTx", rawTx)
    data.put("signingHash", signingHash)
    data.put("path", path)
    socketParam.put("data", data)
    LogUtil.d("TRXTrade", "socketParam: " + socketParam)
    // This function never reports SUCCESS through unit. After the send it returns with no further
    // callback.
    BrivovikWsManager.getInstance().sendMessage(socketParam.toString())
}
