/*
 * Gives the recharge screen the repository's wallet address list and starts loading it as soon as
 * the view model is created. The field refers to the repository's own event object, so anything
 * the repository posts there reaches observers of this view model.
 */
package com.brivovik.views.team.account

import android.app.Application
import com.my.data.bean.WalletAddressBean
import com.my.data.repository.TeamAccountRepository
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import com.my.mvvmhabit.binding.command.BindingAction
import com.my.mvvmhabit.binding.command.BindingCommand
import com.my.mvvmhabit.livedata.SingleLiveEvent
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class TeamAccountRechargeViewModel @Inject constructor(
    teamAccountRepository: TeamAccountRepository,
    val application: Application
) : BaseViewModel() {
    var currentAddressIndex: Int = 0

    val chargeAddresss: SingleLiveEvent<List<WalletAddressBean>>

    /**
     * Bound close action that calls finish() from BaseViewModel.
     */
    var finishClickCommand = BindingCommand<Any>(BindingAction { finish() })

    init {
        chargeAddresss = teamAccountRepository.chargeAddresss
        teamAccountRepository.getRenewAddressList()
    }
}
