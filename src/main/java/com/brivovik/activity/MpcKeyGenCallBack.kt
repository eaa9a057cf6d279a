/*
 * Final step of the wallet-creation chain. It runs MpchdLib.mkeygen on the activity's executor,
 * using the MPC URL, the config, the code and the mnemonic from the activity's intent. On success
 * it reads "key" and "phrase" from the result and reports the MD5 of the key under the keygen id.
 * When the server accepts that report, it stores the wallet locally, dismisses the loading dialog
 * and posts event 1011, which closes AddTokenActivityBrivovik. Any failure along the way dismisses
 * the dialog, and there is no retry.
 */
package com.brivovik.activity

import android.text.TextUtils
import com.brivovik.dialog.LoadingDialog
import com.brivovik.utils.CommonUtils
import com.galvolia.MpchdLib
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletDBBean
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.LongObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class MpcKeyGenCallBack(
    private val activity: AddTokenActivityBrivovik,
    private val url : String,
    private val code : String,
    private val loading: LoadingDialog,
    private val walletId :Long ,
    private val walletName : String?,
    private val xpub : String,
    private val hash: String
) : LongObjectCallBack.HttpInterface{
    override fun onSuccess(keygenCode: Long) {
        // Everything in this block, including the report request below, starts from an executor
        // thread rather than the main thread.
        activity.executor.execute {
            val s3 = MpchdLib.getInstance()
                .mkeygen(url, BaseHost.MPC_CONGIF, code, activity.intent.getStringExtra("mnemonic"), "")
            // An empty result only dismisses the dialog and shows no message.
            if (!TextUtils.isEmpty(s3)) {
                val json = JSONObject(s3)
                if (json.optBoolean("success")) {
                    val payload = json.optJSONObject("payload")
                    val key = payload.optString("key")
                    val phrase = payload.optString("phrase")
                    // 上报 md5 值
                    EasyHttp.get(BaseHost.WALLET_MPC_KEY_GEN_POST)
                        .baseUrl(UserUtils.getCurrentUrl())
                        .params("id", keygenCode.toString())
                        .params("md5", CommonUtils.getMD5(key))
                        .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface{
                            override fun onSuccess(data: JSONObject?) {
                                // Requires a logged-in user, since the !! throws otherwise. The
                                // second argument joins userId and walletId as text, so user 7
                                // with wallet 42 gives "742". The keygen id is stored as a string
                                // alongside the key and the phrase.
                                WalletDBUtils.insertWallet(
                                    WalletDBBean(null,"${UserUtils.getCurrentUser()!!.userId}$walletId",
                                    UserUtils.getCurrentUser()!!.userId,walletId,walletName,xpub,hash,"$keygenCode",key,phrase)
                                )
                                loading.dismiss()
                                // Event 1011 closes AddTokenActivityBrivovik and any other
                                // subscriber; finish() below closes this activity directly as
                                // well.
                                EventBus.getDefault().post(UdunEvent(1011, ""))
                                activity.finish()
                            }

                            override fun onFail(code: String, msg: String, data: JSONObject?) {
                                ToastUtils.showToast(msg)
                                loading.dismiss()
                            }

                        }))
                } else {
                    // On failure the payload is shown as the error text.
                    ToastUtils.showToast(json.optString("payload"))
                    loading.dismiss()
                }
            } else {
                loading.dismiss()
            }
        }
    }

    override fun onFail(code: String, msg: String, data: Long) {
        ToastUtils.showToast(msg)
        loading.dismiss()
    }


}
