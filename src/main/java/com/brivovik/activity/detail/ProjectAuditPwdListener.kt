/*
 * Runs after the wallet password dialog reports a correct password. It shows loading, builds a
 * JSON audit body and sends it as a PUT to the project audit endpoint on the user's current base
 * URL. The response goes to ProjectAuditCallback, which dismisses loading on both success and
 * failure.
 */
package com.brivovik.activity.detail

import com.brivovik.dialog.WalletPwdVerifyDialog
import com.my.data.BaseHost
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

class ProjectAuditPwdListener(private val activity: CoorperateSignDetailActivityBrivovik, private val verifyDialog: WalletPwdVerifyDialog) : WalletPwdVerifyDialog.OnPwdCorrectListener {
    override fun onCorrect() {
        activity.loading.show()
        // Audit type 2 rejects the application
        val object1 = JSONObject()
        object1.put("type", 2)
        val trans = JSONObject()
        // The application's business id is nested under trans. For example, id 42 with remark "no"
        // gives {"type":2,"trans":{"id":42},"comment":"no"}.
        trans.put("id", activity.apply.bizParam.id)
        object1.put("trans", trans)
        // The remark typed into the password dialog becomes the audit comment.
        object1.put("comment", verifyDialog.remark)

        EasyHttp.put(BaseHost.PROJECT_AUDIT).baseUrl(UserUtils.getCurrentUrl()).headers("Content-Type", "application/json")
            .upJson(object1.toString()).execute(JSONObjectCallBack(ProjectAuditCallback(activity)))
    }
}
