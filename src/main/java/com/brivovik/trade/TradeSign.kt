/*
 * Two tradeSign overloads pass signing requests to ETHTradeManager or TRXTradeManager and return
 * the manager's nullable result.
 */
package com.brivovik.trade

import com.my.data.bean.TrxEstimateFee
import kotlin.jvm.internal.Ref

/**
 * nonce.element is passed by value, so the holder's later updates are not used.
 */
suspend fun tradeSign(fromAddress: String, gasWei: Double, gasLimit: String, bizId: Long, nonce: Ref.IntRef, signTxStr: String, tradeRemarkStr: String,
                      onStatus: (ETHTradeManager.SendStatus) -> Unit): String? {
    return ETHTradeManager.tradeSign(fromAddress, gasWei, gasLimit, bizId, nonce.element, signTxStr, tradeRemarkStr, onStatus)
}

/**
 * bizId comes first here, but the ETH overload takes it after gasLimit.
 */
suspend fun tradeSign(
    bizId: Long,
    fromAddress: String,
    gasFee: Double,
    tradeRemarkStr: String,
    payload: String,
    trxEstimateFee: TrxEstimateFee,
    unit: (TRXTradeManager.SendStatus) -> Unit
): String? {
    return TRXTradeManager.tradeSign(
        bizId,fromAddress, gasFee, tradeRemarkStr,payload, trxEstimateFee,unit
    )
}
