/*
 * Loads the wallet coins that can be picked for sending or receiving, and opens a picker over
 * them. It first receives the system coin list, then fetches the wallet detail from the current
 * team's host. It keeps each wallet coin whose mainCoinType and coinType match an enabled system
 * coin, and hands the filtered list to a WalletCoinDialog. Tapping an entry passes that coin's
 * identifiers in a Bundle to the next screen. Failures of either request show the server message
 * as a toast, but only when a message is given.
 */
package com.brivovik.activity.main

import android.os.Bundle
import com.brivovik.R
import com.brivovik.activity.SelectToAddressActivity
import com.brivovik.activity.TransReceiveActivityBrivovik
import com.brivovik.dialog.WalletCoinDialog
import com.my.data.BaseHost
import com.my.data.bean.SystemCoinBean
import com.my.data.bean.WalletBean
import com.my.data.bean.WalletCoinBean
import com.my.data.common.AuthorityConstant
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.json.JSONArray
import org.json.JSONObject

/**
 * Runs after the system coin list loads. It then fetches the wallet detail and opens a coin
 * picker. type 0 leads to SelectToAddressActivity; any other value leads to
 * TransReceiveActivityBrivovik.
 */
internal class ChangeWalletCoinCallback(
    private val walletBean: WalletBean,
    private val type: Int,
    private val fragment: HomeFragmentBrivovik
) : JSONArrayCallBack.HttpInterface {
    override fun onSuccess(data: JSONArray?) {
        // The nested detail callback captures this parsed list and uses it as the lookup table for
        // filtering, so the second request starts only after the first has succeeded.
        val systemCoins = GsonUtil.jsonToList(
            data.toString(),
            SystemCoinBean::class.java
        )
        // The detail request goes to the current team's teamUrl, with walletId sent as a string
        // parameter.
        EasyHttp.get(BaseHost.WALLET_DETAIL)
            .baseUrl(UserUtils.getCurrentTeam()?.teamUrl)
            .params("walletId", walletBean.walletId.toString())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface{
                override fun onSuccess(data: JSONObject) {
                    val balance = data.optDouble("balance")
                    val walletCoins: List<WalletCoinBean> = GsonUtil.jsonToList(
                        data.optJSONArray("coins").toString(),
                        WalletCoinBean::class.java
                    )
                    val walletCoinData =  ArrayList<WalletCoinBean>()
                    walletCoinData.clear()
                    val beans = ArrayList<WalletCoinBean>()
                    // keep only coins that are enabled in the system coin list
                    for (bean in walletCoins) {
                        // The first system entry with the same (mainCoinType, coinType) pair
                        // decides the result. For example, a wallet coin whose pair is missing
                        // from the system list is dropped, and so is one whose entry has isEnable
                        // "0". Only an isEnable of exactly "1" keeps the coin.
                        val systemCoin = systemCoins.find {
                            it.mainCoinType == bean.mainCoinType && it.coinType == bean.coinType
                        }
                        if (systemCoin != null && "1" == systemCoin.isEnable) {
                            beans.add(bean)
                        }
                    }
                    // Every dialog position below indexes this filtered list, not walletCoins. If
                    // a wallet holds 3 coins and 2 pass the filter, position 1 is the second kept
                    // coin.
                    walletCoinData.addAll(beans)
                    if (type == 0) {
                        // Mode "C" is checked for the "wallet:send" privilege and for an empty
                        // list. Mode "M" goes straight to the dialog. Any other mode opens nothing
                        // for type 0.
                        if ("C" == walletBean.mode) {
                            if (!AuthorityConstant.containsWalletPrivs(
                                    walletBean.privs,
                                    "wallet:send"
                                )
                            ) {
                                ToastUtils.showToast(fragment.getString(R.string.str_no_authority))
                                return
                            }
                            // An empty filtered list returns without a toast, so the user sees no
                            // dialog and no message.
                            if (walletCoinData.size == 0) return
                            // The send dialogs pass 0 as the first argument and the receive dialog
                            // passes 1.
                            WalletCoinDialog(
                                0,
                                fragment.requireContext(),
                                walletCoinData,
                                object :
                                    WalletCoinDialog.OnClickListener {
                                    override fun onClick(position: Int) = fragment.showActivity(
                                        SelectToAddressActivity::class.java,
                                        Bundle().apply {
                                            putString("logo", walletCoinData[position].logo)
                                            putString("symbol", walletCoinData[position].symbol)
                                            // walletId goes in as a Long for
                                            // SelectToAddressActivity, while the receive path puts
                                            // it as a String. Each screen must read the key with
                                            // the matching type.
                                            putLong("walletId", walletBean.walletId)
                                            putString(
                                                "mainCoinType",
                                                walletCoinData[position].mainCoinType
                                            )
                                            putString(
                                                "coinType",
                                                walletCoinData[position].coinType
                                            )
                                        }
                                    )
                                }).show()
                        }else if("M" == walletBean.mode){
                            // The "M" branch opens the same picker without the privilege check or
                            // the empty-list check.
                            WalletCoinDialog(
                                0,
                                fragment.requireContext(),
                                walletCoinData,
                                object :
                                    WalletCoinDialog.OnClickListener {
                                    override fun onClick(position: Int) = fragment.showActivity(
                                        SelectToAddressActivity::class.java,
                                        Bundle().apply {
                                            putString("logo", walletCoinData[position].logo)
                                            putString("symbol", walletCoinData[position].symbol)
                                            putLong("walletId", walletBean.walletId)
                                            putString(
                                                "mainCoinType",
                                                walletCoinData[position].mainCoinType
                                            )
                                            putString(
                                                "coinType",
                                                walletCoinData[position].coinType
                                            )
                                            // This "type" extra is the only difference from the
                                            // "C" bundle, and it lets SelectToAddressActivity tell
                                            // the two modes apart.
                                            putInt("type",1)
                                        }
                                    )
                                }).show()
                        }
                    } else {
                        // Every type other than 0 takes this receive path. It runs no mode or
                        // privilege check.
                        WalletCoinDialog(
                            1,
                            fragment.requireContext(),
                            walletCoinData,
                            object :
                                WalletCoinDialog.OnClickListener {
                                override fun onClick(position: Int) = fragment.showActivity(
                                    TransReceiveActivityBrivovik::class.java,
                                    Bundle().apply {
                                        putString("walletId", walletBean.walletId.toString())
                                        putString(
                                            "coinType",
                                            walletCoinData[position].coinType
                                        )
                                        putString(
                                            "mainCoinType",
                                            walletCoinData[position].mainCoinType
                                        )
                                    }
                                )
                            }).show()
                    }
                }

                // This reports a failure of the wallet detail request. No dialog opens in that
                // case.
                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    msg?.let { ToastUtils.showToast(it) }
                }

            }))
    }

    /**
     * This reports a failure of the system coin list request, so the detail request is never sent.
     */
    override fun onFail(code: String?, msg: String?, data: JSONArray?) {
        msg?.let { ToastUtils.showToast(it) }
    }
}
