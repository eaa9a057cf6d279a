/*
 * Shows the management screen for one wallet and wires each row to server requests, the local
 * wallet record, dialogs or other screens. onCreate reads the WalletBean passed in, attaches all
 * click handlers, then calls authorityProcess to show or hide rows from the wallet's privileges
 * and the creator check. It then starts four independent loaders for the activation icon, balance,
 * member count and token count. The record returned by WalletDBUtils.queryWallet(walletId) gates
 * the MPC actions: export and delete need it, while import and apply refuse to run when it exists.
 * Actions that change that state post UdunEvent 1011 on EventBus, and onEvent maps it and three
 * other codes back onto the loaders.
 */
package com.brivovik.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.dialog.MPCDescDialog
import com.brivovik.dialog.MPCExportDialog
import com.brivovik.dialog.MPCImportDialog
import com.brivovik.dialog.MpcManageDialog
import com.brivovik.dialog.MpcResetDialog
import com.brivovik.dialog.WalletPwdVerifyDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.AESJSUtils
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.IdentifyVerifyManager
import com.brivovik.utils.WalletUtils
import com.my.data.BaseHost
import com.my.data.bean.SystemCoinBean
import com.my.data.bean.TeamStaffBean
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletBean
import com.my.data.bean.WalletCoinBean
import com.my.data.bean.WalletMPCBean
import com.my.data.common.AuthorityConstant
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.StringMsgObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp.delete
import com.zhouyou.http.EasyHttp.get
import com.zhouyou.http.EasyHttp.post
import com.zhouyou.http.EasyHttp.put
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the wallet being managed and the last fetched system coin list. The UI is updated from
 * HTTP callbacks and from main-thread EventBus events.
 */
class WalletManageDetailActivityBrivovik : BrivovikBaseActivity() {

    /**
     * Assigned once in onCreate before any handler or loader reads it; onEvent later replaces its
     * walletName so screens opened afterwards get the new name.
     */
    lateinit var wallet : WalletBean

    /**
     * Refilled by getWalletToken on each successful coin-list load. It is cleared first, so
     * repeated refreshes replace the contents instead of appending duplicates.
     */
    val systemCoins = ArrayList<SystemCoinBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_manage_detail)

        // Precondition: the caller must put a serializable WalletBean under "wallet". A missing or
        // different extra makes this cast throw, and the screen fails to open.
        wallet = intent.getSerializableExtra("wallet") as WalletBean

        findViewById<TextView>(R.id.wallet_name).text = wallet.walletName

        // Shows the MPC description popup anchored to the icon that was tapped.
        findViewById<ImageView>(R.id.mpc_desc).clickWithDebounce {
            val dialog = MPCDescDialog(this,false)
            dialog.showPop(findViewById(R.id.mpc_desc))
        }

        // A checked switch means the wallet is currently hidden, so a tap asks the server to show
        // it, and an unchecked switch asks it to hide. The switch is flipped only in onSuccess, so
        // a failed request leaves it unchanged and shows the server message.
        findViewById<RelativeLayout>(R.id.switchClick).clickWithDebounce{
            val hiddenState = findViewById<Switch>(R.id.hiddenState).isChecked
            if (hiddenState){
                // walletId is appended to the path as a query string instead of being passed
                // through params.
                var request = put(BaseHost.WALLET_SHOW+"?walletId=" + wallet.walletId)
                request.baseUrl(UserUtils.getCurrentUrl())
                request.execute(JSONObjectCallBack(object :JSONObjectCallBack.HttpInterface{
                    override fun onSuccess(data: JSONObject?) {
                        findViewById<Switch>(R.id.hiddenState).isChecked = false
                        // Code 1011 is also handled by this activity's onEvent, which re-runs
                        // getWalletActive.
                        EventBus.getDefault().post(UdunEvent(1011,""))
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                        ToastUtils.showToast(msg)
                    }

                }))
            } else {
                var request = put(BaseHost.WALLET_HIDE+"?walletId=" + wallet.walletId)
                request.baseUrl(UserUtils.getCurrentUrl())
                request.execute(JSONObjectCallBack(object :JSONObjectCallBack.HttpInterface{
                    override fun onSuccess(data: JSONObject?) {
                        findViewById<Switch>(R.id.hiddenState).isChecked = true
                        EventBus.getDefault().post(UdunEvent(1011,""))
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                        ToastUtils.showToast(msg)
                    }

                }))
            }
        }

        // The whole WalletBean is forwarded, including any name already changed by an event.
        findViewById<LinearLayout>(R.id.info_manage).clickWithDebounce {
            val bundle = Bundle()
            bundle.putSerializable("wallet",wallet)
            showActivity(WalletInfoManageActivityBrivovik::class.java,bundle)
        }

        findViewById<LinearLayout>(R.id.authorize_device).clickWithDebounce{
            MpcManageDialog(this,wallet,null).show()
        }

        findViewById<LinearLayout>(R.id.member_manage).clickWithDebounce {
            val bundle = Bundle()
            bundle.putLong("walletId", wallet.walletId)
            bundle.putString("walletName", wallet.walletName)
            try {
                // If evaluating the privilege throws, the exception is swallowed and memberManage
                // is left unset. The member screen still opens, only without that flag.
                if (wallet.privs.count { AuthorityConstant.containsWalletPrivs(wallet.privs, "wallet:user:operate") } > 0){
                    bundle.putSerializable("memberManage",true)

                }
            }catch (e:Exception){}
            showActivity(WalletMemberManageActivityBrivovik::class.java, bundle)

        }

        findViewById<LinearLayout>(R.id.token_manage).clickWithDebounce {
            val bundle = Bundle()
            bundle.putLong("walletId", wallet.walletId)
            bundle.putString("walletName", wallet.walletName)
            showActivity(TokenManageActivityBrivovik::class.java, bundle)
        }

        // Export requires a local MPC record; without one the user is asked to import first. After
        // password verification the local xpub, hash, key, phrase and mpcId are packed into JSON,
        // encrypted into a shard and posted to MPC_EXPORT. On success the auth code is shown and
        // requested by email.
        findViewById<LinearLayout>(R.id.mpc_export).clickWithDebounce {
            val walletDBBean = WalletDBUtils.queryWallet(wallet.walletId)
            if(walletDBBean == null){
                ToastUtils.showToast(getString(R.string.str_please_import_mpc))
                return@clickWithDebounce
            }
            // An empty stored mpcId is sent as 0. A non-numeric value would make toLong throw
            // before the password dialog is shown.
            val mpcId = if (StringUtils.isEmpty(walletDBBean.mpcId)) 0L else walletDBBean.mpcId.toLong()
            val dialog = WalletPwdVerifyDialog(this,false)
            dialog.setOnPwdCorrectListener(object : WalletPwdVerifyDialog.OnPwdCorrectListener{
                override fun onCorrect() {
                    // A new code is made on every successful verification. Appended to the user
                    // id, it forms the AES key, so the shard can only be decrypted with both. For
                    // example, userId 42 and code abc123 give the key string 42abc123.
                    val authCode = CommonUtils.generate6RandomString()
                    val json = JSONObject()
                    val xpubJson = JSONObject()
                    xpubJson.put("xpub", walletDBBean.xpub)
                    xpubJson.put("hash", walletDBBean.hash)
                    json.put("xpub", xpubJson)
                    json.put("key", walletDBBean.key)
                    json.put("phrase", walletDBBean.phrase)
                    json.put("mpcId", mpcId)

                    val shard = AESJSUtils.encrypt(json.toString(),UserUtils.getCurrentUser().userId.toString() + authCode)

                    // Computed the same way as mpcId above, so both fields in the export carry the
                    // same value.
                    val mpdId = if (StringUtils.isEmpty(walletDBBean.mpcId)) 0L else walletDBBean.mpcId.toLong()
                    val reqJson = JSONObject()
                    reqJson.put("mpcId",mpdId)
                    reqJson.put("shard",shard)
                    reqJson.put("walletId",wallet.walletId)

                    var request = post(BaseHost.MPC_EXPORT)
                    // The body is sent as raw JSON, so the Content-Type header is set explicitly.
                    request.baseUrl(UserUtils.getCurrentUrl()).
                    headers("Content-Type","application/json").upJson(reqJson.toString()).
                    execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                        override fun onSuccess(data: JSONObject?) {
                            // The export dialog is shown only after the server has accepted the
                            // shard, so the displayed code always matches a stored upload.
                            val exportDialog = MPCExportDialog(this@WalletManageDetailActivityBrivovik,authCode,true)
                            exportDialog.show()
                            // Asks the server to email the same auth code. Both callbacks are
                            // empty, so neither success nor failure of this request is shown to
                            // the user.
                            var request2 = get(BaseHost.MPC_EXPORT_EMAIL)
                            request2.baseUrl(UserUtils.getCurrentUrl()).params("authCode",authCode).
                            execute(JSONObjectCallBack(object :JSONObjectCallBack.HttpInterface{
                                override fun onSuccess(data: JSONObject?) {}
                                override fun onFail(code: String?, msg: String?, data: JSONObject?) {}
                            }))
                        }

                        override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                            ToastUtils.showToast(msg)
                        }

                    }))


                }
            })
            dialog.show()
        }

        // Import refuses when this device already holds a record for the wallet. Otherwise the
        // wallet creator is checked against CHECK_MPC_ADMIN and everyone else against
        // CHECK_MPC_MEMBER. Both paths open MPCImportDialog only when the returned shard is
        // non-empty.
        findViewById<LinearLayout>(R.id.mpc_import).clickWithDebounce {
            val walletDBBean = WalletDBUtils.queryWallet(wallet.walletId)
            if (walletDBBean != null){
                ToastUtils.showToast(getString(R.string.str_mpc_already_import))
                return@clickWithDebounce
            }

            // The creator test compares the current userId, as a string, with wallet.createdBy;
            // the same test drives row visibility in authorityProcess.
            if (UserUtils.getCurrentUser().userId.toString() == wallet.createdBy){
                var request = get(BaseHost.CHECK_MPC_ADMIN)
                request.baseUrl(UserUtils.getCurrentUrl())
                request.params("walletId",wallet.walletId.toString())
                    .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                        override fun onSuccess(data: JSONObject) {
                            // optLong yields 0 for an absent field and optString yields an empty
                            // string, so a response without a shard falls into the no-server toast
                            // below.
                            val id = data.optLong("id")
                            val mpcId = data.optLong("mpcId")
                            val shard = data.optString("shard")

                            if (StringUtils.isEmpty(shard)){
                                ToastUtils.showToast(getString(R.string.str_no_mpc_server))
                            } else {
                                val dialog = MPCImportDialog(this@WalletManageDetailActivityBrivovik, wallet.walletId, wallet.createdBy, mpcId, shard, id,wallet.walletName)
                                dialog.show()
                            }
                        }

                        override fun onFail(code: String, msg: String, data: JSONObject) {
                            ToastUtils.showToast(msg)
                        }

                    }))
            } else {
                var request = get(BaseHost.CHECK_MPC_MEMBER)
                request.baseUrl(UserUtils.getCurrentUrl())
                request.params("walletId",wallet.walletId.toString())
                    .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                        override fun onSuccess(data: JSONObject) {
                            val id = data.optLong("id")
                            val mpcId = data.optLong("mpcId")
                            val shard = data.optString("shard")
                            if (StringUtils.isEmpty(shard)){
                                ToastUtils.showToast(getString(R.string.str_no_mpc_server))
                            } else {
                                val dialog = MPCImportDialog(this@WalletManageDetailActivityBrivovik, wallet.walletId, wallet.createdBy, mpcId, shard, id,wallet.walletName)
                                dialog.show()
                            }
                        }

                        override fun onFail(code: String, msg: String, data: JSONObject) {
                            ToastUtils.showToast(msg)
                        }

                    }))
            }

        }

        // This row is shown only when authorityProcess finds member MPC data for a non-creator. It
        // repeats the local-record check, then adds a password check before querying
        // CHECK_MPC_MEMBER. The import dialog is opened with whatever id, mpcId and shard come
        // back.
        findViewById<LinearLayout>(R.id.can_import).clickWithDebounce {
            val walletDBBean = WalletDBUtils.queryWallet(wallet.walletId)
            if (walletDBBean != null){
                ToastUtils.showToast(getString(R.string.str_mpc_already_import))
                return@clickWithDebounce
            }

            val dialog = WalletPwdVerifyDialog(this,false)
            dialog.setOnPwdCorrectListener(object : WalletPwdVerifyDialog.OnPwdCorrectListener{
                override fun onCorrect() {
                    var request = get(BaseHost.CHECK_MPC_MEMBER)
                    request.baseUrl(UserUtils.getCurrentUrl())
                    request.params("walletId",wallet.walletId.toString())
                        .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                            override fun onSuccess(data: JSONObject) {
                                val id = data.optLong("id")
                                val mpcId = data.optLong("mpcId")
                                val shard = data.optString("shard")
                                val dialog = MPCImportDialog(this@WalletManageDetailActivityBrivovik, wallet.walletId, wallet.createdBy, mpcId, shard, id,wallet.walletName)
                                dialog.show()

                            }

                            override fun onFail(code: String, msg: String, data: JSONObject) {
                                ToastUtils.showToast(msg)
                            }

                        }))
                }
            })
            dialog.show()


        }

        // Reset needs only password verification, with no local-record check; MpcResetDialog
        // receives the whole wallet.
        findViewById<LinearLayout>(R.id.mpc_reset).clickWithDebounce {
            val dialog = WalletPwdVerifyDialog(this,false)
            dialog.setOnPwdCorrectListener(object : WalletPwdVerifyDialog.OnPwdCorrectListener {
                override fun onCorrect() {
                    MpcResetDialog(this@WalletManageDetailActivityBrivovik,wallet).show()
                }
            })
            dialog.show()

        }

        // Delete needs the local record because its mpcId is what the server deletes. On success
        // the local record is removed for the wallet's mode, 1011 is posted and the icon switches
        // to not imported. Failure code A0304 starts identity verification and retries with the
        // codes the user entered.
        findViewById<LinearLayout>(R.id.mpc_delete).clickWithDebounce{
            val walletDBBean = WalletDBUtils.queryWallet(wallet.walletId)
            if (walletDBBean == null){
                ToastUtils.showToast(getString(R.string.str_no_mpc))
                return@clickWithDebounce
            }

            // The stored mpcId string is sent as-is, without the empty-to-zero conversion used by
            // export.
            val request = delete(BaseHost.MPC_DELETE).baseUrl(UserUtils.getCurrentUrl()).params("mpcId",walletDBBean.mpcId)
            request.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    WalletDBUtils.deleteWallet(walletDBBean,wallet.mode)
                    EventBus.getDefault().post(UdunEvent(1011, ""))
                    ToastUtils.showToast(getString(R.string.str_delete_success))
                    findViewById<ImageView>(R.id.wallet_active).setImageResource(R.drawable.light_signed_not_imported)
                }

                override fun onFail(code: String, msg: String, data: JSONObject) {
                    // For A0304 the failure payload supplies authId, uri, oper and types, which
                    // are passed unchanged to IdentifyVerifyManager to collect the user's codes.
                    if ("A0304" == code) {
                        val authId = data.optString("authId")
                        val uri = data.optString("uri")
                        val oper = data.optString("oper")
                        val types = data.optJSONArray("types")
                        IdentifyVerifyManager.getInstance().verify(this@WalletManageDetailActivityBrivovik,authId,uri,oper,types,object :com.brivovik.verify.OnCodeInputCompleteListener{
                            override fun onComplete(e: String, g: String, identifyType: Int) {
                                // A fresh request is built for the retry so that the verification
                                // headers go on a clean request.
                                val request = delete(BaseHost.MPC_DELETE).baseUrl(UserUtils.getCurrentUrl()).params("mpcId",walletDBBean.mpcId)
                                // identifyType 1 sends only the email code, 2 only the google
                                // code, and any other value sends both. For example, type 3
                                // attaches email and google headers.
                                when(identifyType){
                                    1 ->{request.headers("email",e)}
                                    2 ->{request.headers("google",g)}
                                    else ->{request.headers("email",e).headers("google",g)}
                                }

                                request.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                    override fun onSuccess(data: JSONObject) {
                                        // onCodeCorrect is called before the local cleanup, and
                                        // onCodeError receives the failure code on rejection, so
                                        // the verifier learns each outcome.
                                        IdentifyVerifyManager.getInstance().onCodeCorrect()
                                        WalletDBUtils.deleteWallet(walletDBBean,wallet.mode)
                                        EventBus.getDefault().post(UdunEvent(1011, ""))
                                        findViewById<ImageView>(R.id.wallet_active).setImageResource(R.drawable.light_signed_not_imported)
                                        ToastUtils.showToast(getString(R.string.str_delete_success))
                                    }

                                    override fun onFail(code: String, msg: String, data: JSONObject) {
                                        IdentifyVerifyManager.getInstance().onCodeError(code)
                                        ToastUtils.showToast(msg)
                                    }

                                }))
                            }
                        })

                    } else {
                        ToastUtils.showToast(msg)
                    }
                }

            }))


        }

        // Applying for a shard is refused when the device already holds a record. Otherwise
        // walletId is posted as JSON, and success only shows a toast.
        findViewById<LinearLayout>(R.id.mpc_apply).clickWithDebounce{
            val walletDBBean = WalletDBUtils.queryWallet(wallet.walletId)
            if (walletDBBean != null){
                ToastUtils.showToast(getString(R.string.str_device_has_mpc))
                return@clickWithDebounce

            }
            val json = JSONObject()
            json.put("walletId",wallet.walletId)

            var request = post(BaseHost.MPC_APPLY)
            request.baseUrl(UserUtils.getCurrentUrl()).
            headers("Content-Type","application/json").upJson(json.toString()).
            execute(StringMsgObjectCallBack(object : StringMsgObjectCallBack.HttpInterface{
                override fun onSuccess(data: String?, msg: String?) {
                    ToastUtils.showToast(getString(R.string.str_mpc_apply_sended))
                }

                override fun onFail(code: String, msg: String, data: JSONObject) {
                    ToastUtils.showToast(msg)
                }

            }))
        }

        // Runs after every handler is attached. The four loaders fire independent requests, so
        // their results can arrive in any order; only getWalletToken chains a second request.
        authorityProcess()
        getWalletActive()
        getWalletBalance()
        getWalletMember()
        getWalletToken()


    }

    /**
     * Each row's visibility is set from wallet privileges, the creator check or a team privilege.
     */
    private fun authorityProcess(){
        val privArr = wallet.getPrivs()
        if (AuthorityConstant.containsWalletPrivs(privArr, "wallet:coin:operate")){
            findViewById<LinearLayout>(R.id.token_manage).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.token_manage).visibility = View.GONE
        }

        if (AuthorityConstant.containsWalletPrivs(privArr, "wallet:user:operate")){
            findViewById<LinearLayout>(R.id.member_manage).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.member_manage).visibility = View.GONE
        }

        // The creator always sees MPC management and never the apply row. A non-creator never sees
        // management and sees apply only with wallet:share:authorize.
        if (UserUtils.getCurrentUser().userId.toString() == wallet.createdBy){
            findViewById<LinearLayout>(R.id.mpc_manage).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.mpc_apply).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.mpc_manage).visibility = View.GONE

            if (AuthorityConstant.containsWalletPrivs(privArr, "wallet:share:authorize")){
                findViewById<LinearLayout>(R.id.mpc_apply).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.mpc_apply).visibility = View.GONE
            }
        }

        // Only non-creators query member MPC data. For the creator, can_import keeps its layout
        // visibility.
        if (UserUtils.getCurrentUser().userId.toString() != wallet.createdBy){
            var request = get(BaseHost.CHECK_MPC_MEMBER)
            request.baseUrl(UserUtils.getCurrentUrl())
            request.params("walletId",wallet.walletId.toString())
                .execute(object : SimpleCallBack<String>() {

                    override fun onSuccess(t: String?) {
                        Log.d("CHECK_MPC_MEMBER",t.toString())
                        // can_import becomes visible only when the code is 00000 and data is a
                        // JSON object. A null data field, another code or a transport error hides
                        // it. A body that isn't a JSON object makes this constructor throw.
                        val json = JSONObject(t)
                        if ("00000" == json.optString("code")){
                            val data = json.optJSONObject("data")
                            if (data == null) findViewById<LinearLayout>(R.id.can_import).visibility = View.GONE
                            else findViewById<LinearLayout>(R.id.can_import).visibility = View.VISIBLE
                        } else {
                            findViewById<LinearLayout>(R.id.can_import).visibility = View.GONE
                        }
                    }
                    override fun onError(e: ApiException?) {
                        findViewById<LinearLayout>(R.id.can_import).visibility = View.GONE
                    }
                })
        }

        // Hiding a wallet depends on a team-level privilege, not on the wallet's own privs.
        if (AuthorityConstant.containsTeamPrivs( "team:operate")){
            findViewById<LinearLayout>(R.id.hideWallet).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.hideWallet).visibility = View.GONE
        }


    }

    /**
     * Compares the local record with the server's current MPC. With no local record the icon shows
     * not imported and no request is sent. If the server returns nothing or a different mpcId, the
     * local record is deleted, so the MPC buttons then behave as if nothing were imported. A
     * failed request leaves the icon and record as they are.
     */
    private fun getWalletActive() {
        val walletDBBean = WalletDBUtils.queryWallet(wallet.walletId)
        if (walletDBBean == null){
            findViewById<ImageView>(R.id.wallet_active).setImageResource(R.drawable.light_signed_not_imported)
        } else {
            var request = get(BaseHost.CHECK_MPC)
            request.baseUrl(UserUtils.getCurrentUrl())
            request.params("walletId",wallet.walletId.toString())
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        // The JSON payload is re-parsed into WalletMPCBean through Gson; a null
                        // result is treated as no MPC on the server.
                        val mpc = GsonUtil.GsonToBean(data.toString(),WalletMPCBean::class.java)
                        if (mpc == null){
                            findViewById<ImageView>(R.id.wallet_active).setImageResource(R.drawable.light_signed_not_imported)
                            WalletDBUtils.deleteWallet(walletDBBean,wallet.mode)
                        } else {
                            // The server id is compared as text with the stored string. For
                            // example, stored "17" matches 17, but "017" would not, and that
                            // record would be deleted.
                            if (walletDBBean.mpcId == mpc.mpcId.toString()){
                                findViewById<ImageView>(R.id.wallet_active).setImageResource(R.drawable.light_signed_imported)
                            } else {
                                findViewById<ImageView>(R.id.wallet_active).setImageResource(R.drawable.light_signed_not_imported)
                                WalletDBUtils.deleteWallet(walletDBBean,wallet.mode)
                            }
                        }
                    }

                    override fun onFail(code: String, msg: String, data: JSONObject) {

                    }

                }))
        }
    }

    /**
     * Fetches the system coin list first, then the wallet detail, so the second step can match
     * against the first. The count is the number of wallet coins whose mainCoinType and coinType
     * pair matches a system coin with isEnable "1". For example, three wallet coins with one
     * unknown and one disabled give 1. A failed coin-list request shows the message and skips the
     * detail request.
     */
    private fun getWalletToken() {
        var request = get(BaseHost.SYSTEM_COIN_LIST)
        request.baseUrl(UserUtils.getCurrentUrl()).execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
            override fun onSuccess(data: JSONArray) {
                val coinList = GsonUtil.jsonToList(data.toString(),SystemCoinBean::class.java)
                systemCoins.clear()
                systemCoins.addAll(coinList)

                // WALLET_DETAIL is also requested by getWalletBalance, so on startup the detail is
                // fetched twice, once for the balance and once for the coins.
                var request = get(BaseHost.WALLET_DETAIL).baseUrl(UserUtils.getCurrentUrl())
                request.params("walletId", wallet.walletId.toString()).execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        val walletCoinList = GsonUtil.jsonToList(data.optJSONArray("coins").toString(),WalletCoinBean::class.java)
                        val count = walletCoinList.filter {  walletCoinBean ->
                            val coinBean = coinList.firstOrNull { coinBean -> coinBean.mainCoinType == walletCoinBean.mainCoinType && coinBean.coinType == walletCoinBean.coinType}
                            coinBean != null && "1" == coinBean.isEnable }.size
                        findViewById<TextView>(R.id.wallet_tokenCount).text = count.toString()

                    }

                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                    }
                }))

            }

            override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                ToastUtils.showToast(msg)
            }

        }))
    }


    /**
     * The member count is the size of the returned list. A failed request leaves the previous
     * count on screen.
     */
    private fun getWalletMember() {
        var request = get(BaseHost.WALLET_USER_LIST)
        request.params("walletId", wallet.walletId.toString()).baseUrl(UserUtils.getCurrentUrl()).execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
            override fun onSuccess(data: JSONArray) {
                val beanList = GsonUtil.jsonToList(data.toString(),TeamStaffBean::class.java)
                findViewById<TextView>(R.id.wallet_memberCount).text = beanList.size.toString()
            }

            override fun onFail(code: String?, msg: String?, data: JSONArray?) {
            }
        }))
    }

    /**
     * optDouble yields NaN when balance is absent, and that value is passed to
     * WalletUtils.getWalletAmount for display. A failed request leaves the previous balance.
     */
    private fun getWalletBalance() {
        var request = get(BaseHost.WALLET_DETAIL).baseUrl(UserUtils.getCurrentUrl())
        request.params("walletId", wallet.walletId.toString()).execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
            override fun onSuccess(data: JSONObject) {
                val balance = data.optDouble("balance")
                findViewById<TextView>(R.id.wallet_balance).text = WalletUtils.getWalletAmount(balance)
            }

            override fun onFail(code: String, msg: String, data: JSONObject) {

            }

        }))
    }


    /**
     * Runs on the main thread, so the view updates inside are done there. Code 1000 renames the
     * wallet, 1008 reloads members, 1018 reloads tokens and 1011 rechecks activation. Any other
     * code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        if (udunEvent.eventCode == 1000) {
            if (!TextUtils.isEmpty(udunEvent.eventMsg)) {
                // An empty message is ignored, so the name is never cleared. The field is updated
                // along with the title so that bundles built later carry the new name.
                wallet.walletName = udunEvent.eventMsg
                findViewById<TextView>(R.id.wallet_name).text = udunEvent.eventMsg
            }
        } else if (udunEvent.eventCode == 1008) {
            getWalletMember()
        } else if (udunEvent.eventCode == 1018) {
            getWalletToken()
        } else if (udunEvent.eventCode == 1011) {
            getWalletActive()
        }
    }


}
