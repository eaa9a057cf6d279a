/*
 * Fills the activity's coin list from the server reply, keeping only coins that the given system
 * coins enable, and shows the resulting count in the token_count view.
 */
package com.brivovik.activity.main

import android.widget.TextView
import com.brivovik.R
import com.my.data.bean.SystemCoinBean
import com.my.data.bean.WalletCoinBean
import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import org.json.JSONObject

class GetTokenCallback(private val activity: WalletManageNewActivityBrivovik, private val systemCoins: List<SystemCoinBean>): JSONObjectCallBack.HttpInterface {
    override fun onSuccess(data: JSONObject) {
        val list = GsonUtil.jsonToList(
            data.optJSONArray("coins").toString(),
            WalletCoinBean::class.java
        )
        // Clears the existing entries first, so each reply replaces the list rather than appending
        // to it.
        activity.walletCoinData.clear()
        val finalList = mutableListOf<WalletCoinBean>()
        for (coin in list) {
            // The first system coin with equal mainCoinType and coinType decides. A coin with no
            // match, or whose match has isEnable other than "1", is dropped, so three coins with
            // one disabled give a count of 2.
            val match = systemCoins.firstOrNull { it.mainCoinType == coin.mainCoinType && it.coinType == coin.coinType }
            if (match != null && "1" == match.isEnable) {
                finalList.add(coin)
            }
        }
        activity.walletCoinData.addAll(finalList)
        activity.findViewById<TextView>(R.id.token_count).text = activity.walletCoinData.size.toString()
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        ToastUtils.showToast(msg)
    }

}
