/*
 * Vibrates for 100 ms through the Vibrator system service, dropping calls that arrive within one
 * second of the last vibration.
 */
package com.my.mvvmhabit.utils;

import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;

import java.lang.ref.WeakReference;

/**
 * 震动工具类
 */
public class VibratorUtils {
  /**
   * Static, so the one-second window is shared by every caller in the process.
   */
  private static Long lastClickTime = 0L;
  private static Long debounceTime = 1000L;

  public static void vibrator(Context context) {
    WeakReference<Context> context1 = new WeakReference<>(context);
    if (context1.get() != null) {
      Long currentTime = SystemClock.elapsedRealtime();
      if (currentTime - lastClickTime < debounceTime) {
        return;
      }
      Vibrator vibrator = (Vibrator) context1.get().getSystemService(Context.VIBRATOR_SERVICE);
      vibrator.vibrate(100);
      // Set only after vibrating, so dropped calls do not extend the window: calls at 0, 600 and
      // 1100 ms vibrate at 0 and 1100.
      lastClickTime = SystemClock.elapsedRealtime();
    }

  }

}
