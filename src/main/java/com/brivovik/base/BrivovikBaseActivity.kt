/*
 * Base activity that handles window styling, language, theme and app-wide events for its
 * subclasses. attachBaseContext wraps the context in a locale taken from the stored language
 * setting. onCreate sets status bar flags, registers with EventBus and ActivityManage, and
 * onDestroy undoes both registrations. UdunEvent codes received on the main thread trigger a
 * kickout dialog, a language reload, a notice fetch and dialog, a theme switch, or a restart at
 * the entry or login screen. Navigation helpers all pass through one showActivity, and start/stop
 * calls are forwarded to the application's lifecycle manager.
 */
package com.brivovik.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.brivovik.MyApplication
import com.brivovik.activity.ConventionLoginActivityBrivovik
import com.brivovik.activity.EnterActivityBrivovik
import com.brivovik.dialog.KickoutDialog
import com.brivovik.dialog.NoticeDialog
import com.my.data.BaseHost
import com.my.data.bean.NoticeBean
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.StringObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.base.ActivityManage
import com.my.mvvmhabit.utils.LogUtil
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * AppCompatActivity一些通用的设置,沉浸式状态栏等
 */
open class BrivovikBaseActivity : AppCompatActivity() {
    /**
     * Created on first use in showKickoutDialog and then reused, so repeated events show at most
     * one instance.
     */
    protected var dialog: KickoutDialog? = null
    /**
     * Assigned in onCreate and used as the context for intents and dialogs, so touching it before
     * onCreate throws for an uninitialized lateinit.
     */
    protected lateinit var activity: BrivovikBaseActivity
    protected var noticeDialog: NoticeDialog? = null
    /**
     * Updated on each successful notice fetch; the NoticeDialog callback reads this field when it
     * fires, so a reused dialog marks the most recently fetched category as read.
     */
    private var noticeCategoryKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //初始化设置状态栏颜色为透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Only API 19 to 22 get the translucent status flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
         // Plain assignment replaces any earlier systemUiVisibility flags with the light status
         // bar flag alone.
         window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //设置为广色域色彩模式
            window.colorMode = ActivityInfo.COLOR_MODE_WIDE_COLOR_GAMUT
        }
        // EventBus throws when the same subscriber registers twice, so the check keeps onCreate
        // safe to run again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        activity = this
        ActivityManage.addActivity(this)
    }

    override fun onResume() {
        super.onResume()
        // Only the string "0" selects light mode; any other stored value, null included, selects
        // night mode.
        if ("0" == UserUtils.getAppearence()) {
            //浅色模式
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
    }
    override fun attachBaseContext(newBase: Context) {
        // attachBaseContext runs before onCreate, so resources this activity inflates already use
        // the chosen locale.
        super.attachBaseContext(initLanguage(newBase))
    }


    /**
     * 设置语言
     */
    private fun initLanguage(context: Context): Context{
        val resources = context.resources
        val configuration = resources.configuration
        val language = UserUtils.getCurrentLanguage()
        // Setting "0", "1" or "2" picks a locale; any other value, null included, falls back to
        // English.
        val locale = when (language) {
            "0" -> {
                Locale.SIMPLIFIED_CHINESE
            }
            "1" -> {
                Locale.TRADITIONAL_CHINESE
            }
            "2" -> {
                Locale.ENGLISH
            }
            else -> {
                Locale.ENGLISH
            }
        }
        // The passed context's own resources are also updated in place, so on versions before N
        // the unwrapped context returned below still uses the locale.
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
            context.createConfigurationContext(configuration)
        }else{
            context
        }
    }

    open fun showActivity(cls: Class<*>?) {
        showActivity(cls, null, -1)
    }

    open fun showActivity(cls: Class<*>?, bundle: Bundle?) {
        showActivity(cls, bundle, -1)
    }

    /**
     * A negative request code means a plain start; for example, showActivity(cls) passes -1 and
     * reaches startActivity, while 1001 would use startActivityForResult.
     */
    protected open fun showActivity(cls: Class<*>?, bundle: Bundle?, requesCode: Int) {
        val intent = Intent(activity, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        if (requesCode >= 0) {
            startActivityForResult(intent, requesCode)
        } else {
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        ActivityManage.removeActivity(this)
    }

    /**
     * Runs on the main thread, so dialogs and recreate are called from the UI thread no matter
     * which thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKickoutEvent(udunEvent: UdunEvent) {
        if (udunEvent.eventCode == 1015) {
            showKickoutDialog()
        }else if(udunEvent.eventCode == 1017) {
            // Updates the application context's resources first; recreate then rebuilds this
            // activity, and attachBaseContext runs again with the new setting.
            initLanguage(this.applicationContext)
            recreate()
        }else if (udunEvent.eventCode == 95270004) {
            //获取通知
            if(!StringUtils.isEmpty(udunEvent.eventMsg)) {
                showNoticeDialog(udunEvent.eventMsg)
            }
        }else if(udunEvent.eventCode == 1021) {
            // Same rule as onResume: "0" means light, anything else means night.
            if("0" == udunEvent.eventMsg) {
                //浅色模式
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }else if(udunEvent.eventCode == 95271015 && !isFinishing) {
            if(UserUtils.getCurrentUser() == null){
                showActivity(EnterActivityBrivovik::class.java)
            }else{
                showActivity(ConventionLoginActivityBrivovik::class.java)
            }
            // startActivity only queues the launch, so the new screen is created after finishAll
            // has closed the registered activities.
            ActivityManage.finishAll()
        }
    }

    private fun showNoticeDialog(categoryKey: String?) {
        if (categoryKey != null) {
            // Requests the first page of up to 10 unread notices for the category.
            val paramsCallback = EasyHttp.get(BaseHost.NOTICE_PAGE)
                    .params("categoryKey", categoryKey)
                    .params("pageNum","1")
                    .params("pageSize","10")
                    .params("isRead","0")
            paramsCallback.baseUrl(UserUtils.getCurrentUrl())
                    .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                        override fun onSuccess(data: JSONObject?) {
                            LogUtil.e("data",data.toString())
                            data?.apply {
                                val optJSONArray = data.optJSONArray("rows")
                                optJSONArray?.apply {
                                    // Only the first notice of the page is shown; an empty or
                                    // unparsable list leaves the dialog untouched.
                                    val noticeList = GsonUtil.jsonToList(optJSONArray.toString(), NoticeBean::class.java)
                                    if(noticeList != null && noticeList.size > 0) {
                                        val noticeBean = noticeList[0]
                                        val content: String? = noticeBean.content
                                        content?.apply {
                                            // The content field is a JSON string, parsed into
                                            // NoticeContent and attached to the same bean.
                                            noticeBean.setNotice(GsonUtil.GsonToBean(noticeBean.content, NoticeBean.NoticeContent::class.java))
                                        }
                                        noticeCategoryKey = categoryKey
                                        if(noticeDialog == null) {
                                            // The dialog is built once per activity; its callback
                                            // sends a PUT that marks the current category as read,
                                            // with the result only logged.
                                            noticeDialog = NoticeDialog(activity) {
                                                //标记通知为已读
                                                EasyHttp.put(BaseHost.NOTICE_READED_STATUS)
                                                        .params("categoryKey", noticeCategoryKey)
                                                        .baseUrl(UserUtils.getCurrentUrl())
                                                        .execute(StringObjectCallBack(object : StringObjectCallBack.HttpInterface {
                                                            override fun onSuccess(data: String) {
                                                                LogUtil.e("data", data.toString())
                                                            }
                                                            override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                                                            }
                                                        }))
                                            }
                                        }
                                        noticeDialog?.initNoticeBean(noticeBean)
                                        // A dialog that is already open is just rebound to the new
                                        // notice instead of being shown again.
                                        if(noticeDialog!!.isShowing) {

                                        }else{
                                            noticeDialog!!.show()
                                        }
                                    }
                                }
                            }

                        }
                        override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                            LogUtil.e("tag", msg)
                        }
                    }))
        }
    }

    open fun startContainerActivity(canonicalName: String?, bundle: Bundle?) {
        // ContainerActivity gets the fragment class name under "fragment" and the optional bundle
        // under "bundle".
        val intent = Intent(this, ContainerActivity::class.java)
        intent.putExtra("fragment", canonicalName)
        if (bundle != null) {
            intent.putExtra("bundle", bundle)
        }
        startActivity(intent)
    }

    private fun showKickoutDialog() {
        if(dialog == null) {
            dialog = KickoutDialog(activity)
        }
        if(dialog!!.isShowing) {

        }else{
            dialog!!.show()
        }

    }

    override fun onStart() {
        super.onStart()
        // Every start of an activity using this base is reported, paired with the stop report in
        // onStop.
        MyApplication.getApplication().activityLifecycleManager.onActivityStarted()
    }

    override fun onStop() {
        super.onStop()
        MyApplication.getApplication().activityLifecycleManager.onActivityStopped()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 with a non-empty PARSE_RESULT is handled; the string is posted
        // again as event 1020 for any subscriber.
        if (requestCode == 1001 && data != null) {
            val result = data.getStringExtra("PARSE_RESULT")
            if (!TextUtils.isEmpty(result)) {
                EventBus.getDefault().post(UdunEvent(1020, result))
            }
        }
    }
}
