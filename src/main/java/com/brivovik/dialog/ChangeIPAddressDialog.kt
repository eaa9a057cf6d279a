/*
 * Renames an IP address group in a project by sending the old name, the new name and the project
 * id as a JSON body in a PUT request. The name field is prefilled and focused, and the keyboard
 * opens after a short delay. If the first request fails with code A0304, IdentifyVerifyManager
 * collects codes and its callback sends the same body again with email and/or google headers. Both
 * success paths show a toast, post UdunEvent(1012, "") on the default EventBus and dismiss.
 * Dismissing first hides the keyboard.
 */
package com.brivovik.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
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
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * ipGroupName is the group's current name. It is both the starting text of the field and the
 * oldGroupName the server uses to find the group.
 */
class ChangeIPAddressDialog(context: Context, val projectId: Long, var ipGroupName: String) : BaseDialog(context) {
    override fun setLayoutResId(): Int = R.layout.dialog_ip_address_change

    override fun initView(view: View) {
        findViewById<EditText>(R.id.ip_address_name).setText(ipGroupName)
        // Moves the cursor after the last character, so a 6-character name gets selection 6 and
        // typing adds to the end instead of the start.
        findViewById<EditText>(R.id.ip_address_name).setSelection(ipGroupName.length)
        findViewById<EditText>(R.id.ip_address_name).requestFocus()
        // The keyboard request is posted with a 100 ms delay instead of being called directly. It
        // then runs after this setup finishes and after the focus request above has taken effect.
        findViewById<EditText>(R.id.ip_address_name).postDelayed({
            val inputManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(
                findViewById<EditText>(R.id.ip_address_name),
                InputMethodManager.SHOW_IMPLICIT
            )
        }, 100)
        findViewById<ImageView>(R.id.dismiss).clickWithDebounce {
            dismiss()
        }

        findViewById<Button>(R.id.confirm).clickWithDebounce {
            val newName = findViewById<EditText>(R.id.ip_address_name).text.toString()
            // Only an empty string is rejected. A name made only of spaces, or one equal to the
            // old name, is still sent.
            if (TextUtils.isEmpty(newName)) {
                ToastUtils.showToast(context.getString(R.string.str_name3))
                return@clickWithDebounce
            }
            // params is built once and captured by the verification callback below, so the resend
            // carries the same body as the first attempt.
            val params = JSONObject()
            params.put("oldGroupName", ipGroupName)
            params.put("newGroupName", newName)
            params.put("projectId", projectId)


            EasyHttp.put(BaseHost.IP_ADDRESS_OPERATION)
                .baseUrl(UserUtils.getCurrentUrl())
                .headers("Content-Type","application/json")
                .upJson(params.toString())
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(jsonObject: JSONObject) {
                        ToastUtils.showToast(context.getString(R.string.str_change_success))
                        EventBus.getDefault().post(UdunEvent(1012, ""))
                        dismiss()
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONObject) {
                        // The server asks for identity verification before applying the change
                        if ("A0304" == code) {
                            // optString returns an empty string for a missing key, and
                            // optJSONArray returns null when "types" is missing or not an array.
                            // These values go to verify as they are.
                            val authId = data.optString("authId")
                            val uri =
                                data.optString("uri")
                            val oper =
                                data.optString("oper")
                            val types =
                                data.optJSONArray("types")
                            IdentifyVerifyManager.getInstance().verify(
                                context, authId, uri, oper, types
                            ) { email, googleCode, type ->
                                // Resend the same request with the verification codes the user entered
                                val request = EasyHttp.put(BaseHost.IP_ADDRESS_OPERATION)
                                    .baseUrl(UserUtils.getCurrentUrl())
                                    .headers("Content-Type","application/json")
                                    .upJson(params.toString())
                                // type picks the verification headers for the resend: 1 adds only
                                // email, 2 adds only google, and any other value adds both.
                                when (type) {
                                    1 -> {
                                        request.headers("email", email)
                                    }

                                    2 -> {
                                        request.headers("google", googleCode)
                                    }
                                    else -> {
                                        request.headers("email", email)
                                        request.headers("google", googleCode)
                                    }
                                }

                                request
                                    .execute(StringObjectCallBack(object : StringObjectCallBack.HttpInterface {
                                        override fun onSuccess(s: String) {
                                            ToastUtils.showToast(context.getString(R.string.str_change_success))
                                            // Tells the verification manager the codes were
                                            // accepted before the dialog closes.
                                            IdentifyVerifyManager.getInstance().onCodeCorrect()
                                            EventBus.getDefault().post(UdunEvent(1012, ""))
                                            dismiss()
                                        }

                                        override fun onFail(code: String, msg: String, data: JSONObject) {
                                            // Passes the failure code to the verification manager.
                                            // The dialog stays open and shows the server message.
                                            IdentifyVerifyManager.getInstance().onCodeError(code)
                                            ToastUtils.showToast(msg)
                                        }
                                    }))

                            }
                        } else {
                            // For any code other than A0304, only the server message is shown and
                            // the dialog stays open, so the user can edit the name and confirm
                            // again.
                            ToastUtils.showToast(msg)
                        }
                    }
                }))
        }
    }

    /**
     * Hides the soft keyboard using the field's window token before calling super.dismiss(), so
     * the keyboard closes while the dialog window is still attached.
     */
    override fun dismiss() {
        val inputManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(
            findViewById<EditText>(R.id.ip_address_name).windowToken, 0
        )
        super.dismiss()
    }
}
