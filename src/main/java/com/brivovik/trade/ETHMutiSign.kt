/*
 * Prepares a transfer for MPC signing. It fetches the sender's nonce, then builds the raw
 * transaction and its signing hash through ETHTradeManager. It then fetches the path, sign code
 * and MPC node URL, and sends them with the audit id as one DO_SIGN message over the shared
 * websocket. Each step waits for the one before it, and a null from any step ends the function
 * before anything is sent.
 */
package com.brivovik.trade

import com.brivovik.socket.BrivovikWsManager
import com.brivovik.utils.CommonUtils
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.json.JSONObject
import kotlin.math.pow

suspend fun CoroutineScope.doETHMutiSign(
    getNone: (String)->Unit,
    mainCoinType: String,
    coinType: String,
    toAddress: String,
    amount: String,
    decimals: String,
    gasLimit: String,
    gasWei: Double?,
    unit: (ETHTradeManager.SendStatus) -> Unit,
    auditId: String,
    fromAddress: String

    ) {
    // 获取交易所需的nonce
    val rawNonce = async {
        // Awaiting right after async makes the steps run one at a time, not in parallel.
        ETHTradeManager.getTradNonce(mainCoinType, fromAddress, unit)
    }.await() ?: return
    // The nonce reaches the caller even if a later step fails.
    getNone(rawNonce)

    // 计算build rawTx
    val rawTx = ETHTradeManager.buildRawTransaction(mainCoinType, coinType, toAddress, amount, decimals, gasLimit, gasWei!!, rawNonce.toInt(), unit) ?: return

    // rawTx signingHash计算
    val signingHash = ETHTradeManager.rawTransactionSigningHash(mainCoinType, rawTx, unit) ?: return

    // 获取path
    val path = async {
        ETHTradeManager.getPath(mainCoinType, fromAddress, unit)
    }.await() ?: return

    // 获取签名的协议编码
    val signCode = async {
        ETHTradeManager.getSignCode(unit)
    }.await() ?: return

    // 获取签名的mpc节点url
    val mpcUrl = async {
        ETHTradeManager.getMPCUrl(unit)
    }.await() ?: return

    // MPC服务通信
    val reqId = CommonUtils.generate6RandomString()
    var socketParam = JSONObject()
    socketParam.put("reqId",reqId)
    socketParam.put("type","DO_SIGN")
    socketParam.put("version", 1)
    var dataDic = JSONObject()
    dataDic.put("auditId",auditId)
    // Both round fields are "1", so this is a single-round sign request.
    dataDic.put("currentRound","1")
    dataDic.put("totalRound","1")
    dataDic.put("mainCoinType",mainCoinType)
    dataDic.put("coinType",coinType)
    dataDic.put("code",signCode)
    dataDic.put("mpcUrl",mpcUrl)
    // 完整交易参数
    var txDic = JSONObject()
    txDic.put("owner", fromAddress)
    txDic.put("to", toAddress)
    txDic.put("amount", BigDecimalUtils.multiply(amount, 10.0.pow(decimals.toDouble()).toString()).toBigInteger().toString())
    if (!coinType.equals(mainCoinType)) { // ERC20 代币存在合约字段
        txDic.put("contract", coinType)
    }
    txDic.put("gasLimit", gasLimit)
    txDic.put("gasPrice", gasWei.toString())
    txDic.put("nonce", rawNonce)
    dataDic.put("rawTx",rawTx)
    dataDic.put("signingHash",signingHash)
    dataDic.put("path",path)
    socketParam.put("data",dataDic)
    LogUtil.d("TRXTrade", "socketParam: $socketParam")
    // Nothing here waits for the MPC reply; the function ends once the message is handed to the
    // socket manager.
    BrivovikWsManager.getInstance().sendMessage(socketParam.toString())
}
