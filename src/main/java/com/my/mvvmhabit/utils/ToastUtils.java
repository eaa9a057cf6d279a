/*
 * Shows Android toasts through one shared Toast instance, so a new message replaces the previous
 * one instead of queueing behind it. init must run first to store the Context. Until then, once
 * that Context is gone, or after controlShow(false), every show method returns without doing
 * anything. The methods come in two styles. Some cancel the current toast and build a fresh one,
 * which resets duration, gravity and view. Others call setText on the existing toast, keeping
 * whatever duration, gravity, margin or custom view an earlier call set.
 */
package com.my.mvvmhabit.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * Toast 工具类
 */
public class ToastUtils {
  /**
   * Held weakly so this static field alone does not keep the Context passed to init alive; it is
   * null until init runs.
   */
  private static WeakReference<Context> wContext;
  /**
   * The last toast shown by any method; the next call reuses or replaces it, and cancelToast
   * cancels it.
   */
  private static Toast mToast = null;
  /**
   * Global switch checked first by every show method and by cancelToast; true by default.
   */
  private static boolean isShow = true;

  /**
   * Each call replaces the stored Context with a new weak reference.
   */
  public static void init(Context context) {
    wContext = new WeakReference<>(context);
  }

  /**
   * 控制显示与否
   *
   * @param isShow boolean
   */
  public static void controlShow(boolean isShow) {
    ToastUtils.isShow = isShow;
  }

  /**
   * 短时间显示 Toast 禁止空值
   */
  public static void showToast(CharSequence message) {
    if (isShow) {
      // Empty text is dropped before any toast is touched, so a toast already on screen keeps
      // showing.
      if (StringUtils.isEmpty(message.toString()))
        return;
      if (wContext != null && wContext.get() != null) {
        if (mToast == null) {
          mToast = Toast.makeText(wContext.get(), message, Toast.LENGTH_SHORT);
        } else {
          // Cancelling first hides the current toast at once, so the new text is not left waiting
          // behind the old one.
          mToast.cancel();
          mToast = Toast.makeText(wContext.get(), message, Toast.LENGTH_SHORT);
          mToast.setDuration(Toast.LENGTH_SHORT);
        }
        // Centered on screen, unlike showToast(int) and showLong, which leave gravity at the Toast
        // default.
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
      }
    }

  }

  /**
   * 短时间显示 Toast 禁止空值
   */
  public static void showToast(CharSequence message, int gravity) {
    // Same flow as showToast(CharSequence), except that the caller picks the gravity, always with
    // zero offsets.
    if (isShow) {
      if (StringUtils.isEmpty(message.toString()))
        return;

      if (wContext != null && wContext.get() != null) {
        if (mToast == null) {
          mToast = Toast.makeText(wContext.get(), message, Toast.LENGTH_SHORT);
        } else {
          mToast.cancel();
          mToast = Toast.makeText(wContext.get(), message, Toast.LENGTH_SHORT);
          mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.setGravity(gravity, 0, 0);
        mToast.show();
      }
    }
  }

  /**
   * 短时间显示Toast 禁止空值
   */
  public static void showToast(int message) {
    // There is no empty check here because the message is a string resource id; gravity is left at
    // the default.
    if (isShow) {
      if (wContext != null && wContext.get() != null) {
        if (mToast == null) {
          mToast = Toast.makeText(wContext.get(), message, Toast.LENGTH_SHORT);
        } else {
          mToast.cancel();
          mToast = Toast.makeText(wContext.get(), message, Toast.LENGTH_SHORT);
          mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
      }
    }
  }

  /**
   * 长时间显示Toast 禁止空值
   */
  public static void showLong(CharSequence message) {
    // Unlike the short variant, empty text is not filtered out and is shown as an empty long
    // toast.
    if (isShow) {
      if (wContext != null && wContext.get() != null) {
        if (mToast == null) {
          mToast = Toast.makeText(wContext.get(), message, Toast.LENGTH_LONG);
        } else {
          mToast.cancel();
          mToast = Toast.makeText(wContext.get(), message, Toast.LENGTH_LONG);
          mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
      }
    }
  }

  /**
   * 长时间显示Toast 禁止空值
   */
  public static void showLong(int message) {
    // Resource-id twin of showLong(CharSequence), rebuilding the toast with LENGTH_LONG each time.
    if (isShow) {
      if (wContext != null && wContext.get() != null) {
        if (mToast == null) {
          mToast = Toast.makeText(wContext.get(), message, Toast.LENGTH_LONG);
        } else {
          mToast.cancel();
          mToast = Toast.makeText(wContext.get(), message, Toast.LENGTH_LONG);
          mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
      }
    }
  }

  /**
   * 自定义显示Toast时间 禁止空值
   */
  public static void show(CharSequence message, int duration) {
    // duration only applies when the toast is first created. An existing toast keeps its earlier
    // duration and only gets new text, unless it lacks the standard text view and is rebuilt.
    if (isShow) {
      if (wContext != null && wContext.get() != null) {
        if (mToast == null) {
          mToast = Toast.makeText(wContext.get(), message, duration);
        } else {
          try {
            mToast.setText(message);
          } catch (RuntimeException e) {
            mToast.cancel();
            mToast = Toast.makeText(wContext.get(), message, duration);
          }
        }
        mToast.show();
      }
    }
  }

  /**
   * 自定义显示Toast时间禁止空值
   */
  public static void show(int message, int duration) {
    // Reuses the existing toast via setText, so duration is honoured only when no toast exists
    // yet; unlike show(CharSequence, int), there is no rebuild when setText throws.
    if (isShow) {
      if (wContext != null && wContext.get() != null) {
        if (mToast == null) {
          mToast = Toast.makeText(wContext.get(), message, duration);
        } else {
          mToast.setText(message);
        }
        mToast.show();
      }
    }
  }

  /**
   * 自定义Toast 禁止空值
   */
  public static void customToastView(CharSequence message,
                                     int duration,
                                     View view) {
    // A non-null view replaces the toast's content, and it stays on the shared toast until a
    // method that rebuilds the toast runs.
    if (isShow) {
      if (wContext != null && wContext.get() != null) {
        if (mToast == null) {
          mToast = Toast.makeText(wContext.get(), message, duration);
        } else {
          mToast.setText(message);
        }
        if (view != null) {
          mToast.setView(view);
        }
        mToast.show();
      }
    }
  }

  /**
   * 自定义Toast显示位置 禁止空值
   */
  public static void customToastGravity(CharSequence message,
                                        int duration,
                                        int gravity,
                                        int offsetX,
                                        int offsetY) {
    // Gravity and offsets are set on the shared toast and carry over to later methods that only
    // call setText.
    if (isShow) {
      if (wContext != null && wContext.get() != null) {
        if (mToast == null) {
          mToast = Toast.makeText(wContext.get(), message, duration);
        } else {
          mToast.setText(message);
        }
        mToast.setGravity(gravity, offsetX, offsetY);
        mToast.show();
      }
    }
  }

  /**
   * 自定义Toast显示图片和文本 禁止空值
   */
  public static void showToastWithImageAndText(CharSequence message,
                                               int resId,
                                               int duration,
                                               int gravity,
                                               int offsetX,
                                               int offsetY) {
    // Always rebuilds the toast, then puts an ImageView of resId in front of the text.
    if (isShow) {
      if (wContext != null && wContext.get() != null) {
        if (mToast == null) {
          mToast = Toast.makeText(wContext.get(), message, duration);
        } else {
          mToast.cancel();
          mToast = Toast.makeText(wContext.get(), message, duration);
        }
        //设置Toast的位置。
        mToast.setGravity(gravity, offsetX, offsetY);
        // The cast relies on makeText's default view being a LinearLayout; index 0 places the
        // image before the message text.
        LinearLayout toastView = (LinearLayout) mToast.getView();
        ImageView imageCodeProject = new ImageView(wContext.get());
        imageCodeProject.setImageResource(resId);
        toastView.addView(imageCodeProject, 0);
        mToast.show();
      }
    }

  }

  /*** 显示自定义toast。所有值可改 **/
  public static void customToastAll(CharSequence message,
                                    int duration,
                                    View view,
                                    boolean isGravity,
                                    int gravity,
                                    int offsetX,
                                    int offsetY,
                                    boolean isMargin,
                                    float horizontalMargin,
                                    float verticalMargin) {
    // Starts like customToastView, then applies margin and gravity only when their flags are set,
    // so unset ones keep values from earlier calls or the Toast defaults.
    if (isShow) {
      if (wContext != null && wContext.get() != null) {
        if (mToast == null) {
          mToast = Toast.makeText(wContext.get(), message, duration);
        } else {
          mToast.setText(message);
        }
        if (view != null) {
          mToast.setView(view);
        }
        if (isMargin) {
          // Margins are fractions of the container size: 0.1f shifts by a tenth of the width or
          // height.
          mToast.setMargin(horizontalMargin, verticalMargin);
        }

        if (isGravity) {
          mToast.setGravity(gravity, offsetX, offsetY);
        }
        mToast.show();

      }
    }
  }

  /*** 显示自定义toast。所有值可改 **/
  public static void customToastAll(int message,
                                    int duration,
                                    View view,
                                    boolean isGravity,
                                    int gravity,
                                    int offsetX,
                                    int offsetY,
                                    boolean isMargin,
                                    float horizontalMargin,
                                    float verticalMargin) {
    // Resource-id form of the method above, with the same flag handling.
    if (isShow) {
      if (wContext != null && wContext.get() != null) {
        if (mToast == null) {
          mToast = Toast.makeText(wContext.get(), message, duration);
        } else {
          mToast.setText(message);
        }
        if (view != null) {
          mToast.setView(view);
        }
        if (isMargin) {
          mToast.setMargin(horizontalMargin, verticalMargin);
        }

        if (isGravity) {
          mToast.setGravity(gravity, offsetX, offsetY);
        }
        mToast.show();
      }
    }
  }

  /**
   * 取消Toast显示
   */
  public void cancelToast() {
    // Does nothing while isShow is false, so after controlShow(false) a toast already showing
    // stays up.
    if (isShow)
      if (mToast != null) {
        mToast.cancel();
      }
  }

}
