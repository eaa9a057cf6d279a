/*
 * Shows an update prompt for an AppVersionBean, downloads the APK and hands it to the system
 * package installer. initView wires the confirm button. On API 26 and above it first checks that
 * the app may install packages, and opens the unknown-sources settings screen if not. Otherwise it
 * requests storage permissions through RxPermissions, downloads with EasyHttp into the external
 * cache, and reports progress through updateProcessUI. When the download completes it calls
 * install. The dialog can never be cancelled by back or outside taps, and a forced update also
 * hides both cancel and close. initCreate centres the window at full width.
 */
package com.brivovik.dialog

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.airbnb.lottie.LottieAnimationView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.bean.AppVersionBean
import com.brivovik.extensions.clickWithDebounce
import com.my.mvvmhabit.utils.LogUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.DownloadProgressCallBack
import com.zhouyou.http.exception.ApiException

import java.io.File

/**
 * activity is nullable; when it is null, taps on confirm neither open settings nor start a
 * download.
 */
class AppUpdateDialog(val activity: AppCompatActivity?, val appVersionBean: AppVersionBean?) : BaseDialog(activity) {

    /**
     * Request code passed to startActivityForResult when opening the unknown-sources settings
     * screen.
     */
    private val INSTALL_PERMISS_CODE: Int = 500

    override fun setLayoutResId(): Int {
        return R.layout.dialog_app_update
    }

    override fun initView(view: View) {

        // Both flags together mean the dialog only closes through btnCancel or close, so when
        // those are hidden the user has no way out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Only an isForce of exactly 1 hides the exits; a null bean or any other value keeps them
        // visible.
        if (appVersionBean?.isForce == 1) {
            findViewById<Button>(R.id.btnCancel).visibility = View.GONE
            findViewById<LinearLayout>(R.id.close).visibility = View.GONE
        }

        findViewById<LottieAnimationView>(R.id.animationView).setAnimation("brivovik_upgrade.json")
        findViewById<LottieAnimationView>(R.id.animationView).loop(true)
        findViewById<LottieAnimationView>(R.id.animationView).playAnimation()

        appVersionBean?.versionName?.let {
            // The label is a string resource with versionName appended; it is left unchanged when
            // versionName is null.
            findViewById<TextView>(R.id.tvVersionName).text = context.getString(R.string.str_name172) + it
        }

        findViewById<Button>(R.id.btnConfirm).clickWithDebounce {

            // canRequestPackageInstalls exists from API 26; after granting it in settings, the
            // user must tap confirm again because this click returns here.
            if (Build.VERSION.SDK_INT >= 26) {
                if (!context.packageManager.canRequestPackageInstalls()) {
                    startInstallPermissionSettingActivity()
                    return@clickWithDebounce
                }
            }

            activity?.let {
                RxPermissions(it)
                    .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).subscribe { aBoolean ->
                        if (aBoolean) {
                            //用户同意授权
                            appVersionBean?.url?.let {
                                // The APK goes to a data folder under the external cache, always
                                // with the same file name.
                                val path = "${context.externalCacheDir}/data"
                                //文件名
                                val saveName = "brivovik.apk"
                                EasyHttp.downLoad(it)
                                    .savePath(path)
                                    .saveName(saveName)
                                    .execute(object : DownloadProgressCallBack<String?>() {
                                        override fun onStart() {
                                            // Making the button unclickable blocks a second
                                            // download while one runs; onError and onComplete make
                                            // it clickable again.
                                            findViewById<Button>(R.id.btnConfirm).isClickable = false
                                            findViewById<LinearLayout>(R.id.llProcess).visibility =
                                                View.VISIBLE
                                            updateProcessUI(0)
                                        }

                                        override fun onError(e: ApiException) {
                                            findViewById<Button>(R.id.btnConfirm).isClickable = true
                                            LogUtil.e("tag", e.toString())
                                        }

                                        override fun update(
                                            bytesRead: Long,
                                            contentLength: Long,
                                            done: Boolean
                                        ) {
                                            // A contentLength of 0 or less means the size is
                                            // unknown, and skipping it avoids a division by zero.
                                            // For example, 3,500,000 of 7,000,000 bytes gives
                                            // 350,000,000 / 7,000,000 = 50.
                                            if (isShowing && contentLength > 0) {
                                                val progress = (bytesRead * 100 / contentLength).toInt()
                                                updateProcessUI(progress)
                                            }
                                        }

                                        override fun onComplete(path: String?) {
                                            // Install starts only if the dialog is still on
                                            // screen, but the button is made clickable again
                                            // either way.
                                            if (isShowing) {
                                                path?.let { install(it) }
                                            }
                                            findViewById<Button>(R.id.btnConfirm).isClickable = true
                                        }
                                    })
                            }
                        }
                    }
            }
        }

        findViewById<Button>(R.id.btnCancel).clickWithDebounce {
            dismiss()
        }

        findViewById<LinearLayout>(R.id.close).clickWithDebounce {
            dismiss()
        }

        appVersionBean?.desc?.let {
            // desc is rendered as HTML with no base URL.
            findViewById<WebView>(R.id.wvDesc).loadDataWithBaseURL(
                null,
                it,
                "text/html",
                "UTF-8",
                null
            )
        }
    }

    /**
     * progress is a percentage from 0 to 100, shown both on the bar and as text.
     */
    fun updateProcessUI(progress: Int) {
        findViewById<ProgressBar>(R.id.pbProcess).progress = progress
        findViewById<TextView>(R.id.tvProcess).text = "${progress}%"
    }

    /**
     *  安装
     */
    fun install(path: String): Unit {
        val file = File(path)
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK is needed because the dialog's context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // From API 24, file URIs cannot be passed to other apps, so a content URI from
        // FileProvider is used, with read access granted to the installer. The authority must
        // match packageName plus ".fileprovider".
        if (Build.VERSION.SDK_INT >= 24) { //适配Android 7.0
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(
                FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider",
                    file
                ), "application/vnd.android.package-archive"
            )
        } else {
            intent.setDataAndType(
                Uri.fromFile(file),
                "application/vnd.android.package-archive"
            )
        }
        // If no app handles the intent, the exception is only printed and the dialog stays open.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun startInstallPermissionSettingActivity() {
        // The package: URI scopes the settings screen to this app.
        val packageURI: Uri = Uri.parse("package:" + context.packageName)
        //注意这个是8.0新API
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
        activity?.startActivityForResult(intent, INSTALL_PERMISS_CODE)
    }

    override fun initCreate() {
        // The window is assumed to exist once the dialog is being created.
        val window: Window = getWindow()!!
        window.setGravity(Gravity.CENTER)
        val params: WindowManager.LayoutParams = window.getAttributes()
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setAttributes(params)
        window.setWindowAnimations(R.style.myDialogAnimation)
    }
}
