/*
 * Lists three languages as rows, marks the stored one and, on a tap, stores the new code, reopens
 * the main activity and posts an event. Each row is inflated from layout_setting_item, with child
 * 0 as the flag, child 1 as the name and child 2 as the selection mark. changeSelected both writes
 * the code to UserUtils and toggles the marks, so it serves for the first highlight and for a new
 * choice.
 */
package com.brivovik.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.activity.main.BrivovikMainActivityBrivovik
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.UdunEvent
import com.my.data.util.UserUtils
import com.my.mvvmhabit.base.ActivityManage
import org.greenrobot.eventbus.EventBus

class LanguageActivityBrivovik : BrivovikBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        findViewById<LinearLayout>(R.id.activity_finish).clickWithDebounce {
            finish()
        }
        val layoutInflater = LayoutInflater.from(this)
        // The position in this list is the stored language code ("0", "1", "2"). It must match the
        // flags below and the mapping in EnterActivityBrivovik.
        val list = arrayListOf(
            "汉语简体",
            "汉语繁体",
            "English"
        )
        for (i in list.indices) {

            val view = layoutInflater.inflate(
                R.layout.layout_setting_item,
                findViewById(R.id.root),
                false
            ) as LinearLayout
            (view.getChildAt(1) as TextView).text = list.get(i)
            (view.getChildAt(0) as ImageView).visibility = View.VISIBLE
            when (i) {
                0 -> {
                    (view.getChildAt(0) as ImageView).setBackgroundResource(R.drawable.china)
                }
                1 -> {
                    (view.getChildAt(0) as ImageView).setBackgroundResource(R.drawable.hong_kong)
                }
                2 -> {
                    (view.getChildAt(0) as ImageView).setBackgroundResource(R.drawable.united_states)
                }
            }
            view.clickWithDebounce {
                // Tapping the row of the language already stored does nothing.
                if (UserUtils.getCurrentLanguage() == i.toString()) {
                    return@clickWithDebounce
                }
                changeSelected(i)
                Log.d("LANGUAGE_CHANGE", "onKickoutEvent: LANGUAGE_CHANGE start")
                showActivity(BrivovikMainActivityBrivovik::class.java)
                // Other activities are finished after the main activity is started, and the 1017
                // event is posted after that.
                ActivityManage.finishAll()
                EventBus.getDefault().post(UdunEvent(1017, ""))
            }
            findViewById<LinearLayout>(R.id.root).addView(view)
            val language = UserUtils.getCurrentLanguage()
            // This call happens inside the loop, so changeSelected walks only the rows added so
            // far; rows appended later keep the mark visibility set in the layout.
            if (i==language.toInt()){
                changeSelected(i)
            }
        }


    }

    /**
     * Any index other than 0 or 1 stores "2". For example, index 1 stores "1", makes child 2 of
     * row 1 visible and makes child 2 of every other row invisible.
     */
    fun changeSelected(index: Int) {
        when (index) {
            0 -> {
                UserUtils.setCurrentLanguage("0")
            }
            1 -> {
                UserUtils.setCurrentLanguage("1")
            }
            else -> {
                UserUtils.setCurrentLanguage("2")
            }
        }
        for (i in 0 until (findViewById(R.id.root) as LinearLayout).childCount) {
            if (index == i) {
                ((findViewById(R.id.root) as LinearLayout)
                    .getChildAt(i) as LinearLayout).getChildAt(2).visibility =
                    View.VISIBLE
            } else {
                ((findViewById(R.id.root) as LinearLayout)
                    .getChildAt(i) as LinearLayout).getChildAt(2).visibility =
                    View.INVISIBLE
            }
        }
    }
}
