/*
 * Shows a dialog for one team staff entry, where the user can change the invited email and, with
 * the "team:user:del" privilege, delete the member. The email field starts with the staff email,
 * and a watcher switches the confirm button's background depending on whether the text still
 * equals that email. Confirming a valid, changed email sends a PUT with the old email, the new
 * email and the invitation id. Deleting asks for confirmation, then sends a DELETE whose endpoint
 * and id parameter depend on joinStatus. If the server answers A0304, identity verification runs
 * and the same request is resent with the returned codes as headers.
 */
package com.brivovik.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.TeamStaffBean
import com.my.data.bean.UdunEvent
import com.my.data.common.AuthorityConstant
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.brivovik.utils.IdentifyVerifyManager
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * staff supplies the email, invitationId, userId and joinStatus used by both the change request
 * and the delete request.
 */
class TeamRenameUnjoinDialog(context: Context, var staff: TeamStaffBean) : BaseDialog(context) {

    override fun initView(view: View?) {
        // Without the privilege, the icon is set INVISIBLE rather than GONE, so it keeps its space
        // in the layout.
        if (AuthorityConstant.containsTeamPrivs("team:user:del")) {
            findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_delete).visibility = View.INVISIBLE
        }
        // The field shows staff.email passed through StringUtils.removeEmpty, while the
        // comparisons below use staff.email unchanged.
        findViewById<EditText>(R.id.email).setText(StringUtils.removeEmpty(staff.email))
        findViewById<EditText>(R.id.email).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                // The comparison is exact string equality, so a change in letter case alone counts
                // as a different email and gets the other background.
                if (text.toString() == staff.email) {
                    findViewById<LinearLayout>(R.id.gotoChange).background =
                        context.getDrawable(R.drawable.shape_a1f211f_circle)
                } else {
                    findViewById<LinearLayout>(R.id.gotoChange).background =
                        context.getDrawable(R.drawable.shape_circle_black)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        findViewById<ImageView>(R.id.iv_delete).clickWithDebounce {
            delMembers()
        }
        // Three guards run before any request: empty text is ignored silently, an invalid format
        // shows a toast containing the entered text, and an unchanged email is ignored silently.
        findViewById<LinearLayout>(R.id.gotoChange).clickWithDebounce {
            val newEmail = findViewById<EditText>(R.id.email).text.toString()
            if (StringUtils.isEmpty(newEmail)) {
                return@clickWithDebounce
            }
            if (!StringUtils.checkEmail(newEmail)) {
                ToastUtils.showToast(
                    context.getString(
                        R.string.str_check_email,
                        findViewById<EditText>(R.id.email).text.toString()
                    )
                )
                return@clickWithDebounce
            }
            if (newEmail == staff.email) {
                return@clickWithDebounce
            }
            // newEmail is read from the field again here, and invitationId is sent as a string.
            val jsonObject = JSONObject().apply {
                put("oldEmail", staff.email)
                put("newEmail", findViewById<EditText>(R.id.email).text.toString())
                put("invitationId", staff.invitationId.toString())
            }
            // The PUT goes to the current user's base URL with a JSON body.
            EasyHttp.put(BaseHost.TEAM_INVITE_EMAIL_CHANGE)
                .baseUrl(UserUtils.getCurrentUrl()).headers("Content-Type", "application/json")
                .upJson(jsonObject.toString())
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        ToastUtils.showToast(context.getString(R.string.str_change_success))
                        // The event with code 1004 is posted for other subscribers before the
                        // dialog closes.
                        EventBus.getDefault().post(UdunEvent(1004, ""))
                        dismiss()
                    }

                    // A failure only shows a toast, so the dialog stays open and the user can try
                    // again.
                    override fun onFail(code: String?, msg: String?, data: JSONObject) {
                        ToastUtils.showToast(msg)
                    }
                }))
        }
    }

    /**
     * Nothing is sent until the user confirms in the CommonWarnDialog.
     */
    private fun delMembers() {
        val warnDialog = CommonWarnDialog(
            context,
            context.getString(R.string.str_hint),
            context.getString(R.string.str_del_member),
            R.drawable.ic_trash_can_line_basis,
            object : CommonWarnDialog.OnComfirmClickListener {
                override fun onConfirm() {
                    // A joinStatus of "0" selects DELETE_UN_JOIN with invitationId. Any other
                    // value selects TEAM_DELETE_USER with userId. For example, joinStatus "1"
                    // sends email and userId to TEAM_DELETE_USER.
                    val request = EasyHttp.delete(
                        if ("0" != staff.joinStatus) {
                            BaseHost.TEAM_DELETE_USER
                        } else {
                            BaseHost.DELETE_UN_JOIN
                        }
                    ).params("email", staff.email).baseUrl(UserUtils.getCurrentUrl())
                    if ("0" == staff.joinStatus) {
                        request.params("invitationId", staff.invitationId.toString())
                    } else {
                        request.params("userId", staff.userId.toString() + "")
                    }
                    // request is kept in a variable so that the verification retry can execute the
                    // same object, keeping its endpoint, parameters and base URL, with headers
                    // added.
                    request.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                        override fun onSuccess(data: JSONObject) {
                            ToastUtils.showToast(context.getString(R.string.str_delete_success))
                            EventBus.getDefault().post(UdunEvent(95271004, ""))
                            dismiss()
                        }

                        override fun onFail(code: String, msg: String, data: JSONObject) {
                            // A0304 returns authId, uri, oper and types, which are passed on to
                            // IdentifyVerifyManager. Missing keys give empty strings from
                            // optString and null from optJSONArray.
                            if ("A0304" == code) {
                                val authId = data.optString("authId")
                                val uri = data.optString("uri")
                                val oper = data.optString("oper")
                                val types = data.optJSONArray("types")
                                IdentifyVerifyManager.getInstance().verify(
                                    context, authId, uri, oper, types
                                ) { smsCode, googleCode, type ->
                                    when (type) {
                                        2 -> {
                                            request.headers("google", googleCode)
                                        }

                                        1 -> {
                                            request.headers("email", smsCode)
                                        }

                                        else -> {
                                            request.headers("email", smsCode)
                                            request.headers("google", googleCode)
                                        }
                                    }
                                    request.execute(JSONObjectCallBack(object :
                                        JSONObjectCallBack.HttpInterface {
                                        override fun onSuccess(data: JSONObject) {
                                            ToastUtils.showToast(context.getString(R.string.str_delete_success))
                                            EventBus.getDefault().post(UdunEvent(95271004, ""))
                                            // A successful retry reports the correct code to the
                                            // manager before the dialog closes.
                                            IdentifyVerifyManager.getInstance().onCodeCorrect()
                                            dismiss()
                                        }

                                        override fun onFail(
                                            code: String,
                                            msg: String,
                                            data: JSONObject
                                        ) {
                                            // Unlike a failure on the first attempt, a failed
                                            // retry passes the code to onCodeError, shows the
                                            // message and closes the dialog.
                                            IdentifyVerifyManager.getInstance().onCodeError(code)
                                            ToastUtils.showToast(msg)
                                            dismiss()
                                        }
                                    }))
                                }
                            } else {
                                // Any failure code other than A0304 only shows a toast and leaves
                                // the dialog open.
                                ToastUtils.showToast(msg)
                            }
                        }
                    }))
                }
            })
        warnDialog.show()
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_rename_unjoin
    }
}
