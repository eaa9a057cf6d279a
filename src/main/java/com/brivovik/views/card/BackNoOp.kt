/*
 * A no-argument callback that does nothing when invoked.
 */
package com.brivovik.views.card

object BackNoOp: () -> Unit {
    override fun invoke() {

    }
}
