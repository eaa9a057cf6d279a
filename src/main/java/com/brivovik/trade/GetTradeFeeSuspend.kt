/*
 * Holds the arguments for one trade-fee request. Invoking it suspends on
 * TRXGasFeeManager.getTradeFee with those arguments.
 */
package com.brivovik.trade

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class GetTradeFeeSuspend(
    private val fromAddress: String,
    private val mainCoinType: String,
    private val coinType: String,
    private val etc: Ref.ObjectRef<JSONObject>
) {

    /**
     * The Ref is read at invoke time, so changes made to it after construction are sent.
     */
    suspend operator fun invoke(scope: CoroutineScope) = TRXGasFeeManager.getTradeFee(
        fromAddress, mainCoinType, coinType, etc.element.toString()
    )
}
