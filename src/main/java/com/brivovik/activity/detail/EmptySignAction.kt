/*
 * A single shared instance serves wherever an ignored () -> Unit is required.
 */
package com.brivovik.activity.detail

/**
 * No-op callback.
 */
internal object EmptySignAction : () -> Unit {
    override fun invoke() {
    }
}
