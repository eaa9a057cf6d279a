/*
 * Collects an email address, sends it with device and app details as a GET login request, and
 * routes the user to the next screen based on the response. initView sets up keyboard focus, the
 * back button and button enabling through EmailActionPopup. It also wires two submit paths, the
 * continue button and the keyboard GO action, which both look up a stored device id and call
 * gotoLogin. screenViewListener lifts the bottom layout above the soft keyboard on every layout
 * pass. When the server answers with code A0304, gotoLogin hands off to IdentifyVerifyManager,
 * adds the entered codes as headers to the same request object and sends it again.
 */
package com.brivovik.activity

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.brivovik.R
import com.brivovik.activity.main.BrivovikMainActivityBrivovik
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.EmailActionPopup
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.IdentifyVerifyManager
import com.brivovik.views.common.view.CommonTitleBar
import com.my.data.BaseHost
import com.my.data.db.UserDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.base.ActivityManage
import com.my.mvvmhabit.utils.AppInfoUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.SystemInfoUtil
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.request.GetRequest
import kotlinx.android.synthetic.main.activity_login.*
import org.json.JSONObject

//输入邮箱登录界面
class LoginActivityBrivovik : BrivovikBaseActivity() {

    private var keyboardHeight: Int = 0
    /**
     * Set once in screenViewListener from the display metrics and used as the reference bottom for
     * measuring the keyboard gap.
     */
    private var screenHeight: Int = 0
    /**
     * Extra pixels added to the lift so the bottom layout sits above the keyboard with a margin.
     */
    private val offisetY = 50

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Stores type "0" through UserUtils each time this screen is created, before any views are
        // wired.
        UserUtils.setCurrentType("0")
        initView()
    }

    private fun initView() {
        // Focus and the keyboard request are posted 100 ms later so they run after the field has
        // been attached and laid out.
        login_email.postDelayed({
            login_email.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(login_email, InputMethodManager.SHOW_IMPLICIT)
        }, 100L)

        // The keyboard is hidden first. With no stored user, EnterActivityBrivovik is opened and
        // every activity tracked by ActivityManage is finished; otherwise only this screen closes.
        titleBar.setOnLeftClickListener {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(login_email.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
            if (UserUtils.getCurrentUser() == null) {
                showActivity(EnterActivityBrivovik::class.java)
                ActivityManage.finishAll()
            } else {
                finish()
            }
        }

        // EmailActionPopup reports a boolean for the field. True makes the continue button
        // clickable with the black background; false greys it out and makes it unclickable.
        EmailActionPopup.handlerShowEmailPop(this,login_email){
            if (it) {
                btn_continu.isClickable = true
                btn_continu.setBackgroundResource(R.drawable.drawable_black_create_account)
            } else {
                btn_continu.setBackgroundResource(R.drawable.drawable_gray_unlogin)
                btn_continu.isClickable = false
            }
        }

        // Empty input does nothing. Otherwise the keyboard is hidden and the deviceId of the
        // stored user with this email is passed on. It falls back to an empty string when there is
        // no user or no deviceId.
        btn_continu.clickWithDebounce {
            val email = login_email.text.toString()
            if (TextUtils.isEmpty(email)) {
                return@clickWithDebounce
            }
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                login_email.windowToken, 0
            )
            try {
                val user = UserDBUtils.queryUserByEmail(email)
                gotoLogin(email, user?.deviceId?:"")
            } catch (e: Exception) {
                gotoLogin(email, "")
            }
        }

        // Same submit path as the continue button, triggered by the keyboard GO action. Returning
        // true for every action, including ones other than GO, marks each event as consumed.
        login_email.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO) {//监听键盘输入GO按钮
                val email = login_email.text.toString()
                if (TextUtils.isEmpty(email)) {
                    return@setOnEditorActionListener true
                }
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    login_email.windowToken, 0
                )

                try {
                    val user = UserDBUtils.queryUserByEmail(email)
                    gotoLogin(email, user?.deviceId?:"")
                } catch (e: Exception) {
                    gotoLogin(email, "")
                }
            }
            return@setOnEditorActionListener true
        }

        screenViewListener() //底部按钮
    }

    private fun screenViewListener() {
        screenHeight = resources.displayMetrics.heightPixels
        val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rlRootView.getWindowVisibleDisplayFrame(r)
            // The gap between the screen height and the bottom of the visible frame is treated as
            // the keyboard height. For example, with a 2000 px screen and a visible bottom of
            // 1300, value is 700 and the layout moves by -750.
            val value = screenHeight - r.bottom
            if (keyboardHeight != value) {
                if (value > 0) {
                    bottom_layout.translationY = -(value + offisetY).toFloat()
                } else {
                    bottom_layout.translationY = 0f
                }
            } else {
                bottom_layout.translationY = 0f
            }
        }
        // The listener runs on each global layout of the root view, which includes the passes
        // caused by the keyboard opening or closing.
        rlRootView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    private fun gotoLogin(loginEmail: String,deviceId:String) {
        val systemMobile = SystemInfoUtil.getSystemMobile()//手机型号
        val androidVersionName = SystemInfoUtil.getAndroidVersionName()//操作系统名字
        val androidVersion = SystemInfoUtil.getAndroidVersion()
        // The request is kept as a GetRequest variable because onFail adds verification headers to
        // this same object and executes it again, reusing its parameters and any Device-Id header.
        val request = EasyHttp.get(BaseHost.LOGIN)
            .baseUrl(BaseHost.BASE_URL)
            .params("email", loginEmail)
            .params("clientType", "MOBILE")
            .params("browserName", systemMobile)
            .params("operateSystem", androidVersionName)
            .params("osVersion", androidVersion)
            .params("browserVersion", "mobile " + AppInfoUtils.getAppVersionName(this))//浏览器版本
                as GetRequest
        // The Device-Id header is sent only when a stored device id was found.
        if (!TextUtils.isEmpty(deviceId)) {
            request.headers("Device-Id", deviceId)
        }
        request.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
            override fun onSuccess(data: JSONObject) {
                // optBoolean yields false when the field is missing, so such a response goes to
                // GoogleVerifyActivityBrivovik. optString yields an empty string, which leads to
                // the wallet team screen.
                val isBandGoogle = data.optBoolean("isBandGoogle")
                val teamUrl = data.optString("teamUrl")
                IdentifyVerifyManager.getInstance().onCodeCorrect()
                // The user JSON is stored before routing, so every branch below, including a
                // failed team fetch, leaves it saved.
                UserUtils.setCurrentUser(data.toString())
                if (!isBandGoogle) {
                    showActivity(GoogleVerifyActivityBrivovik::class.java)
                    finish()
                } else {
                    if (StringUtils.isEmpty(teamUrl)) {
                        UserUtils.setCurrentTeam("")
                        showActivity(WalletTeamActivityBrivovik::class.java)
                        finish()
                    } else {
                        // teamUrl serves as the base URL for the team-info call. If that call
                        // fails, only a toast is shown and this screen stays open.
                        EasyHttp.get(BaseHost.CURRENT_TEAM_INFO)
                            .baseUrl(teamUrl)
                            .execute(JSONObjectCallBack(object :JSONObjectCallBack.HttpInterface{
                                override fun onSuccess(data: JSONObject) {
                                    UserUtils.setCurrentTeam(data.toString())
                                    showActivity(BrivovikMainActivityBrivovik::class.java)
                                    finish()
                                }

                                override fun onFail(code: String, msg: String, data: JSONObject) {
                                    ToastUtils.showToast(msg)
                                }

                            }))
                    }
                }
            }

            override fun onFail(code: String, msg: String, data: JSONObject) {
                // A0304 means extra verification is needed. The failure body carries authId, uri,
                // oper and the types array, and all of these are passed to
                // IdentifyVerifyManager.verify. Its callback returns the email code, the Google
                // code and a type.
                if ("A0304" == code) {
                    val authId = data.optString("authId")
                    val uri = data.optString("uri")
                    val oper = data.optString("oper")
                    val jsonArray = data.optJSONArray("types")
                    IdentifyVerifyManager.getInstance().verify(
                        this@LoginActivityBrivovik, authId, uri, oper, jsonArray
                    ) { email, google, type ->
                        when (type) {
                            // Type 1 adds only the email code header and type 2 only the Google
                            // code header. Any other type adds both.
                            1 -> {
                                request.headers("email", email)//email验证码
                            }

                            2 -> {
                                request.headers("google", google)//google验证码
                            }

                            else -> {
                                request.headers("email", email)//email验证码
                                request.headers("google", google)//google验证码
                            }
                        }
                        request.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                            override fun onSuccess(data: JSONObject) {
                                // Mirrors the routing of the first onSuccess. A change to either
                                // branch has to be copied to the other.
                                val isBandGoogle = data.optBoolean("isBandGoogle")
                                val teamUrl = data.optString("teamUrl")
                                Log.d("EmailVerifyCodeDialog", "onSuccess: $teamUrl")
                                IdentifyVerifyManager.getInstance().onCodeCorrect()
                                UserUtils.setCurrentUser(data.toString())
                                if (!isBandGoogle) {
                                    showActivity(GoogleVerifyActivityBrivovik::class.java)
                                    finish()
                                } else {
                                    if (StringUtils.isEmpty(teamUrl)) {
                                        UserUtils.setCurrentTeam("")
                                        showActivity(WalletTeamActivityBrivovik::class.java)
                                        finish()
                                    } else {
                                        EasyHttp.get(BaseHost.CURRENT_TEAM_INFO)
                                            .baseUrl(teamUrl)
                                            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                                override fun onSuccess(data: JSONObject) {
                                                    UserUtils.setCurrentTeam(data.toString())
                                                    showActivity(BrivovikMainActivityBrivovik::class.java)
                                                    finish()
                                                }

                                                override fun onFail(
                                                    code: String, msg: String, data: JSONObject
                                                ) {
                                                    ToastUtils.showToast(msg)
                                                }
                                            }))
                                    }
                                }

                            }

                            override fun onFail(code: String, msg: String, data: JSONObject) {
                                // The failure code is reported to IdentifyVerifyManager through
                                // onCodeError before the server message is shown.
                                IdentifyVerifyManager.getInstance().onCodeError(code)
                                ToastUtils.showToast(msg)
                            }

                        }))
                    }} else {
                        // Every failure code other than A0304 only shows the server message.
                        ToastUtils.showToast(msg)}
            }
        }))
    }
}
