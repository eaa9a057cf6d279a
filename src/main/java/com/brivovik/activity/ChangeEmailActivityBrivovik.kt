/*
 * Lets the user start an email change: the button sends a PUT to the change-email endpoint, and an
 * accepted request opens NewEmailInputDialog. When the server fails with code A0304, the
 * response's authId, uri, oper and types go to IdentifyVerifyManager, and the same PUT is sent
 * again with the entered codes as headers. The manager learns the retry's outcome through
 * onCodeCorrect or onCodeError. An EventBus subscriber redraws the shown email when event code
 * 1007 arrives.
 */
package com.brivovik.activity

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.dialog.NewEmailInputDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.IdentifyVerifyManager
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.request.PutRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class ChangeEmailActivityBrivovik : BrivovikBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_email)
        // Shows the current display email followed by a hint string from resources.
        findViewById<TextView>(R.id.email).text =
            UserUtils.getCurrentUser().displayEmail + getString(R.string.str_email_hint)
        findViewById<Button>(R.id.modify).clickWithDebounce {
            // The first attempt sends newEmail as an empty value; the dialog opened on success is
            // where the new address is entered.
            EasyHttp.put(BaseHost.CHANGE_EMAIL)
                .params("newEmail", "")
                .baseUrl(BaseHost.BASE_URL)
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        NewEmailInputDialog(this@ChangeEmailActivityBrivovik).show()
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                        // Only A0304 starts verification; any other failure code, null included,
                        // just shows the server message.
                        when (code) {
                            "A0304" -> {
                                // With null data the A0304 branch does nothing and shows no
                                // message.
                                data?.apply {
                                    // optString and optJSONArray do not throw for absent keys:
                                    // absent strings become empty and absent types become null
                                    // before verify receives them.
                                    val authId = optString("authId")
                                    val uri = optString("uri")
                                    val oper = optString("oper")
                                    val types = optJSONArray("types")
                                    // The lambda runs with the codes the user entered and the
                                    // verification type, then repeats the same PUT with those
                                    // codes attached.
                                    IdentifyVerifyManager.getInstance().verify(
                                        this@ChangeEmailActivityBrivovik,
                                        authId,
                                        uri,
                                        oper,
                                        types
                                    ) { email, googleCode, type ->
                                        (EasyHttp.put(BaseHost.CHANGE_EMAIL)
                                            .params(
                                                "newEmail",
                                                ""
                                            ) as PutRequest)
                                            .baseUrl(BaseHost.BASE_URL)
                                            .apply {
                                                // Send the codes matching the verification type
                                                when (type) {
                                                    // Type 1 sends only the email code, type 2 only the
                                                    // Google code, and any other value sends both
                                                    // headers.
                                                    1 -> {
                                                        headers(
                                                            "email",
                                                            email
                                                        )
                                                    }

                                                    2 -> {
                                                        headers(
                                                            "google",
                                                            googleCode
                                                        )
                                                    }

                                                    else -> {
                                                        headers(
                                                            "email",
                                                            email
                                                        )
                                                        headers(
                                                            "google",
                                                            googleCode
                                                        )
                                                    }
                                                }
                                            }
                                            .execute(JSONObjectCallBack(object :
                                                JSONObjectCallBack.HttpInterface {
                                                override fun onSuccess(data: JSONObject) {
                                                    // The manager learns the code was accepted before
                                                    // the new-email dialog opens.
                                                    IdentifyVerifyManager.getInstance()
                                                        .onCodeCorrect()
                                                    NewEmailInputDialog(this@ChangeEmailActivityBrivovik).show()
                                                }

                                                override fun onFail(
                                                    code: String,
                                                    msg: String,
                                                    data: JSONObject
                                                ) {
                                                    // Passes the server's error code to the manager,
                                                    // then shows the message.
                                                    IdentifyVerifyManager.getInstance()
                                                        .onCodeError(code)
                                                    ToastUtils.showToast(msg)
                                                }

                                            }))
                                    }
                                }
                            }

                            else -> {
                                ToastUtils.showToast(msg)
                            }
                        }
                    }
                }))
        }
    }

    /**
     * Runs on the main thread because it writes to a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        // Only event code 1007 refreshes the text; every other UdunEvent is ignored.
        if (udunEvent.eventCode == 1007) {
            findViewById<TextView>(R.id.email).text =
                UserUtils.getCurrentUser().displayEmail + getString(R.string.str_email_hint)
        }
    }
}
