/*
 * Fetches an authenticator secret for the current user, shows it as text and as a QR code, and
 * binds it after an identity check. The secret field starts empty and is filled only in the first
 * request's onSuccess, so the verify and copy buttons do nothing until that reply arrives.
 * Verifying runs IdentifyVerifyManager first, then sends its thirdCode together with the secret to
 * BIND_GOOGLE. On success it posts an event and then either finishes or opens the wallet team
 * screen, depending on the "change" extra.
 */
package com.brivovik.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.IdentifyVerifyManager
import com.brivovik.utils.ZXingUtil
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class GoogleSecretActivityBrivovik : BrivovikBaseActivity() {
    /**
     * Holds the secret returned by the server; an empty value means it has not loaded or was
     * absent from the reply, and both buttons check for that.
     */
    private var secret: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_google_verify)
        initView()
    }

    private fun initView() {
        // Chooses between GET_SECRET1 and GET_SECRET for the initial request, while the bind
        // success handler reads the same extra again from intent.
        val changeFa = intent.getBooleanExtra("change", false)
        findViewById<Button>(R.id.verify).clickWithDebounce {
            if (!TextUtils.isEmpty(secret)) {
                // The manager is called with empty strings and an empty JSONArray, and only
                // thirdCode from its callback is sent, alongside the stored secret.
                IdentifyVerifyManager.getInstance()
                    .verify(this, "", "", "", JSONArray()) { token, thirdCode, verifyId ->
                        EasyHttp.get(BaseHost.BIND_GOOGLE)
                            .baseUrl(BaseHost.BASE_URL)
                            .params("code", thirdCode)
                            .params("secret", secret)
                            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                override fun onSuccess(json: JSONObject) {
                                    EventBus.getDefault().post(UdunEvent(1028, ""))
                                    if (intent.getBooleanExtra("change", false)) {
                                        ToastUtils.showToast(getString(R.string.str_reset_success))
                                        finish()
                                    } else {
                                        showActivity(WalletTeamActivityBrivovik::class.java)
                                    }
                                }

                                override fun onFail(
                                    code: String?,
                                    message: String?,
                                    jsonObject: JSONObject?
                                ) {
                                    // Any non-null error code is passed back to the manager before
                                    // the toast is shown.
                                    if (code != null) {
                                        IdentifyVerifyManager.getInstance().onCodeError(code)
                                    }
                                    // Only these two codes also post a 1029 event that carries the
                                    // code.
                                    if (code != null && ("A0134" == code || "A0132" == code)) {
                                        EventBus.getDefault().post(UdunEvent(1029, code))
                                    }
                                    ToastUtils.showToast(message)
                                }
                            }))
                    }
            }
        }
        findViewById<TextView>(R.id.copySecret).clickWithDebounce {
            if (!TextUtils.isEmpty(secret)) {
                CommonUtils.copyText(this, secret)
                // The check mark appears only after a copy and is never hidden again on this
                // screen.
                findViewById<ImageView>(R.id.copyedSecret).visibility = View.VISIBLE
            }
        }
        EasyHttp.get(if (changeFa) BaseHost.GET_SECRET1 else BaseHost.GET_SECRET)
            .baseUrl(BaseHost.BASE_URL)
            .params("host", UserUtils.getCurrentUser().userId.toString())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(json: JSONObject) {
                    // optString returns an empty string when the key is absent, which leaves both
                    // buttons inert.
                    secret = json.optString("secret")
                    val qrUrl = json.optString("qrUrl")
                    findViewById<TextView>(R.id.google_secret).text = secret
                    // The QR bitmap side is 150 dp converted to pixels for the device density.
                    val createQRCode = ZXingUtil.createQRCode(
                        qrUrl,
                        CommonUtils.dip2px(this@GoogleSecretActivityBrivovik, 150f)
                    )
                    findViewById<ImageView>(R.id.google_code).setImageBitmap(createQRCode)
                }

                override fun onFail(code: String?, message: String?, jsonObject: JSONObject?) {
                    ToastUtils.showToast(message)
                }
            }))
    }
}
