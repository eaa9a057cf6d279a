/*
 * Greys out the re-pay text and makes it non-clickable. A null view is skipped.
 */
package com.brivovik.views.card

import android.widget.TextView
import com.brivovik.R

internal class RePayClickDisabler(
    private val tvRePay: TextView?,
    private val activity: CardCreateActivity,
) : Function0<Unit> {
    override fun invoke(): Unit {
        tvRePay?.isClickable = false
        tvRePay?.setTextColor(activity.getColor(R.color.color_661F211F))
    }
}
