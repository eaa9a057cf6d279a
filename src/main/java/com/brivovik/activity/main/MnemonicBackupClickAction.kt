/*
 * Handles clicks on the backup button in two presses. The first press relabels and recolors the
 * button with the start-trade text. The second press masks every displayed mnemonic word, hides
 * the button, and after a one-second spinner moves the activity on to mnemonic verification.
 */
package com.brivovik.activity.main

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import com.brivovik.R
import com.wang.avi.AVLoadingIndicatorView

private class MnemonicBackupClickAction(private val mnenonicBackuped: Button, private val activity: CreateWalletConversationActivityBrivovik, private val memonicList: LinearLayout, private val mnemonicLoading: AVLoadingIndicatorView) : () -> Unit {
    override fun invoke() {
        // The button's own label serves as the state flag, so only a press made after the relabel
        // below reaches the masking branch.
        if (mnenonicBackuped.text == activity.getString(R.string.str_start_trade)) {
            for (i in 0 until memonicList.childCount) {
                val linearLayout1 = memonicList[i] as ViewGroup
                val columnOne = linearLayout1.getChildAt(0) as LinearLayout
                val idxTxt1 = columnOne.getChildAt(0) as TextView
                // Each row holds two words, and row i shows numbers 2i+1 and 2i+2: row 0 shows 1
                // and 2, and row 5 shows 11 and 12.
                idxTxt1.text = "${2 * i + 1}. "
                val mnemonicTxt1 = columnOne.getChildAt(1) as TextView
                mnemonicTxt1.text = "******"
                val columnTwo = linearLayout1.getChildAt(1) as LinearLayout
                // The second column holds index 2i+1 of split. With 11 words, the last row (i=5)
                // gives 11 > 10, so that column becomes INVISIBLE, which keeps its space, rather
                // than GONE.
                if (2 * i + 1 <= activity.split.size - 1) {
                    val idxTxt2 = columnTwo.getChildAt(0) as TextView
                    idxTxt2.text = "${2 * i + 2}. "
                    val mnemonicTxt2 = columnTwo.getChildAt(1) as TextView
                    mnemonicTxt2.text = "******"
                    columnTwo.visibility = View.VISIBLE
                } else {
                    columnTwo.visibility = View.INVISIBLE
                }
            }
            mnenonicBackuped.isEnabled = false
            mnenonicBackuped.visibility = View.GONE
            mnemonicLoading.visibility = View.VISIBLE
            // The verify screen appears only after the delay, while the spinner is visible.
            mnenonicBackuped.postDelayed({
                mnemonicLoading.hide()
                mnemonicLoading.visibility = View.INVISIBLE
                activity.showMnemonicVerify()
            }, 1000)
        } else {
            mnenonicBackuped.text = activity.getString(R.string.str_start_trade)
            mnenonicBackuped.background = activity.getDrawable(R.drawable.drawable_green_mnemonic_ready)
        }
    }
}
