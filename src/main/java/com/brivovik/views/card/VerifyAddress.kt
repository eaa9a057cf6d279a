/*
 * Checks the destination address against the selected network's main coin type through
 * GlobalScopeUtils.verifyAddressFun, returning null when no network is selected.
 */
package com.brivovik.views.card

import com.my.data.util.GlobalScopeUtils

suspend fun verifyAddress(activity: CardPersonCreatePayActivity, toAddress: String?): String? {
    val mainCoinType = activity.viewModel?.selectNetModel?.get()?.mainCoinType ?: return null
    return GlobalScopeUtils.verifyAddressFun(
        toAddress!!,
        mainCoinType
    )
}
