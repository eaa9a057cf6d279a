/*
 * Shows an about screen with the installed version name and sets debounced taps on its rows: one
 * closes the screen, one opens a support chat in WebViewActivity, three open
 * ProtocolActivityBrivovik pages and one checks for an update. In onCreate, versionUpdate sends a
 * GET request for the latest release. Its success callback turns the remote version string into a
 * number, stores an AppVersionBean in appVersionBean and relabels the version row when the remote
 * number is higher. The update row reads that shared field, so taps before a response arrives, or
 * after a failed or unparsable one, do nothing.
 */
package com.brivovik.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brivovik.MyApplication
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.bean.AppVersionBean
import com.brivovik.dialog.AppUpdateDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.LanguageUtil
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.AppInfoUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

class AboutUSActivityBrivovik : BrivovikBaseActivity() {
    /**
     * Stays null until versionUpdate's success callback fills it; no other code in the class
     * assigns it.
     */
    var appVersionBean: AppVersionBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        // versionName comes from PackageManager for this app's own package.
        findViewById<TextView>(R.id.version).text =
            "Version " + packageManager.getPackageInfo(packageName, 0).versionName
        val activityFinish = findViewById<LinearLayout>(R.id.activity_finish)
        activityFinish.clickWithDebounce { finish() }
        val service = findViewById<RelativeLayout>(R.id.service)
        service.clickWithDebounce {
            // App id, language and user id are read when the row is tapped, so the URL reflects
            // the user logged in at that moment.
            val url =
                "https://chat.support.example?appId=" + MyApplication.getApplication().appId + "&lang=" + LanguageUtil.getLanguage() + "&&userId=" + UserUtils.getCurrentUser().userId
            val bundle = Bundle()
            bundle.putString("title", getString(R.string.str_support))
            bundle.putString("url", url)
            bundle.putBoolean("hideTitle", true)
            showActivity(WebViewActivity::class.java, bundle)
        }
        val aggrement = findViewById<TextView>(R.id.aggrement)
        aggrement.clickWithDebounce {
            val bundle = Bundle()
            // The type value picks which page ProtocolActivityBrivovik shows: 0 here, 1 for privacy,
            // 2 for the website.
            bundle.putInt("type", 0)
            showActivity(ProtocolActivityBrivovik::class.java, bundle)
        }
        val privacy = findViewById<TextView>(R.id.privacy)
        privacy.clickWithDebounce {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            showActivity(ProtocolActivityBrivovik::class.java, bundle)
        }
        val officeWebsite = findViewById<RelativeLayout>(R.id.officeWebsite)
        officeWebsite.clickWithDebounce {
            val bundle = Bundle()
            bundle.putInt("type", 2)
            showActivity(ProtocolActivityBrivovik::class.java, bundle)
        }

        val rlVerUpdate = findViewById<RelativeLayout>(R.id.rlVersionUpdate)
        rlVerUpdate.clickWithDebounce {
            if (appVersionBean == null) return@clickWithDebounce
            // An update is offered only when the remote code is greater than the installed code;
            // an equal or lower code shows the str_name127 toast instead.
            if (appVersionBean!!.versionCode > appVersionBean!!.localVersionCode) {
                AppUpdateDialog(this as AppCompatActivity?, appVersionBean).show()
            } else {
                ToastUtils.showToast(getString(R.string.str_name127))
            }
        }
        versionUpdate()
    }


    private fun versionUpdate() {
        // The request is sent against BASE_URL with name and platform parameters; onFail is empty,
        // so a failed request leaves appVersionBean null and the label unchanged.
        EasyHttp.get(BaseHost.VERSION_UPDATE).baseUrl(
            BaseHost.BASE_URL
        ).params("name", "brivovik").params("platform", "apk")
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    val jsonStr = data.toString()
                    if (StringUtils.isEmpty(jsonStr)) return
                    // The default of 100 never reaches the bean, because either parsing replaces
                    // it or the catch returns.
                    var versionCode: Long = 100
                    val isForce = data.optInt("isForce", 0)
                    var description = ""
                    var downloadUrl = ""
                    var version = ""
                    try {
                        downloadUrl = data.optString("url")
                        description = data.optString("description")
                        version = data.optString("version")
                        // Every v and V is removed, then every dot, and the digits are read as one
                        // number: "v1.2.3" becomes "1.2.3", then "123", then 123, while "1.10.0"
                        // gives 1100.
                        version = version.replace("v", "").replace("V", "")
                        val versionCodeStr: String = version.replace(".", "")
                        // A version with non-digit characters throws here and is caught, and
                        // no update is offered.
                        versionCode = versionCodeStr.toLong()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                    // The stored version name keeps its dots and only loses the v or V letters.
                    val versionStr = version

                    // The installed version code is the value compared against the remote number.
                    val localVersionCode = AppInfoUtils.getAppVersionCode(this@AboutUSActivityBrivovik)
                    appVersionBean = AppVersionBean()
                    appVersionBean!!.setLocalVersionCode(localVersionCode)
                    appVersionBean!!.setVersionCode(versionCode)
                    appVersionBean!!.setVersionName(versionStr)
                    appVersionBean!!.setDesc(description)
                    appVersionBean!!.setUrl((downloadUrl))
                    appVersionBean!!.setIsForce(isForce)
                    // The label only changes when a newer version exists; otherwise it keeps
                    // whatever the layout set.
                    if (appVersionBean!!.versionCode > appVersionBean!!.localVersionCode) {
                        val ivVersionDes = findViewById<TextView>(R.id.ivVersionDes)
                        ivVersionDes.text =
                            getString(R.string.str_name126) + appVersionBean!!.versionName

                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {}
            }))
    }
}
