/*
 * Handles the reject action of the sign dialog. It first checks that rejecting is enabled and that
 * the user holds the team:signature privilege. It then asks for the wallet password, and only once
 * that password is accepted does it send a reject audit request to the server. On success it
 * reports back through a toast, an EventBus event and the dialog's listener, while a failure only
 * shows the server's message.
 */
package com.brivovik.dialog

import com.brivovik.R
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.common.AuthorityConstant
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

internal class InitViewRejectAction(
    private val dialog: SignDetailDialog
) : () -> Unit {
    override fun invoke() {
        // Each failed guard shows a toast and returns before any password prompt appears.
        if (!dialog.apply.isEnableReject) {
            ToastUtils.showToast(dialog.context.getString(R.string.s58))
            return
        }
        if (!AuthorityConstant.containsTeamPrivs("team:signature")) {
            ToastUtils.showToast(dialog.context.getString(R.string.str_no_authority))
            return
        }
        val verifyDialog = WalletPwdVerifyDialog(dialog.context, true)
        verifyDialog.listener = object : WalletPwdVerifyDialog.OnPwdCorrectListener {
            override fun onCorrect() {
                // The sign dialog closes as soon as the password is accepted, before the request
                // goes out, so a failed request leaves it closed and only the toast reports the
                // error.
                dialog.dismiss()
                // The body sends type 2, the request id nested under trans, and the remark typed
                // in the password dialog as comment, e.g.
                // {"type":2,"trans":{"id":7},"comment":"note"}.
                val params = JSONObject()
                params.put("type", 2)
                val trans = JSONObject()
                trans.put("id", dialog.apply.bizParam.id)
                params.put("trans", trans)
                params.put("comment", verifyDialog.remark)
                EasyHttp.put(BaseHost.PROJECT_AUDIT).baseUrl(UserUtils.getCurrentUrl())
                    .headers("Content-Type", "application/json").upJson(params.toString())
                    .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                        override fun onSuccess(result: JSONObject) {
                            dialog.dismiss()
                            ToastUtils.showToast(
                                dialog.context.getString(R.string.str_coorperate_rejected) + dialog.context.getString(
                                    R.string.str_success
                                )
                            )
                            // Event code 1013 with an empty message is posted for subscribers; the
                            // listener is then told the request id was processed.
                            EventBus.getDefault().post(UdunEvent(1013, ""))
                            dialog.let {
                                dialog.listener?.onProcess(true, dialog.apply.bizParam.id)
                            }
                        }

                        override fun onFail(code: String, msg: String, data: JSONObject) {
                            ToastUtils.showToast(msg)
                        }
                    }))
            }
        }
        // Nothing is sent unless the password dialog calls onCorrect.
        verifyDialog.show()
    }

}
