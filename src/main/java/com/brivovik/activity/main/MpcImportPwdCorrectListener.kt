/*
 * After password verification, asks the server for this wallet's MPC membership. On success, it
 * opens an import dialog with the returned id, mpcId and shard, plus the wallet's id, creator and
 * name. When the dialog's callback fires, the can_import view is hidden; on failure only the
 * server message is shown.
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

class MpcImportPwdCorrectListener(private val activity: WalletManageNewActivityBrivovik) :
    WalletPwdVerifyDialog.OnPwdCorrectListener {
    override fun onCorrect() {
        EasyHttp.get(BaseHost.CHECK_MPC_MEMBER)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("walletId", activity.wallet.walletId.toString())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // optLong yields 0 for a missing id or mpcId instead of throwing, so the
                    // dialog may receive zeros.
                    val id = data.optLong("id")
                    val mpcId = data.optLong("mpcId")
                    val shard = data.optString("shard")
                    MPCImportDialog(
                        activity,
                        activity.wallet.walletId,
                        activity.wallet.createdBy,
                        mpcId,
                        shard, id, activity.wallet.walletName
                    ){
                        activity.findViewById<TextView>(R.id.can_import).visibility = View.GONE }.show()
                }

                override fun onFail(code: String, msg: String, data: JSONObject) {
                    ToastUtils.showToast(msg)

                }
            }))
    }
}
