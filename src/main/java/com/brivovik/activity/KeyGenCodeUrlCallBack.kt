/*
 * Second step of the wallet-creation chain, which receives the string returned by WALLET_MPC_URL.
 * It then requests a code from WALLET_MPC_KEY_GEN_CODE and passes that URL, the wallet id, the
 * xpub and the hash on to KeyGenRequestCallBack. A failure shows the server message and dismisses
 * the shared loading dialog, which ends the chain.
 */
package com.brivovik.activity

import com.brivovik.dialog.LoadingDialog
import com.my.data.BaseHost
import com.my.data.http.StringObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

class KeyGenCodeUrlCallBack(
    private val walletId: Long,
    private val xpub: String,
    private val activity: AddTokenActivityBrivovik,
    private val loading: LoadingDialog,
    private val walletName :String?,
    private val hash: String
) : StringObjectCallBack.HttpInterface {


    /**
     * The url argument is carried unchanged to MpcKeyGenCallBack, which passes it to the key
     * generation call.
     */
    override fun onSuccess(url: String) {
        EasyHttp.get(BaseHost.WALLET_MPC_KEY_GEN_CODE)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(
                StringObjectCallBack(
                    KeyGenRequestCallBack(
                        walletId,
                        xpub,
                        activity,
                        url,
                        loading, walletName, hash
                    )
                )
            )
    }

    override fun onFail(code: String, msg: String, data: JSONObject) {
        ToastUtils.showToast(msg)
        loading.dismiss()
    }
}
