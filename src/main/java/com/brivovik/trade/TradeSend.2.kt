package com.brivovik.trade

import com.my.data.bean.TrxEstimateFee

/**
 * Suspend wrapper that passes every argument unchanged, in the same order, to
 * TRXTradeManager.trxSend.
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
