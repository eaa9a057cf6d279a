/*
 * Hides or shows the soft keyboard through the InputMethodManager system service, addressing the
 * window by a view's window token. The Activity variant targets whichever view currently has
 * focus, and showing is deferred onto the view's message queue.
 */
package com.my.mvvmhabit.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;

/**
 * 软键盘类
 */
public class KeyboardUtils {
  /**
   * 隐藏键盘
   */
  public static void hideKeyboard(View view) {
    WeakReference<Context> context = new WeakReference<>(view.getContext());
    if (context.get() != null) {
      InputMethodManager inputMethodManager = (InputMethodManager) context.get().getSystemService(Context.INPUT_METHOD_SERVICE);
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /**
   * 隐藏键盘
   */
  public static void hideKeyboard(Activity activity) {
    WeakReference<Activity> activity1 = new WeakReference<>(activity);
    if (activity1.get() != null) {
      View view = activity1.get().getCurrentFocus();
      // Nothing happens when no view has focus or when the focused view is not attached to a
      // window.
      if (view != null && view.getWindowToken() != null) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity1.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
    }

  }

  /**
   * 显示键盘
   */
  public static void showKeyboard(View view) {
    WeakReference<Context> context = new WeakReference<>(view.getContext());
    if (context.get() != null) {
      // The focus request and show run 100 ms later on the view's queue, and the context is
      // resolved again inside the lambda at that time.
      view.postDelayed(() -> {
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) context.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 1 is the value of InputMethodManager.SHOW_IMPLICIT.
        inputMethodManager.showSoftInput(view, 1);
      }, 100);
    }
  }
}
