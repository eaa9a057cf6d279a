/*
 * Shows the management screen for one wallet. It reads the wallet and the wallet count from the
 * launching intent, then shows or hides the rename, MPC, token, member and hide controls. That
 * choice depends on whether the wallet's mode is "M", whether the current user created it, and the
 * wallet and team privileges. Each control opens a dialog, starts the token screen, or sends an
 * EasyHttp request whose callback handles the reply. Members, coin details and the device count
 * load at the end of onCreate and load again when a matching UdunEvent arrives on the main thread.
 */
package com.brivovik.activity.main

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.brivovik.R
import com.brivovik.activity.TokenManageActivityBrivovik
import com.brivovik.adapter.WalletMemberAdapter
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.MyGridView
import com.brivovik.dialog.CommonWarnDialog
import com.brivovik.dialog.MpcManageDialog
import com.brivovik.dialog.WalletMemberOperationDialog
import com.brivovik.dialog.WalletPwdVerifyDialog
import com.brivovik.dialog.WalletRenameDialog
import com.brivovik.dialog.WalletStaffRoleDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.MPCUserBean
import com.my.data.bean.SystemCoinBean
import com.my.data.bean.TeamStaffBean
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletBean
import com.my.data.bean.WalletCoinBean
import com.my.data.bean.WalletDBBean
import com.my.data.common.AuthorityConstant
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.StringMsgObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class WalletManageNewActivityBrivovik : BrivovikBaseActivity() {

    /**
     * Set once in onCreate from the "wallet" intent extra; every handler and loader reads
     * walletId, mode, privs and createdBy from it.
     */
    lateinit var wallet: WalletBean

    /**
     * Count of wallets passed by the caller, 0 if absent; it is read only by authorityProcess,
     * where 1 or less hides the hide-wallet row.
     */
    private var walletSize = 0

    /**
     * Assigned in onCreate before any loader runs, so the member callback can always call
     * notifyDataSetChanged on it.
     */
    private lateinit var memberAdapter: WalletMemberAdapter

    /**
     * One list shared by the grid adapter and MpcManageDialog; reloads clear and refill it in
     * place so the adapter keeps pointing at the same data.
     */
    private val teamStaffData = ArrayList<TeamStaffBean>()

    val walletCoinData = ArrayList<WalletCoinBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_manage_new)
        findViewById<LinearLayout>(R.id.activity_finish).clickWithDebounce {
            finish()
        }
        // A missing extra gives 0, which later hides the hide-wallet row.
        walletSize = intent.getIntExtra("walletSize", 0)
        // The cast throws if the "wallet" extra is missing, so every caller must pass a
        // WalletBean.
        wallet = intent.getSerializableExtra("wallet") as WalletBean

        findViewById<TextView>(R.id.wallet_name).text = wallet.walletName
        // Mode "M" gets import and export buttons and no reset, apply, can-import or
        // authorized-list entries, whoever the user is.
        if(!StringUtils.isEmpty(wallet.mode) && wallet.mode.equals("M")){
            findViewById<LinearLayout>(R.id.mpc_manage).visibility = View.VISIBLE
            findViewById<TextView>(R.id.mpc_import).visibility = View.VISIBLE
            findViewById<TextView>(R.id.mpc_export).visibility = View.VISIBLE

            findViewById<TextView>(R.id.mpc_reset).visibility = View.GONE
            findViewById<TextView>(R.id.mpc_apply).visibility = View.GONE
            findViewById<TextView>(R.id.can_import).visibility = View.GONE
            findViewById<LinearLayout>(R.id.authorize_list).visibility = View.GONE
            findViewById<ImageView>(R.id.ivWalletIcon).setBackgroundResource(R.drawable.oval_wallet_multi)
        } else {
            // Creator check compares the user id as text with createdBy; for example, user 42
            // matches only createdBy "42".
            if (UserUtils.getCurrentUser().userId.toString().equals(wallet.createdBy)) {
                findViewById<LinearLayout>(R.id.mpc_manage).visibility = View.VISIBLE
                findViewById<TextView>(R.id.mpc_apply).visibility = View.GONE
                findViewById<LinearLayout>(R.id.rename).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.mpc_manage).visibility = View.GONE
                findViewById<LinearLayout>(R.id.rename).visibility = View.GONE
                // A non-creator sees the apply button only when the wallet privileges include
                // share authorization.
                if(AuthorityConstant.containsWalletPrivs(wallet.privs, "wallet:share:authorize")){
                    findViewById<TextView>(R.id.mpc_apply).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.mpc_apply).visibility = View.GONE
                }
            }
            findViewById<ImageView>(R.id.ivWalletIcon).setBackgroundResource(R.drawable.oval_wallet_single)
        }

        memberAdapter = WalletMemberAdapter(this, teamStaffData)
        // Positions map straight into teamStaffData, so the userId -1 and -2 entries that
        // getWalletMember appends open the add or remove dialog instead of a member's role dialog.
        findViewById<MyGridView>(R.id.wallet_members).setOnItemClickListener { parent, view, position, id ->
            val staffBean = teamStaffData.get(position)
            if (staffBean.userId == -1L) {
                WalletMemberOperationDialog(this@WalletManageNewActivityBrivovik, wallet.walletId, -1).show()
            } else if (staffBean.userId == -2L) {
                WalletMemberOperationDialog(this@WalletManageNewActivityBrivovik, wallet.walletId, -2).show()
            } else {
                // The role dialog gets whether the user may operate on members, so it can limit
                // what it offers.
                var canOper:Boolean = AuthorityConstant.containsWalletPrivs(wallet.privs, "wallet:user:operate")
                WalletStaffRoleDialog(this@WalletManageNewActivityBrivovik, staffBean, wallet.privs, wallet.walletId, canOper).show()
            }
        }
        findViewById<MyGridView>(R.id.wallet_members).adapter = memberAdapter

        findViewById<LinearLayout>(R.id.rename).clickWithDebounce {
            // Passes true only for mode "M"; an empty mode counts as not multi.
            WalletRenameDialog(this@WalletManageNewActivityBrivovik, wallet.walletId, wallet.walletName, if(StringUtils.isEmpty(wallet.mode)) false else wallet.mode.equals("M")).show()
        }
        findViewById<LinearLayout>(R.id.token_manage).clickWithDebounce {
            // Only a non-empty mode other than "M" needs the coin operate privilege, so an "M"
            // wallet or an empty mode goes straight to the token screen.
            if (!StringUtils.isEmpty(wallet.mode) && !wallet.mode.equals("M")) {
                if (!AuthorityConstant.containsWalletPrivs(
                        wallet.privs,
                        "wallet:coin:operate"
                    )
                ) {
                    ToastUtils.showToast(getString(R.string.str_no_authority))
                    return@clickWithDebounce
                }
            }
            var bundle = Bundle()
            bundle.putLong("walletId", wallet.walletId)
            showActivity(TokenManageActivityBrivovik::class.java, bundle)
        }
        // The reset button is hidden for "M" wallets; the confirm listener gets this activity so
        // it can act on the wallet after confirmation.
        findViewById<TextView>(R.id.mpc_reset).clickWithDebounce {
            var commonWarnDialog = CommonWarnDialog(
                this@WalletManageNewActivityBrivovik, getString(R.string.str_reset_mpc), getString(
                    R.string.str_reset_mpc_info
                ), R.drawable.oval_reset, ResetConfirmListener(this@WalletManageNewActivityBrivovik)
            )
            commonWarnDialog.show()
        }

        findViewById<TextView>(R.id.mpc_apply).clickWithDebounce {
            // Apply is refused when this device already holds a local MPC record for the wallet.
            if(WalletDBUtils.queryWallet(wallet.walletId) != null) {
                ToastUtils.showToast(getString(R.string.str_device_has_mpc))
            } else {
                var params = JSONObject()
                params.put("walletId", wallet.walletId)
                // Posts a JSON body of the form {"walletId": id} to the current base URL.
                EasyHttp.post(BaseHost.MPC_APPLY).baseUrl(UserUtils.getCurrentUrl())
                    .headers("Content-Type", "application/json")
                    .upJson(params.toString())
                    .execute(StringMsgObjectCallBack(MpcApplySentCallback(this@WalletManageNewActivityBrivovik)))
            }
        }

        findViewById<LinearLayout>(R.id.authorize_list).clickWithDebounce {
            MpcManageDialog(this@WalletManageNewActivityBrivovik, wallet, teamStaffData).show()
        }

        findViewById<RelativeLayout>(R.id.switchClick).clickWithDebounce {
            // The switch state is read at click time: checked sends the show request and unchecked
            // sends the hide request, each with its own callback.
            var checkedState = findViewById<Switch>(R.id.hiddenState).isChecked
            if (checkedState) {
                EasyHttp.put(BaseHost.WALLET_SHOW + "?walletId=" + wallet.walletId)
                    .baseUrl(UserUtils.getCurrentUrl())
                    .execute(JSONObjectCallBack(HiddenCancelCallback(this@WalletManageNewActivityBrivovik)))
            } else {
                EasyHttp.put(BaseHost.WALLET_HIDE + "?walletId=" + wallet.walletId)
                    .baseUrl(UserUtils.getCurrentUrl())
                    .execute(JSONObjectCallBack(HiddenSetCallback(this@WalletManageNewActivityBrivovik)))
            }
        }

        findViewById<TextView>(R.id.mpc_import).clickWithDebounce{
            // Import is refused if a local record already exists for this wallet.
            if (WalletDBUtils.queryWallet(wallet.walletId) != null) {
                ToastUtils.showToast(getString(R.string.str_mpc_already_import))
            } else {
                // The creator or any "M" wallet is checked against the admin endpoint; other users
                // are checked against the member endpoint, with a different callback for each.
                if (UserUtils.getCurrentUser().userId.toString().equals(wallet.createdBy) || (!StringUtils.isEmpty(wallet.mode) && wallet.mode.equals("M"))) {
                    EasyHttp.get(BaseHost.CHECK_MPC_ADMIN).baseUrl(UserUtils.getCurrentUrl())
                        .params("walletId", "${wallet.walletId}")
                        .execute(JSONObjectCallBack(MpcImportCallback(this@WalletManageNewActivityBrivovik)))
                } else {
                    EasyHttp.get(BaseHost.CHECK_MPC_MEMBER).baseUrl(UserUtils.getCurrentUrl())
                        .params("walletId", "${wallet.walletId}")
                        .execute(JSONObjectCallBack(MpcImportFallbackCallback(this@WalletManageNewActivityBrivovik)))
                }
            }
        }

        findViewById<TextView>(R.id.can_import).clickWithDebounce{
            // The can-import entry first asks for the wallet password; its listener continues the
            // import only after the password is accepted.
            if (WalletDBUtils.queryWallet(wallet.walletId) != null) {
                ToastUtils.showToast(getString(R.string.str_mpc_already_import))
            } else {
                var walletPwdVerifyDialog = WalletPwdVerifyDialog(this)
                walletPwdVerifyDialog.setOnPwdCorrectListener(WalletPwdCorrectListener(this@WalletManageNewActivityBrivovik))
                walletPwdVerifyDialog.show()
            }
        }

        findViewById<TextView>(R.id.mpc_export).clickWithDebounce{
            // Export needs a local record, because the mpcId and the record itself go to the
            // password listener.
            var walletDBBean = WalletDBUtils.queryWallet(wallet.walletId)
            if(walletDBBean == null) {
                ToastUtils.showToast(getString(R.string.str_please_import_mpc))
            } else {
                // An empty mpcId in the local record leaves 0; otherwise the stored text is parsed
                // as a Long.
                var mpcId:Long = 0L
                if(!StringUtils.isEmpty(walletDBBean.mpcId)) {
                    mpcId = walletDBBean.mpcId.toLong()
                }
                var walletPwdVerifyDialog = WalletPwdVerifyDialog(this)
                walletPwdVerifyDialog.setOnPwdCorrectListener(MpcExportPwdCorrectListener(walletDBBean, mpcId, this))
                walletPwdVerifyDialog.show()
            }
        }

        // 删除MPC
        findViewById<TextView>(R.id.mpc_delete).clickWithDebounce {
            // Deletion needs a local record; the confirm dialog's listener receives it (non-null
            // here) for deleteMpc.
            var walletDBBean = WalletDBUtils.queryWallet(wallet.walletId)
            if(walletDBBean == null) {
                ToastUtils.showToast(getString(R.string.str_no_mpc))
            } else {
                var commonWarnDialog = CommonWarnDialog(
                    this@WalletManageNewActivityBrivovik,
                    getString(R.string.str_del_mpc),
                    getString(R.string.str_name141),
                    R.drawable.ic_trash_can_line_basis,
                    DeleteWalletConfirmListener(this@WalletManageNewActivityBrivovik, walletDBBean!!)
                )
                commonWarnDialog.show()
            }
        }

        findViewById<TextView>(R.id.mpc_apply).clickWithDebounce {
            // This apply handler sends the same request as the first one, but its reply goes to
            // ApplySentAltCallback.
            if(WalletDBUtils.queryWallet(wallet.walletId) != null) {
                ToastUtils.showToast(getString(R.string.str_device_has_mpc))
            } else {
                var params = JSONObject()
                params.put("walletId", wallet.walletId)
                EasyHttp.post(BaseHost.MPC_APPLY).baseUrl(UserUtils.getCurrentUrl())
                    .headers("Content-Type", "application/json")
                    .upJson(params.toString())
                    .execute(StringMsgObjectCallBack(ApplySentAltCallback(this@WalletManageNewActivityBrivovik)))
            }
        }

        findViewById<TextView>(R.id.can_import).clickWithDebounce{
            // This import handler hands the password result to MpcImportPwdCorrectListener instead
            // of WalletPwdCorrectListener.
            if (WalletDBUtils.queryWallet(wallet.walletId) != null) {
                ToastUtils.showToast(getString(R.string.str_mpc_already_import))
            } else {
                var walletPwdVerifyDialog = WalletPwdVerifyDialog(this)
                walletPwdVerifyDialog.setOnPwdCorrectListener(MpcImportPwdCorrectListener(this@WalletManageNewActivityBrivovik))
                walletPwdVerifyDialog.show()
            }
        }

        // 判断是否有钱包管理权限
        authorityProcess()

        // These three requests are independent, so their replies may arrive in any order.
        getWalletMember()
        getToken()
        getAuthorizedDevice()
    }

    /**
     * For an "M" wallet only the local record is deleted, then event code 1011 is posted and
     * success is shown at once; other modes first send a server delete by mpcId.
     */
    fun deleteMpc(walletDBBean: WalletDBBean) {
        if(!StringUtils.isEmpty(wallet.mode) && wallet.mode.equals("M")){
            WalletDBUtils.deleteMultiWallet(walletDBBean)
            EventBus.getDefault().post(UdunEvent(1011, ""))
            ToastUtils.showToast(getString(R.string.str_delete_success))
        } else {
            var mpcId = walletDBBean.mpcId
            // The local record goes to DeleteMpcCallback, so what happens locally after the server
            // reply is left to that callback.
            EasyHttp.delete(BaseHost.MPC_DELETE)
                .baseUrl(UserUtils.getCurrentUrl())
                .params("mpcId", mpcId)
                .execute(JSONObjectCallBack(DeleteMpcCallback(walletDBBean, this@WalletManageNewActivityBrivovik)))
        }
    }

    /**
     * Decides visibility of the token row, the can-import entry and the hide-wallet row; the
     * can-import result arrives later from the server.
     */
    private fun authorityProcess() {
        var privs = wallet.privs
        if(!StringUtils.isEmpty(wallet.mode) && wallet.mode.equals("M")){
            findViewById<LinearLayout>(R.id.token_manage).visibility = View.VISIBLE
        } else {
            if(AuthorityConstant.containsWalletPrivs(privs, "wallet:coin:operate")) {
                findViewById<LinearLayout>(R.id.token_manage).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.token_manage).visibility = View.GONE
            }
        }


        // Creators and "M" wallets skip the member check, so can-import keeps its layout or
        // onCreate visibility for them.
        if(UserUtils.getCurrentUser().userId.toString().equals(wallet.createdBy) || (!StringUtils.isEmpty(wallet.mode) && wallet.mode.equals("M"))) {
        } else {
            EasyHttp.get(BaseHost.CHECK_MPC_MEMBER).baseUrl(UserUtils.getCurrentUrl())
                .params("walletId", "${wallet.walletId}")
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException?) {
                        findViewById<TextView>(R.id.can_import).visibility = View.GONE
                    }

                    // Can-import shows only when the code is "00000" and data is a non-null
                    // object; a request error, any other code or a missing data object hides it.
                    override fun onSuccess(t: String?) {
                        var resultObj = JSONObject(t)
                        if("00000".equals(resultObj.optString("code"))) {
                            var dataObj = resultObj.optJSONObject("data")
                            if(dataObj == null) {
                                findViewById<TextView>(R.id.can_import).visibility = View.GONE
                            } else {
                                findViewById<TextView>(R.id.can_import).visibility = View.VISIBLE
                            }
                        } else {
                            findViewById<TextView>(R.id.can_import).visibility = View.GONE
                        }
                    }
                })
        }

        if(!StringUtils.isEmpty(wallet.mode) && wallet.mode.equals("M")){
            findViewById<LinearLayout>(R.id.token_manage).visibility = View.VISIBLE
        } else {
            // For non-"M" wallets the hide-wallet row follows the team operate privilege.
            if (AuthorityConstant.containsTeamPrivs("team:operate")) {
                findViewById<LinearLayout>(R.id.hideWallet).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.hideWallet).visibility = View.GONE
            }
        }

        // This check runs last and overrides the one above. With walletSize 1 the row is hidden
        // even with team privilege; with walletSize 3 and mode "M" it is shown; with walletSize 3
        // and another mode the privilege result stands.
        if(walletSize <= 1) {
            findViewById<LinearLayout>(R.id.hideWallet).visibility = View.GONE
        } else if (!StringUtils.isEmpty(wallet.mode) && wallet.mode.equals("M")) {
            findViewById<LinearLayout>(R.id.hideWallet).visibility = View.VISIBLE
        }
    }

    private fun getAuthorizedDevice() {
        // The device count shown is the number of items in the returned array; an empty array
        // shows 0.
        EasyHttp.get(BaseHost.MPC_USER_LIST).baseUrl(UserUtils.getCurrentUrl())
            .headers("Content-Type", "application/json")
            .params("walletId", "${wallet.walletId}")
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    var list = GsonUtil.jsonToList(data.toString(), MPCUserBean::class.java)
                    findViewById<TextView>(R.id.deviceCount).text = "${list.size}"
                }

                override fun onFail(err: String?, msg: String?, t: JSONArray?) {
                    ToastUtils.showToast(msg)
                }
            }))
    }


    private fun getToken() {
        // Coin details load in two steps: the system coin list arrives first, then the wallet
        // detail request is sent with that list for GetTokenCallback to combine.
        EasyHttp.get(BaseHost.SYSTEM_COIN_LIST).baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray?) {
                    var list = GsonUtil.jsonToList(data.toString(), SystemCoinBean::class.java)
                    // The detail request uses the current team's teamUrl as base, not
                    // getCurrentUrl like the other requests.
                    EasyHttp.get(BaseHost.WALLET_DETAIL).params("walletId", "${wallet.walletId}").baseUrl(UserUtils.getCurrentTeam().teamUrl).execute(JSONObjectCallBack(
                        GetTokenCallback(this@WalletManageNewActivityBrivovik, list)))

                }

                override fun onFail(err: String?, msg: String?, t: JSONArray?) {
                    ToastUtils.showToast(msg)
                }
            }))
    }

    private fun getWalletMember() {
        // Each success replaces the whole member list rather than adding to it, so repeated
        // reloads after event 1008 leave no duplicates.
        EasyHttp.get(BaseHost.WALLET_USER_LIST).params("walletId", "${wallet.walletId}").baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    var list = GsonUtil.jsonToList(data.toString(), TeamStaffBean::class.java)
                    teamStaffData.clear()
                    teamStaffData.addAll(list)
                    // With member operate privilege two entries are appended: userId -1 labelled
                    // add and -2 labelled remove. For example, three members returned give five
                    // grid cells, with add at position 3 and remove at position 4.
                    if(AuthorityConstant.containsWalletPrivs(wallet.privs, "wallet:user:operate")) {
                        teamStaffData.add(TeamStaffBean().apply {
                            userId = -1
                            tuserName = getString(R.string.str_add)
                        })
                        teamStaffData.add(TeamStaffBean().apply {
                            userId = -2
                            tuserName = getString(R.string.str_remove)
                        })
                    }

                    memberAdapter.notifyDataSetChanged()
                }

                override fun onFail(err: String?, msg: String?, t: JSONArray?) {
                    ToastUtils.showToast(msg)
                }
            }))
    }


    /**
     * Runs on the main thread, so each branch can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        // Code 1008 reloads members, 1018 reloads coin details, and 1000 carries a new wallet name
        // in eventMsg; a null message leaves the name unchanged.
        if (udunEvent.eventCode == 1008) {
            getWalletMember()
        } else if (udunEvent.eventCode == 1018) {
            getToken()
        } else if (udunEvent.eventCode == 1000) {
            if(udunEvent.eventMsg != null) {
                // The name is stored on wallet as well, so a later rename dialog opens with the
                // current name.
                wallet.walletName = udunEvent.eventMsg
                findViewById<TextView>(R.id.wallet_name).text = udunEvent.eventMsg
            }
        } else if (udunEvent.eventCode == 95270001) {
            // 删除一个授权设备
            // Loaded again rather than counted down: the count loaded at opening is out of date once
            // a device took a share after it (this one by reset or import, or another one), and
            // counting down from it showed -1 with a device still listed.
            getAuthorizedDevice()
        }
    }
}
