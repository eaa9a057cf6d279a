/*
 * Captures a coin type and recipient address, and suspends on TRXGasFeeManager.getTradeResources
 * with them when invoked.
 */
package com.brivovik.trade

import kotlinx.coroutines.CoroutineScope

internal class GetTradeResourcesSuspend(
    private val mainCoinType: String,
    private val toAddress: String
) {

    suspend operator fun invoke(scope: CoroutineScope) = TRXGasFeeManager.getTradeResources(
        mainCoinType, toAddress
    )
}
