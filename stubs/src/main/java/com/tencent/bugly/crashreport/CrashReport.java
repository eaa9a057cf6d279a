// Stand-in for Tencent Bugly's com.tencent.bugly.crashreport.CrashReport (served, but it needs
// libBugly_Native.so and a crash-report service): a plain stand-in that reports nothing anywhere.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        if (isDebug) {
            Log.d("CrashReport", "crash reporting is not available here (app id " + appId + ")");
        }
    }
}
