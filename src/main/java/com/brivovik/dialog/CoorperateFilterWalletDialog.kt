/*
 * Lets the user pick one wallet, or "All", as a filter, after three chained requests. The system
 * coin list is fetched first, and its success starts the exchange-rate request on the fixed base
 * URL. That success stores the rate for the user's chosen currency and then posts for the wallet
 * list on the current team's URL. Rows are built only when that last call succeeds: an "All" entry
 * with wallet id 0 first, then every wallet, each dismissing the dialog and passing its bean to
 * the listener when tapped. A failure at any stage shows the error message and clears the refresh
 * view's refreshing state.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.data.BaseHost
import com.my.data.bean.SystemCoinBean
import com.my.data.bean.WalletBean
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.json.JSONArray
import org.json.JSONObject

/**
 * selectedWalletId may be null; null and empty both select the "All" row. Two-thirds of the screen
 * height is passed to BaseDialog, as in the applicant filter.
 */
class CoorperateFilterWalletDialog(
    context: Context,
    private val selectedWalletId: String?,
    var listener: OnFilterSecleteListener
) : BaseDialog(context, CommonUtils.getScreenHeight() * 2 / 3) {
    /**
     * Rebuilt on each successful wallet response; assigned empty in initView so it is initialized
     * before any callback touches it.
     */
    lateinit var walletList: ArrayList<WalletBean>
    override fun initView(view: View) {
        walletList = ArrayList()
        EasyHttp.get(BaseHost.SYSTEM_COIN_LIST)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray?) {
                    GsonUtil.jsonToList(data.toString(), SystemCoinBean::class.java)
                    // The rate request starts only after the coin list succeeds, and it goes to
                    // BASE_URL rather than the user's current URL.
                    EasyHttp.get(BaseHost.EXCHANGE_RATE)
                        .baseUrl(BaseHost.BASE_URL)
                        .execute(
                            JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                override fun onSuccess(rate: JSONObject) {
                                    // The stored rate-name code picks the currency: "2" saves the
                                    // HKD value, "1" USD, "0" CNY, and any other code saves
                                    // nothing. optDouble returns NaN when the key is absent, and
                                    // that NaN would be saved.
                                    if ("2" == UserUtils.getCurrentRateName()) {
                                        UserUtils.saveCurrentRateValue(rate.optDouble("HKD"))
                                    } else if ("1" == UserUtils.getCurrentRateName()) {
                                        UserUtils.saveCurrentRateValue(rate.optDouble("USD"))
                                    } else if ("0" == UserUtils.getCurrentRateName()) {
                                        UserUtils.saveCurrentRateValue(rate.optDouble("CNY"))
                                    }
                                    // Wallets come from the current team's URL via POST and are
                                    // requested only after the rate step has run.
                                    EasyHttp.post(BaseHost.WALLET_LIST)
                                        .baseUrl(UserUtils.getCurrentTeam().teamUrl)
                                        .execute(JSONArrayCallBack(object :
                                            JSONArrayCallBack.HttpInterface {
                                            override fun onSuccess(data: JSONArray) {
                                                val list =
                                                    GsonUtil.jsonToList(
                                                        data.toString(),
                                                        WalletBean::class.java
                                                    )

                                                // Placeholder row with wallet id 0, which the
                                                // selection check below treats as "All".
                                                val bean = WalletBean()
                                                bean.walletName = context.getString(R.string.str_all)
                                                bean.walletId = 0
                                                walletList.clear()
                                                walletList.add(bean)
                                                walletList.addAll(list)

                                                for (bean in walletList) {
                                                    // attachToRoot is false, so the row takes dataList's
                                                    // layout params and is added by the explicit addView
                                                    // at the end of the loop.
                                                    val item =
                                                        LayoutInflater.from(context).inflate(
                                                            R.layout.dialog_wallet_list_item,
                                                            findViewById(R.id.dataList),
                                                            false
                                                        )
                                                    val walletAddress =
                                                        item.findViewById<TextView>(R.id.wallet_address)
                                                    val walletAmount =
                                                        item.findViewById<TextView>(R.id.wallet_value)
                                                    val walletName =
                                                        item.findViewById<TextView>(R.id.wallet_name)
                                                    val selected = item.findViewById<ImageView>(R.id.selected)
                                                    walletName.text = bean.walletName
                                                    // Example: selectedWalletId "7" marks the wallet
                                                    // whose id prints as "7", while null or "" marks the
                                                    // id-0 "All" row, and every other row hides the
                                                    // mark. The !! is reached only after isEmpty has
                                                    // ruled out null.
                                                    if (!StringUtils.isEmpty(selectedWalletId) && selectedWalletId!!.equals(
                                                            bean.walletId.toString()
                                                        )) {
                                                        selected.visibility = View.VISIBLE
                                                    } else if (StringUtils.isEmpty(selectedWalletId) && bean.walletId.toInt() == 0) {
                                                        selected.visibility = View.VISIBLE
                                                    } else {
                                                        selected.visibility = View.GONE
                                                    }
                                                    // The row layout also has amount and address fields,
                                                    // which this list hides on every row, leaving only
                                                    // the name.
                                                    walletAmount.visibility = View.GONE
                                                    walletAddress.visibility = View.GONE
                                                    // Dismisses first, then reports the chosen wallet to
                                                    // the listener, including the "All" placeholder.
                                                    item.clickWithDebounce {
                                                        dismiss()
                                                        listener?.onSelect(bean)
                                                    }

                                                    findViewById<LinearLayout>(R.id.dataList).addView(
                                                        item
                                                    )
                                                }
                                            }

                                            // Wallet-list failure stops the refresh indicator and
                                            // shows the server message, and no rows are added.
                                            override fun onFail(
                                                errCode: String?,
                                                errorMsg: String?,
                                                data: JSONArray?
                                            ) {
                                                findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing =
                                                    false
                                                ToastUtils.showToast(
                                                    errorMsg
                                                )
                                            }

                                        }))
                                }

                                // Rate failure ends the chain, so the wallet list is never
                                // requested.
                                override fun onFail(
                                    errCode: String?,
                                    errorMsg: String?,
                                    data: JSONObject
                                ) {
                                    ToastUtils.showToast(
                                        errorMsg
                                    )
                                    findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing =
                                        false
                                }

                            })
                        )

                }

                // Coin-list failure stops the chain before the rate and wallet requests.
                override fun onFail(errCode: String?, errorMsg: String?, data: JSONArray?) {
                    ToastUtils.showToast(
                        errorMsg
                    )
                    findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
                }

            }))

        // The title is set right away, independent of the requests.
        findViewById<TextView>(R.id.filterName).text =
            context.getString(R.string.str_name131)
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_coorperate_filter
    }

    interface OnFilterSecleteListener {
        fun onSelect(
            result: WalletBean
        )
    }


}
