/*
 * Routes a chosen recharge type. Type 0 first fetches the coin list and asks the user to pick a
 * coin, and any other type opens CardRechargeActivity at once. Both paths read the card and fee
 * from the fragment's view model when they run.
 */
package com.brivovik.views.card

import android.os.Bundle

import com.brivovik.dialog.CardRechargeCoinDialog

import java.io.Serializable

internal class CardRechargeTypeHandler(
    private val fragment: CardFragment
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        // If viewModel is null, no fetch happens and nothing opens. Otherwise the activity starts
        // only after the list arrives and a coin is selected.
        if (type == 0) {
            fragment.viewModel?.getCardRechargeCoinList { coins ->
                CardRechargeCoinDialog(fragment.requireContext(), coins) { coin ->
                    val bundle = Bundle()
                    bundle.putInt("type", 0)
                    fragment.viewModel?.cardModel?.get()?.let { bundle.putLong("cardId", it.id) }
                    bundle.putSerializable("selectCoin", coin as Serializable)
                    bundle.putString("currentRechargeFee", fragment.viewModel?.currentRechargeFee)
                    bundle.putSerializable("cardBean", fragment.viewModel?.cardModel?.get() as Serializable?)
                    fragment.startActivity(com.brivovik.views.card.CardRechargeActivity::class.java, bundle)
                }.show()
            }
        } else {
            // This branch sends no cardId or selectCoin, only the type, fee and card.
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("currentRechargeFee", fragment.viewModel?.currentRechargeFee)
            bundle.putSerializable("cardBean", fragment.viewModel?.cardModel?.get() as Serializable?)
            fragment.startActivity(com.brivovik.views.card.CardRechargeActivity::class.java, bundle)
        }
    }
}
