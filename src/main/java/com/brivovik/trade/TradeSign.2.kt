package com.brivovik.trade

import com.my.data.bean.TrxEstimateFee

/**
 * Passes all arguments unchanged to TRXTradeManager.tradeSign and returns its result.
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
