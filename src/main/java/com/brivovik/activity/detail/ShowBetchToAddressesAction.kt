/*
 * Opens a BetchToAddressesDialog built from the activity and the current application's process
 * instance id.
 */
package com.brivovik.activity.detail

import com.brivovik.dialog.BetchToAddressesDialog

private class ShowBetchToAddressesAction(private val activity: CoorperateSignDetailActivityBrivovik) : (() -> Unit) {
    override fun invoke() {
        val processInstanceId = activity.apply.processInstanceId
        BetchToAddressesDialog(activity, processInstanceId).show()
    }
}
