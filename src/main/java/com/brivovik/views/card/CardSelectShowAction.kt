/*
 * Opens the card picker over the given card list with the current card's id, the card number shown
 * on screen and showAmount. A pick goes to CardSelectCallback and a refresh goes to
 * CardSelectRefreshAction.
 */
package com.brivovik.views.card

import com.brivovik.dialog.CardSelectDialog
import com.my.data.bean.CardBean

internal class CardSelectShowAction(
    private val fragment: CardFragment
) : (List<CardBean>) -> Unit {

    override fun invoke(it: List<CardBean>) {
        CardSelectDialog(
            fragment.requireContext(),
            fragment.viewModel?.cardModel?.get()?.id,
            fragment.binding.tvCardNo.text.toString(),
            it,
            fragment.viewModel?.showAmount,
            CardSelectCallback(fragment),
            CardSelectRefreshAction(fragment)
        ).show()
    }
}
