/*
 * Shows a paged list of notices for the category named in the launching intent, with entries
 * grouped by day. initParam reads the category key, and initData passes it to the view model
 * before starting the first load and the read marking. initView connects the adapter to the shared
 * `datas` list and connects the pull-to-refresh and load-more gestures to the view model.
 * initViewObservable receives each page from the view model, gives each bean a display date and a
 * flag for the first item of each day, appends the page and refreshes the adapter.
 */
package com.brivovik.views.notice

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivovik.R
import com.brivovik.adapter.NoticeAdapter
import com.brivovik.databinding.ActivityNoticeListBinding
import com.my.data.bean.NoticeBean
import com.my.mvvmhabit.utils.DateUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
class NoticeListctivity: BaseActivity<ActivityNoticeListBinding,NoticeListViewModel>() {
    private val viewModel:NoticeListViewModel? by viewModels()
    private val binding: ActivityNoticeListBinding
        get() = _binding as ActivityNoticeListBinding
    private var categoryKey: String? = null
    var adapter: NoticeAdapter? = null
    /**
     * The adapter is built with this same list instance, so changing it and then calling
     * notifyDataSetChanged updates the screen.
     */
    var datas = ArrayList<NoticeBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This replaces every other systemUiVisibility flag with the single light-status-bar flag.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun setViewModel(): NoticeListViewModel? {
        return viewModel
    }

    override fun initParam() {
        if (intent != null) {
            categoryKey = intent.getStringExtra("categoryKey")
        }
    }

    override fun initData() {
        // The key is set before refresh so that the first load already has it.
        viewModel?.setCategoryKey(categoryKey)
        viewModel?.refresh()
        viewModel?.noticeReaded()
    }

    override fun initView() {

        binding!!.rcList.setLayoutManager(LinearLayoutManager(this))
        adapter = NoticeAdapter(datas)
        binding!!.rcList.setAdapter(adapter)
        adapter?.setOnItemChildClickListener { adapter, view, position -> }
        // The local rows are cleared before page one is requested, and the refresh indicator is
        // closed at once rather than when the data arrives.
        binding!!.srlRefresh.setOnRefreshListener {
            datas.clear()
            adapter?.notifyDataSetChanged()
            viewModel?.refresh()
            binding!!.srlRefresh.finishRefresh()
        }
        binding!!.srlRefresh.setOnLoadMoreListener {
            viewModel?.getNext()
            binding!!.srlRefresh.finishLoadMore()
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_notice_list
    }

    override fun initVariableId(): Int {
       return 2
    }

    override fun initViewObservable() {
        // This value lives in the observer's closure, so day grouping carries across pages until
        // page one resets it.
        var preShowDate:String? = null
        viewModel?.datas?.observe(this, androidx.lifecycle.Observer {
            // A delivery while pageNum is 1 is a fresh list, so the old rows and the last seen
            // date are dropped.
            if( viewModel?.pageNum == 1){
                datas.clear()
                preShowDate = null
            }
            //数据列表
            for (i in it.indices) {
                val bean=it.get(i)
                val s = DateUtils.convertToShortDateFormat(bean.createdTime)
                // A bean with an empty date string gets no show time or flag and leaves
                // preShowDate unchanged, but it is still appended.
                if( !StringUtils.isEmpty(s)) {
                    var s1 = DateUtils.convertToCustmer(s)
                    if (s1 == "-1") {
                        s1 = getString(R.string.s34)
                    }
                    //列表按天区分展示
                    bean.setShowTime(s1)
                    // A bean is flagged 1 when it starts a new day run or when either date is
                    // empty. For example, dates A, A, B give the flags 1, 0, 1.
                    val b = if (StringUtils.isEmpty(preShowDate) || StringUtils.isEmpty(s1)) {
                         true
                    } else {
                        if ( s1 == preShowDate) {
                            false
                        } else {
                            true
                        }
                    }
                     preShowDate = s1
                    bean.setFlag(if(b) 1 else 0)
                }
            }
            datas.addAll(it)

            adapter?.notifyDataSetChanged()
            // The list is shown and the empty view hidden even when the delivered page has no
            // items.
            viewModel!!.showDataList.set(View.VISIBLE)
            viewModel!!.showEmpty.set(View.GONE)
        })
    }

}
