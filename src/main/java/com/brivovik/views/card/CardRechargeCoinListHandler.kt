/*
 * Shows a dialog listing the given coins. Once a coin is picked, it opens CardRechargeActivity
 * with a Bundle holding the card, the coin and the current fee.
 */
package com.brivovik.views.card

import android.os.Bundle

import com.brivovik.dialog.CardRechargeCoinDialog
import com.my.data.bean.CardRechargeCoinBean

import java.io.Serializable

internal class CardRechargeCoinListHandler(
    private val fragment: CardFragment
) : (List<CardRechargeCoinBean>) -> Unit {
    override fun invoke(coins: List<CardRechargeCoinBean>) {
        CardRechargeCoinDialog(fragment.requireContext(), coins) { coin ->
            val bundle = Bundle()
            // Type -1 marks this path, while CardRechargeTypeHandler sends 0 or its own type.
            bundle.putInt("type", -1)
            // cardId is added only when a card model exists. Otherwise the key is absent and
            // cardBean below is null.
            fragment.viewModel?.cardModel?.get()?.let { bundle.putLong("cardId", it.id) }
            bundle.putSerializable("selectCoin", coin as Serializable)
            bundle.putString("currentRechargeFee", fragment.viewModel?.currentRechargeFee)
            bundle.putSerializable("cardBean", fragment.viewModel?.cardModel?.get() as Serializable?)
            fragment.startActivity(com.brivovik.views.card.CardRechargeActivity::class.java, bundle)
        }.show()
    }
}
