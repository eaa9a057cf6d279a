/*
 * Turns the wallet detail reply into the activity's coin list and opens the chosen coin. A coin
 * from "coins" is kept only if a system coin with the same main and coin type has isEnable "1".
 * Kept coins are appended to walletCoinData. The requested pair is selected, or index 0 if it is
 * absent, and its fields go to getData.
 */
package com.brivovik.activity

import com.my.data.bean.SystemCoinBean
import com.my.data.bean.WalletCoinBean
import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil

import org.json.JSONObject

//邦定的获取邦定了币信息已经成功回调.
class WalletCoinDetailCallback(
    private val brivovik: TransSendNewActivityBrivovik,
    private val walletId: String?,
    private val systemCoins: List<SystemCoinBean>,
    private val mainCoinType: String?,
    private val coinType: String?
) : JSONObjectCallBack.HttpInterface {
    override fun onSuccess(data: JSONObject) {
        //绑定币信息。
        val coins = data.optJSONArray("coins")
        val list = GsonUtil.jsonToList(
            coins.toString(),
            WalletCoinBean::class.java
        )
        //只保留系统中已启用的币。
        val coinsBeans = list
            .filter { wallet ->
                systemCoins
                    .find {
                        it.mainCoinType == wallet.mainCoinType
                                && it.coinType == wallet.coinType
                    }?.isEnable == "1"
            }
        // addAll appends, so any earlier entries stay in front and are found first by the lookup
        // below.
        brivovik.walletCoinData.addAll(
            coinsBeans
        )
        // With no usable coin, nothing is selected and getData is not called.
        if (brivovik.walletCoinData.size == 0) return

        val walletCoinBean = brivovik.walletCoinData
            .find {
                it.mainCoinType == mainCoinType
                        && it.coinType == coinType
            }
        // Example: with kept pairs A, B, C and a request for B, selectedIndex becomes 1; an
        // unmatched request gives 0.
        brivovik.selectedIndex = if (walletCoinBean != null) {
            brivovik.walletCoinData.indexOf(walletCoinBean)
        } else {
            0
        }
        val curWalletCoinBean = brivovik.walletCoinData[brivovik.selectedIndex]
//用选中的币加载数据。
        brivovik.getData(
            walletId!!,
            curWalletCoinBean.mainCoinType,
            curWalletCoinBean.coinType,
            curWalletCoinBean.logo,
            curWalletCoinBean.showCoinName,
            curWalletCoinBean.decimals
        )
    }

    override fun onFail(code: String, msg: String, data: JSONObject) {
        ToastUtils.showToast(msg)
    }
}
