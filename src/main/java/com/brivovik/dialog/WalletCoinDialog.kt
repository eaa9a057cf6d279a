/*
 * Builds a list of coin rows from walletCoinData inside a dialog, one inflated row per bean
 * showing its logo, symbol and name, and reports a tapped row's index through OnClickListener
 * before closing. The type value only changes the header: 0 keeps the layout text, any other value
 * swaps in the receive string, and -1 also hides it.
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
import com.brivovik.utils.CommonUtils
import com.my.data.bean.WalletCoinBean

/**
 * BaseDialog receives two thirds of the screen height, multiplied before dividing, so a height of
 * 2400 gives 1600.
 */
class WalletCoinDialog(
    val type: Int = 0, context: Context, var walletCoinData: ArrayList<WalletCoinBean>,
    var listener: OnClickListener,
) : BaseDialog(context, CommonUtils.getScreenHeight() * 2 / 3) {

    override fun setLayoutResId(): Int {
        return R.layout.dialog_wallet_coin
    }

    override fun initView(view: View) {
        // Clears earlier rows so coinList holds exactly one row per bean.
        findViewById<LinearLayout>(R.id.coinList).removeAllViews()
        if (type != 0) {
            findViewById<TextView>(R.id.tvType).text =
                context.getString(R.string.str_receive_cain)
        }
        // INVISIBLE rather than GONE, so the header still takes up its space.
        if (type == -1) {
            findViewById<TextView>(R.id.tvType).visibility = View.INVISIBLE
        }
        walletCoinData.forEach {
            val coinItem = LayoutInflater.from(context).inflate(
                R.layout.layout_wallet_coin_item, findViewById(R.id.coinList), false
            )
            val coinIcon = coinItem.findViewById<ImageView>(R.id.coin_logo)
            val coinSymbol = coinItem.findViewById<TextView>(R.id.symbol)
            val coinName = coinItem.findViewById<TextView>(R.id.coin_name)

            if (context != null) {
                Glide.with(context).load(it.logo).into(coinIcon)
            }
            coinSymbol.text = it.symbol
            coinName.text = it.coinName
            coinItem.clickWithDebounce {
                if (walletCoinData.size > 0 && listener != null) {
                    // The listener runs before dismiss, so it is called while the dialog is still
                    // showing.
                    listener.onClick(walletCoinData.indexOf(it))
                    dismiss()
                }
            }
            findViewById<LinearLayout>(R.id.coinList).addView(coinItem)
        }
    }

    interface OnClickListener {
        fun onClick(index: Int)
    }

}
