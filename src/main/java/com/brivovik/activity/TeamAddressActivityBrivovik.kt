/*
 * Shows a paged, filterable list of wallet addresses for either the current team or the personal
 * center, with an add button and a detail dialog for each row. onCreate wires the header, filter
 * popup, add button, list and pull-to-refresh layout, then calls getData for the first page.
 * getData requests a page using pageNum, mainCoinType and coinType and writes the rows into
 * walletAddressData, which the adapter displays by reference. It also fetches a status flag into
 * isWhiteCecked. Refresh, the filter callback, the detail dialog callback and event 1003 all call
 * getData; pageNum must be 1 for a load to replace the list rather than append to it.
 */
package com.brivovik.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivovik.R
import com.brivovik.adapter.WhiteAddressAdapter
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.TeamAvaterView
import com.brivovik.dialog.TeamAddressDetailDialog
import com.brivovik.dialog.TeamAddressListSearchDialog
import com.brivovik.dialog.WhiteAddressAddDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletAddressBean
import com.my.data.common.AuthorityConstant
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouyou.http.EasyHttp

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class TeamAddressActivityBrivovik : BrivovikBaseActivity() {
    /**
     * The adapter holds this same instance, so getData only clears and refills it and never
     * reassigns it.
     */
    private var walletAddressData: ArrayList<WalletAddressBean> = ArrayList()
    /**
     * A 1-based page number: reset to 1 to reload, increased by load-more, and stepped back when a
     * request fails.
     */
    private var pageNum = 1
    private lateinit var adapter: WhiteAddressAdapter
    /**
     * Both coin filters are sent as query parameters exactly as stored here and are updated only
     * from the filter dialog callback.
     */
    var mainCoinType=""
    var coinType=""
    /**
     * Passed to the filter dialog, and overwritten by the status response in getData.
     */
    var isWhiteCecked = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_address)
        findViewById<LinearLayout>(R.id.activity_finish).clickWithDebounce {
            finish()
        }
        // 筛选
        findViewById<LinearLayout>(R.id.more_operation).clickWithDebounce {
            TeamAddressListSearchDialog(
                context = this,
                isWhiteCecked = isWhiteCecked,
                mainCoinType = mainCoinType,
                coinType = coinType,
                unit = { checked, main, coin ->
                    isWhiteCecked = checked
                    main?.let { mainCoinType = it }
                    coin?.let { coinType = it }
                    pageNum = 1
                    getData()
                }
            ).showPop(findViewById<LinearLayout>(R.id.more_operation))
        }

        // 显示个人中心或者团队信息
        val teamInfo = UserUtils.getCurrentTeam()
        // Without the "personal" extra the screen runs in team mode.
        val isPersonal = intent.getBooleanExtra("personal", false)
        if (!isPersonal) {
            findViewById<TextView>(R.id.team_name).text = teamInfo?.teamName
            findViewById<TeamAvaterView>(R.id.team_avatr).setData(teamInfo?.profilePhoto,teamInfo?.teamName )
        } else {
            findViewById<TextView>(R.id.team_name).text = getString(R.string.str_personal_center)
            findViewById<TeamAvaterView>(R.id.team_avatr).setData("",getString(R.string.str_personal_center))
        }

        // 权限控制
        if (!isPersonal && !AuthorityConstant.containsTeamPrivs("team:address:add")) {
            findViewById<Button>(R.id.add_address).visibility = View.GONE
        }

        // 添加地址
        findViewById<Button>(R.id.add_address).clickWithDebounce {
            // The same rule is checked again on click: a blocked click shows a toast and opens no
            // dialog.
            if (!isPersonal && !AuthorityConstant.containsTeamPrivs("team:address:add")) {
                ToastUtils.showToast(getString(R.string.str_no_authority))
                return@clickWithDebounce
            }
            WhiteAddressAddDialog(this, null).show()
        }

        findViewById<RecyclerView>(R.id.white_address_list).layoutManager = LinearLayoutManager(this)
        adapter = WhiteAddressAdapter(walletAddressData)
        adapter.setOnItemChildClickListener { _, _, position ->
            Log.d("TeamAddressActivity", "setOnItemChildClickListener: ")
            // The position indexes walletAddressData directly because the adapter renders that
            // same list; the dialog's callback reloads with pageNum as it stands.
            val dialog = TeamAddressDetailDialog(this, walletAddressData[position]) {
                getData()
            }
            dialog.show()
        }
        findViewById<SmartRefreshLayout>(R.id.refresh).setEnableAutoLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.refresh).setEnableLoadMoreWhenContentNotFull(false)

        findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener {
            pageNum = 1
            getData()
        }
        findViewById<SmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener {
            // With nothing loaded, load-more does nothing, so pageNum never moves past 1 on an
            // empty list.
            if (walletAddressData.size == 0) {
                return@setOnLoadMoreListener
            }
            // For example, after page 2 has loaded, this requests page 3; if that request fails,
            // onFail sets pageNum back to 2.
            pageNum++
            getData()
        }
        findViewById<RecyclerView>(R.id.white_address_list).adapter = adapter
        getData()
    }

    /**
     * Sends two independent requests at once; there is no set order between their responses.
     */
    fun getData() {
        EasyHttp.get(BaseHost.WHITE_ADDRESS_LIST)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("pageNum", pageNum.toString())
            .params("mainCoinType", mainCoinType)
            .params("coinType", coinType)
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    val rows = data.optJSONArray("rows").toString()
                    var list = GsonUtil.jsonToList(rows, WalletAddressBean::class.java)
                    // Page 1 replaces the list, and any later page is appended to it.
                    if (pageNum == 1) {
                        walletAddressData.clear()
                    }
                    walletAddressData.addAll(list)
                    // The empty state depends on the whole accumulated list, not only on this
                    // page's rows.
                    if (walletAddressData.size == 0) {
                        findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.white_address_list).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.empty_layout).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.white_address_list).visibility = View.VISIBLE
                    }
                    // The whole list is rebound because it may just have been cleared.
                    adapter.notifyDataSetChanged()
                    // Both indicators are closed because this callback serves both refresh and
                    // load-more.
                    findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
                }

                override fun onFail(errCode: String?, errMsg: String?, response: JSONObject?) {
                    // Undoes the load-more increment so the next load-more asks for the same page
                    // again; page 1 is never lowered.
                    if (pageNum > 1) pageNum--
                    findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
                    ToastUtils.showToast(errMsg)
                }

            }))

        EasyHttp.get(BaseHost.WHITE_ADDRESS_STATUS)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    var statusStr = data.optString("status")
                    // Only the status "1" sets true; any other value, or a missing status, sets
                    // false.
                    isWhiteCecked = "1" == statusStr
                }

                // A failure is ignored, and isWhiteCecked keeps its previous value.
                override fun onFail(errCode: String?, errMsg: String?, response: JSONObject?) {

                }

            }))

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        // Only event code 1003 triggers a reload, using the current pageNum; all other codes are
        // ignored.
        when (udunEvent.eventCode) {
            1003 -> {
                getData()
            }
        }
    }

}
