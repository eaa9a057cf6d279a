/*
 * Shows the current team's name and avatar above a list of its members, fetched from the
 * team-users endpoint with an optional keyword. getData replaces teamStaffData in place, orders
 * it, and may insert a synthetic invite row. It then clears the sticky decoration's cache and
 * refreshes the adapter. The adapter, the header decoration and the item click handler all index
 * into that same list, so a position always means the same entry for all three. The search field's
 * IME search action runs a keyword fetch, clearing the field reloads everything, and EventBus
 * events 1004, 95271004 and 1016 reload with an empty keyword.
 */
package com.brivovik.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivovik.R
import com.brivovik.adapter.StaffGroupListAdapter
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.TeamAvaterView
import com.brivovik.dialog.StaffInviteDialog
import com.brivovik.dialog.TeamMemberDetailDialog
import com.brivovik.dialog.TeamRenameUnjoinDialog
import com.brivovik.extensions.clickWithDebounce
import com.gavin.com.library.PowerfulStickyDecoration
import com.gavin.com.library.listener.PowerGroupListener
import com.my.data.BaseHost
import com.my.data.bean.TeamStaffBean
import com.my.data.bean.UdunEvent
import com.my.data.common.AuthorityConstant
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.request.GetRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class TeamMemberActivityBrivovik: BrivovikBaseActivity() {

    /**
     * Filled only by getData and never reassigned, so the adapter built in onCreate keeps seeing
     * the current contents.
     */
    private val teamStaffData = arrayListOf<TeamStaffBean>()
    private lateinit var decoration: PowerfulStickyDecoration
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_member)

        findViewById<LinearLayout>(R.id.activity_finish).clickWithDebounce {
            finish()
        }

        val teamBeanCurrent = UserUtils.getCurrentTeam()
        findViewById<TextView>(R.id.team_name).text = teamBeanCurrent.teamName
        findViewById<TeamAvaterView>(R.id.team_avatr).setData(teamBeanCurrent.profilePhoto,teamBeanCurrent.teamName)

        // Sticky group headers 80 px high, labelled from the entry at each position. The label is
        // "unjoined" for joinStatus "0", otherwise the first role's description, or empty when
        // there are no roles.
        decoration = PowerfulStickyDecoration.Builder
            .init(object : PowerGroupListener {
                // Returns the name this decoration groups by, so it must match the text
                // getGroupView puts on the header.
                override fun getGroupName(position: Int): String {
                    val bean = teamStaffData[position]
                    if(bean.joinStatus == "0") {
                        return getString(R.string.str_unjoin)
                    }
                    if(bean.roles != null && bean.roles.size > 0) {
                        return bean.roles[0].description
                    } else {
                        return ""
                    }
                }
                //自定义Group布局
                override fun getGroupView(position: Int): View {
                    //获取自定定义的组View
                    val view = layoutInflater.inflate(R.layout.layout_staff_group_label, null, false)
                    val textView = view.findViewById<TextView>(R.id.divider)

                    // Same choice as getGroupName. If one of them changes, change the other too or
                    // headers will show a different label than the grouping uses.
                    val bean = teamStaffData[position]
                    if(bean.joinStatus == "0") {
                        textView.text = getString(R.string.str_unjoin)
                    } else {
                        if(bean.roles != null && bean.roles.size > 0) {
                            textView.text = bean.roles[0].description
                        } else {
                            textView.text = ""
                        }
                    }

                    return view
                }
            })
            .setGroupHeight(80)
            .build()

        findViewById<RecyclerView>(R.id.staff_list).layoutManager = LinearLayoutManager(this)
        val adapter = StaffGroupListAdapter(teamStaffData)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = teamStaffData[position]

            // A teamId of -1 marks the invite row that getData inserts. Joined members ("1") open
            // the detail dialog, and any other status opens the rename/unjoin dialog.
            if(bean.teamId == -1L) {
                StaffInviteDialog(this, teamStaffData).show()
            } else {
                if("1" == bean.joinStatus) {
                    TeamMemberDetailDialog(this, bean).show()
                } else {
                    TeamRenameUnjoinDialog(this, bean).show()
                }
            }
        }
        findViewById<RecyclerView>(R.id.staff_list).addItemDecoration(decoration)
        findViewById<RecyclerView>(R.id.staff_list).adapter = adapter


        findViewById<LinearLayout>(R.id.searchLayout).clickWithDebounce {

            findViewById<EditText>(R.id.search).requestFocus()

            // Shows the keyboard 100 ms after the focus request, with flag 1 (SHOW_IMPLICIT).
            findViewById<EditText>(R.id.search).postDelayed(
                {
                    val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    //自动弹出键盘
                    inputManager.showSoftInput(findViewById<EditText>(R.id.search), 1)
                },100)
        }

        // Only the search action triggers a fetch, and a blank keyword is ignored there. Every
        // action returns true, so the editor action is always consumed.
        findViewById<EditText>(R.id.search).setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                //收起键盘
                inputManager.hideSoftInputFromWindow(findViewById<EditText>(R.id.search).windowToken, 0)
                val searchKey = findViewById<EditText>(R.id.search).text.toString()
                if(TextUtils.isEmpty(searchKey)) return@setOnEditorActionListener true
                getData(searchKey)
            }
            return@setOnEditorActionListener true
        }

        findViewById<EditText>(R.id.search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Typing does not search live. Only when the field becomes empty is the unfiltered
            // list fetched again.
            override fun afterTextChanged(p0: Editable?) {
                if(TextUtils.isEmpty(p0.toString())) {
                    getData("")
                }
            }

        })

        getData("")
    }

    /**
     * Requests up to 200 members in one page from the current user's base URL. The cast to
     * GetRequest is what allows execute with the JSON callback.
     */
    private fun getData(keyWord: String) {
        val getRequest = EasyHttp.get(BaseHost.TEAM_USERS)
            .params("pageSize","200")
            .params("keyWord",keyWord)
            .baseUrl(UserUtils.getCurrentUrl()) as GetRequest
        getRequest.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
            override fun onSuccess(data: JSONObject) {
                val jsonArray = data.optJSONArray("rows")
                val resultBeanList =
                    GsonUtil.jsonToList(
                        jsonArray.toString(),
                        TeamStaffBean::class.java
                    )

                teamStaffData.clear()
                teamStaffData.addAll(resultBeanList)
                // Collection sorts are stable, so the second sort groups entries by joinStatus
                // ascending ("0" before "1"), and within each group they keep the descending
                // role-description order. Entries with no role description come after those with
                // one. For example, descriptions B, A, null with equal status stay B, A, null.
                teamStaffData.sortByDescending { it.roles?.getOrNull(0)?.description }
                teamStaffData.sortBy { it.joinStatus }

                // If several members are SUPER_ADMIN, the last one found is moved to the top.
                var adminBean: TeamStaffBean? = null
                for(it in teamStaffData) {
                    if(it.roles != null && it.roles.size > 0 && "SUPER_ADMIN" == it?.roles!![0].roleName) {
                        adminBean = it
                    }
                }
                if(adminBean != null) {
                    teamStaffData.remove(adminBean)
                    teamStaffData.add(0,adminBean)
                }

                // The invite row is inserted at index 0, ahead of the admin. Its joinStatus "1"
                // keeps it out of the unjoined header, and its teamId of -1 routes its click to
                // the invite dialog.
                if(AuthorityConstant.containsTeamPrivs("team:user:invite")) {
                    val bean1 = TeamStaffBean()
                    bean1.teamId = -1
                    bean1.tuserName = getString(R.string.str_staff_invite)
                    bean1.joinStatus = "1"
                    bean1.displayEmail = getString(R.string.str_invite_by_email)
                    bean1.email = "-1"
                    teamStaffData.add(0,bean1)
                }
                // Cleared before the refresh so headers are rebuilt from the new list rather than
                // reused from the previous one.
                decoration.clearCache()
                findViewById<RecyclerView>(R.id.staff_list).adapter!!.notifyDataSetChanged()

            }

            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                ToastUtils.showToast(msg)
            }
        }))
    }

    /**
     * Delivered on the main thread, because getData's results mutate the list the adapter reads. A
     * reload discards any active search keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        when(udunEvent.eventCode) {
            1004, 95271004, 1016 -> {
                getData("")
            }
        }
    }
}
