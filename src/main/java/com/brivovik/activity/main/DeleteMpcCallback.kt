/*
 * Handles the server reply to deleting an MPC wallet. On success it removes the wallet locally and
 * broadcasts a refresh event. When the failure calls for verification, it runs identity
 * verification and repeats the delete request with the collected codes. The wallet row leaves
 * WalletDBUtils only after the server accepts a delete, whether on the first or the retried
 * request.
 */
package com.brivovik.activity.main

import com.brivovik.R
import com.brivovik.utils.IdentifyVerifyManager
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletDBBean
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.request.DeleteRequest
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class DeleteMpcCallback(
    private val queryWallet: WalletDBBean,
    private val activity: WalletManageNewActivityBrivovik
): JSONObjectCallBack.HttpInterface {
    override fun onSuccess(data: JSONObject) {
        // The local delete uses the activity's current wallet mode, then posts UdunEvent code 1011
        // so subscribers can react to the removal.
        WalletDBUtils.deleteWallet(queryWallet, activity.wallet.mode)
        EventBus.getDefault().post(UdunEvent(1011, ""))
        ToastUtils.showToast(activity.getString(R.string.str_delete_success))
    }

    override fun onFail(code: String, msg: String, data: JSONObject) {
        // With code A0304, the server's authId, uri, oper and types are passed unchanged to
        // IdentifyVerifyManager. Any other code only shows the message, and the wallet is kept.
        if (code == "A0304") {
            val authId = data.optString("authId")
            val uri = data.optString("uri")
            val oper = data.optString("oper")
            val types = data.optJSONArray("types")
            IdentifyVerifyManager.getInstance().verify(
                activity,
                authId,
                uri,
                oper,
                types
            ) { email: String?, google: String?, type: Int ->
                val request = EasyHttp.delete(BaseHost.MPC_DELETE)
                    .baseUrl(com.my.data.util.UserUtils.getCurrentUrl())
                    .params("mpcId", queryWallet.mpcId)
                var request1 = request as DeleteRequest
                // The verifier's type picks the headers: 1 sends only email, 2 sends only google,
                // and any other value, such as 3, sends both.
                when (type) {
                    1 -> { // email
                        request1.headers("email", email)
                    }
                    2 -> { // google
                        request1.headers("google", google)
                    }
                    else -> { // both
                        request1.headers("email", email)
                        request1.headers("google", google)
                    }
                }
                request1.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        // Tells the verifier the code was accepted before removing the wallet
                        // locally, mirroring the first-attempt success path.
                        IdentifyVerifyManager.getInstance().onCodeCorrect()
                        WalletDBUtils.deleteWallet(queryWallet, activity.wallet.mode)
                        EventBus.getDefault().post(UdunEvent(1011, ""))
                        ToastUtils.showToast(activity.getString(R.string.str_delete_success))
                    }

                    override fun onFail(code: String, msg: String, data: JSONObject) {
                        // Reports the failing code back to the verifier, and the wallet stays in
                        // local storage.
                        IdentifyVerifyManager.getInstance().onCodeError(code)
                        ToastUtils.showToast(msg)
                    }
                }))
            }
        } else {
            ToastUtils.showToast(msg)
        }
    }

}
