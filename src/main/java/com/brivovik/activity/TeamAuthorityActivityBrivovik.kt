/*
 * Shows the teams passed in through the intent as a row of one-letter tiles and lists, grouped,
 * the privileges the selected team's role has. onCreate reads the "index" and "list" extras,
 * builds the tiles and loads the privileges. Tapping a tile changes the selection and rebuilds
 * both views. The join button posts the selected team id, then fetches the team info from the base
 * URL that the join call returns. The index field is the shared selection that the tile row, the
 * privilege loader and the join flow all read.
 */
package com.brivovik.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.CurrentTeamBean
import com.my.data.bean.PrivBean
import com.my.data.bean.TeamUnJoin
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.StringObjectCallBack
import com.my.data.util.LanguageUtil
import com.my.data.util.UserUtils
import com.my.data.bean.UdunEvent
import com.brivovik.activity.main.BrivovikMainActivityBrivovik
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import kotlinx.android.synthetic.main.activity_team_authority.*
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class TeamAuthorityActivityBrivovik : BrivovikBaseActivity() {
    /**
     * Position in data of the selected team. It starts from the "index" extra and changes only on
     * tile clicks, so it must be a valid position in the list from the "list" extra.
     */
    var index: Int = 0
    lateinit var data: ArrayList<TeamUnJoin>
    lateinit var languageUtil: LanguageUtil
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_authority)
        languageUtil = LanguageUtil()
        activity_finish.clickWithDebounce {
            finish()
        }
        index = intent.getIntExtra("index", 0)
        data = intent.getSerializableExtra("list") as ArrayList<TeamUnJoin>

        initTeamList()
        join.clickWithDebounce {
            if (data != null) {
                var current = data!!.get(index)

                JSONObject().put("teamId", current.teamId)
                // The team id goes in the query string of the POST. On success the callback's
                // string is used as the base URL of the team-info request below.
                EasyHttp.post(BaseHost.JOIN_TEAM + "?teamId=" + current.teamId)
                    .baseUrl(BaseHost.BASE_URL)
                    .headers("Content-Type", "application/json")
                    .execute(StringObjectCallBack(object : StringObjectCallBack.HttpInterface {
                        override fun onSuccess(tenent_url: String) {
                            // The join response carries the base URL used to fetch the team info
                            EasyHttp.get(BaseHost.CURRENT_TEAM_INFO)
                                .baseUrl(tenent_url)
                                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                    // This data is the team-info JSON, not the team list. It is
                                    // stored as the current team and announced with event code
                                    // 1005, and then this screen is replaced by the main activity.
                                    override fun onSuccess(data: JSONObject) {
                                        UserUtils.setCurrentTeam(data.toString())
                                        EventBus.getDefault().post(UdunEvent(1005, ""))
                                        finish()
                                        showActivity(BrivovikMainActivityBrivovik::class.java)
                                    }

                                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                        ToastUtils.showToast(msg)
                                    }
                                }))

                        }

                        // A failed join only shows the server message; the user stays on this
                        // screen and can tap again.
                        override fun onFail(code: String?, msg: String?, data: JSONObject) {
                            ToastUtils.showToast(msg)
                        }
                    }))

            }
        }

        loadPrivileges()
    }

    /**
     * Clears and rebuilds every tile on each call, so only the tile whose position equals
     * this.index is styled as selected. For example, with three teams and index 1, tile 1 gets the
     * selected shape and green text, and tiles 0 and 2 get the unselected look.
     */
    private fun initTeamList() {
        team_list_scroll.removeAllViews()
        if (data != null) {
            data!!.forEachIndexed { index, orderTeam ->
                val view =
                    LayoutInflater.from(this)
                        .inflate(
                            R.layout.layout_team_list_item,
                            team_list_scroll,
                            false
                        )
                var item = view as TextView
                if (!StringUtils.isEmpty(orderTeam.teamName)) {
                    // Shows just the first character of the name; an empty name leaves the
                    // layout's own text.
                    item.text = orderTeam.teamName.subSequence(0, 1)
                }
                if (index == this.index) {
                    item.setBackground(resources.getDrawable(R.drawable.shape_team_list_item_selected))
                    item.setTextColor(resources.getColor(R.color.color_green))
                } else {
                    item.setBackground(resources.getDrawable(R.drawable.shape_team_list_item_unselected))
                    item.setTextColor(resources.getColor(R.color.color_hint_text_color))
                }
                // Each handler captures its tile's position. Tapping stores it as the new
                // selection, redraws the tiles so the highlight moves, and reloads the privileges
                // for that team.
                item.clickWithDebounce {
                    this.index = index
                    initTeamList()
                    loadPrivileges()
                }
                team_list_scroll.addView(item)
            }

        }
    }

    /**
     * The team name label updates at once, before the privilege request for that team's role and
     * id returns.
     */
    private fun loadPrivileges() {
        if (data != null) {
            var current = data!!.get(index)

            team_name.text = current.teamName
            EasyHttp.get(BaseHost.TEAM_OTHER_PRIVS)
                .baseUrl(BaseHost.BASE_URL)
                .params("roleId", current.roleId)
                .params("teamId", current.teamId.toString())
                .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                    override fun onSuccess(data: JSONArray) {
                        var privs: List<CurrentTeamBean.PrivPerms> =
                            GsonUtil.jsonToList(data.toString(), CurrentTeamBean.PrivPerms::class.java)

                        // Builds two levels only. Entries with parentId 0 become groups ordered by
                        // sort, and each group's children are the entries whose parentId equals
                        // its id, also ordered by sort. For example, A(id 5, parent 0), B(parent
                        // 5, sort 2), C(parent 5, sort 1) and D(id 7, parent 0) yield one group A
                        // holding [C, B]. D is dropped because it has no children, and entries
                        // deeper than two levels never appear.
                        var parseArray = ArrayList<PrivBean>()

                        // Top-level entries become groups holding their sorted children
                        privs.filter { it -> it.parentId == 0 }
                            .sortedBy { it.sort }.forEach { perms ->
                            val child = privs.filter { it ->
                                perms.id == it.parentId
                            }.sortedBy { it.sort }
                            if (child.isNotEmpty()) {
                                val privBean = PrivBean()
                                privBean.privName = perms.privName
                                privBean.privList = child
                                parseArray.add(privBean)
                            }
                        }

                        updateAuthority(parseArray)
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONArray) {
                        ToastUtils.showToast(msg)
                    }
                }))
        }
    }

    /**
     * Clears the list and adds one title block per group, with a row for each child under it. A
     * null argument just leaves the list empty. It relies on each title and item layout having a
     * TextView as its first child.
     */
    private fun updateAuthority(parseArray: List<PrivBean>?) {
        authority_list.removeAllViews()
        if (parseArray != null) {
            for (i in 0 until parseArray.size) {
                val privBean: PrivBean = parseArray.get(i)
                val view =
                    LayoutInflater.from(this)
                        .inflate(R.layout.layout_team_authority_title, authority_list, false)
                val rootLLay = view as LinearLayout
                val titleView = rootLLay.getChildAt(0) as TextView
                // Group and privilege names are passed through LanguageUtil before display, so the
                // raw names act as translation keys.
                titleView.text = languageUtil.getTranslateText(privBean.privName)
                val privListLayout = rootLLay.findViewById<View>(R.id.privListLayout) as LinearLayout
                val privList = privBean.privList
                privListLayout.removeAllViews()
                for (j in 0 until privList.size) {
                    val child = privList.get(j)
                    val childView =
                        LayoutInflater.from(this)
                            .inflate(R.layout.layout_team_authority_item, authority_list, false)
                    val rLLay = childView as RelativeLayout
                    val textView = rLLay.getChildAt(0) as TextView
                    textView.text = languageUtil.getTranslateText(child.privName)
                    val imageView =
                        rLLay.findViewById<View>(R.id.authorityObtained) as ImageView
                    // Every listed privilege shows the obtained icon; rows are never marked as
                    // missing.
                    imageView.visibility =
                        View.VISIBLE
                    privListLayout.addView(rLLay)
                }
                findViewById<LinearLayout>(R.id.authority_list).addView(rootLLay)
            }
        }
    }
}
