package com.brivovik.trade

import kotlin.jvm.internal.Ref

/**
 * Only the current nonce value is passed, so nothing ethTrade does can change the caller's nonce
 * here.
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
