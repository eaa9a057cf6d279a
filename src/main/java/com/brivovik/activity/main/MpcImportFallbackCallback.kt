/*
 * Turns the server's reply into an import dialog. It reads the id, mpcId and shard fields and
 * opens MPCImportDialog with the current wallet's id, creator and name. If no shard came back, a
 * toast says no server share exists.
 */
package com.brivovik.activity.main

import com.brivovik.R
import com.brivovik.dialog.MPCImportDialog
import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import org.json.JSONObject

class MpcImportFallbackCallback(private val activity: WalletManageNewActivityBrivovik) :
    JSONObjectCallBack.HttpInterface {
    /**
     * Unlike MpcImportCallback, this does not check whether the activity is finishing, and it
     * passes no mode flag.
     */
    override fun onSuccess(data: JSONObject) {
        val socketId = data.optLong("id")
        val mpcId = data.optLong("mpcId")
        val share = data.optString("shard")
        if (StringUtils.isEmpty(share)) {
            ToastUtils.showToast(activity.getString(R.string.str_no_mpc_server))
        } else {
            // The completion lambda is empty, so nothing on the activity changes after an import.
            MPCImportDialog(
                activity,
                activity.wallet.walletId,
                activity.wallet.createdBy,
                mpcId,
                share,
                socketId,
                activity.wallet.walletName
            ) {
            }.show()
        }
    }

    override fun onFail(code: String, msg: String, data: JSONObject) {
        ToastUtils.showToast(msg)
    }
}
