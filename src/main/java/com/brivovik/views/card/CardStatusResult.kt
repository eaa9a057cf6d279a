/*
 * On a true status result, it stops the card-status timer and posts an event with code 95271401. A
 * false result is ignored.
 */
package com.brivovik.views.card

import com.my.data.bean.UdunEvent
import org.greenrobot.eventbus.EventBus

class CardStatusResult(private val activity: CardCreateActivity): (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.stopCardStatusTimer()
            EventBus.getDefault().post(UdunEvent(95271401, ""))
        }
    }
}
