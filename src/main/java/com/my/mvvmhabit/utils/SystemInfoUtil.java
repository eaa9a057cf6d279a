package com.my.mvvmhabit.utils;

import android.os.Build;

/**
 * 系统信息工具类: device model and Android version, as sent with sign-in.
 */
public class SystemInfoUtil {

  /** 手机型号 */
  public static String getSystemMobile() {
    return Build.MODEL;
  }

  /** 系统版本, e.g. "14" */
  public static String getAndroidVersionName() {
    return Build.VERSION.RELEASE;
  }

  /** API level, e.g. "34" */
  public static String getAndroidVersion() {
    return String.valueOf(Build.VERSION.SDK_INT);
  }
}
