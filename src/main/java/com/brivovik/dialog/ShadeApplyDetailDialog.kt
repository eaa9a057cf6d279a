/*
 * Shows one cooperative apply request in a dialog and lets the user reject or approve it, with
 * each action gated by a WalletPwdVerifyDialog password check. Reject sends a PUT to
 * MPC_APPLY_ACTION with type "2" and empty key fields. Approve reads the local wallet, packs its
 * xpub, hash, key, phrase and mpcId into JSON, AES-encrypts that, and sends it with type "1". When
 * the server accepts either action, the dialog closes, posts a UdunEvent and calls
 * OnAuditProcessListener; approval then shows the auth code and sends it to
 * MPC_APPLY_MEMBER_EMAIL.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.customer.TeamAvaterView
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.AESJSUtils
import com.brivovik.utils.CommonUtils
import com.my.data.BaseHost
import com.my.data.bean.CoorperateApplyBean
import com.my.data.bean.UdunEvent
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class ShadeApplyDetailDialog(
    context: Context,
    apply: CoorperateApplyBean,
    listener: OnAuditProcessListener
) : BaseDialog(context) {
    /**
     * Both constructor arguments are stored as mutable properties, and every callback below reads
     * them when it runs.
     */
    var apply: CoorperateApplyBean = apply
    var listener: OnAuditProcessListener = listener

    /**
     * If bizParam is missing, this returns before any view is filled or any button handler is
     * attached, so neither button does anything.
     */
    override fun initView(view: View) {
        if (apply == null || apply.bizParam == null) return
        findViewById<TextView>(R.id.wallet_name).text = apply.bizParam.walletName
        findViewById<TeamAvaterView>(R.id.userAvatar).setData(apply.profilePhoto, apply.createdByName)
        findViewById<TextView>(R.id.userName).text = apply.createdByName
        // An operateSystem of "A" and a brivovikVersion of "B" display as "A - B".
        findViewById<TextView>(R.id.deviceInfo).text = apply.bizParam.operateSystem + " - " + apply.bizParam.brivovikVersion
        findViewById<TextView>(R.id.ipAddress).text = apply.bizParam.ip
        findViewById<TextView>(R.id.applyTime).text = apply.createdTime

        findViewById<Button>(R.id.reject).clickWithDebounce {
            val verifyDialog = WalletPwdVerifyDialog(context, true)
            verifyDialog.setOnPwdCorrectListener(object : WalletPwdVerifyDialog.OnPwdCorrectListener {
                override fun onCorrect() {
                    // Rejection carries no key material, so mpcMd5 and shard go out empty and only
                    // the id, the remark typed in the verify dialog and type "2" matter.
                    val inputRequest = JSONObject().apply {
                        // The qualifier makes it explicit that the dialog's request is meant
                        // inside this JSONObject apply block.
                        put("id", this@ShadeApplyDetailDialog.apply.bizParam.id)
                        put("mpcMd5", "")
                        put("remark", verifyDialog.remark)
                        put("shard", "")
                        put("type", "2")
                    }
                    // The request goes to the base URL UserUtils currently returns, with the JSON
                    // body sent as is.
                    EasyHttp.put(BaseHost.MPC_APPLY_ACTION)
                        .baseUrl(UserUtils.getCurrentUrl())
                        .headers("Content-Type", "application/json")
                        .upJson(inputRequest.toString())
                        .execute(JSONObjectCallBack(object :
                            JSONObjectCallBack.HttpInterface {
                            // The dialog is dismissed first, then the toast is shown, the event is
                            // posted and the listener is called with the request's bizParam.id.
                            override fun onSuccess(data: JSONObject) {
                                dismiss()
                                ToastUtils.showToast(context.getString(R.string.str_coorperate_rejected) + context.getString(R.string.str_success))
                                EventBus.getDefault().post(UdunEvent(1013, ""))
                                listener.onProcess(true, apply.bizParam.id)
                            }

                            // On failure the dialog stays open, so the user can try again.
                            override fun onFail(code: String?, msg: String?, data: JSONObject) {
                                ToastUtils.showToast(msg)
                            }
                        }))
                }
            })
            verifyDialog.show()
        }

        findViewById<Button>(R.id.audit).clickWithDebounce {
            // If the wallet is not stored locally, the user gets a toast and the click ends before
            // any password prompt.
            val bean = WalletDBUtils.queryWallet(apply.bizParam.walletId) ?: run {
                ToastUtils.showToast(context.getString(R.string.str_please_import_mpc))
                return@clickWithDebounce
            }
            // An empty mpcId is sent as 0.
            val mpcId = if (StringUtils.isEmpty(bean.mpcId)) 0L else bean.mpcId.toLong()
            val verifyDialog = WalletPwdVerifyDialog(context, true)
            verifyDialog.setOnPwdCorrectListener(object : WalletPwdVerifyDialog.OnPwdCorrectListener {
                override fun onCorrect() {
                    // A new code is made each time the password is confirmed, so every approval
                    // attempt encrypts with a different key.
                    val authCode = CommonUtils.generate6RandomString()
                    val jo_mpc = JSONObject().apply {
                        put("xpub", bean.xpub)
                        put("hash", bean.hash)
                    }
                    val jo = JSONObject().apply {
                        put("xpub", jo_mpc)
                        put("key", bean.key)
                        put("phrase", bean.phrase)
                        put("mpcId", mpcId)
                    }
                    // The shard is encrypted with the applicant's id, device number and the one-time auth code
                    val shard = AESJSUtils.encrypt(jo.toString(), apply.bizParam.createdBy + apply.bizParam.deviceNumber + authCode)
                    val inputRequest = JSONObject().apply {
                        put("id", this@ShadeApplyDetailDialog.apply.bizParam.id)
                        // Only the MD5 of the wallet key goes out in plain form; the key itself
                        // travels only inside the encrypted shard.
                        put("mpcMd5", CommonUtils.getMD5(bean.key))
                        put("remark", verifyDialog.remark)
                        put("shard", shard)
                        put("type", "1")
                    }
                    EasyHttp.put(BaseHost.MPC_APPLY_ACTION)
                        .baseUrl(UserUtils.getCurrentUrl())
                        .headers("Content-Type", "application/json")
                        .upJson(inputRequest.toString())
                        .execute(JSONObjectCallBack(object :
                            JSONObjectCallBack.HttpInterface {
                            override fun onSuccess(data: JSONObject) {
                                dismiss()
                                EventBus.getDefault().post(UdunEvent(1013, ""))
                                listener.onProcess(true, apply.bizParam.id)
                                // The auth code forms part of the shard's encryption key, so it is
                                // shown here after the server accepts the approval.
                                MPCExportDialog(context, authCode, false).show()
                                // This GET starts only after the approval has succeeded and sends
                                // the request id together with the auth code.
                                EasyHttp.get(BaseHost.MPC_APPLY_MEMBER_EMAIL)
                                    .baseUrl(UserUtils.getCurrentUrl())
                                    .headers("Content-Type", "application/json")
                                    .params("id", apply.bizParam.id.toString())
                                    .params("authCode", authCode)
                                    .execute(JSONObjectCallBack(object :
                                        JSONObjectCallBack.HttpInterface {
                                        override fun onSuccess(data: JSONObject?) {
                                            ToastUtils.showToast(context.getString(R.string.str_name144))
                                        }

                                        // A failure here shows nothing, and the approval already
                                        // stands.
                                        override fun onFail(code: String?, msg: String?, data: JSONObject?) {}
                                    }))
                            }

                            // The server's message is shown, the dialog stays open, and no event
                            // or listener call is made.
                            override fun onFail(code: String?, msg: String?, data: JSONObject) {
                                ToastUtils.showToast(msg)
                            }
                        }))
                }
            })
            verifyDialog.show()
        }
    }

    override fun setLayoutResId() = R.layout.dialog_shade_apply

    /**
     * The listener is called only after the server accepts an action; taskId receives the
     * request's bizParam.id.
     */
    interface OnAuditProcessListener {
        fun onProcess(isPass: Boolean, taskId: Long)
    }
}
