/*
 * Attaches a click listener that runs the action only when at least debounceTime milliseconds have
 * passed since the action last ran. Each call makes a new listener with its own timestamp, so
 * separate views are throttled independently.
 */
package com.brivovik.extensions

import android.os.SystemClock
import android.view.View

import com.my.mvvmhabit.utils.LogUtil

/**
 * 防抖动点击扩展函数
 * @param debounceTime 防抖动间隔时间(毫秒)，默认1000ms
 * @param action 点击事件回调
 */
fun View.clickWithDebounce(debounceTime: Long = 1000, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        // Starts at 0, so the first click passes whenever the device has been up longer than
        // debounceTime.
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            var debounceClick = false
            val s = SystemClock.elapsedRealtime() - lastClickTime
            //记录当前点击和上一次点击时间的间隔是否小于 时间差 是，则认为恶意/不合理操作，给debounceClick赋值为true
            if (s < debounceTime) {
                debounceClick = true
            }
            LogUtil.e("时长：", s.toString())
            //恶意/不合理操作，不作任何处理，直接返回
            if (debounceClick) {
                // Rejected clicks leave lastClickTime alone, so the window counts from the last
                // accepted click. With 1000 ms, clicks at 0, 600 and 1100 run the action at 0 and
                // 1100 only.
                return
            }
            // 点击事件逻辑（需要处理的业务块）
            action()
            //更新最后一次点击的时间
            lastClickTime = SystemClock.elapsedRealtime()

        }

    })
}
