/*
 * Builds a coin-picker dialog two thirds of the screen tall, with one inflated row per entry of
 * walletCoinData. Each row's logo, symbol and name come from SystemCoinDBUtils, looked up by the
 * entry's mainCoinType and coinType, and Glide loads the logo. Tapping a row passes that entry's
 * list position to unit and closes the dialog.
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
import com.my.data.bean.WalletAddressBean
import com.my.data.db.SystemCoinDBUtils

/**
 * 团队账户充值币种选择弹窗
 */
class TeamAccountRechargeCoinDialog(context: Context, var walletCoinData: List<WalletAddressBean>,var unit:(Int)->Unit) :
    BaseDialog(context, CommonUtils.getScreenHeight() * 2 / 3) {

    override fun setLayoutResId(): Int = R.layout.dialog_wallet_coin

    override fun initView(view: View) {
        // 币种选择列表
        findViewById<LinearLayout>(R.id.coinList).removeAllViews()
        findViewById<TextView>(R.id.tvType).text =
            context.getString(R.string.str_select_coin)
        // 选择钱包
        for (coin in walletCoinData) {
            // Inflating against the list with attachToRoot false gives the row the list's layout
            // params; the row is attached explicitly by addView at the end of each loop pass.
            val walletCoinItem = LayoutInflater.from(context)
                .inflate(R.layout.layout_wallet_coin_item, findViewById<LinearLayout>(R.id.coinList), false)
            val imgCoin = walletCoinItem.findViewById<View>(R.id.imgCoin)
            val tvSymbol = walletCoinItem.findViewById<TextView>(R.id.tvSymbol)
            val tvCoinName = walletCoinItem.findViewById<TextView>(R.id.tvCoinName)
            // Each entry needs a matching system coin record, since logo, symbol and name are read
            // from the result directly.
            val coint = SystemCoinDBUtils.querySystemCoin(coin.mainCoinType, coin.coinType)
            if (context != null) {
                Glide.with(context).load(coint.logo).into(imgCoin as ImageView)
            }
            tvSymbol.text = coint.symbol
            tvCoinName.text = coint.coinName
            walletCoinItem.clickWithDebounce {
                if (walletCoinData.size > 0) {
                    // indexOf returns the first equal element, so if entries 0 and 2 are equal
                    // under WalletAddressBean's equals, tapping either row reports 0.
                    unit(walletCoinData.indexOf(coin))
                    dismiss()
                }
            }

            findViewById<LinearLayout>(R.id.coinList).addView(walletCoinItem)
        }

    }

    /**
     * Declares a single callback taking a list position; the dialog itself reports selections
     * through unit.
     */
    interface OnClickListener {
        fun onClick(index: Int)
    }
}
