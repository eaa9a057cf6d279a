/*
 * Turns the server's reply into an import dialog. It reads the id, mpcId and shard fields and
 * opens MPCImportDialog with the current wallet's id, creator and name. It also passes a flag that
 * is true only when the wallet mode is "M".
 */
package com.brivovik.activity.main

import com.brivovik.R
import com.brivovik.dialog.MPCImportDialog
import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import org.json.JSONObject

class MpcImportCallback(private val activity: WalletManageNewActivityBrivovik) :
    JSONObjectCallBack.HttpInterface {
    override fun onSuccess(data: JSONObject) {
        // Returns early while the activity is closing, so no dialog or toast is attached to a
        // window that is going away.
        if (activity.isFinishing) return
        // optLong gives 0 for a missing or non-numeric key, so absent ids reach the dialog as 0.
        val socketId = data.optLong("id")
        val mpcId = data.optLong("mpcId")
        val share = data.optString("shard")
        // A missing or empty shard means there is no server share, so a toast is shown instead of
        // the dialog.
        if (StringUtils.isEmpty(share)) {
            ToastUtils.showToast(activity.getString(R.string.str_no_mpc_server))
        } else {
            MPCImportDialog(
                activity,
                activity.wallet.walletId,
                activity.wallet.createdBy,
                mpcId,
                share,
                socketId,
                activity.wallet.walletName,
                !StringUtils.isEmpty(activity.wallet.mode) && activity.wallet.mode.equals("M")
            ) {

            }.show()
        }
    }

    override fun onFail(code: String, msg: String, data: JSONObject) {
        ToastUtils.showToast(msg)
    }
}
