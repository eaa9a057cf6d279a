/*
 * Lets the user choose between two appearance options, stored through UserUtils as "0" or "1". The
 * first two children of root act as option rows. changeSelected shows the third child of the
 * matching row as a marker and hides the marker in the other row. Tapping an option that differs
 * from the stored one posts UdunEvent 1021 with that index and saves it.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.UdunEvent
import com.my.data.util.UserUtils

import org.greenrobot.eventbus.EventBus

class AppearanceDialog(context: Context) : BaseDialog(context) {
    override fun setLayoutResId(): Int {
        return R.layout.dialog_appearance
    }

    override fun initView(view: View) {
        findViewById<View>(R.id.close).clickWithDebounce {
            dismiss()
        }
        (0..1).forEachIndexed { index, _ ->
            findViewById<LinearLayout>(R.id.root).getChildAt(index)
                .clickWithDebounce {
                    changeSelected(index.toString())
                    // Tapping the current option again posts and saves nothing.
                    if (UserUtils.getAppearence() == index.toString()) return@clickWithDebounce
                    if (index == 0){
                        EventBus.getDefault().post(UdunEvent(1021, "0"))
                        UserUtils.setAppearence("0")
                    }else{
                        EventBus.getDefault().post(UdunEvent(1021, "1"))
                        UserUtils.setAppearence("1")
                    }
                }
        }
        // If the stored value is neither "0" nor "1", both markers stay hidden.
        changeSelected(UserUtils.getAppearence())
    }

    /**
     * Each row must be a LinearLayout with at least three children, or the cast or the marker
     * lookup fails.
     */
    private fun changeSelected(selected: String){
        (0..1).forEachIndexed { position, _ ->
            if (selected == position.toString())
                (findViewById<LinearLayout>(R.id.root).getChildAt(position) as LinearLayout).getChildAt(2)
                    .visibility =
                    View.VISIBLE
            else
                (findViewById<LinearLayout>(R.id.root).getChildAt(position) as LinearLayout).getChildAt(
                    2
                ).visibility = View.INVISIBLE
            dismiss()
        }
    }
}
