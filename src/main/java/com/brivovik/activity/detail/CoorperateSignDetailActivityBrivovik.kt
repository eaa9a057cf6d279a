/*
 * Shows one cooperative-wallet application handed in through intent extras, and drives its review,
 * its approval timeline and the final on-chain transfer. The extras are read first, then the
 * status pill, single or batch layout, buttons and detail sections are filled from that
 * application. getData either shows the transfer's own details and fetches wallet and history data
 * (when there is no process instance) or loads the approval nodes and renders them as timeline
 * rows. sign and gotoTrade share the application and the coin row in querySystemCoin: sign picks a
 * signing path by wallet type, and gotoTrade asks for the wallet password before sending on the
 * TRX, ETH or BTC manager.
 */
package com.brivovik.activity.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.bean.CoorperateStatusBean
import com.brivovik.customer.TeamAvaterView
import com.brivovik.dialog.CoorperateAuditDialog
import com.brivovik.dialog.LoadingDialog
import com.brivovik.dialog.WalletPwdVerifyDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.trade.BTCTradeManager
import com.brivovik.trade.ETHTradeManager
import com.brivovik.trade.TRXGasFeeManager
import com.brivovik.trade.TRXTradeManager
import com.brivovik.trade.TradeCommonManager
import com.brivovik.utils.ClipboardUtil
import com.brivovik.utils.FileUtil
import com.brivovik.utils.ShowRegularUtils
import com.brivovik.utils.SupportCoinUtils
import com.my.data.BaseHost
import com.my.data.bean.CoorperateApplyBean
import com.my.data.bean.CoorperateDetailBean
import com.my.data.bean.SystemCoinDBBean
import com.my.data.bean.TrxEstimateFee
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletDetailBean
import com.my.data.db.SystemCoinDBUtils
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp

import kotlin.jvm.internal.Ref

import kotlinx.android.synthetic.main.activity_coorperate_pay_detail.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * Text on this screen is often built by concatenation or from server strings, so the lint warning
 * about setText with hard-coded text is suppressed for the whole class.
 */
@SuppressLint("SetTextI18n")
class CoorperateSignDetailActivityBrivovik : BrivovikBaseActivity() {
    /**
     * Supplies the status label, text color and background; each is applied in intUI only when it
     * is set (non-null text, non-zero color or resource).
     */
    private lateinit var coorperateStatusBean: CoorperateStatusBean
    /**
     * Selects the action area in intUI: 3 shows the cancel button and hides the operation buttons,
     * 1 shows the operation buttons, and any other value, including the default 0, leaves the
     * layout as inflated.
     */
    private var coorperateType: Int = 0
    /**
     * The application being shown; assigned from the "coorperate" extra before any other method
     * reads it.
     */
    lateinit var apply: CoorperateApplyBean
    /**
     * Created in onCreate, shown once the password is verified in gotoTrade, and dismissed in
     * onDestroy.
     */
    lateinit var loading: LoadingDialog
    /**
     * Starts as "0" and is replaced with the wallet's totalAmount as text when the WALLET_DETAIL
     * request succeeds.
     */
    var walletAmont: String = "0"
    /**
     * Read by the block explorer button and by gotoTrade; reading it before getData or sign has
     * assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var querySystemCoin: SystemCoinDBBean

    /**
     * Call order matters: getArgument must run first because intUI, listener and getData all read
     * apply and the status bean.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coorperate_pay_detail)
        getArgument()
        intUI()
        listener()
        loading = LoadingDialog(this, false)
        getData()

    }

    /**
     * Both serializable extras are cast to non-null types, so starting this screen without either
     * one throws here; a missing "coorperateType" falls back to 0.
     */
    private fun getArgument() {
        coorperateStatusBean = intent.getSerializableExtra("coorperateStatusBean") as CoorperateStatusBean
        apply = intent.getSerializableExtra("coorperate") as CoorperateApplyBean
        coorperateType = intent.getIntExtra("coorperateType", 0);
    }

    /**
     * Only fills views from fields already read in getArgument; no network or database work
     * happens here.
     */
    private fun intUI() {
        tv_status.visibility = View.VISIBLE
        if (coorperateStatusBean.statusName != null) {
            tv_status.text = coorperateStatusBean.statusName
        }
        if (coorperateStatusBean.textColorId != 0) {
            // textColorId is passed to setTextColor as a color value, not looked up as a resource.
            tv_status.setTextColor(coorperateStatusBean.textColorId)
        }
        if (coorperateStatusBean.resBg != 0) {
            tv_status.setBackgroundResource(coorperateStatusBean.resBg)
        }
        // Single transfer or batch transfer layout
        if (!apply.bizParam.isFlowBatch) {
            // A single transfer shows its own from/to block; a batch shows only a count that links
            // to the full list.
            ll_single_info.setVisibility(View.VISIBLE)
            ll_betch_info.setVisibility(View.GONE)
        } else {
            ll_single_info.setVisibility(View.GONE)
            ll_betch_info.setVisibility(View.VISIBLE)
            // The batch count is formatted into string s59, and tapping it opens
            // CoorperateDetailListActivity with the same application under the "coorperate" key.
            tv_betch_count.text = getString(R.string.s59, apply.bizParam.count.toString())
            tv_betch_count.clickWithDebounce {
                var intent = Intent(this, CoorperateDetailListActivity::class.java)
                intent.putExtra("coorperate", apply);
                startActivity(intent)
            }
        }

        // Example: coorperateType 3 gives a visible cancel button and hidden operation buttons; 1
        // only makes the operation buttons visible without touching the cancel button.
        if (coorperateType == 3) {
            cancel_apply.visibility = View.VISIBLE
            coorperate_operation.visibility = View.GONE
        } else if (coorperateType == 1) {
            coorperate_operation.visibility = View.VISIBLE
        }



    }

    private fun listener() {
        left_icon.clickWithDebounce {
            finish()
        }
        // Both audit buttons open the same dialog for this application, passing 1 from reject and
        // 2 from pass; the screen closes only when the dialog reports true through onRefresh.
        coorperate_reject.clickWithDebounce {
            CoorperateAuditDialog(apply!!, this, this, 1, object : CoorperateAuditDialog.Listener {
                override fun onRefresh(boolean: Boolean) {
                    if (boolean) {
                        finish()
                    }
                }
            }).show()

        }
        coorperate_pass.clickWithDebounce {
            CoorperateAuditDialog(apply!!, this, this, 2, object : CoorperateAuditDialog.Listener {
                override fun onRefresh(boolean: Boolean) {
                    if (boolean) {
                        finish()
                    }
                }

            }).show()

        }
        // Open the transaction in a block explorer
        block_explore.clickWithDebounce {
            // On the production host the explorer base comes from the coin's series; on any other
            // host a fixed test explorer base is used.
            if (UserUtils.getCurrentUrl() == BaseHost.brivovik_prod_host) {
                // querySystemCoin is assigned in getData when a coin row is found, and again in
                // sign() on the "C" wallet path.
                var coinId = SupportCoinUtils.getCoinId(querySystemCoin.series)
                // If the series maps to no coin id, the tap does nothing.
                if (coinId != null) {
                    Log.d("CoorperateDetail", "hash: " + apply.bizParam?.revenueTxHash)
                    Log.d("CoorperateDetail", "URL: " + SupportCoinUtils.getCoinUrl(coinId) + FileUtil.URL_TRANSFERHASH + apply.bizParam?.revenueTxHash)
                    // The URL is explorer base + URL_TRANSFERHASH + revenueTxHash; a null hash is
                    // concatenated as the text "null".
                    openUrl((SupportCoinUtils.getCoinUrl(coinId) + FileUtil.URL_TRANSFERHASH + apply.bizParam?.revenueTxHash))
                }
            } else {
                openUrl(BaseHost.OPEN_URL_TEST + FileUtil.URL_TRANSFERHASH + apply.bizParam?.revenueTxHash)
            }
        }
        // Copies the revenue transaction hash, the same value the explorer link uses.
        copy_trand_hash.clickWithDebounce {
            ClipboardUtil.copyString(this@CoorperateSignDetailActivityBrivovik, apply.bizParam?.revenueTxHash)
        }

    }


    /** Opens a web page (the transaction on a block explorer) in the device's browser. */
    fun openUrl(url: String) {
        // Hands the URL to whatever app handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
    }

    /**
     * usedDefaultAddress is not read here; it is only passed on to the callback of whichever path
     * runs, and wallet types other than "M" and "C" do nothing.
     */
    fun sign(usedDefaultAddress: Boolean) {
        if ("M".equals(apply.walletType)) {
            // "M" wallets go through TRX group signing keyed only by the business id; no coin
            // lookup happens on this path.
            TRXTradeManager.signGroup(apply.bizId.toString(), SignerCheckCallback(this@CoorperateSignDetailActivityBrivovik, usedDefaultAddress))
        } else if ("C".equals(apply.walletType)) {
            // Re-reads the coin row so that gotoTrade, reached later through the handler, sees the
            // coin for this application's main coin type and coin type.
            querySystemCoin = SystemCoinDBUtils.querySystemCoin(apply.bizParam.mainCoinType, apply.bizParam.coinType);
            Log.d("SignDetailDialog", "audit: ${querySystemCoin}")
            if (SupportCoinUtils.isCoinSupport(querySystemCoin.series)) {
                // Passes the series, batch flag, destination, business id, amount and process
                // instance id so the trade manager can resolve destination addresses and fees;
                // SignGasFeeHandler receives the result.
                TradeCommonManager.getToAddresses(querySystemCoin.series, apply.bizParam.isFlowBatch, apply.bizParam.toAddress, apply.bizId, apply.bizParam.tradeAmount,
                        apply.bizParam.processInstanceId,
                        SignGasFeeHandler(this@CoorperateSignDetailActivityBrivovik, usedDefaultAddress)
                );

            } else {
                // Series the app cannot trade stop here with a toast.
                ToastUtils.showToast(getString(R.string.str_unsupport_coin))
            }
        }

    }


    /**
     * Fills the detail sections and starts the requests; which sections and requests appear
     * depends on whether the application has a process instance id.
     */
    fun getData() {

        // The coin lookup needs both the main coin type and the coin type; if either is null the
        // coin name and avatar are left unset.
        apply.bizParam?.mainCoinType?.let {
            if (apply.bizParam?.coinType != null) {
                // This local also sets the querySystemCoin property when a coin row is found.
                var querySystemCoin = SystemCoinDBUtils.querySystemCoin(it, apply.bizParam!!.coinType)
                if (querySystemCoin != null) {
                    this.querySystemCoin = querySystemCoin
                    coorperate_coin.text = querySystemCoin.showCoinName
                    // The avatar shows the coin logo when the coin row exists and falls back to
                    // the applicant's profile photo otherwise.
                    Glide.with(applicationContext).load(querySystemCoin.logo).into(applyer_avater)
                } else {
                    Glide.with(applicationContext).load(apply.profilePhoto).into(applyer_avater)
                }
            }

        }

        var id = apply.walletId
        // Custody wallets hide the member section
        if ("C".equals(StringUtils.removeEmpty(apply.walletType))) {
            ll_member.visibility = View.GONE
        }

        // Requests the wallet's user list; the success body is not used here, and a failure only
        // shows the server message as a toast.
        EasyHttp.get(BaseHost.WALLET_USER_LIST)
                .params("walletId", id.toString())
                .baseUrl(UserUtils.getCurrentUrl())
                .execute(
                        JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                            override fun onSuccess(jsonArray: JSONArray?) {
                            }

                            override fun onFail(error_code: String?, error_msg: String?, data: JSONArray?) {
                                ToastUtils.showToast(error_msg!!)
                            }
                        })
                )
        Log.d("CoorperateSignDetail", "getData: CoorperateSignDetailActivity")
        // The hash row starts hidden and is shown only for a non-empty process instance id, so a
        // blank id leaves it hidden.
        coorperate_hash_layout.visibility = View.GONE
        apply.processInstanceId?.let {
            if (!StringUtils.isEmpty(it)) {
                coorperate_hash_layout.visibility = View.VISIBLE
                coorperate_hash.text = it
            }
        }
        // Copies the process instance id that the hash row displays.
        copy_coorperate_hash.clickWithDebounce {
            ClipboardUtil.copyString(this@CoorperateSignDetailActivityBrivovik, apply.processInstanceId)
        }


        // Third-party business number
        ll_third_nums.visibility = View.GONE
        // Same show-only-when-non-empty rule as the hash row, applied to the third-party business
        // id.
        apply.bizParam?.let {
            it.thirdBusinessId?.let {
                if (!StringUtils.isEmpty(it)) {
                    ll_third_nums.visibility = View.VISIBLE
                    tv_third_nums.text = it
                }
            }
        }

        // The copy action re-checks the id at tap time, so an empty id copies nothing.
        ll_copy_third_nums.clickWithDebounce {
            apply.bizParam?.thirdBusinessId?.let {
                if (!StringUtils.isEmpty(it)) {
                    ClipboardUtil.copyString(this@CoorperateSignDetailActivityBrivovik, it)
                }

            }
        }

        // The audit progress view stays hidden in both branches below.
        audit_progress.visibility = View.GONE

        // No process instance id means a direct transfer: show its addresses, amount and times and
        // fetch wallet and history data. Otherwise the approval timeline is loaded instead.
        if (StringUtils.isEmpty(apply.processInstanceId)) {
            // The destination is formatted together with the application's alias for display.
            receive_address.text = ShowRegularUtils.showAddressRegularForDetail(this, apply.alias, apply.bizParam.toAddress)
            tv_send_address.text = apply.bizParam.fromAddress
            // Tests the text just set, so the sender block appears only when fromAddress is
            // non-empty.
            if (!StringUtils.isEmpty(tv_send_address.text.toString())) {
                ll_send_info.visibility = View.VISIBLE
            }
            coorperate_hash_layout.visibility = View.GONE

            if (!StringUtils.isEmpty(apply.bizParam?.remark)) {
                ll_remark.visibility = View.VISIBLE
                remark.text = apply.bizParam?.remark
            }

            // The apply-time row shows updatedTime and is only revealed when that value is
            // non-null.
            apply.updatedTime?.let {
                ll_apply_time.visibility = View.VISIBLE
                tv_apply_time.text = it
            }


            coorperate_amount.text = apply.bizParam.tradeAmount
            coorperate_time.text = apply.createdTime
            copy_send_address.clickWithDebounce {
                ClipboardUtil.copyString(this@CoorperateSignDetailActivityBrivovik, apply.bizParam.fromAddress)
            }
            copy_address.clickWithDebounce {
                ClipboardUtil.copyString(this@CoorperateSignDetailActivityBrivovik, apply.bizParam.toAddress)
            }

            // Fetches wallet details only to refresh walletAmont; nothing on screen is updated
            // from this response here.
            EasyHttp.get(BaseHost.WALLET_DETAIL)
                    .baseUrl(UserUtils.getCurrentUrl())
                    .params("walletId", apply.walletId.toString())
                    .execute(
                            JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                override fun onSuccess(jsonObject: JSONObject) {
                                    Log.d("updateData ", "onSuccess: " + jsonObject)
                                    var jsons: WalletDetailBean = JSON.parseObject(jsonObject.toString(), WalletDetailBean::class.java)
                                    walletAmont = jsons?.totalAmount.toString()

                                }

                                override fun onFail(error_code: String?, error_msg: String?, data: JSONObject?) {
                                    ToastUtils.showToast(error_msg!!)
                                }
                            }

                            )
                    )

            // The history query string is built inline with type=1 and the business id; a null id
            // becomes "null" in the URL. The response is handled by
            // CoorperateSignDetailTradeCallback with this activity.
            EasyHttp.get(BaseHost.GENERAL_HIS_INFO + "?type=1&bizId=" + apply.bizParam?.id)
                    .baseUrl(UserUtils.getCurrentUrl())
                    .execute(JSONObjectCallBack(CoorperateSignDetailTradeCallback(this@CoorperateSignDetailActivityBrivovik)))
        } else {
            // Load the approval process of this application
            val request = EasyHttp.get(BaseHost.PROCESS_DETAIL).baseUrl(UserUtils.getCurrentUrl())
            // The wallet id here comes from bizParam, while the user-list request above uses
            // apply.walletId.
            request.params("walletId", apply.bizParam.walletId.toString())
            request.params("procInsId", apply.processInstanceId)
            request.execute(JSONObjectCallBack(
                    object : JSONObjectCallBack.HttpInterface {
                        override fun onSuccess(jsonObject: JSONObject) {
                            // Takes the "historyProcNodeList" array as the timeline, and matchSign
                            // true hides the lower connector on the last node.
                            val jsons: List<CoorperateDetailBean> = JSON.parseArray(jsonObject.optJSONArray("historyProcNodeList").toString(), CoorperateDetailBean::class.java)
                            updateView(jsons, true)
                        }

                        override fun onFail(error_code: String?, error_msg: String?, data: JSONObject?) {
                            ToastUtils.showToast(error_msg!!)
                        }

                    }

            ))
        }
    }

    /**
     * Clears and rebuilds the timeline, one inflated row per node, each with a result label from
     * the node's first comment.
     */
    fun updateNewView(jsons: List<CoorperateDetailBean>) {
        coorperate_list.removeAllViews()
        for (i in jsons.indices) {
            val item = jsons[i]
            Log.d("updateView", "updateView: " + item.commentList)
            val view = LayoutInflater.from(this).inflate(R.layout.layout_coorperate_process_item, coorperate_list, false)
            val charAvater: TeamAvaterView = view.findViewById(R.id.charAvater)
            val userName: TextView = view.findViewById(R.id.userName)
            val commitTime: TextView = view.findViewById(R.id.commitTime)
            val coorperateResult: TextView = view.findViewById(R.id.coorperateResult)
            val commentText: TextView = view.findViewById(R.id.commentText)
            val coorperateName: TextView = view.findViewById(R.id.coorperateName)
            val process_title: TextView = view.findViewById(R.id.process_title)
            val vLine2: View = view.findViewById(R.id.vLine2)
            val vLine1: View = view.findViewById(R.id.vLine1)
            val vLine: View = view.findViewById(R.id.vLine)
            process_title.visibility = View.GONE
            // Connectors: the first row hides the line above it, the last row hides the line below
            // it, and a one-node list also hides the middle line. Example: three nodes give rows
            // 0, 1, 2 with vLine1 hidden on 0 and vLine2 hidden on 2.
            if (i == 0) {
                vLine1.visibility = View.INVISIBLE
            }
            if (i == jsons.size - 1) {
                vLine2.visibility = View.INVISIBLE
            } else {
                vLine2.visibility = View.VISIBLE
            }
            if (jsons.size - 1 == 0) {
                vLine.visibility = View.GONE
            }
            // If the activity is finishing, the loop stops and rows already added stay in the
            // list.
            if (isFinishing) {
                return
            }

            charAvater.setData(item.profilePhoto, item.assigneeName);
            userName.text = StringUtils.removeEmpty(item.assigneeName);
            commitTime.text = StringUtils.removeEmpty(item.createTime);
            // 1 when the step has a final result
            var resetId = 0


            // A null or empty comment list means the node is still pending, shown in orange.
            if (item.commentList == null) {
                coorperateResult.text = getString(R.string.str_coorperate_will_audit);
                coorperateResult.setTextColor(resources.getColor(R.color.color_eb9114))
                resetId = 0

            } else if (item.commentList.size > 0) {
                val bean = item.commentList[0]
                // First comment type mapping: "1" pass (green), "3" rejected, "7" cancelled, "8"
                // s9 (green), "9" s10; any other type counts as pending.
                if ("1" == bean.type) {
                    coorperateResult.text = getString(R.string.str_coorperate_pass)
                    coorperateResult.setTextColor(resources.getColor(R.color.color_05BE96))
                    resetId = 1
                } else if ("3" == bean.type) {
                    coorperateResult.text = getString(R.string.str_coorperate_rejected)
                    coorperateResult.setTextColor(resources.getColor(R.color.color_eb146e))
                    resetId = 1

                } else if ("7" == bean.type) {
                    // Approval ended: shown as cancelled
                    coorperateResult.text = getString(R.string.str_coorperate_user_cancel);
                    coorperateResult.setTextColor(resources.getColor(R.color.color_eb146e));
                    resetId = 1
                } else if ("8" == bean.type) {
                    coorperateResult.text = getString(R.string.s9);
                    coorperateResult.setTextColor(resources.getColor(R.color.color_05BE96));
                    resetId = 1

                } else if ("9" == bean.type) {
                    coorperateResult.text = getString(R.string.s10);
                    coorperateResult.setTextColor(resources.getColor(R.color.color_eb146e));
                    resetId = 1

                } else {
                    coorperateResult.text = getString(R.string.str_coorperate_will_audit);
                    coorperateResult.setTextColor(resources.getColor(R.color.color_eb9114));
                    resetId = 0

                }
                bean.comment
            } else {
                coorperateResult.text = getString(R.string.str_coorperate_will_audit);
                coorperateResult.setTextColor(resources.getColor(R.color.color_eb9114));
                resetId = 0
            }

            // For a node with a final result, the time label switches to the completion-time text
            // only when the application's created and updated times are both non-null and differ.
            // The check uses the application's times, not the node's. Example: type "3" with
            // created "A" and updated "B" changes the label.
            if (resetId == 1) {
                apply.updatedTime?.let { updateTime ->
                    if (apply.createdTime != null) {
                        if (apply.createdTime != updateTime) {
                            tv_update_time.text = getString(R.string.str_complete_time)
                        }
                    }

                }
            }

            // Unlike updateView, every node is added here, whatever its type.
            coorperate_list.addView(view)
        }
    }

    /**
     * Appends, without clearing, one row for the signing step after whatever rows the list already
     * holds.
     */
    fun updateSignerInfo(jsons: JSONObject) {
        // optString gives an empty string for a missing key, so these values are empty rather than
        // null when the field is absent.
        var bizRemark: String? = jsons.optString("bizRemark");
        var signUserName: String? = jsons.optString("signUserName");
        var profilePhoto: String? = jsons.optString("profilePhoto");
        var finishTime = jsons.optString("finishTime");
        val signStatus = jsons.optInt("signStatus")
        // A missing signStatus reads as 0, so only statuses 1 and 2 go on to add a row.
        if (signStatus != 1 && signStatus != 2) {
            return;
        }
        val view = LayoutInflater.from(this).inflate(R.layout.layout_coorperate_process_item, coorperate_list, false)
        val charAvater: TeamAvaterView = view.findViewById(R.id.charAvater)
        val userName: TextView = view.findViewById(R.id.userName)
        val commitTime: TextView = view.findViewById(R.id.commitTime)
        val coorperateResult: TextView = view.findViewById(R.id.coorperateResult)
        val commentText: TextView = view.findViewById(R.id.commentText)
        val process_title: TextView = view.findViewById(R.id.process_title)
        // The title marks this row as the signing step rather than an approval step.
        process_title.text = getString(R.string.str_coorperate_sign)
        charAvater.setData(profilePhoto, signUserName);
        userName.text = signUserName;
        // A blank finish time leaves the layout's default time text.
        if (!StringUtils.isEmpty(finishTime)) {
            commitTime.text = finishTime;
        }
        val vLine2: View = view.findViewById(R.id.vLine2)
        // The lower connector is always hidden, so this row is drawn as the end of the timeline.
        vLine2.visibility = View.INVISIBLE
        when (signStatus) {
            1 -> {
                coorperateResult.text = getString(R.string.str_coorperate_pass)
                coorperateResult.setTextColor(resources.getColor(R.color.color_05BE96))
            }
            2 -> {
                coorperateResult.text = getString(R.string.str_coorperate_rejected)
                coorperateResult.setTextColor(resources.getColor(R.color.color_eb146e))
            }
            3 -> {
                coorperateResult.text = getString(R.string.str_coorperate_cancel)
                coorperateResult.setTextColor(resources.getColor(R.color.color_eb146e))
            }

        }
        // The business remark appears as the row's comment only when it is non-empty.
        if (!StringUtils.isEmpty(bizRemark)) {
            commentText.visibility = View.VISIBLE
            commentText.text = bizRemark;
        } else {
            commentText.visibility = View.GONE
        }
        coorperate_list.addView(view)
    }


    /**
     * Rebuilds the timeline from approval nodes, but only "startEvent" and "userTask" nodes are
     * added. matchSign decides whether the final row ends the line; with false the last row keeps
     * its lower connector, which lets a row like updateSignerInfo's follow it.
     */
    fun updateView(jsons: List<CoorperateDetailBean>, matchSign: Boolean) {

        coorperate_list.removeAllViews()
        for (i in jsons.indices) {
            val item = jsons[i]
            Log.d("updateView", "updateView: " + item.commentList)
            val view = LayoutInflater.from(this).inflate(R.layout.layout_coorperate_process_item, coorperate_list, false)
            val charAvater: TeamAvaterView = view.findViewById(R.id.charAvater)
            val userName: TextView = view.findViewById(R.id.userName)
            val commitTime: TextView = view.findViewById(R.id.commitTime)
            val coorperateResult: TextView = view.findViewById(R.id.coorperateResult)
            val commentText: TextView = view.findViewById(R.id.commentText)
            val coorperateName: TextView = view.findViewById(R.id.coorperateName)
            val process_title: TextView = view.findViewById(R.id.process_title)
            val vLine2: View = view.findViewById(R.id.vLine2)
            // The last-row test uses the position in jsons, not in the added rows. Example: if the
            // final node has some other activity type, the hidden connector belongs to a row that
            // is never added, and the last visible row keeps its line.
            if (i == jsons.size - 1 && matchSign) {
                vLine2.visibility = View.INVISIBLE
            } else {
                vLine2.visibility = View.VISIBLE
            }
            // Stops building as soon as the activity is finishing; rows added before that stay.
            if (isFinishing) {
                return
            }

            charAvater.setData(item.profilePhoto, item.assigneeName);
            userName.text = item.assigneeName;
            commitTime.text = item.createTime;

            // The start node shows the application's category name in place of a result.
            if ("startEvent" == item.activityType) {
                process_title.text = getString(R.string.str_coorperate_start)
                coorperateResult.visibility = View.GONE
                apply.bizParam.remark
                coorperateName.text = apply.categoryName?.toString()
                coorperateName.visibility = View.VISIBLE
            } else if ("userTask" == item.activityType) {
                process_title.text = getString(R.string.str_name57)
                coorperateResult.visibility = View.VISIBLE
                // For approval nodes only first-comment types "1", "3" and "7" set a result; any
                // other type leaves the layout's default result text, and a null or empty list
                // shows pending.
                if (item.commentList == null) {
                    coorperateResult.text = getString(R.string.str_coorperate_will_audit);
                    coorperateResult.setTextColor(resources.getColor(R.color.color_eb9114))
                } else if (item.commentList.size > 0) {
                    val bean = item.commentList[0]
                    if ("1" == bean.type) {
                        coorperateResult.text = getString(R.string.str_coorperate_pass)
                        coorperateResult.setTextColor(resources.getColor(R.color.color_05BE96))
                    } else if ("3" == bean.type) {
                        coorperateResult.text = getString(R.string.str_coorperate_rejected)
                        coorperateResult.setTextColor(resources.getColor(R.color.color_eb146e))

                    } else if ("7" == bean.type) {
                        coorperateResult.text = getString(R.string.str_coorperate_user_cancel);
                        coorperateResult.setTextColor(resources.getColor(R.color.color_eb146e));
                    }

                    bean.comment
                } else {
                    coorperateResult.text = getString(R.string.str_coorperate_will_audit);
                    coorperateResult.setTextColor(resources.getColor(R.color.color_eb9114));
                }

            }


            // Nodes of any other activity type are inflated but never added.
            if ("startEvent" == item.activityType || "userTask" == item.activityType) {
                coorperate_list.addView(view)
            }


        }
    }

    /**
     * Called with the addresses, amounts and fee data prepared for the transfer. Only the fees for
     * the coin's series are used: gasWei and gasLimit for ETH, btcGasFee for BTC, and gasFeeList,
     * trxEstimateFees and the net/energy amounts for TRX. Each send path unwraps bizIds, and the
     * TRX paths also unwrap gasFeeList, so those must be non-null there.
     */
    fun gotoTrade(toAddresses: ArrayList<String>, bizIds: ArrayList<Long>?, sendAmounts: ArrayList<String>, gasFeeList: ArrayList<Double>?, btcGasFee: Double, gasWei: Double, gasLimit: String, trxEstimateFees: ArrayList<TrxEstimateFee>?, realExpendAccountAmountWithNetTrx: Double, realExpendAccountAmountWithEnergy: Int) {
        // The wallet id and the dialog are held in Ref.ObjectRef so the same holders can be passed
        // to TrxSendAddressHandler, which can read the dialog's remark later.
        var walletIds: Ref.ObjectRef<String> = Ref.ObjectRef()
        walletIds.element = apply.bizParam.walletId.toString()
        // The series chooses the chain manager; it is read here, so querySystemCoin must already
        // be assigned.
        var mainCoinType = querySystemCoin.series
        var pswDaialog = Ref.ObjectRef<WalletPwdVerifyDialog>();
        pswDaialog.element = WalletPwdVerifyDialog(this, true)
        // Nothing happens until the password dialog reports a value; only true starts the send,
        // and false does nothing.
        pswDaialog.element!!.pwdLiveData.observe(this, Observer { it ->
            if (it) {
                loading.show()
                if ("TRX" == mainCoinType) {
                    // TRX uses the energy path only when some net or energy amount is positive and
                    // there is more than one gas fee entry. There, the energy approval runs first
                    // and TrxSendAddressHandler continues the transfer. Otherwise the transfer is sent
                    // directly.
                    if (realExpendAccountAmountWithNetTrx > 0 || realExpendAccountAmountWithEnergy > 0) {
                        // Example: net amount 0.5, energy 0 and two fee entries take the approval
                        // path; the same amounts with one entry go straight to sendTrade; both
                        // amounts at zero use the last branch.
                        if (gasFeeList != null && gasFeeList!!.size > 1) {

                            TRXGasFeeManager.tradeApproveEnergy(apply.bizParam.mainCoinType, apply.bizParam.fromAddress,
                                    realExpendAccountAmountWithEnergy, realExpendAccountAmountWithNetTrx,
                                    TrxSendAddressHandler(this, toAddresses, walletIds, sendAmounts, gasFeeList!!, pswDaialog, bizIds!!, trxEstimateFees)

                            )
                        } else {
                            // Direct send while net or energy cost is still positive; the result
                            // goes to TrxSendCompleteHandler, not the TrxSendResultHandler used
                            // when no cost is pending.
                            TRXTradeManager.sendTrade(
                                    this,
                                    apply.bizParam.fromAddress,
                                    toAddresses,
                                    apply.bizParam.mainCoinType,
                                    apply.bizParam.coinType,
                                    walletIds.element,
                                    sendAmounts,
                                    querySystemCoin!!.decimals,
                                    gasFeeList!!,
                                    pswDaialog.element!!.remark,
                                    false,
                                    bizIds = bizIds!!,
                                    trxEstimateFees,
                                    TrxSendCompleteHandler(this)

                            )
                        }

                    } else {
                        // No net or energy cost: sent directly with the prepared fee list, and
                        // TrxSendResultHandler receives the result.
                        TRXTradeManager.sendTrade(
                                this,
                                apply.bizParam.fromAddress,
                                toAddresses,
                                apply.bizParam.mainCoinType,
                                apply.bizParam.coinType,
                                walletIds.element,
                                sendAmounts,
                                querySystemCoin!!.decimals,
                                gasFeeList!!,
                                pswDaialog.element!!.remark,
                                false,
                                bizIds = bizIds!!,
                                trxEstimateFees,
                                TrxSendResultHandler(this)
                        )
                    }

                } else if ("ETH" == mainCoinType) {
                    // ETH uses gasWei and gasLimit instead of the fee list.
                    ETHTradeManager.sendTrade(
                            this,
                            apply.bizParam.fromAddress,
                            toAddresses,
                            apply.bizParam.mainCoinType, apply.bizParam.coinType,
                            walletIds.element,
                            sendAmounts,
                            querySystemCoin!!.decimals,
                            gasWei,
                            gasLimit,
                            pswDaialog.element!!.remark, false,
                            bizIds = bizIds!!,
                            EthSendResultHandler(this)
                    )

                } else if ("BTC" == mainCoinType) {
                    // BTC takes its fee as text from btcGasFee.
                    BTCTradeManager.sendTrade(this@CoorperateSignDetailActivityBrivovik, apply.bizParam.fromAddress, toAddresses,
                            apply.bizParam.mainCoinType, apply.bizParam.coinType, walletIds.element, sendAmounts, querySystemCoin!!.decimals,
                            pswDaialog.element!!.remark, btcGasFee.toString(), false, bizIds = bizIds!!,
                            BtcSendResultHandler(this)
                    );
                }
            }

        })
        // The dialog is shown only after its observer is attached, so the verification result is
        // not missed.
        pswDaialog.element!!.show()

    }

    override fun onDestroy() {
        super.onDestroy()
        // loading is always assigned in onCreate, so dismissing it here does not touch an
        // uninitialized property.
        loading.dismiss()
    }


    /**
     * Runs on the main thread; event code 1013 closes this screen, and every other code is only
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        Log.d("udunEvent", "onEvent: " + udunEvent.eventCode)
        if (udunEvent.eventCode == 1013) {
            finish()
        }
    }

}
