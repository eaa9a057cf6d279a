/*
 * Shows a dialog two thirds of the screen tall that lists addresses for one wallet and coin pair,
 * and returns the tapped one through unit. initView sets up the pull-to-refresh and load-more
 * listeners and the adapter, then requests page 1. Pages of ten rows are appended to datas, which
 * the adapter displays, and pageNum tracks the last requested page. Refresh clears datas and
 * starts again at page 1. Load-more moves pageNum forward before its request, and a failure moves
 * it back.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivovik.R
import com.brivovik.adapter.CoinAddressAdapter
import com.brivovik.base.BaseDialog
import com.brivovik.utils.CommonUtils
import com.my.data.BaseHost
import com.my.data.bean.AddressCoinBean
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

/**
 * The height passed to BaseDialog uses integer division, for example a screen height of 2400 gives
 * 1600.
 */
class SenderAddressListDialog(
    context: Context,
    var walletId: String,
    var mainCoinType: String,
    var coinType: String,
    val unit: (select: AddressCoinBean) -> Unit,
) : BaseDialog(
    context, (CommonUtils.getScreenHeight() * 2 / 3)
) {

    var adapter: CoinAddressAdapter? = null
    /**
     * This same list instance is given to the adapter, so rows added here show up after
     * notifyDataSetChanged; it is cleared but never reassigned.
     */
    val datas = arrayListOf<AddressCoinBean>()
    /**
     * 1-based page number sent as the pageNum parameter; load-more, refresh and failed requests
     * change it.
     */
    private var pageNum = 1

    override fun setLayoutResId(): Int {
        return R.layout.dialog_sender_address_list
    }

    override fun initView(view: View) {
        // The adapter and listeners are set up first, so the adapter already exists when the first
        // response arrives and is notified.
        initApdater()
        getData()
    }

    private fun getData() {
        val url: String = UserUtils.getCurrentUrl()
        // Every request sends fixed balanceOrder, type and pageSize values together with the
        // wallet, coin and current page.
        EasyHttp.get(BaseHost.WALLET_DEFAULT_LIST)
            .baseUrl(url)
            .params("balanceOrder","1")
            .params("walletId", walletId)
            .params("mainCoinType", mainCoinType)
            .params("coinType", coinType)
            .params("pageSize", "10")
            .params("pageNum", pageNum.toString())
            .params("type", "1")
            ?.execute(
                JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        // Both finish calls are made because the same callback serves refresh and
                        // load-more, whichever one started it.
                        findViewById<SmartRefreshLayout>(R.id.srlRefresh).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.srlRefresh).finishLoadMore()
                        val rows = data.optJSONArray("rows")
                        val list =
                            GsonUtil.jsonToList(rows.toString(), AddressCoinBean::class.java)
                        // Whether to show the empty state is decided only on the first page; an
                        // empty later page leaves the list visible.
                        if (pageNum == 1) {
                            updateUI(list.size > 0)
                        }
                        // New rows are appended, which is why refreshData must clear datas before
                        // it asks for page 1 again.
                        datas.addAll(list)
                        adapter?.notifyDataSetChanged()
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page; page 1 is never lowered.
                        if (pageNum > 1) pageNum--
                        findViewById<SmartRefreshLayout>(R.id.srlRefresh).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.srlRefresh).finishLoadMore()
                    }
                })
            )
    }

    /**
     * true shows the list and hides the empty layout; false does the reverse.
     */
    private fun updateUI(flag: Boolean) {
        if (flag) {
            findViewById<RecyclerView>(R.id.rlAddress).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.empty_layout).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rlAddress).visibility = View.GONE
        }
    }

    private fun refreshData() {
        // Example: after pages 1 to 3 have loaded 30 rows, a refresh empties datas and loads only
        // page 1.
        datas.clear()
        pageNum = 1
        getData()
    }

    private fun initApdater() {
        findViewById<SmartRefreshLayout>(R.id.srlRefresh).setOnRefreshListener {
            refreshData() //刷新
        }
        findViewById<SmartRefreshLayout>(R.id.srlRefresh).setOnLoadMoreListener {
            // Example: pageNum 2 becomes 3 before the request; if that request fails, onFail sets
            // it back to 2.
            pageNum++ //加载
            getData()
        }
        findViewById<RecyclerView>(R.id.rlAddress).layoutManager = LinearLayoutManager(context)
        adapter = CoinAddressAdapter(datas)
        findViewById<RecyclerView>(R.id.rlAddress).adapter = adapter
        // Only child-view clicks select an address; the position check ignores any index outside
        // datas.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (position < datas.size) {
                // The caller receives the address before the dialog is dismissed.
                unit.invoke(datas[position])
                dismiss()
            }
        }
    }
}
