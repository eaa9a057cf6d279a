/*
 * Backs the team account bill list screen. It exposes the repository's balance, auto-renew and
 * paged bill data, and starts their requests as soon as it is built. Paging is tracked by pageNum.
 * refresh() goes back to page 1, and getNext() moves forward one page; both call getBillList(),
 * which asks the repository for that page.
 */
package com.brivovik.views.team.account.bill

import android.app.Application
import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.map
import com.brivovik.R
import com.brivovik.utils.IdentifyVerifyManager
import com.brivovik.views.team.account.TeamAccountRechargeActivity
import com.my.data.repository.TeamAccountRepository
import com.my.data.util.UserUtils
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import com.my.mvvmhabit.binding.command.BindingAction
import com.my.mvvmhabit.binding.command.BindingCommand
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class TeamAccountBillListViewModel @Inject constructor(private val teamAccountRepository: TeamAccountRepository, val application: Application) :
    BaseViewModel() {
    var finishClickCommand = BindingCommand<Any>(BindingAction { finish() })
    var rechargeCommand = BindingCommand<Any>(BindingAction { startActivity(TeamAccountRechargeActivity::class.java) })
    /**
     * Puts the string resource in front of each amount the repository emits. An amount of "12.5"
     * shows as that resource text followed by "12.5".
     */
    val balance = teamAccountRepository.accountAmount.map {
        application.getString(R.string.str_name196) + it
    }
    val autoRenew = teamAccountRepository.autoRenew
    val identify = teamAccountRepository.checkIdentifyVerify()
    val showEmpty = ObservableInt()
    /**
     * Starts out GONE, and only the creator check in init ever makes it visible.
     */
    val showAutoRenew = ObservableInt(View.GONE)
    val showDataList = ObservableInt()
    /**
     * Pages count from 1, and each request asks for pageSize (10) items.
     */
    var pageNum = 1
    val pageSize = 10
    val billsModel = teamAccountRepository.billBalanceDatas

    init {
        // These calls start the requests. Their results come back through the repository data
        // exposed above, not as return values.
        teamAccountRepository.getAccountBalanceInfo()
        teamAccountRepository.getAutoRenewInfo()

        // Only the team creator may toggle auto renew
        UserUtils.getCurrentUser()?.userId?.toString()?.let { uid ->
            UserUtils.getCurrentTeam()?.createdBy?.let { createBy ->
                if (uid == createBy) {
                    // Runs only when the current user id, as a string, equals the team's
                    // createdBy. If the user, the id or the team is null, the switch stays hidden.
                    showAutoRenew.set(View.VISIBLE)
                }
            }
        }

        // Loads the first page as soon as the view model is built.
        refresh()
    }

    fun switchAutoRenew(email: String?, google: String?, type: Int) {
        teamAccountRepository.putAutoRenew(email, google, type) {
            // The callback's "00000" counts as success; any other value is passed to onCodeError.
            if (it == "00000") {
                IdentifyVerifyManager.getInstance().onCodeCorrect()
            } else {
                IdentifyVerifyManager.getInstance().onCodeError(it)
            }
        }
    }

    fun refresh() {
        pageNum = 1
        getBillList()
    }

    fun getNext() {
        // Moves forward before fetching, so repeated calls ask for pages 2, 3 and so on. No last
        // page is checked here.
        pageNum++
        getBillList()
    }

    fun getBillList() {
        teamAccountRepository.getBillList(pageNum, pageSize)
    }

}
