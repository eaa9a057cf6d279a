/*
 * Parses the system coin list from a JSON array, then requests this wallet's detail from the
 * user's current host. Both results go to WalletCoinDetailCallback, which filters the coins and
 * picks one. The wallet id, main coin type and coin type pass through unchanged.
 */
package com.brivovik.activity

import com.my.data.BaseHost
import com.my.data.bean.SystemCoinBean
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp

import org.json.JSONArray

//获取邦定币信息成功回到处理。
class WalletCoinCallback(
    private val walletId: String?,
    private val brivovik: TransSendNewActivityBrivovik,
    private val mainCoinType: String?,
    private val coinType: String?
) :
    JSONArrayCallBack.HttpInterface {
    override fun onSuccess(data: JSONArray?) {

//系统支持币信息。
        val systemCoins = GsonUtil.jsonToList(
            data.toString(),
            SystemCoinBean::class.java
        )
//获取绑定信息。
        val url = UserUtils.getCurrentUrl()
        // walletId.toString() sends the text "null" for a null id rather than failing here.
        EasyHttp.get(BaseHost.WALLET_DETAIL)
            .baseUrl(url)
            .params("walletId", walletId.toString())
            .execute(
                JSONObjectCallBack(
                    WalletCoinDetailCallback(
                        brivovik,
                        walletId,
                        systemCoins,
                        mainCoinType,
                        coinType
                    )
                )
            )
    }

    /**
     * A failed system coin request only shows the message, and the wallet detail request is never
     * made.
     */
    override fun onFail(code: String?, msg: String?, data: JSONArray?) {
        ToastUtils.showToast(msg)
    }
}
