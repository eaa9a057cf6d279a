/*
 * Delegates to BTCTradeManager.geteTradeInputs and returns its nullable JSONObject of trade inputs
 * for fromAddress.
 */
package com.brivovik.trade

import org.json.JSONObject

 suspend fun sendTradeTradeInputs(
    mainCoinType: String,
    coinType: String,
    fromAddress: String,
    unit: (BTCTradeManager.SendStatus) -> Unit
): JSONObject? = BTCTradeManager.geteTradeInputs(mainCoinType, coinType, fromAddress, unit)
