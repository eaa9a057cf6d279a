/*
 * Base for data-binding activities: onCreate inflates the layout from initContentView, binds the
 * view model from setViewModel under the id from initVariableId, then observes the view model's uc
 * events to show or hide a loading dialog, open activities or finish. Each instance also registers
 * on the default EventBus and reacts to UdunEvent codes for kickout, language, night mode and a
 * return to the entry or login screen. The stored language is applied in attachBaseContext, and
 * onStart and onStop report to the application's lifecycle manager. Subclass hooks run in the
 * order initParam, initView, initData, initViewObservable.
 */
package com.brivovik.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.brivovik.MyApplication
import com.brivovik.R
import com.brivovik.activity.ConventionLoginActivityBrivovik
import com.brivovik.activity.EnterActivityBrivovik
import com.brivovik.dialog.KickoutDialog
import com.brivovik.dialog.LoadingDialog
import com.my.data.bean.UdunEvent
import com.my.data.util.UserUtils
import com.my.mvvmhabit.base.ActivityManage
import com.my.mvvmhabit.base.view.IBaseView
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * base类
 */
abstract class BaseActivity : AppCompatActivity(), IBaseView {

    protected var _binding: ViewDataBinding? = null
    protected var _viewModel: BaseViewModel? = null
    private var viewModelId = 0
    protected var noticDialog: KickoutDialog? = null
    private var dialog: LoadingDialog? = null
    /**
     * True only between onResume and onPause, so it tells whether this activity is currently
     * resumed.
     */
    var isShow: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding and view model must exist first, because the observer registration below
        // dereferences _viewModel with !!, and the subclass hooks expect both in place.
        initViewDataBinding(savedInstanceState)
        initParam()
        ActivityManage.addActivity(this)
        registorUIChangeLiveDataCallBack()
        initView()
        initData()
        initViewObservable()
        // EventBus registration comes last, so no UdunEvent reaches this instance before its view
        // and observers are set up.
        registerRxBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityManage.removeActivity(this)
        removeRxBus()
        // Both dialogs are dismissed here so they don't outlive the window they were created on.
        dialog?.dismiss()
        noticDialog?.dismiss()
        _viewModel = null
        _binding?.unbind()
        _binding = null

    }

    /**
     * 注册RxBus
     */
    private fun registerRxBus() {
        // The isRegistered check avoids EventBus rejecting a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 移除RxBus
     */
    private fun removeRxBus() {
        EventBus.getDefault().unregister(this)
    }

    abstract fun initContentView(savedInstanceState: Bundle?): Int

    /**
     * 初始化ViewDataBinding
     */
    private fun initViewDataBinding(savedInstanceState: Bundle?) {
        // Inflates the subclass's layout id and installs it as the content view in one step.
        _binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState))
        _viewModel = setViewModel()
        // Both checks throw with a resource message, so a subclass lacking a binding layout or a
        // view model fails during onCreate rather than later.
        if (_binding == null) throw IllegalArgumentException(getString(R.string.str_name193))
        if (_viewModel == null) throw IllegalArgumentException(getString(R.string.str_name194))
        viewModelId = initVariableId()
        _binding?.setVariable(viewModelId, _viewModel)
        //支持LiveData绑定xml，数据改变，UI自动会更新
        _binding?.setLifecycleOwner(this)
    }

    /**
     * 注入绑定
     *
     * @return
     */
    protected abstract fun initVariableId(): Int

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    protected abstract fun setViewModel(): BaseViewModel?

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    protected fun registorUIChangeLiveDataCallBack() {
        //加载对话框显示
        _viewModel?.uc?.showDialogEvent?.observe(this, { title -> showDialog() })
        //加载对话框消失
        _viewModel?.uc?.dismissDialogEvent?.observe(this, { dismissDialog() })
        //跳入新页面
        _viewModel!!.uc.startActivityEvent.observe(this, { params ->
            startActivity(params[BaseViewModel.ParameterField.CLASS] as Class<*>, params[BaseViewModel.ParameterField.BUNDLE] as Bundle?)
        })
        //关闭页面
        _viewModel!!.uc.finishEvent.observe(this, { finish() })
    }

    /**
     * 显示对话框
     */
    private fun showDialog() {
        // The loading dialog is built once and reused; the isShowing check means repeated show
        // events don't call show again on a visible dialog.
        if (dialog == null) dialog = LoadingDialog(this)
        if (null != dialog && !dialog!!.isShowing) dialog!!.show()
    }

    /**
     * 关闭对话框
     */
    private fun dismissDialog() {
        if (null != dialog && dialog!!.isShowing) dialog!!.dismiss()
    }

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     */
    open fun startActivity(clz: Class<*>) {
        startActivity(Intent(this, clz))
    }

    /**
     * 跳转页面
     *
     * @param clz    所跳转的目的Activity类
     * @param bundle 跳转所携带的信息
     */
    open fun startActivity(clz: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, clz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    /**
     * 带返回的跳转页面
     *
     * @param cls      所跳转的目的Activity类
     * @param bundle
     * @param requesCode 请求码，小于0时不带返回
     */
    open fun startActivity(
        cls: Class<*>,
        bundle: Bundle?,
        requesCode: Int
    ) {
        val openActivityIntent = Intent(this, cls)
        if (bundle != null) {
            openActivityIntent.putExtras(bundle)
        }
        // Example: requesCode 0 goes through startActivityForResult, while -1 falls back to a
        // plain start with no result delivered.
        if (requesCode >= 0) {
            startActivityForResult(
                openActivityIntent,
                requesCode
            )
        } else {
            startActivity(openActivityIntent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKickoutEvent(udunEvent: UdunEvent) {
        // Every registered activity gets this event. Code 1015 shows the kickout dialog. For 1017
        // the stored language is reapplied and the activity recreated. For 1021 night mode is
        // turned off when eventMsg is "0" and on for any other message.
        if (udunEvent.eventCode == 1015) {
            showKickoutDialog()
        } else if (udunEvent.eventCode == 1017) {
            // Only the in-place update of the application context's resources matters here; the
            // returned context is discarded, and recreate rebuilds this activity through
            // attachBaseContext with the new locale.
            initLanguage(applicationContext)
            recreate()
        } else if (udunEvent.eventCode == 1021) {
            if ("0" == udunEvent.eventMsg) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        } else if (udunEvent.eventCode == 95271015) {
            // With no current user this opens EnterActivityBrivovik, otherwise
            // ConventionLoginActivityBrivovik. The target is launched before finishAll closes the
            // activities already open. An activity already finishing leaves the launch to the
            // one that closed it.
            if (isFinishing) return
            if (UserUtils.getCurrentUser() == null) {
                startActivity(EnterActivityBrivovik::class.java)
            } else {
                startActivity(ConventionLoginActivityBrivovik::class.java)
            }
            ActivityManage.finishAll()
        }


    }

    /**
     * Runs before onCreate, so every resource this activity inflates already uses the stored
     * language.
     */
    override fun attachBaseContext(newBase: Context) {
        // 给Activity注入Context
        super.attachBaseContext(initLanguage(newBase))
    }

    private fun initLanguage(context: Context): Context {
        val resources = context.resources
        val configuration = resources.configuration
        var locale = Locale.ENGLISH
        // Example: "1" picks traditional Chinese, "0" simplified Chinese; any other value,
        // including null, leaves English.
        when (UserUtils.getCurrentLanguage()) {
            "0" -> {
                locale = Locale.SIMPLIFIED_CHINESE
            }
            "1" -> locale = Locale.TRADITIONAL_CHINESE
            "2" -> locale = Locale.ENGLISH
        }

        // Setting the locale and calling updateConfiguration change the given context's resources
        // in place, which is what takes effect below API 24.
        configuration.locale = locale
        resources.updateConfiguration(
            configuration,
            resources.displayMetrics
        )
        var appContext = context
        // From API 24 a configuration context carrying the locale is returned instead; below that,
        // the original context with its updated resources is returned.
        if (Build.VERSION.SDK_INT >= 24) {
            configuration.setLocale(locale)
            appContext = context.createConfigurationContext(configuration)
        }
        return appContext
    }

    private fun showKickoutDialog() {
        // Like the loading dialog, the kickout dialog is created once and only shown when not
        // already visible, so repeated 1015 events don't stack dialogs.
        if (noticDialog == null) noticDialog =
            KickoutDialog(this)
        if (null != noticDialog && !noticDialog!!.isShowing) noticDialog?.show()
    }

    override fun onResume() {
        isShow = true
        super.onResume()
    }

    override fun onPause() {
        isShow = false
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Each start and stop of any activity deriving from this class is reported, giving the
        // manager a matching call for every transition.
        MyApplication.getApplication().getActivityLifecycleManager().onActivityStarted()
    }

    override fun onStop() {
        super.onStop()
        MyApplication.getApplication().getActivityLifecycleManager().onActivityStopped()
    }

    /**
     * These default hooks do nothing; subclasses override only the ones they need.
     */
    override fun initData() {}

    override fun initParam() {}

    override fun initView() {}

    override fun initViewObservable() {}
}
