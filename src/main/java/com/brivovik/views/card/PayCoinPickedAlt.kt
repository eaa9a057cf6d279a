/*
 * Builds the same Bundle as the primary coin-pick handler: type, an optional cardId, the selected
 * coin and the amount due. It then starts CardPersonCreatePayActivity with request code 9527 and
 * invokes the follow-up callback.
 */
package com.brivovik.views.card

import android.os.Bundle
import com.my.data.bean.CardRechargeCoinBean
import java.io.Serializable

class PayCoinPickedAlt(
    private val type: Int,
    private val activity: CardCreateActivity,
    private val unit: () -> Unit): (CardRechargeCoinBean) -> Unit {
    override fun invoke(coin: CardRechargeCoinBean) {
        val bundle = Bundle()
        bundle.putInt("type", type)
        activity.viewModel?.cardId?.let {
            bundle.putLong("cardId", it)
        }
        bundle.putSerializable("selectCoin", coin as Serializable)
        // The non-null assertion throws if viewModel or cardCreatePay is null, so no activity
        // starts.
        bundle.putDouble("needPay", activity.viewModel?.cardCreatePay!!)
        activity.startActivity(CardPersonCreatePayActivity::class.java, bundle, 9527)
        unit.invoke()
    }
}
