/*
 * Ends the detail activity by calling finish on it each time the action is invoked.
 */
package com.brivovik.activity.detail

private class FinishActivityAction(private val activity: CoorperateSignDetailActivityBrivovik) : (() -> Unit) {
    override fun invoke() {
        activity.finish()
    }
}
