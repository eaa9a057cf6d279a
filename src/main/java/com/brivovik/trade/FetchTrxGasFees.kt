/*
 * Runs computeTrxGasFees inside its own coroutineScope, so the call returns only after that work
 * and any async children complete.
 */
package com.brivovik.trade

import com.my.data.bean.TRXGasFeeBean
import java.util.Stack
import kotlinx.coroutines.coroutineScope

internal suspend fun fetchTrxGasFees(
    toAddresses: List<String>,
    fromAddress: String,
    mainCoinType: String,
    coinType: String,
    unit: (Stack<TRXGasFeeBean>?) -> Unit
) {
    coroutineScope { computeTrxGasFees(toAddresses, fromAddress, mainCoinType, coinType, unit) }
}
