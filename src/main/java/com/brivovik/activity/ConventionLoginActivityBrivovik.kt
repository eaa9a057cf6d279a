/*
 * Shows a login screen for the account already stored as the current user, and runs the chain of
 * login requests that starts from it. On creation it sets the current type, starts an app update
 * check and wires the buttons: verify logs in the stored account, create account opens
 * registration, and change account picks a saved account and logs in through gotoLogin. Every
 * login path ends the same way: it stores the returned user, then goes to Google verification if
 * the account is not bound, otherwise to the wallet team screen, or to the main screen after
 * fetching team info from the returned teamUrl. A failure code "A0304" hands control to
 * IdentifyVerifyManager, whose callback repeats the login with code headers, and onDestroy removes
 * that manager's listener.
 */
package com.brivovik.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.brivovik.R
import com.brivovik.activity.main.BrivovikMainActivityBrivovik
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.bean.AppVersionBean
import com.brivovik.customer.ChangeLanguagePopup
import com.brivovik.dialog.AppUpdateDialog
import com.brivovik.dialog.LoginUserListDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.IdentifyVerifyManager
import com.my.data.BaseHost
import com.my.data.bean.CurrentUserBean
import com.my.data.db.UserDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.AppInfoUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.SystemInfoUtil
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import java.util.Locale
import kotlinx.android.synthetic.main.activity_convention_login.*
import org.json.JSONObject

/**
 * The activity declares no fields of its own. All state passes through UserUtils, UserDBUtils and
 * the IdentifyVerifyManager singleton, so the order of writes to them decides what the next screen
 * reads.
 */
@SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
class ConventionLoginActivityBrivovik : BrivovikBaseActivity() {

    /**
     * Refreshes the header on every resume, so changes to the current user made on other screens
     * show up here. With no current user, the views keep whatever they showed before.
     */
    override fun onResume() {
        super.onResume()
        UserUtils.getCurrentUser()?.let {
            userName.text = it.nickName
            userAvater.setData(it.profilePhoto, it.nickName)
            // displayEmail is preferred whenever it is non-empty. For example, a displayEmail of
            // "" with an email of "a@b" shows "a@b".
            userEmail.text = if (TextUtils.isEmpty(it.displayEmail)) it.email else it.displayEmail
        }
    }

    /**
     * Checks the server for a newer "brivovik" apk build when this screen is created. A failed
     * request is ignored.
     */
    private fun versionUpdate(){
        EasyHttp.get(BaseHost.VERSION_UPDATE)
            .baseUrl(BaseHost.BASE_URL)
            .params("name", "brivovik")
            .params("platform", "apk")
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    val dataStr = data.toString()
                    if (StringUtils.isEmpty(dataStr)) return

                    // An absent isForce is read as 0, and the value is passed to the dialog
                    // unchanged.
                    val isForce = data.optInt("isForce", 0)
                    // The starting value 100 never reaches the bean. Either the try block
                    // overwrites it or the callback returns early.
                    var code: Long = 100L
                    var desc = ""
                    var name: String? = ""
                    var url: String = ""

                    try {
                        url = data.optString("url")
                        desc = data.optString("description")

                        name = data.optString("version")
                        name = name.replace("v", "").replace("V", "")
                        // The remote version name becomes a number by dropping "v"/"V" and then
                        // every dot. For example, "v1.2.3" becomes "1.2.3" and then 123. If the
                        // conversion throws, no update is offered.
                        code = name.replace(".", "").toLong()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }

                    val versionCode = AppInfoUtils.getAppVersionCode(this@ConventionLoginActivityBrivovik)
                    val bean = AppVersionBean()
                    bean.localVersionCode = versionCode
                    bean.versionCode = code
                    bean.versionName = name
                    bean.desc = desc
                    bean.url = url
                    bean.isForce = isForce

                    // An update is offered only when the stripped remote number is strictly
                    // greater than the local version code. For example, remote "v1.2.3" gives 123,
                    // so a local code of 120 shows the dialog, while 123 or more does not.
                    if(bean.versionCode > bean.localVersionCode) {
                        AppUpdateDialog(this@ConventionLoginActivityBrivovik, bean).show()
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                }
            }))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initLanguageImageView and the synthetic view references
        // below are used.
        setContentView(R.layout.activity_convention_login)
        UserUtils.setCurrentType("0")
        // The update check runs asynchronously, and the rest of the setup does not wait for its
        // result.
        versionUpdate()
        initLanguageImageView()

        var changeLanguage = findViewById<LinearLayout>(R.id.changeLanguage)
        // Each click builds a new popup and observes its language with this activity as the
        // lifecycle owner. When a locale is chosen, the flag and both button labels are redrawn in
        // that locale without recreating the activity.
        changeLanguage.clickWithDebounce {
            ChangeLanguagePopup(this).apply {
                language.observe(this@ConventionLoginActivityBrivovik, object : Observer<Locale>{
                    override fun onChanged(t: Locale) {
                        initLanguageImageView()
                        createAcount.text = CommonUtils.getLanguage(this@ConventionLoginActivityBrivovik, t, R.string.str_enter_create_account)
                        changeAccount.text = CommonUtils.getLanguage(this@ConventionLoginActivityBrivovik, t, R.string.str_switch_account)
                    }
                })
            }.showAsDropDown(language)
        }

        // Logs in the account held by UserUtils, sending its email plus the device and app version
        // fields. Unlike gotoLogin, this path never sends a Device-Id header.
        gotoVerify.clickWithDebounce {
            val systemMobile = SystemInfoUtil.getSystemMobile()
            val androidVersionName = SystemInfoUtil.getAndroidVersionName()
            val androidVersion = SystemInfoUtil.getAndroidVersion()
            val request = EasyHttp.get(BaseHost.LOGIN)
                .baseUrl(BaseHost.BASE_URL)
                .params("email", UserUtils.getCurrentUser()?.email)
                .params("clientType", "MOBILE")
                .params("browserName", systemMobile)
                .params("operateSystem", androidVersionName)
                .params("osVersion", androidVersion)
                .params(
                    "browserVersion",
                    "mobile " + AppInfoUtils.getAppVersionName(this@ConventionLoginActivityBrivovik)
                )
            request.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // optBoolean returns false when the key is absent, so a response without
                    // isBandGoogle goes to Google verification.
                    val isBandGoogle = data.optBoolean("isBandGoogle")
                    val teamUrl = data.optString("teamUrl")
                    // The user is stored before any routing, so whichever screen opens next reads
                    // the fresh login data.
                    UserUtils.setCurrentUser(data.toString())
                    if (!isBandGoogle) {
                        showActivity(GoogleVerifyActivityBrivovik::class.java)
                        finish()
                        return
                    }
                    // optString returns an empty string for an absent teamUrl, which also sends
                    // the user to the wallet team screen.
                    if (StringUtils.isEmpty(teamUrl)) {
                        // 钱包团队
                        UserUtils.setCurrentTeam("")
                        showActivity(WalletTeamActivityBrivovik::class.java)
                        finish()
                    } else {
                        // 企业团队
                        EasyHttp.get(BaseHost.CURRENT_TEAM_INFO)
                            .baseUrl(teamUrl)
                            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                override fun onSuccess(data: JSONObject) {
                                    // Team info is saved before the main screen opens. If this
                                    // request fails, only a toast appears and this screen stays
                                    // open.
                                    UserUtils.setCurrentTeam(data.toString())
                                    showActivity(BrivovikMainActivityBrivovik::class.java)
                                    finish()
                                }

                                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                    ToastUtils.showToast(msg)
                                }
                            }))
                    }

                }

                override fun onFail(code: String, msg: String, data: JSONObject) {
                    // Only code "A0304" starts the identity check. Its authId, uri, oper and types
                    // are read from the failure data and passed straight to IdentifyVerifyManager.
                    if ("A0304" == code) {
                        val authId = data.optString("authId")
                        val uri = data.optString("uri")
                        val oper = data.optString("oper")
                        val types = data.optJSONArray("types")
                        IdentifyVerifyManager.getInstance().verify(
                            this@ConventionLoginActivityBrivovik,
                            authId,
                            uri,
                            oper,
                            types
                        ) { email, google, type ->
                            val systemMobile = SystemInfoUtil.getSystemMobile()
                            val androidVersionName = SystemInfoUtil.getAndroidVersionName()
                            val androidVersion = SystemInfoUtil.getAndroidVersion()
                            // The retry builds a fresh login request with the same parameters as
                            // the first attempt, then adds the verification headers.
                            val request = EasyHttp.get(BaseHost.LOGIN)
                                .baseUrl(BaseHost.BASE_URL)
                                .params("email", UserUtils.getCurrentUser()?.email)
                                .params("clientType", "MOBILE")
                                .params("browserName", systemMobile)
                                .params("operateSystem", androidVersionName)
                                .params("osVersion", androidVersion)
                                .params(
                                    "browserVersion", "mobile " + AppInfoUtils.getAppVersionName(
                                        this@ConventionLoginActivityBrivovik
                                    )
                                )
                            // Type 1 sends only the email code and type 2 only the google code;
                            // any other value sends both headers.
                            when (type) {
                                1 -> request.headers("email", email)
                                2 -> request.headers("google", google)
                                else -> {
                                    request.headers("email", email)
                                    request.headers("google", google)
                                }
                            }
                            request.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                override fun onSuccess(data: JSONObject) {
                                    // Reports the accepted code to the manager before routing. On
                                    // failure, the server code goes to onCodeError instead and the
                                    // message is shown.
                                    IdentifyVerifyManager.getInstance().onCodeCorrect()
                                    val isBandGoogle = data.optBoolean("isBandGoogle")
                                    val teamUrl = data.optString("teamUrl")
                                    UserUtils.setCurrentUser(data.toString())
                                    if (!isBandGoogle) {
                                        showActivity(GoogleVerifyActivityBrivovik::class.java)
                                        finish()
                                        return
                                    }
                                    if (StringUtils.isEmpty(teamUrl)) {
                                        // 钱包团队
                                        UserUtils.setCurrentTeam("")
                                        showActivity(WalletTeamActivityBrivovik::class.java)
                                        finish()
                                    } else {
                                        // 企业团队
                                        EasyHttp.get(BaseHost.CURRENT_TEAM_INFO)
                                            .baseUrl(teamUrl)
                                            .execute(JSONObjectCallBack(object :
                                                JSONObjectCallBack.HttpInterface {
                                                override fun onSuccess(data: JSONObject) {
                                                    UserUtils.setCurrentTeam(data.toString())
                                                    showActivity(BrivovikMainActivityBrivovik::class.java)
                                                    finish()
                                                }

                                                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                                    ToastUtils.showToast(msg)
                                                }
                                            }))
                                    }
                                }

                                override fun onFail(code: String, msg: String, data: JSONObject) {
                                    IdentifyVerifyManager.getInstance().onCodeError(code)
                                    ToastUtils.showToast(msg)
                                }
                            }))

                        }
                        // Returns once verification has started, so the login result then arrives
                        // only through the callback above.
                        return
                    } else {
                        // Any failure code other than "A0304" just shows the server message.
                        ToastUtils.showToast(msg)
                    }
                }
            }))

        }
        // Registration opens on top of this screen, which is not finished.
        createAcount.clickWithDebounce {
            showActivity(RegisterActivityBrivovik::class.java)
        }
        changeAccount.clickWithDebounce {
            val queryUsers = UserDBUtils.queryUsers()
            // With no saved users, the full login screen opens. Otherwise a list dialog lets the
            // user pick one of the saved accounts.
            if(queryUsers.size == 0){
                showActivity(LoginActivityBrivovik::class.java)
            }else {
                LoginUserListDialog(this, queryUsers as ArrayList<CurrentUserBean>, listener = {

                    try{
                        // Passes the saved deviceId for the picked email. When the lookup returns
                        // null or throws, an empty deviceId is used, which makes gotoLogin leave
                        // out the Device-Id header.
                        UserDBUtils.queryUserByEmail(it.email)?.let { dbUser ->
                            gotoLogin(it.email, dbUser.deviceId)
                        } ?: gotoLogin(it.email, "")
                    }catch(e : Exception){
                        gotoLogin(it.email, "")
                    }

                }).show()
            }
        }
    }

    /**
     * Logs in the given email with the same parameters as the verify button, and adds a Device-Id
     * header only when deviceId is non-empty. It follows the same success routing and the same
     * "A0304" handling as the verify button.
     */
    fun gotoLogin(loginEmail : String, deviceId : String){
        val systemMobile = SystemInfoUtil.getSystemMobile()
        val androidVersionName = SystemInfoUtil.getAndroidVersionName()
        val androidVersion = SystemInfoUtil.getAndroidVersion()
        val request = EasyHttp.get(BaseHost.LOGIN)
            .baseUrl(BaseHost.BASE_URL)
            .params("email", loginEmail)
            .params("clientType", "MOBILE")
            .params("browserName", systemMobile)
            .params("operateSystem", androidVersionName)
            .params("osVersion", androidVersion)
            .params(
                "browserVersion",
                "mobile " + AppInfoUtils.getAppVersionName(this@ConventionLoginActivityBrivovik)
            )

        if(!TextUtils.isEmpty(deviceId)){
            request.headers("Device-Id", deviceId)
        }

        request.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
            override fun onSuccess(data: JSONObject) {
                val isBandGoogle = data.optBoolean("isBandGoogle")
                val teamUrl = data.optString("teamUrl")

                // Unlike the first attempt in the verify button handler, this success path also
                // reports onCodeCorrect to the manager.
                IdentifyVerifyManager.getInstance().onCodeCorrect()
                UserUtils.setCurrentUser(data.toString())

                if (!isBandGoogle) {
                    showActivity(GoogleVerifyActivityBrivovik::class.java)
                    finish()
                    return
                }
                if (StringUtils.isEmpty(teamUrl)) {
                    // 钱包团队
                    UserUtils.setCurrentTeam("")
                    showActivity(WalletTeamActivityBrivovik::class.java)
                    finish()
                } else {
                    // 企业团队
                    EasyHttp.get(BaseHost.CURRENT_TEAM_INFO)
                        .baseUrl(teamUrl)
                        .execute(JSONObjectCallBack(object :
                            JSONObjectCallBack.HttpInterface {
                            override fun onSuccess(data: JSONObject) {
                                UserUtils.setCurrentTeam(data.toString())
                                showActivity(BrivovikMainActivityBrivovik::class.java)
                                finish()
                            }

                            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                ToastUtils.showToast(msg)
                            }
                        }))
                }

            }

            override fun onFail(code: String, msg: String, data: JSONObject) {
                // On "A0304", the retry below reuses this same request object instead of building
                // a new one. It adds the email and/or google headers to a request that already
                // carries the chosen email and any Device-Id set above, then executes it again.
                if ("A0304" == code) {
                    val authId = data.optString("authId")
                    val uri = data.optString("uri")
                    val oper = data.optString("oper")
                    val types = data.optJSONArray("types")
                    IdentifyVerifyManager.getInstance().verify(
                        this@ConventionLoginActivityBrivovik,
                        authId,
                        uri,
                        oper,
                        types
                    ) { email, google, type ->
                        when (type) {
                            // Uses the same type mapping as the verify button's retry: 1 sends the
                            // email code, 2 the google code, and anything else sends both.
                            1 -> request.headers("email", email)
                            2 -> request.headers("google", google)
                            else -> {
                                request.headers("email", email)
                                request.headers("google", google)
                            }
                        }
                        request.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                            override fun onSuccess(data: JSONObject) {
                                val isBandGoogle = data.optBoolean("isBandGoogle")
                                val teamUrl = data.optString("teamUrl")
                                // Logs the teamUrl returned by the retried login at debug level
                                // before routing on it.
                                Log.d("EmailVerifyCodeDialog", "onSuccess: " + teamUrl)
                                IdentifyVerifyManager.getInstance().onCodeCorrect()
                                UserUtils.setCurrentUser(data.toString())
                                if (!isBandGoogle) {
                                    showActivity(GoogleVerifyActivityBrivovik::class.java)
                                    finish()
                                    return
                                }
                                if (StringUtils.isEmpty(teamUrl)) {
                                    // 钱包团队
                                    UserUtils.setCurrentTeam("")
                                    showActivity(WalletTeamActivityBrivovik::class.java)
                                    finish()
                                } else {
                                    // 企业团队
                                    EasyHttp.get(BaseHost.CURRENT_TEAM_INFO)
                                        .baseUrl(teamUrl)
                                        .execute(JSONObjectCallBack(object :
                                            JSONObjectCallBack.HttpInterface {
                                            override fun onSuccess(data: JSONObject) {
                                                UserUtils.setCurrentTeam(data.toString())
                                                showActivity(BrivovikMainActivityBrivovik::class.java)
                                                finish()
                                            }

                                            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                                ToastUtils.showToast(msg)
                                            }
                                        }))
                                }
                            }

                            // A rejected code is passed to onCodeError with the server code, and
                            // the server message is shown.
                            override fun onFail(code: String, msg: String, data: JSONObject) {
                                IdentifyVerifyManager.getInstance().onCodeError(code)
                                ToastUtils.showToast(msg)
                            }
                        }))

                    }
                    // Returns once verification has started, so this screen stays open until the
                    // callback's request succeeds.
                    return
                } else {
                    // Any failure code other than "A0304" just shows the server message.
                    ToastUtils.showToast(msg)
                }
            }
        }))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener held by the IdentifyVerifyManager singleton when this activity is
        // destroyed. The verify callbacks above capture this activity.
        IdentifyVerifyManager.getInstance().removeLisenter()
    }

    /**
     * Picks the flag from the stored language value: "0" shows the China flag, "1" the Hong Kong
     * flag, and any other value the United States flag. It runs once in onCreate and again after
     * each language change in the popup.
     */
    fun initLanguageImageView(){
        var lang = UserUtils.getCurrentLanguage()

        if(lang == "0") {
            language.setImageResource(R.drawable.china)
        }
        else if(lang == "1") {
            language.setImageResource(R.drawable.hong_kong)
        }
        else {
            language.setImageResource(R.drawable.united_states)
        }

    }
}
