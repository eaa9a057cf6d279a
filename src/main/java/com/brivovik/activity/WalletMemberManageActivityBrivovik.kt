/*
 * Shows the members of one wallet, chosen by the walletId intent extra, with a live name search.
 * getData stores the server list twice: originData keeps the full list, and teamStaffData backs
 * the adapter. The search watcher rebuilds teamStaffData from originData on each edit. A long
 * press on an item's child view opens WalletStaffActionPopup, the add icon opens the staff screen,
 * and a UdunEvent with code 1008 reloads the list.
 */
package com.brivovik.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivovik.R
import com.brivovik.adapter.ProjectStaffListAdapter
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.WalletStaffActionPopup
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.TextSearcher
import com.my.data.BaseHost
import com.my.data.bean.TeamStaffBean
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONArrayCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.request.GetRequest

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

class WalletMemberManageActivityBrivovik : BrivovikBaseActivity() {
    /**
     * Stays 0 when the extra is missing, and is then sent as "0".
     */
    var walletId = 0L
    /**
     * Passed to the adapter, then only cleared and refilled in place, with notifyDataSetChanged
     * after each change.
     */
    private var teamStaffData  = arrayListOf<TeamStaffBean>()
    /**
     * The unfiltered copy from the last successful load, and the only source the search reads.
     */
    private var originData = arrayListOf<TeamStaffBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_member_manage)
        findViewById<ImageView>(R.id.finish).clickWithDebounce {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.search).getWindowToken(), 0)
            finish()
        }
        walletId = intent.getLongExtra("walletId", 0)
        // Used only by the popup.
        val memberManage = intent.getBooleanExtra("memberManage", false)
        val walletName = intent.getStringExtra("walletName")

        findViewById<TextView>(R.id.projectName).text = walletName

        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.staff_list).layoutManager = layoutManager
        val staffListAdapter = ProjectStaffListAdapter(teamStaffData, true)

        // The position indexes the list as currently filtered, so the popup gets teamStaffData
        // together with that position. Returning true consumes the long click.
        staffListAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            WalletStaffActionPopup(this, teamStaffData, position, walletId, memberManage).showDown(staffListAdapter.getViewByPosition(position, R.id.action))
            true
        }
        findViewById<RecyclerView>(R.id.staff_list).adapter = staffListAdapter

        findViewById<EditText>(R.id.search).addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                if (!TextUtils.isEmpty(input)) {
                    // With three members of which two match the input, the list is reduced to
                    // those two, in their original order.
                    teamStaffData.clear()
                    originData.forEachIndexed { index, teamStaffBean ->
                        if (TextSearcher.contains(false, teamStaffBean.tuserName, input)) {
                            teamStaffData.add(teamStaffBean)
                        }
                    }
                    staffListAdapter.notifyDataSetChanged()
                } else {
                    // Empty text restores the full list from originData.
                    teamStaffData.clear()
                    teamStaffData.addAll(originData)
                    staffListAdapter.notifyDataSetChanged()
                }
            }

        })

        findViewById<ImageView>(R.id.addMember).clickWithDebounce {
            val bundle = Bundle()

            bundle.putString("walletName", walletName)
            // walletName may be null, since getStringExtra returns null for a missing extra.
            bundle.putLong("walletId", walletId)
            showActivity(WalletStaffManageActivityBrivovik::class.java, bundle)
        }

        getData()
    }

    private fun getData(){
        (EasyHttp.get(BaseHost.WALLET_USER_LIST)
            .params("walletId", walletId.toString())
            .baseUrl(UserUtils.getCurrentUrl())
                as GetRequest)
            .execute(
                JSONArrayCallBack(
                    object : JSONArrayCallBack.HttpInterface {
                        // Both lists are replaced, but the current search text is not applied
                        // again, so the full list shows even if the search box holds text.
                        override fun onSuccess(data: JSONArray) {
                            val tempList = GsonUtil.jsonToList(
                                data.toString(),
                                TeamStaffBean::class.java
                            )
                            teamStaffData.clear()
                            teamStaffData.addAll(tempList)
                            originData.clear()
                            originData.addAll(tempList)
                            // The adapter is set before getData is first called from onCreate, so
                            // it is present here.
                            findViewById<RecyclerView>(R.id.staff_list).adapter!!.notifyDataSetChanged()
                        }

                        override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                            ToastUtils.showToast(msg)
                        }
                    }
                )
            )
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onEvent(udunEvent: UdunEvent) {
        when (udunEvent.eventCode) {
            1008 -> {
                // Reloads the member list after code 1008.
                getData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard on destroy as well, to cover leaving the screen by a path other than
        // the finish icon.
        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.search).getWindowToken(), 0)
    }
}
