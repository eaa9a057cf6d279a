/*
 * Lets the user pick people to add to one wallet, identified by the walletId extra, and submit
 * them in one request. The fetched rows live in projectStaffData, which is passed to the
 * RecyclerView adapter. Tapping a row flips its isCheck flag, and the save button sends every
 * checked userId. After a successful save it posts a UdunEvent with code 1008 and fetches the list
 * again.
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
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class WalletStaffManageActivityBrivovik : BrivovikBaseActivity() {

    private val TAG = "StaffManageActivity"

    private var projectStaffData = arrayListOf<TeamStaffBean>()
    private var walletId: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_staff_manage)
        findViewById<ImageView>(R.id.finish).clickWithDebounce {
            finish()
        }

        // A missing extra leaves walletId at 0, and that 0 is sent as it is in both the list query
        // and the save body.
        walletId = intent.getLongExtra("walletId", 0)
        var walletName = intent.getStringExtra("walletName")
        findViewById<TextView>(R.id.projectName).text = walletName

        findViewById<RecyclerView>(R.id.staffList).layoutManager = LinearLayoutManager(this)
        val staffListAdapter = StaffListAdapter(projectStaffData)
        // Each child click inverts that row's isCheck, so tapping twice unselects it.
        // notifyDataSetChanged then redraws every row, not only the one tapped.
        staffListAdapter.setOnItemChildClickListener { adapter, view, position ->
            var teamStaff = projectStaffData[position]
            teamStaff.isCheck = !teamStaff.isCheck
            projectStaffData[position] = teamStaff
            adapter.notifyDataSetChanged()
        }
        findViewById<RecyclerView>(R.id.staffList).adapter = staffListAdapter

        // The body holds walletId and a userIds array. With nothing checked, userIds is an empty
        // array and the request is still sent.
        findViewById<TextView>(R.id.save).clickWithDebounce {
            var jsonObject = JSONObject()
            jsonObject.put("walletId", walletId)

            var jsonArray = JSONArray()
            projectStaffData.forEach {
                if (it.isCheck) {
                    jsonArray.put(it.userId)
                }
            }
            jsonObject.put("userIds", jsonArray)

            EasyHttp.post(BaseHost.WALLET_ADD_USER)
                .baseUrl(UserUtils.getCurrentUrl())
                .headers("Content-Type", "application/json")
                .upJson(jsonObject.toString())
                .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                    override fun onSuccess(data: JSONArray) {
                        ToastUtils.showToast(getString(R.string.str_invite_success))
                        EventBus.getDefault().post(UdunEvent(1008, ""))
                        // Fetching again replaces the rows, and their check state, with whatever
                        // the server now returns.
                        getData()
                    }

                    // On failure the server message is shown and the selection stays as it was.
                    override fun onFail(errCode: String?, errMsg: String?, data: JSONArray?) {
                        ToastUtils.showToast(errMsg ?: errCode ?: "")
                    }
                }))
        }

        getData()
    }

    /**
     * Loads the rows for walletId. It runs once from onCreate and again after each successful
     * save.
     */
    fun getData() {
        EasyHttp.get(BaseHost.WALLET_USER_UNJOIN_LIST)
            .params("walletId", walletId.toString())
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    var list = GsonUtil.jsonToList(data.toString(), TeamStaffBean::class.java)
                    // Clearing and refilling in place, instead of assigning a new list, keeps
                    // projectStaffData the same object that was passed to StaffListAdapter in
                    // onCreate.
                    projectStaffData.clear()
                    projectStaffData.addAll(list)
                    // onCreate sets the adapter before its own getData call, and the save callback
                    // runs later, so the non-null assertion holds on every call.
                    findViewById<RecyclerView>(R.id.staffList).adapter!!.notifyDataSetChanged()
                }

                override fun onFail(errCode: String?, errMsg: String?, data: JSONArray?) {
                    // Shows errMsg, then errCode, then an empty string when both are null.
                    ToastUtils.showToast(errMsg ?: errCode ?: "")
                }
            }))
    }

}
