package com.brivovik.views.notice

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivovik.R
import com.brivovik.adapter.NoticeClassifyAdapter
import com.brivovik.databinding.ActivityNoticeClassifyBinding
import com.my.data.bean.NoticeClassifyBean
import com.my.mvvmhabit.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NoticeClassifyActivity :
    BaseActivity<ActivityNoticeClassifyBinding, NoticeClassifyViewModel>() {

    var adapter: NoticeClassifyAdapter? = null
    private val viewModel: NoticeClassifyViewModel by viewModels()
    var datas = arrayListOf<NoticeClassifyBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun setViewModel(): NoticeClassifyViewModel = viewModel


    override fun initViewObservable() {
        viewModel?.dictDatas?.observe(this, {
            datas.clear()
            datas.addAll(it)
            datas.forEach { item ->
                viewModel?.getNoticeTotal(item.dictValue) {
                    item.total = it.toInt()
                    val isRead = if (it > 0) 0 else 1
                    viewModel?.getNoticePage(item.dictValue, isRead) {
                        item.noticeBean = it
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
            adapter?.notifyDataSetChanged()
            viewModel?.showDataList!!.set(View.VISIBLE)
            viewModel?.showEmpty!!.set(View.GONE)

        })
    }

    override fun initView() {
        binding.rcList.layoutManager = LinearLayoutManager(this)
        adapter = NoticeClassifyAdapter(datas)
        binding.rcList.adapter = adapter
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (position < datas.size) {
                val mbundle = Bundle()
                mbundle.putString("categoryKey", datas[position].dictValue)
                startActivity(NoticeListctivity::class.java, mbundle)
                updateNoticeAdapter(position)
            }
        }
    }

    private fun updateNoticeAdapter(position: Int) {
        datas[position].total = 0
        adapter?.notifyDataSetChanged()
    }

    private val binding: ActivityNoticeClassifyBinding
        get() = this._binding as ActivityNoticeClassifyBinding

    // Data-binding variable id of the view model
    override fun initVariableId(): Int {
        return 2
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_notice_classify
    }
}
