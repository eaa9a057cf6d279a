/*
 * Returns ETHTradeManager.getMPCUrl's nullable result, passing the status callback straight
 * through.
 */
package com.brivovik.trade

suspend fun fetchMPCUrl(onStatus: (ETHTradeManager.SendStatus) -> Unit): String? {
    return ETHTradeManager.getMPCUrl(onStatus)
}
