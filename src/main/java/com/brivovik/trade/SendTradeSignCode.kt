/*
 * Fetches a sign code by delegating to BTCTradeManager.getSignCode.
 */
package com.brivovik.trade

 suspend fun sendTradeSignCode(unit: (BTCTradeManager.SendStatus) -> Unit) =
    BTCTradeManager.getSignCode(unit)
