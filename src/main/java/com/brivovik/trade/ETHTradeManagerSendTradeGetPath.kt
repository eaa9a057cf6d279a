/*
 * Suspends while passing coin type, address and status callback to ETHTradeManager.getPath.
 */
package com.brivovik.trade

public suspend fun sendTradeGetPath(
    mainCoinType: String,
    fromAddress: String,
    unit: (ETHTradeManager.SendStatus) -> Unit
) = ETHTradeManager.getPath(
    mainCoinType, fromAddress, unit
)
