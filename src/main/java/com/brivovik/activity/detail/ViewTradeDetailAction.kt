/*
 * Opens the block explorer screen for the hash shown in the trade_hash view. It passes the hash as
 * tradeNumberStr and the apply's main coin type as type. An empty hash opens nothing.
 */
package com.brivovik.activity.detail

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.brivovik.R
import com.brivovik.activity.BlockExploreActivityBrivovik

internal class ViewTradeDetailAction(
    private val activity: CoorperateSignDetailActivityBrivovik
) : () -> Unit {
    override fun invoke() {
        val str = activity.findViewById<TextView>(R.id.trade_hash).text.toString()
        if (!TextUtils.isEmpty(str)) {
            val bundle = Bundle()
            bundle.putString("tradeNumberStr", str)
            val apply = activity.apply
            val bean = apply
            bundle.putString("type", bean.bizParam.mainCoinType)
            activity.showActivity(BlockExploreActivityBrivovik::class.java, bundle)
        }
    }
}
