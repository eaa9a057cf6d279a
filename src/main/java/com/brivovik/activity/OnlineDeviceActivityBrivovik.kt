/*
 * Lists the server's online devices and lets the user open a device's details or delete it through
 * a popup menu. onCreate binds an adapter to the shared devices list and registers a row click
 * handler that records pos and rebuilds the popup's actions. It then creates the popup and starts
 * the first load. The popup's listener reads pos to choose the device. A successful delete calls
 * initData again, which refills the same list.
 */
package com.brivovik.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivovik.R
import com.brivovik.adapter.OnlineDevicesAdapter
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.ActionItem
import com.brivovik.customer.TitlePopup
import com.brivovik.dialog.CommonWarnDialog
import com.brivovik.dialog.OnlineDeviceDetailDialog
import com.my.data.BaseHost
import com.my.data.bean.OnlineDeviceBean
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

class OnlineDeviceActivityBrivovik : BrivovikBaseActivity() {

    private lateinit var titlePopup: TitlePopup
    /**
     * The adapter holds this same list instance, so initData changes it in place rather than
     * assigning a new list.
     */
    var devices: ArrayList<OnlineDeviceBean> = ArrayList()
    /**
     * Index of the row whose child view was last clicked; the popup listener uses it to choose the
     * device.
     */
    var pos = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_device)

        findViewById<RecyclerView>(R.id.online_devices).layoutManager = LinearLayoutManager(this)
        val adapter = OnlineDevicesAdapter(devices)
        adapter.setOnItemChildClickListener { _, view, position ->
            pos = position
            // Actions are rebuilt on every click so that index 0 is always details and index 1
            // exists only when delete was added.
            titlePopup.removeActions()
            titlePopup.addAction(
                ActionItem(
                    this, getString(R.string.str_login_logcat), -1
                )
            )
            // No delete option for the device currently in use
            if (UserUtils.getCurrentUser().deviceId != devices[position].deviceNumber)
                titlePopup.addAction(
                    ActionItem(
                        this, getString(R.string.str_delete), -1
                    )
                )
            titlePopup.show(view)
        }
        findViewById<RecyclerView>(R.id.online_devices).adapter = adapter
        // The popup is created before data loads; the list stays empty until initData fills it, so
        // no row click can reach titlePopup before this line runs.
        initTitlePop()
        initData()
    }

    fun initData() {
        EasyHttp.get(BaseHost.ONLINE_DEVICE_LIST)
            .baseUrl(BaseHost.BASE_URL)
            .headers("Content-Type", "application/json")
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // The response's "rows" array is parsed into beans.
                    val list = GsonUtil.jsonToList(
                        data.optJSONArray("rows").toString(),
                        OnlineDeviceBean::class.java
                    )
                    // Clearing and refilling keeps the adapter's list reference valid before it is
                    // told to redraw.
                    devices.clear()
                    devices.addAll(list)
                    findViewById<RecyclerView>(R.id.online_devices).adapter!!.notifyDataSetChanged()
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject) {
                    ToastUtils.showToast(msg)
                }

            }))
    }


    private fun initTitlePop() {
        titlePopup = TitlePopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,  R.color.white)
        titlePopup.setItemOnClickListener { position ->
            when (position) {
                // pos still refers to the row that opened this popup.
                0 -> OnlineDeviceDetailDialog(this, devices[pos]).show()
                1 -> CommonWarnDialog(
                    this,
                    getString(R.string.str_delete_device),
                    getString(R.string.str_device_kickout),
                    R.drawable.ic_trash_can_line_basis_eb146e,
                    object : CommonWarnDialog.OnComfirmClickListener {
                        override fun onConfirm() {
                            EasyHttp.delete(BaseHost.ONLINE_DEVICE_DELETE)
                                .params("deviceId", devices[pos].id.toString())
                                .baseUrl(BaseHost.BASE_URL)
                                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                    override fun onSuccess(data: JSONObject) {
                                        ToastUtils.showToast(R.string.str_delete_success)
                                        // Reloading drops the deleted device from the list, so
                                        // later pos values index fresh data.
                                        initData()
                                    }

                                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                        ToastUtils.showToast(msg)
                                    }

                                }))

                        }
                    }
                ).show()
            }
        }
    }



}
