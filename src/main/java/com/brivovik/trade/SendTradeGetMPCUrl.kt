/*
 * Suspending wrapper passing the status callback straight to TRXTradeManager.getMPCUrl.
 */
package com.brivovik.trade

suspend fun sendTradeGetMPCUrl(unit: (TRXTradeManager.SendStatus) -> Unit): String? {
    return TRXTradeManager.getMPCUrl(unit)
}
