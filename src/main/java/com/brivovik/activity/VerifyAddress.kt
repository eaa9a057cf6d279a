/*
 * Checks a destination address for the activity's main coin type and returns the helper's result.
 */
package com.brivovik.activity

import com.my.data.util.GlobalScopeUtils

//检验地址
suspend fun verifyAddress(toAddress: String, brivovik: TransSendNewActivityBrivovik): String {
    return GlobalScopeUtils.verifyAddressFun(
        toAddress,
        brivovik.mainCoinType
    )
}
