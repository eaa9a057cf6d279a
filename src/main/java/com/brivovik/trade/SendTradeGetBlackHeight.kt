/*
 * Suspending wrapper passing both coin types and the status callback to
 * TRXTradeManager.getBlackHeight.
 */
package com.brivovik.trade

import org.json.JSONObject

suspend fun sendTradeGetBlackHeight(mainCoinType: String, coinType: String, unit: (TRXTradeManager.SendStatus) -> Unit): JSONObject? {
    return TRXTradeManager.getBlackHeight(mainCoinType, coinType, unit)
}
