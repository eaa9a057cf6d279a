/*
 * Shows one cooperative payment approval record and lets the user approve, reject or revoke it.
 * onCreate reads the record and a display mode from the intent in initUI, wires the buttons in
 * initLisenter, then calls getData. getData fetches the process detail that fills in the amount,
 * addresses and on-chain status, and builds the approval timeline through updateView and, in mode
 * 3, updateSignerInfo. Approve, reject and revoke each send a PUT request; on success they hide
 * their controls, reload through getData and post UdunEvent 1013. The shared LoadingDialog is
 * shown by getData and by the approve and reject paths, and is dismissed when the detail request
 * returns, when those paths fail, and in onDestroy.
 */
package com.brivovik.activity.detail

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.activity.BlockExploreActivityBrivovik
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.bean.CoorperateStatusBean
import com.brivovik.customer.TeamAvaterView
import com.brivovik.dialog.BetchToAddressesDialog
import com.brivovik.dialog.CoorperatePayApplyCancelDialog
import com.brivovik.dialog.LoadingDialog
import com.brivovik.dialog.WalletPwdVerifyDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.MathUtils
import com.my.data.BaseHost
import com.my.data.bean.CoorperateDetailBean
import com.my.data.bean.CoorperatePayBean
import com.my.data.bean.TeamStaffBean
import com.my.data.bean.UdunEvent
import com.my.data.common.AuthorityConstant
import com.my.data.db.SystemCoinDBUtils
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * Display mode decides which controls appear: coorperateType 1 shows the approve/reject bar, and 3
 * shows the cancel button and adds the signer row after the timeline.
 */
class CoorperateAuditDetailActivityBrivovik : BrivovikBaseActivity() {
    /**
     * Set once in initUI from the "coorperate" extra. Every request reads its taskId, procInsId
     * and procVars, so no method that touches it may run before initUI.
     */
    private lateinit var coorperatePayBean: CoorperatePayBean
    /**
     * Created in initUI. Because getData calls show() on it, initUI has to run before getData in
     * onCreate.
     */
    private lateinit var loading:LoadingDialog
    /**
     * Read from the "coorperateType" intent extra, which defaults to 0. Any value other than 1 or
     * 3 leaves both the operation bar and the cancel button at their layout defaults.
     */
    var coorperateType:Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coorperate_pay_detail)
        // The order matters here: initUI fills coorperatePayBean and loading, and both the
        // listeners and getData depend on those two fields.
        initUI()
        initLisenter()
        getData()
    }
    /**
     * Fills the parts of the screen that come straight from the intent extras. It also starts one
     * request for the wallet member names, which is separate from getData.
     */
    private fun initUI(){
        loading = LoadingDialog(this)
        // The intent must carry this extra. If it is missing, the cast to a non-null type throws,
        // so the activity cannot open without a record.
        coorperatePayBean = intent.getSerializableExtra("coorperate") as CoorperatePayBean
        coorperateType = intent.getIntExtra("coorperateType",0)
        // In mode 3 the cancel button is shown and the approve/reject bar is hidden. In mode 1
        // only the bar is made visible.
        if(coorperateType == 3 ){
            findViewById<TextView>(R.id.cancel_apply).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.coorperate_operation).visibility = View.GONE
        }else if(coorperateType == 1){
            findViewById<LinearLayout>(R.id.coorperate_operation).visibility = View.VISIBLE
        }
        // The "coorperateStatusBean" extra is also required. It supplies the status label text,
        // its colour and its background.
        val bean = intent.getSerializableExtra("coorperateStatusBean") as CoorperateStatusBean
        findViewById<TextView>(R.id.tv_status).visibility = View.VISIBLE
        if (bean.statusName != null) {
            findViewById<TextView>(R.id.tv_status).text = bean.statusName
        }
        // Zero stands for "no colour given", so the label keeps its layout colour. A null
        // statusName likewise keeps the layout text.
        if (bean.textColorId != 0) {
            findViewById<TextView>(R.id.tv_status).setTextColor(bean.textColorId)
        }
        findViewById<TextView>(R.id.tv_status).setBackgroundResource(bean.resBg)
        val remark = coorperatePayBean.procVars.remark
        if(!StringUtils.isEmpty(remark)){
            findViewById<LinearLayout>(R.id.ll_remark).visibility = View.VISIBLE
            findViewById<TextView>(R.id.remark).text = remark
        }
        // A batch payment shows a count that opens the address list. A single payment shows its
        // own info block. The two blocks never show together.
        if(!coorperatePayBean.procVars.isFlowBatch){
            findViewById<LinearLayout>(R.id.ll_single_info).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_betch_info).visibility = View.GONE
        }else{
            findViewById<LinearLayout>(R.id.ll_single_info).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_betch_info).visibility = View.VISIBLE
            // The count is formatted into string s59 as text. Tapping it opens
            // BetchToAddressesDialog for this procInsId.
            findViewById<TextView>(R.id.tv_betch_count).text = getString(R.string.s59,coorperatePayBean.procVars.count.toString())
            findViewById<TextView>(R.id.tv_betch_count).clickWithDebounce {
                BetchToAddressesDialog(this,coorperatePayBean.procInsId).show()
            }
        }
        val createTime = coorperatePayBean.createTime
        if(createTime != null){
            findViewById<LinearLayout>(R.id.ll_apply_time).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_apply_time).text = createTime
        }
        val l = coorperatePayBean.procVars?.walletId
        // Wallet type "C" hides the member row. The member request below still runs, but its
        // result lands in a hidden row.
        if (("C" == StringUtils.removeEmpty(coorperatePayBean.procVars?.walletType))){
            findViewById<LinearLayout>(R.id.ll_member).visibility = View.GONE
        }

        // Loads the users of this wallet from the current server. If walletId is null, it is sent
        // as the text "null".
        EasyHttp.get(BaseHost.WALLET_USER_LIST)
            .params("walletId",l.toString())
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    val parseArray: List<TeamStaffBean> = GsonUtil.jsonToList(data.toString(), TeamStaffBean::class.java)
                    // Joins the user names with the str_name003 separator and no separator after
                    // the last one. For example, users A, B and C give "A", then the separator,
                    // "B", the separator, "C".
                    var str = ""
                    for (i in parseArray.indices) {
                        str = str + parseArray[i]?.tuserName
                        if (i != parseArray.size - 1) {
                            str += getString(R.string.str_name003)
                        }
                    }
                    findViewById<TextView>(R.id.tv_wallet_member).text = str
                }

                // A failure is ignored, so the member text keeps whatever the layout had.
                override fun onFail(code: String?, msg: String?, data: JSONArray?) {}
            }))

    }

    /**
     * Wires the click handlers. Reject and pass share one shape: a privilege check, then a wallet
     * password dialog, then a PUT request with the remark typed in that dialog.
     */
    private fun initLisenter(){
        findViewById<ImageView>(R.id.left_icon).clickWithDebounce { finish() }
        findViewById<LinearLayout>(R.id.coorperate_reject).clickWithDebounce {
            // Users without the "team:approval" privilege get a toast, and no dialog is opened.
            if(!AuthorityConstant.containsTeamPrivs("team:approval")){
                ToastUtils.showToast(getString(R.string.str_no_authority));
                return@clickWithDebounce
            }
                    // The request is sent only from onCorrect, meaning after the dialog accepts
                    // the password. Closing the dialog sends nothing.
                    val verifyDialog = WalletPwdVerifyDialog(this,true)
                    verifyDialog.setOnPwdCorrectListener(object :WalletPwdVerifyDialog.OnPwdCorrectListener{
                        override fun onCorrect() {
                            loading.show()
                            // The body is {taskId, procInsId, comment:{type:1, comment:remark}},
                            // and the pass handler builds the same body. The two actions differ
                            // only in the endpoint they call.
                            val comment = JSONObject()
                            comment.put("type",1)
                            comment.put("comment",verifyDialog.remark)
                            val jsonObject = JSONObject()
                            jsonObject.put("taskId",coorperatePayBean.taskId)
                            jsonObject.put("procInsId",coorperatePayBean.procInsId)
                            jsonObject.put("comment",comment)
                            EasyHttp.put(BaseHost.COORPERATE_REJECT)
                                .baseUrl(UserUtils.getCurrentUrl())
                                .headers("Content-Type", "application/json")
                                .upJson(jsonObject.toString())
                                .execute(JSONObjectCallBack(object :JSONObjectCallBack.HttpInterface{
                                    override fun onSuccess(result: JSONObject) {
                                        findViewById<LinearLayout>(R.id.coorperate_operation).visibility = View.GONE
                                        ToastUtils.showToast(getString(R.string.str_coorperate_rejected)+getString(
                                            R.string.str_success))
                                        // The loading shown above stays up through this refresh.
                                        // getData shows it again and dismisses it when the detail
                                        // returns.
                                        getData()
                                        // Event 1013 is the code handled by onEvent below. Any
                                        // registered screen that receives it finishes, and that
                                        // includes this one if it is registered.
                                        EventBus.getDefault().post(UdunEvent(1013,""))
                                    }

                                    override fun onFail(
                                        code: String,
                                        msg: String,
                                        data: JSONObject
                                    ) {
                                        // Only the failure path dismisses the loading directly. On
                                        // success the dismissal is left to getData.
                                        ToastUtils.showToast(msg)
                                        loading.dismiss()
                                    }

                                }))
                        }
                    })
                    verifyDialog.show()
        }

        // Approve follows the same flow as reject, but sends to COORPERATE_PASS and shows the
        // audit-success toast.
        findViewById<LinearLayout>(R.id.coorperate_pass).clickWithDebounce {
            if(!AuthorityConstant.containsTeamPrivs("team:approval")){
                ToastUtils.showToast(getString(R.string.str_no_authority));
                return@clickWithDebounce
            }
                    val verifyDialog = WalletPwdVerifyDialog(this,true)
                    verifyDialog.setOnPwdCorrectListener(object :WalletPwdVerifyDialog.OnPwdCorrectListener{
                        override fun onCorrect() {
                            loading.show()
                            val comment = JSONObject()
                            comment.put("type",1)
                            comment.put("comment",verifyDialog.remark)
                            val jsonObject = JSONObject()
                            jsonObject.put("taskId",coorperatePayBean.taskId)
                            jsonObject.put("procInsId",coorperatePayBean.procInsId)
                            jsonObject.put("comment",comment)
                            EasyHttp.put(BaseHost.COORPERATE_PASS)
                                .baseUrl(UserUtils.getCurrentUrl())
                                .headers("Content-Type", "application/json")
                                .upJson(jsonObject.toString())
                                .execute(JSONObjectCallBack(object :JSONObjectCallBack.HttpInterface{
                                    override fun onSuccess(result: JSONObject) {
                                        ToastUtils.showToast(getString(R.string.str_audit_success))
                                        findViewById<LinearLayout>(R.id.coorperate_operation).visibility = View.GONE
                                        getData()
                                        EventBus.getDefault().post(UdunEvent(1013,""))
                                    }

                                    override fun onFail(
                                        code: String,
                                        msg: String,
                                        data: JSONObject
                                    ) {
                                        ToastUtils.showToast(msg)
                                        loading.dismiss()
                                    }

                                }))
                        }
                    })
                    verifyDialog.show()
        }

        // The trade hash text is filled only when getData finds a txId. Until then the text is
        // empty, and tapping does nothing.
        findViewById<LinearLayout>(R.id.block_explore).clickWithDebounce {
            val trandHash = findViewById<TextView>(R.id.trade_hash).text.toString()
            if (!TextUtils.isEmpty(trandHash)) {
                val bundle = Bundle()
                bundle.putString("tradeNumberStr", trandHash)
                // The block explorer gets the hash together with the main coin type, so it can
                // pick the chain to look the transaction up on.
                bundle.putString("type", coorperatePayBean.procVars.mainCoinType)
                showActivity(BlockExploreActivityBrivovik::class.java, bundle)
            }
        }
        findViewById<LinearLayout>(R.id.copy_trand_hash).clickWithDebounce {
            val trandHash = findViewById<TextView>(R.id.trade_hash).text.toString()
            if (!TextUtils.isEmpty(trandHash)) {
                CommonUtils.copyText(this,trandHash)
                ToastUtils.showToast(getString(R.string.str_copy_success))
            }
        }
        // Revokes the applicant's own request. The dialog publishes the reason through a LiveData,
        // and each value it emits sends one REVOKE_PROCESS request.
        findViewById<TextView>(R.id.cancel_apply).clickWithDebounce {
            val cancelDialog = CoorperatePayApplyCancelDialog(this)
            val inputData = cancelDialog.inputData
            // The observer is tied to this activity's lifecycle. A new dialog and a new observer
            // are created on each tap.
            inputData.observe(this, Observer {
                //revokeProcess
                val body = JSONObject()
                // The body is {procInsId, taskId, comment:reason}. Unlike reject and pass, this
                // path shows no loading before the request.
                body.put("procInsId",coorperatePayBean.procInsId)
                body.put("taskId",coorperatePayBean.taskId)
                body.put("comment",it)
                EasyHttp.put(BaseHost.REVOKE_PROCESS)
                    .baseUrl(UserUtils.getCurrentUrl())
                    .headers("Content-Type", "application/json")
                    .upJson(body.toString())
                    .execute(JSONObjectCallBack(object :JSONObjectCallBack.HttpInterface{
                        // The cancel button is hidden, then the detail is reloaded and event 1013
                        // is posted, as after reject or pass.
                        override fun onSuccess(data: JSONObject?) {
                            findViewById<TextView>(R.id.cancel_apply).visibility = View.GONE
                            getData()
                            EventBus.getDefault().post(UdunEvent(1013,""))
                        }

                        // A failure only shows the server message. Because no loading was shown on
                        // this path, there is nothing to dismiss.
                        override fun onFail(
                            code: String?,
                            msg: String?,
                            data: JSONObject?
                        ) {
                            ToastUtils.showToast(msg)
                        }

                    }))
            })
            cancelDialog.show()
        }
    }
    /**
     * Fetches the process detail for this wallet and procInsId, and redraws everything built from
     * the response. It runs on open and again after each successful action.
     */
    private fun getData(){
        loading.show()
        val request = EasyHttp.get(BaseHost.PROCESS_DETAIL)
            .baseUrl(UserUtils.getCurrentUrl())
        // If walletId is null, it is sent as the text "null". The same thing happens in the member
        // request.
        request.params("walletId",coorperatePayBean.procVars?.walletId.toString())
        request.params("procInsId",coorperatePayBean.procInsId)
        request.execute(JSONObjectCallBack(object :JSONObjectCallBack.HttpInterface{
            override fun onSuccess(data: JSONObject) {
                loading.dismiss()
                // The coin logo is loaded only when both coin types are set and the local coin
                // table has a match. Any exception here is printed, and the rest of the update
                // still runs.
                try {
                    coorperatePayBean.procVars?.let {
                        val mainCoinType = it.mainCoinType
                        if(mainCoinType != null){
                            coorperatePayBean.procVars?.let {
                                val coinType = it.coinType
                                if(coinType != null){
                                    val bean4 = SystemCoinDBUtils.querySystemCoin(mainCoinType, coinType)
                                    if (bean4 != null) {
                                        Glide.with(applicationContext).load(bean4.logo).into(findViewById<ImageView>(R.id.applyer_avater))
                                    }
                                }
                            }


                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val payWallet = data.optString("walletName")//支付钱包
                findViewById<TextView>(R.id.pay_wallet).text = payWallet
                findViewById<TextView>(R.id.coorperate_coin).text = SystemCoinDBUtils.querySystemCoin(coorperatePayBean.procVars.mainCoinType,coorperatePayBean.procVars.coinType)?.showCoinName//币种类型
                // The amount goes through BigDecimalUtils.toPlainString and then
                // MathUtils.subZeroAndDot before it is shown.
                findViewById<TextView>(R.id.coorperate_amount).text = MathUtils.subZeroAndDot(BigDecimalUtils.toPlainString(coorperatePayBean.procVars.amount.toString()))
                coorperatePayBean.createTime?.let {
                    findViewById<TextView>(R.id.coorperate_time).text = it
                }
                val memo =   coorperatePayBean.procVars?.alias
                // The alias is appended in parentheses. For example, address "T9x" with alias
                // "main" shows "T9x(main)". The address row is set only when toAddress is
                // non-null.
                var remark = if(memo != null ) ("("+memo+")") else ""
                coorperatePayBean.procVars?.toAddress?.let {
                    findViewById<TextView>(R.id.receive_address).text = it+remark
                }
                val procInsId = coorperatePayBean.procInsId
                procInsId?.let {
                    findViewById<TextView>(R.id.coorperate_hash).text = it
                }
                // This copy handler is registered again on each successful load. It reads
                // procInsId at tap time and skips empty values.
                findViewById<LinearLayout>(R.id.copy_coorperate_hash).clickWithDebounce {
                    if(!StringUtils.isEmpty(coorperatePayBean.procInsId)){
                        CommonUtils.copyText(this@CoorperateAuditDetailActivityBrivovik,coorperatePayBean.procInsId)
                        ToastUtils.showToast(getString(R.string.str_copy_success))
                    }
                }
                // The "trans" object is optional. Without it, the trade status and hash rows stay
                // in their layout state.
                val trans = data.optJSONObject("trans")
                if(trans != null){
                    val tradeStatus = trans.optString("tradeStatus")
                    if(!TextUtils.isEmpty(tradeStatus)){
                        // "0" shows unconfirmed in orange and "1" shows success in green. Any
                        // other non-empty value shows failure in red. An empty status leaves the
                        // row hidden.
                        when(tradeStatus){
                            "0"->{
                                findViewById<TextView>(R.id.trade_status).text = getString(R.string.str_trade_unconfirm)
                                findViewById<TextView>(R.id.trade_status).setTextColor(resources.getColor(R.color.color_eb9114))
                            }
                            "1"->{
                                findViewById<TextView>(R.id.trade_status).text = getString(R.string.str_success)
                                findViewById<TextView>(R.id.trade_status).setTextColor(resources.getColor(R.color.color_14EB91))
                            }
                            else->{
                                findViewById<TextView>(R.id.trade_status).text = getString(R.string.str_trade_fail)
                                findViewById<TextView>(R.id.trade_status).setTextColor(resources.getColor(R.color.color_eb146e))
                            }
                        }
                        findViewById<LinearLayout>(R.id.trade_status_layout).visibility = View.VISIBLE
                    }

                    // A non-empty txId fills trade_hash. The explorer and copy handlers in
                    // initLisenter read that text.
                    val tradeHash = trans.optString("txId")
                    if(!TextUtils.isEmpty(tradeHash)){
                        findViewById<TextView>(R.id.trade_hash).text = tradeHash
                        findViewById<LinearLayout>(R.id.trade_hash_layout).visibility = View.VISIBLE
                    }
                }

                findViewById<LinearLayout>(R.id.copy_address).clickWithDebounce {
                    if(!StringUtils.isEmpty(coorperatePayBean.procVars?.toAddress))
                    {
                        CommonUtils.copyText(this@CoorperateAuditDetailActivityBrivovik,coorperatePayBean.procVars?.toAddress)
                        ToastUtils.showToast(getString(R.string.str_copy_success))
                    }
                }
                // A missing "historyProcNodeList" is parsed as an empty list, so the timeline is
                // cleared rather than left stale.
                val parseArray: MutableList<CoorperateDetailBean> = GsonUtil.jsonToList(data.optJSONArray("historyProcNodeList")?.toString() ?: "[]", CoorperateDetailBean::class.java)
                // The list is reversed before display, so the timeline is drawn in the opposite
                // order to the server's.
                parseArray.reverse()

                // End events are dropped here, and updateView draws only start events and user
                // tasks.
                val filter = parseArray.filter {
                    "endEvent" != it.activityType
                }
                // A signStatus of 1 or 2 means a signer row will follow the timeline. isPre is
                // then false, so the last node keeps its connector line.
                val signStatus = data.optInt("signStatus")
                var isPre = true
                if(signStatus == 1||(signStatus == 2)){
                    isPre = false
                }
                updateView(filter,isPre)
                // This call has to follow updateView, because updateView clears the list and the
                // signer row must be appended after the nodes.
                if(coorperateType == 3){
                    updateSignerInfo(data)
                }
            }

            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                ToastUtils.showToast(msg)
                loading.dismiss()
            }

        }))
    }

    /**
     * Appends one signing row after the timeline. It runs only in mode 3 and only when signStatus
     * is 1 or 2; any other status returns before a view is inflated.
     */
    private fun updateSignerInfo(data: JSONObject) {
        val signUserName = data.optString("signUserName")//签约人
        val finishTime = data.optString("finishTime")//完成时间
        val signStatus = data.optInt("signStatus")//签约状态
        val profilePhoto = data.optString("profilePhoto")//头像
        if(signStatus == 1||(signStatus == 2)){
        }else{
            return
        }
        val bizRemark = data.optString("bizRemark")//备注
        // The row is inflated without attaching, using the list as parent, so its layout params
        // match. It is added explicitly at the end.
        val itemView = LayoutInflater.from(this).inflate(R.layout.layout_coorperate_process_item, findViewById<ViewGroup>(R.id.coorperate_list), false)
        val avater = itemView.findViewById<TeamAvaterView>(R.id.avater)
        val name = itemView.findViewById<TextView>(R.id.name)
        val timeText = itemView.findViewById<TextView>(R.id.timeText)
        val coorperateResult = itemView.findViewById<TextView>(R.id.coorperateResult)
        val commentText = itemView.findViewById<TextView>(R.id.commentText)
        val coorperateName = itemView.findViewById<TextView>(R.id.tvStatus)
        coorperateName.text = getString(R.string.str_coorperate_sign)
        avater.setData(profilePhoto,signUserName)
        name.text = signUserName
        if(!StringUtils.isEmpty(finishTime))
        {
            timeText.text = finishTime
        }
        // The connector line is hidden because this row is always the last one in the list.
        val lastLine = itemView.findViewById<View>(R.id.vLine2)
        lastLine.visibility = View.INVISIBLE
        when(signStatus){
            1->{
                coorperateResult.text = getString(R.string.str_coorperate_pass)
                coorperateResult.setTextColor(resources.getColor(R.color.color_05BE96))
            }
            2->{
                coorperateResult.text = getString(R.string.str_coorperate_rejected)
                coorperateResult.setTextColor(resources.getColor(R.color.color_eb146e))
            }
            3->{
                coorperateResult.text = getString(R.string.str_coorperate_cancel)
                coorperateResult.setTextColor(resources.getColor(R.color.color_eb146e))
            }
        }
        // Once signing is complete, the cancel button is hidden, even if initUI showed it for mode
        // 3.
        val cancelApply = findViewById<TextView>(R.id.cancel_apply)
        cancelApply?.visibility = View.GONE
        if(!StringUtils.isEmpty(bizRemark)){
            commentText.visibility = View.VISIBLE
            commentText.text = bizRemark
        }else{
            commentText.visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.coorperate_list).addView(itemView)

    }
    /**
     * Clears coorperate_list and rebuilds one row per start or user task node, in list order.
     * isPre tells whether a signer row will be appended after the last node.
     */
    private fun updateView(parseArray: List<CoorperateDetailBean>,isPre:Boolean) {
        findViewById<LinearLayout>(R.id.coorperate_list).removeAllViews()
        for (i in parseArray.indices) {
            val bean = parseArray[i]
            Log.d("updateView", "updateView: ${bean.commentList}")

            val itemView = LayoutInflater.from(this).inflate(R.layout.layout_coorperate_process_item, findViewById<ViewGroup>(R.id.coorperate_list), false)
            val avater = itemView.findViewById<TeamAvaterView>(R.id.avater)
            val name = itemView.findViewById<TextView>(R.id.name)
            val timeText = itemView.findViewById<TextView>(R.id.timeText)
            val coorperateResult = itemView.findViewById<TextView>(R.id.coorperateResult)
            val commentText = itemView.findViewById<TextView>(R.id.commentText)
            val coorperateName = itemView.findViewById<TextView>(R.id.coorperateName)
            val coorperateNameS = itemView.findViewById<TextView>(R.id.tvStatus)
            val lastLine = itemView.findViewById<View>(R.id.vLine2)
            // The last node hides its connector unless mode 3 has a signer row to follow. For
            // example, in mode 3 with signStatus 1, isPre is false and the line stays visible. In
            // mode 1 it is always hidden.
            if(i == parseArray.size-1 && coorperateType !=3){
                lastLine.visibility = View.INVISIBLE
            }else{
                if(isPre&&i == parseArray.size-1){
                    lastLine.visibility = View.INVISIBLE
                }else{
                    lastLine.visibility = View.VISIBLE
                }
            }

            avater.setData(bean.profilePhoto,bean.assigneeName)
            name.text = bean.assigneeName
            timeText.text = bean.createTime
            // Start nodes hide the result text and show the request category name. User tasks show
            // the audit result taken from their first comment.
            when (bean.activityType) {
                "startEvent" -> {
                    coorperateResult.visibility = View.GONE
                    coorperateResult.text = getString(R.string.str_coorperate_start)
                    coorperateNameS.text = getString(R.string.str_coorperate_start)
                    val comment = coorperatePayBean.procVars.remark
                    // If categoryDTO or its name is null, the category label is set to null and
                    // shown empty.
                    val categoryName = coorperatePayBean.categoryDTO?.categoryName?:null
                    coorperateName.text = categoryName?.toString()
                    coorperateName.visibility = View.VISIBLE
                }
                "userTask" -> {
                    coorperateNameS.text = getString(R.string.str_coorperate_audit)
                    // A null or empty comment list means the node has not been decided yet, so it
                    // reads "will audit" in orange.
                    val comment = bean.commentList
                    if (comment == null) {
                        coorperateResult.text = getString(R.string.str_coorperate_will_audit)
                        coorperateResult.setTextColor(resources.getColor(R.color.color_eb9114))
                    } else {
                        if(comment.size > 0){
                            val info = comment[0]
                            // Only the first comment counts. Type "1" means passed, while "3"
                            // (rejected) and "7" (user cancelled) also hide the cancel button. Any
                            // other type leaves the result text at its layout default.
                            when {
                                "1" == info.type -> {
                                    coorperateResult.text = getString(R.string.str_coorperate_pass)
                                    coorperateResult.setTextColor(resources.getColor(R.color.color_05BE96))
                                }
                                "3" == info.type -> {
                                    coorperateResult.text = getString(R.string.str_coorperate_rejected)
                                    coorperateResult.setTextColor(resources.getColor(R.color.color_eb146e))
                                    val cancelApply = findViewById<TextView>(R.id.cancel_apply)
                                    cancelApply?.visibility = View.GONE
                                }
                                "7" == info.type -> {
                                    coorperateResult.text = getString(R.string.str_coorperate_user_cancel)
                                    coorperateResult.setTextColor(resources.getColor(R.color.color_eb146e))
                                    val cancelApply = findViewById<TextView>(R.id.cancel_apply)
                                    cancelApply?.visibility = View.GONE
                                }
                            }

                            val comment1 = info.comment
                        }else{
                            coorperateResult.text = getString(R.string.str_coorperate_will_audit)
                            coorperateResult.setTextColor(resources.getColor(R.color.color_eb9114))
                        }
                    }
                }
                else -> {

                }
            }
            // Rows for other node types are inflated, but never added to the list.
            if("startEvent" == bean.activityType || "userTask" == bean.activityType){
                findViewById<LinearLayout>(R.id.coorperate_list).addView(itemView)
            }

        }
    }

    /**
     * Dismissing here means the loading dialog is not left showing while the activity is destroyed
     * mid-request.
     */
    override fun onDestroy() {
        super.onDestroy()
        loading.dismiss()
    }



    /**
     * Runs on the main thread. It reacts only to code 1013, the code posted after reject, pass or
     * revoke, and finishes the activity. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        when(udunEvent.eventCode){
            1013->{
                finish()
            }
        }
    }

}
