/*
 * Timer task that cancels its own timer, stopping further runs, then closes the activity.
 */
package com.brivovik.views.card

import java.util.Timer
import java.util.TimerTask

internal class CreateErrorExitTask(
    private val timer: Timer,
    private val activity: CardCreateActivity,
) : TimerTask() {
    override fun run() {
        timer.cancel()
        activity.finish()
    }
}
