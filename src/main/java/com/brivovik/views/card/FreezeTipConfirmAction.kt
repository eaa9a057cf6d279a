/*
 * Confirm handler for the freeze warning dialog, which starts the fragment's freezeCard call.
 */
package com.brivovik.views.card

internal class FreezeTipConfirmAction(
    private val fragment: CardFragment
) : () -> Unit {

    override fun invoke() {
        fragment.freezeCard()
    }
}
