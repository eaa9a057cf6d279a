/*
 * Shows the selected card: its name, holder, masked or full number and expiry, a balance that can
 * be hidden, version tabs, and a paged list of transactions. initViewObservable wires the view
 * model's LiveData; a new card list picks the current card, and updateCardInfoUI then redraws the
 * card, starts status polling while applingFlag is set, and refreshes transactions, whose pages
 * are added to viewModel.transDatas. The security code, freeze and card info calls first go out
 * with auth type -1 and nulls. An "A0304" reply opens IdentifyVerifyManager's dialog, and the call
 * is then retried with the auth type, id and uri it returns. EventBus events on the main thread
 * reset or reload this state, and onDestroy stops both IntervalTimers.
 */
package com.brivovik.views.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivovik.R
import com.brivovik.adapter.CardTransAdapter
import com.brivovik.adapter.CardVersionContentAdapter
import com.brivovik.databinding.FragmentCardBinding
import com.brivovik.dialog.CardInvestmentDialog
import com.brivovik.dialog.CardRechargeDialog
import com.brivovik.dialog.CardSettingDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.IdentifyVerifyManager
import com.brivovik.utils.ShowRegularUtils
import com.brivovik.views.common.dialog.CommonTipDialog
import com.brivovik.views.common.pop.CommonFilterPop
import com.my.data.bean.CardBean
import com.my.data.bean.EquityCard
import com.my.data.bean.UdunEvent
import com.my.data.common.AuthorityConstant
import com.my.data.common.CommonData
import com.my.data.util.LanguageUtil
import com.my.data.util.MMKVUtils
import com.my.data.util.UserUtils
import com.my.mvvmhabit.base.BaseFragment
import com.my.mvvmhabit.timer.IntervalTimer
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.VibratorUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * description: 我的卡页面
 */
@AndroidEntryPoint
class CardFragment: BaseFragment<FragmentCardBinding, CardFragmentViewModel>() {

    /**
     * setViewModel returns this same delegated instance, so BaseFragment and this fragment share
     * one view model.
     */
    internal val viewModel by viewModels<CardFragmentViewModel>()
    /**
     * Cast on each read; it throws if read before BaseFragment has set _binding, so use it only
     * from initView onward.
     */
    internal val binding: FragmentCardBinding
        get() = _binding as FragmentCardBinding
    /**
     * A null adapter tells setTradAdapter to build a fresh one; initTradAdapter sets it back to
     * null whenever the selected card changes.
     */
    var adapter : CardTransAdapter? = null

    val languageUtil = LanguageUtil()

    /**
     * Status poller; startCardStatusTimer replaces it, so at most one runs.
     */
    var cardStatusTimer : IntervalTimer?=null
    /**
     * Countdown timer for the repay window; its counter lives in a Ref.LongRef that CountdownTick
     * shares.
     */
    var applingTimer : IntervalTimer?=null

    override fun initView() {
        // Fetches the card list and hands the result to CardSelectShowAction.
        binding.llSelectCard.clickWithDebounce {
            VibratorUtils.vibrator(context)
            viewModel.getCardList(CardSelectShowAction(this))
        }
        // finishRefresh runs right away, so the spinner closes without waiting for refreshTrans to
        // return.
        binding.srlRefresh.setOnRefreshListener {
            viewModel?.refreshTrans()
            binding.srlRefresh.finishRefresh()
        }
        binding.srlRefresh.setOnLoadMoreListener {
            viewModel?.getNextTrans()
            binding.srlRefresh.finishLoadMore()
        }
        // Flips the hide/show flag and saves it under cardEyeKey. A null flag counts as true, so
        // the first tap hides the amount. The balance is then redrawn from viewModel.balance.
        binding.llAmount.clickWithDebounce {
            val isShow = viewModel?.showAmount?:true
            MMKVUtils.putBoolean(CommonData.cardEyeKey,!isShow)
            viewModel?.showAmount = !isShow
            showCardAmount(viewModel?.balance)
        }
        binding.ivFilter.clickWithDebounce {
            var tabList = listOf(getString(R.string.str_name7), getString(R.string.str_sort))
            var filterPop = CommonFilterPop(requireContext(), tabList, unit = FilterOptionSelectAction(this))
            filterPop.showPop(binding.ivFilter)
        }
        binding.ivSetting.clickWithDebounce {
            VibratorUtils.vibrator(context)

            // The status is read once at tap time, and the dialog and CardOperationSelectAction
            // both get this same value.
            var cardStatus = viewModel?.cardModel?.get()?.cardStatus
            CardSettingDialog(requireContext(),
                    viewModel?.cardModel?.get()?.cardHolder,
                    cardStatus, CardOperationSelectAction(this, cardStatus)).show()
        }
        binding.ivCardSecureCode.clickWithDebounce {
            VibratorUtils.vibrator(context)
            lookSecurity()
        }
        binding.ivCardRechagne.clickWithDebounce {
            // Personal accounts skip this check; team accounts need the "team:card:recharge"
            // privilege, or they only get a toast.
            if(!UserUtils.isPersoin()
                && !AuthorityConstant.containsTeamPrivs("team:card:recharge")
            ){
                ToastUtils.showToast(getString(R.string.str_no_authority))
                return@clickWithDebounce
            }

            VibratorUtils.vibrator(context)

            // Personal accounts load a coin list, while team accounts pick a recharge type in
            // CardRechargeDialog.
            if(UserUtils.isPersoin()){
                viewModel?.getCardRechargeCoinList { coinList ->
                    CardRechargeCoinListHandler(this)(coinList)
                }
            }
            else{
                CardRechargeDialog(requireContext(), CardRechargeTypeHandler(this)).show()
            }
        }
    }

    /**
     * 查看卡安全码
     */
    private fun lookSecurity() {
        // On "00000" the result field is shown in CardInvestmentDialog. On "A0304" with a body,
        // the authId, uri, oper and types from the reply feed the verification dialog, and its
        // answer drives one retry; a failed retry is reported and not retried again. "A0304" with
        // a null body does nothing. Any other code goes to onCodeError.
        viewModel?.getSecurityCode(
            -1,
            null,
            null
        ) { code, data ->
            if ("00000" == code) {
                IdentifyVerifyManager.getInstance().onCodeCorrect()
                CardInvestmentDialog(requireContext(), data?.optString("result"))
                    .show()
            } else {
                if ("A0304" == code) {
                    if (data != null) {
                        val authID = data?.optString("authId")
                        val uri = data?.optString("uri")
                        val oper = data?.optString("oper")
                        val types = data?.optJSONArray("types")
                        IdentifyVerifyManager.getInstance().verifyFromDialog(
                            context, authID, uri, oper, types
                        ) { authId, uri, type ->
                            viewModel?.getSecurityCode(
                                type,
                                authId,
                                uri
                            ) { code, data ->
                                if ("00000" == code) {
                                    IdentifyVerifyManager.getInstance().onCodeCorrect()
                                    CardInvestmentDialog(requireContext(), data?.optString("result"))
                                        .show()
                                } else {
                                    IdentifyVerifyManager.getInstance().onCodeError(code)
                                }
                            }
                        }
                    }
                } else {
                    IdentifyVerifyManager.getInstance().onCodeError(code)
                }
            }
        }
    }

    /**
     * Status "4" disables settings and the eye toggle. Statuses "2", "3" and "4" disable the
     * security code and recharge buttons. Disabled controls are dimmed to alpha 0.2, and an empty
     * or null status leaves everything enabled.
     */
    private fun checkIsGray() {
        var status = viewModel?.cardModel?.get()?.cardStatus
        var isGray = !StringUtils.isEmpty(status)&&status.equals("4")
        var isFrozen =  !StringUtils.isEmpty(status)&&status.equals("2")
        var isClose =  !StringUtils.isEmpty(status)&&status.equals("3")

        binding.ivSetting.isClickable = !isGray
        binding.ivSetting.alpha = if(isGray) 0.2f else 1f

        binding.llAmount.isClickable = !isGray
        binding.ivEye.alpha = if(isGray) 0.2f else 1f

        binding.ivCardSecureCode.isClickable = (isGray||isFrozen||isClose).not()
        binding.ivCardSecureCode.alpha = if((isGray||isFrozen||isClose).not()) 1f else 0.2f

        binding.ivCardRechagne.isClickable =(isGray||isFrozen||isClose).not()
        binding.ivCardRechagne.alpha = if((isGray||isFrozen||isClose).not()) 1f else 0.2f
    }

    internal fun freezeCard(){

        // Same verify-and-retry flow as lookSecurity. Success goes to freezeSuccessResult, and the
        // verified retry hands its reply to FreezeCardCodeHandler.
        viewModel?.putCardFrozen(-1,null,null){code,data->
            if("00000"==code){
                freezeSuccessResult()
            }
            else if("A0304" == code){
                if(data != null){
                    val authID = data?.optString("authId")
                    val uri = data?.optString("uri")
                    val oper = data?.optString("oper")
                    val types = data?.optJSONArray("types")

                    IdentifyVerifyManager.getInstance().verifyFromDialog(context, authID,
                        uri, oper, types) { authId, uri, auth_type ->
                        viewModel?.putCardFrozen(auth_type,authId,uri, FreezeCardCodeHandler(this))
                    }
                }
            }
            else {
                IdentifyVerifyManager.getInstance().onCodeError(code)
            }
        }
    }

    internal fun freezeSuccessResult() {
        IdentifyVerifyManager.getInstance().onCodeCorrect()
        // Toggles the status locally without fetching it again: "2" becomes "1", and any other
        // value becomes "2". For example, "1" turns into "2", which shows the frozen overlay and
        // disables the security code and recharge buttons. With a null status, the UI is not
        // refreshed, although onCodeCorrect has already run.
        viewModel?.cardModel?.get()?.cardStatus?.let { status ->
            if(status=="2"){
                viewModel?.cardModel?.get()?.cardStatus = "1"
            }
            else{
                viewModel?.cardModel?.get()?.cardStatus = "2"
            }

            updateFrozen()
            checkIsGray()
        }
    }

    internal fun lookCardInfo(){
        // Same verify-and-retry flow. On success the full JSON goes to updateCardInfo, which shows
        // the unmasked number and expiry; the verified retry uses CardInfoLookupCallback.
        viewModel?.getCardInfo(-1,null,null){ code,data->
            if("00000"==code){
                IdentifyVerifyManager.getInstance().onCodeCorrect()
                updateCardInfo(data,null)
            }
            else if("A0304" == code){
                if(data != null){
                    val authID = data?.optString("authId")
                    val uri = data?.optString("uri")
                    val oper = data?.optString("oper")
                    val types = data?.optJSONArray("types")

                    IdentifyVerifyManager.getInstance().verifyFromDialog(context, authID,
                        uri, oper, types) { authId, uri, auth_type ->
                        viewModel?.getCardInfo(auth_type,authId,uri, CardInfoLookupCallback(this))
                    }
                }
            }
            else {
                IdentifyVerifyManager.getInstance().onCodeError(code)
            }
        }
    }

    /**
     * 脱敏显示聚合查询的数据
     */
    fun updateCardInfo(jsonObject: JSONObject?, backFourDigit: String?){
        // A non-null JSON shows real data: expiry as expMonth, then the str_name184 separator,
        // then expYear, and the number formatted by ShowRegularUtils. A null JSON shows the masked
        // form built from backFourDigit, or a placeholder if it is empty.
        if(jsonObject!=null){
            //有效期
            binding.tvAvaliableTime.text = "${StringUtils.removeEmpty(jsonObject?.optString("expMonth"))}${getString(R.string.str_name184)}${StringUtils.removeEmpty(jsonObject?.optString("expYear"))}"
            //卡号
            var cardNo = jsonObject?.optString("cardNo")
            binding.tvCardNo.text = ShowRegularUtils.showCardNo(context, cardNo)
        }
        else{
            //脱敏数据
            if (StringUtils.isEmpty(backFourDigit)) {
                binding.tvCardNo.text = getString(R.string.card_hide_no,getString(R.string.card_hide_no_null))
            } else {
                binding.tvCardNo.text = getString(R.string.card_hide_no,StringUtils.removeEmpty(backFourDigit))
            }
            binding.tvAvaliableTime.text = getString(R.string.card_hide_avaliable_time)
        }
    }

    override fun setViewModel(): CardFragmentViewModel? {
        return viewModel
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_card
    }

    override fun initVariableId(): Int {
        return 2
    }

    override fun initViewObservable() {
        // Acts only while isShow is true. clickType 0 or 1 takes the create path, and clickType 2,
        // set by btnRePay, takes the repay path for the current card.
        if(viewModel?.getAccountAmount()!=null){
            viewModel?.getAccountAmount()?.observe(this) {
                if(!isShow) return@observe
                if(viewModel?.clickType==0 || viewModel?.clickType==1){
                    var amount = it?.toDouble()
                    // If the balance is below the fee, the flow still goes on when the fee is 0 or
                    // less or the account is personal. Otherwise it warns and stops. For example,
                    // a balance of 5.0, a fee of 10.0 and a team account show the warning dialog
                    // and do not navigate.
                    if(amount!! < viewModel?.cardCreatePay!!) //余额不足时, 仅{支付费用 <= 0}或者{个人账号}才跳转创建页面
                    {
                        if(viewModel?.cardCreatePay!!<=0||UserUtils.isPersoin()){

                        }
                        else  {
                            CommonTipDialog(requireContext(),
                                requireContext().getString(R.string.str_warning),
                                requireContext().getString(R.string.card_account_not_enough, ShowRegularUtils.showMoney(requireContext(), viewModel?.cardCreatePay!!.toString())),
                                R.drawable.brivovik_warning_fa8a00
                            ){
                            }.show()
                            return@observe
                        }
                    }

                    var data = Bundle()
                    data.putSerializable("equity", viewModel?.currentVersionEqulity as Serializable?)
                    // A null validity is passed as 0.
                    data.putLong("validitySeconds", viewModel?.currentValiditySeconds?:0)
                    startActivity(CardCreateActivity::class.java, data)
                }
                else{
                    // Repay passes the current card and the cached fee along with the equity.
                    var data = Bundle()
                    data.putSerializable("applingCardBean", viewModel?.cardModel?.get())
                    data.putSerializable("equity", viewModel?.currentVersionEqulity as Serializable?)
                    data.putDouble("cardCreatePay", viewModel?.cardCreatePay!!)
                    data.putLong("validitySeconds", viewModel?.currentValiditySeconds?:0)
                    startActivity(CardCreateActivity::class.java, data)
                }

            }
        }
        if(viewModel?.getCardCreatePayData()!=null){
            viewModel?.getCardCreatePayData()?.observe(this) {
                // Caches the fee that the account-amount observer compares the balance against.
                if(viewModel!=null){ viewModel?.cardCreatePay = it!!}
            }
        }
        if(viewModel?.cardEquityList!=null){
            viewModel?.cardEquityList?.observe(this) {
                // The last item that qualifies wins. Team accounts accept only items with
                // isCurrent == 1, while personal accounts accept any non-null item. For example, a
                // team list [A(0), B(1), C(0)] selects index 1, B. The recharge fee comes from the
                // "encryption_card_recharge_fee" entry, and a later match overwrites an earlier
                // one.
                var selectedIndex = 0
                for((currentIndex, item) in it.withIndex()){
                    if(item==null || (item.isCurrent!=1&&!UserUtils.isPersoin())) continue
                    selectedIndex = currentIndex
                    viewModel?.currentVersionEqulity = item
                    item.equityList?.forEach {
                        if(it.equityCode.equals("encryption_card_recharge_fee")){ viewModel?.currentRechargeFee = it.equityValue }
                    }
                }
                initVersionTab(it, selectedIndex)
            }
        }
        if(viewModel?.cardList!=null){
            viewModel?.cardList?.observe(this) {
                // Null or empty lists are ignored. With no previous selection, the first card is
                // used. Otherwise the card with the same id is kept, and if that id is no longer
                // in the list, cardModel becomes null.
                if(it!=null && it.size > 0){
                    var currentCard = if(viewModel?.cardModel?.get()!=null){
                        var selectedCard: CardBean? = null

                        for(item in it){
                            if(viewModel?.cardModel?.get()==null) continue
                            if(item.id==viewModel?.cardModel?.get()?.id){
                                selectedCard = item
                                break
                            }
                        }
                        selectedCard
                    } else it[0]
                    viewModel?.cardModel?.set(currentCard)


                    var status = currentCard?.cardStatus
                    // Status "4" sets applingFlag, which drives the countdown, the status polling
                    // and the repay button.
                    viewModel?.applingFlag?.set(!StringUtils.isEmpty(status)&&status.equals("4"))
                    // The adapter must be dropped before updateCardInfoUI calls refreshTrans, so
                    // the first new page builds a fresh adapter.
                    initTradAdapter()
                    updateCardInfoUI()

                }
            }
        }
        if(viewModel?.cardTradeTotal!=null){
            // A total of zero or less shows the empty placeholder.
            viewModel?.cardTradeTotal?.observe(this) {
                if(it>0){
                    viewModel?.showTransEmpty?.set(View.GONE)
                }
                else{
                    viewModel?.showTransEmpty?.set(View.VISIBLE)
                }
            }
        }
        if(viewModel?.cardTradeList!=null){
            viewModel?.cardTradeList?.observe(this) {
                // Each delivered page is added to transDatas, which the adapter reads directly, so
                // notifyDataSetChanged is enough after the first page.
                viewModel?.transDatas?.addAll(it!!)
                setTradAdapter()
            }
        }
    }

    /**
     * 重置
     */
    private fun initTradAdapter() {
        // Removes the old rows and forgets the adapter; the next setTradAdapter call rebuilds it.
        binding.rcList.removeAllViews()
        adapter = null
    }

    private fun setTradAdapter() {
         try{
                if(adapter==null){
                    binding.rcList.layoutManager = LinearLayoutManager(requireContext())
                    adapter = CardTransAdapter(viewModel.transDatas)
                    // Positions at or past the end of transDatas are ignored. Otherwise the row's
                    // bean is passed as "tradeBean" to the detail screen.
                    adapter?.setOnItemChildClickListener { _, _, position ->
                        if(position<viewModel.transDatas?.size!!){
                            var item = viewModel?.transDatas?.get(position)

                            var data = Bundle()
                            data.putSerializable("tradeBean", item)

                            startActivity(CardTradeDetailActivity::class.java, data)
                        }
                    }
                    binding.rcList.adapter = adapter
                }else{
                    adapter?.notifyDataSetChanged()
                }
         }
         catch(e: Exception){
         }
    }

    private fun initApplingUI(){
        // Anything other than true, including null, stops the countdown. When applying, btnRePay
        // sets clickType 2 and requests the balance, which leads to the repay branch of the
        // account-amount observer.
        if(viewModel?.applingFlag?.get() != true){
            stopApplingTimer()
        }
        else{
            binding.btnRePay.clickWithDebounce {
                viewModel?.clickType = 2
                viewModel?.getAccountBalanceInfo()
            }
            viewModel?.initTimer()
            startApplingTimer()
        }
    }

    private fun updateCardName(){
        if(viewModel?.cardModel?.get()!=null){
            binding.tvCardName.text = StringUtils.removeEmpty(viewModel?.cardModel?.get()?.cardName)

        }
    }

    /**
     * Draws the cached card data first and then replaces the balance once getCardAmount returns.
     * balance is updated only for a non-null amount, but showCardAmount runs either way, and an
     * empty value hides the amount. Polling and the transaction refresh happen even when cardModel
     * is null.
     */
    internal fun updateCardInfoUI() {

        updateCardName()
        if(viewModel?.cardModel?.get()!=null){

            initApplingUI()

            updateCardInfo(null, viewModel?.cardModel?.get()?.backFourDigit)

            binding.tvCardHolder.text = viewModel?.cardModel?.get()?.firstName +getString(R.string.common_space)+ viewModel?.cardModel?.get()?.lastName

            showCardAmount(viewModel?.cardModel?.get()?.amount)

            updateFrozen()
            checkIsGray()
            viewModel?.getCardAmount { amount ->
                if(amount!=null){ viewModel?.balance = amount }
                showCardAmount(amount)
            }
        }
        if(viewModel?.applingFlag?.get() == true){
            startCardStatusTimer()
        }
        viewModel?.refreshTrans()
    }

    private fun showCardAmount(amount: String?) {
        // Hides the amount when it is empty or when showAmount is false. The hidden state uses the
        // oval_eye icon, and the shown state uses oval_uneye.
        if(StringUtils.isEmpty(amount)||viewModel?.showAmount?.not()!!){
            binding.tvAmount.text = context?.getString(R.string.card_hide_amount)
            viewModel?.eyeIcon?.set(requireContext().getDrawable(R.drawable.oval_eye))
        }
        else{
            binding.tvAmount.text = ShowRegularUtils.showMoney(context, amount)
            viewModel?.eyeIcon?.set(requireContext().getDrawable(R.drawable.oval_uneye))
        }
    }

    private fun updateFrozen() {
        // The freeze overlay is visible only for status "2".
        if (viewModel?.cardModel?.get()?.cardStatus != null && viewModel?.cardModel?.get()?.cardStatus.equals("2")) {  //如果已经冻结了
            viewModel?.showFreeze?.set(View.VISIBLE)
        } else {  //如果没冻结
            viewModel?.showFreeze?.set(View.GONE)
        }
    }

    /**
     * Rebuilds the tabs each time. Personal accounts hide the tab row. Team accounts get one tab
     * per item, with the tab at selectedIndex in green, and tapping another tab calls this
     * function again with that index. Tapping changes only what is displayed, not
     * viewModel.currentVersionEqulity.
     */
    internal fun initVersionTab(equityEquityCard: List<EquityCard>?, selectedIndex: Int) {
        binding.llTab.removeAllViews()
        if(equityEquityCard!=null) {
            if(UserUtils.isPersoin()){

                binding.llTab.visibility = View.GONE

            }
            else{

                for ((currentIndex, item) in equityEquityCard.withIndex()) {
                    val tabView = LayoutInflater.from(context)
                        .inflate(R.layout.item_card_version_tab, binding.llTab, false)

                    val textView = tabView.findViewById<TextView>(R.id.tvVersion)
                    textView.text = languageUtil.getTranslateText(item?.packageName)

                    textView.setTextColor(
                        resources.getColor(
                            if (selectedIndex == currentIndex) R.color.color_00be78
                            else R.color.color_1F211F
                        )
                    )


                    textView.clickWithDebounce {
                        if (selectedIndex == currentIndex) return@clickWithDebounce
                        initVersionTab(equityEquityCard, currentIndex)
                    }
                    binding.llTab.addView(tabView)
                }
            }


            // An out-of-range index or a null equityList leaves the content grid as it was.
            // Otherwise it shows the selected item's equities in two columns.
            if(equityEquityCard.size>selectedIndex){
                var itemCard = equityEquityCard[selectedIndex]
                binding.rvVersionContent.removeAllViews()
                if(itemCard.equityList!=null){
                    binding.rvVersionContent.layoutManager = GridLayoutManager(context, 2);
                    var adapter = CardVersionContentAdapter(itemCard.equityList, languageUtil)
                    binding.rvVersionContent.adapter = adapter
                }
            }
        }

    }


    /**
     * Any exception from initFilter is caught and ignored.
     */
    fun initFileter(){
        try {
            viewModel?.initFilter()
        }
        catch(e: Exception){

        }
    }
    /**
     * Any exception from getCardList is caught and ignored.
     */
    fun initCardList(){
        try {
            viewModel?.getCardList()
        }
        catch(e: Exception){

        }
    }


    override fun onDestroy() {
        // Both timers are stopped before super.onDestroy, so no tick runs after the fragment is
        // gone.
        stopCardStatusTimer()
        stopApplingTimer()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        // 1005 reloads the filter, card list, permissions, equity list and fee. 95271404 replaces
        // the card from the JSON in eventMsg and redraws only its name. 95271401, 95271403 and
        // 95271405 clear the selection, so the reloaded list selects its first card. 95271402
        // refreshes the balance, only when one is returned, and refreshes the transactions.
        when(udunEvent.eventCode){
            1005->{
                initFileter()
                viewModel?.showCreate()
                viewModel?.getCardList()
                viewModel?.checkCardPression()
                viewModel?.getCardEquityList_2()
                viewModel?.showCreate()
                viewModel?.getCardCreatePay_2()
            }
            95271404->{
                viewModel?.cardModel?.set(
                    GsonUtil.GsonToBean(
                        udunEvent.eventMsg,
                        CardBean::class.java
                    )
                )
                updateCardName()

            }
            95271401->{
                viewModel?.cardModel?.set(null)
                viewModel?.getCardList()
            }
            95271402->{
                viewModel?.getCardAmount { amount ->
                    if(amount!=null){
                        viewModel?.balance = amount
                        showCardAmount(amount)
                    }
                }
                viewModel?.refreshTrans()
            }
            95271405,95271403->{
                viewModel?.cardModel?.set(null)
                viewModel?.getCardList()
            }
        }
    }

    private fun startCardStatusTimer() {
        // Stopping first means calling this again restarts polling instead of adding a second
        // timer.
        stopCardStatusTimer()

        // Polls every 3000 ms. Once the card is issued, polling stops and the card list is
        // reloaded (CardStatusCallback).
        cardStatusTimer = IntervalTimer(3000L) {
           viewModel.getCardStatus(CardStatusCallback(this))
        }
        cardStatusTimer?.startTimer()
    }

    internal fun stopCardStatusTimer() {
        cardStatusTimer?.stopTimer()

        cardStatusTimer = null
    }

    private fun startApplingTimer() {
        stopApplingTimer()
        // Only an explicit false skips the countdown; a null flag falls through.
        if(viewModel?.applingFlag?.get()==false){
            return
        }
        // Counts down one step per 1000 ms from currentValiditySeconds (CountdownTick). For
        // example, 125 shows "02:04" on the first tick; at zero, the card list is reloaded.
        var ticks = Ref.LongRef()
        ticks.element = viewModel?.currentValiditySeconds?:0L

        // A validity of zero or less starts no timer.
        if(ticks.element>0){
            applingTimer = IntervalTimer(1000L, CountdownTick(ticks, this))
            applingTimer?.startTimer()
        }
    }

    /**
     * Minutes are not capped at 60; for example, 3725 gives "62:05".
     */
    fun formatTime(seconds: Long): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    internal fun stopApplingTimer() {
        // Nulled after stopping, so a later stop call does nothing.
        applingTimer?.stopTimer()

        applingTimer = null
    }

}
