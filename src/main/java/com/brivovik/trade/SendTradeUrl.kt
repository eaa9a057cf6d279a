/*
 * Gets a URL through BTCTradeManager.getUrl, with status reported through unit.
 */
package com.brivovik.trade

 suspend fun sendTradeUrl(unit: (BTCTradeManager.SendStatus) -> Unit) =
    BTCTradeManager.getUrl(unit)
