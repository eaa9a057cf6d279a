/*
 * Shows a paged list of cooperation records in a RecyclerView, chosen by a category row tapped in
 * coorperateTypeLL and by the selected position of tabLayout. Tapping a row stores its index in
 * type, marks that row, fades out the chooser, clears the filter fields, goes back to page 1 and
 * calls getData and getCount. generateUrl maps type and tab to an endpoint. getData adds the
 * filter fields that apply to that pair, then wraps each returned row in a CoorperateBean and adds
 * it to coorperateList, the list the adapter also holds. getCount fetches a total for a few types,
 * and an EventBus event with code 1013 runs both fetches again with the current state.
 */
package com.brivovik.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.adapter.CoorperateAdapter
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.bean.CoorperateBean
import com.brivovik.dialog.CoorperateFilterBusinessTypeDialog
import com.brivovik.dialog.LoadingDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.CoorperateApplyBean
import com.my.data.bean.CoorperatePayBean
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.LongObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import kotlinx.android.synthetic.main.activity_cooperation.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.ArrayList

class CoorperateActivityBrivovik : BrivovikBaseActivity() {

    /**
     * Shown only when getData actually sends a request; dismissed on success, on failure and in
     * onDestroy.
     */
    private lateinit var loading: LoadingDialog
    /**
     * Built over coorperateList itself, so changing that list and then calling
     * notifyDataSetChanged is how fetched rows reach the screen.
     */
    private lateinit var adapter: CoorperateAdapter
    /**
     * Sent as the "status" query field only when type is 7 and the value is non-zero; resetFilter
     * puts it back to 0.
     */
    private var resultId: Int = 0
    /**
     * Sent only on tab 1 for types 0 and 1, and only when non-zero, since 0 means no wallet
     * filter.
     */
    private var walletId: Long = 0

    /**
     * The shown code only ever clears this to null, in resetFilter.
     */
    private var filter: CoorperateFilterBusinessTypeDialog? = null
    /**
     * Cleared only when page 1 arrives; later pages are appended to it.
     */
    private var coorperateList: ArrayList<CoorperateBean> = arrayListOf()
    /**
     * The child index of the tapped row in coorperateTypeLL; it starts at 1 before any tap, and
     * indexes with no branch in generateUrl make getData send nothing.
     */
    private var type: Int = 1
    /**
     * Page 1 tells the success callback to replace the list rather than append to it.
     */
    private var pageNum = 1
    /**
     * Holds a bare date; getData adds the time of day before sending it, and an empty value is
     * sent as empty.
     */
    private var startSelectedDate = ""
    private var endSelectedDate = ""
    /**
     * These filter fields use the empty string for "not set", and getData leaves a field out while
     * it is empty.
     */
    private var selectedTypeId = ""
    private var selectedApplyerId = ""
    private var mainCoinType = ""
    private var keyword = ""
    private var coinType = ""
    /**
     * No list request is made here; the first fetch happens only after a category tap or a 1013
     * event.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cooperation)
        loading = LoadingDialog(this)
        adapter = CoorperateAdapter(this, coorperateList)
        // A RecyclerView lays out no rows until it has a layout manager.
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        list.adapter = adapter
        initCoorperate()
    }

    /**
     * Attaches a debounced click handler to each LinearLayout child; each handler keeps its own
     * index i, which becomes type when tapped.
     */
    private fun initCoorperate() {
        val layoutChildCount = coorperateTypeLL.childCount
        for (i in 0 until layoutChildCount) {
            val childAt = coorperateTypeLL.getChildAt(i)

            if (childAt is LinearLayout) {
                childAt.clickWithDebounce {
                    // i counts every child, not just LinearLayouts, so a child of another kind
                    // still takes up an index; for example, if the third child is a divider, the
                    // fourth row sets type to 3.
                    type = i

                    // Copies the label from child 1 of the tapped row; the cast needs that child
                    // to be a TextView.
                    selected_coorperate_desc.text = childAt.getChildAt(1).run { (this as TextView).text }

                    val layoutChildCount = coorperateTypeLL.childCount
                    // Child 2 of each row is its selection marker; INVISIBLE rather than GONE
                    // keeps its space, so the rows do not shift when the choice changes.
                    for (i in 0 until layoutChildCount) {
                        val childAt = coorperateTypeLL.getChildAt(i)
                        if (childAt is LinearLayout) {
                            if (i == type) {
                                childAt.getChildAt(2).visibility = View.VISIBLE
                            } else {
                                childAt.getChildAt(2).visibility = View.INVISIBLE
                            }
                        }
                    }

                    // Fades the chooser over 300 ms, and only sets it to GONE when the fade ends,
                    // so it stops taking space and touches only once it can no longer be seen.
                    val animator =
                        ObjectAnimator.ofFloat(
                            coorperate_type_layout,
                            "alpha",
                            1.0f,
                            0.0f
                        )
                    animator.duration = 300

                    animator.addListener(object : Animator.AnimatorListener {

                        override fun onAnimationRepeat(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            coorperate_type_layout.visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationStart(animation: Animator) {}

                    })
                    animator.start()

                    // Only types 0 and 1 show typeLayout; for them the search box is hidden while
                    // tab 1 is selected, and every other type shows the search box.
                    when (type) {
                        0, 1 -> {
                            typeLayout.visibility = View.VISIBLE

                            if (tabLayout.selectedTabPosition == 1) {
                                coorperate_search.visibility = View.GONE
                            } else {
                                coorperate_search.visibility = View.VISIBLE
                            }
                        }

                        else -> {
                            typeLayout.visibility = View.GONE
                            coorperate_search.visibility = View.VISIBLE
                        }
                    }

                    // Must run before getData, or filters chosen for the previous category would
                    // be sent to the new endpoint.
                    resetFilter()
                    coorperate_count.text = ""
                    coorperate_count_layout.visibility = View.GONE

                    // Starting again at page 1 makes the response replace the old category's rows
                    // instead of adding to them.
                    pageNum = 1

                    getData()
                    getCount()
                }
            }
        }
    }

    private fun resetFilter() {
        startSelectedDate = ""
        endSelectedDate = ""
        selectedTypeId = ""
        selectedApplyerId = ""
        mainCoinType = ""
        coinType = ""
        walletId = 0
        resultId = 0
        keyword = ""
        filter = null
    }

    /**
     * Builds the query from type, the current tab and the filter fields, asks for 10 rows per
     * page, and turns each row into a CoorperateBean.
     */
    private fun getData() {
        val url = generateUrl()
        val param = EasyHttp.get(url)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("pageSize", "10")
            .params("pageNum", pageNum.toString())
            .params("createdTimeStart", if (TextUtils.isEmpty(startSelectedDate)) startSelectedDate else startSelectedDate + " 00:00:00")
            .params("createdTimeEnd", if (TextUtils.isEmpty(endSelectedDate)) endSelectedDate else endSelectedDate + " 23:59:59")

        if (!StringUtils.isEmpty(keyword)) {
            param.params("keyword", keyword)
        }
        // For type 0, tab 0 takes the applicant, coin pair and category filters, and tab 1 takes
        // the applicant, a fixed type of "0" and an optional wallet.
        if (type == 0) {
            if (tabLayout.selectedTabPosition == 0) {
                if (!StringUtils.isEmpty(selectedApplyerId)){
                    param.params("startUserId", selectedApplyerId)
                }
                // The coin filter is sent only as a pair: if either part is empty, neither is
                // sent.
                if (!StringUtils.isEmpty(mainCoinType) && !StringUtils.isEmpty(coinType)) {
                    param.params("mainCoinType", mainCoinType)
                    param.params("coinType", coinType)
                }
                if (!StringUtils.isEmpty(selectedTypeId)) {
                    param.params("categoryId", selectedTypeId)
                }
            } else if (tabLayout.selectedTabPosition == 1) {
                if (!StringUtils.isEmpty(selectedApplyerId)){
                    param.params("startUserId", selectedApplyerId)
                }
                param.params("type", "0")
                if (walletId != 0L) {
                    param.params("walletId", walletId.toString())
                }
            }
        } else if (type == 1) {
            if (tabLayout.selectedTabPosition == 0) {
                if (!StringUtils.isEmpty(mainCoinType) && !StringUtils.isEmpty(coinType)) {
                    param.params("mainCoinType", mainCoinType)
                    param.params("coinType", coinType)
                }
                if (!StringUtils.isEmpty(selectedTypeId)) {
                    param.params("categoryId", selectedTypeId)
                }
            } else if (tabLayout.selectedTabPosition == 1) {
                param.params("type", "0")
                if (walletId != 0L) {
                    param.params("walletId", walletId.toString())
                }
            }
        } else if (type == 3) {
            if (!StringUtils.isEmpty(selectedApplyerId)){
                param.params("startUserId", selectedApplyerId)
            }
            if (!StringUtils.isEmpty(mainCoinType) && !StringUtils.isEmpty(coinType)) {
                param.params("mainCoinType", mainCoinType)
                param.params("coinType", coinType)
            }
            if (!StringUtils.isEmpty(selectedTypeId)) {
                param.params("categoryId", selectedTypeId)
            }
        } else if (type == 4) {
            if (!StringUtils.isEmpty(selectedApplyerId)){
                param.params("startUserId", selectedApplyerId)
            }
            if (!StringUtils.isEmpty(mainCoinType) && !StringUtils.isEmpty(coinType)) {
                param.params("mainCoinType", mainCoinType)
                param.params("coinType", coinType)
            }
            if (!StringUtils.isEmpty(selectedTypeId)) {
                param.params("categoryId", selectedTypeId)
            }
        } else if (type == 6) {
            if (!StringUtils.isEmpty(selectedApplyerId)){
                param.params("startUserId", selectedApplyerId)
            }
            if (!StringUtils.isEmpty(mainCoinType) && !StringUtils.isEmpty(coinType)) {
                param.params("mainCoinType", mainCoinType)
                param.params("coinType", coinType)
            }
            if (!StringUtils.isEmpty(selectedTypeId)) {
                param.params("categoryId", selectedTypeId)
            }
        } else if (type == 7) {
            if (!StringUtils.isEmpty(selectedApplyerId)){
                param.params("startUserId", selectedApplyerId)
            }
            if (!StringUtils.isEmpty(mainCoinType) && !StringUtils.isEmpty(coinType)) {
                param.params("mainCoinType", mainCoinType)
                param.params("coinType", coinType)
            }
            if (!StringUtils.isEmpty(selectedTypeId)) {
                param.params("categoryId", selectedTypeId)
            }
            if (resultId != 0) {
                param.params("status", resultId.toString())
            }
        }

        // The empty-URL check comes after the builder is made, but it still returns before the
        // loading dialog is shown and before anything is sent.
        if (StringUtils.isEmpty(url)) {
            return
        }

        loading.show()
        param.execute(
            JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // Clearing happens inside the callback, so the old rows stay on screen until
                    // the new page arrives.
                    if (pageNum == 1) {
                        coorperateList.clear()
                    }

                    val array = data.optJSONArray("rows")
                    // Rows of types 0 and 1 on tab 0, and of types 3 and 4, are read as pay beans
                    // and tagged coorperateType 1; the other cases are read as apply beans and
                    // tagged 2, and originType carries the category to the adapter.
                    when (type) {
                        0, 1 -> {
                            if (tabLayout.selectedTabPosition == 0) {
                                // This local list shadows the field of the same name, which is why
                                // the rows are added through this@CoorperateActivityBrivovik.
                                val coorperateList =
                                    GsonUtil.jsonToList(
                                        array.toString(),
                                        CoorperatePayBean::class.java
                                    )

                                for (pay in coorperateList) {
                                    val beanTmp = CoorperateBean()
                                    beanTmp.originType = type
                                    beanTmp.coorperateType = 1
                                    beanTmp.pay = pay
                                    this@CoorperateActivityBrivovik.coorperateList.add(beanTmp)
                                }
                            } else if (tabLayout.selectedTabPosition == 1) {
                                val coorperateList =
                                    GsonUtil.jsonToList(
                                        array.toString(),
                                        CoorperateApplyBean::class.java
                                    )

                                for (apply in coorperateList) {
                                    val beanTmp = CoorperateBean()
                                    beanTmp.originType = type
                                    beanTmp.coorperateType = 2
                                    beanTmp.apply = apply
                                    this@CoorperateActivityBrivovik.coorperateList.add(beanTmp)
                                }
                            }
                        }

                        3, 4 -> {
                            val coorperateList =
                                GsonUtil.jsonToList(
                                    array.toString(),
                                    CoorperatePayBean::class.java
                                )

                            for (pay in coorperateList) {
                                val beanTmp = CoorperateBean()
                                beanTmp.originType = type
                                beanTmp.coorperateType = 1
                                beanTmp.pay = pay
                                this@CoorperateActivityBrivovik.coorperateList.add(beanTmp)
                            }
                        }

                        else -> {
                            // 默认自定义页面
                            val coorperateList =
                                GsonUtil.jsonToList(
                                    array.toString(),
                                    CoorperateApplyBean::class.java
                                )

                            for (apply in coorperateList) {
                                val beanTmp = CoorperateBean()
                                beanTmp.originType = type
                                beanTmp.coorperateType = 2
                                beanTmp.apply = apply
                                this@CoorperateActivityBrivovik.coorperateList.add(beanTmp)
                            }
                        }
                    }

                    // This refers to the field again, because the local lists are scoped to their
                    // branches; the empty view shows only when page 1 comes back with no rows, so
                    // an empty later page keeps the rows already shown.
                    if (coorperateList.size == 0 && pageNum == 1) {
                        empty_layout.visibility = View.VISIBLE
                    } else {
                        empty_layout.visibility = View.GONE
                    }
                    adapter.notifyDataSetChanged()

                    loading.dismiss()

                    // Both refresh-layout states are ended on every response, whichever gesture
                    // started the load.
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                }

                // On failure the list and the empty view are left as they were, and only the
                // server message is shown.
                override fun onFail(code: String?, msg: String?, data: JSONObject) {
                    loading.dismiss()
                    ToastUtils.showToast(msg)

                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                }
            })
        )
    }

    /**
     * Picks the endpoint from type, and for types 0 and 1 also from the tab; for example type 1 on
     * tab 1 gives PAGE_SELF, while type 2, type 5 or a third tab gives "", which stops getData.
     */
    private fun generateUrl(): String {
        return when (type) {
            0 -> {
                when (tabLayout.selectedTabPosition) {
                    0 -> BaseHost.ALL_LIST
                    1 -> BaseHost.PAGE_ALL
                    else -> ""
                }
            }

            1 -> {
                when (tabLayout.selectedTabPosition) {
                    0 -> BaseHost.OWN_LIST
                    1 -> BaseHost.PAGE_SELF
                    else -> ""
                }
            }

            3 -> {
                BaseHost.TASK_LIST
            }

            4 -> {
                BaseHost.FINISHED_LIST
            }

            6 -> {
                BaseHost.GENERAL_PAGE
            }

            7 -> {
                BaseHost.GENERAL_HISPAGE
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Only types 1, 3 and 6 have a count endpoint; any other type returns here and leaves the
     * count row hidden by the click handler.
     */
    private fun getCount() {
        val url = when (type) {
            1 -> {
                BaseHost.OWN_LIST_COUNT
            }

            3 -> {
                BaseHost.TASK_LIST_COUNT
            }

            6 -> {
                BaseHost.TOTAL_LIST_COUNT
            }

            else -> {
                ""
            }
        }
        val param = EasyHttp.get(url)
            .baseUrl(UserUtils.getCurrentUrl())

        // As in getData, the builder is made first, and an empty URL returns before any request is
        // sent.
        if (StringUtils.isEmpty(url)) {
            return
        }
        Log.d("getCount", "$type --- $url")
        param.execute(
            LongObjectCallBack(object : LongObjectCallBack.HttpInterface {
                override fun onSuccess(data: Long) {
                    Log.d("PAGE_SELF_LIST_COUNT", "data: $data")
                    // For type 1 a second count is fetched and added to the first; for example 4
                    // from the first request and 3 from the second show "7" with the
                    // str_coorperate_count2 label.
                    if (type == 1) {
                        // Own count is the own list count plus the own page count
                        EasyHttp.get(BaseHost.PAGE_SELF_LIST_COUNT)
                            .baseUrl(UserUtils.getCurrentUrl())
                            .execute(
                                LongObjectCallBack(object: LongObjectCallBack.HttpInterface {
                                    override fun onSuccess(count: Long) {
                                        Log.d("PAGE_SELF_LIST_COUNT", "count: $count")
                                        coorperate_count_layout.visibility = View.VISIBLE
                                        // data here is the first request's result, captured from
                                        // the outer callback, and count is the second one's.
                                        val sum = (data.toInt() + count.toInt()).toString()
                                        coorperate_count.text = sum
                                        coorperate_count_right.text = getString(R.string.str_coorperate_count2)
                                    }

                                    // If the second request fails, nothing is shown, so type 1
                                    // shows no count at all even though the first request
                                    // succeeded.
                                    override fun onFail(code: String?, msg: String?, data: Long) {

                                    }
                                })
                            )
                    } else if (type == 6 || type == 3) {
                        // Types 3 and 6 show the single count as it is, with the
                        // str_coorperate_count label.
                        coorperate_count_layout.visibility = View.VISIBLE
                        coorperate_count.text = data.toInt().toString()
                        coorperate_count_right.text = getString(R.string.str_coorperate_count)
                    }
                }

                // A failed count is ignored; the count row stays as the last tap left it.
                override fun onFail(code: String?, msg: String?, data: Long) {

                }

            })
        )
    }

    /**
     * Delivered on the main thread so the handler can touch views; code 1013 fetches again without
     * resetting pageNum or the filters, so the current page and filters are used as they stand.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        when(udunEvent.eventCode) {
           1013 -> {
               getData()
               getCount()
            }
        }
    }

    /**
     * Dismisses the dialog so it is not left attached to the window of an activity that is being
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        loading.dismiss()
    }
}
