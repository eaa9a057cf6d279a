/*
 * Shows one project's API settings: it loads the project name, reveals and copies the API key, and
 * manages groups of allowed IP addresses. The projectId read from the launching intent is sent
 * with every request. Requests go through EasyHttp against the current base URL from UserUtils.
 * When the key reveal or a delete fails with code A0304, the failure body is handed to
 * IdentifyVerifyManager.verify, and the request is rebuilt with email and/or google code headers;
 * the manager is then told via onCodeCorrect or onCodeError how it went. getIpList is the only
 * reload path, and updateView redraws the whole list from its result.
 */
package com.brivovik.activity.project

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.dialog.ChangeIPAddressDialog
import com.brivovik.dialog.IPAddressDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.IdentifyVerifyManager
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.bean.WhiteIPBean
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.StringObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class ProjectAPIActivityBrivovik : BrivovikBaseActivity() {

    /**
     * Stays 0 until onCreate reads the intent and is not reassigned afterwards; every request
     * sends it as a string, either as a query param or as a JSON field.
     */
    private var projectId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_api)

        findViewById<ImageView>(R.id.finish).clickWithDebounce {
            finish()
        }

        // Must be read before the project info request is built, because params captures its
        // string value then; a missing extra gives 0, which is sent as "0".
        projectId = intent.getLongExtra("projectId", 0)

        // The project fields are filled and the two copy icons get their listeners only inside
        // onSuccess, so until this response arrives, or if it fails, those icons do nothing when
        // tapped.
        EasyHttp.get(BaseHost.PROJECT_INFO)
            .params("projectId", projectId.toString())
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // The id and server address come from local values and not from the response;
                    // only the name is taken from data, and optString gives an empty string when
                    // the key is absent.
                    findViewById<TextView>(R.id.project_id_t_v).text = projectId.toString()
                    findViewById<TextView>(R.id.server_address).text = UserUtils.getCurrentUrl()
                    findViewById<TextView>(R.id.project_name).text = data.optString("projectName")
                    findViewById<ImageView>(R.id.copy_server_address).clickWithDebounce {
                        // Reads the URL again at tap time instead of copying the text shown in
                        // server_address.
                        CommonUtils.copyText(this@ProjectAPIActivityBrivovik, UserUtils.getCurrentUrl())
                        ToastUtils.showToast(getString(R.string.str_copy_success))
                    }
                    findViewById<ImageView>(R.id.copy_project_id).clickWithDebounce {
                        CommonUtils.copyText(this@ProjectAPIActivityBrivovik, projectId.toString())
                        ToastUtils.showToast(getString(R.string.str_copy_success))
                    }
                }
                // A failure only shows the server message; the project fields stay as the layout
                // defines them.
                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    ToastUtils.showToast(msg)
                }
            }))

        // One button for two actions, chosen by what api_key currently shows.
        findViewById<ImageView>(R.id.watch_api_key).clickWithDebounce {
            // A masked key means it has not been fetched yet; otherwise copy it
            if (!findViewById<TextView>(R.id.api_key).text.equals("*********************************")) {
                CommonUtils.copyText(this@ProjectAPIActivityBrivovik, findViewById<TextView>(R.id.api_key).text.toString())
                ToastUtils.showToast(getString(R.string.str_copy_success))
            } else {
                // First reveal attempt, sent with no verification headers.
                EasyHttp.get(BaseHost.WATCH_API_KEY)
                    .baseUrl(UserUtils.getCurrentUrl())
                    .params("projectId", projectId.toString())
                    .execute(StringObjectCallBack(object : StringObjectCallBack.HttpInterface {
                        override fun onSuccess(data: String) {
                            // On a direct success the key is shown, but the icon is left as it
                            // was.
                            findViewById<TextView>(R.id.api_key).text = data
                        }

                        // The suppression is for the Resources.getDrawable call in the nested
                        // success handler below.
                        @SuppressLint("UseCompatLoadingForDrawables")
                        override fun onFail(code: String?, msg: String?, data: JSONObject) {
                            // Only this server code starts the verification flow; every other
                            // failure falls through to the toast.
                            if ("A0304".equals(code)) {
                                val authId = data.optString("authId")
                                val uri = data.optString("uri")
                                val oper = data.optString("oper")
                                val types = data.optJSONArray("types")
                                val instance = IdentifyVerifyManager.getInstance()
                                // verify receives authId, uri, oper and types from the failure
                                // body, and later calls the lambda with the entered codes and a
                                // type; the first request is not retried but rebuilt with the same
                                // URL and projectId.
                                instance.verify(
                                    this@ProjectAPIActivityBrivovik,
                                    authId,
                                    uri,
                                    oper,
                                    types
                                ) { emailCode, googleCode, type ->
                                    val post = EasyHttp.get(BaseHost.WATCH_API_KEY)
                                        .baseUrl(UserUtils.getCurrentUrl())
                                        .params("projectId", projectId.toString())
                                    // 1: email code only, 2: Google code only, otherwise both
                                    when (type) {
                                        1 -> {
                                            post.headers("email", emailCode)
                                        }
                                        2 -> {
                                            post.headers("google", googleCode)
                                        }
                                        else -> {
                                            post.headers("email", emailCode)
                                            post.headers("google", googleCode)
                                        }
                                    }
                                    // The rebuilt request carries the headers picked above; its
                                    // result is reported back to IdentifyVerifyManager before the
                                    // screen is updated.
                                    post.execute(StringObjectCallBack(object : StringObjectCallBack.HttpInterface {
                                        override fun onSuccess(data: String) {
                                            // Signals success to the manager first, then shows the
                                            // key.
                                            IdentifyVerifyManager.getInstance().onCodeCorrect()
                                            findViewById<TextView>(R.id.api_key).text = data
                                            // After a verified reveal the icon switches to the
                                            // copy drawable, and the key text no longer matches
                                            // the mask, so the next tap copies.
                                            findViewById<ImageView>(R.id.watch_api_key).setImageDrawable(resources.getDrawable(R.drawable.ic_copy_line_basis_black))
                                        }

                                        override fun onFail(code: String, msg: String, data: JSONObject) {
                                            // The server code goes back to the manager so it can
                                            // handle the wrong code; the message is also shown.
                                            IdentifyVerifyManager.getInstance().onCodeError(code)
                                            ToastUtils.showToast(msg)
                                        }
                                    }))
                                }
                            } else {
                                // Failures other than A0304 only show the server message.
                                ToastUtils.showToast(msg)
                            }
                        }
                    }))
            }
        }

        findViewById<TextView>(R.id.add).clickWithDebounce {
            // The top-level add passes 1 and an empty group name, whereas the per-group add button
            // in updateView passes 2 and that group's name.
            val ipAddressDialog = IPAddressDialog(
                this@ProjectAPIActivityBrivovik,
                projectId,
                1,
                ""
            )
            ipAddressDialog.show()
        }
        // The first load of the IP list runs after all listeners are set.
        getIpList()
    }

    /**
     * Public reload entry, called from onCreate, after each successful group or IP deletion, and
     * from onEvent. If "ips" is missing or not an array, optJSONArray returns null and the current
     * rows stay on screen unchanged.
     */
    fun getIpList() {
        EasyHttp.get("/account/ipWhite")
            .params("projectId", projectId.toString())
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    val ips = data.optJSONArray("ips")
                    if (ips != null) {
                        // Each WhiteIPBean supplies the groupName and the nested ips, each with an
                        // id and an ip, that updateView reads.
                        val list = GsonUtil.jsonToList(ips.toString(), WhiteIPBean::class.java)
                        updateView(list)
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    ToastUtils.showToast(msg)
                }

            }))
    }

    /**
     * Rebuilds the list from scratch: it clears the container, then for each group inflates a row,
     * wires its add, edit and delete buttons, fills the nested IP rows and appends the row. For
     * example, two groups holding 3 and 1 IPs give 2 group rows and 4 IP rows.
     */
    private fun updateView(ipList: List<WhiteIPBean>) {
        findViewById<LinearLayout>(R.id.ip_address_list).removeAllViews()
        // Each row is inflated against the container with attachToRoot false, so the container's
        // layout params apply but the row is added only at the end, after it is filled.
        ipList.forEach { item ->
            val v = LayoutInflater.from(this@ProjectAPIActivityBrivovik)
                .inflate(
                    R.layout.layout_ip_address,
                    findViewById(R.id.ip_address_list),
                    false
                )
            val itemName = v.findViewById<TextView>(R.id.name)

            val deleteGroup = v.findViewById<ImageView>(R.id.delete)
            val edit = v.findViewById<ImageView>(R.id.edit)
            val addIP = v.findViewById<ImageView>(R.id.addIp)
            // Opens the same add dialog as the top-level button, scoped to this row's group.
            addIP.clickWithDebounce {
                val ipAddressDialog = IPAddressDialog(
                    this@ProjectAPIActivityBrivovik,
                    projectId,
                    2,
                    item.groupName
                )
                ipAddressDialog.show()
            }
            // The edit dialog gets the project and this row's group name.
            edit.clickWithDebounce {
                val changeIPAddressDialog = ChangeIPAddressDialog(this@ProjectAPIActivityBrivovik, projectId, item.groupName)
                changeIPAddressDialog.show()
            }
            // Deletes a whole group with a DELETE request whose JSON body holds groupName and
            // projectId as a string.
            deleteGroup.clickWithDebounce {
                // The verification lambda below reuses this same json, so the rebuilt request
                // sends an identical body.
                val json = JSONObject()
                json.put("groupName", item.groupName)
                json.put("projectId", projectId.toString())
                EasyHttp.delete(BaseHost.IP_ADDRESS_OPERATION)
                    .baseUrl(UserUtils.getCurrentUrl())
                    .headers("Content-Type", "application/json")
                    .upJson(json.toString())
                    .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                        override fun onSuccess(data: JSONObject) {
                            // The rows are cleared right away so the deleted group disappears
                            // before getIpList's response redraws the list.
                            findViewById<LinearLayout>(R.id.ip_address_list).removeAllViews()
                            getIpList()
                        }

                        override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                            // Same A0304 flow as the key reveal, but data is nullable here: when
                            // it is null the let block is skipped, so neither verification nor a
                            // toast follows.
                            if ("A0304".equals(code)) {
                                data?.let {
                                    val authId = it.optString("authId")
                                    val uri = it.optString("uri")
                                    val oper = it.optString("oper")
                                    val types = it.optJSONArray("types")
                                    val instance = IdentifyVerifyManager.getInstance()
                                    instance.verify(
                                        this@ProjectAPIActivityBrivovik,
                                        authId,
                                        uri,
                                        oper,
                                        types
                                    ) { emailCode, googleCode, type ->
                                        val post = EasyHttp.delete(BaseHost.IP_ADDRESS_OPERATION)
                                            .baseUrl(UserUtils.getCurrentUrl())
                                            .headers("Content-Type", "application/json")
                                            .upJson(json.toString())
                                        // Same header choice as for the key reveal: 1 sends only
                                        // email, 2 only google, any other type sends both.
                                        when (type) {
                                            1 -> {
                                                post.headers("email", emailCode)
                                            }
                                            2 -> {
                                                post.headers("google", googleCode)
                                            }
                                            else -> {
                                                post.headers("email", emailCode)
                                                post.headers("google", googleCode)
                                            }
                                        }
                                        post.execute(
                                            JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                                override fun onSuccess(data: JSONObject) {
                                                    // Order on success: clear the rows, tell the manager
                                                    // the code was correct, then reload.
                                                    findViewById<LinearLayout>(R.id.ip_address_list).removeAllViews()
                                                    IdentifyVerifyManager.getInstance()
                                                        .onCodeCorrect()
                                                    getIpList()
                                                }

                                                override fun onFail(
                                                    code: String?,
                                                    msg: String?,
                                                    data: JSONObject?
                                                ) {
                                                    // code may be null here and is passed on as it is.
                                                    IdentifyVerifyManager.getInstance()
                                                        .onCodeError(code)
                                                    ToastUtils.showToast(msg)
                                                }
                                            }))
                                    }
                                }
                            } else {
                                ToastUtils.showToast(msg)
                            }
                        }
                    }))
            }
            // The group name is the row's title and is also the key used by the add, edit and
            // delete actions.
            itemName.text = item.groupName

            val list = v.findViewById<LinearLayout>(R.id.ips)

            // Clearing first makes the nested container hold only this group's IPs.
            list.removeAllViews()
            // The index is unused; each IP gets its own row inflated into the nested list without
            // attaching.
            item.ips.forEachIndexed { _, whiteIPBean ->
                val v2 = LayoutInflater.from(this@ProjectAPIActivityBrivovik).inflate(R.layout.layout_ip_address_item, list, false)
                val ip = v2.findViewById<TextView>(R.id.ip)
                val deleteIP = v2.findViewById<ImageView>(R.id.deleteIP)
                deleteIP.clickWithDebounce {
                    // Each row's lambda captures its own whiteIPBean, so a tap deletes exactly
                    // that entry by its id.
                    deleteIp(whiteIPBean.id)
                }
                ip.text = whiteIPBean.ip
                list.addView(v2)
            }

            // Rows are appended in list order, so the screen follows the order the server
            // returned.
            findViewById<LinearLayout>(R.id.ip_address_list).addView(v)
        }
    }

    /**
     * Deletes one IP by appending its id to the path, so id 42 gives a path ending in "/42";
     * unlike the group delete, this request has no body. On success the whole list is reloaded.
     */
    private fun deleteIp(id: Long) {
        EasyHttp.delete(BaseHost.IP_ADDRESS_DELETE + "/" + id)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    getIpList()
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    // Same A0304 verification flow; the rebuilt request targets the same id path.
                    if ("A0304".equals(code)) {
                        data?.let {
                            val authId = it.optString("authId")
                            val uri = it.optString("uri")
                            val oper = it.optString("oper")
                            val types = it.optJSONArray("types")
                            val instance = IdentifyVerifyManager.getInstance()
                            instance.verify(
                                this@ProjectAPIActivityBrivovik,
                                authId,
                                uri,
                                oper,
                                types
                            ) { emailCode, googleCode, type ->
                                val post = EasyHttp.delete(BaseHost.IP_ADDRESS_DELETE + "/" + id)
                                    .baseUrl(UserUtils.getCurrentUrl())
                                // Same header choice as elsewhere: 1 sends email, 2 sends google,
                                // otherwise both.
                                when (type) {
                                    1 -> {
                                        post.headers("email", emailCode)
                                    }
                                    2 -> {
                                        post.headers("google", googleCode)
                                    }
                                    else -> {
                                        post.headers("email", emailCode)
                                        post.headers("google", googleCode)
                                    }
                                }
                                post.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                    override fun onSuccess(data: JSONObject) {
                                        // The manager is notified before the reload is requested.
                                        IdentifyVerifyManager.getInstance()
                                            .onCodeCorrect()
                                        getIpList()
                                    }

                                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                        IdentifyVerifyManager.getInstance().onCodeError(code)
                                        ToastUtils.showToast(msg)
                                    }
                                }))
                            }
                        }
                    } else {
                        ToastUtils.showToast(msg)
                    }
                }
            }))
    }

    /**
     * An EventBus subscriber delivered on the main thread; only eventCode 1012 triggers a reload,
     * and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        if (udunEvent.eventCode == 1012) {
            getIpList()
        }
    }

}
