/*
 * Suspends while passing coin type, address and status callback to ETHTradeManager.getTradNonce
 * and returns its result.
 */
package com.brivovik.trade

public suspend fun sendTradeGetTradNonce(
    mainCoinType: String,
    fromAddress: String,
    unit: (ETHTradeManager.SendStatus) -> Unit
) = ETHTradeManager.getTradNonce(
    mainCoinType, fromAddress, unit
)
