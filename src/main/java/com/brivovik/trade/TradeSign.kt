package com.brivovik.trade

import kotlin.jvm.internal.Ref

/**
 * Passes the current nonce value; the nonce holder itself is not changed here.
 */
suspend fun tradeSign(fromAddress: String, gasWei: Double, gasLimit: String, bizId: Long, nonce: Ref.IntRef, signTxStr: String, tradeRemarkStr: String,
                      onStatus: (ETHTradeManager.SendStatus) -> Unit): String? {
    return ETHTradeManager.tradeSign(fromAddress, gasWei, gasLimit, bizId, nonce.element, signTxStr, tradeRemarkStr, onStatus)
}
