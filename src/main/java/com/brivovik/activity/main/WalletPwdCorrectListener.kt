/*
 * Runs after the wallet password has been verified. It sends a GET request to the MPC member check
 * endpoint for this wallet, using the user's current base URL. It then opens MPCImportDialog with
 * the returned ids and shard. When the import finishes, the dialog's callback hides the import
 * entry on the activity. Failures only show the server's message.
 */
package com.brivovik.activity.main

import android.view.View
import android.widget.TextView
import com.brivovik.R
import com.brivovik.dialog.MPCImportDialog
import com.brivovik.dialog.WalletPwdVerifyDialog
import com.my.data.BaseHost
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

class WalletPwdCorrectListener(private val activity: WalletManageNewActivityBrivovik) :
    WalletPwdVerifyDialog.OnPwdCorrectListener {
    override fun onCorrect() {
        // The base URL is read from UserUtils each time onCorrect runs, not stored when the
        // listener is created.
        val request = EasyHttp.get(BaseHost.CHECK_MPC_MEMBER)
            .baseUrl(UserUtils.getCurrentUrl())
        // The wallet id is sent as a string query parameter.
        request.params("walletId", activity.wallet.walletId.toString())
            .execute(
                JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        // optLong gives 0 for missing fields, so an incomplete reply still opens
                        // the dialog, with zero ids.
                        val socketId = data.optLong("id")
                        val mpcId = data.optLong("mpcId")
                        // The shard is not checked for emptiness here, unlike the other import
                        // callbacks, so the dialog opens even without one.
                        val serverShard = data.optString("shard")
                        MPCImportDialog(
                            activity,
                            activity.wallet.walletId,
                            activity.wallet.createdBy,
                            mpcId,
                            serverShard,
                            socketId,
                            activity.wallet.walletName
                        ) {
                            // Import finished: the import entry is no longer offered
                            activity.findViewById<TextView>(R.id.can_import).visibility = View.GONE
                        }.show()
                    }

                    // On failure only a toast appears, and the import entry stays visible.
                    override fun onFail(code: String, msg: String, data: JSONObject) {
                        ToastUtils.showToast(msg)
                    }
                })
            )
    }

}
