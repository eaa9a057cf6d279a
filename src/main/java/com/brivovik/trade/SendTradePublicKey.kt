/*
 * Forwards a public-key lookup for walletId to BTCTradeManager.getPublicKey.
 */
package com.brivovik.trade

 suspend fun sendTradePublicKey(walletId: String, unit: (BTCTradeManager.SendStatus) -> Unit) =
    BTCTradeManager.getPublicKey(walletId, unit)
