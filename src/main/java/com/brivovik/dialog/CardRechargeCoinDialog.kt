/*
 * Lists the coins in cardCoinData as one inflated row per entry, in list order. Each row shows the
 * logo from logoUrl, the symbol and the symbolDesc. Tapping a row passes that CardRechargeCoinBean
 * to unit and closes the dialog. A null or empty list leaves the container empty, and the rows are
 * built once, in initView.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.CardRechargeCoinBean
import com.my.mvvmhabit.utils.StringUtils

class CardRechargeCoinDialog(
    context: Context,
    val cardCoinData: List<CardRechargeCoinBean>?,
    val unit: (CardRechargeCoinBean) -> Unit
) :
    BaseDialog(context) {

    interface OnClickListener {
        fun onClick(
            index: Int
        )
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_card_recharge_coin
    }

    override fun initView(view: View) {

        // Clearing first means only rows built here are ever present, even when the null check
        // returns right after.
        findViewById<LinearLayout>(R.id.llCoinList).removeAllViews()
        if (cardCoinData == null) return
        for (i in cardCoinData.indices) {

            val itemData = cardCoinData.get(i)


            // attachToRoot is false so the row takes llCoinList's layout params, and addView below
            // attaches it.
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.layout_card_recharge_coin_item,
                findViewById<LinearLayout>(R.id.llCoinList),
                false
            )
            val ivCoin = itemView.findViewById<ImageView>(R.id.ivCoin)
            val tvCoinSymbol = itemView.findViewById<TextView>(R.id.tvCoinSymbol)
            val tvCoinSymbolDesc = itemView.findViewById<TextView>(R.id.tvCoinSymbolDesc)

            if (context != null) {
                // Glide loads logoUrl into ivCoin in the background, so the icon may appear after
                // the row is already shown.
                Glide.with(context).load(itemData.logoUrl).into(ivCoin)
            }
            tvCoinSymbol.text = StringUtils.removeEmpty(itemData.symbol)
            tvCoinSymbolDesc.text = StringUtils.removeEmpty(itemData.symbolDesc)

            // The row's data is captured per iteration, so each click reports its own coin; unit
            // runs before dismiss.
            itemView.clickWithDebounce {
                unit.invoke(itemData)
                dismiss()
            }


            findViewById<LinearLayout>(R.id.llCoinList).addView(itemView)
        }
    }

}
