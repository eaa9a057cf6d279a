package com.my.mvvmhabit.timer

import android.os.Handler

/**
 * 自定义一个具有特定条件的定时循环器 具体使用方法如下：
1. 创建一个时间间隔（intervalMillis），表示定时循环的时间间隔。
2. 创建一个操作（unit），表示循环时要执行的操作。
3. 初始化 flag 变量，表示条件是否满足，初始值为 false。
4. 初始化 handler 变量，用于执行循环操作。
5. 创建 runnable 对象，表示要执行的循环操作。
6. 在 runnable 中，检查条件是否满足（flag 为 false），如果满足则执行操作 unit，并继续安排下一次循环。
7. 如果条件不满足（flag 为 true），则停止循环。
8. 在需要执行循环操作的地方，调用 startTimer() 方法来开始循环。
9. 在需要停止循环的地方，调用 stopTimer() 方法来停止循环。
10. 使用 isConditionMet() 方法来更新条件是否满足的状态。

 *
 *
 */
 class IntervalTimer (private val intervalMillis: Long, private val unit: () -> Unit) {
    private var flag: Boolean = false
    /**
     * Handler() binds to the Looper of the thread that builds this object, so unit always runs on
     * that thread.
     */
    private val handler = Handler()

    private val runnable = object : Runnable {
        override fun run() {
            // The flag is only read when a tick fires, so setting it true ends the loop at the
            // next tick.
            if (!flag) {
                unit()
                handler.postDelayed(this, intervalMillis)
            }
        }
    }

    /**
     * 开始循环
     */
    fun startTimer() {
        flag = false
        // The first call to unit comes after one full interval, not at once.
        handler.postDelayed(runnable, intervalMillis)
    }

    /**
     * 关闭循环
     */
    fun stopTimer() {
        handler.removeCallbacks(runnable)
    }

    /**
     *
     * @param flag true：关闭 ；false:执行
     */
    fun isConditionMet(flag: Boolean) {
        this.flag = flag
    }
}
