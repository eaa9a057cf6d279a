/*
 * After the wallet password is verified, packs the wallet's xpub, hash, key, phrase and the given
 * mpcId into JSON, encrypts it and uploads it as an MPC shard. The encryption key is the current
 * user's id followed by a fresh authCode from CommonUtils. On upload success, it shows the
 * authCode in an export dialog, whose action opens a delete confirmation. It also asks the server
 * to send that authCode by email.
 */
package com.brivovik.activity.main

import android.util.Log
import android.widget.TextView
import com.brivovik.R
import com.brivovik.dialog.CommonWarnCancelDialog
import com.brivovik.dialog.MPCExportDialog
import com.brivovik.dialog.WalletPwdVerifyDialog
import com.brivovik.utils.AESJSUtils
import com.brivovik.utils.CommonUtils
import com.my.data.BaseHost
import com.my.data.bean.WalletDBBean
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

class MpcExportPwdCorrectListener(
    private val queryWallet: WalletDBBean,
    private val mpcId: Long,
    private val activity: WalletManageNewActivityBrivovik
) : WalletPwdVerifyDialog.OnPwdCorrectListener {
    override fun onCorrect() {
        // This one authCode is used for encryption, shown in the dialog and sent to the email
        // endpoint, so all three stay consistent only because they share this value.
        val authCode = CommonUtils.generate6RandomString()
        val walletItem = JSONObject()
        walletItem.put("xpub", queryWallet.xpub)
        walletItem.put("hash", queryWallet.hash)
        val item = JSONObject()
        item.put("xpub", walletItem)
        item.put("key", queryWallet.key)
        item.put("phrase", queryWallet.phrase)
        item.put("mpcId", mpcId)
        Log.d("MPCExport", "onCorrect")
        val shard = AESJSUtils.encrypt(item.toString(), UserUtils.getCurrentUser().userId.toString() + authCode)
        // A missing or empty mpcId on the wallet is sent as 0. Otherwise the string must parse as
        // a Long, or toLong throws before any request is made.
        val id = if (!StringUtils.isEmpty(queryWallet.mpcId)) {
            queryWallet.mpcId.toLong()
        } else {
            0L
        }
        val request = JSONObject()
        request.put("mpcId", id)
        request.put("shard", shard)
        request.put("walletId", activity.wallet.walletId)
        EasyHttp.post(BaseHost.MPC_EXPORT)
            .baseUrl(
                UserUtils.getCurrentUrl()
            )
            .headers("Content-Type", "application/json")
            .upJson(request.toString())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    // The lambda given to MPCExportDialog opens a confirmation naming the wallet
                    // currently shown in wallet_name. Confirming calls deleteMpc for this wallet.
                    MPCExportDialog(activity, authCode, true, {
                        CommonWarnCancelDialog(
                            activity,
                            activity.getString(R.string.str_confirm_delete),
                            activity.getString(R.string.str_name120, activity.findViewById<TextView>(R.id.wallet_name).text.toString()),
                            R.drawable.ic_trash_can_line_basis_eb146e,
                            object : CommonWarnCancelDialog.OnComfirmClickListener {
                                override fun onConfirm() {
                                    activity.deleteMpc(queryWallet)
                                }
                            }).show()
                    }).show()
                    // The email request starts right after the dialog is shown, without waiting
                    // for user action, and neither of its outcomes changes any state.
                    EasyHttp.get(BaseHost.MPC_EXPORT_EMAIL)
                        .baseUrl(UserUtils.getCurrentUrl())
                        .params("authCode", authCode)
                        .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                            override fun onSuccess(data: JSONObject?) {}
                            override fun onFail(code: String?, msg: String?, data: JSONObject?) {}
                        }))
                }

                // If the upload fails, only the server message is shown, and neither the export
                // dialog nor the email request happens.
                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    ToastUtils.showToast(msg)
                }
            }))
    }
}
