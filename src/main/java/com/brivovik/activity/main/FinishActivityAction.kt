/*
 * A function object that, when invoked, just finishes the given activity.
 */
package com.brivovik.activity.main

internal class FinishActivityAction(private val activity: CreateWalletConversationActivityBrivovik) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
