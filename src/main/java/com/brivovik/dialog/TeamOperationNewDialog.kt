/*
 * Shows a small dropdown menu for the current team with two actions: copying the team id and
 * dismissing the team. Dismissing goes through a confirm dialog, then a DELETE on the current
 * team's host, and on success switches the user to the first non-personal team from the team list
 * or, if none is left, clears the activity stack and opens the team activity. If the DELETE
 * answers with code A0304, identity verification collects email and/or Google codes and the DELETE
 * is resent with them as headers, followed by the same team-switch chain. The popup is built in
 * the constructor, and nothing is shown until showPop is called.
 */
package com.brivovik.dialog

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import com.brivovik.R
import com.brivovik.activity.WalletTeamActivityBrivovik
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.IdentifyVerifyManager
import com.my.data.BaseHost
import com.my.data.bean.TeamUnJoin
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.base.ActivityManage
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.request.DeleteRequest
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * The unit callback runs right after a successful delete, in both the direct and the verified
 * path, and before the team list is fetched, so it runs even if the later switch fails.
 */
class TeamOperationNewDialog(context: Context, unit: () -> Unit) : PopupWindow(context) {

    /**
     * Inflated once with no parent; both click handlers look up their views inside this root.
     */
    var rootView: View = View.inflate(context, R.layout.pop_team_operation_new, null)

    init {
        contentView = rootView
        // With clipping disabled the popup may be drawn past the screen edges when it is anchored
        // near a border.
        isClippingEnabled = false
        // Focusable so the popup takes key events such as back, which dismisses it.
        isFocusable = true
        //设置可触摸弹出框
        isTouchable = true
        // Outside-touch dismissal relies on the background drawable set just below; a popup with
        // no background does not get those touches on older Android versions.
        isOutsideTouchable = true

        // 设置宽度
        width = (CommonUtils.getScreenWidth() / 2.4).toInt()
        //设置背景
        setBackgroundDrawable(BitmapDrawable())
        // Copy action: with no current team nothing is copied, yet the popup is still dismissed
        // and the success toast still shown.
        val tvCopyTeamId : View = rootView.findViewById(R.id.tv_copy_team_id)
        tvCopyTeamId.clickWithDebounce {
            UserUtils.getCurrentTeam()?.let {
                CommonUtils.copyText(context,it.teamId.toString())
            }
            dismiss()
            ToastUtils.showToast(context.getString(R.string.str_copy_team_id))
        }

        // Dismiss action opens a warning dialog with an empty second text and only sends the
        // delete request once the user confirms.
        val tvDismissTeam : View = rootView.findViewById(R.id.tv_dismiss_team)
        tvDismissTeam.clickWithDebounce{
            CommonWarnDialog(
                context,
                context.getString(R.string.str_dismiss_confirm),
                "",
                R.drawable.ic_trash_can_line_basis_eb146e,
                object : CommonWarnDialog.OnComfirmClickListener {
                    override fun onConfirm() {
                        // The delete goes to the current team's own host from
                        // UserUtils.getCurrentUrl, not to BASE_URL, so it acts on whichever team
                        // is active at confirm time.
                        EasyHttp.delete(BaseHost.CURRENT_TEAM_INFO)
                            .baseUrl(UserUtils.getCurrentUrl())
                            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                override fun onSuccess(data: JSONObject) {
                                    unit()
                                    // The team list comes from BASE_URL, because the host of the
                                    // deleted team can no longer serve as the current one.
                                    EasyHttp.get(BaseHost.TEAM_LIST)
                                        .baseUrl(BaseHost.BASE_URL)
                                        .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface{
                                            override fun onSuccess(data: JSONArray) {
                                                val teamList =
                                                    GsonUtil.jsonToList(data.toString(), TeamUnJoin::class.java)
                                                Log.d("TEAM_LIST", "onSuccess1: $teamList")
                                                // Personal teams (isPersonal == 1) are dropped; e.g.
                                                // [personal, A, B] becomes [A, B] and A is picked
                                                // below.
                                                var listTemp = teamList.filter {
                                                    it.isPersonal != 1
                                                }
                                                Log.d("TEAM_LIST", "onSuccess2: $listTemp")
                                                // An empty list means only the personal team
                                                // remains, so the app restarts into the team screen
                                                // instead of switching.
                                                if(listTemp.size == 0) {
                                                    // 如果没有除个人之外的团队，跳转团队页面
                                                    dismiss()
                                                    // Every open activity is finished first so none of
                                                    // them keeps showing the dismissed team once the
                                                    // team activity starts.
                                                    ActivityManage.finishAll() // 销毁旧的Activity，
                                                    val intent =
                                                        Intent(context, WalletTeamActivityBrivovik::class.java)
                                                    context.startActivity(intent)
                                                }else {
                                                    // The first non-personal team in server order
                                                    // becomes the new current team; no other choice is
                                                    // offered.
                                                    val teamTemp = listTemp[0]
                                                    // The new team's info is read from that team's
                                                    // hostPrefix; its JSON is then stored as the current
                                                    // team and event 1005 is posted so subscribers can
                                                    // reload for it.
                                                    EasyHttp.get(BaseHost.CURRENT_TEAM_INFO)
                                                        .baseUrl(teamTemp.hostPrefix)
                                                        .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                                            override fun onSuccess(data: JSONObject) {
                                                                UserUtils.setCurrentTeam(
                                                                    data.toString()
                                                                )
                                                                ToastUtils.showToast(context.getString(R.string.str_name248))
                                                                EventBus.getDefault()
                                                                    .post(UdunEvent(1005, ""))
                                                                // The popup is dismissed when switching succeeds
                                                                // or no non-personal team remains. On any failure in the chain it stays
                                                                // open and only a toast is shown.
                                                                dismiss()
                                                            }

                                                            override fun onFail(
                                                                code: String?,
                                                                msg: String?,
                                                                obj: JSONObject?
                                                            ) {
                                                                ToastUtils.showToast(msg)
                                                            }
                                                        } ))
                                                }
                                            }

                                            // A failed list fetch only shows the message; the
                                            // popup stays open and the current team setting is not
                                            // changed here.
                                            override fun onFail(code: String?, msg: String?, data: JSONArray) {
                                                ToastUtils.showToast(msg)
                                            }
                                        } ))
                                }

                                // Failure of the first delete: code A0304 means the server
                                // requires identity verification before the team can be dismissed.
                                override fun onFail(code: String?, msg: String?, obj: JSONObject?) {
                                    // 需要身份验证后再解散团队
                                    if ("A0304" == code) {
                                        // When A0304 arrives with no payload, nothing happens at
                                        // all, not even a toast.
                                        if (obj != null) {
                                            // optString yields an empty string for a missing key
                                            // and optJSONArray yields null, so absent fields reach
                                            // verify as empty or null values rather than throwing.
                                            val authId = obj.optString("authId")
                                            val uri = obj.optString("uri")
                                            val oper = obj.optString("oper")
                                            val types = obj.optJSONArray("types")
                                            // The verify callback returns the entered email code,
                                            // Google code and a type telling which of them apply,
                                            // and the request is rebuilt from scratch for the
                                            // retry.
                                            IdentifyVerifyManager.getInstance().verify(context, authId, uri, oper, types) { emailCode, googleCode, type ->
                                                val deleteRequest: DeleteRequest = EasyHttp.delete(BaseHost.CURRENT_TEAM_INFO)
                                                    .baseUrl(UserUtils.getCurrentUrl())
                                                // Type 1 sends only the email code, 2 only the
                                                // Google code, and any other value sends both
                                                // headers.
                                                when (type) {
                                                    1 -> deleteRequest.headers("email", emailCode)
                                                    2 -> deleteRequest.headers("google", googleCode)
                                                    else -> {
                                                        deleteRequest.headers("email", emailCode)
                                                        deleteRequest.headers("google", googleCode)
                                                    }
                                                }
                                                // The retried delete carries the verification
                                                // headers; its success path repeats the team-list
                                                // and switch chain of the direct path.
                                                deleteRequest.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                                    override fun onSuccess(data: JSONObject) {
                                                        // The verification manager is told the codes were
                                                        // accepted before unit and the team switch run.
                                                        IdentifyVerifyManager.getInstance().onCodeCorrect()
                                                        unit()
                                                        // Same chain as the direct path: fetch teams, drop
                                                        // personal ones, restart into the team activity when
                                                        // none remain, otherwise switch to the first one.
                                                        EasyHttp.get(BaseHost.TEAM_LIST)
                                                            .baseUrl(BaseHost.BASE_URL)
                                                            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface{
                                                                override fun onSuccess(data: JSONArray) {
                                                                    val teamList =
                                                                        GsonUtil.jsonToList(data.toString(), TeamUnJoin::class.java)
                                                                    var listTemp = teamList.filter {
                                                                        it.isPersonal != 1
                                                                    }
                                                                    // Same empty check as the direct path: with only the
                                                                    // personal team left, the popup closes and all
                                                                    // activities are replaced by the team activity.
                                                                    if(listTemp.size == 0) {
                                                                        dismiss()
                                                                        ActivityManage.finishAll()
                                                                        val intent =
                                                                            Intent(context, WalletTeamActivityBrivovik::class.java)
                                                                        context.startActivity(intent)
                                                                    }else {
                                                                        // First non-personal team again; its info is fetched
                                                                        // from its own hostPrefix.
                                                                        val teamTemp = listTemp[0]
                                                                        EasyHttp.get(BaseHost.CURRENT_TEAM_INFO)
                                                                            .baseUrl(teamTemp.hostPrefix)
                                                                            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                                                                // Store the new team, toast the switch and post
                                                                                // event 1005, then close the popup.
                                                                                override fun onSuccess(data: JSONObject) {
                                                                                    UserUtils.setCurrentTeam(
                                                                                        data.toString()
                                                                                    )
                                                                                    ToastUtils.showToast(context.getString(R.string.str_name248))
                                                                                    EventBus.getDefault()
                                                                                        .post(UdunEvent(1005, ""))
                                                                                    dismiss()
                                                                                }

                                                                                override fun onFail(
                                                                                    code: String?,
                                                                                    msg: String?,
                                                                                    obj: JSONObject?
                                                                                ) {
                                                                                    // Failure to load the new team only shows the
                                                                                    // message; the delete has already happened at this
                                                                                    // point.
                                                                                    ToastUtils.showToast(msg)
                                                                                }
                                                                            } ))
                                                                    }
                                                                }

                                                                // List fetch failure after a verified delete:
                                                                // message only, and the popup stays open.
                                                                override fun onFail(code: String?, msg: String?, data: JSONArray) {
                                                                    ToastUtils.showToast(msg)
                                                                }
                                                            } ))
                                                    }

                                                    // A rejected retry passes the error code to the
                                                    // verification manager so it can handle the wrong
                                                    // code, then shows the server message.
                                                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                                        IdentifyVerifyManager.getInstance().onCodeError(code)
                                                        if ("A0134" == code || "A0132" == code) {
                                                        }
                                                        ToastUtils.showToast(msg)
                                                    }
                                                } ))
                                            }
                                        }
                                    } else {
                                        // Any other failure code of the first delete only shows
                                        // the server message.
                                        ToastUtils.showToast(msg)
                                    }
                                }
                            } ))
                    }
                }).show()
        }
    }

    /**
     * Anchors the popup under the given view, aligned to its right edge by Gravity.RIGHT, shifted
     * 10 px to the right and 10 px up; the offsets are raw pixels, not dp.
     */
    fun showPop(view: View) {
        PopupWindowCompat.showAsDropDown(this, view, 10, -10, Gravity.RIGHT)
    }
}
