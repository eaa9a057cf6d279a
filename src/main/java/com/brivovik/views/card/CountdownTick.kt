/*
 * Runs one countdown tick: it decrements the shared seconds counter, makes the repay timer label
 * visible and writes the remaining time into it as colored HTML.
 */
package com.brivovik.views.card

import android.text.Html
import android.view.View

import com.brivovik.R
import com.my.data.bean.UdunEvent

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

internal class CountdownTick(
    private val seconds: Ref.LongRef,
    private val fragment: CardFragment
) : () -> Unit {
    override fun invoke() {
        // The LongRef is shared with the caller, so the decrement carries over between ticks.
        seconds.element -= 1L
        if (fragment.binding.tvRepayTimer.visibility == View.INVISIBLE) {
            fragment.binding.tvRepayTimer.visibility = View.VISIBLE
        }
        fragment.binding.tvRepayTimer.text = Html.fromHtml(fragment.getString(R.string.card_un_pay,
            "<font color='#eb9114'>  " + fragment.formatTime(seconds.element) + " </font>"))
        // At zero or below, posts event 95271405 and stops the timer. For example, a tick starting
        // from 1 shows formatTime(0) and then stops.
        if (seconds.element <= 0L) {
            EventBus.getDefault().post(UdunEvent(95271405, ""))
            fragment.stopApplingTimer()
        }
    }
}
