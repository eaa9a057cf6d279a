/*
 * Shows a team's projects one at a time: the chosen project's status, daily summary numbers, a
 * daily line chart and a paged list of callback or order records. getProjectList fetches the
 * projects into projectList, keeps selectedProject in range and calls updateProjectDetail.
 * updateProjectDetail rebuilds the record tabs from the project's isOpenWithDraw and isOpenOrder
 * flags and starts the summary, chart and record requests. Pull-to-refresh, load-more, tab
 * changes, the picker dialog and EventBus events all lead back into these loaders, which share
 * pageNum and fill the single callBackList behind callbackAdapter. The summary, chart and record
 * loaders all index projectList with selectedProject, so they need a non-empty list and an
 * in-range index.
 */
package com.brivovik.activity.project

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivovik.R
import com.brivovik.adapter.ProjectBillItemAdapter
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.dialog.ProjectBottomActionDialog
import com.brivovik.dialog.ProjectListDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.views.common.view.CommonTitleBar
import com.brivovik.views.project.ProjectCallbackDetailActivity
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.tabs.TabLayout
import com.my.data.BaseHost
import com.my.data.bean.DailyChartBean
import com.my.data.bean.ProjectBean
import com.my.data.bean.ProjectBillBean
import com.my.data.bean.UdunEvent
import com.my.data.common.AuthorityConstant
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.DateUtil
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouyou.http.EasyHttp

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ProjectListActivityBrivovik : BrivovikBaseActivity() {

    /**
     * Index into projectList of the project on screen; the picker dialog and event 1026 change it,
     * and getProjectList resets it to 0 when it falls out of range.
     */
    private var selectedProject = 0
    private val projectList: ArrayList<ProjectBean> = ArrayList<ProjectBean>()
    /**
     * Holds the rows of whichever record list is showing. Callback and order pages both land here,
     * so a switch between them relies on the page-1 load clearing it first.
     */
    private val callBackList: ArrayList<ProjectBillBean> = ArrayList<ProjectBillBean>()
    /**
     * Chart points in server order. Entry x values are indexes into this list, and the x-axis
     * formatter reads them back to get each point's time.
     */
    private val dailyChartList: ArrayList<DailyChartBean> = ArrayList<DailyChartBean>()
    /**
     * Page sent by both record loaders. Refresh, tab changes, project changes and the callback
     * type toggle set it to 1; load-more raises it.
     */
    private var pageNum = 1
    private lateinit var callbackAdapter: ProjectBillItemAdapter

    /**
     * Wires every control, then sets up the chart and starts the first project load. The API,
     * picker and more-actions buttons and both swipe gestures return early while projectList is
     * empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_list)

        findViewById<CommonTitleBar>(R.id.emptyFinish).clickWithDebounce(action = {
            finish()
        })
        // Opening the creation screen needs the team privilege checked here; without it a toast is
        // shown and nothing opens.
        findViewById<Button>(R.id.createProject).clickWithDebounce(action = {
            if (!AuthorityConstant.containsTeamPrivs("team:project:created")) {
//           无权限
                ToastUtils.showToast(getString(R.string.str_no_authority))
                return@clickWithDebounce
            }
            showActivity(CreateProjectActivityBrivovik::class.java)
        })
        // Opens the API screen for the shown project, passing its projectId as a Long under
        // "projectId". It needs its own privilege and at least one loaded project.
        findViewById<TextView>(R.id.watchAPI).clickWithDebounce(action = {
            if (!AuthorityConstant.containsTeamPrivs("team:project:api:operate")) {
//           无权限
                ToastUtils.showToast(getString(R.string.str_no_authority))
                return@clickWithDebounce
            }
            if (projectList.size == 0) {
                return@clickWithDebounce
            }
            val project = projectList[selectedProject]
            val bundle = Bundle()
            bundle.putLong("projectId", project.projectId)
            showActivity(ProjectAPIActivityBrivovik::class.java, bundle)
        })
        // The dialog gets the current index and reports the choice through its selectedProject
        // LiveData. A value of -1 leaves the selection alone; any other value becomes
        // selectedProject and the detail is redrawn. Each tap builds a new dialog with its own
        // observer.
        findViewById<LinearLayout>(R.id.changeProject).clickWithDebounce(action = {
            if (projectList.size == 0) {
                return@clickWithDebounce
            }
            val projectDialog = ProjectListDialog(
                this@ProjectListActivityBrivovik,
                projectList,
                selectedProject
            )
            projectDialog.selectedProject.observe(this@ProjectListActivityBrivovik) {
                if (it != null && it == -1) {
                } else {
                    selectedProject = it
                    updateProjectDetail()
                }
            }
            projectDialog.show()
        })
        // Hands the shown project's name, id, forbidden flag and creator to the bottom action
        // sheet.
        findViewById<ImageView>(R.id.more).clickWithDebounce(action = {
            if (projectList.size == 0) {
                return@clickWithDebounce
            }
            val project = projectList[selectedProject]
            val projectActionDialog = ProjectBottomActionDialog(
                this@ProjectListActivityBrivovik,
                project.projectName,
                project.projectId,
                project.isForbidden,
                project.createdBy
            )
            projectActionDialog.show()
        })
        // Load-more runs only on an explicit pull, and not while the list is shorter than the
        // screen.
        findViewById<SmartRefreshLayout>(R.id.refresh).setEnableAutoLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.refresh)
            .setEnableLoadMoreWhenContentNotFull(false)
        // Restarts at page 1 and reloads the list for the current tab. With both flags set, tab 0
        // loads callbacks and tab 1 loads orders. With only withdrawal set there is one tab and
        // callbacks load. With only orders set the same tab rule applies. When neither flag is 1,
        // nothing is requested.
        findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener { refreshLayout ->
            if (projectList.size == 0) {
                return@setOnRefreshListener
            }
            pageNum = 1
            val project = projectList[selectedProject]
            if (project.isOpenWithDraw == 1 && project.isOpenOrder == 1) {
                if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 0) {
                    getCallBackRecord()
                } else {
                    getOrderRecord()
                }
            } else {
                if (project.isOpenWithDraw == 1) {
                    getCallBackRecord()
                }
                if (project.isOpenOrder == 1) {
                    if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 0) {
                        getCallBackRecord()
                    } else {
                        getOrderRecord()
                    }
                }
            }
        }
        findViewById<SmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener { refreshLayout ->
            if (projectList.size == 0) {
                return@setOnLoadMoreListener
            }
            // Advanced before the request; both record loaders send pageNum.
            pageNum += 1
            val project = projectList[selectedProject]
            // Uses the same flag and tab rule as refresh, so the next page is added to a list of
            // the same kind.
            if (project.isOpenWithDraw == 1 && project.isOpenOrder == 1) {
                if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 0) {
                    getCallBackRecord()
                } else {
                    getOrderRecord()
                }
            } else {
                if (project.isOpenWithDraw == 1) {
                    getCallBackRecord()
                }
                if (project.isOpenOrder == 1) {
                    if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 0) {
                        getCallBackRecord()
                    } else {
                        getOrderRecord()
                    }
                }
            }
        }
        findViewById<RecyclerView>(R.id.billList).layoutManager = LinearLayoutManager(this)
        callbackAdapter = ProjectBillItemAdapter(callBackList)
        // Opens the detail screen for the tapped row. The row is stored in the bundle under both
        // keys. Tab 0's label is added as "title" only when tab 0 is showing. Tab 0 leads to the
        // callback detail and any other tab to the order detail. With only withdrawal set, the
        // callback detail always opens with the title.
        callbackAdapter.setOnItemChildClickListener{adapter, view, position->

            val data = callBackList[position]
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            bundle.putSerializable("detail", data) // the callback detail reads the row as "detail"
            val project = projectList[selectedProject]
            if (project.isOpenWithDraw == 1 && project.isOpenOrder == 1) {
                if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 0) {
                    bundle.putString(
                        "title",
                        findViewById<TabLayout>(
                            R.id.tabLayout
                        ).getTabAt(0)!!.text.toString()
                    )
                }
                showActivity(
                    if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 0) ProjectCallbackDetailActivity::class.java else ProjectOrderDetailActivityBrivovik::class.java,
                    bundle
                )
            } else {
                if (project.isOpenWithDraw == 1) {
                    bundle.putString(
                        "title",
                        findViewById<TabLayout>(
                            R.id.tabLayout
                        ).getTabAt(0)!!.text.toString()
                    )
                    showActivity(ProjectCallbackDetailActivity::class.java, bundle)
                } else if (project.isOpenOrder == 1) {
                    if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 0) {
                        bundle.putString(
                            "title",
                            findViewById<TabLayout>(
                                R.id.tabLayout
                            ).getTabAt(0)!!.text.toString()
                        )
                    }
                    showActivity(
                        if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 0) ProjectCallbackDetailActivity::class.java else ProjectOrderDetailActivityBrivovik::class.java,
                        bundle
                    )
                }
            }
        }
        findViewById<RecyclerView>(R.id.billList).adapter = callbackAdapter
        // Each tab switch restarts at page 1. Position 0 loads callbacks, with the endpoint chosen
        // by tab 0's label; any other position loads orders. The listener also fires when
        // updateProjectDetail adds the first tab to the emptied layout, because TabLayout selects
        // that tab.
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 0) {
                    pageNum = 1
                    getCallBackRecord()
                } else {
                    pageNum = 1
                    getOrderRecord()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Tab 0's label is the switch between the history and error callback lists. A tap flips
        // the label, and getCallBackRecord chooses its endpoint by comparing the label with the
        // history string. For example, a label equal to str_project_his_callback becomes
        // str_project_err_callback, and the next request goes to /callback/error/page.
        findViewById<ImageView>(R.id.changeCallBack).clickWithDebounce(action = {
            if (findViewById<ImageView>(R.id.changeCallBack).visibility == View.VISIBLE) {
//            回调类型改变
                pageNum = 1
                val title = findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.text
                if (getString(R.string.str_project_his_callback) == title) {
                    findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!
                        .setText(getString(R.string.str_project_err_callback))
                } else {
                    findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!
                        .setText(getString(R.string.str_project_his_callback))
                }
                getCallBackRecord()
            }
        })
        // Adds the two summary tabs and gives each a custom view: position 0 gets the overview
        // layout and position 1 gets the chart layout.
        findViewById<TabLayout>(R.id.overViewTab).addTab(
            findViewById<TabLayout>(R.id.overViewTab).newTab()
        )
        findViewById<TabLayout>(R.id.overViewTab).addTab(
            findViewById<TabLayout>(R.id.overViewTab).newTab()
        )
        for (i in 0..1) {
            val tab: TabLayout.Tab? = findViewById<TabLayout>(R.id.overViewTab).getTabAt(i)
            if (i == 0) {
                tab?.setCustomView(R.layout.layout_project_data_type_overview)
            } else {
                tab?.setCustomView(R.layout.layout_project_data_type_chart)
            }
        }
        // Position 0 shows the overview panels and hides the chart and its total. Position 1 does
        // the reverse.
        findViewById<TabLayout>(R.id.overViewTab).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (findViewById<TabLayout>(R.id.overViewTab).selectedTabPosition == 0) {
                    findViewById<LinearLayout>(R.id.overData).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.dataOverview).visibility = View.VISIBLE
                    findViewById<LineChart>(R.id.chart).visibility = View.GONE
                    findViewById<TextView>(R.id.orderCount).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.orderCount).visibility = View.VISIBLE
                    findViewById<LineChart>(R.id.chart).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.overData).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.dataOverview).visibility = View.GONE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // The tab position becomes the type for both summary loaders: 0 uses the pay audit
        // endpoints and any other value uses the order endpoints. This bar is visible only when a
        // project has both flags set.
        findViewById<TabLayout>(R.id.projectType).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                getDayCount(findViewById<TabLayout>(R.id.projectType).selectedTabPosition)
                getDayChart(findViewById<TabLayout>(R.id.projectType).selectedTabPosition)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // The chart is set up before any data arrives, so the x-axis formatter is already in place
        // when getDayChart sets chart data.
        initChart()
        getProjectList()
    }

    /**
     * Fetches up to 300 projects in one page from the current team's base URL. A total of 0 shows
     * the empty state and leaves projectList and selectedProject as they were. Otherwise the rows
     * replace projectList and the detail is redrawn; for example, index 4 with 3 rows returned
     * falls back to 0. A failure only shows the server message.
     */
    @SuppressLint("SetTextI18n")
    private fun getProjectList() {
        EasyHttp.get(BaseHost.PROJECT_LIST)
            .baseUrl(UserUtils.getCurrentTeam().teamUrl)
            .params("pageSize", "300")
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    val list = data.optJSONArray("rows")
                    if (data.optInt("total") == 0) {
                        findViewById<LinearLayout>(R.id.noProject).visibility = View.VISIBLE
                        findViewById<CoordinatorLayout>(R.id.projectDetail).visibility =
                            View.GONE
                    } else {
                        // Selection is kept while it is still in range, else returns to the first project.
                        if (selectedProject >= (list?.length() ?: 0)) selectedProject = 0
                        findViewById<CoordinatorLayout>(R.id.projectDetail).visibility =
                            View.VISIBLE
                        findViewById<LinearLayout>(R.id.noProject).visibility = View.GONE
                        val listData = GsonUtil.jsonToList(
                            list.toString(),
                            ProjectBean::class.java
                        )
                        projectList.clear()
                        projectList.addAll(listData)
                        updateProjectDetail()
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    ToastUtils.showToast(msg)
                }
            }))
    }

    /**
     * Redraws the header for projectList[selectedProject], rebuilds the record tabs from its
     * flags, then starts the summary and record loads. It needs a non-empty list and an in-range
     * index.
     */
    @SuppressLint("SetTextI18n")
    private fun updateProjectDetail() {
        val project = projectList[selectedProject]
        findViewById<TextView>(R.id.currentProjectName).text =
            project.projectName
        findViewById<TextView>(R.id.projectStatus).visibility = View.VISIBLE
        findViewById<TextView>(R.id.projectStatus).text =
            getString(if (project.isForbidden == 1) R.string.str_project_forbidden else R.string.str_project_unforbidden)
        findViewById<TextView>(R.id.projectStatus).background =
            if (project.isForbidden == 1) resources.getDrawable(R.drawable.shape_forbidden) else resources.getDrawable(
                R.drawable.shape_unforbidden
            )
        // Tabs are cleared and added again on each call. Tab 0's label therefore resets to the
        // error callback string, and the selection returns to position 0.
        findViewById<TabLayout>(R.id.tabLayout).removeAllTabs()
        // Both flags set: callback and order tabs plus the projectType bar. Withdrawal only: one
        // callback tab. Orders only: the same two tabs as with both flags, but without the
        // projectType bar. The callback type toggle is shown when either flag is set.
        if (project.isOpenWithDraw == 1 && project.isOpenOrder == 1) {
            findViewById<TabLayout>(R.id.projectType).visibility = View.VISIBLE
            findViewById<TabLayout>(R.id.tabLayout).addTab(
                findViewById<TabLayout>(R.id.tabLayout).newTab()
                    .setText(getString(R.string.str_project_err_callback))
            )
            findViewById<TabLayout>(R.id.tabLayout).addTab(
                findViewById<TabLayout>(R.id.tabLayout).newTab()
                    .setText(
                        getString(R.string.str_project_order)
                    )
            )
            findViewById<ImageView>(R.id.changeCallBack).visibility = View.VISIBLE
        } else {
            findViewById<TabLayout>(R.id.projectType).visibility = View.GONE
            if (project.isOpenWithDraw == 1) {
                findViewById<TabLayout>(R.id.tabLayout).addTab(
                    findViewById<TabLayout>(R.id.tabLayout).newTab()
                        .setText(getString(R.string.str_project_err_callback))
                )
                findViewById<ImageView>(R.id.changeCallBack).visibility = View.VISIBLE
            }
            if (project.isOpenOrder == 1) {
                findViewById<TabLayout>(R.id.tabLayout).addTab(
                    findViewById<TabLayout>(R.id.tabLayout).newTab()
                        .setText(getString(R.string.str_project_err_callback))
                )
                findViewById<TabLayout>(R.id.tabLayout).addTab(
                    findViewById<TabLayout>(R.id.tabLayout).newTab()
                        .setText(getString(R.string.str_project_order))
                )
                findViewById<ImageView>(R.id.changeCallBack).visibility = View.VISIBLE
            }
        }
        // The summary type follows the flags: 0 when withdrawal is open, with or without orders,
        // and 1 when only orders are open. The record load then follows the selected tab, which is
        // position 0 after the rebuild above.
        if (project.isOpenWithDraw == 1 && project.isOpenOrder == 1) {
            getDayCount(0)
            getDayChart(0)
            if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 0) {
                getCallBackRecord()
            } else {
                getOrderRecord()
            }
        } else {
            if (project.isOpenWithDraw == 1) {
                getDayCount(0)
                getDayChart(0)
                getCallBackRecord()
            }
            if (project.isOpenOrder == 1) {
                getDayCount(1)
                getDayChart(1)
                if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 0) {
                    getCallBackRecord()
                } else {
                    getOrderRecord()
                }
            }
        }
    }

    /**
     * Fills the overview numbers for the shown project. Type 0 reads /pay/audit/counts and any
     * other value reads the order counts. todayConfirmed fills both total and dayProcess.
     * unconfirmedAmount is shown as an approximate US dollar figure, and todayAdd fills dayNew.
     */
    @SuppressLint("SetTextI18n")
    private fun getDayCount(type: Int) {
        EasyHttp.get(if (type == 0) "/pay/audit/counts" else "/project/tproject/order/counts")
            .baseUrl(UserUtils.getCurrentTeam().teamUrl)
            .params("projectId", projectList[selectedProject].projectId.toString())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    findViewById<TextView>(R.id.total).text = data.optString("todayConfirmed")
                    val usdt = data.optString("unconfirmedAmount")
                    findViewById<TextView>(R.id.toUsdt).text = "\u2248 US$ $usdt"
                    findViewById<TextView>(R.id.dayNew).text = data.optString("todayAdd")
                    findViewById<TextView>(R.id.dayProcess).text =
                        data.optString("todayConfirmed")
                    findViewById<LinearLayout>(R.id.increaseStatus).visibility =
                        View.VISIBLE
                    // A percentage of exactly "0" shows "+0%" with the up arrow, whatever the
                    // direction. Otherwise direction is parsed as an Int. Above zero gives "+" and
                    // the up arrow; zero or below gives "-" and the down arrow; neither adds a
                    // percent sign. For example, percentage "12.5" with direction "-1" shows
                    // "-12.5" with the down arrow.
                    val percentage = data.optString("percentage")
                    val direction = data.optString("direction")
                    if ("0" == percentage) {
                        findViewById<TextView>(R.id.increase).text =
                            "+" + data.optString("percentage") + "%"
                        findViewById<ImageView>(R.id.increate_icon).setImageDrawable(
                            getDrawable(
                                R.drawable.baseline_arrow_upward_24
                            )
                        )
                    } else {
                        if (direction.toInt() > 0) {
                            findViewById<TextView>(R.id.increase).text =
                                "+" + data.optString("percentage")
                            findViewById<ImageView>(R.id.increate_icon).setImageDrawable(
                                getDrawable(
                                    R.drawable.baseline_arrow_upward_24
                                )
                            )
                        } else {
                            findViewById<TextView>(R.id.increase).text =
                                "-" + data.optString("percentage")
                            findViewById<ImageView>(R.id.increate_icon).setImageDrawable(
                                getDrawable(
                                    R.drawable.baseline_arrow_downward_24
                                )
                            )
                        }
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject) {
                    ToastUtils.showToast(msg)
                }
            }))
    }

    /**
     * Loads the daily series for the shown project (type 0 for pay audit, otherwise orders) and
     * replaces the chart's data. An empty array returns early and leaves the previous chart and
     * total in place. A failure changes nothing.
     */
    @SuppressLint("SetTextI18n")
    private fun getDayChart(type: Int) {
        EasyHttp.get(if (type == 0) "/pay/audit/dayChart" else "/project/tproject/order/dayChart")
            .baseUrl(UserUtils.getCurrentTeam().teamUrl)
            .params("projectId", projectList[selectedProject].projectId.toString())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    val list = GsonUtil.jsonToList(
                        data.toString(),
                        DailyChartBean::class.java
                    )
                    if (list.size == 0) {
                        return
                    }
                    // Sums every point for the caption; for example, values 3, 8 and 5 give 16.
                    var allCount = 0
                    for (bean in list) {
                        allCount += bean.value
                    }
                    findViewById<TextView>(R.id.orderCount).text =
                        getString(R.string.str_all_nums_transaction, allCount)
                    // The unsorted copy is kept for the entries and the x-axis labels before list
                    // is sorted below.
                    dailyChartList.clear()
                    dailyChartList.addAll(list)
                    // highest value first, used for the axis maximum
                    list.sortWith(Comparator { o1, o2 -> o2.value - o1.value })
                    // Adding 2 to the largest value leaves room above the peak. With values 3, 8
                    // and 5, the axis runs from 0 to 10.
                    findViewById<LineChart>(R.id.chart).axisLeft.axisMaximum =
                        (list[0].value + 2).toFloat()
                    findViewById<LineChart>(R.id.chart).axisLeft.axisMinimum = 0f
                    // Each entry's x is its index in dailyChartList, which the formatter set in
                    // initChart turns back into a date.
                    val values = ArrayList<Entry>()
                    for (i in dailyChartList.indices) {
                        values.add(Entry(i.toFloat(), dailyChartList[i].value.toFloat()))
                    }
                    val set1 = LineDataSet(values, getString(R.string.str_lastest_7))
                    set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                    set1.color = Color.BLACK
                    set1.circleColor = Color.BLACK
                    // A text size of zero keeps the point values from being drawn.
                    set1.valueTextSize = 0f
                    set1.lineWidth = 1.5f
                    set1.circleRadius = 1f
                    set1.setDrawCircleHole(true)
                    val dataSets1 = ArrayList<ILineDataSet>()
                    dataSets1.add(set1)
                    val data = LineData(dataSets1)
                    findViewById<LineChart>(R.id.chart).data = data
                    findViewById<LineChart>(R.id.chart).invalidate()
                }

                override fun onFail(code: String?, msg: String?, data: JSONArray) {}
            }))
    }

    /**
     * Configures a static chart: no touch, drag or scaling, a bottom x-axis with a dashed grid,
     * and both y-axes hidden. The hidden left axis still gets its minimum here and its maximum in
     * getDayChart.
     */
    private fun initChart() {
        findViewById<LineChart>(R.id.chart).setBackgroundColor(Color.WHITE)
        findViewById<LineChart>(R.id.chart).description.isEnabled = false
        findViewById<LineChart>(R.id.chart).setTouchEnabled(false)
        findViewById<LineChart>(R.id.chart).setDrawGridBackground(false)
        findViewById<LineChart>(R.id.chart).isDragEnabled = false
        findViewById<LineChart>(R.id.chart).setScaleEnabled(false)
        findViewById<LineChart>(R.id.chart).setScaleXEnabled(false)
        findViewById<LineChart>(R.id.chart).setScaleYEnabled(false)
        findViewById<LineChart>(R.id.chart).setPinchZoom(true)
        val xAxis = findViewById<LineChart>(R.id.chart).xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Labels come from dailyChartList using the integer part of the x value, so x must stay a
        // valid index into that list. DateUtil.formatDate turns that point's time into the label.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val time = dailyChartList[value.toInt()].time
                return DateUtil.formatDate(time)
            }
        }
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        val leftAxis = findViewById<LineChart>(R.id.chart).axisLeft
        findViewById<LineChart>(R.id.chart).axisRight.isEnabled = false
        findViewById<LineChart>(R.id.chart).axisLeft.isEnabled = false
        findViewById<LineChart>(R.id.chart).axisLeft.axisMinimum = 0f
        findViewById<LineChart>(R.id.chart).axisRight.axisMinimum = 0f
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
    }

    /**
     * Loads one page of 10 order records for the shown project at pageNum. Page 1 replaces
     * callBackList and later pages are added to it. The empty view shows when the list ends up
     * empty. Both finish calls run on success and on failure, because the same loader serves
     * refresh, load-more and tab changes.
     */
    private fun getOrderRecord() {
        EasyHttp.get(BaseHost.PROJECT_ORDER_RECORD)
            .baseUrl(UserUtils.getCurrentTeam().teamUrl)
            .params("projectId", projectList[selectedProject].projectId.toString())
            .params("pageNum", pageNum.toString())
            .params("pageSize", "10")
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    val list = data.optJSONArray("rows")
                    val listData = GsonUtil.jsonToList(
                        list.toString(),
                        ProjectBillBean::class.java
                    )
                    if (pageNum == 1) {
                        callBackList.clear()
                    }
                    callBackList.addAll(listData)
                    // The adapter gets 2 here, while getCallBackRecord passes 1 after loading
                    // callback rows into the same list.
                    callbackAdapter.notifyDataSetChanged(2)
                    if (callBackList.size == 0) {
                        findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.billList).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.empty_layout).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.billList).visibility = View.VISIBLE
                    }
                    findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    ToastUtils.showToast(msg)
                    findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
                }
            }))
    }

    /**
     * Uses the same paging, empty view and finish handling as getOrderRecord, but takes its
     * endpoint from tab 0's label. The history string selects /callback/his/page and any other
     * label selects /callback/error/page. It needs at least one tab, because tab 0 is read with
     * !!.
     */
    private fun getCallBackRecord() {
        val title = findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.text
        EasyHttp.get(
            if (getString(R.string.str_project_his_callback) == title) "/callback/his/page" else "/callback/error/page"
        )
            .baseUrl(UserUtils.getCurrentTeam().teamUrl)
            .params("projectId", projectList[selectedProject].projectId.toString())
            .params("pageNum", pageNum.toString())
            .params("pageSize", "10")
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    val list = data.optJSONArray("rows")
                    val listData = GsonUtil.jsonToList(
                        list.toString(),
                        ProjectBillBean::class.java
                    )
                    if (pageNum == 1) {
                        callBackList.clear()
                    }
                    callBackList.addAll(listData)
                    callbackAdapter.notifyDataSetChanged(1)
                    if (callBackList.size == 0) {
                        findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.billList).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.empty_layout).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.billList).visibility = View.VISIBLE
                    }
                    findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    ToastUtils.showToast(msg)
                    findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
                }
            }))
    }

    /**
     * EventBus delivers this on the main thread. Code 1026 moves selectedProject to the loaded
     * project with the same projectId, then reloads the list; an unknown id keeps the old index,
     * which getProjectList resets if it is out of range. Code 1011 only reloads the list. Code
     * 1025 reloads the selected tab's records at the current pageNum. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun onEvent(udunEvent: UdunEvent) {
        if (udunEvent.eventCode == 1026) {
//            Project update,select new project id
            val eventMsg = udunEvent.eventMsg
            // A malformed eventMsg makes the JSONObject constructor throw JSONException, which
            // this method declares.
            val `object` = JSONObject(eventMsg)
            val project = projectList.find { bean -> bean.projectId == `object`.optLong("projectId") }
            if (project != null) {
                selectedProject = projectList.indexOf(project)
            }
            getProjectList()
        } else if (udunEvent.eventCode == 1011) {
            getProjectList()
        } else if (udunEvent.eventCode == 1025) {
            //            change callback refresh platform list
            if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 0) {
                getCallBackRecord()
            } else {
                getOrderRecord()
            }
        }
    }
}
