/*
 * Lists the chains in cardCoinData as one inflated row per entry, in list order. Each row shows
 * the chain logo, loaded by Glide, and its chainName. Tapping a row passes that entry to unit and
 * closes the dialog. A null or empty list leaves the container empty.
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

class CardNetCoinDialog(
    context: Context,
    val cardCoinData: List<CardRechargeCoinBean.ChainBean>?,
    val unit: (CardRechargeCoinBean.ChainBean) -> Unit
) :
    BaseDialog(context) {

    interface OnClickListener {
        fun onClick(
            index: Int
        )
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_card_net_coin
    }

    override fun initView(view: View) {

        // The container is cleared before the null check, so no earlier children remain even when
        // there is no data.
        findViewById<LinearLayout>(R.id.llCoinList).removeAllViews()
        if (cardCoinData == null) return
        for (i in cardCoinData.indices) {

            val itemData = cardCoinData.get(i)


            // Inflating with the parent but attachToRoot false gives the row layout params from
            // llCoinList, while the addView at the end does the attaching.
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.layout_card_net_coin_item,
                findViewById<LinearLayout>(R.id.llCoinList),
                false
            )
            val ivCoin = itemView.findViewById<ImageView>(R.id.ivCoin)
            val tvCoinSymbol = itemView.findViewById<TextView>(R.id.tvCoinSymbol)

            if (context != null) {
                Glide.with(context).load(itemData.chainLogoUrl).into(ivCoin)
            }
            tvCoinSymbol.text = StringUtils.removeEmpty(itemData.chainName)

            // unit runs before dismiss, so the callback executes while the dialog is still
            // showing.
            itemView.clickWithDebounce {
                unit.invoke(itemData)
                dismiss()
            }


            findViewById<LinearLayout>(R.id.llCoinList).addView(itemView)
        }
    }

}
