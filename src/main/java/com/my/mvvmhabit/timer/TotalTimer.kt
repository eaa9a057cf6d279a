package com.my.mvvmhabit.timer

import android.os.Handler
import android.os.Looper

class TotalTimer {
    private var handler: Handler? = null
    private var callback: (() -> Unit)? = null

    /**
     * 启动定时器
     * 以传入延时时长、方法来启动定时器，到指定时长后会执行传入的回调 该方法只执行一次，如需循环需在回调中再次调用
     * @param delayMillis 定时时间(毫秒)
     * @param callback 回调
     */
     fun start(delayMillis: Long, callback: () -> Unit) {
        this.callback = callback
        initHandler()
        handler?.postDelayed({
            // Cancelled first, so a callback that calls start again keeps its new task.
            cancel()
            this.callback?.invoke()
        }, delayMillis)
    }

    private fun initHandler() {
        // Drops any callback still pending from an earlier start, so at most one is queued.
        cancel()
        // The main Looper makes the callback run on the UI thread, whatever thread called start.
        handler = Handler(Looper.getMainLooper())
    }

    /**
     * 取消定时器
     */
     fun cancel() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }
}
