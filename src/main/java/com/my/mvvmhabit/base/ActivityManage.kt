/*
 * Keeps a stack of live activities so that code can reach or close screens by class. Callers push
 * with addActivity and remove with removeActivity. Of the finish methods, only finishAll and
 * finishActivityEndWith change the stack, by clearing it and popping from it.
 */
package com.my.mvvmhabit.base

import android.app.Activity
import java.util.Stack

object ActivityManage {
    var activities = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Throws NoSuchElementException when the stack is empty.
     */
    fun currentActivity(): Activity {
        return activities.lastElement()
    }

    fun finishActivity() {
        finishActivity(activities.lastElement())
    }

    fun finishActivity(activity: Activity?) {
        if (activity != null && !activity.isFinishing) {
            activity.finish()
        }
    }

    /**
     * 结束界面直到类型匹配
     */
    fun finishActivityEndWith(endClass: Class<*>) {
        // Pops and finishes activities from the top until one of exactly endClass is found, which
        // is pushed back and kept. If none matches, pop on the emptied stack throws
        // EmptyStackException.
        val activity = activities.pop()
        if (activity?.javaClass == endClass) {
            addActivity(activity)
            return
        }
        activity?.finish()
        finishActivityEndWith(endClass)
    }


    /**
     * Compares exact classes, so subclasses don't match, and finishes only the first match from
     * the bottom.
     */
    fun finishActivity(cls: Class<*>) {
        for (activity in activities) {
            if (activity.javaClass == cls) {
                finishActivity(activity)
                break
            }
        }
    }

    fun finishAll() {
        val size = activities.size
        for (i in 0 until size) {
            if (activities.get(i) != null) {
                finishActivity(activities.get(i))
            }
        }
        activities.clear()
    }

    fun getActivity(cls: Class<*>): Activity? {
        if (activities != null) {
            for (act in activities) {
                if (act.javaClass == cls) {
                    return act
                }
            }
        }
        return null
    }
}
