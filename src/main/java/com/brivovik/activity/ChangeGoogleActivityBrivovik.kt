/*
 * Starts a Google secret change from a single button that sends a GET to the change endpoint. A
 * failure with code A0304 hands the response's authId, uri, oper and types to
 * IdentifyVerifyManager, whose callback repeats the GET with the entered codes attached as
 * headers. The retry reports back to the manager through onCodeCorrect on success, or through
 * onCodeError with the server code on failure, where it also shows the server message. Every other
 * failure code only shows the message.
 */
package com.brivovik.activity

import android.os.Bundle
import android.widget.Button
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.IdentifyVerifyManager
import com.my.data.BaseHost
import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

/**
 * Starts a Google secret change. Once the server accepts the GET, directly or after identity
 * verification, GoogleSecretActivityBrivovik opens with "change" set to true.
 */
class ChangeGoogleActivityBrivovik:BrivovikBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_google)
        findViewById<Button>(R.id.modify).clickWithDebounce {
            // The request carries no parameters; whether the change may go ahead depends entirely
            // on the server's answer.
            EasyHttp.get(BaseHost.CHANGE_GOOGLE)
                .baseUrl(BaseHost.BASE_URL)
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        // Built the same way as the bundle in the retry path, so both success
                        // routes open the next screen with the same extras.
                        val param = Bundle()
                        param.putBoolean("change", true)
                        showActivity(GoogleSecretActivityBrivovik::class.java, param)
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                        // Codes other than A0304, null included, fall through to the message
                        // toast.
                        when (code) {
                            "A0304" -> {
                                // A null data object leaves the A0304 branch silent, with no
                                // toast.
                                data?.apply {
                                    // Absent keys read as empty strings, and absent types as null,
                                    // before verify receives them.
                                    val authId = optString("authId")
                                    val uri = optString("uri")
                                    val oper = optString("oper")
                                    val types = optJSONArray("types")
                                    // The lambda receives the entered email code, Google code and
                                    // verification type, and repeats the GET with them.
                                    IdentifyVerifyManager.getInstance().verify(
                                        this@ChangeGoogleActivityBrivovik,
                                        authId,
                                        uri,
                                        oper,
                                        types
                                    ) { email, googleCode, type ->
                                        EasyHttp.get(BaseHost.CHANGE_GOOGLE)
                                            .baseUrl(BaseHost.BASE_URL)
                                            .apply {
                                                // Send the codes matching the verification type
                                                when (type) {
                                                    // Type 1 attaches the email code, type 2 the Google
                                                    // code, and any other type both.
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
                                                    // Tells the manager the codes passed before moving
                                                    // on to the secret screen.
                                                    IdentifyVerifyManager.getInstance().onCodeCorrect()
                                                    val param = Bundle()
                                                    param.putBoolean("change", true)
                                                    showActivity(GoogleSecretActivityBrivovik::class.java, param)
                                                }

                                                override fun onFail(
                                                    code: String,
                                                    msg: String,
                                                    data: JSONObject
                                                ) {
                                                    // Hands the server's error code to the manager, then
                                                    // shows the message.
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
}
