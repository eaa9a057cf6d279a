/*
 * Shows a paged list of one wallet coin's addresses and, depending on the launch extras, either
 * lets the user manage them or pick one to return to the caller. onCreate reads the extras, wires
 * the views and requests the first page. getData fetches ten rows from one of two endpoints and
 * appends them to datas, which the adapter renders. pageNum and datas are the shared paging state:
 * refreshData resets both, while load-more only increments pageNum. The add and operate dialogs
 * call back into refreshData or refreshBalance, and both of those reload the list from page one.
 */
package com.brivovik.activity.address

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.brivovik.R
import com.brivovik.adapter.CoinAddressAdapter
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.dialog.CoinAddressOperateDialog
import com.brivovik.dialog.EditCoinAddressDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.AddressCoinBean
import com.my.data.bean.WalletCoinBean
import com.my.data.common.AuthorityConstant
import com.my.data.http.BooleanObjectCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.KeyboardUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouyou.http.EasyHttp

import org.json.JSONObject

/**
 * 钱包地址
 */
class CoinAddressActivity : BrivovikBaseActivity() {

    var walletId: String? = null
    private var walletMode: String? = null
    /**
     * Coin whose addresses are listed; its mainCoinType and coinType go into every request, and
     * while it is null initView stops before building the list.
     */
    var walletCoinBean: WalletCoinBean? = null
    var adapter: CoinAddressAdapter? = null
    var enableSend = false
    /**
     * When true the screen acts as a picker: the search and add icons are hidden, the default-list
     * endpoint is queried, and a tapped item is returned as the "data" result extra.
     */
    var isChangeFlag = false
    /**
     * Backing list shared with CoinAddressAdapter by reference, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    val datas = ArrayList<AddressCoinBean>()
    var walletCreateBy: String? = null

    var walletCoinData = ArrayList<WalletCoinBean>()
    /**
     * One-based page index sent to the server.
     */
    private var pageNum = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coin_address)
        // Extras must be read before initView checks walletCoinBean and walletId, and the views
        // must exist before getData reads the search box.
        initParams()
        initView()
        getData()
    }

    /**
     * 初始化参数
     */
    private fun initParams() {
        // A missing or mistyped extra throws into the catch, so fields assigned before the failing
        // line keep their values and the rest stay at their defaults.
        try {
            val bundle = intent.extras!!
            walletCoinData.addAll(intent.getSerializableExtra("coin") as ArrayList<WalletCoinBean>)
            val selectedIndex = intent.getIntExtra("selectedIndex", 0)
            isChangeFlag = intent.getBooleanExtra("isChangeFlag", false)
            enableSend = intent.getBooleanExtra("enableSend", false)
            // Guards against an index past the end: selectedIndex 3 with two coins leaves
            // walletCoinBean null.
            if (walletCoinData.size > selectedIndex)
                walletCoinBean = walletCoinData[selectedIndex]
            walletMode = intent.getStringExtra("walletMode")
            walletId = bundle.getString("walletId")
            walletCreateBy = intent.getStringExtra("walletCreateBy")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateSearchUI() {
        if (isChangeFlag) {
            findViewById<ImageView>(R.id.ivSearchCoin).visibility = View.GONE
            findViewById<ImageView>(R.id.ivAddCoin).visibility = View.GONE
        }
        // The search bar starts hidden in both modes; the search icon reveals it.
        findViewById<RelativeLayout>(R.id.llSearch).visibility = View.GONE
        // Cancel clears the keywords before refreshing so the reloaded list is unfiltered.
        findViewById<TextView>(R.id.tvCancel).clickWithDebounce {
            findViewById<EditText>(R.id.etSearch).setText("")
            KeyboardUtils.hideKeyboard(findViewById<EditText>(R.id.etSearch))
            findViewById<RelativeLayout>(R.id.llSearch).visibility = View.GONE
            refreshData()
        }
        findViewById<ImageView>(R.id.ivSearchCoin).clickWithDebounce {
            findViewById<RelativeLayout>(R.id.llSearch).visibility = View.VISIBLE
            findViewById<EditText>(R.id.etSearch).requestFocus()
            KeyboardUtils.showKeyboard(findViewById<EditText>(R.id.etSearch))
        }
        // Only the keyboard's search action triggers a reload; returning false leaves the event
        // unconsumed.
        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { v, actionId, event ->

            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    refreshData()
                }
            }
            false
        }
    }

    private fun initView() {

        updateSearchUI()

        findViewById<ImageView>(R.id.ivFinish).clickWithDebounce {
            finish()
        }

        //添加地址
        findViewById<ImageView>(R.id.ivAddCoin).clickWithDebounce {
            val currentWallet = UserUtils.getCurrentWallet()
            val privs = currentWallet?.privs
            // A wallet with no privs list is treated as allowed; otherwise either of the two
            // operate privileges is enough.
            val hasOperate = if (privs == null) {
                true
            } else {
                AuthorityConstant.containsWalletPrivs(privs, "wallet:address:operate")
                        || AuthorityConstant.containsWalletPrivs(privs, "multi:wallet:operate")
            }
            if (hasOperate) {
                //新增地址
                EditCoinAddressDialog(
                    this@CoinAddressActivity,
                    walletId,
                    null,
                    walletCoinBean
                ) {
                    // Reloads from page one so a newly added address shows up.
                    refreshData()
                }.show()

            } else {
                ToastUtils.showToast(getString(R.string.str_no_authority))
            }
        }

        // Without a coin or wallet id, the adapter and the refresh listeners are never set up, so
        // adapter stays null and later notifyDataSetChanged calls do nothing.
        if (walletCoinBean == null || walletId == null) return

        // The title text is set only inside the bitmap callback, so it appears together with the
        // logo.
        Glide.with(this)
            .asBitmap()
            .load(walletCoinBean?.logo)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    findViewById<TextView>(R.id.tvCoinName).text = getString(
                        R.string.str_who_address,
                        walletCoinBean?.coinName
                    )
                    findViewById<ImageView>(R.id.ivCoinLogo).setImageBitmap(resource)

                }
            })

        initAdapter()
    }

    private fun getData() {

        val currentUrl = UserUtils.getCurrentUrl()

        val searchText = findViewById<EditText>(R.id.etSearch).text.toString()

        // Picker mode queries the default list with type 1 and no keywords, while management mode
        // sends the search text as keywords; both sort by balance and request ten rows per page.
        val request = if (isChangeFlag) {
            EasyHttp.get(BaseHost.WALLET_DEFAULT_LIST)
                .baseUrl(currentUrl)
                .params("balanceOrder", "1")
                .params("walletId", walletId)
                .params("mainCoinType", walletCoinBean?.mainCoinType)//钱包主币种标识
                .params("coinType", walletCoinBean?.coinType)//钱包币种标识
                .params("pageSize", "10")
                .params("pageNum", pageNum.toString())
                .params("type", "1")

        } else {
            EasyHttp.get(BaseHost.WALLET_ADDRESS_LIST)
                .baseUrl(currentUrl)
                .params("balanceOrder", "1")
                .params("walletId", walletId)
                .params("keywords", searchText)
                .params("mainCoinType", walletCoinBean?.mainCoinType)//钱包主币种标识
                .params("coinType", walletCoinBean?.coinType)//钱包币种标识
                .params("pageSize", "10")
                .params("pageNum", pageNum.toString())

        }

        request?.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
            override fun onSuccess(data: JSONObject) {
                // Both indicators are finished because this one callback serves pull-to-refresh
                // and load-more alike.
                findViewById<SmartRefreshLayout>(R.id.srlRefresh).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.srlRefresh).finishLoadMore()
                val jsonArray = data.optJSONArray("rows")
                val walletCoinList = GsonUtil.jsonToList(jsonArray.toString(), AddressCoinBean::class.java)
                // Only the first page decides between list and empty view: page 1 with zero rows
                // shows the empty layout, while an empty page 3 leaves the list visible.
                if (pageNum == 1) {
                    updateUI(walletCoinList.size > 0)
                }
                // Rows are appended, so refreshData has to clear datas first or page one would
                // duplicate the current entries.
                datas.addAll(walletCoinList)
                adapter?.notifyDataSetChanged()
            }

            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                // Undoes the load-more increment so the next pull asks for the same page again: a
                // failed page 3 sets pageNum to 2, and the next load-more retries 3.
                if (pageNum > 1) pageNum--
                findViewById<SmartRefreshLayout>(R.id.srlRefresh).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.srlRefresh).finishLoadMore()
            }
        }))
    }

    private fun updateUI(hasData: Boolean) {
        if (hasData) {
            findViewById<RecyclerView>(R.id.rlAddress).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.empty_layout).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rlAddress).visibility = View.GONE
        }
    }

    /**
     * 刷新数据
     */
    internal fun refreshData() {
        // The list stays empty in memory until the response arrives.
        datas.clear()
        pageNum = 1
        getData()
    }

    private fun initAdapter() {

        findViewById<SmartRefreshLayout>(R.id.srlRefresh).setOnRefreshListener {
            refreshData()
        }

        findViewById<SmartRefreshLayout>(R.id.srlRefresh).setOnLoadMoreListener {
            // Advances before fetching; getData's onFail rolls this back.
            pageNum++
            getData()
        }

        findViewById<RecyclerView>(R.id.rlAddress).layoutManager = LinearLayoutManager(this)
        adapter = CoinAddressAdapter(datas)


        findViewById<RecyclerView>(R.id.rlAddress).adapter = adapter
        adapter?.setOnItemChildClickListener { _, view, position ->
            if (position < datas.size)

                // In picker mode the tapped AddressCoinBean is passed back as a serializable extra
                // and the screen closes.
                if (isChangeFlag) {
                    //如果是地址选择返回
                    val intent = Intent()
                    intent.putExtra("data", datas[position])
                    setResult(Activity.RESULT_OK, intent)
                    this@CoinAddressActivity.finish()
                } else {
                    CoinAddressOperateDialog(
                        this, enableSend, walletId, datas[position], walletCoinBean, walletCoinData, walletMode, walletCreateBy
                    ) {
                        // The operate dialog passes null to ask for a full reload, or an address
                        // string to refresh that address's balance.
                        if (it == null)
                            refreshData()
                        else {
                            refreshBalance(it)
                        }
                    }.show()
                }
        }
    }

    /**
     * 刷新余额
     */
    fun refreshBalance(address: String) {
        // Asks the server to refresh one address's balance for the current coin; on success it
        // shows a toast and reloads the list from page one.
        EasyHttp.put(BaseHost.WALLET_BALANCE_REFRESH)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("mainCoinType", walletCoinBean?.mainCoinType)
            .params("coinType", walletCoinBean?.coinType)
            .params("address", address)
            ?.execute(BooleanObjectCallBack(object : BooleanObjectCallBack.HttpInterface {
                override fun onSuccess(data: Boolean) {
                    ToastUtils.showToast(getString(R.string.s19))
                    refreshData()
                }

                // On failure only the refresh indicators are stopped, and the list is left as it
                // is.
                override fun onFail(code: String?, msg: String?) {
                    findViewById<SmartRefreshLayout>(R.id.srlRefresh).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.srlRefresh).finishLoadMore()

                }
            }))
    }

}
