/*
 * Posts a UdunEvent on the default EventBus and then closes the activity.
 */
package com.brivovik.activity.main

import com.my.data.bean.UdunEvent
import org.greenrobot.eventbus.EventBus

internal class UdunEventFinish(
    private val activity: MultiWalletSignActivityBrivovik
) : Function0<Unit> {
    override fun invoke() {
        EventBus.getDefault().post(UdunEvent(1013, ""))
        activity.finish()
    }
}
