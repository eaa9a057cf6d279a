/*
 * Holds the card being edited and sends its id and name to the repository. The screen fills
 * cardMode and currentVersionEqulity from its intent and watches updateCardInfo, which exposes the
 * repository's own result event.
 */
package com.brivovik.views.card

import android.app.Application

import androidx.databinding.ObservableField

import com.my.data.bean.CardBean
import com.my.data.bean.EquityCard
import com.my.data.repository.CardRepository
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import com.my.mvvmhabit.livedata.SingleLiveEvent

import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class CardUpdateViewModel @Inject constructor(
    val repository: CardRepository,
    val application: Application
) : BaseViewModel() {

    var currentVersionEqulity: EquityCard? = null
    val cardMode: ObservableField<CardBean> = ObservableField()
    val updateCardInfo: SingleLiveEvent<Boolean>? = repository?.updateCardInfo


    /**
     * Reads cardMode when the call is made; if no card has been set, both values sent are null.
     */
    fun putUpdateInfo() {
        repository?.putUpdateInfo(cardMode.get()?.id, cardMode.get()?.cardName)
    }


}
