/*
 * Resumes a waiting coroutine with whatever snapshot it receives, null included, so that value
 * becomes the suspending call's result.
 */
package com.brivovik.trade

import com.my.data.bean.TrxPowerBean
import kotlinx.coroutines.CancellableContinuation

internal class GetTradeResourcesLambda(
    private val continuation: CancellableContinuation<TrxPowerBean?>
) : Function1<TrxPowerBean?, Unit> {
    override operator fun invoke(bean: TrxPowerBean?) {
        continuation.resume(bean, null)
    }
}
