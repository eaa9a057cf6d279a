/*
 * Shows the first three characters of code, one per number view, and closes when submit is
 * pressed. If code is null or shorter than three characters, none of the three views is set, so
 * each keeps whatever the layout gives it. Nothing is reported back to the caller.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.VibratorUtils

class CardInvestmentDialog(context: Context?, val code:String? = null) :
    BaseDialog(context) {

    override fun setLayoutResId(): Int {
        return R.layout.dialog_card_investment
    }

    override fun initView(view: View) {
        code?.let {
            val cArr = code!!.toCharArray()
            // With code "4821", tvNum1 to tvNum3 get '4', '8' and '2', and '1' is dropped; with
            // "48", no view is filled.
            if (cArr!!.size >= 3) {
                val c1 = cArr!![0]
                val c2 = cArr!![1]
                val c3 = cArr!![2]
                findViewById<TextView>(R.id.tvNum1).text = StringUtils.removeEmpty(c1)
                findViewById<TextView>(R.id.tvNum2).text = StringUtils.removeEmpty(c2)
                findViewById<TextView>(R.id.tvNum3).text = StringUtils.removeEmpty(c3)
            }
        }

        // Submit only calls VibratorUtils.vibrator and dismisses.
        findViewById<Button>(R.id.btnSubmit).clickWithDebounce {
            VibratorUtils.vibrator(context)
            dismiss()
        }
    }

}
