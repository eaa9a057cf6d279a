/*
 * Lists the wallets whose mode is "C" as rows built by hand into the wallet_list container, and
 * shows how many wallets are hidden. onCreate starts the wallet list request and the hidden-count
 * request independently. The list callback refills walletListData, hides the progress bar and
 * calls updateWalletList. Each row then starts its own balance request and, when the wallet has a
 * local database record, an MPC check that sets the imported icon. A UdunEvent with code 1011
 * repeats the list load and rebuild, and tapping a row opens the detail screen with that wallet.
 */
package com.brivovik.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.WalletUtils
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletBean
import com.my.data.bean.WalletMPCBean
import com.my.data.common.AuthorityConstant
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.request.GetRequest
import com.zhouyou.http.request.PostRequest

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class WalletManageActivityBrivovik : BrivovikBaseActivity() {
    /**
     * Cleared before every refill, so a reload never leaves stale or doubled entries for
     * updateWalletList to draw.
     */
    var walletListData = arrayListOf<WalletBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_manage)

        // Either callback of these two requests may arrive first, and only the list request's
        // callbacks touch the progress bar and the rows.
        EasyHttp.post(BaseHost.WALLET_LIST)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(
                JSONArrayCallBack(
                    object : JSONArrayCallBack.HttpInterface {
                        override fun onSuccess(data: JSONArray) {
                            val tempList = GsonUtil.jsonToList(
                                data.toString(),
                                WalletBean::class.java
                            )
                            walletListData.clear()
                            // only wallets in mode "C" are listed here
                            walletListData.addAll(tempList.filter { it.mode == "C" })
                            // The progress bar is hidden on both success and failure, so it never
                            // stays spinning after the first response.
                            findViewById<ProgressBar>(R.id.laoding).visibility = View.GONE
                            updateWalletList()
                        }

                        // On failure walletListData keeps what it held before, which is empty on
                        // the first load, and no rows are built.
                        override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                            ToastUtils.showToast(msg)
                            findViewById<ProgressBar>(R.id.laoding).visibility = View.GONE
                        }
                    }
                )
            )

        EasyHttp.get(BaseHost.WALLET_HIDDEN_LIST)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(
                JSONArrayCallBack(
                    object : JSONArrayCallBack.HttpInterface {
                        override fun onSuccess(data: JSONArray?) {
                            findViewById<TextView>(R.id.hiddenCount).apply {
                                // The count is the number of array elements, so a response holding
                                // three wallets shows "3".
                                text = data!!.length().toString()
                            }
                        }

                        override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                        }
                    }
                )
            )


        findViewById<LinearLayout>(R.id.hiddenList).clickWithDebounce {
            showActivity(WalletHiddenListActivityBrivovik::class.java)
        }

        // Visibility is decided right away from the team privileges, not from the hidden-count
        // response.
        if (AuthorityConstant.containsTeamPrivs("team:operate")) {
            findViewById<LinearLayout>(R.id.hiddenList).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.hiddenList).visibility = View.GONE
        }
    }

    /**
     * Removes every row and inflates one per wallet, in list order. Each row starts a detail
     * request and may start an MPC check, so four wallets with local records cause eight requests.
     * Each callback writes only into the views captured for its own row.
     */
    private fun updateWalletList() {
        findViewById<LinearLayout>(R.id.wallet_list).removeAllViews()

        walletListData.forEach {
            // The parent is passed only for layout params; attachToRoot is false because the row
            // is added explicitly at the end of the loop.
            val itemBinding = LayoutInflater.from(this).inflate(
                R.layout.dialog_wallet_list_item,
                findViewById(R.id.wallet_list),
                false
            )
            val walletNameTv = itemBinding.findViewById<TextView>(R.id.walletName)
            val walletBalanceTv = itemBinding.findViewById<TextView>(R.id.walletBalance)
            val seletedIm = itemBinding.findViewById<ImageView>(R.id.selected)
            val importedIm = itemBinding.findViewById<ImageView>(R.id.importedIcon)


            (EasyHttp.get(BaseHost.WALLET_DETAIL)
                .baseUrl(UserUtils.getCurrentUrl())
                .params("walletId", it.walletId.toString()) as GetRequest)
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        // optDouble gives NaN when balance is missing or not a number, and that
                        // value goes to getWalletAmount unchanged.
                        val balance = data.optDouble("balance")
                        walletBalanceTv.text =
                            WalletUtils.getWalletAmount(balance)
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    }

                }))

            // Here `it` is still the forEach wallet, so each row passes its own WalletBean under
            // the key "wallet".
            itemBinding.clickWithDebounce {
                val bundle = Bundle()
                bundle.putSerializable("wallet", it)
                showActivity(WalletManageDetailActivityBrivovik::class.java, bundle)
            }
            walletNameTv.text =
                it.walletName
            seletedIm.visibility = View.VISIBLE
            seletedIm.setImageResource(R.drawable.ic_arrow_right_mini_with_arrow_black)
            // A wallet with no local record gets the not-imported icon at once with no request. A
            // wallet with a record keeps the inflated image until the check returns.
            WalletDBUtils.queryWallet(it.walletId)?.let { walletDBBean ->
                (EasyHttp.get(BaseHost.CHECK_MPC)
                    .baseUrl(UserUtils.getCurrentUrl())
                    .params("walletId", it.walletId.toString()) as GetRequest)
                    .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                        // A mismatched mpcId or an unparseable response deletes the local record
                        // for the wallet's mode, so on the next rebuild that wallet takes the
                        // no-record branch.
                        override fun onSuccess(data: JSONObject) {
                            // the local wallet counts as imported only while its MPC id matches the server's
                            GsonUtil.GsonToBean(data.toString(), WalletMPCBean::class.java)?.let{ detail ->
                                if (walletDBBean.mpcId == detail.mpcId.toString()) {
                                    importedIm.setImageResource(R.drawable.light_signed_imported)
                                } else {
                                    importedIm.setImageResource(R.drawable.light_signed_not_imported)
                                    WalletDBUtils.deleteWallet(walletDBBean, it.mode)
                                }
                            } ?: run{
                                importedIm.setImageResource(R.drawable.light_signed_not_imported)
                                WalletDBUtils.deleteWallet(walletDBBean, it.mode)
                            }
                        }

                        // On failure the icon keeps its inflated image and the local record is
                        // kept.
                        override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                        }
                    }))
            } ?: let {
                importedIm.setImageResource(R.drawable.light_signed_not_imported)
            }


            // Rows are added before their balance and icon responses arrive, and those views are
            // filled in later.
            findViewById<LinearLayout>(R.id.wallet_list).addView(itemBinding)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onEvent(udunEvent: UdunEvent) {
        when (udunEvent.eventCode) {
            // Repeats the onCreate list load, including the mode "C" filter, and rebuilds all
            // rows.
            1011 -> {
                (EasyHttp.post(BaseHost.WALLET_LIST)
                    .baseUrl(UserUtils.getCurrentUrl())
                        as PostRequest)
                    .execute(
                        JSONArrayCallBack(
                            object : JSONArrayCallBack.HttpInterface {
                                override fun onSuccess(data: JSONArray) {
                                    val tempList = GsonUtil.jsonToList(
                                        data.toString(),
                                        WalletBean::class.java
                                    )
                                    walletListData.clear()
                                    walletListData.addAll(tempList.filter { it.mode == "C" })
                                    findViewById<ProgressBar>(R.id.laoding).visibility = View.GONE
                                    updateWalletList()
                                }

                                override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                                    ToastUtils.showToast(msg)
                                    findViewById<ProgressBar>(R.id.laoding).visibility = View.GONE
                                }
                            }
                        )
                    )
            }
        }
    }
}
