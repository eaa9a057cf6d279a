/*
 * Holds the paging and filter state for a project's address list and forwards every request to
 * ProjectRepository. The results are not returned; they arrive through the repository's live
 * events (address total, address list, edit result, balance refresh), which this class exposes for
 * the screen to observe. refreshAddress clears the local list and starts again at page 1, while
 * getNextAddress moves on one page, so pageNum always names the page of the latest request.
 */
package com.brivovik.views.project

import android.app.Application
import android.view.View
import androidx.databinding.ObservableInt
import com.my.data.bean.ProjectAddressBean
import com.my.data.bean.WalletCoinBean
import com.my.data.repository.ProjectRepository
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import com.my.mvvmhabit.livedata.SingleLiveEvent
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class ProjectTradeRecordViewModel @Inject constructor(val repository: ProjectRepository, val application: Application) : BaseViewModel() {
    var projectId:Long? = null //项目id
    val addressTotal :SingleLiveEvent<Int>?= repository.addressTotal  //地址总数
    var projectAddressList: SingleLiveEvent<List<ProjectAddressBean>> = repository.projectAddressList

    var walletId:Long? = null
    var showEmpty: ObservableInt = ObservableInt(View.GONE)  //空页面
    var addressDatas: ArrayList<ProjectAddressBean> = ArrayList()  //地址列表

    var filterTimeOrder = 2
    var filterAmountOrder = -1
    var filterKeyword: String? = null

    var selectWalletCoin: WalletCoinBean? = null

    var pageNum: Int = 1
    val pageSize: Int = 10



    val addressEdit: SingleLiveEvent<Boolean>? = if (repository != null) repository.addressEdit else null
    val refreshBalance: SingleLiveEvent<Boolean>? = repository.refreshBalance

    /**
     * Sends the current project, wallet, coin and filter state; both coin types are null when no
     * wallet coin is selected.
     */
    fun getProjectAddressList_2() {
        repository.getProjectAddressList(projectId, walletId, selectWalletCoin?.getMainCoinType(),  selectWalletCoin?.getCoinType(), pageNum , pageSize,
            filterAmountOrder, filterKeyword)
    }

    //刷新
    fun refreshAddress() {
        addressDatas?.clear()
        // Reset before the request so that a refresh always loads the first page.
        pageNum = 1
        getProjectAddressList_2()
    }

    //下一页
    fun getNextAddress() {
        // Incremented before the request, so from page 1 the next call asks for page 2 of 10
        // items.
        pageNum++
        getProjectAddressList_2()
    }

    //编辑
    fun editAddress(id:Long, callUrl: String?, alias: String?) {
        if (repository != null) repository.addressEdit(projectId, id, callUrl, alias)
    }

    //刷新当前地址余额
    fun refreshAddressAmount(address: String?, mainCoinType: String?, coinType: String?) {
        if (repository != null) repository.refreshBalance(address, mainCoinType, coinType)
    }
}
