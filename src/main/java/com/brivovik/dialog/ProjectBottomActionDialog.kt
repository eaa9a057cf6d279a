/*
 * Presents a bottom action menu for one project and carries out the chosen action. initView
 * decides which entries are visible from team privileges and from whether the current user created
 * the project, picks the label of the enable/disable entry from isForbidden, and gives each entry
 * a debounced click handler. Create and detail open activities and rename opens
 * ProjectRenameDialog, while enable/disable and delete send PUT and DELETE requests to the current
 * team's base URL. When the server rejects one of these requests with code A0304, the handler
 * passes the returned authId, uri, oper and types to IdentifyVerifyManager and resends the same
 * request with the collected codes as headers.
 */
package com.brivovik.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.brivovik.R
import com.brivovik.activity.project.CreateProjectActivityBrivovik
import com.brivovik.activity.project.ProjectDetailActivityBrivovik
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.IdentifyVerifyManager
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.common.AuthorityConstant
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Holds the project's name and id, its forbidden flag and the creator id as a string. All are vars
 * read both in initView and later inside click handlers, so any value changed after setup is the
 * one used when a handler fires.
 */
class ProjectBottomActionDialog(
    context: Context,
    var projectName: String,
    var projectId: Long,
    var isForbidden: Int,
    var createdBy: String,
) : BaseDialog(context) {

    lateinit var email: String

    /**
     * The layout must contain TextViews with the ids create, projectDetail, rename, forbit and
     * delete, because initView looks each one up and uses it directly.
     */
    override fun setLayoutResId(): Int = R.layout.dialog_project_bottom_action

    /**
     * Does all setup in one pass: visibility first, then the toggle label, then one handler per
     * entry. Each handler closes this dialog before acting, so the next activity, dialog or toast
     * appears without this menu on top.
     */
    override fun initView(view: View) {
        // The create entry depends only on the team:project:created privilege and not on who made
        // this project.
        if (AuthorityConstant.containsTeamPrivs("team:project:created")) {
            findViewById<TextView>(R.id.create).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.create).visibility = View.GONE
        }
        // Management entries are hidden only when the user lacks team:operate and is also not the
        // creator. The creator check compares the current userId as text, so userId 42 with
        // createdBy "42" shows the entries without the privilege, while createdBy "042" does not
        // match.
        if (!AuthorityConstant.containsTeamPrivs("team:operate")
            && UserUtils.getCurrentUser().userId.toString() != createdBy
        ) {
            findViewById<TextView>(R.id.rename).visibility = View.GONE
            findViewById<TextView>(R.id.forbit).visibility = View.GONE
            findViewById<TextView>(R.id.delete).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.rename).visibility = View.VISIBLE
            findViewById<TextView>(R.id.forbit).visibility = View.VISIBLE
            findViewById<TextView>(R.id.delete).visibility = View.VISIBLE
        }
        // Only the exact value 1 gives the enable label; 0, 2 or any other value gives the disable
        // label.
        if (isForbidden == 1) {
            findViewById<TextView>(R.id.forbit).text = context.getString(R.string.str_enable_project)
        } else {
            findViewById<TextView>(R.id.forbit).text = context.getString(R.string.str_disable_project)
        }
        findViewById<TextView>(R.id.create).clickWithDebounce {
            dismiss()
            // The creation screen is started from this dialog's context with no extras, so it
            // knows nothing about the current project.
            val intent = Intent(context, CreateProjectActivityBrivovik::class.java)
            context.startActivity(intent)
        }
        findViewById<TextView>(R.id.projectDetail).clickWithDebounce {
            dismiss()
            val intent = Intent(context, ProjectDetailActivityBrivovik::class.java)
            // The detail activity gets the id under key projectId as a Long and the name under
            // projectName; the receiver must read the same keys and types.
            intent.putExtra("projectId", projectId)
            intent.putExtra("projectName", projectName)
            context.startActivity(intent)
        }
        findViewById<TextView>(R.id.rename).clickWithDebounce {
            dismiss()
            // Renaming is handed off entirely to ProjectRenameDialog with this project's id and
            // current name; this dialog sends no request for it.
            ProjectRenameDialog(context, projectId, projectName, 3).show()
        }
        findViewById<TextView>(R.id.forbit).clickWithDebounce {
            dismiss()
            // Branches on exactly 0: that value first needs confirmation in a warning dialog,
            // while any other value sends the request at once. Both branches send the same PUT
            // carrying only projectId and no target state.
            if (isForbidden == 0) {
                CommonWarnDialog(
                    context,
                    context.getString(R.string.str_disable_project),
                    context.getString(R.string.str_disable_project_desc),
                    R.drawable.face_id_with_interactive,
                    object : CommonWarnDialog.OnComfirmClickListener {
                        override fun onConfirm() {
                            // Runs only from the warning dialog's confirm callback, so cancelling
                            // sends nothing. The base URL is read from the current team at the
                            // moment of confirmation, not when the menu opened.
                            EasyHttp.put(
                                BaseHost.PROJECT_CREATE + "?projectId=" + projectId
                            )
                                .baseUrl(UserUtils.getCurrentTeam().teamUrl)
                                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                    override fun onSuccess(data: JSONObject) {
                                        // A successful toggle posts UdunEvent with code 1011 and
                                        // an empty message on the default EventBus for whatever
                                        // subscribers are registered.
                                        EventBus.getDefault().post(UdunEvent(1011, ""))
                                        dismiss()
                                    }

                                    override fun onFail(
                                        code: String?,
                                        msg: String?,
                                        data: JSONObject?
                                    ) {
                                        dismiss()
                                        // On A0304 the failure payload carries the verification
                                        // context. If data is null, nothing else happens and no
                                        // toast is shown.
                                        if ("A0304" == code) {//二次验证失败
                                            data?.let {
                                                // optString and optJSONArray do not throw on missing
                                                // keys, so absent fields reach verify as empty
                                                // strings or a null array.
                                                val authId = data.optString("authId")
                                                val uri = data.optString("uri")
                                                val oper = data.optString("oper")
                                                val types = data.optJSONArray("types")
                                                // verify receives the payload fields and calls the
                                                // lambda with the email code, the Google code and
                                                // the chosen verification type. The lambda then
                                                // builds a new PUT with the same path and base URL,
                                                // so the retry targets the same project.
                                                IdentifyVerifyManager.getInstance()
                                                    .verify(
                                                        context,
                                                        authId,
                                                        uri,
                                                        oper,
                                                        types
                                                    ) { email, googleCode, verifyType ->
                                                        val request =
                                                            EasyHttp.put(BaseHost.PROJECT_CREATE + "?projectId=" + projectId)
                                                                .baseUrl(
                                                                    UserUtils.getCurrentTeam().teamUrl
                                                                )
                                                        // Type 1 adds only the email header and type 2 only
                                                        // the google header. Any other value, for example 3,
                                                        // falls through to else and adds both.
                                                        when (verifyType) {
                                                            1 -> {
                                                                request.headers("email", email)
                                                            }

                                                            2 -> {
                                                                request.headers(
                                                                    "google",
                                                                    googleCode
                                                                )
                                                            }

                                                            //邮箱、谷歌同时开了的情况
                                                            else -> {
                                                                request.headers("email", email)
                                                                request.headers(
                                                                    "google",
                                                                    googleCode
                                                                )
                                                            }
                                                        }
                                                        request.execute(JSONObjectCallBack(object :
                                                            JSONObjectCallBack.HttpInterface {
                                                            override fun onSuccess(data: JSONObject) {
                                                                EventBus.getDefault().post(UdunEvent(1011, ""))
                                                                // The retry has passed, so the manager is told via
                                                                // onCodeCorrect after the event has been posted.
                                                                IdentifyVerifyManager.getInstance()
                                                                    .onCodeCorrect()
                                                            }

                                                            override fun onFail(
                                                                code: String?,
                                                                msg: String?,
                                                                data: JSONObject?
                                                            ) {
                                                                // The error code goes to the manager, with null
                                                                // turned into an empty string, and the server
                                                                // message is also shown as a toast.
                                                                IdentifyVerifyManager.getInstance()
                                                                    .onCodeError(code.orEmpty())
                                                                ToastUtils.showToast(msg)
                                                            }

                                                        }))
                                                    }
                                            }
                                        } else {
                                            // Any failure code other than A0304 only shows the
                                            // server message; no retry is attempted.
                                            ToastUtils.showToast(msg)
                                        }
                                    }
                                }))
                        }
                    }
                ).show()
            } else {
                // This is the same PUT as in the confirmed branch, sent straight from the click
                // without a warning dialog.
                val request = EasyHttp.put(BaseHost.PROJECT_CREATE + "?projectId=" + projectId)
                    .baseUrl(UserUtils.getCurrentTeam().teamUrl)
                request.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        EventBus.getDefault().post(UdunEvent(1011, ""))
                        dismiss()
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                        dismiss()
                        // The retry flow here matches the confirmed branch exactly, so a change to
                        // the verification handling has to be made in both places.
                        if ("A0304" == code) {//二次验证失败
                            data?.let {
                                val authId = data.optString("authId")
                                val uri = data.optString("uri")
                                val oper = data.optString("oper")
                                val types = data.optJSONArray("types")
                                IdentifyVerifyManager.getInstance()
                                    .verify(
                                        context,
                                        authId,
                                        uri,
                                        oper,
                                        types
                                    ) { email, googleCode, verifyType ->
                                        val request =
                                            EasyHttp.put(BaseHost.PROJECT_CREATE + "?projectId=" + projectId)
                                                .baseUrl(
                                                    UserUtils.getCurrentTeam().teamUrl
                                                )
                                        // The header choice follows the same rule as above: 1
                                        // gives email, 2 gives google, and anything else gives
                                        // both.
                                        when (verifyType) {
                                            1 -> {
                                                request.headers("email", email)
                                            }

                                            2 -> {
                                                request.headers("google", googleCode)
                                            }

                                            //邮箱、谷歌同时开了的情况
                                            else -> {
                                                request.headers("email", email)
                                                request.headers("google", googleCode)
                                            }
                                        }
                                        request.execute(JSONObjectCallBack(object :
                                            JSONObjectCallBack.HttpInterface {
                                            override fun onSuccess(data: JSONObject) {
                                                // Both the first attempt and the verified retry post
                                                // the same event, so subscribers cannot tell which
                                                // one succeeded.
                                                EventBus.getDefault().post(UdunEvent(1011, ""))
                                                IdentifyVerifyManager.getInstance().onCodeCorrect()
                                            }

                                            override fun onFail(
                                                code: String?,
                                                msg: String?,
                                                data: JSONObject?
                                            ) {
                                                // If the code is rejected, the manager gets the
                                                // error code and the user sees the message. The
                                                // request is not resent automatically.
                                                IdentifyVerifyManager.getInstance()
                                                    .onCodeError(code.orEmpty())
                                                ToastUtils.showToast(msg)
                                            }

                                        }))
                                    }
                            }
                        } else {
                            ToastUtils.showToast(msg)
                        }
                    }
                }))
            }
        }
        findViewById<TextView>(R.id.delete).clickWithDebounce {
            dismiss()
            // Delete puts the project id in the path instead of the query string and has no
            // confirmation step. The dialog is already closed at this point, so the callbacks
            // below do not call dismiss.
            val request = EasyHttp.delete(BaseHost.PROJECT_CREATE + "/" + projectId)
                .baseUrl(UserUtils.getCurrentTeam().teamUrl)
            request.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // A successful delete posts the same 1011 event as the enable/disable actions.
                    EventBus.getDefault().post(UdunEvent(1011, ""))
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    // A0304 on delete starts the same verification, and the retry sends a new
                    // DELETE to the same path.
                    if ("A0304" == code) {//二次验证失败
                        data?.let {
                            val authId = data.optString("authId")
                            val uri = data.optString("uri")
                            val oper = data.optString("oper")
                            val types = data.optJSONArray("types")
                            IdentifyVerifyManager.getInstance()
                                .verify(
                                    context,
                                    authId,
                                    uri,
                                    oper,
                                    types
                                ) { email, googleCode, verifyType ->
                                    val request =
                                        EasyHttp.delete(BaseHost.PROJECT_CREATE + "/" + projectId)
                                            .baseUrl(
                                                UserUtils.getCurrentTeam().teamUrl
                                            )
                                    // Same header rule as the toggle retries: 1 gives email only,
                                    // 2 gives google only, and other values give both.
                                    when (verifyType) {
                                        1 -> {
                                            request.headers("email", email)
                                        }

                                        2 -> {
                                            request.headers("google", googleCode)
                                        }

                                        //邮箱、谷歌同时开了的情况
                                        else -> {
                                            request.headers("email", email)
                                            request.headers("google", googleCode)
                                        }
                                    }
                                    request.execute(JSONObjectCallBack(object :
                                        JSONObjectCallBack.HttpInterface {
                                        override fun onSuccess(data: JSONObject) {
                                            EventBus.getDefault().post(UdunEvent(1011, ""))
                                            // onCodeCorrect is called only after the verified
                                            // DELETE succeeds, not when the codes are collected.
                                            IdentifyVerifyManager.getInstance().onCodeCorrect()
                                        }

                                        override fun onFail(
                                            code: String?,
                                            msg: String?,
                                            data: JSONObject?
                                        ) {
                                            // A failed verified delete reports the code, or an
                                            // empty string for null, to the manager and shows the
                                            // message. The project stays as it was.
                                            IdentifyVerifyManager.getInstance()
                                                .onCodeError(code.orEmpty())
                                            ToastUtils.showToast(msg)
                                        }

                                    }))
                                }
                        }
                    } else {
                        // Other failure codes on the first delete attempt only show the server
                        // message.
                        ToastUtils.showToast(msg)
                    }
                }
            }))
        }
    }
}
