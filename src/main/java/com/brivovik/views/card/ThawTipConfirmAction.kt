/*
 * Confirm handler for the thaw warning dialog, which calls the same fragment method as
 * FreezeTipConfirmAction.
 */
package com.brivovik.views.card

internal class ThawTipConfirmAction(
    private val fragment: CardFragment
) : () -> Unit {

    override fun invoke() {
        fragment.freezeCard()
    }
}
