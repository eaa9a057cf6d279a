/*
 * Shows a dropdown menu of team actions: create, join, edit, switch and dismiss the current team.
 * The constructor inflates the layout, shows or hides the edit and dismiss rows based on the
 * current user and team privileges, and wires each row so that it closes the popup before opening
 * an activity or dialog. Dismissing a team runs a chain of calls: confirm, DELETE the current
 * team, reload the team list, then either restart at the team wallet screen or switch to the first
 * non-personal team. If the DELETE fails with code A0304, identity verification runs and the
 * DELETE is retried with the verification headers. showPop refreshes the invitation marker and
 * anchors the popup to a view.
 */
package com.brivovik.dialog

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.widget.PopupWindowCompat

import com.brivovik.R
import com.brivovik.activity.CreateTeamActivityBrivovik
import com.brivovik.activity.WalletTeamActivityBrivovik
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.IdentifyVerifyManager
import com.my.data.BaseHost
import com.my.data.bean.TeamUnJoin
import com.my.data.bean.UdunEvent
import com.my.data.common.AuthorityConstant
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.base.ActivityManage
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every network callback in this class runs inside the popup's lifetime but can finish after it is
 * dismissed, so they only touch views held here, toasts and global user state.
 */
class TeamOperationDialog(context: Context) : PopupWindow(context) {

    /**
     * The inflated menu layout, also set as the popup's content view; the row lookups below all
     * search inside it.
     */
    lateinit var rootView: View
    /**
     * Invitation marker, refreshed by getInvitationCount on each showPop.
     */
    private lateinit var teamInvite: View
    private lateinit var dismissTeam: View

    init {
        rootView = View.inflate(context, R.layout.pop_teams_more, null)
        contentView =rootView
        // With clipping disabled, the popup may extend past the screen edges when anchored near
        // them.
        isClippingEnabled = false
        this.isFocusable = true
        this.isTouchable = true
        this.isOutsideTouchable = true // 设置非PopupWindow区域可触摸
        // The width is a fixed share of the screen, for example a 1080 px wide screen gives 1080 /
        // 1.8 = 600 px.
        this.width = (CommonUtils.getScreenWidth() / 1.8).toInt()
        // PopupWindow on older platform versions needs a non-null background before outside
        // touches and the back key will close it.
        this.setBackgroundDrawable(BitmapDrawable())

        teamInvite = rootView.findViewById(R.id.teamInvite)
        dismissTeam = rootView.findViewById(R.id.dismissTeam)

        // The creator id is stored as a string, so the user id is converted before comparing. For
        // anyone else the dismiss row keeps whatever visibility the layout declares.
        if (UserUtils.getCurrentTeam().createdBy == UserUtils.getCurrentUser().userId.toString()) {
            dismissTeam.visibility = View.VISIBLE
        }
        // Without the team:operate privilege the edit row is removed entirely (GONE), so it takes
        // no space in the menu.
        if (!AuthorityConstant.containsTeamPrivs("team:operate")) {
            rootView.findViewById<LinearLayout>(R.id.edit_team).visibility = View.GONE
        }

        // Each handler calls dismiss() first, so the popup is gone before the next screen or
        // dialog appears.
        rootView.findViewById<View>(R.id.createTeam).clickWithDebounce {
            dismiss()
            context.startActivity(Intent(context, CreateTeamActivityBrivovik::class.java))
        }

        rootView.findViewById<View>(R.id.addTeam).clickWithDebounce {
            dismiss()
            context.startActivity(Intent(context, WalletTeamActivityBrivovik::class.java))
        }

        rootView.findViewById<LinearLayout>(R.id.edit_team).clickWithDebounce {
            dismiss()
            // The callback passed to the edit dialog is empty, so nothing here reacts when editing
            // finishes.
            TeamEditDialog(context) {
            }.show()
        }

        rootView.findViewById<LinearLayout>(R.id.changeTeam).clickWithDebounce {
            dismiss()
            TeamListDialog(context,2).show()
        }

        rootView.findViewById<LinearLayout>(R.id.dismissTeam).clickWithDebounce {
            dismiss()
            CommonWarnDialog(
                context,
                context.getString(R.string.str_dismiss_confirm),
                "",
                R.drawable.ic_trash_can_line_basis_eb146e,
                object : CommonWarnDialog.OnComfirmClickListener {
                    override fun onConfirm() {
                        // Step one of dismissing: the DELETE goes to the current team's own host,
                        // taken from UserUtils.getCurrentUrl().
                        EasyHttp.delete(BaseHost.CURRENT_TEAM_INFO)
                            .baseUrl(UserUtils.getCurrentUrl())
                            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                override fun onSuccess(data: JSONObject) {
                                    // The team list comes from the shared BASE_URL, not from the
                                    // host of the team just deleted.
                                    EasyHttp.get(BaseHost.TEAM_LIST).baseUrl(BaseHost.BASE_URL)
                                        .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                                            override fun onSuccess(data: JSONArray) {
                                                val teamUnJoinList = GsonUtil.jsonToList(data.toString(), TeamUnJoin::class.java)
                                                Log.d("TEAM_LIST", "onSuccess1: $teamUnJoinList")
                                                // Entries with isPersonal equal to 1 are dropped.
                                                // Only the remaining teams count as candidates to
                                                // switch to.
                                                val teamUnJoins = teamUnJoinList.filter { e -> e.isPersonal != 1 }
                                                Log.d("TEAM_LIST", "onSuccess2: $teamUnJoins")

                                                // When no non-personal team is left, finishAll
                                                // clears every tracked activity and the app restarts
                                                // at the team wallet screen, where a team can be
                                                // created or joined.
                                                if (teamUnJoins.isEmpty()) {
                                                    ActivityManage.finishAll()
                                                    val intent = Intent(context, WalletTeamActivityBrivovik::class.java)
                                                    context.startActivity(intent)
                                                } else {
                                                    // The app switches to the first remaining team in
                                                    // server order. Its info is fetched from that team's
                                                    // own hostPrefix.
                                                    val teamJoin = teamUnJoins[0]
                                                    EasyHttp.get(BaseHost.CURRENT_TEAM_INFO)
                                                        .baseUrl(teamJoin.hostPrefix)
                                                        .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                                            override fun onSuccess(data: JSONObject) {
                                                                // Storing the fetched JSON makes it the current team
                                                                // for later UserUtils calls. The 1005 event then
                                                                // tells EventBus subscribers to refresh.
                                                                UserUtils.setCurrentTeam(data.toString())
                                                                EventBus.getDefault().post(UdunEvent(1005, ""))
                                                                dismiss()
                                                            }

                                                            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                                                ToastUtils.showToast(msg)
                                                            }
                                                        }))
                                                }
                                            }

                                            override fun onFail(code: String?, msg: String?, data: JSONArray) {
                                                ToastUtils.showToast(msg)
                                            }
                                        }))
                                }

                                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                    // Only an A0304 failure that carries data starts verification.
                                    // An A0304 failure with null data ends silently, with no
                                    // toast.
                                    if ("A0304" == code) {
                                        if (data != null) {
                                            val authId = data.optString("authId")
                                            val uri = data.optString("uri")
                                            val oper = data.optString("oper")
                                            val types = data.optJSONArray("types")
                                            // The verification callback supplies the email code,
                                            // the Google code and a type that decides which of the
                                            // two is sent.
                                            IdentifyVerifyManager.getInstance().verify(context, authId, uri, oper, types) { email, google, type ->
                                                val request = EasyHttp.delete(BaseHost.CURRENT_TEAM_INFO).baseUrl(UserUtils.getCurrentUrl())
                                                // Type 1 sends only the email header and type 2 only
                                                // the google header. Any other type sends both.
                                                when (type) {
                                                    1 -> request.headers("email", email)
                                                    2 -> request.headers("google", google)
                                                    else -> {
                                                        request.headers("email", email)
                                                        request.headers("google", google)
                                                    }
                                                }
                                                request.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                                    override fun onSuccess(data: JSONObject) {
                                                        // onCodeCorrect runs only after the retried DELETE
                                                        // succeeds. The steps that follow repeat the earlier
                                                        // list-and-switch chain, so a change to one copy
                                                        // needs the same change in the other.
                                                        IdentifyVerifyManager.getInstance().onCodeCorrect()
                                                        EasyHttp.get(BaseHost.TEAM_LIST).baseUrl(BaseHost.BASE_URL).execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                                                            override fun onSuccess(data: JSONArray) {
                                                                val teamUnJoinList = GsonUtil.jsonToList(data.toString(), TeamUnJoin::class.java)
                                                                val teamJoinList = teamUnJoinList.filter { e -> e.isPersonal != 1 }

                                                                if (teamJoinList.isEmpty()) {
                                                                    ActivityManage.finishAll()
                                                                    val intent = Intent(context, WalletTeamActivityBrivovik::class.java)
                                                                    context.startActivity(intent)
                                                                } else {
                                                                    val teamJoin = teamJoinList[0]
                                                                    EasyHttp.get(BaseHost.CURRENT_TEAM_INFO)
                                                                        .baseUrl(teamJoin.hostPrefix)
                                                                        .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                                                            override fun onSuccess(data: JSONObject) {
                                                                                UserUtils.setCurrentTeam(data.toString())
                                                                                EventBus.getDefault().post(UdunEvent(1005, ""))
                                                                                dismiss()
                                                                            }

                                                                            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                                                                ToastUtils.showToast(msg)
                                                                            }
                                                                        }))
                                                                }
                                                            }

                                                            override fun onFail(code: String?, msg: String?, data: JSONArray) {
                                                                ToastUtils.showToast(msg)
                                                            }
                                                        }))
                                                    }

                                                    // A failed retry reports the code back to the
                                                    // verification manager and also shows the message.
                                                    override fun onFail(code: String, msg: String, data: JSONObject) {
                                                        IdentifyVerifyManager.getInstance().onCodeError(code)
                                                        ToastUtils.showToast(msg)
                                                    }
                                                }))
                                            }
                                        }
                                    } else {
                                        // Any failure other than the A0304 case above just shows
                                        // the server message.
                                        ToastUtils.showToast(msg)
                                    }
                                }
                            }))
                    }
                }
            ).show()
        }
    }

    /**
     * The invitation request starts before the popup is shown, so its result may update the marker
     * while the popup is already on screen. The popup is placed 10 px right and 10 px up from the
     * anchor's bottom edge, aligned to its right side.
     */
    fun showPop(view: View) {
        getInvitationCount()
        PopupWindowCompat.showAsDropDown(this, view, 10, -10, Gravity.RIGHT)
    }

    private fun getInvitationCount() {
        EasyHttp.get(BaseHost.TEAM_INVITE_LIST).baseUrl(BaseHost.BASE_URL)
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface{
                override fun onSuccess(data: JSONArray) {
                    // INVISIBLE, unlike GONE, keeps the marker's space, so the row layout does not
                    // shift when the count changes.
                    teamInvite.visibility = if (data.length() == 0) View.INVISIBLE else View.VISIBLE
                }

                // On failure the marker keeps its previous visibility, which may be stale from an
                // earlier showPop.
                override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                    ToastUtils.showToast(msg)
                }
            }))

    }
}
