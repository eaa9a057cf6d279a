/*
 * Packs a chosen coin into a Bundle and opens CardPersonCreatePayActivity with request code 9527,
 * then runs the follow-up callback.
 */
package com.brivovik.views.card

import android.os.Bundle
import com.my.data.bean.CardRechargeCoinBean
import java.io.Serializable

class PayCoinPicked(
    private val type: Int,
    private val activity: CardCreateActivity,
    private val unit: () -> Unit): (CardRechargeCoinBean) -> Unit {
    override fun invoke(coin: CardRechargeCoinBean) {
        val bundle = Bundle()
        bundle.putInt("type", type)
        // cardId is added only when the view model holds one; otherwise the key is absent from the
        // Bundle.
        activity.viewModel?.cardId?.let {
            bundle.putLong("cardId", it)
        }
        bundle.putSerializable("selectCoin", coin as Serializable)
        // Throws here if viewModel or cardCreatePay is null, before the activity starts.
        bundle.putDouble("needPay", activity.viewModel?.cardCreatePay!!)
        activity.startActivity(CardPersonCreatePayActivity::class.java, bundle, 9527)
        unit.invoke()
    }
}
