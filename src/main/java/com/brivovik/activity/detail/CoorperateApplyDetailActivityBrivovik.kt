/*
 * Shows one cooperation application passed in the launching intent and lets the user reject or
 * approve it after a wallet password check. onCreate reads two serialized beans and an integer
 * type from the intent, fills the status badge and applicant fields, and wires the reject and pass
 * buttons. Each button opens WalletPwdVerifyDialog and sends its PUT to MPC_APPLY_ACTION only from
 * that dialog's onCorrect callback. Approval encrypts the local wallet's key material with a key
 * built from applicant fields plus a fresh six-character string, then shows that string and sends
 * it to a second endpoint. Unless the type is 1, getData fetches the approval history and
 * updateProcess shows its first node.
 */
package com.brivovik.activity.detail

import android.os.Bundle
import android.util.Log
import android.view.View

import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.bean.CoorperateStatusBean
import com.brivovik.dialog.MPCExportDialog
import com.brivovik.dialog.WalletPwdVerifyDialog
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
import kotlinx.android.synthetic.main.activity_mpcapply_detail.*

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class CoorperateApplyDetailActivityBrivovik : BrivovikBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mpcapply_detail)
        leftIcon.clickWithDebounce {
            finish()
        }
        // The launching intent must carry this extra; if it is missing, the cast of the null
        // result throws and the screen never builds.
        val coorperateStatusBean = intent.getSerializableExtra("coorperateStatusBean") as CoorperateStatusBean
        tv_status.visibility = View.VISIBLE
        if (coorperateStatusBean.statusName != null) {
            tv_status.text = coorperateStatusBean.statusName
        }
        // Zero means unset. The value goes to setTextColor, so it is a color value rather than a
        // resource id, unlike resBg below.
        if (coorperateStatusBean.textColorId != 0) {
            tv_status.setTextColor(coorperateStatusBean.textColorId)
        }
        if (coorperateStatusBean.resBg != 0) {
            tv_status.setBackgroundResource(coorperateStatusBean.resBg)
        }
        // Defaults to 0 when the extra is absent. The value controls both the action buttons and
        // the history row further down.
        val coorperateType = intent.getIntExtra("coorperateType", 0)
        val coorperateApplyBean = intent.getSerializableExtra("coorperate") as CoorperateApplyBean
        // The action row is only ever made visible here. With status 0 and type 3, or with any
        // other status, it keeps whatever visibility the layout gives it.
        if (coorperateApplyBean.status == 0){//待处理
            if (coorperateType != 3){
                coorperate_operation.visibility = View.VISIBLE
            }
        }
        applyer_avater.setData(coorperateApplyBean.profilePhoto, coorperateApplyBean.createdByName)
        coorperate_coin.text = coorperateApplyBean.createdByName

        if (coorperateApplyBean.bizParam != null){
            // Builds the label as str_apply + 【walletName】 + str_coorperate_apply.
            coorperate_amount.text = getString(R.string.str_apply)+"【"+coorperateApplyBean.bizParam.walletName+"】"+getString(R.string.str_coorperate_apply)
            apply_device.text = coorperateApplyBean.bizParam.operateSystem + " - "+coorperateApplyBean.bizParam.brivovikVersion
            ipAddress.text = coorperateApplyBean.bizParam.ip

        }
        coorperate_time.text = coorperateApplyBean.createdTime
        coorperate_reject.clickWithDebounce {
            val verifyDialog = WalletPwdVerifyDialog(this, true)
            verifyDialog.setOnPwdCorrectListener(object : WalletPwdVerifyDialog.OnPwdCorrectListener {
                override fun onCorrect() {
                    // A rejection sends type "2" with empty mpcMd5 and shard, because no key
                    // material leaves the device on this path.
                    val jsonObject = JSONObject()
                    jsonObject.put("id", coorperateApplyBean.bizParam.id)
                    jsonObject.put("mpcMd5", "")
                    jsonObject.put("remark", verifyDialog.remark)
                    jsonObject.put("shard", "")
                    jsonObject.put("type", "2")
                    // The base URL is read from UserUtils on every request, so it follows
                    // whichever server is current at click time.
                    EasyHttp.put(BaseHost.MPC_APPLY_ACTION)
                            .baseUrl(UserUtils.getCurrentUrl())
                            .headers("Content-Type","application/json")
                            .upJson(jsonObject.toString())
                            .execute(JSONObjectCallBack(object :
                                    JSONObjectCallBack.HttpInterface {
                                override fun onSuccess(data: JSONObject) {
                                    // Hiding the buttons stops a second decision on the same
                                    // application. The posted event lets other subscribers
                                    // refresh.
                                    coorperate_operation.visibility = View.GONE
                                    ToastUtils.showToast(getString(R.string.str_coorperate_rejected)+getString(R.string.str_success))
                                    EventBus.getDefault()
                                            .post(UdunEvent(1013, ""))
                                }

                                override fun onFail(
                                    code: String?,
                                    msg: String?,
                                    data: JSONObject
                                ) {
                                    ToastUtils.showToast(msg)
                                }
                            }))
                }
            })
            verifyDialog.show()
        }

        coorperate_pass.clickWithDebounce {
            Log.d("coorperatePass", "onCreate: ")
            // The wallet named in the application must exist in the local database. If it does
            // not, the user gets a toast and the click returns before any dialog opens.
            val uWallet = WalletDBUtils.queryWallet(coorperateApplyBean.bizParam.walletId) ?: let {
                ToastUtils.showToast(getString(R.string.str_please_import_mpc))
                return@clickWithDebounce
            }
            // Stays 0 when the stored mpcId is empty. A non-numeric value would make toLong throw.
            var mpcId = 0L
            if (!StringUtils.isEmpty(uWallet.mpcId)) {
                mpcId = uWallet.mpcId.toLong()
            }

            val verifyDialog = WalletPwdVerifyDialog(this,true)
            verifyDialog.setOnPwdCorrectListener(object: WalletPwdVerifyDialog.OnPwdCorrectListener{
                override fun onCorrect() {
                    // One string serves three purposes: it is the suffix of the encryption key, it
                    // is shown in MPCExportDialog, and it is sent as authCode. All three must use
                    // this same value.
                    val randomString = CommonUtils.generate6RandomString()
                    val jsonObject1 = JSONObject()
                    jsonObject1.put("xpub", uWallet.xpub)
                    jsonObject1.put("hash", uWallet.hash)

                    // Payload shape: {"xpub": {"xpub", "hash"}, "key", "phrase", "mpcId"},
                    // serialized to a string before encryption.
                    val jsonObject = JSONObject()
                    jsonObject.put("xpub", jsonObject1)
                    jsonObject.put("key", uWallet.key)
                    jsonObject.put("phrase", uWallet.phrase)
                    jsonObject.put("mpcId", mpcId)

                    // The key is plain string concatenation, createdBy + deviceNumber +
                    // randomString. Only a party holding all three parts can reproduce it.
                    val encrypt = AESJSUtils.encrypt(jsonObject.toString(), coorperateApplyBean.bizParam.createdBy+coorperateApplyBean.bizParam.deviceNumber+randomString)
                    val finalEncrypt = encrypt

                    val json = JSONObject()
                    json.put("id", coorperateApplyBean.bizParam.id)
                    // Sends an MD5 digest of the wallet key next to the encrypted shard, never the
                    // key itself in this field.
                    json.put("mpcMd5", CommonUtils.getMD5(uWallet.key))
                    json.put("remark", verifyDialog.remark)
                    json.put("shard", finalEncrypt)
                    // Type "1" marks approval, as opposed to the "2" sent by the reject handler.
                    json.put("type", "1")

                    EasyHttp.put(BaseHost.MPC_APPLY_ACTION)
                            .baseUrl(UserUtils.getCurrentUrl())
                            .headers("Content-Type","application/json")
                            .upJson(json.toString())
                            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                override fun onSuccess(data: JSONObject) {
                                    // Runs only after the server accepted the shard, so the random
                                    // string is never shown for a failed approval.
                                    MPCExportDialog(this@CoorperateApplyDetailActivityBrivovik, randomString,false)
                                            .show()

                                    coorperate_operation.visibility = View.GONE
                                    EventBus.getDefault().post(UdunEvent(1013, ""))
                                    //通过接口将口令传给申请人
                                    EasyHttp.get(BaseHost.MPC_APPLY_MEMBER_EMAIL)
                                        .baseUrl(UserUtils.getCurrentUrl())
                                        .headers(
                                            "Content-Type",
                                            "application/json"
                                        )
                                        .params("id",coorperateApplyBean.bizParam.id.toString())
                                        .params("authCode",randomString)
                                        .execute(JSONObjectCallBack(object :
                                            JSONObjectCallBack.HttpInterface {
                                            // This nested request starts only inside the outer
                                            // onSuccess. Its toast is the only feedback that the
                                            // code was delivered.
                                            override fun onSuccess(data: JSONObject?) {
                                                ToastUtils.showToast(getString(R.string.str_name144))
                                            }

                                            // Ignores failure without notice. The approval already
                                            // succeeded, and the code stays visible in the export
                                            // dialog.
                                            override fun onFail(
                                                code: String?,
                                                msg: String?,
                                                data: JSONObject?
                                            ) {
                                            }
                                        }))
                                }

                                // On failure the action row stays visible, so the user can try
                                // again. A retry generates a new random string.
                                override fun onFail(
                                    code: String?,
                                    msg: String?,
                                    data: JSONObject
                                ) {
                                    ToastUtils.showToast(msg)
                                }
                            }))
                }

            })
            verifyDialog.show()
        }
        // Type 1 hides the history row and skips the history request entirely.
        if (coorperateType == 1){
            rl_process.visibility = View.GONE
        }else{
            tv_detail_status.text = coorperateStatusBean.applyStatusName
            // Reuses the badge color for the detail status text, so the same zero check above does
            // not apply here.
            tv_detail_status.setTextColor(coorperateStatusBean.textColorId)
            getData(coorperateApplyBean.bizId)

        }
    }

    private fun getData(bizId: Long) {
        // The query is built by string concatenation with type fixed at 0, for example
        // ?type=0&bizId=42.
        EasyHttp.get(BaseHost.GENERAL_HIS_INFO+"?type=0&bizId="+bizId)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // Indexing throws if historyProcNodeList is absent, and the cast fails if it
                    // is not an array. An empty array leaves the row untouched.
                    val jsonArray = data["historyProcNodeList"] as JSONArray
                    if (jsonArray.length() > 0){
                        val jsonObject = jsonArray[0] as JSONObject
                        // optString returns an empty string, not null, for missing keys. The null
                        // checks in updateProcess therefore pass, and the fields may be set to
                        // blank.
                        updateProcess(jsonObject.optString("assigneeName"),jsonObject.optString("profilePhoto"),jsonObject.optString("createTime"))
                    }
                }
                // On failure the history row keeps its layout visibility, and no message is shown.
                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }

            }))
    }

    private fun updateProcess(assigneeName: String?, profilePhoto: String?, createTime: String?) {
       // The row becomes visible as soon as any node arrives, even when its fields are empty.
       rl_process.visibility = View.VISIBLE
        if (assigneeName != null) {
            user_avater.setData(profilePhoto,assigneeName)
            tv_userName.text = assigneeName
        }
        if (createTime != null) {
            tv_update_time.text  = createTime
        }
    }
}
