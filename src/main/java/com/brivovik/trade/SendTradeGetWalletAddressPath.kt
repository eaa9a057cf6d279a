/*
 * Suspending wrapper forwarding coin type, sender address and status callback to
 * TRXTradeManager.getWalletAddressPath.
 */
package com.brivovik.trade

suspend fun sendTradeGetWalletAddressPath(mainCoinType: String, fromAddress: String, unit: (TRXTradeManager.SendStatus) -> Unit): String? {
    return TRXTradeManager.getWalletAddressPath(mainCoinType, fromAddress, unit)
}
