/*
 * When the timer fires, it cancels that same timer so it runs no more tasks, then finishes the
 * activity.
 */
package com.brivovik.views.card

import java.util.Timer
import java.util.TimerTask

class CreateSuccessTimerTask(private val timer: Timer,
                             private val activity: CardCreateActivity): TimerTask() {
    override fun run() {
        timer.cancel()
        activity.finish()
    }
}
