/*
 * Runs one multi-party signing session for the auditId extra: it fetches the session from the
 * current team's server, lists who has joined and, for the leader, adds a fee panel that gates the
 * sign button. getSignDetailInfo stores userMap before drawing signers, and showBasicInfo is the
 * only place querySystemCoin is assigned, which the join and sign-request branches of onEvent read
 * later. onEvent handles UdunEvent codes 1037 to 1040: joins, the sign request that runs signGroup
 * and then ETH/TRX or BTC signing, closing, and the final result. Fee values live in fields so fee
 * callbacks and the signing call share them.
 */
package com.brivovik.activity.main

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.TeamAvaterView
import com.brivovik.customer.TrxGasFeeView
import com.brivovik.dialog.CommonWarnCancelDialog
import com.brivovik.dialog.LoadingDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.socket.BrivovikWsManager
import com.brivovik.trade.BTCGasFeeManager
import com.brivovik.trade.BTCTradeManager
import com.brivovik.trade.ETHGasFeeManager
import com.brivovik.trade.TRXGasFeeManager
import com.brivovik.trade.TRXTradeManager
import com.brivovik.trade.TradeCommonManager
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.MathUtils
import com.brivovik.utils.ShowRegularUtils
import com.my.data.BaseHost
import com.my.data.bean.SystemCoinDBBean
import com.my.data.bean.TrxEstimateFee
import com.my.data.bean.UdunEvent
import com.my.data.db.SystemCoinDBUtils
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.wang.avi.AVLoadingIndicatorView
import com.zhouyou.http.EasyHttp
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * Screen state is kept in fields because network callbacks, EventBus events and the helper action
 * objects all read or write it after onCreate has returned.
 */
class MultiWalletSignActivityBrivovik: BrivovikBaseActivity() {

    /**
     * Profiles keyed by user id as a string, filled by getSignDetailInfo and looked up for the
     * starter, each signer and each joiner; while it is null, no avatars or join notices are
     * drawn.
     */
    private var userMap: JSONObject? = null
    lateinit var auditId: String
    lateinit var coinType: String
    lateinit var toAddress: String
    lateinit var fromAddress: String
    var usedDefaultAddress = false
    lateinit var mainCoinType: String
    lateinit var amount: String
    /**
     * Parsed from an optional string extra and stays 0.0 when that extra is absent.
     */
    var walletAmont = 0.0
    var walletId = 0L
    /**
     * Cleared only by a 1040 event once the result card has been drawn.
     */
    private var cancelSign = true
    lateinit var loading: LoadingDialog
    /**
     * nonce, gasFeeLimit and gasFeeWei are passed unchanged into ethOrTrxMutiSign when a sign
     * request arrives; gasFeeLimit and gasFeeWei are also the inputs to getRealGasFee in
     * updateGasFeeShow.
     */
    var nonce: String? = ""
    var gasFeeLimit = "0"
    var gasFeeWei = 0.0
    var bigDecimalMultiply = "0"
    var trxCoinTypeGasFeeStatus = 0
    /**
     * Passed to ethOrTrxMutiSign together with the other fee fields.
     */
    var trxEstimateFee: TrxEstimateFee? = null
    /**
     * Set by the BTC fee callback and handed to ethOrTrxMutiSign; the BTC signing call does not
     * take it.
     */
    var gasFeeDouble = 0.0;
    /**
     * Coin record for the mainCoinType/coinType pair: its series picks the fee panel and the
     * signing path, and its decimals drive fee formatting.
     */
    lateinit var querySystemCoin: SystemCoinDBBean
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_wallet_sign)
        loading = LoadingDialog(this)
        // While cancelSign is true the close button asks for confirmation through
        // CancelSignListener; after the result card is shown it posts event 1013 and closes
        // directly.
        findViewById<LinearLayout>(R.id.activity_finish).clickWithDebounce {
            if(cancelSign){
                CommonWarnCancelDialog(this, getString(R.string.str_warning), getString(R.string.str_name151), R.drawable.face_id_with_interactive,CancelSignListener(this)).show()
            }else{
                EventBus.getDefault().post(UdunEvent(1013, ""))
                finish()
            }
        }
        try {
            auditId = intent.getStringExtra("auditId")!!
            coinType = intent.getStringExtra("coinType")!!
            toAddress = intent.getStringExtra("toAddress")!!
            fromAddress = intent.getStringExtra("fromAddress")!!
            mainCoinType = intent.getStringExtra("mainCoinType")!!
            amount = intent.getStringExtra("amount")!!
            // Defaults to 0 when absent; the signing path uses the wallet id from the signGroup
            // response instead.
            walletId = intent.getLongExtra("walletId", 0)
            usedDefaultAddress = intent.getBooleanExtra("usedDefaultAddress",false)
            intent.getStringExtra("walletAmont")?.let {
                walletAmont = it.toDouble()
            }
        }catch (e: Exception){

        }
        // The fetch needs auditId, so it runs only after the extras have been read.
        getSignDetailInfo()
    }

    private fun getSignDetailInfo(){
        // GET on MULTI_WALLET_SIGN with the auditId, sent to the current team's URL.
        EasyHttp.get(BaseHost.MULTI_WALLET_SIGN)
            .params("auditId", auditId)
            .baseUrl(UserUtils.getCurrentTeam().teamUrl)
            .baseUrl(UserUtils.getCurrentTeam()?.teamUrl)
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface{
                override fun onSuccess(data: JSONObject) {
                    // userMap must be set before updateSingerInfo and showBasicInfo run, because
                    // both skip their work while it is null.
                    userMap = data.optJSONObject("userMap")
                    val signer0 = data.optJSONArray("signer0")
                    val number = data.optInt("signerNum")
                    signer0?.let {
                        updateSingerInfo(it)
                    }

                    showBasicInfo()
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    ToastUtils.showToast(msg)
                }
            }))
    }

    /**
     * The welcome card, and the coin lookup that sets querySystemCoin, happen only when the
     * current user's id is a key in userMap.
     */
    private fun showBasicInfo(){
        userMap?.let {
            val starterInfo = it.optJSONObject(UserUtils.getCurrentUser().userId.toString())
            if(starterInfo != null){
                val layoutInflaterStarterView = LayoutInflater.from(this).inflate(R.layout.layout_multi_sign_welcome, findViewById(R.id.content), false)
                layoutInflaterStarterView.findViewById<TeamAvaterView>(R.id.starterAvatr).setData(starterInfo.optString("profilePhoto"), starterInfo.optString("userName"))
                layoutInflaterStarterView.findViewById<TextView>(R.id.starterName).text = starterInfo.optString("userName")
                querySystemCoin = SystemCoinDBUtils.querySystemCoin(mainCoinType, coinType)
                layoutInflaterStarterView.findViewById<TextView>(R.id.coinName).text = querySystemCoin.showCoinName
                layoutInflaterStarterView.findViewById<TextView>(R.id.coinDetail).text = amount+ ""+ querySystemCoin!!.showCoinName
                // The logo loads asynchronously as a bitmap into ShowBasicInfoTarget, which is
                // given the inflated card and this activity.
                Glide.with(this)
                    .asBitmap()
                    .load(querySystemCoin.logo)
                    .into(ShowBasicInfoTarget(layoutInflaterStarterView,this))
                findViewById<LinearLayout>(R.id.content).addView(layoutInflaterStarterView)
                // Scrolling is posted so it runs after the new card is laid out; scrolling at once
                // would stop short of it.
                findViewById<NestedScrollView>(R.id.scroll).post {
                    val scroll = findViewById<NestedScrollView>(R.id.scroll)
                    scroll.fullScroll(View.FOCUS_DOWN)
                }
            }
        }
    }

    /**
     * Rebuilds the signer strip from scratch: each id in signer0 becomes one avatar, looked up in
     * userMap by its string form, so signer0 [12, 34] reads keys "12" and "34". An id missing from
     * userMap still adds an avatar view, only without data set on it.
     */
    private fun updateSingerInfo(signer0: JSONArray?) {
        findViewById<LinearLayout>(R.id.signer_list).removeAllViews()
        userMap?.let {
            for (i in 0..<signer0!!.length()) {
                val layoutInflaterSignerView = LayoutInflater.from(this@MultiWalletSignActivityBrivovik).inflate(R.layout.layout_multi_sign_signer, findViewById(R.id.signer_list), false) as TeamAvaterView
                val participant = it.optJSONObject(signer0[i].toString())
                if(participant != null){
                    layoutInflaterSignerView.setData(participant.optString("profilePhoto"), participant.optString("userName"))
                }
                findViewById<LinearLayout>(R.id.signer_list).addView(layoutInflaterSignerView)
            }
        }
    }

    /**
     * Handles session events on the main thread, since every branch touches views; codes other
     * than 1037 to 1040 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UdunEvent) {
        // A join: the message JSON names the joiner by user id, who is drawn as a new avatar plus
        // a joined notice before the session is fetched again.
        if (event.eventCode == 1037) {
            val joinData = event.eventMsg
            // An empty message ends handling before the JSON parse.
            if (StringUtils.isEmpty(joinData)) {
                return
            }
            val joinedJson = JSONObject(joinData)
            val joiner = joinedJson.optString("joiner")
            userMap?.let {
                val layoutInflaterSignerView = LayoutInflater.from(this@MultiWalletSignActivityBrivovik).inflate(R.layout.layout_multi_sign_signer, findViewById(R.id.signer_list), false) as TeamAvaterView
                val participant = it.optJSONObject(joiner)
                if(participant != null){
                    layoutInflaterSignerView.setData(participant.optString("profilePhoto"), participant.optString("userName"))
                }
                findViewById<LinearLayout>(R.id.signer_list).addView(layoutInflaterSignerView)
                val partIconView = LayoutInflater.from(this@MultiWalletSignActivityBrivovik).inflate(R.layout.layout_participant_unjoin, findViewById(R.id.content), false) as TextView
                // If the joiner has no profile, the notice shows only the joined text.
                partIconView.text = (participant?.optString("userName") ?: "") + getString(R.string.str_joined);
                partIconView.setBackgroundResource(R.drawable.drawable_green_mnemonic_ready)
                findViewById<LinearLayout>(R.id.content).addView(partIconView)
                findViewById<NestedScrollView>(R.id.scroll).post {
                    val scroll = findViewById<NestedScrollView>(R.id.scroll)
                    scroll.fullScroll(View.FOCUS_DOWN)
                }
            }
            // The session is read again to learn how many signers are in and who leads.
            EasyHttp.get(BaseHost.MULTI_WALLET_SIGN)
                .params("auditId", auditId)
                .baseUrl(UserUtils.getCurrentTeam().teamUrl)
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface{
                    override fun onSuccess(data: JSONObject) {
                        val leader = data.optString("leader")
                        val number = data.optInt("signerNum")
                        val signerList = data.optJSONArray("signer0")
                        // Everyone has joined when the signer0 count equals signerNum, e.g. 3
                        // entries with signerNum 3; with 2 of 3 nothing more happens until the
                        // next join event.
                        if(signerList.length() == number){
                            val partIconView = LayoutInflater.from(this@MultiWalletSignActivityBrivovik).inflate(R.layout.layout_participant_unjoin, findViewById(R.id.content), false) as TextView
                            partIconView.text = getString(R.string.str_all_people_joined);
                            partIconView.setBackgroundResource(R.drawable.drawable_green_mnemonic_ready)
                            findViewById<LinearLayout>(R.id.content).addView(partIconView)
                            findViewById<NestedScrollView>(R.id.scroll).post {
                                val scroll = findViewById<NestedScrollView>(R.id.scroll)
                                scroll.fullScroll(View.FOCUS_DOWN)
                            }
                            val currentUserId = UserUtils.getCurrentUser().userId
                            // Only the leader gets the fee panel and sign button, added 500 ms
                            // later on the UI thread through the notice view.
                            if(currentUserId == leader.toLong()){
                                partIconView.postDelayed({
                                    val symbol = querySystemCoin.series
                                    if (symbol != null) {
                                        val trxGasFeeLayout = LayoutInflater.from(this@MultiWalletSignActivityBrivovik).inflate(R.layout.layout_multi_sign_gasfee, findViewById(R.id.content), false) as LinearLayout
                                        val gotoSign = trxGasFeeLayout.findViewById<Button>(R.id.gotoSign)
                                        val signClick = GotoSignAction(this@MultiWalletSignActivityBrivovik,gotoSign,symbol!!)
                                        gotoSign.clickWithDebounce { signClick.invoke() }
                                        // The sign button stays unclickable until a fee callback
                                        // turns it back on (the listener above made it clickable).
                                        gotoSign.isClickable = false
                                        // The series picks the fee source; for any other series
                                        // the panel is still added, but no fee is fetched, so
                                        // nothing here turns the button back on.
                                        if ("TRX" == symbol) {
                                            generateTrxGasfee(trxGasFeeLayout, gotoSign)
                                        } else if ("ETH" == symbol) {
                                            generateEthGasfee(trxGasFeeLayout, gotoSign)
                                        }else if ("BTC" == symbol) {
                                            generateBtcGasfee(trxGasFeeLayout, gotoSign)
                                        }

                                        findViewById<LinearLayout>(R.id.content).addView(trxGasFeeLayout)
                                    }
                                    findViewById<NestedScrollView>(R.id.scroll).post {
                                        val scroll = findViewById<NestedScrollView>(R.id.scroll)
                                        scroll.fullScroll(View.FOCUS_DOWN)
                                    }
                                },500L)
                            }
                        }
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                        ToastUtils.showToast(msg)
                    }
                }))
        }else if(event.eventCode == 1038) {
            // A sign request: its auditId, which shadows the field, is passed to signGroup, whose
            // response gives the leader, wallet id, MPC endpoint, path, code, sign config and the
            // current raw data to sign.
            val eventMsg = event.eventMsg
            if (StringUtils.isEmpty(eventMsg)) {
                return
            }
            val signRequestJson = JSONObject(eventMsg)
            val auditId = signRequestJson.optString("auditId")
            TRXTradeManager.signGroup(auditId) { signResponseJson ->
                if (signResponseJson == null) {
                    // A null response or an unknown wallet ends the attempt and hides the loading
                    // dialog so the screen is not left blocked.
                    loading.dismiss()
                    return@signGroup
                }
                val leader = signResponseJson.optString("leader")
                val walletId = signResponseJson.optString("walletId")
                val mpcUrl = signResponseJson.optString("mpcUrl")
                val path = signResponseJson.optString("path")
                val mpcType = signResponseJson.optString("code")
                val signConfig = signResponseJson.optString("signConfig")
                val currentSignRaw = signResponseJson.optJSONObject("currentSignRaw")
                // walletId here is the response string, not the launch extra, and selects the
                // local wallet whose key is sent as partA.
                val walletDB = WalletDBUtils.queryWallet(walletId.toLong())
                if(walletDB == null){
                    loading.dismiss()
                    return@signGroup
                }

                // Non-BTC series send a signing hash plus rawTx and the fee fields; BTC signs from
                // the signing hash alone and reports back to BtcStatusDismiss.
                if("BTC" != querySystemCoin.series){
                    val partA = walletDB.key
                    val signingHash = currentSignRaw.optString("signingHash")
                    val rawTx = currentSignRaw.optString("rawTx")
                    TradeCommonManager.ethOrTrxMutiSign(
                        mainCoinType, mpcUrl, partA, signConfig, signingHash, mpcType, path, rawTx,
                        fromAddress, gasFeeDouble, auditId, nonce, gasFeeLimit, gasFeeWei, leader, trxEstimateFee,
                        LoadingDismissByCode(this@MultiWalletSignActivityBrivovik)
                    )
                }else{
                    val partA = walletDB.key
                    val signingHash = currentSignRaw.optString("signingHash")
                    BTCTradeManager.generateSignatures(
                        leader, mpcUrl, partA, signConfig, signingHash, mpcType, path,
                        BtcStatusDismiss(this@MultiWalletSignActivityBrivovik))
                }
            }
        }else if(event.eventCode == 1039){
            // finish does not go through onBackPressed, so no CANCEL_SIGN message is sent on this
            // path.
            finish()

        }else if(event.eventCode == 1040){
            // Any visible loading dialog is dismissed, then the session is read again to show the
            // leader on the result card.
            if(loading.isShowing){
                loading.dismiss()
            }
            EasyHttp.get(BaseHost.MULTI_WALLET_SIGN)
                .params("auditId", auditId)
                .baseUrl(UserUtils.getCurrentTeam().teamUrl)
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface{
                    override fun onSuccess(data: JSONObject) {
                        val leader = data.optString("leader")
                        val userMapInternal = data.optJSONObject("userMap")
                        if(!TextUtils.isEmpty(leader) && userMapInternal != null){
                            val leaderUser = userMapInternal.getJSONObject(leader)
                            if(leaderUser != null){
                                // From now on the close button posts event 1013 and finishes
                                // instead of asking to cancel.
                                cancelSign = false
                                val progressView = LayoutInflater.from(this@MultiWalletSignActivityBrivovik).inflate(R.layout.layout_multi_sign_success, findViewById(R.id.content), false)
                                val leadAvatr = progressView.findViewById<TeamAvaterView>(R.id.leadAvatr)
                                val leadName = progressView.findViewById<TextView>(R.id.leadName)
                                leadAvatr.setData(leaderUser.optString("profilePhoto"), leaderUser.optString("userName"))
                                leadName.text = leaderUser.optString("userName")
                                val leave = progressView.findViewById<View>(R.id.leave)
                                val leaveClick = UdunEventFinish(this@MultiWalletSignActivityBrivovik)
                                leave.clickWithDebounce { leaveClick.invoke() }
                                findViewById<LinearLayout>(R.id.content).addView(progressView)
                                findViewById<NestedScrollView>(R.id.scroll).post {
                                    val scroll = findViewById<NestedScrollView>(R.id.scroll)
                                    scroll.fullScroll(View.FOCUS_DOWN)
                                }
                            }
                        }
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                        ToastUtils.showToast(msg)
                    }
                }))
        }
    }

    /**
     * The loading spinner is hidden before the fetch starts, so the TRX fee view is shown empty
     * until TrxGasfeeStackAction fills it and enables gotoSign.
     */
    private fun generateTrxGasfee(
        trxGasFeeLayout: LinearLayout,
        gotoSign: Button
    ) {
        trxGasFeeLayout.findViewById<AVLoadingIndicatorView>(R.id.loading).visibility = View.GONE
        // Inflated with the container only for layout params; it is attached explicitly two lines
        // below.
        val layoutInflaterGasFeeView = LayoutInflater.from(this).inflate(R.layout.layout_multi_sign_trx_gasfee, trxGasFeeLayout.findViewById(R.id.gasFeeContainer), false)
        val gasFeeTrx = layoutInflaterGasFeeView.findViewById<TrxGasFeeView>(R.id.ll_trx_gas_fee)
        trxGasFeeLayout.findViewById<RelativeLayout>(R.id.gasFeeContainer).addView(layoutInflaterGasFeeView)
        TRXGasFeeManager.getTrxGasFee(this,fromAddress,toAddress,mainCoinType,coinType, TrxGasfeeStackAction(gasFeeTrx,this,gotoSign))
    }

    /**
     * Builds the ETH fee picker: the fee request and the option clicks share state through Ref
     * boxes, because they run in separate callback objects that outlive this call.
     */
    private fun generateEthGasfee(trxGasFeeLayout: LinearLayout, gotoSign: Button) {
        var mcontext = this
        val layoutInflaterGasFeeView = LayoutInflater.from(mcontext).inflate(R.layout.layout_multi_sign_eth_gasfee, trxGasFeeLayout.findViewById(R.id.gasFeeContainer), false)
        val gasFeeRate = layoutInflaterGasFeeView.findViewById<TextView>(R.id.gasFeeRate)
        val gasFeeTrx = layoutInflaterGasFeeView.findViewById<TextView>(R.id.gasFeeTrx)
        val gasFeeContainer = layoutInflaterGasFeeView.findViewById<LinearLayout>(R.id.gasFeeContainer)
        // shared between the fee callback and the item clicks
        val gasFeeOptions = Ref.ObjectRef<HashMap<Int, Double>>()
        val currentGasFeeIndex = Ref.IntRef()
        // Option 1 starts selected; initGasFeeContainer maps it to child position 2.
        currentGasFeeIndex.element = 1
        val decimals: String = querySystemCoin.decimals
        // Shared flag handed both to the fee callback and to every option action.
        val gasFeeLoaded = Ref.BooleanRef()

        ETHGasFeeManager.getGasFeeLimitAndGasWei(
            fromAddress, mainCoinType, coinType,
            EthGasfeeCallback(
                gasFeeOptions, gasFeeLoaded, trxGasFeeLayout, layoutInflaterGasFeeView, this,
                gotoSign, currentGasFeeIndex, gasFeeRate, gasFeeTrx, decimals)
        )

        gasFeeContainer.let {
            // Each LinearLayout child gets its own action carrying its child position i, so the
            // values passed are raw child indexes, not option numbers.
            for(i in 0 until it.childCount){
                val gasfeeItem = it.getChildAt(i)
                gasfeeItem.let {
                    if(it is LinearLayout){
                        val itemClick = EthGasfeeIndexAction(gasFeeLoaded, this, currentGasFeeIndex, i, gasFeeContainer, gasFeeOptions, gasFeeRate, gasFeeTrx, decimals)
                        it.clickWithDebounce { itemClick.invoke() }
                    }
                }
            }
        }

    }

    /**
     * Shows the fee formatted through MathUtils to the coin's decimals, prefixed with "≈" and
     * followed by the main coin's mainSymbol, then asks getRealGasFee, using the current gasFeeWei
     * and gasFeeLimit fields, for the figures that UpdateGasFeeShowLambda writes into the two
     * views.
     */
    fun updateGasFeeShow(
        gasFeeRate: TextView,
        gasFeeTrx: TextView,
        gasFee: String,
        decimals: String,
    ) {
        //这里要把结果换算了
        var gasfeetrx = " ≈ " + MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(gasFee,decimals.toInt())) + " " + SystemCoinDBUtils.querySystemCoin(mainCoinType, mainCoinType)?.mainSymbol;
        gasFeeTrx?.text = gasfeetrx
        ETHGasFeeManager.getRealGasFee(mainCoinType, coinType, gasFeeWei.toString(), gasFeeLimit, UpdateGasFeeShowLambda(gasFeeTrx,decimals,this,gasFeeRate))

    }

    /**
     * Marks one option as selected: options sit at even child positions, so gasfeeIndex 1 matches
     * child 2 and gasfeeIndex 0 matches child 0. The chosen one gets a 32 dp selected circle and
     * green text; every other LinearLayout child is reset to a 16 dp circle and the main text
     * colour. Each item must hold a LinearLayout first, whose second child is the circle, and a
     * TextView second, or the casts throw ClassCastException.
     */
    fun initGasFeeContainer(gasFeeContainer: LinearLayout?, gasfeeIndex: Int) {
        for (j in 0..<gasFeeContainer!!.childCount) {
            if (gasFeeContainer.getChildAt(j) is LinearLayout) {
                val gasFeeItem32 = gasFeeContainer.getChildAt(j) as LinearLayout
                if (gasfeeIndex * 2 == j) {
                    val slow = gasFeeItem32.getChildAt(0) as LinearLayout
                    val sloowCircleView_i = slow.getChildAt(1)
                    sloowCircleView_i.setBackgroundResource(R.drawable.shape_gasfee_selected)
                    val layoutParams_i = sloowCircleView_i.layoutParams
                    layoutParams_i.width =
                        com.brivovik.utils.CommonUtils.dip2px(this, 32f)
                    layoutParams_i.height =
                        com.brivovik.utils.CommonUtils.dip2px(this, 32f)
                    // Reassigning layoutParams requests a new layout, so the size change takes
                    // effect.
                    sloowCircleView_i.layoutParams = layoutParams_i
                    (gasFeeItem32.getChildAt(1) as TextView).setTextColor(
                        resources.getColor(
                            R.color.color_14EB91
                        )
                    )
                } else {
                    val slow = gasFeeItem32.getChildAt(0) as LinearLayout
                    val sloowCircleView_i = slow.getChildAt(1)
                    sloowCircleView_i.setBackgroundResource(R.drawable.shape_gasfee_unselected)
                    val layoutParams_i = sloowCircleView_i.layoutParams
                    layoutParams_i.width =
                        com.brivovik.utils.CommonUtils.dip2px(this, 16f)
                    layoutParams_i.height =
                        com.brivovik.utils.CommonUtils.dip2px(this, 16f)
                    sloowCircleView_i.layoutParams = layoutParams_i
                    (gasFeeItem32.getChildAt(1) as TextView).setTextColor(
                        resources.getColor(
                            R.color.color_main_text_color
                        )
                    )
                }
            }
        }
    }
    /**
     * Fetches the BTC fee for this amount; the callback stores realFee in gasFeeDouble, turns the
     * sign button back on and draws both values.
     */
    private fun generateBtcGasfee(trxGasFeeLayout: LinearLayout, gotoSign: Button) {
        val decimals: String = querySystemCoin.decimals
        BTCGasFeeManager.getBtcGasFee(fromAddress, toAddress, mainCoinType, coinType, amount,decimals){ realFee,tokenGasFee->
            gasFeeDouble = realFee;
            gotoSign.isClickable = true
            updateViewBTC(realFee.toString(),tokenGasFee.toString(),trxGasFeeLayout)
        }
    }

    private fun updateViewBTC(realFee: String,tokenGasFee: String,trxGasFeeLayout: LinearLayout){
        trxGasFeeLayout.findViewById<AVLoadingIndicatorView>(R.id.loading).visibility = View.GONE
        val layoutInflaterGasFeeView = LayoutInflater.from(this).inflate(R.layout.layout_multi_sign_btc_gasfee, trxGasFeeLayout.findViewById(R.id.gasFeeContainer), false)
        val gasFeeTrx = layoutInflaterGasFeeView.findViewById<TextView>(R.id.gasFeeRate)
        val gasFeeDetail = layoutInflaterGasFeeView.findViewById<TextView>(R.id.gasFeeDetail)
        // If the coin record or its decimals cannot be used, for example decimals that are not
        // integer text, the raw realFee string is shown instead of a rounded one.
        try {
            val btcCoinTypeDb = SystemCoinDBUtils.querySystemCoin(mainCoinType, coinType)
            var gasfeetrx = MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(realFee,btcCoinTypeDb.decimals.toInt())) + " " + SystemCoinDBUtils.querySystemCoin(mainCoinType, mainCoinType)?.symbol;
            gasFeeTrx?.text = gasfeetrx
        }catch (e: Exception){
            e.printStackTrace()
            var gasfeetrx = realFee + " " + SystemCoinDBUtils.querySystemCoin(mainCoinType, mainCoinType)?.symbol;
            gasFeeTrx?.text = gasfeetrx
        }
        // tokenGasFee is shown as a money value rounded half up.
        gasFeeDetail.text = "≈ " + ShowRegularUtils.showMoneyHalfUp(this,tokenGasFee)
        trxGasFeeLayout.findViewById<RelativeLayout>(R.id.gasFeeContainer).addView(layoutInflaterGasFeeView)
        findViewById<NestedScrollView>(R.id.scroll).post {
            val scroll = findViewById<NestedScrollView>(R.id.scroll)
            scroll.fullScroll(View.FOCUS_DOWN)
        }
    }

    /**
     * Going back always sends CANCEL_SIGN for this auditId over the websocket after the default
     * back handling, whatever cancelSign holds; the message carries a request id from
     * generate6RandomString and version 1.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val json = JSONObject()
        json.put("reqId", CommonUtils.generate6RandomString())
        json.put("type", "CANCEL_SIGN")
        json.put("version", 1)
        val data = JSONObject()
        data.put("auditId", auditId)
        json.put("data", data)
        BrivovikWsManager.getInstance().sendMessage(json.toString())
    }
}
