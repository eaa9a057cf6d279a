/*
 * Drives a paged notice list for a single category. setCategoryKey must be called before loading,
 * otherwise requests go out with a null key. refresh and getNext only adjust pageNum before
 * calling getList. Results are delivered through the repository's list event, not returned from
 * these calls.
 */
package com.brivovik.views.notice

import android.app.Application
import androidx.databinding.ObservableInt
import com.my.data.bean.NoticeBean
import com.my.data.repository.NoticeRepository
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import com.my.mvvmhabit.binding.command.BindingAction
import com.my.mvvmhabit.binding.command.BindingCommand
import com.my.mvvmhabit.livedata.SingleLiveEvent
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class NoticeListViewModel @Inject constructor(
    private val repository: NoticeRepository,
    val application: Application
) :
    BaseViewModel() {
    var finishClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        finish()
    })
    val showEmpty = ObservableInt()
    val showDataList = ObservableInt()
    private var categoryKey: String? = null
    /**
     * One-based page index. refresh resets it to 1, and getNext advances it before each request.
     */
    var pageNum = 1
    val pageSize = 10

    fun setCategoryKey(categoryKey: String?) {
        this.categoryKey = categoryKey
    }

    /**
     * Read on each access from the repository, so observers see whatever NoticeRepository posts
     * for every page request.
     */
    val datas: SingleLiveEvent<List<NoticeBean>>
        get() = repository.list


    fun refresh() {
        pageNum = 1
        getList()
    }

    fun getNext() {
        // Incremented before the request, so page 1 followed by getNext requests page 2.
        pageNum++
        getList()
    }

    fun getList() {
        repository?.getNoticePage(categoryKey, null, pageNum, pageSize)
    }

    fun noticeReaded(){
        // Does nothing while no category key has been set.
        categoryKey?.let { repository?.readedNotice(it) }
    }
}
