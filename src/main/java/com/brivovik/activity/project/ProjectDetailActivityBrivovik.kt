/*
 * Shows one project's details, fetched by the id passed in the intent. The title comes straight
 * from the "projectName" extra, and the rest of the fields come from the PROJECT_INFO response
 * requested from the current URL. The success callback fills the name, id, creation time, creator
 * and a status label. It then renders the "sets" array into at most two type rows, each showing an
 * order or transfer label plus either a wallet name or an audit category. On failure only a toast
 * is shown, so the fields keep their layout defaults.
 */
package com.brivovik.activity.project

import android.os.Bundle
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.views.common.view.CommonTitleBar
import com.my.data.BaseHost
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

class ProjectDetailActivityBrivovik : BrivovikBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_detail)
        // A missing id extra yields 0, which is still sent as the "projectId" parameter "0".
        val projectId = intent.getLongExtra("projectId", 0)
        val projectName = intent.getStringExtra("projectName")
        // The caller must supply "projectName". Without it the !! throws a NullPointerException
        // before any request is made.
        findViewById<CommonTitleBar>(R.id.title_bar).setTitle(projectName!!)
        EasyHttp.get(BaseHost.PROJECT_INFO)
            .params("projectId", projectId.toString())
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // optString gives an empty string for a missing key, so absent fields show as
                    // blank text.
                    findViewById<TextView>(R.id.projectNameTv).text = data.optString("projectName")
                    findViewById<TextView>(R.id.projectIdTv).text = data.optString("projectId")
                    findViewById<TextView>(R.id.projectCreateTime).text = data.optString("createdTime")
                    findViewById<TextView>(R.id.projectCreater).text = data.optString("createdBy")
                    // optInt returns 0 for a missing key, so a response without "isForbidden" is
                    // shown as normal. Any non-zero value is shown as forbidden.
                    findViewById<TextView>(R.id.projectstatus).text = if (data.optInt("isForbidden") == 0) {
                        getString(R.string.str_project_status_normal)
                    } else {
                        getString(R.string.str_project_status_forbidden)
                    }
                    // If "sets" is missing or not an array, the callback ends here and the type
                    // rows keep their layout defaults.
                    val sets = data.optJSONArray("sets") ?: return
                    // Only arrays of exactly one or two entries are rendered. An empty array, or
                    // one with three or more entries, leaves both rows untouched.
                    if (sets.length() == 1) {
                        val tempData = sets.optJSONObject(0)
                        // Type 1 shows the order label, and every other value, including a missing
                        // type read as 0, shows the transfer label.
                        findViewById<TextView>(R.id.projectTypeName1).text = if (tempData.optInt("type") == 1) {
                            getString(R.string.str_project_order)
                        } else {
                            getString(R.string.str_project_transfer)
                        }
                        // A non-empty walletName shows as the wallet label, a full-width colon and
                        // the name, for example the label followed by "：Main". Otherwise the audit
                        // label is joined directly to categoryName with no separator.
                        findViewById<TextView>(R.id.projectTypeValue1).text = if (!StringUtils.isEmpty(tempData.optString("walletName"))){
                            getString(R.string.str_wallet) + "：" + tempData.optString("walletName")
                        } else {
                            getString(R.string.str_project_audit) + tempData.optString("categoryName")
                        }
                    } else if (sets.length() == 2) {
                        // Both entries use the same label rules as the single-entry case. Index 0
                        // fills row 1 and index 1 fills row 2, keeping the array's order.
                        val tempData1 = sets.optJSONObject(0)
                        val tempData2 = sets.optJSONObject(1)
                        findViewById<TextView>(R.id.projectTypeName1).text = if (tempData1.optInt("type") == 1) {
                            getString(R.string.str_project_order)
                        } else {
                            getString(R.string.str_project_transfer)
                        }
                        findViewById<TextView>(R.id.projectTypeValue1).text = if (!StringUtils.isEmpty(tempData1.optString("walletName"))){
                            getString(R.string.str_wallet) + "：" + tempData1.optString("walletName")
                        } else {
                            getString(R.string.str_project_audit) + tempData1.optString("categoryName")
                        }
                        findViewById<TextView>(R.id.projectTypeName2).text = if (tempData2.optInt("type") == 1) {
                            getString(R.string.str_project_order)
                        } else {
                            getString(R.string.str_project_transfer)
                        }
                        findViewById<TextView>(R.id.projectTypeValue2).text = if (!StringUtils.isEmpty(tempData2.optString("walletName"))){
                            getString(R.string.str_wallet) + "：" + tempData2.optString("walletName")
                        } else {
                            getString(R.string.str_project_audit) + tempData2.optString("categoryName")
                        }
                    }
                }

                // Only the message is shown. The title set from the extra stays, and every other
                // field keeps its layout default.
                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    ToastUtils.showToast(msg)
                }

            }))
    }
}
