/*
 * Keeps the state of the card-creation screen and passes its requests to four repositories.
 * Results come back through callbacks or through LiveData objects owned by the card repository.
 * For non-personal users, construction starts a team member refresh. Some createCardPre and
 * createCard overloads take no user id. These use the holder chosen with setSelectedHolder, so the
 * holder should be set before calling them. The id stored by setCardId is the one getCardStatus
 * later checks.
 */
package com.brivovik.views.card

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.my.data.bean.CardBean
import com.my.data.bean.CardRechargeCoinBean
import com.my.data.bean.EquityCard
import com.my.data.bean.TeamStaffBean
import com.my.data.bean.WalletBean
import com.my.data.repository.CardRepository
import com.my.data.repository.CommonRepository
import com.my.data.repository.TeamAccountRepository
import com.my.data.repository.WalletRepository
import com.my.data.util.UserUtils
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import com.my.mvvmhabit.livedata.SingleLiveEvent
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class CardCreateViewModel @Inject constructor(
    val repository: CardRepository,
    val commonRepository: CommonRepository,
    val teamAccountRepository: TeamAccountRepository,
    val walletRepository: WalletRepository,
    val application: Application,
    ):BaseViewModel() {
    /**
     * Both warning flags start true. The confirm handler clears allowStopWaning once card creation
     * begins.
     */
    internal var allowReturnWarning: Boolean = true
    internal var allowStopWaning: Boolean = true
    init {
        // This block runs before the properties declared below are initialised. That works because
        // the refresh only uses the constructor's repository.
        if(!UserUtils.isPersoin()) refreshTeamMemberList()
    }
    internal var memberList: List<TeamStaffBean>?=null
    internal var currentVersionEqulity: EquityCard? = null
    internal var applingCardBean: CardBean?=null
    /**
     * Captured once at construction, so this field holds the card repository's own event object,
     * not a new one.
     */
    internal var teamMemberList:SingleLiveEvent<List<TeamStaffBean>>?=repository.teamMemberList
    internal var selectedHolder:TeamStaffBean?=null
    fun getTeamMemberList() = teamMemberList

    fun refreshTeamMemberList(){
       repository?.getTeamMemberList_2()
    }

    fun getSelectedHolder() = selectedHolder

    fun setSelectedHolder(holder:TeamStaffBean?){
        selectedHolder = holder
    }

    /**
     * Uses the selected holder's userId, which is null if no holder has been chosen. The overload
     * below takes the id explicitly.
     */
    fun createCardPre(cardName:String?, firstName:String?, lastName:String?, unit: (Boolean) -> Unit){
        repository?.createCardPre(selectedHolder?.userId,cardName,firstName,lastName,unit)
    }

    fun createCardPre(userId:Long?,cardName:String?, firstName:String?, lastName:String?, unit: (Boolean) -> Unit){
        repository?.createCardPre(userId,cardName,firstName,lastName,unit)
    }

    /**
     * Follows the same holder rule as createCardPre. The callback receives the new card's id as a
     * Long.
     */
    fun createCard(cardName:String?, firstName:String?, lastName:String?, unit: (Long) -> Unit){
        repository?.createCard(selectedHolder?.userId,cardName,firstName,lastName,unit)
    }

    fun createCard(userId:Long?,cardName:String?, firstName:String?, lastName:String?, unit: (Long) -> Unit){
        repository?.createCard(userId,cardName,firstName,lastName,unit)
    }

    internal var cardId :Long?=null
    fun getCardId() = cardId

    fun setCardId(id :Long?){
        cardId = id
    }

    /**
     * Holds seconds and stays 0 until getValideTime or setValiditySeconds runs.
     */
    internal var validitySeconds :Long = 0
    fun getValiditySeconds() = validitySeconds

    fun setValiditySeconds(seconds:Long){
        validitySeconds = seconds
    }

    fun getValideTime(){
        commonRepository?.getConfig("person_team_card_create_validity_time"){
                // The config value is treated as minutes, so 30 becomes 1800 seconds.
                validitySeconds = it.toLong()*60
        }
    }

    fun getCardRechargeCoinList(cardId:Long?,unit: (List<CardRechargeCoinBean>) -> Unit){
        repository?.getCardRechargeCoinList(cardId,unit)
    }

    fun getWalletList(unit: (List<WalletBean>) -> Unit){
        walletRepository?.getWalletList(unit)
    }

    fun getAccountBalanceInfo(accountAmount:((String)->Unit)?=null){
        teamAccountRepository.getAccountBalanceInfo(accountAmount)

    }

    /**
     * Checks whatever id was last stored with setCardId, which may still be null.
     */
    fun getCardStatus(unit: (Boolean) -> Unit){
        repository?.getCardStatus(cardId,unit)
    }

    fun getCardCreatePayData(): MutableLiveData<Double>? {
        return repository.cardCreatePay
    }

    fun refreshCardCreatePay() {
        repository?.getCardCreatePay_2()
    }

    /**
     * This is separate from the LiveData above and changes only through setCardCreatePay. The
     * confirm handler compares its input against this value, and 0.0 turns that check off.
     */
    internal var cardCreatePay:Double = 0.0
    fun getCardCreatePay() = cardCreatePay

    fun setCardCreatePay(cost:Double){
        cardCreatePay = cost
    }

    fun getApplingCardBean(): CardBean? {
        return applingCardBean
    }

    fun setApplingCardBean(bean: CardBean?) {
        applingCardBean = bean
    }

    fun getCurrentVersionEqulity(): EquityCard? {
        return currentVersionEqulity
    }

    fun setCurrentVersionEqulity(bean: EquityCard?) {
        currentVersionEqulity = bean
    }

    fun getAllowReturnWarning(): Boolean {
        return allowReturnWarning
    }

    fun setAllowReturnWarning(allow:Boolean){
        allowReturnWarning = allow
    }

    fun getAllowStopWaning(): Boolean {
        return allowStopWaning
    }

    fun setAllowStopWaning(allow:Boolean){
        allowStopWaning = allow
    }

    fun getMemberList(): List<TeamStaffBean> ?{
        return memberList
    }

    fun setMemberList(list: List<TeamStaffBean> ?){
        memberList = list
    }
}
