/*
 * Adds up wallet balances from one request per wallet and shows the team total once every wallet
 * has answered. All callbacks for one refresh must share the same sum and count holders, and
 * walletList must have as many entries as requests were made.
 */
package com.brivovik.activity.main

import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brivovik.R
import com.brivovik.utils.WalletUtils
import com.my.data.bean.WalletBean
import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.utils.ToastUtils
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class TeamBalanceCallback(
 private val sum: Ref.DoubleRef,
 private val count: Ref.IntRef,
 private val walletList: List<WalletBean>,
 private val fragment: HomeFragmentBrivovik
) : JSONObjectCallBack.HttpInterface {
        override fun onSuccess(jsonObject: JSONObject?) {
            // A missing balance field gives NaN from optDouble, and that NaN then carries into the
            // shared sum.
            val balance = jsonObject!!.optDouble("balance")
            sum.element += balance
            count.element = count.element + 1
            // Failures do not increment count, so the total is written only if every request
            // succeeds; with three wallets, the third success triggers the update.
            if (count.element == walletList.size) {
                try {
                    if (!fragment.isAdded) return
                    fragment.requireView().findViewById<TextView>(R.id.team_balance)
                        .setText(WalletUtils.getWalletAmount(sum.element))
                    fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                        .setRefreshing(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onFail(
            code: String?,
            msg: String?,
            jsonObject: JSONObject?
        ) {
            ToastUtils.showToast(msg)
            if (!fragment.isAdded) return
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                .setRefreshing(false)
        }
    }
