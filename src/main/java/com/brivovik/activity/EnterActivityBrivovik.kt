/*
 * Shows the entry screen. It sets the flag icon from the stored language code, starts an app
 * version check, and wires up the language, login and register controls. The version check is one
 * GET request whose JSON reply is parsed in onSuccess. An update dialog appears only when the
 * remote code, built from the version string, is larger than the installed code. When a language
 * is chosen in the popup, the four visible texts are relabelled through CommonUtils.getLanguage
 * with the chosen Locale, and the flag is redrawn from UserUtils.
 */
package com.brivovik.activity

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.bean.AppVersionBean
import com.brivovik.customer.ChangeLanguagePopup
import com.brivovik.dialog.AppUpdateDialog
import com.brivovik.dialog.RegisteAggrementDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.data.BaseHost
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.AppInfoUtils
import com.my.mvvmhabit.utils.StringUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONObject
import java.util.Locale

class EnterActivityBrivovik : BrivovikBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter)
        // This runs before any click, so the flag matches the stored code as soon as the layout is
        // set.
        initLanguageImageView()
        versionUpdate()
        findViewById<LinearLayout>(R.id.changeLanguage).clickWithDebounce {
            // Every click on the language row creates a new popup and registers a new observer
            // tied to this activity.
            var popup = ChangeLanguagePopup(this@EnterActivityBrivovik)
            popup.language.observe(this, object : Observer<Locale> {
                override fun onChanged(t: Locale) {
                    // The flag is redrawn from UserUtils, not from t, so it shows whatever code is
                    // stored at the moment the observer runs.
                    initLanguageImageView()
                    // Each text is looked up for the Locale t directly, so the labels change
                    // without the activity being recreated.
                    findViewById<TextView>(R.id.welcome).text =
                        CommonUtils.getLanguage(
                            this@EnterActivityBrivovik,
                            t,
                            R.string.str_welcome
                        )
                    findViewById<TextView>(R.id.desc).text =
                        CommonUtils.getLanguage(
                            this@EnterActivityBrivovik,
                            t,
                            R.string.str_enter_desc
                        )
                    findViewById<Button>(R.id.registe).text =
                        CommonUtils.getLanguage(
                            this@EnterActivityBrivovik,
                            t,
                            R.string.str_enter_create_account
                        )
                    findViewById<Button>(R.id.loginIn).text =
                        CommonUtils.getLanguage(
                            this@EnterActivityBrivovik,
                            t,
                            R.string.str_enter_login
                        )
                }

            })
            popup.showAsDropDown(findViewById<ImageView>(R.id.language))
        }
        findViewById<Button>(R.id.loginIn).clickWithDebounce {
            showActivity(LoginActivityBrivovik::class.java)
        }
        findViewById<Button>(R.id.registe).clickWithDebounce {
            // Integer math sets the dialog height to four fifths of the screen height, truncated:
            // 2000 px gives 1600, and 1999 gives 7996 / 5 = 1599.
            RegisteAggrementDialog(this, CommonUtils.getScreenHeight() * 4 / 5).show()
        }
    }

    /**
     * Asks the server for the latest release with name "brivovik" and platform "apk". onFail is
     * empty, so a failed request leaves the screen unchanged and shows nothing.
     */
    private fun versionUpdate() {
        EasyHttp.get(BaseHost.VERSION_UPDATE)
            .baseUrl(BaseHost.BASE_URL)
            .params("name", "brivovik")
            .params("platform", "apk")
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(json: JSONObject) {
                    val strJson = json.toString()
                    if (StringUtils.isEmpty(strJson)) {
                        return
                    }
                    // Whenever "version" is missing or has a non-digit left after stripping,
                    // toLong throws and the catch returns without showing a dialog.
                    var remoteVersionCode: Long = 100
                    // This is read outside the try, so a missing or non-numeric "isForce" yields 0
                    // instead of stopping the update check.
                    val customerForce = json.optInt("isForce", 0)
                    var description = ""
                    var remoteVersionName = ""
                    var url = ""
                    try {
                        url = json.optString("url")
                        description = json.optString("description")
                        val version = json.optString("version")
                        // "v1.2.3" -> "1.2.3" -> 123
                        remoteVersionName = version.replace("v", "").replace("V", "")
                        // Example: "V2.0.1" loses the V and the dots and becomes 201.
                        remoteVersionCode = remoteVersionName.replace(".", "").toLong()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                    val localVersionCode = AppInfoUtils.getAppVersionCode(this@EnterActivityBrivovik)
                    val appVersionBean = AppVersionBean()
                    appVersionBean.localVersionCode = localVersionCode
                    appVersionBean.versionCode = remoteVersionCode
                    appVersionBean.versionName = remoteVersionName
                    appVersionBean.desc = description
                    appVersionBean.url = url
                    appVersionBean.isForce = customerForce
                    // Example: a remote "v2.0.1" gives 201, so the dialog opens if the installed
                    // code is 200 and stays closed if it is 201 or higher.
                    if (appVersionBean.versionCode > appVersionBean.localVersionCode) {
                        AppUpdateDialog(
                            this@EnterActivityBrivovik,
                            appVersionBean
                        )
                            .show()
                    }
                }

                override fun onFail(code: String?, message: String?, jsonObject: JSONObject?) {}
            }))
    }

    /**
     * Stored codes "0" and "1" map to their flags. Any other value, including "2", falls back to
     * the united_states flag. The same order is used in LanguageActivityBrivovik.
     */
    fun initLanguageImageView() {
        val currentLanguage = UserUtils.getCurrentLanguage()
        if (currentLanguage == "0") {
            findViewById<ImageView>(R.id.language).setImageResource(R.drawable.china)
        } else if (currentLanguage == "1") {
            findViewById<ImageView>(R.id.language).setImageResource(R.drawable.hong_kong)
        } else {
            findViewById<ImageView>(R.id.language).setImageResource(R.drawable.united_states)
        }
    }
}
