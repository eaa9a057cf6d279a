/*
 * Backs a card-transaction detail screen. The caller sets bean, getTradeDetail_2 asks the
 * repository for that transaction by its id, and the loaded record is delivered through
 * tradeDetail, which exposes the repository's own tradeDetail event.
 */
package com.brivovik.views.card

import android.app.Application

import androidx.databinding.ObservableField

import com.my.data.bean.CardTransBean
import com.my.data.repository.CardRepository
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import com.my.mvvmhabit.binding.command.BindingAction
import com.my.mvvmhabit.binding.command.BindingCommand
import com.my.mvvmhabit.livedata.SingleLiveEvent

import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class CardTradeDetailViewModel @Inject constructor(
        val repository: CardRepository,
        val application: Application
) : BaseViewModel() {
    /**
     * Set this before calling getTradeDetail_2; while it is null, the request goes out with a null
     * id.
     */
    var bean: CardTransBean? = null
    var finishClickCommand = BindingCommand<Any?>(BindingAction { finish() })
    val tradeModel: ObservableField<CardTransBean> = ObservableField<CardTransBean>()
    val tradeDetail: SingleLiveEvent<CardTransBean>? = repository?.tradeDetail

    // Requests the detail of the current transaction; the result arrives via tradeDetail.
    fun getTradeDetail_2() {
        repository?.getTradeDetail(bean?.id)
    }
}
