/*
 * Third step of the wallet-creation chain, which receives the code returned by
 * WALLET_MPC_KEY_GEN_CODE. It sends that code to WALLET_MPC_KEY_GEN with the wallet id, the MPC
 * config, the xpub and an empty password. The Long response, together with the URL and the code,
 * goes to MpcKeyGenCallBack. A failure toasts the message and dismisses the loading dialog.
 */
package com.brivovik.activity

import com.brivovik.dialog.LoadingDialog
import com.my.data.BaseHost
import com.my.data.http.LongObjectCallBack
import com.my.data.http.StringObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

class KeyGenRequestCallBack(
    private val walletId: Long,
    private val xpub: String,
    private val activity: AddTokenActivityBrivovik,
    private val url: String,
    private val loading: LoadingDialog,
    private val walletName :String?,
    private val hash: String
) : StringObjectCallBack.HttpInterface {
    /**
     * The same code string is sent to the server here and later given to mkeygen in
     * MpcKeyGenCallBack.
     */
    override fun onSuccess(code: String) {
        EasyHttp.get(BaseHost.WALLET_MPC_KEY_GEN)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("walletId", walletId.toString())
            .params("config", BaseHost.MPC_CONGIF)
            .params("publicKey", xpub)
            .params("code", code)
            .params("password", "")
            .execute(LongObjectCallBack(MpcKeyGenCallBack(activity, url , code , loading, walletId ,walletName , xpub , hash)))

    }

    override fun onFail(code: String, msg: String, data: JSONObject) {
        ToastUtils.showToast(msg)
        loading.dismiss()
    }
}
