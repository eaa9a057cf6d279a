/*
 * Shows the team's bills as a paged list grouped by day or by month, where the selected tab picks
 * both the endpoint and the grouping key. Tab changes, filter confirmations, pull-to-refresh and
 * load-more all feed one loop: they set pageNum and call getData, whose callback merges the
 * returned rows into billListData and redraws the adapter. Page 1 clears the groups before
 * merging, later pages add to them, and a failed request steps pageNum back. The filter values
 * live in activity fields and go out with every request until the dialog replaces them.
 */
package com.brivovik.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivovik.R
import com.brivovik.adapter.BillListAdapter
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.dialog.BillListFilterDialog
import com.brivovik.extensions.clickWithDebounce
import com.google.android.material.tabs.TabLayout
import com.my.data.BaseHost
import com.my.data.bean.BillBean
import com.my.data.bean.BillListBean
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

class BillListActivityBrivovik : BrivovikBaseActivity() {

    private lateinit var adapter: BillListAdapter

    /**
     * Page index shared by every loader; it starts at 1, each reset path sets it back to 1, and
     * only load-more raises it.
     */
    private var pageNum = 1
    /**
     * Groups of bills, one per distinct day or month key, changed in place by getData's callback
     * before the adapter is notified.
     */
    private val billListData = ArrayList<BillListBean>()
    /**
     * Filter values from BillListFilterDialog; they start empty and are passed unchanged as query
     * parameters, empty ones included.
     */
    var startSelectedDate = ""
    var endSelectedDate = ""
    var selectedWalletId = ""
    var selectedMainCoinType = ""
    var selectedCoinType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bill_list)

        findViewById<ImageView>(R.id.close).clickWithDebounce {
            finish()
        }
        findViewById<TabLayout>(R.id.tabLayout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Switching between day and month grouping restarts from page 1, so groups
                    // keyed by the other period are cleared.
                    pageNum = 1
                    getData()
                }


                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })

        findViewById<RecyclerView>(R.id.bill_list).layoutManager = LinearLayoutManager(this)
        adapter = BillListAdapter(billListData)
        // Tapping a group's date flips isExpand on that group and redraws the whole list.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.billDate) {
                val bean = billListData[position]
                bean.isExpand = !bean.isExpand
                billListData[position] = bean
                adapter.notifyDataSetChanged()
            }
        }
        findViewById<RecyclerView>(R.id.bill_list).adapter = adapter

        findViewById<ImageView>(R.id.bill_list_filter).clickWithDebounce {
            BillListFilterDialog(this,
                object : BillListFilterDialog.OnSelectedListener {
                    override fun onSelected(
                        startSelectedDate: String,
                        endSelectedDate: String,
                        selectedWalletId: String,
                        selectedMainCoinType: String,
                        selectedCoinType: String
                    ) {
                        this@BillListActivityBrivovik.startSelectedDate = startSelectedDate
                        this@BillListActivityBrivovik.endSelectedDate = endSelectedDate
                        this@BillListActivityBrivovik.selectedWalletId = selectedWalletId
                        this@BillListActivityBrivovik.selectedMainCoinType = selectedMainCoinType
                        this@BillListActivityBrivovik.selectedCoinType = selectedCoinType
                        pageNum = 1
                        getData()
                    }
                }
            ).show()
        }
        // Turns off SmartRefreshLayout's automatic load-more at the end of the list, so the next
        // page is requested only through the load-more gesture.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableAutoLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            pageNum = 1
            getData()
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // Advances before fetching; onFail steps it back, so a retry requests the same page
            // again.
            pageNum++
            getData()
        }
        getData()
    }

    fun getData() {
        // Tab 0 requests daily groups, and any other tab monthly ones.
        val url = if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 0) {
            BaseHost.DAILY_BILL_LIST
        } else {
            BaseHost.MONTH_BILL_LIST
        }
        // Requests pages of 30 rows with the current filters and team id; pageNum is read when the
        // request is built.
        EasyHttp.get(url)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("mainCoinType", selectedMainCoinType)
            .params("coinType", selectedCoinType)
            .params("createdTimeStart", startSelectedDate)
            .params("createdTimeEnd", endSelectedDate)
            .params("walletId", selectedWalletId)
            .params("teamId", UserUtils.getCurrentTeam().teamId.toString())
            .params("pageSize", "${30}")
            .params("pageNum", "$pageNum")
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // Only the first page replaces the existing groups; later pages merge into
                    // them.
                    if (pageNum == 1) {
                        billListData.clear()
                    }
                    // Group bills by day or month, depending on the selected tab
                    for (bean in GsonUtil.jsonToList(
                        data.optJSONArray("rows").toString(),
                        BillBean::class.java
                    )) {
                        // The key comes from the tab selected when the response arrives, not when
                        // the request was sent.
                        val time =
                            if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 0) {
                                bean.dayTime
                            } else {
                                bean.monthTime
                            }
                        // A row joins an earlier group with an equal, non-null key, even one built
                        // from a previous page; a null key never matches, so each such row gets
                        // its own group. For example, keys A, A, B give two groups, A holding two
                        // bills, and if page 2 starts with B, that bill lands in the existing B
                        // group.
                        val sameDateBean = billListData.find {
                            time != null && it.time != null && it.time == time
                        }
                        if (null == sameDateBean) {
                            val sameDataBean = BillListBean()
                            sameDataBean.time = time
                            val beans = ArrayList<BillBean>()
                            beans.add(bean)
                            sameDataBean.billList = beans
                            billListData.add(sameDataBean)
                        } else {
                            sameDateBean.billList.add(bean)
                            billListData[billListData.indexOf(sameDateBean)] = sameDateBean
                        }
                    }
                    // The empty view appears only when page 1 returned no rows at all; an empty
                    // later page leaves the list as it is.
                    if (billListData.size == 0 && pageNum == 1) {
                        findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.empty_layout).visibility = View.GONE
                    }
                    adapter.notifyDataSetChanged()
                    // Both indicators are finished because the request may have come from either
                    // refresh or load-more.
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject) {
                    ToastUtils.showToast(msg)
                    // Undoes the load-more increment while keeping pageNum at least 1, so the
                    // failed page is asked for again next time.
                    if (pageNum > 1) {
                        pageNum--
                    }
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                }
            }))
    }
}
