/*
 * Creates an IP group for a project, or adds an IP address to an existing group, depending on
 * type. With type 1 it sends the typed group name to IP_ADDRESS_NAME. With type 2 it locks the
 * group name field to ipGroupName, shows the address field, and sends the group name, project id
 * and IP to IP_ADDRESS_ADD. Both paths handle responses the same way: success posts
 * UdunEvent(1012, "") on EventBus and closes the dialog. Failure code A0304 starts an identity
 * check through IdentifyVerifyManager and resends the same JSON body with the returned email
 * and/or google code as headers.
 */
package com.brivovik.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.IdentifyVerifyManager
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.StringObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.request.PostRequest
import kotlinx.android.synthetic.main.dialog_ip_address.*
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * type selects the mode, 1 or 2. For any other value confirm sends nothing and the layout is left
 * as inflated. The ipGroupName property is only read in type 2.
 */
class IPAddressDialog(context: Context?, val projectId: Long, val type: Int, var ipGroupName: String) : BaseDialog(context) {

    override fun setLayoutResId(): Int {
        return R.layout.dialog_ip_address
    }

    override fun initView(view: View) {
        dismiss.clickWithDebounce {
            dismiss()
        }
        // Each branch builds its JSON body once in jobj, because the retry after verification
        // resends exactly that body.
        confirm.clickWithDebounce {
            if (type == 1) {
                // This local shadows the ipGroupName property: type 1 reads the name from the
                // field, and the property is not changed.
                val ipGroupName = ip_address_name.text.toString()
                // An empty name stops here with a toast and no request, and the dialog stays open.
                if (TextUtils.isEmpty(ipGroupName)) {
                    ToastUtils.showToast(context.getString(R.string.str_project_ip_group_input))
                    return@clickWithDebounce
                }
                val jobj = JSONObject()
                jobj.put("groupName", ipGroupName)
                jobj.put("projectId", projectId)
                (EasyHttp.post(BaseHost.IP_ADDRESS_NAME).baseUrl(UserUtils.getCurrentUrl())
                        .headers("Content-Type", "application/json") as PostRequest)
                        .upJson(jobj.toString())
                        .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                            override fun onSuccess(data: JSONObject) {
                                // Subscribers receive UdunEvent(1012, "") before the dialog
                                // closes.
                                EventBus.getDefault().post(UdunEvent(1012, ""))
                                dismiss()
                            }

                            override fun onFail(code: String?, msg: String?, data: JSONObject) {
                                // On code A0304 the response data supplies authId, uri, oper and
                                // types, read with opt* so missing keys do not throw. They go to
                                // IdentifyVerifyManager.verify, whose callback retries the
                                // request.
                                if ("A0304" == code) {
                                    val authId = data.optString("authId")
                                    val uri = data.optString("uri")
                                    val oper = data.optString("oper")
                                    val types = data.optJSONArray("types")
                                    val verifyManager = IdentifyVerifyManager.getInstance()
                                    verifyManager.verify(context, authId, uri, oper, types) { email, google, verifyType ->
                                        val postRequest = EasyHttp.post(BaseHost.IP_ADDRESS_NAME)
                                                .baseUrl(UserUtils.getCurrentUrl())
                                                .headers("Content-Type", "application/json")
                                                .upJson(jobj.toString())
                                        // verifyType picks the headers: 1 sends only the email
                                        // code, 2 only the google code, and any other value sends
                                        // both.
                                        when (verifyType) {
                                            1 -> {
                                                postRequest.headers("email", email)
                                            }
                                            2 -> {
                                                postRequest.headers("google", google)
                                            }
                                            else -> {
                                                postRequest.headers("email", email)
                                                postRequest.headers("google", google)
                                            }
                                        }
                                        // The retry uses StringObjectCallBack, so success receives
                                        // the body as a String. It reports onCodeCorrect to the
                                        // manager before posting the event and closing.
                                        postRequest.execute(StringObjectCallBack(object : StringObjectCallBack.HttpInterface {
                                            override fun onSuccess(data: String) {
                                                verifyManager.onCodeCorrect()
                                                EventBus.getDefault().post(UdunEvent(1012, ""))
                                                dismiss()
                                            }

                                            // A failed retry passes the code to onCodeError and
                                            // shows the message. The dialog stays open, so the
                                            // user can confirm again.
                                            override fun onFail(code: String, msg: String, data: JSONObject) {
                                                verifyManager.onCodeError(code)
                                                ToastUtils.showToast(msg)
                                            }
                                        }))
                                    }
                                } else {
                                    // Any other failure code only shows the server message.
                                    ToastUtils.showToast(msg)
                                }
                            }
                        }))
            } else if (type == 2) {
                // Type 2 checks the address field, but the group name it sends comes from the
                // ipGroupName property, which initView also writes into the disabled name field.
                val ipName = address_detail.text.toString()
                if (TextUtils.isEmpty(ipName)) {
                    ToastUtils.showToast(context.getString(R.string.str_project_ip_input))
                    return@clickWithDebounce
                }
                val jobj = JSONObject()
                jobj.put("groupName", ipGroupName)
                jobj.put("projectId", projectId)
                jobj.put("ip", ipName)
                (EasyHttp.post(BaseHost.IP_ADDRESS_ADD).baseUrl(UserUtils.getCurrentUrl())
                        .headers("Content-Type", "application/json") as PostRequest)
                        .upJson(jobj.toString())
                        .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                            override fun onSuccess(data: JSONObject) {
                                EventBus.getDefault().post(UdunEvent(1012, ""))
                                dismiss()
                            }

                            override fun onFail(code: String?, msg: String?, data: JSONObject) {
                                // The verification and retry below match type 1 step for step,
                                // except that they post to IP_ADDRESS_ADD, so both branches must
                                // be changed together.
                                if ("A0304" == code) {
                                    val authId = data.optString("authId")
                                    val uri = data.optString("uri")
                                    val oper = data.optString("oper")
                                    val types = data.optJSONArray("types")
                                    val verifyManager = IdentifyVerifyManager.getInstance()
                                    verifyManager.verify(context, authId, uri, oper, types) { email, google, verifyType ->
                                        val postRequest = EasyHttp.post(BaseHost.IP_ADDRESS_ADD)
                                                .baseUrl(UserUtils.getCurrentUrl())
                                                .headers("Content-Type", "application/json")
                                                .upJson(jobj.toString())
                                        when (verifyType) {
                                            1 -> {
                                                postRequest.headers("email", email)
                                            }
                                            2 -> {
                                                postRequest.headers("google", google)
                                            }
                                            else -> {
                                                postRequest.headers("email", email)
                                                postRequest.headers("google", google)
                                            }
                                        }
                                        postRequest.execute(StringObjectCallBack(object : StringObjectCallBack.HttpInterface {
                                            override fun onSuccess(data: String) {
                                                verifyManager.onCodeCorrect()
                                                EventBus.getDefault().post(UdunEvent(1012, ""))
                                                dismiss()
                                            }

                                            override fun onFail(code: String, msg: String, data: JSONObject) {
                                                verifyManager.onCodeError(code)
                                                ToastUtils.showToast(msg)
                                            }
                                        }))
                                    }
                                } else {
                                    ToastUtils.showToast(msg)
                                }
                            }
                        }))
            }
        }

        // Runs after the click handlers are set. Type 1 changes nothing here, so the name field
        // stays editable and the address field keeps the visibility set in the layout.
        when (type) {
            1 -> {

            }
            2 -> {
                // The group is fixed in type 2, so the name field is disabled and only shows
                // ipGroupName.
                ip_address_name.isEnabled = false
                ip_address_name.setText(ipGroupName)
                address_detail.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides the keyboard of whichever input has focus before the dialog closes. The network
     * callbacks also close the dialog through this method.
     */
    override fun dismiss() {
        if (ip_address_name.hasFocus()) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(ip_address_name.windowToken, 0)
        } else if (address_detail.hasFocus()) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(address_detail.windowToken, 0)
        }
        super.dismiss()
    }
}
