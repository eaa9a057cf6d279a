/*
 * Two tradeSend overloads send a transfer through ETHTradeManager.ethTrade or
 * TRXTradeManager.trxSend. The compiler picks one from the argument types, and each returns the
 * manager's nullable result unchanged.
 */
package com.brivovik.trade

import com.my.data.bean.TrxEstimateFee
import kotlin.jvm.internal.Ref

/**
 * The nonce holder's element is copied when the call starts, so later updates are not used.
 */
suspend fun tradeSend(walletId: String, mainCoinType: String, coinType: String,
                      fromAddress: String, toAddress: String, nonce: Ref.IntRef, tradeRemarkStr: String,
                      signTxStr: String, tradeAmount: String, gasWei: Double, gasLimit: String,
                      onStatus: (ETHTradeManager.SendStatus) -> Unit): String? {
    // trade send
    return ETHTradeManager.ethTrade(walletId, mainCoinType, coinType,
        fromAddress, toAddress, nonce.element, tradeRemarkStr,
        signTxStr, tradeAmount, gasWei, gasLimit, onStatus)
}

/**
 * This overload takes a gas fee and a TrxEstimateFee instead of a nonce and gas limit, and unit
 * receives TRX send statuses.
 */
suspend fun tradeSend(
    walletId: String,
    mainCoinType: String,
    coinType: String,
    fromAddress: String,
    toAddress: String,
    gasFee: Double,
    tradeRemarkStr: String,
    payload: String,
    tradeAmount: String,
    trxEstimateFee: TrxEstimateFee,
    unit: (TRXTradeManager.SendStatus) -> Unit
): String? {
    return TRXTradeManager.trxSend(
        walletId, mainCoinType, coinType, fromAddress, toAddress, gasFee, tradeRemarkStr, payload, tradeAmount, trxEstimateFee, unit
    )
}
