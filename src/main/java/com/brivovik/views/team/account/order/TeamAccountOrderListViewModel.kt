/*
 * Keeps the page number for the order list and asks TeamAccountRepository for one page of pageSize
 * orders at a time. These calls return nothing; the results arrive through ordersModel, which is
 * the repository's orderDatas. The init block loads page 1 as soon as the view model is created.
 */
package com.brivovik.views.team.account.order

import android.app.Application
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.my.data.bean.TeamAccountOrderBean
import com.my.data.repository.OrderRefresh
import com.my.data.repository.TeamAccountRepository
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import com.my.mvvmhabit.binding.command.BindingAction
import com.my.mvvmhabit.binding.command.BindingCommand
import com.my.mvvmhabit.livedata.SingleLiveEvent
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class TeamAccountOrderListViewModel @Inject constructor(val teamAccountRepository: TeamAccountRepository, val application: Application): BaseViewModel() {
    var finishClickCommand: BindingCommand<Any?> = BindingCommand<Any?>(BindingAction { finish() })
    val showEmpty = ObservableInt()
    val showDataList = ObservableInt()

    var pageNum: Int = 1
    val pageSize: Int = 10

    val ordersModel: SingleLiveEvent<List<TeamAccountOrderBean>> = teamAccountRepository.orderDatas

    init {
        refresh()
    }

    fun isRefresh(): MutableLiveData<OrderRefresh> {
        return teamAccountRepository.checkRefresh()
    }
    fun refresh(){
        pageNum = 1
        getOrderList()
    }

    fun getNext() {
        // Increments before loading, so after page 1 the next request is page 2.
        pageNum++
        getOrderList()
    }

    fun getOrderList(){
        teamAccountRepository.getOrderList(pageNum,pageSize)
    }
}
