/*
 * Orders BTCUtxoBean items from smallest to largest amount, so sorting with this comparator puts
 * the smallest UTXO first.
 */
package com.brivovik.trade

import com.my.data.bean.BTCUtxoBean

import kotlin.comparisons.compareValues

class SendTradeUtxoAmountComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Both arguments are cast to BTCUtxoBean, so any other element type throws
        // ClassCastException.
        val aa = (a as BTCUtxoBean).amount
        val bb = (b as BTCUtxoBean).amount
        // If an amount is null, compareValues ranks it below any non-null amount.
        return compareValues(aa, bb)
    }

}
