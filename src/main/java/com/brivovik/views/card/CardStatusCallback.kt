/*
 * When the check reports true, stops the fragment's card status timer and then posts UdunEvent
 * 95271401. False does nothing.
 */
package com.brivovik.views.card

import com.my.data.bean.UdunEvent

import org.greenrobot.eventbus.EventBus

internal class CardStatusCallback(
    private val fragment: CardFragment
) : (Boolean) -> Unit {
    override fun invoke(isCheck: Boolean) {
        if (isCheck) {
            fragment.stopCardStatusTimer()
            EventBus.getDefault().post(UdunEvent(95271401, ""))
        }
    }
}
