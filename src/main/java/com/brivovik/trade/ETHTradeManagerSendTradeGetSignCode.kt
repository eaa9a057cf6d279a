/*
 * Suspends while passing the status callback to ETHTradeManager.getSignCode and returns its
 * result.
 */
package com.brivovik.trade

public suspend fun sendTradeGetSignCode(
    unit: (ETHTradeManager.SendStatus) -> Unit
) = ETHTradeManager.getSignCode(unit)
