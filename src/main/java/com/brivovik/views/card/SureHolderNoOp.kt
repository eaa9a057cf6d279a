/*
 * A no-argument callback whose invocation has no effect.
 */
package com.brivovik.views.card

object SureHolderNoOp: () -> Unit {
    override fun invoke() {

    }
}
