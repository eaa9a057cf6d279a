/*
 * Shows the system coin list for one wallet, marks the coins that wallet already holds, and lets
 * the user toggle a coin by tapping an item. getWalletData is the single reload path: it fetches
 * the wallet's coins, then fetches the system list filtered by the selected tab and the search
 * text, and refills the list the adapter was built with. Tab changes, the search key, a successful
 * toggle and event code 1018 all call that same reload. The loading dialog is shown before each
 * request and dismissed when the reload ends or any request fails.
 */
package com.brivovik.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivovik.R
import com.brivovik.adapter.TokenManageAdapter
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.dialog.LoadingDialog
import com.brivovik.extensions.clickWithDebounce
import com.google.android.material.tabs.TabLayout
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletCoinBean
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

import java.net.URLEncoder

class TokenManageActivityBrivovik : BrivovikBaseActivity() {

    /**
     * Wallet whose coins are shown and changed; it stays 0 when the intent carries no "walletId"
     * extra.
     */
    private var walletId: Long = 0
    var loadingDialog: LoadingDialog? = null
    /**
     * Scratch list that is rebuilt from each system-list response before being copied into
     * systemCoinSeriesList.
     */
    val systemCoinList = ArrayList<WalletCoinBean>()

    /**
     * The list object handed to the adapter in onCreate; it is only ever cleared and refilled, so
     * item positions from the adapter index into it.
     */
    val systemCoinSeriesList = ArrayList<WalletCoinBean>()

    /**
     * Tab titles, in the same order as the tab-position mapping in getWalletData.
     */
    private val coinSeries = ArrayList<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_token_manage)
        loadingDialog = LoadingDialog(this)
        getArgument()
        // Hides the keyboard of the search field before closing, so it does not stay open after
        // the screen is gone.
        findViewById<LinearLayout>(R.id.activity_finish).clickWithDebounce {
            val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.search).windowToken, 0)
            finish()
        }
        // 初始化tab
        updateCoinSeries()

        // Only the search action reloads; returning true consumes every editor action, including
        // ones that do nothing here.
        findViewById<EditText>(R.id.search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
            ) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    findViewById<EditText>(R.id.search).windowToken,
                    0
                )
                getWalletData()
            }
            true
        }


        // 初始化列表
        findViewById<RecyclerView>(R.id.token_list).layoutManager = LinearLayoutManager(this)
        val adapter = TokenManageAdapter(systemCoinSeriesList)
        // Tapping an item child sends a PUT with that row's coinType and mainCoinType plus
        // walletId, then reloads on success.
        adapter.setOnItemChildClickListener { _, _, position ->
            if (loadingDialog != null && !loadingDialog!!.isShowing) {
                loadingDialog?.show()
            }
            val jsonObject = JSONObject()
            jsonObject.put("coinType", systemCoinSeriesList[position].coinType)
            jsonObject.put("mainCoinType", systemCoinSeriesList[position].mainCoinType)
            jsonObject.put("walletId", walletId)
            EasyHttp.put(BaseHost.WALLET_CHANGE_COIN)
                .baseUrl(UserUtils.getCurrentUrl())
                .headers("Content-Type", "application/json")
                .upJson(jsonObject.toString()).execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(result: JSONObject) {
                        // Posts event code 1018 and reloads; the dialog stays open until that
                        // reload ends.
                        EventBus.getDefault().post(UdunEvent(1018, ""))
                        getWalletData()
                    }

                    override fun onFail(code: String, msg: String, data: JSONObject) {
                        ToastUtils.showToast(msg)
                        loadingDialog?.dismiss()
                    }
                }))


        }
        findViewById<RecyclerView>(R.id.token_list).adapter = adapter
        // First load after the tabs, search listener and adapter are in place.
        getWalletData()
    }

    fun getArgument() {
        val intent = intent
        walletId = intent.getLongExtra("walletId", 0L)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        // Events with any other code are ignored, and no reload happens while walletId is still
        // the default 0.
        if (udunEvent.eventCode == 1018) {
            if (walletId != 0L)
            getWalletData()
        }

    }

    /**
     * Two chained GETs: the wallet detail gives the coins already held, and only after it succeeds
     * is the system list requested, so the selected flags can be set.
     */
    fun getWalletData() {
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }

        var baseUrl = UserUtils.getCurrentUrl()
        EasyHttp.get(BaseHost.WALLET_DETAIL)
            .baseUrl(baseUrl)
            .params("walletId", walletId.toString())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // Coins the wallet already holds, parsed from the "coins" array of the detail
                    // response.
                    val listCoins: List<WalletCoinBean> =
                        GsonUtil.jsonToList(data.optJSONArray("coins").toString(), WalletCoinBean::class.java)
                    var typeOf = ""
                    // Maps tab positions 0 to 5 to the typeOf filter; any other position, such as
                    // -1 when no tab is selected, leaves it empty, which is the same value that
                    // tab 0 sends.
                    if (findViewById<TabLayout>(R.id.series_tab).selectedTabPosition == 0) {
                        typeOf = ""
                    } else if (findViewById<TabLayout>(R.id.series_tab).selectedTabPosition == 1) {
                        typeOf = "main"
                    } else if (findViewById<TabLayout>(R.id.series_tab).selectedTabPosition == 2) {
                        typeOf = "popular"
                    } else if (findViewById<TabLayout>(R.id.series_tab).selectedTabPosition == 3) {
                        typeOf = "usdt"
                    } else if (findViewById<TabLayout>(R.id.series_tab).selectedTabPosition == 4) {
                        typeOf = "test"
                    } else if (findViewById<TabLayout>(R.id.series_tab).selectedTabPosition == 5) {
                        typeOf = "custom"
                    }
                    // The search text is sent both as mainSymbol and as coinName. For example, on
                    // tab 3 with "ab c" typed, the query is
                    // typeOf=usdt&mainSymbol=ab+c&coinName=ab+c.
                    EasyHttp.get("${BaseHost.SYSTEM_COIN_LIST}?typeOf=$typeOf&mainSymbol=${URLEncoder.encode(findViewById<EditText>(R.id.search).text.toString(), "UTF-8")}&coinName=${URLEncoder.encode(findViewById<EditText>(R.id.search).text.toString(), "UTF-8")}")
                        .baseUrl(baseUrl)
                        .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                            override fun onSuccess(data: JSONArray) {
                                loadingDialog?.dismiss()
                                systemCoinList.clear()
                                for (i in 0 until data.length()) {
                                    val walletCoinBean = GsonUtil.GsonToBean(
                                        data.optJSONObject(i).toString(),
                                        WalletCoinBean::class.java
                                    )
                                    // Only rows whose isEnable is "1" are kept; a kept row is
                                    // marked selected when listCoins contains it according to the
                                    // bean's equals.
                                    if (walletCoinBean.isEnable == "1") {
                                        if (listCoins.contains(walletCoinBean)) {
                                            walletCoinBean.isSelected = true
                                        }
                                        systemCoinList.add(walletCoinBean)
                                    }

                                }
                                // The list is refilled in place, then the adapter is notified, so
                                // the adapter keeps the same list object.
                                systemCoinSeriesList.clear()
                                systemCoinSeriesList.addAll(systemCoinList)
                                findViewById<RecyclerView>(R.id.token_list).adapter!!.notifyDataSetChanged()
                                // Swaps the list for the empty layout when no enabled coin
                                // matched.
                                if (systemCoinSeriesList.size > 0) {
                                    findViewById<RecyclerView>(R.id.token_list).visibility = View.VISIBLE
                                    findViewById<LinearLayout>(R.id.empty_layout).visibility = View.GONE
                                } else {
                                    findViewById<RecyclerView>(R.id.token_list).visibility = View.GONE
                                    findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
                                }
                            }

                            // Failures of either request show the server message and close the
                            // dialog, leaving the previous list on screen.
                            override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                                ToastUtils.showToast(msg)
                                loadingDialog?.dismiss()
                            }
                        }))
                }

                override fun onFail(code: String, msg: String, data: JSONObject) {
                    ToastUtils.showToast(msg)
                    loadingDialog?.dismiss()
                }

            })
            )

    }
    // 初始化系列tab
    private fun updateCoinSeries() {
        // The order of these six titles fixes the tab positions that getWalletData turns into
        // typeOf values.
        coinSeries.add(getString(R.string.str_all))
        coinSeries.add(getString(R.string.str_name146))
        coinSeries.add(getString(R.string.str_name147))
        coinSeries.add(getString(R.string.str_name148))
        coinSeries.add(getString(R.string.s97))
        coinSeries.add(getString(R.string.s98))
        for (step in coinSeries) {
            findViewById<TabLayout>(R.id.series_tab).addTab(findViewById<TabLayout>(R.id.series_tab).newTab().setText(step))
        }
        // The listener is attached after the tabs are added, so the automatic selection of the
        // first tab does not start an extra load before onCreate calls getWalletData.
        findViewById<TabLayout>(R.id.series_tab).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    findViewById<EditText>(R.id.search).windowToken,
                    0
                )
                // Each newly selected tab reloads both requests, while reselecting the current tab
                // does nothing.
                getWalletData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

}
