/*
 * Suspending wrapper passing the status callback straight to TRXTradeManager.getSignCode.
 */
package com.brivovik.trade

suspend fun sendTradeGetSignCode(unit: (TRXTradeManager.SendStatus) -> Unit): String? {
    return TRXTradeManager.getSignCode(unit)
}
