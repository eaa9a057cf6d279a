/*
 * Runs once per countdown tick. It lowers the shared second count and shows the formatted
 * remainder in the applying text, and also in the pay-fee description while cardCreateAppling is
 * null. At zero or below it posts an event, switches to the error UI and stops the timer.
 */
package com.brivovik.views.card

import android.text.Html
import android.view.View
import com.brivovik.R
import com.my.data.bean.UdunEvent
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

class ApplingCountdownTick(private val secondes: Ref.LongRef,
                           private val activity: CardCreateActivity
    ): () -> Unit {
    override fun invoke() {
        // The decrement comes before any display, so a start of 60 shows 59 on the first tick.
        secondes.element--
        activity.tvAppling?.text = Html.fromHtml(activity.getString(R.string.card_create_appling,
            "<font color='#eb9114'>  ${activity.formatTime(secondes.element)} </font>"))
        // The pay-fee line is made visible only when it was INVISIBLE.
        if (activity.cardCreateAppling == null) {
            if (activity.tvPayFeeDesc?.visibility == View.INVISIBLE) {
                activity.tvPayFeeDesc?.visibility = View.VISIBLE
            }
            activity.tvPayFeeDesc?.text = Html.fromHtml(activity.getString(R.string.card_create_pay_desc,
                "<font color='#eb9114'>  ${activity.formatTime(secondes.element)} </font>"))
        }

        // Countdown ran out: report the failed creation and stop ticking
        if (secondes.element <= 0) {
            EventBus.getDefault().post(UdunEvent(95271405, ""))
            activity.updateCreateErrorUI()
            activity.stopApplingTimer()
        }
    }
}
