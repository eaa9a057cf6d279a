/*
 * Converts between dp and px, and reads screen size and status bar height from a Context's
 * resources. Each method wraps the Context in a WeakReference used only for a local null check,
 * returning 0 when ctx is null.
 */
package com.my.mvvmhabit.utils;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * 屏幕工具类
 */
public class DisplayUtil {
  /**
   * 将dp转化为px
   */
  public static int dip2px(Context ctx, double dpValue) {
    WeakReference<Context> context = new WeakReference<>(ctx);
    // The parameter still holds ctx strongly, so get() is null only when ctx itself was null.
    if (context.get() == null) return 0;
    float scale = context.get().getResources().getDisplayMetrics().density;
    // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density 2.75
    // gives 27.5 + 0.5 = 28 px.
    return (int) (dpValue * scale + 0.5f);
  }

  /**
   * 将px转化为dp
   */
  public static int px2dip(Context ctx, double pxVale) {
    WeakReference<Context> context = new WeakReference<>(ctx);
    if (context.get() == null) return 0;
    float scale = context.get().getResources().getDisplayMetrics().density;
    return (int) (pxVale / scale + 0.5f);
  }

  /**
   * 获取屏幕宽度
   */
  public static int getDisplayWidth(Context ctx) {
    WeakReference<Context> context = new WeakReference<>(ctx);
    if (context.get() == null) return 0;
    return context.get().getResources().getDisplayMetrics().widthPixels;
  }

  /**
   * 获取屏幕高度
   */
  public static int getDisplayHeight(Context ctx) {
    WeakReference<Context> context = new WeakReference<>(ctx);
    if (context.get() == null) return 0;
    return context.get().getResources().getDisplayMetrics().heightPixels;
  }

  /**
   * 获取根据反射来获取状态栏高度
   */
  public static int getStatusBarHeight(Context ctx) {
    WeakReference<Context> context = new WeakReference<>(ctx);
    if (context.get() == null) return 0;

    int statusBarHeight = 0;
    try {
      // Reads the dimen id from the platform's internal resource class by reflection; any failure
      // prints the stack trace and leaves the height at 0.
      Class<?> clazz = Class.forName("com.android.internal.R$dimen");
      Object obj = clazz.newInstance();
      Field field = clazz.getField("status_bar_height");
      int id = Integer.parseInt(field.get(obj).toString());
      statusBarHeight = context.get().getResources().getDimensionPixelSize(id);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return statusBarHeight;
  }
}
