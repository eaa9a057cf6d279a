/*
 * Once a card id comes back, it stores the id on the view model and starts the card-status timer.
 * It then posts an event coded 95271403 carrying the id as text, hides the verify loader and moves
 * on to the personal pay UI.
 */
package com.brivovik.views.card

import android.view.View
import com.my.data.bean.UdunEvent
import org.greenrobot.eventbus.EventBus

class SureHolderCardIdReceived(private val activity: CardCreateActivity,
                               private val cardName: String?,
                               private val firstName: String?,
                               private val lastName: String?
                               ): (Long) -> Unit {
    override fun invoke(cardId: Long) {
        activity.viewModel?.cardId = cardId
        activity.startCardStatusTimer()
        EventBus.getDefault().post(UdunEvent(95271403, cardId.toString()))
        activity.verifyLoading?.visibility = View.GONE

        activity.updateCreatePersonalPay(cardName, firstName, lastName)
    }
}
