/*
 * Reads the version of the app's own package from the package manager. A failed lookup gives "" or
 * 0 instead of an exception.
 */
package com.my.mvvmhabit.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息工具类: version of the installed package.
 */
public class AppInfoUtils {

  public static String getAppVersionName(Context context) {
    try {
      return packageInfo(context).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }

  /**
   * versionCode is an int, and it is widened to the long return type.
   */
  public static long getAppVersionCode(Context context) {
    try {
      return packageInfo(context).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      return 0;
    }
  }

  /**
   * Flag 0 asks for the basic package info only.
   */
  private static PackageInfo packageInfo(Context context) throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
  }
}
