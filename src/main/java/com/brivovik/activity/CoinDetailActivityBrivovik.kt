/*
 * Shows one wallet coin's balance, this month's net change and a paged, filterable trade history,
 * and opens the receive, send and address screens for it. onCreate reads the coin list and
 * selected index from the intent, wires every view, then sends three independent GET requests.
 * getWalletCoinDetail fills the balance texts, getMonthDiff fills the monthly total and builds its
 * popup, and getWalletCoinTradeRecord loads pages into the list that backs the adapter. pageNum,
 * listKeyWord and the sort/status/type fields are shared state that decide what the next record
 * request asks for. Every filter, search or refresh path sets pageNum to 1 before requesting, so a
 * successful reply replaces the list instead of appending to it.
 */
package com.brivovik.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.brivovik.R
import com.brivovik.activity.address.CoinAddressActivity
import com.brivovik.adapter.WalletBillAdapter
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.WalleMonthDiffPopup
import com.brivovik.dialog.TradeRecordFilterDialog
import com.brivovik.dialog.TransDetailDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.MathUtils
import com.brivovik.utils.SupportCoinUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.my.data.BaseHost
import com.my.data.bean.AddressCoinBean
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletCoinBean
import com.my.data.bean.WalletCoinTradeRecordBean
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.ruffian.library.widget.RLinearLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CoinDetailActivityBrivovik : BrivovikBaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in onCreate over walletCoinTradeRecordData; that same list instance is changed in
     * place, so notifyDataSetChanged is enough to redraw.
     */
    lateinit var adapter: WalletBillAdapter
    /**
     * Backing list shared with the adapter: a page-1 response clears it, and later pages are
     * appended to it.
     */
    var walletCoinTradeRecordData : ArrayList<WalletCoinTradeRecordBean> = ArrayList<WalletCoinTradeRecordBean>()
    /**
     * Full coin list from the "coin" extra; selectedIndex picks the coin shown here, and the whole
     * list is forwarded to the receive and address screens.
     */
    var walletCoinData: ArrayList<WalletCoinBean> = ArrayList<WalletCoinBean>()
    /**
     * Stays null until the first month-diff request succeeds, so tapping monthDetail before then
     * does nothing.
     */
    private var monthDiffDialog: WalleMonthDiffPopup? = null
    /**
     * Taken from the "addressCoinBean" extra and may be null; it is forwarded unchanged to the
     * send screen.
     */
    var fromAddressCoinBean: AddressCoinBean? = null

    /**
     * These lateinit fields are set in onCreate before the first request; every request reads
     * them, so no request may run earlier.
     */
    lateinit var coinType: String
    lateinit var mainCoinType: String
    lateinit var walletId:String
    lateinit var logo:String
    lateinit var symbol:String
    /**
     * Parsed with toInt as the rounding scale for amounts; in the balance callback a non-numeric
     * value would throw, while getMonthDiff falls back to the raw string.
     */
    var decimals: String = "6"
    /**
     * The value "M" sends the user straight to the send screen with type 1, skipping the
     * coin-support check.
     */
    var walletMode: String? = null // wallet type
    private var walletCreateBy: String? = null

    /**
     * For sort, status and type, 0 means no filter, and the matching query parameter is left out
     * of the request.
     */
    var sort = 0
    var status = 0
    var type = 0
    /**
     * One-based page index: load-more increments it, and a failed later page decrements it again.
     */
    var pageNum = 1;
    /**
     * Last keyword sent, reused by load-more so the next page keeps the same search; refresh paths
     * send "" instead.
     */
    private var listKeyWord = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coin_detail)
        // Must run before the click handlers below, which read walletMode, walletCreateBy and
        // fromAddressCoinBean.
        initParams()
        findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener(this)
        var enableSend = intent.getBooleanExtra("enableSend", false)
        // Kept as the decimal text of the long extra (default 0 gives "0"); the send path turns it
        // back into a Long.
        walletId = intent.getLongExtra("WalletId",0).toString()
        walletCoinData.addAll(intent.getSerializableExtra("coin") as ArrayList<WalletCoinBean>)
        // Defaults to 0; the five fields below are all copied from this element of walletCoinData.
        var selectedIndex = intent.getIntExtra("selectedIndex",0)

        coinType = walletCoinData.get(selectedIndex).coinType
        mainCoinType = walletCoinData.get(selectedIndex).mainCoinType
        logo = walletCoinData.get(selectedIndex).logo
        symbol = walletCoinData.get(selectedIndex).showCoinName
        decimals = walletCoinData.get(selectedIndex).decimals

        // Loads the logo URL as a bitmap and sets it on coinLogo once it is ready.
        Glide.with(this)
            .asBitmap()
            .load(logo)
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    findViewById<ImageView>(R.id.coinLogo).setImageBitmap(resource)
                }
            })

        // The switch starts from the stored trade-filter preference, the same value the record
        // request reads for isDriblet.
        findViewById<Switch>(R.id.filterDriblet).setChecked(UserUtils.getTradeFilter())
        findViewById<EditText>(R.id.tradeSearchContent).setHint(getString(R.string.str_addr)+", "+getString(R.string.str_trade_hash))

        findViewById<LinearLayout>(R.id.activityFinish).clickWithDebounce {
            finish()
        }

        // Shows the popup below the monthDetail icon, but only once getMonthDiff has built it.
        findViewById<ImageView>(R.id.monthDetail).clickWithDebounce {
            if(monthDiffDialog != null)
                PopupWindowCompat.showAsDropDown(monthDiffDialog!!, findViewById<ImageView>(R.id.monthDetail), 0, 0, Gravity.CENTER_VERTICAL)
        }



        // set bottom sheet peek height
        val behavior = BottomSheetBehavior.from(findViewById<View>(R.id.bottom_sheet))
        // Peek height is the screen height minus 385dp in pixels; for example, if 385dp converts
        // to 1155 px on a 2000 px screen, the sheet peeks 845 px.
        behavior.setPeekHeight(CommonUtils.getScreenHeight() - CommonUtils.dip2px(this, 385f), true)
        // Auto load-more is off, so the next page is only fetched when the user drags for
        // load-more.
        findViewById<SmartRefreshLayout>(R.id.billRefresh).setEnableAutoLoadMore(false)
        // set bill refresh listener
        findViewById<SmartRefreshLayout>(R.id.billRefresh).setOnRefreshListener {
            // Pull-down on the bill list restarts at page 1 and drops any search keyword by
            // passing "".
            pageNum = 1
            getWalletCoinDetail()
            getWalletCoinTradeRecord("")
            getMonthDiff()
        }
        findViewById<SmartRefreshLayout>(R.id.billRefresh).setOnLoadMoreListener {
            // Advances the page and reuses listKeyWord so the search stays in force; it also
            // reloads the balance and the monthly diff.
            pageNum++
            getWalletCoinDetail()
            getWalletCoinTradeRecord(listKeyWord)
            getMonthDiff()
        }

        findViewById<RecyclerView>(R.id.billList).layoutManager = LinearLayoutManager(this)
        adapter = WalletBillAdapter(walletCoinTradeRecordData)
        findViewById<RecyclerView>(R.id.billList).adapter = adapter
        // Tapping ivArrow opens the detail dialog for the record at that position, using the
        // symbol the adapter currently holds.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivArrow -> {
                    val dialog = TransDetailDialog(
                        this@CoinDetailActivityBrivovik,
                        walletCoinTradeRecordData.get(position),
                        (adapter as WalletBillAdapter).symbol
                    )
                    dialog!!.show()
                }
            }
        }


        // The preference is saved before the request, because getWalletCoinTradeRecord reads it
        // back to build isDriblet.
        findViewById<Switch>(R.id.filterDriblet).setOnCheckedChangeListener { buttonView, isChecked ->
            UserUtils.setTradeFilter(isChecked)
            pageNum = 1
            getWalletCoinTradeRecord("")
        }

        // Enters search mode: swaps the headers, expands the sheet and focuses the field. The
        // keyboard is requested 100 ms later, after the focus change has taken effect.
        findViewById<LinearLayout>(R.id.tradeSearchLayout)
            .clickWithDebounce {
                findViewById<LinearLayout>(R.id.deafultHeaderLayout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.searchLayout).visibility = View.VISIBLE
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                findViewById<EditText>(R.id.tradeSearchContent).requestFocus()
                findViewById<EditText>(R.id.tradeSearchContent).postDelayed({
                    val imm =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(
                        findViewById<EditText>(R.id.tradeSearchContent),
                        InputMethodManager.SHOW_IMPLICIT
                    )
                }, 100)
            }

        // The dialog starts from the current filter values; onSelected writes the new values back
        // and reloads page 1 with no keyword.
        findViewById<LinearLayout>(R.id.tradeFilterLayout).clickWithDebounce {
            // Create the dialog
            val filterDialog = TradeRecordFilterDialog(
                this@CoinDetailActivityBrivovik,
                sort,
                status,
                type,
                object : TradeRecordFilterDialog.OnFilterSelectedListener {
                    override fun onSelected(sort: Int, status: Int, type: Int) {
                        this@CoinDetailActivityBrivovik.sort = sort
                        this@CoinDetailActivityBrivovik.status = status
                        this@CoinDetailActivityBrivovik.type = type
                        Log.d("tradeFilterLayout", "sort: ${sort}")
                        Log.d("tradeFilterLayout", "status: ${status}")
                        Log.d("tradeFilterLayout", "type: ${type}")
                        pageNum = 1
                        getWalletCoinTradeRecord("")
                    }

                }
            )

            // Show the dialog
            filterDialog.show()
        }




        // Leaves search mode: clears the text, restores the default header, hides the keyboard and
        // reloads page 1 with no keyword.
        findViewById<ImageView>(R.id.tradeSearchCancel)
            .clickWithDebounce {
                findViewById<EditText>(R.id.tradeSearchContent).setText("")
                findViewById<LinearLayout>(R.id.deafultHeaderLayout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.searchLayout).visibility = View.GONE
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    findViewById<EditText>(R.id.tradeSearchContent).windowToken,
                    0
                )
                pageNum = 1
                getWalletCoinTradeRecord("")
            }


        // 收款
        findViewById<RLinearLayout>(R.id.tradeReceive)
            .clickWithDebounce {
                // Receive passes the whole coin list plus the current wallet id and coin types.
                if (walletCoinData.size>0) {
                    val bundle = Bundle()
                    bundle.putString("walletId", walletId)
                    bundle.putSerializable("walletCoinData",walletCoinData)
                    bundle.putString("coinType", coinType)
                    bundle.putString("mainCoinType",mainCoinType)
                    showActivity(TransReceiveActivityBrivovik::class.java, bundle)
                }
            }

        findViewById<RLinearLayout>(R.id.tradeSend)
            .clickWithDebounce {
                // Send checks run in order: the enableSend flag, then a local wallet record for
                // walletId, then a non-empty coin list; the first check that fails shows its toast
                // and stops.
                if (!enableSend) {
                    ToastUtils.showToast(getString(R.string.str_no_authority))
                    return@clickWithDebounce
                }
                else if (WalletDBUtils.queryWallet(walletId.toLong()) == null) {
                    ToastUtils.showToast(getString(R.string.str_please_import_mpc))
                    return@clickWithDebounce
                }
                else if (walletCoinData.size>0) {
                    // In mode "M" the send screen gets type 1 and any coin is allowed.
                    if (walletMode != null && "M".equals(walletMode)) {
                        val bundle = Bundle()
                        bundle.putString("logo", logo)
                        bundle.putString("symbol", symbol)
                        bundle.putLong("walletId", (walletId).toLong())
                        bundle.putString("mainCoinType",mainCoinType)
                        bundle.putString("coinType",coinType)
                        bundle.putSerializable("addressCoinBean",fromAddressCoinBean)
                        bundle.putInt("type", 1)
                        showActivity(SelectToAddressActivity::class.java, bundle)
                    } else {
                        // In other modes the selected coin's series must be supported, otherwise
                        // only a toast is shown.
                        if (SupportCoinUtils.isCoinSupport(walletCoinData.get(selectedIndex).getSeries())) {
                            val bundle = Bundle()
                            bundle.putString("logo", logo)
                            bundle.putString("symbol", symbol)
                            bundle.putLong("walletId", (walletId).toLong())
                            bundle.putString("mainCoinType",mainCoinType)
                            bundle.putString("coinType",coinType)
                            bundle.putSerializable("addressCoinBean",fromAddressCoinBean)
                            showActivity(SelectToAddressActivity::class.java, bundle)
                        } else {
                            ToastUtils.showToast(getString(R.string.str_unsupport_coin))
                        }
                    }
                }
            }

        findViewById<RLinearLayout>(R.id.tradeAddress)
            .clickWithDebounce {
                // Forwards the same extras this screen received, so the address screen can open
                // another detail screen for the same coin.
                if (walletCoinData != null && walletCoinData.size>selectedIndex) {
                    val bundle = Bundle()
                    bundle.putBoolean("enableSend", enableSend)
                    bundle.putString("walletId",walletId)
                    bundle.putSerializable("coin", walletCoinData)
                    bundle.putInt("selectedIndex",selectedIndex)
                    bundle.putString("walletMode",walletMode)
                    bundle.putString("walletCreateBy",walletCreateBy)
                    showActivity(CoinAddressActivity::class.java, bundle)
                }
            }

        // Only the IME search action triggers a query; an empty field still reloads page 1 with an
        // empty keyword.
        findViewById<EditText>(R.id.tradeSearchContent).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val key = findViewById<EditText>(R.id.tradeSearchContent).text.toString()
                if (TextUtils.isEmpty(key)) {
                }
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.tradeSearchContent).windowToken, 0)

                pageNum = 1
                getWalletCoinTradeRecord(key)
            }
            // Returning true marks every editor action as handled, including actions other than
            // search.
            true
        }

        // Initial load; the three requests are independent and their responses may arrive in any
        // order.
        getWalletCoinDetail()
        getMonthDiff()
        getWalletCoinTradeRecord("")
    }

    private fun initParams() {
        // Either extra may be absent, leaving the field null; walletMode is later compared against
        // "M".
        walletMode = intent.getStringExtra("walletMode"); walletCreateBy = intent.getStringExtra("walletCreateBy")
        fromAddressCoinBean = intent.getSerializableExtra("addressCoinBean")  as AddressCoinBean?
    }

    /**
     * On the main thread, an event with code 1001 reloads balance, monthly diff and page 1 of the
     * records.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(udunEvent: UdunEvent) {
        if(udunEvent.eventCode == 1001){
            pageNum = 1
            getWalletCoinDetail()
            getMonthDiff()
            getWalletCoinTradeRecord("")
        }
    }


    /**
     * Fetches this coin's balance and frozen amount and updates the three balance texts.
     */
    private fun getWalletCoinDetail() {
        val baseUrl: String = UserUtils.getCurrentUrl()
        EasyHttp.get(BaseHost.WALLET_SINGLE_COIN_DETAIL)
            .baseUrl(baseUrl)
            .params("walletId",walletId)
            .params("mainCoinType",mainCoinType)
            .params("coinType",coinType)
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    // The balance is rounded to decimals places, then trailing zeros and any
                    // trailing dot are stripped.
                    val walletBalance =
                        MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(data!!.optString("balance"), decimals.toInt()))
                    findViewById<TextView>(R.id.walletBalance).setText(walletBalance)
                    if (!TextUtils.isEmpty(findViewById<TextView>(R.id.walletBalance).text)) {
                        Log.d("walletBalance","onSuccess: "+findViewById<TextView>(R.id.walletBalance).text.length);
                        // Text size depends on length: under 12 characters uses 40, 12 to 20 uses
                        // 28, and longer text keeps its current size. For example, "12345.678901"
                        // has 12 characters and gets 28.
                        if (findViewById<TextView>(R.id.walletBalance).text.length < 12) {
                            findViewById<TextView>(R.id.walletBalance).setTextSize(40f)
                        } else if (findViewById<TextView>(R.id.walletBalance).text.length <= 20) {
                            findViewById<TextView>(R.id.walletBalance).setTextSize(28f)
                        }
                    }
                    val walletFrozen: String = MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(data.optString("frozen"), decimals.toInt()))
                    findViewById<TextView>(R.id.walletFrozen).setText(walletFrozen+getString(R.string.str_wallet_process))
                    // Available is computed from the already-rounded strings, for example 10.5
                    // balance minus 2.25 frozen gives 8.25.
                    val walletAvailable: String = BigDecimalUtils.subtract(walletBalance, walletFrozen)!!.toPlainString()
                    findViewById<TextView>(R.id.walletAvailable).setText(""+ MathUtils.subZeroAndDot(walletAvailable)+getString(R.string.str_wallet_availbale))

                    // The swipe spinner is stopped in both callbacks, so it never stays spinning
                    // after a reply.
                    findViewById<SwipeRefreshLayout>(R.id.refresh).setRefreshing(false)
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    findViewById<SwipeRefreshLayout>(R.id.refresh).setRefreshing(false)
                    ToastUtils.showToast(msg)
                }
            }))
    }


    /**
     * Fetches this month's sent, received and net amounts for the coin.
     */
    private fun getMonthDiff() {
        val baseUrl: String = UserUtils.getCurrentUrl()
        EasyHttp.get(BaseHost.WALLET_MONTHLY_DIFF)
            .baseUrl(baseUrl)
            .params("walletId",walletId)
            .params("mainCoinType",mainCoinType)
            .params("coinType",coinType)
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    // 总支出
                    val sendAmount = data!!.optString("sendAmount")
                    val receiveAmount = data.optString("receiveAmount")
                    var diffAmount = data.optString("diffAmount")
                    // If rounding throws, the raw server string is shown instead.
                    diffAmount = try {
                        MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(diffAmount, decimals.toInt()))
                    } catch (e: Exception) {
                        diffAmount
                    }
                    findViewById<TextView>(R.id.monthDiff).setText(diffAmount+" "+symbol)
                    // A new popup is built on each success and replaces the previous one used by
                    // the monthDetail tap.
                    monthDiffDialog = WalleMonthDiffPopup(
                        this@CoinDetailActivityBrivovik,
                        sendAmount,
                        receiveAmount,
                        diffAmount,
                        symbol,
                        decimals
                    )
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    ToastUtils.showToast(msg)
                }
            }))
    }


    /**
     * Requests one page of 10 records using the current page, keyword and filters.
     */
    internal fun getWalletCoinTradeRecord(keyWord: String) {
        // Saved before sending so load-more can repeat this keyword.
        listKeyWord = keyWord
        val baseUrl: String = UserUtils.getCurrentUrl()
        EasyHttp.get(BaseHost.WALLET_MONTHLY_TRADE_RECORD)
            .baseUrl(baseUrl)
            .params("walletId",walletId)
            .params("mainCoinType",mainCoinType)
            .params("coinType",coinType)
            .params("pageSize","10")
            .params("keyWord", keyWord)
            .params("pageNum",pageNum.toString())
            .params("isDriblet", if (UserUtils.getTradeFilter()) "0" else "")
            .apply {
                if (sort != 0) {
                    params("amountOrder", sort.toString())
                }
                // filter status is offset by one from the server's trade status
                if (status != 0) {
                    // For example, filter status 2 is sent as tradeStatus "1".
                    params("tradeStatus", (status - 1).toString())
                }
                if (type != 0) {
                    params("tradeType", type.toString())
                }
            }
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    // The rows array is converted by Gson into record beans.
                    val amounts = data!!.optJSONArray("rows")
                    var tempList= GsonUtil.jsonToList(amounts.toString(),
                        WalletCoinTradeRecordBean::class.java)
                    adapter.setCoinSymbol(symbol)
                    // Page 1 replaces the list and later pages append, which is why every reset
                    // path sets pageNum to 1 first.
                    if (pageNum==1) {
                        walletCoinTradeRecordData.clear()
                    }
                    walletCoinTradeRecordData.addAll(tempList)
                    // The empty view appears only when page 1 comes back empty; an empty later
                    // page leaves the current list visible.
                    if (walletCoinTradeRecordData.size==0 && pageNum==1) {
                        findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.billList).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.empty_layout).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.billList).visibility = View.VISIBLE
                    }
                    adapter.notifyDataSetChanged()

                    // Both finish calls run so that whichever gesture started the load, refresh or
                    // load-more, stops its indicator.
                    findViewById<SmartRefreshLayout>(R.id.billRefresh).finishLoadMore()
                    findViewById<SmartRefreshLayout>(R.id.billRefresh).finishRefresh()
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    ToastUtils.showToast(msg)
                    // Rolls the page back so the next load-more asks for the same page again; page
                    // 1 stays at 1.
                    if (pageNum > 1) {
                        pageNum--
                    }
                    findViewById<SmartRefreshLayout>(R.id.billRefresh).finishLoadMore()
                    findViewById<SmartRefreshLayout>(R.id.billRefresh).finishRefresh()
                }
            }))
    }

    /**
     * The top-level swipe refresh reloads only the balance and monthly diff; the trade list is
     * refreshed from its own layout.
     */
    override fun onRefresh() {
        findViewById<SwipeRefreshLayout>(R.id.refresh).setRefreshing(true)
        getWalletCoinDetail()
        getMonthDiff()
    }
}
