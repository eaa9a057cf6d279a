package com.brivovik.activity.main

import android.widget.TextView

import com.brivovik.utils.MathUtils
import com.my.data.db.SystemCoinDBUtils
import com.my.mvvmhabit.utils.StringUtils

class UpdateGasFeeShowLambda(
    private val gasFeeTrx: TextView,
    private val decimals: String,
    private val activity: MultiWalletSignActivityBrivovik,
    private val gasFeeRate: TextView
) :
    Function2<String?, String?, Unit> {
    /**
     * `decimals` must parse as an Int or `toInt()` throws. If no system coin is found, string
     * concatenation appends the text "null" in place of the symbol.
     * tokenTrx is RealGasFeeCallback's fee text "<amount> <symbol>": only its amount is rounded.
     */
    override fun invoke(tokenTrx: String?, gasRate: String?) {
        gasFeeTrx.text =
            " ≈ " + MathUtils.subZeroAndDot(
                MathUtils.getBigDecimalRundNumber(tokenTrx?.substringBefore(" "), decimals.toInt())
            ) + " " + SystemCoinDBUtils.querySystemCoin(
                activity.mainCoinType,
                activity.mainCoinType
            )?.mainSymbol
        gasFeeRate.text = StringUtils.removeEmpty(gasRate)
    }
}
