/*
 * Keeps the filters and paging for one project's callback history and forwards them to
 * ProjectRepository.getProjectHistoryCallBack. Results come back through hisCallBackList and
 * hisCallBackTotal. projectId should be set before refresh or getNext.
 */
package com.brivovik.views.project

import android.app.Application
import android.view.View
import androidx.databinding.ObservableInt
import com.my.data.bean.ProjectBillBean
import com.my.data.repository.ProjectRepository
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class ProjectHistoryCallBackViewModel @Inject constructor(
    val repository: ProjectRepository, val application: Application
) : BaseViewModel() {

    var projectId: Long? = null

    var showEmpty = ObservableInt(View.GONE)

    var historyDatas = ArrayList<ProjectBillBean>()

    var timeOrder = 2

    var amountOrder = -1

    var keyword: String? = null

    /**
     * These -1 defaults, like timeOrder and amountOrder, are sent unchanged with each request.
     */
    var businessType = -1

    var pushType = -1

    var status = -1

    var mainCoinType: String? = null

    var coinType: String? = null

    val hisCallBackList = repository.hisCallBackList

    var hisCallBackTotal = repository.hisCallBackTotal

    var pageNum = 1

    val pageSize = 10

    /**
     * Clears historyDatas and restarts at page 1; getNext requests the following page with the
     * same filters.
     */
    fun refresh() {
        historyDatas?.clear()
        pageNum = 1
        getList()
    }

    fun getNext() {
        pageNum += 1
        getList()
    }

    fun getList() {
        repository.getProjectHistoryCallBack(
            projectId,
            pageNum,
            pageSize,
            keyword,
            timeOrder,
            amountOrder,
            businessType,
            pushType,
            status,
            mainCoinType,
            coinType
        )
    }

}
