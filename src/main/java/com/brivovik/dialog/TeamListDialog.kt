/*
 * Shows a scrolling list of teams fetched from the server and acts on the row the user taps.
 * initView picks the endpoint from type and shows the loading view. On success it parses the JSON
 * array into TeamUnJoin items, dropping personal entries unless type is 1, and then updateTeamList
 * inflates one row per item. Each row marks the stored current team. When type is 2, a tap
 * switches the current team by fetching its info from the item's own host; for any other type, a
 * tap opens TeamAuthorityActivityBrivovik with the whole list and the row's position.
 */
package com.brivovik.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.activity.TeamAuthorityActivityBrivovik
import com.brivovik.base.BaseDialog
import com.brivovik.customer.TeamAvaterView
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.data.BaseHost
import com.my.data.bean.CurrentTeamBean
import com.my.data.bean.TeamUnJoin
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * TeamList 弹窗
 */
class TeamListDialog(context: Context, var type: Int) :
    BaseDialog(context, CommonUtils.getScreenHeight()?.toDouble()?.div(1.5)!!.toInt()) {

    /**
     * Same layout as TeamListLocalDialog; it must contain the loading and teamList LinearLayouts
     * looked up below. The constructor passes screen height divided by 1.5 (1920 gives 1280) and
     * throws through !! if the height is null.
     */
    override fun setLayoutResId() = R.layout.dialog_team_invite_list

    override fun initView(view: View) {
        // type 1 asks for teams the user can be invited to; every other value asks for the teams
        // the user has joined.
        val url = if (type == 1) {
            //获取可被邀请的团队列表
            BaseHost.TEAM_INVITE_LIST
        } else {
            //该用户加入的团队
            BaseHost.TEAM_LIST
        }
        // The loading view is shown before the request and hidden again in both onSuccess and
        // onFail.
        findViewById<LinearLayout>(R.id.loading).apply {
            visibility = View.VISIBLE
        }
        EasyHttp.get(url).baseUrl(BaseHost.BASE_URL)
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    findViewById<LinearLayout>(R.id.loading).apply {
                        visibility = View.GONE
                    }
                    val temp = GsonUtil.jsonToList(data.toString(), TeamUnJoin::class.java)
                    val allData = arrayListOf<TeamUnJoin>()

                    // For any type other than 1, entries with isPersonal equal to 1 are skipped,
                    // so a response of [personal, A, B] shows only A and B; the invite list keeps
                    // every entry.
                    if (type != 1) { //去掉个人空间
                        val list = arrayListOf<TeamUnJoin>()
                        for (item in temp) {
                            if (item.isPersonal != 1) {
                                list.add(item)
                            }
                        }
                        allData.addAll(list)
                    } else {
                        allData.addAll(temp)
                    }
                    updateTeamList(allData)

                }

                // On failure only the server message is toasted and no rows are added.
                override fun onFail(code: String?, msg: String?, data: JSONArray) {
                    findViewById<LinearLayout>(R.id.loading).apply {
                        visibility = View.GONE
                    }
                    ToastUtils.showToast(msg)
                }
            }))
    }

    /**
     * Appends one row per team to teamList without clearing it first. The loop position is the
     * index later handed to the authority screen, so it matches positions in data.
     */
    private fun updateTeamList(data: ArrayList<TeamUnJoin>) {
        var inflater = LayoutInflater.from(context)
        for (index in data.indices) {
            // Inflating with teamList as parent but attachToRoot false gives the row proper
            // LinearLayout params; the row is added at the end of the loop. The row layout must
            // hold the avatar at child 0, the name at child 1 and the current-team marker at child
            // 2.
            val teamView = inflater.inflate(
                R.layout.layout_team_list, findViewById<LinearLayout>(R.id.teamList), false
            ) as LinearLayout
            val item = data[index]
            (teamView.getChildAt(1) as TextView).text = item.teamName
            Log.d("updateTeamList", "updateTeamList: ${item.profilePhoto}")
            (teamView.getChildAt(0) as TeamAvaterView)
                .setData(item.profilePhoto, item.teamName)

            // Both ids are compared as strings, so they match whatever their numeric types are.
            // INVISIBLE rather than GONE keeps the marker's space in every row.
            val current = UserUtils.getCurrentTeam()
            if (current != null && (current.teamId.toString() == item.teamId.toString())) {
                teamView.getChildAt(2).visibility = View.VISIBLE
            } else {
                teamView.getChildAt(2).visibility = View.INVISIBLE
            }

            teamView.clickWithDebounce {
                // Switching the current team builds the request on the item's hostPrefix instead
                // of BASE_URL.
                if (type == 2) {
                    EasyHttp.get(BaseHost.CURRENT_TEAM_INFO).baseUrl(item.hostPrefix)
                        .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                            override fun onSuccess(data: JSONObject) {
                                val currentTeamBean = GsonUtil.GsonToBean(
                                    data.toString(), CurrentTeamBean::class.java
                                )
                                // Both branches store the raw JSON as the current team and close
                                // the dialog; only the posted event code differs: 1005 when
                                // isPersonal is 0 and 1023 otherwise.
                                if (currentTeamBean.isPersonal == 0) {//团队
                                    UserUtils.setCurrentTeam(data.toString())
                                    EventBus.getDefault().post(UdunEvent(1005, ""))
                                    dismiss()
                                } else {//个人
                                    UserUtils.setCurrentTeam(data.toString())
                                    EventBus.getDefault()
                                        .post(UdunEvent(1023, ""))
                                    dismiss()
                                }
                            }

                            // On failure the dialog stays open, so the user can tap another row.
                            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                ToastUtils.showToast(msg)
                            }
                        }))
                } else {
                    // Any other type opens the authority screen with the full filtered list under
                    // "list" and this row's position under "index". putSerializable needs the
                    // list's TeamUnJoin items to be serializable.
                    val intent = Intent(context, TeamAuthorityActivityBrivovik::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("list", data)
                    bundle.putInt("index", index)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                    dismiss()
                }
            }
            findViewById<LinearLayout>(R.id.teamList).addView(teamView)
        }
    }
}
