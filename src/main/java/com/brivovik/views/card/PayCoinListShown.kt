/*
 * Works like the loaded-list handler, but the dialog's pick goes to PayCoinPickedAlt. The type and
 * the follow-up callback pass through unchanged.
 */
package com.brivovik.views.card

import com.brivovik.dialog.CardRechargeCoinDialog
import com.my.data.bean.CardRechargeCoinBean

class PayCoinListShown(
    private val activity: CardCreateActivity,
    private val type: Int,
    private val unit: () -> Unit): (List<CardRechargeCoinBean>) -> Unit {
    override fun invoke(coins: List<CardRechargeCoinBean>) {
        CardRechargeCoinDialog(activity, coins, PayCoinPickedAlt(type, activity, unit)).show()
    }
}
