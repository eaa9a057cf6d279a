/*
 * Lists the staff of one project, with a check state on each row, and saves the checked users back
 * to the server. The project id and name come from the intent. One list, projectStaffData, is
 * shared between the adapter, the row toggles, the save handler and getData. After a successful
 * save, the screen posts an event and reloads the list, so the check states shown after saving
 * come from the server response.
 */
package com.brivovik.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivovik.R
import com.brivovik.adapter.StaffListAdapter
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.TeamStaffBean
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONArrayCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class StaffManageActivityBrivovik : BrivovikBaseActivity() {
    private val TAG = "StaffManageActivity"

    /**
     * The adapter keeps this same list instance, so it must be changed in place (clear/addAll/set)
     * and never reassigned.
     */
    private var projectStaffData = arrayListOf<TeamStaffBean>()
    private var projectId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_staff_manage)
        val finish = findViewById<ImageView>(R.id.finish)
        finish.clickWithDebounce {
            finish()
        }

        // If the intent has no projectId, the id is 0 and is sent to the server as is.
        projectId = intent.getLongExtra("projectId", 0)
        val projectNameStr = intent.getStringExtra("projectName")
        val projectName = findViewById<TextView>(R.id.projectName)
        projectName.text = projectNameStr

        val linearLayoutManager = LinearLayoutManager(this)
        val staffList = findViewById<RecyclerView>(R.id.staffList)
        staffList.layoutManager = linearLayoutManager

        val staffListAdapter = StaffListAdapter(projectStaffData)
        // Tapping a row child flips its check flag. This is only local until Save is pressed.
        staffListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val teamStaffBean = projectStaffData[position]
            teamStaffBean.isCheck = !teamStaffBean.isCheck
            projectStaffData[position] = teamStaffBean
            adapter.notifyDataSetChanged()
        }
        staffList.adapter = staffListAdapter

        val save = findViewById<TextView>(R.id.save)
        save.clickWithDebounce {
            // The request body has this form: {"projectId":5,"privs":[{"userId":7,"privIds":[]}]}.
            // Only checked users are included, so if nothing is checked, privs is an empty array.
            val json = JSONObject()
            json.put("projectId", projectId)
            val jsonArray = JSONArray()
            for (item in projectStaffData) {
                if (item.isCheck) {
                    val itemJson = JSONObject()
                    itemJson.put("userId", item.userId)
                    // Every selected user is sent with an empty privilege list.
                    itemJson.put("privIds", JSONArray())
                    jsonArray.put(itemJson)
                }
            }
            json.put("privs", jsonArray)
            EasyHttp.post(BaseHost.PROJECT_USER).baseUrl(UserUtils.getCurrentUrl())
                .headers("Content-Type", "application/json")
                .upJson(json.toString())
                .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                    override fun onSuccess(data: JSONArray) {
                        // Other EventBus subscribers are told about the change before the list
                        // reloads.
                        EventBus.getDefault().post(UdunEvent(1008, ""))
                        getData()
                    }

                    // On failure nothing happens, so local check states stay unsaved and on
                    // screen.
                    override fun onFail(code: String?, msg: String?, data: JSONArray?) {

                    }
                }))
        }

        getData()
    }

    fun getData() {
        EasyHttp.get(BaseHost.PROJECT_ADD_MEMBER)
            .params("projectId", "" + projectId)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    val gsonList = GsonUtil.jsonToList(data.toString(), TeamStaffBean::class.java)
                    // Clearing and refilling keeps the adapter's list reference valid. An empty
                    // response gives an empty list.
                    projectStaffData.clear()
                    projectStaffData.addAll(gsonList)
                    // The adapter is set in onCreate before the first getData call, so it is
                    // present when this callback runs.
                    findViewById<RecyclerView>(R.id.staffList).adapter!!.notifyDataSetChanged()
                }

                override fun onFail(code: String?, msg: String?, data: JSONArray?) {

                }
            }))
    }
}
