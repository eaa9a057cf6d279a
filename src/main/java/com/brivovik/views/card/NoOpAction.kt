/*
 * A single shared action that does nothing, for callers that need an empty callback.
 */
package com.brivovik.views.card

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
