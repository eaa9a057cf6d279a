/*
 * Applies a card picked in the card picker to the fragment's view model and then redraws the card
 * info, so updateCardInfoUI runs only after the model holds the new card.
 */
package com.brivovik.views.card

import com.my.data.bean.CardBean
import com.my.mvvmhabit.utils.StringUtils

internal class CardSelectCallback(
    private val fragment: CardFragment
) : (CardBean) -> Unit {

    override fun invoke(it: CardBean) {
        fragment.initFileter()
        if (!StringUtils.isEmpty(it.amount)) {
            fragment.viewModel!!.balance = it.amount
        }
        fragment.viewModel?.cardModel!!.set(it)
        fragment.viewModel?.applingFlag!!.set(
            !StringUtils.isEmpty(it.cardStatus) && it.cardStatus == "4"
        )
        fragment.updateCardInfoUI()
    }
}
