/*
 * A back action that closes the wallet-creation conversation by finishing its activity.
 */
package com.brivovik.activity.main

internal class PasswordBackAction(private val activity: CreateWalletConversationActivityBrivovik) :
    () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
