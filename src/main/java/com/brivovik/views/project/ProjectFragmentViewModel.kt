/*
 * Holds the state for a project screen: visibility flags, filter and paging fields, local list
 * buffers, and the repository's result holders exposed as properties. Each request method reads
 * the current selectProject, selectWalletCoin, addressSetBean and filter fields and forwards them
 * to ProjectRepository. Results arrive through the repository properties, not return values.
 * Callers set the selection fields before requesting, or null ids are passed through. pageNum and
 * pageSize are shared by the transaction and trade lists, so a refresh or next-page call on one
 * also moves the page of the other.
 */
package com.brivovik.views.project

import android.app.Application
import android.view.View
import androidx.databinding.ObservableInt
import com.brivovik.utils.IdentifyVerifyManager
import com.my.data.bean.ProjectBean
import com.my.data.bean.ProjectSetBean
import com.my.data.bean.ProjectTransBean
import com.my.data.bean.WalletCoinBean
import com.my.data.bean.WalletCoinTradeRecordBean
import com.my.data.repository.ProjectRepository
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class ProjectFragmentViewModel @Inject constructor(
    val repository: ProjectRepository, val application: Application
) : BaseViewModel() {

    /**
     * Each visibility flag starts as View.GONE; the screen changes it by setting the
     * ObservableInt.
     */
    val showTransEmpty = ObservableInt(View.GONE)

    val showAddressEmpty = ObservableInt(View.GONE)

    val showTrans = ObservableInt(View.GONE)

    val showAddress = ObservableInt(View.GONE)

    var transFilterStatus: String? = null

    var transFilterMainCoinType: String? = null

    var transFilterCoinType: String? = null

    /**
     * Supplies mainCoinType and coinType to both the available-amount request and the trade list
     * request.
     */
    var selectWalletCoin: WalletCoinBean? = null

    var filterTradeStatus: String? = null

    val walletCoinDatas = ArrayList<WalletCoinBean>()

    var transDatas = ArrayList<ProjectTransBean>()

    var tradeDatas = ArrayList<WalletCoinTradeRecordBean>()

    /**
     * Supplies walletId to getAddressCoins and projectId to getWalletCoinAvaliableAmount, instead
     * of selectProject.
     */
    var addressSetBean: ProjectSetBean? = null

    val total = repository.total

    var projectData = ArrayList<ProjectBean>()

    val projectList = repository.projectList

    /**
     * One-based page counter: refresh methods reset it to 1 and next-page methods add 1 before
     * requesting.
     */
    var pageNum = 1

    val pageSize = 10

    //当前选中项目
    var selectProject: ProjectBean? = null

    val projectDetail = repository.projectDetail

    var tradeTotal = repository.tradeTotal

    var projectTradeList = repository.projectTradeList

    var transTotal = repository.transTotal

    val projectTransList = repository.projectTransList

    /**
     * These order codes and the keyword are forwarded unchanged to both the transaction and trade
     * list requests.
     */
    var filterTimeOrder = 2

    var filterKeyword: String? = null

    var filterAmountOrder = -1

    fun getProjectList_2() {
        repository.getProjectList_2()
    }

    fun getProjectDetail(projectId: Long?) {
        repository.getProjectDetail(projectId)
    }

    /**
     * The repository takes the status and coin filters before the order values here, while the
     * trade list request takes the keyword first, so the argument order differs between the two
     * calls.
     */
    fun getProjectTransList_2() {
        repository.getProjectTransList(
            selectProject?.projectId,
            pageNum,
            pageSize,
            transFilterStatus,
            transFilterMainCoinType,
            transFilterCoinType,
            filterTimeOrder,
            filterAmountOrder,
            filterKeyword
        )
    }

    /**
     * Clears the local buffer before requesting page 1, so rows from the previous filter are
     * dropped first.
     */
    fun refreshTrans() {
        transDatas?.clear()
        pageNum = 1
        getProjectTransList_2()
    }

    /**
     * Increments first, so after a refresh (page 1) this requests page 2.
     */
    fun getNextTrans() {
        pageNum += 1
        getProjectTransList_2()
    }

    fun getAddressCoins() {
        repository.getAddressCoins(this.addressSetBean?.walletId)
    }

    val walletCoinList = repository.walletCoinList

    fun getWalletCoinAvaliableAmount() {
        repository.getWalletCoinAvaliableAmount(
            this.addressSetBean?.projectId, selectWalletCoin?.mainCoinType, selectWalletCoin?.coinType
        )
    }

    val avaliableAcount = repository.avaliableAcount

    fun getProjectTradeList_2() {
        repository.getProjectTradeList(
            selectProject?.projectId,
            selectWalletCoin?.mainCoinType,
            selectWalletCoin?.coinType,
            pageNum,
            pageSize,
            filterKeyword,
            filterTimeOrder,
            filterAmountOrder,
            filterTradeStatus
        )
    }

    /**
     * Also re-requests the available amount, so the balance for selectWalletCoin is reloaded
     * alongside the first page.
     */
    fun refreshTradeList() {
        tradeDatas?.clear()
        pageNum = 1
        getProjectTradeList_2()
        getWalletCoinAvaliableAmount()
    }

    fun getNextTradeList() {
        pageNum += 1
        getProjectTradeList_2()
    }

    fun refreshAddressAmount(address: String?, mainCoinType: String?, coinType: String?) {
        repository?.refreshBalance(address, mainCoinType, coinType)
    }

    fun editAddress(id: Long, callUrl: String?, alias: String?) {
        repository?.addressEdit(selectProject?.projectId, id, callUrl, alias)
    }

    val addressEdit = repository?.addressEdit

    fun getApiInfo_2() {
        repository?.getApiInfo(selectProject?.projectId)
    }

    val apiInfo = repository?.apiInfo

    /**
     * Only the code "00000" is reported to IdentifyVerifyManager as correct; any other code is
     * passed to onCodeError.
     */
    fun getApiKey(email: String?, google: String?, type: Int) {
        repository?.getApiKey(selectProject?.projectId, type, email, google) { code ->
            if (code.equals("00000")) {
                IdentifyVerifyManager.getInstance().onCodeCorrect()
            } else {
                IdentifyVerifyManager.getInstance().onCodeError(code)
            }
        }
    }

    val apiKey = repository?.apiKey

    val identifyVerify = repository?.identifyVerify

    val identifyVerifyStatus = repository?.identifyVerifyStatus

    val identifyVerifyDelete = repository?.identifyVerifyDelete

    fun projectStatus(type: Int, email: String?, google: String?) {
        repository?.projectStatus(selectProject?.projectId, type, email, google) { code ->
            if (code.equals("00000")) {
                IdentifyVerifyManager.getInstance().onCodeCorrect()
            } else {
                IdentifyVerifyManager.getInstance().onCodeError(code)
            }
        }
    }

    val projectStatus = repository?.projectStatus

    /**
     * On "00000" the selection is cleared and the project list reloaded before the verify manager
     * is told the code was correct.
     */
    fun projectDelete(type: Int, email: String?, google: String?) {
        repository?.projectDelete(selectProject?.projectId, type, email, google) { code ->
            if (code.equals("00000")) {
                selectProject = null
                getProjectList_2()
                IdentifyVerifyManager.getInstance().onCodeCorrect()
            } else {
                IdentifyVerifyManager.getInstance().onCodeError(code)
            }
        }
    }

    val projectDeleteStatus = repository?.projectDeleteStatus

}
