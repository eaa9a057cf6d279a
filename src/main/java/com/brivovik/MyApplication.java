/*
 * Sets up process-wide services at startup. In order, it configures the base URL from the build
 * environment, key-value storage, the HTTP client, the date-time backport, the database, toasts,
 * the current user and crash reporting. It then registers an activity lifecycle listener, which
 * other code reads through getActivityLifecycleManager. The static getApplication returns the
 * instance once onCreate has run.
 */
package com.brivovik;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.brivovik.socket.ActivityLifecycleManager;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.my.data.BaseHost;
import com.my.data.db.DBManager;
import com.my.data.util.EasyHttpUtils;
import com.my.data.util.MMKVUtils;
import com.my.data.util.UserUtils;
import com.my.mvvmhabit.utils.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;

import dagger.hilt.android.HiltAndroidApp;

@HiltAndroidApp(android.app.Application.class)
public class MyApplication extends Hilt_MyApplication {

    /**
     * Returns null until onCreate has assigned the field.
     */
    public static MyApplication getApplication() {
        return application;
    }

    private static MyApplication application;

    public String appId = "YOUR_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initializers below, so getApplication already returns this instance
        // while they run.
        application = this;
        BaseHost.initBaseUrl(BuildConfig.ENVIRONMENT);
        initMMKV();
        EasyHttpUtils.Companion.initEasyHttp(this, BuildConfig.VERSION_NAME);
        AndroidThreeTen.init(this);
        DBManager.init(this);
        ToastUtils.init(this);
        UserUtils.setCurrentType("0");
        UserUtils.getCurrentUser();
        appId = "YOUR_APP_ID";
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        // Registered last; getActivityLifecycleManager returns null until this line has run.
        initBackgroundCallBack();
    }

    private void initBackgroundCallBack() {
        lifecycleManager = new ActivityLifecycleManager();
        registerActivityLifecycleCallbacks(lifecycleManager);
    }

    private ActivityLifecycleManager lifecycleManager;

    public ActivityLifecycleManager getActivityLifecycleManager() {
        return lifecycleManager;
    }

    private void initMMKV() {

        MMKVUtils.INSTANCE.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext, before onCreate, so classes from secondary
        // dex files can load during startup.
        MultiDex.install(this);
    }
}
