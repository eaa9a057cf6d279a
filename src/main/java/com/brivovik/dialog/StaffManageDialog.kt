/*
 * Shows the current team's members in a dialog sized with the screen height, grouped under sticky
 * role headers, with entry points for inviting, searching and acting on members. initView wires
 * the views, builds the header decoration and the adapter over the shared teamStaffData list, then
 * calls getData(""). getData fetches up to 200 members, refills that list, sorts it, and refreshes
 * both the decoration cache and the adapter. Submitting a search reloads with a keyword, clearing
 * the box reloads everything, and matching EventBus events also reload. EventBus registration
 * happens in initView and is undone in dismiss.
 */
package com.brivovik.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivovik.R
import com.brivovik.adapter.StaffGroupListAdapter
import com.brivovik.base.BaseDialog
import com.brivovik.customer.StaffActionPopup
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 我的团队，成员管理列表
 */
class StaffManageDialog(context: Context) : BaseDialog(
    context,
    CommonUtils.getScreenHeight()
) {

    /**
     * Shared by the adapter, the header callbacks and the invite dialog; getData clears and
     * refills this same instance instead of reassigning it.
     */
    private val teamStaffData = ArrayList<TeamStaffBean>()

    override fun initView(view: View?) {
        // EventBus rejects a second registration of the same subscriber, so this guards against
        // initView running again while still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        findViewById<ImageView>(R.id.inviteStaff).clickWithDebounce {
            // Without the invite privilege the tap only shows a toast and no dialog opens.
            if (!AuthorityConstant.containsTeamPrivs("team:user:invite")) {
                ToastUtils.showToast(context.getString(R.string.str_no_authority))
                return@clickWithDebounce
            }
            StaffInviteDialog(context, teamStaffData).show()
        }
        findViewById<TextView>(R.id.teamName).text = UserUtils.getCurrentTeam().teamName
        // Both callbacks derive a row's group the same way: join status "0" gives the not-joined
        // label, otherwise the first role's description, otherwise an empty string.
        decoration = PowerfulStickyDecoration.Builder.init(object : PowerGroupListener {
            override fun getGroupName(position: Int): String {
                val bean = teamStaffData[position]
                if (bean.joinStatus == "0") {
                    return context.getString(R.string.str_unjoin)
                }
                if (bean.roles != null && bean.roles.size > 0) {
                    Log.d(
                        "getGroupView",
                        "getGroupView: " + bean.roles[0].description + " --- " + bean.tuserName
                    )
                    return bean.roles[0].description
                }
                return ""
            }

            //给组设置自定义的view
            override fun getGroupView(position: Int): View {
                // A fresh header view is inflated without a parent on each call, and its label
                // mirrors getGroupName.
                val view: View =
                    layoutInflater.inflate(R.layout.layout_staff_group_label, null, false)
                val tvRank = view.findViewById<TextView>(R.id.divider)
                val bean = teamStaffData[position]
                if (bean.joinStatus == "0") {
                    tvRank.text = context.getString(R.string.str_unjoin)
                } else if (bean.roles != null && bean.roles.size > 0) {
                    tvRank.text = bean.roles[0].description
                } else {
                    tvRank.text = ""
                }
                return view
            }
        }).setGroupHeight(80).build()

        val manager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.staffList).layoutManager = manager
        val adapter = StaffGroupListAdapter(teamStaffData)
        adapter.setOnItemChildLongClickListener { _, _, position ->
            val bean = teamStaffData[position]
            // Both ids go through toString, so they compare as text whatever their declared types
            // are.
            val isLogin = UserUtils.getCurrentUser().userId.toString() == bean.userId.toString()
            // A member with null roles gets no popup, and returning true still consumes the long
            // press.
            val roles = bean.roles ?: return@setOnItemChildLongClickListener true
            // A member counts as super admin if any role is SUPER_ADMIN; for example, roles
            // [ADMIN, SUPER_ADMIN] give count 1 and superAdmin true.
            var count = 0
            for (role in roles) {
                if (role.roleName == "SUPER_ADMIN") {
                    count++
                }
            }
            val superAdmin = count > 0
            // The popup opens only if the viewer may alter or delete members, the target is not
            // the viewer, and the target is not a super admin; otherwise the long press shows
            // nothing.
            if ((AuthorityConstant.containsTeamPrivs("team:user:alter") || AuthorityConstant.containsTeamPrivs(
                    "team:user:del"
                )) && !isLogin && !superAdmin
            ) {
                StaffActionPopup(context, teamStaffData[position]).showDown(
                    adapter.getViewByPosition(
                        position,
                        R.id.item
                    )
                )
            }
            return@setOnItemChildLongClickListener true
        }
        findViewById<RecyclerView>(R.id.staffList).addItemDecoration(decoration)
        findViewById<RecyclerView>(R.id.staffList).adapter = adapter

        // Focus is requested first, and the keyboard is shown 100 ms later on the search field.
        findViewById<LinearLayout>(R.id.searchLayout).clickWithDebounce {
            findViewById<EditText>(R.id.search).requestFocus()
            //弹出键盘
            findViewById<EditText>(R.id.search).postDelayed({
                val inputManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(
                    findViewById(R.id.search),
                    InputMethodManager.SHOW_IMPLICIT
                )
            }, 100)
        }

        //监听软键盘搜索按钮会触发该事件
        findViewById<EditText>(R.id.search)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val inputManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(
                        findViewById<EditText>(R.id.search).windowToken, 0
                    )
                    val search = findViewById<EditText>(R.id.search).text.toString()
                    if (TextUtils.isEmpty(search)) {
                        return@setOnEditorActionListener true
                    }
                    getData(search)
                }
                true
            }
        findViewById<EditText>(R.id.search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Emptying the box reloads the full list, so a filtered result is undone without
                // pressing search.
                if (TextUtils.isEmpty(s.toString())) {
                    getData("")
                }
            }
        })
        // Initial load with no keyword.
        getData("")
    }

    private fun getData(keyWord: String) {
        EasyHttp.get(BaseHost.TEAM_USERS)
            .params("pageSize", "200")
            .params("keyWord", keyWord)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    val rows: List<TeamStaffBean> = GsonUtil.jsonToList(
                        data.optJSONArray("rows").toString(),
                        TeamStaffBean::class.java
                    )
                    teamStaffData.clear()
                    teamStaffData.addAll(rows)
                    if (teamStaffData.size > 1) {
                        // Sorts by the first role's description, descending; for example, "Member"
                        // comes before "Admin". A null key sorts lowest, so rows without roles end
                        // up last.
                        teamStaffData.sortByDescending { it.roles?.firstOrNull()?.description }
                    }

                    // Header views are cached per position, so the cache is cleared before
                    // notifying; otherwise labels built for the previous rows could be drawn over
                    // the new ones.
                    decoration.clearCache()
                    findViewById<RecyclerView>(R.id.staffList).adapter!!.notifyDataSetChanged()
                }

                // On failure only the message is shown; the list keeps its previous rows.
                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    ToastUtils.showToast(msg)
                }
            }))
    }

    /**
     * Delivered on the main thread; only event codes 1004 and 1016 trigger a full reload without a
     * keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        if (udunEvent.eventCode == 1004 || udunEvent.eventCode == 1016) {
            getData("")
        }
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_staff_manage
    }

    /**
     * Assigned in initView before its first getData call, and read by getData's success callback.
     */
    private lateinit var decoration: PowerfulStickyDecoration


    /**
     * Unregistering after dismissal stops events from triggering reloads for a closed dialog.
     */
    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }
}
