/*
 * Callback for a newly created card id: it stores the id, starts the status timer and hides the
 * loading view.
 */
package com.brivovik.views.card

import android.view.View

internal class PersonalPayCardIdHandler(
    private val activity: CardCreateActivity,
) : Function1<Long, Unit> {
    override fun invoke(cardId: Long): Unit {
        activity.viewModel?.setCardId(cardId)
        activity.startCardStatusTimer()
        activity.verifyLoading?.visibility = View.GONE
    }
}
