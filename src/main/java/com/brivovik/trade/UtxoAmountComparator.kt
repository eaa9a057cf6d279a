/*
 * Sorts BTCUtxoBean values by amount, smallest first.
 */
package com.brivovik.trade

import com.my.data.bean.BTCUtxoBean

import java.util.Comparator

import kotlin.comparisons.compareValues

/**
 * utxo 按金额升序排序
 */
class UtxoAmountComparator : Comparator<BTCUtxoBean> {
	override fun compare(o: BTCUtxoBean, o1: BTCUtxoBean): Int {
		// Equal amounts return 0, so a stable sort keeps their order.
		return compareValues(o.amount, o1.amount)
	}
}
