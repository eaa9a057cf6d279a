/*
 * Tracks how many activities are started but not yet stopped and uses the transitions to drive the
 * websocket in BrivovikWsManager. When the count falls to zero or below it stops the connection,
 * and when the count reaches one again after that it rebuilds it. The isBackground flag makes each
 * transition act only once. The parameterless onActivityStarted and onActivityStopped apply the
 * same logic for manual calls and share the counter, so manual starts and stops must be balanced
 * with each other and with the real callbacks.
 */
package com.brivovik.socket;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 监听所有activity生命周期 回调
 * 用于处理app在前后台切换时，对websocket的操作（后台销毁连接，前台重建连接）
 */
public class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {

    //start一个activity +1
    //stop一个activity -1
    private int countActivity = 0;
    //通过标记位，记录app前后台状态，
    //true表示app在后台
    //false表示app在前台
    private boolean isBackground = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        //在前台，计数器累加
        if (++countActivity == 1) {
            //触发该if判断，计数器由0自增为1，即表示app在后台运行第一次切换到前台
            if (isBackground) {
                //避免切换到前台后再一次调用生命周期导致多次重连
                isBackground = false;
                //重建websocket连接
                BrivovikWsManager.getInstance().rebuildConnect();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        //在后台，计数器累减
        if (--countActivity <= 0) {
            if (!isBackground) {
                //标记app在后台
                isBackground = true;
                //销毁websocket连接
                BrivovikWsManager.getInstance().stopConnect();
            }
        }
    }

    /**
     * 手动触发onStop 方法
     * activity停止
     */
    public void onActivityStopped() {
        // The check is <= 0 because unmatched manual stops can drive the counter negative. A later
        // start must then climb back to exactly 1 before a reconnect happens; for example, from -1
        // one start gives 0 and does nothing.
        if (--countActivity <= 0) {
            if (!isBackground) {
                //标记app在后台
                isBackground = true;
                //销毁websocket连接
                BrivovikWsManager.getInstance().stopConnect();
            }
        }
    }

    /**
     * 手动触发onStart 方法
     * activity 开始
     */
    public void onActivityStarted() {
        if (++countActivity == 1) {
            if (isBackground) {
                //避免切换到前台后再一次调用生命周期导致多次重连
                isBackground = false;
                //重建websocket连接
                BrivovikWsManager.getInstance().rebuildConnect();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
