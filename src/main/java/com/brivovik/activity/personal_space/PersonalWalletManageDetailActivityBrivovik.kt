/*
 * Shows one wallet's management screen for the WalletBean passed in the "wallet" intent extra, and
 * wires each row to a dialog, another screen or a server call: rename, authorized devices, tokens,
 * whitelist addresses, and MPC export, import, reset and delete. The locally stored MPC record,
 * looked up in WalletDBUtils by walletId, decides whether export, import and delete may go ahead.
 * On start, four independent requests check that local record against the server, fill the
 * balance, count enabled tokens and count authorized devices, and their callbacks write straight
 * into the views. Deleting an MPC record follows one pattern in two places: a DELETE request that,
 * on error code "A0304", runs identity verification and then retries with email and/or Google code
 * headers. EventBus events then keep the name, token count, local record and device count current.
 */
package com.brivovik.activity.personal_space

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.activity.TokenManageActivityBrivovik
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.dialog.CommonWarnDialog
import com.brivovik.dialog.CommonWarnCancelDialog
import com.brivovik.dialog.MPCExportDialog
import com.brivovik.dialog.MPCImportDialog
import com.brivovik.dialog.MpcManageDialog
import com.brivovik.dialog.MpcResetDialog
import com.brivovik.dialog.WalletPwdVerifyDialog
import com.brivovik.dialog.WalletRenameDialog
import com.brivovik.dialog.WhiteAddressListDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.AESJSUtils
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.IdentifyVerifyManager
import com.brivovik.utils.WalletUtils
import com.my.data.BaseHost
import com.my.data.bean.MPCUserBean
import com.my.data.bean.SystemCoinBean
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletBean
import com.my.data.bean.WalletCoinBean
import com.my.data.bean.WalletDBBean
import com.my.data.bean.WalletMPCBean
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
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
 * Holds no saved state: every value shown comes from the intent, the local database or a request
 * fired in onCreate or onEvent.
 */
class PersonalWalletManageDetailActivityBrivovik : BrivovikBaseActivity() {

    /**
     * Assigned in onCreate from the intent; onEvent later changes its walletName, so dialogs
     * opened afterwards get the new name.
     */
    lateinit var wallet: WalletBean
    /**
     * Replaced as a whole with the system coin list on each successful fetch in getWalletToken.
     */
    val systemCoins = ArrayList<SystemCoinBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_wallet_manage_detail)
        // Precondition: the starting intent must carry a WalletBean under "wallet"; if the extra
        // is missing, this non-null cast throws and the screen never opens.
        wallet = intent.getSerializableExtra("wallet") as WalletBean
        val walletNameTv: TextView = findViewById(R.id.wallet_name)
        walletNameTv.text = wallet.walletName
        val infoManageLay: LinearLayout = findViewById(R.id.info_manage)
        // The dialog gets the id and the current name; onEvent changes the shown name when event
        // 95271000 arrives with a non-empty message.
        infoManageLay.clickWithDebounce {
            WalletRenameDialog(this,wallet.walletId,wallet.walletName).show()
        }
        val closeManagerIv: ImageView = findViewById(R.id.close_manager)
        closeManagerIv.clickWithDebounce {
            finish()
        }
        val authorizeDeviceLay: LinearLayout = findViewById(R.id.authorize_device)
        authorizeDeviceLay.clickWithDebounce {
            // The third argument is passed as null from this screen.
            MpcManageDialog(this,wallet,null).show()
        }
        val tokenLay: LinearLayout = findViewById(R.id.token_manage)
        tokenLay.clickWithDebounce {
            val bundle = Bundle()
            bundle.putLong("walletId",wallet.walletId)
            bundle.putString("walletName",wallet.walletName)
            // The token screen gets the wallet's id and name as extras under "walletId" and
            // "walletName".
            showActivity(TokenManageActivityBrivovik::class.java,bundle)
        }
        val addressCh: LinearLayout = findViewById(R.id.address_manage)
        addressCh.clickWithDebounce {
            WhiteAddressListDialog(this,"","",null).show()
        }
        val mpcExport: LinearLayout = findViewById(R.id.mpc_export)
        mpcExport.clickWithDebounce {
            // Export works only from a local MPC record; without one the user is told to import
            // first.
            var queryWallet = WalletDBUtils.queryWallet(wallet.walletId)
            if (queryWallet == null) {
                ToastUtils.showToast(getString(R.string.str_please_import_mpc))
                return@clickWithDebounce
            }

            // mpcId stays 0 when the stored mpcId is empty; otherwise it is parsed, and text that
            // isn't a whole number makes toLong throw.
            var mpcId:Long = 0
            if (!StringUtils.isEmpty(queryWallet?.mpcId)) {
                mpcId = queryWallet.mpcId.toLong()
            }
            // The steps in onCorrect (encrypt, upload, send the code by email) run only after the
            // wallet password dialog reports a correct password.
            var walletPwdVerifyDialog = WalletPwdVerifyDialog(this)
            walletPwdVerifyDialog.setOnPwdCorrectListener(object :WalletPwdVerifyDialog.OnPwdCorrectListener{
                override fun onCorrect() {
                    //1.加密私钥 2.调用导出接口 3.发送邮件接口
                    var authCode = CommonUtils.generate6RandomString()
                    // The payload puts xpub and hash in a nested "xpub" object, next to key,
                    // phrase and the mpcId parsed outside this listener.
                    val json = JSONObject()
                    val xpubJson = JSONObject()
                    xpubJson.put("xpub", queryWallet?.xpub)
                    xpubJson.put("hash",queryWallet?.hash)
                    json.put("xpub",xpubJson)
                    json.put("key", queryWallet?.key)
                    json.put("phrase",queryWallet?.phrase)
                    json.put("mpcId",mpcId)
                    // The key is the user id with authCode appended as text, e.g. user 42 gives
                    // "42" followed by the six characters, so the shard can't be decrypted with
                    // only one of the two.
                    var encrypt =
                        AESJSUtils.encrypt(json.toString(), UserUtils.getCurrentUser().userId.toString() + authCode)
                    // Parses the same record the same way, so the mpcId sent in the request body
                    // matches the one inside the encrypted shard.
                    var mpcId: Long = 0
                    if (!StringUtils.isEmpty(queryWallet?.mpcId)) {
                        mpcId = queryWallet.mpcId.toLong()
                    }
                    // The body sent to the server holds the mpcId, the encrypted shard and the
                    // walletId; the plain key and phrase stay on the device.
                    val export = JSONObject()
                    export.put("mpcId", mpcId)
                    export.put("shard", encrypt)
                    export.put("walletId", wallet.walletId)
                    EasyHttp.post(BaseHost.MPC_EXPORT).baseUrl(UserUtils.getPersonalUrl())
                        .headers("Content-Type", "application/json")
                        .upJson(export.toString())
                        .execute(
                            JSONObjectCallBack(
                                object : JSONObjectCallBack.HttpInterface {
                                    // On success the dialog shows authCode, and its callback
                                    // offers deleting the MPC record through a confirm dialog; the
                                    // email request below starts at once without waiting for that
                                    // dialog.
                                    override fun onSuccess(data: JSONObject?) {
                                        MPCExportDialog(
                                            this@PersonalWalletManageDetailActivityBrivovik,
                                            authCode,
                                            true
                                        ) {
                                            val dialog = CommonWarnCancelDialog(
                                                this@PersonalWalletManageDetailActivityBrivovik,
                                                getString(R.string.str_confirm_delete),
                                                getString(
                                                    R.string.str_name120,
                                                    walletNameTv.text.toString()
                                                ),
                                                R.drawable.ic_trash_can_line_basis_eb146e,
                                                object : CommonWarnCancelDialog.OnComfirmClickListener {
                                                    override fun onConfirm() {
                                                        // deleteMpc removes the record on the server first
                                                        // and drops the local copy only after the server
                                                        // agrees, including the verification retry.
                                                        deleteMpc(queryWallet)
                                                    }
                                                }
                                            )
                                            dialog.show()
                                        }.show()

                                        // Asks the server to email authCode to the user; both
                                        // callbacks are empty, so the dialog above is the only
                                        // feedback either way.
                                        EasyHttp.get(BaseHost.MPC_EXPORT_EMAIL)
                                            .baseUrl(UserUtils.getPersonalUrl())
                                            .params("authCode", authCode)
                                            .execute(
                                                JSONObjectCallBack(
                                                    object : JSONObjectCallBack.HttpInterface {
                                                        override fun onSuccess(data: JSONObject?) {
                                                        }

                                                        override fun onFail(
                                                            code: String?,
                                                            msg: String?,
                                                            data: JSONObject?
                                                        ) {

                                                        }
                                                    }
                                                )
                                            )
                                    }

                                    override fun onFail(
                                        code: String?,
                                        msg: String,
                                        data: JSONObject?
                                    ) {
                                        // On upload failure no code dialog is shown and no email
                                        // request is made; only the server message is toasted.
                                        ToastUtils.showToast(msg)
                                    }
                                }
                            )
                        )

                }
            })
            walletPwdVerifyDialog.show()
        }

        var mpcImport: LinearLayout = findViewById(R.id.mpc_import)
        mpcImport.clickWithDebounce {
            // Import is the reverse of export: it is refused once a local record exists.
            val queryWallet = WalletDBUtils.queryWallet(wallet.walletId)
            if (queryWallet != null) {
                ToastUtils.showToast(getString(R.string.str_mpc_already_import))
                return@clickWithDebounce
            }
            // Creator check compares the user id as text with createdBy; the creator queries
            // CHECK_MPC_ADMIN and everyone else CHECK_MPC_MEMBER, and both branches handle the
            // reply the same way.
            if (UserUtils.getCurrentUser().userId.toString() == wallet.createdBy) {
                EasyHttp.get(BaseHost.CHECK_MPC_ADMIN)
                    .baseUrl(UserUtils.getPersonalUrl())
                    .params("walletId",wallet.walletId.toString())
                    .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                        override fun onSuccess(data: JSONObject?) {
                            // When data is non-null, optLong gives 0 for a missing key, so id and
                            // mpcId are never null there, and optString gives an empty shard,
                            // which the check below turns into the "no MPC server" toast.
                            val id = data?.optLong("id")
                            val mpcId = data?.optLong("mpcId")
                            val shard = data?.optString("shard")
                            if (StringUtils.isEmpty(shard)) {
                                ToastUtils.showToast(getString(R.string.str_no_mpc_server))
                            } else {
                                // The import dialog gets the wallet id, creator, server mpcId,
                                // shard, record id and wallet name; storing the record is left to
                                // that dialog.
                                MPCImportDialog(
                                    this@PersonalWalletManageDetailActivityBrivovik,
                                    wallet.walletId,
                                    wallet.createdBy,
                                    mpcId!!,
                                    shard!!,
                                    id!!,
                                    wallet.walletName
                                ).show()
                            }
                        }

                        override fun onFail(code: String?, msg: String,data: JSONObject?) {
                            ToastUtils.showToast(msg)
                        }
                    }))
            } else {
                // Non-creators take the member endpoint; the reply handling below matches the
                // admin branch line for line.
                EasyHttp.get(BaseHost.CHECK_MPC_MEMBER)
                    .baseUrl(UserUtils.getPersonalUrl())
                    .params("walletId",wallet.walletId.toString())
                    .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                        override fun onSuccess(data: JSONObject?) {
                            val id = data?.optLong("id")
                            val mpcId = data?.optLong("mpcId")
                            val shard = data?.optString("shard")
                            if (StringUtils.isEmpty(shard)) {
                                ToastUtils.showToast(getString(R.string.str_no_mpc_server))
                            } else {
                                MPCImportDialog(
                                    this@PersonalWalletManageDetailActivityBrivovik,
                                    wallet.walletId,
                                    wallet.createdBy,
                                    mpcId!!,
                                    shard!!,
                                    id!!,
                                    wallet.walletName
                                ).show()
                            }
                        }

                        override fun onFail(code: String?, msg: String,data: JSONObject?) {
                            ToastUtils.showToast(msg)
                        }
                    }))
            }
        }

        var mpcReset: LinearLayout = findViewById(R.id.mpc_reset)
        mpcReset.clickWithDebounce {
            // Reset needs a second confirmation: MpcResetDialog opens only from this warning's
            // confirm, and unlike export and delete no local record is required.
            CommonWarnDialog(
                this@PersonalWalletManageDetailActivityBrivovik,
                getString(R.string.str_reset_mpc),
                getString(R.string.str_name143),
                R.drawable.oval_reset,
                object : CommonWarnDialog.OnComfirmClickListener {
                    override fun onConfirm() {
                        MpcResetDialog(this@PersonalWalletManageDetailActivityBrivovik,wallet).show()
                    }
                }
            ).show()
        }

        var mpcDelete: LinearLayout = findViewById(R.id.mpc_delete)
        mpcDelete.clickWithDebounce {
            // Delete needs a local record, because the server request is keyed by its mpcId.
            val queryWallet = WalletDBUtils.queryWallet(wallet.walletId)
            if (queryWallet == null) {
                ToastUtils.showToast(getString(R.string.str_no_mpc))
                return@clickWithDebounce
            }
            // The delete goes to the current URL, not the personal URL used by export and import,
            // with mpcId as a request parameter.
            EasyHttp.delete(BaseHost.MPC_DELETE)
                .baseUrl(UserUtils.getCurrentUrl())
                .params("mpcId",queryWallet!!.mpcId)
                .execute(JSONObjectCallBack(
                    object : JSONObjectCallBack.HttpInterface{
                        override fun onSuccess(data: JSONObject?) {
                            // The local record is removed only after the server confirms, then
                            // event 95271011 is posted for other listeners, then the success toast
                            // shows.
                            WalletDBUtils.deleteWallet(queryWallet,"")
                            EventBus.getDefault().post(UdunEvent(95271011, ""))
                            ToastUtils.showToast(getString(R.string.str_delete_success))
                        }

                        override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                            // Only code "A0304" starts verification; its response fields authId,
                            // uri, oper and types are passed unchanged to IdentifyVerifyManager,
                            // whose callback returns the codes to send.
                            if ("A0304".equals(code)) {
                                var authId = data?.optString("authId")
                                var uri = data?.optString("uri")
                                var oper = data?.optString("oper")
                                var types = data?.optJSONArray("types")
                                IdentifyVerifyManager.getInstance().verify(
                                    this@PersonalWalletManageDetailActivityBrivovik,
                                    authId,
                                    uri,
                                    oper,
                                    types
                                ) { emailCode, googleCode, verifyType ->
                                    var deleteEvent = EasyHttp.delete(BaseHost.MPC_DELETE)
                                        .baseUrl(UserUtils.getCurrentUrl())
                                        .params("mpcId", queryWallet.mpcId)
                                    // verifyType 1 adds only the email header, 2 only the google
                                    // header, and any other value adds both, e.g. 3 sends email
                                    // and google.
                                    when (verifyType) {
                                        1 -> {
                                            deleteEvent.headers("email", emailCode)
                                        }

                                        2 -> {
                                            deleteEvent.headers("google", googleCode)
                                        }

                                        else -> {
                                            deleteEvent.headers("email", emailCode)
                                            deleteEvent.headers("google", googleCode)
                                        }
                                    }
                                    // The retry's result is reported back with onCodeCorrect on
                                    // success or onCodeError(code) on failure, and a success then
                                    // does the same local delete, event and toast as a first-try
                                    // success.
                                    deleteEvent.execute(JSONObjectCallBack(
                                        object : JSONObjectCallBack.HttpInterface{
                                            override fun onSuccess(data: JSONObject?) {

                                                IdentifyVerifyManager.getInstance().onCodeCorrect()
                                                WalletDBUtils.deleteWallet(queryWallet,"")
                                                EventBus.getDefault().post(UdunEvent(95271011, ""))
                                                ToastUtils.showToast(getString(R.string.str_delete_success))
                                            }

                                            override fun onFail(code: String?, msg: String,data: JSONObject?) {
                                                IdentifyVerifyManager.getInstance().onCodeError(code)
                                                ToastUtils.showToast(msg)
                                            }
                                        }
                                    ))
                                }
                            } else {
                                // Any other failure code is just toasted; the local record stays.
                                ToastUtils.showToast(msg)
                        }

                    }})
                )
        }

        // These requests run at the same time with no set finishing order; each writes only its
        // own view, so their order doesn't matter.
        getWalletActive()
        getWalletBalance()
        getWalletToken()

        //获取授权数量
        getAuthorizedDevice()

    }

    /**
     * Shows the size of the MPC user list as the device count; onEvent's 95270003 case later
     * lowers that number without a new request.
     */
    private fun getAuthorizedDevice() {
        EasyHttp.get(BaseHost.MPC_USER_LIST)
            .baseUrl(UserUtils.getCurrentUrl())
            .headers("Content-Type", "application/json")
            .params("walletId", wallet.walletId.toString())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray?) {
                    // The array is turned back into text for Gson; the count is simply the number
                    // of parsed entries.
                    val list = GsonUtil.jsonToList(data.toString(), MPCUserBean::class.java)
                    findViewById<TextView>(R.id.device_count).text = list.size.toString()
                }

                override fun onFail(code: String?, msg: String, data: JSONArray?) {
                    ToastUtils.showToast(msg)
                }
            }))
    }


    /**
     * Same delete and verification flow as the delete row, as a method so the export dialog's
     * confirm can call it with the record it already loaded.
     */
    fun deleteMpc(queryWallet:WalletDBBean) {
        EasyHttp.delete(BaseHost.MPC_DELETE)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("mpcId",queryWallet!!.mpcId)
            .execute(JSONObjectCallBack(
                object : JSONObjectCallBack.HttpInterface{
                    override fun onSuccess(data: JSONObject?) {
                        WalletDBUtils.deleteWallet(queryWallet,"")
                        EventBus.getDefault().post(UdunEvent(95271011, ""))
                        ToastUtils.showToast(getString(R.string.str_delete_success))
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                        if ("A0304".equals(code)) {
                            var authId = data?.optString("authId")
                            var uri = data?.optString("uri")
                            var oper = data?.optString("oper")
                            var types = data?.optJSONArray("types")
                            IdentifyVerifyManager.getInstance().verify(
                                this@PersonalWalletManageDetailActivityBrivovik,
                                authId,
                                uri,
                                oper,
                                types
                            ) { emailCode, googleCode, verifyType ->
                                var deleteEvent = EasyHttp.delete(BaseHost.MPC_DELETE)
                                    .baseUrl(UserUtils.getCurrentUrl())
                                    .params("mpcId", queryWallet.mpcId)
                                when (verifyType) {
                                    1 -> {
                                        deleteEvent.headers("email", emailCode)
                                    }

                                    2 -> {
                                        deleteEvent.headers("google", googleCode)
                                    }

                                    else -> {
                                        deleteEvent.headers("email", emailCode)
                                        deleteEvent.headers("google", googleCode)
                                    }
                                }
                                deleteEvent.execute(JSONObjectCallBack(
                                    object : JSONObjectCallBack.HttpInterface{
                                        override fun onSuccess(data: JSONObject?) {
                                            IdentifyVerifyManager.getInstance().onCodeCorrect()

                                            WalletDBUtils.deleteWallet(queryWallet,"")
                                            EventBus.getDefault().post(UdunEvent(95271011, ""))
                                            ToastUtils.showToast(getString(R.string.str_delete_success))
                                        }

                                        override fun onFail(code: String?, msg: String,data: JSONObject?) {
                                            IdentifyVerifyManager.getInstance().onCodeError(code)
                                            ToastUtils.showToast(msg)
                                        }
                                    }
                                ))
                            }
                        } else {
                            ToastUtils.showToast(msg)
                        }

                    }
                })
            )
    }
    /**
     * Runs only if a local MPC record exists: the local record is dropped when the server has no
     * MPC data for the wallet or reports a different mpcId, and a failed request leaves it alone.
     */
    private fun getWalletActive() {
        val queryWallet = WalletDBUtils.queryWallet(wallet.walletId)
        if (null != queryWallet) {
            EasyHttp.get(BaseHost.CHECK_MPC)
                .baseUrl(UserUtils.getPersonalUrl())
                .params("walletId",wallet.walletId.toString())
                .execute(JSONObjectCallBack(
                    object : JSONObjectCallBack.HttpInterface {
                        override fun onSuccess(data: JSONObject?) {
                            /**
                             * 本地有MPC钱包：
                             * 后台没有MPC钱包数据或mpcId不一致时删除本地数据
                             */
                            val wallet = GsonUtil.GsonToBean(
                                data.toString(),
                                WalletMPCBean::class.java
                            )
                            // A reply that Gson can't turn into a WalletMPCBean counts as no
                            // server record, and the local record is deleted.
                            if (null == wallet) {
                                WalletDBUtils.deleteWallet(queryWallet, "")
                            } else {
                                val mpcId = queryWallet.mpcId
                                // Stored text is compared with the server number as text, e.g.
                                // "1001" and 1001 match, while "" or "1002" against 1001 deletes
                                // the local record.
                                if (mpcId != wallet.mpcId.toString()) {
                                    WalletDBUtils.deleteWallet(queryWallet, "")
                                }
                            }
                        }

                        override fun onFail(code: String?, msg: String,data: JSONObject?) {

                        }
                    }
                ))
        }

    }

    /**
     * Two chained requests: the system coin list first, then the wallet's coins, counting only
     * coins that match an enabled system coin; if the first request fails, the second is never
     * sent.
     */
    private fun getWalletToken() {
        //系统币种列表
        EasyHttp.get(BaseHost.SYSTEM_COIN_LIST)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(
                object : JSONArrayCallBack.HttpInterface{
                    override fun onSuccess(data: JSONArray?) {
                        val list =
                            GsonUtil.jsonToList(data.toString(), SystemCoinBean::class.java)
                        systemCoins.clear()
                        systemCoins.addAll(list)
                        //获取资产
                        EasyHttp.get(BaseHost.WALLET_DETAIL)
                            .baseUrl(UserUtils.getPersonalUrl())
                            .params("walletId",wallet.walletId.toString())
                            .execute(JSONObjectCallBack(
                                object : JSONObjectCallBack.HttpInterface {
                                    override fun onSuccess(data: JSONObject?) {
                                        /**
                                         * 只统计系统中已启用的币种
                                         */
                                        val jsonArray = data?.optJSONArray("coins")
                                        val walletCoinList =
                                            GsonUtil.jsonToList(
                                                jsonArray.toString(),
                                                WalletCoinBean::class.java
                                            )
                                        // A coin counts only if a system coin has the same
                                        // mainCoinType and coinType and isEnable "1", e.g. three
                                        // wallet coins with two enabled matches and one unknown
                                        // give 2.
                                        val walletCoins = walletCoinList.filter {
                                            val bean =
                                                list.find { a -> a.mainCoinType == it.mainCoinType && a.coinType == it.coinType }
                                            if (null != bean) {
                                                "1" == bean.isEnable
                                            } else {
                                                false
                                            }
                                        }
                                        findViewById<TextView>(R.id.wallet_token_count).text =
                                            walletCoins.size.toString()
                                    }

                                    // Failure leaves whatever the token count view already shows.
                                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                        //其他已是默认值
                                    }
                                }
                            ))
                    }

                    override fun onFail(code: String?, msg: String,data: JSONArray?) {
                        ToastUtils.showToast(msg)
                    }
                }
            ))
    }

    /**
     * Fetches the same WALLET_DETAIL as getWalletToken in a separate request, using only its
     * balance field, formatted by WalletUtils.
     */
    private fun getWalletBalance() {
        EasyHttp.get(BaseHost.WALLET_DETAIL)
            .baseUrl(UserUtils.getPersonalUrl())
            .params("walletId",wallet.walletId.toString())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    data?.let {
                        // optDouble gives NaN when balance is missing, and that value is passed on
                        // to the formatter as it is.
                        val balance = it.optDouble("balance")
                        findViewById<TextView>(R.id.wallet_balance).text = WalletUtils.getWalletAmount(balance)
                    }
                }

                override fun onFail(code: String?, msg: String,data: JSONObject?) {
                    //其他已是默认值
                }
            }))
    }

    /**
     * MAIN thread mode is what lets the branches below touch views directly, whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        // Event codes handled: 95271000 renames, 1018 recounts tokens, 1011 rechecks the local MPC
        // record, and 95270003 lowers the device count; other codes are ignored.
        if (udunEvent.eventCode == 95271000) {
            if (!TextUtils.isEmpty(udunEvent.eventMsg)) {
                wallet.walletName = udunEvent.eventMsg
                findViewById<TextView>(R.id.wallet_name).text = udunEvent.eventMsg
            }
        } else if (udunEvent.eventCode == 1018) {
            getWalletToken()
        } else if (udunEvent.eventCode == 1011) {
            getWalletActive()
        } else if (udunEvent.eventCode == 95270003) {
            try {
                // Works on the displayed text, e.g. "3" becomes "2"; if the text isn't a number,
                // toInt throws and the catch leaves the view unchanged.
                var count = findViewById<TextView>(R.id.device_count).text.toString().toInt() - 1
                findViewById<TextView>(R.id.device_count).text = "$count"
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }


}
