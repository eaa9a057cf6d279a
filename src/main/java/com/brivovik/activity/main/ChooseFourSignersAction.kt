/*
 * Invoked as a no-argument function, calls activity.signN with the holder's view, read at call
 * time, and 4.
 */
package com.brivovik.activity.main

import android.view.View
import kotlin.jvm.internal.Ref

class ChooseFourSignersAction(
    private val activity: CreateWalletConversationActivityBrivovik,
    private val participateCount: Ref.ObjectRef<View>
) : () -> Unit {
    override fun invoke() {
        activity.signN(participateCount.element!!, 4)
    }
}
