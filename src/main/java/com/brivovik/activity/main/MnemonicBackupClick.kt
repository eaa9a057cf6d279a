/*
 * Handles presses of the mnemonic backup button in two stages. While the button's label differs
 * from the start-trade string, a press only changes the label to that string and gives the button
 * a green drawable. Once the label matches, a press masks every word in the list, disables the
 * button and shows a spinner. One second later it hides the spinner and asks the activity to show
 * mnemonic verification.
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

class MnemonicBackupClick(
    private val mnenonicBackuped: Button,
    private val activity: CreateWalletConversationActivityBrivovik,
    private val memonicList: LinearLayout,
    private val mnemonicLoading: AVLoadingIndicatorView
) : () -> Unit {
    override fun invoke() {
        if (mnenonicBackuped.text == activity.getString(R.string.str_start_trade)) {
            // Each row holds two words; mask them all before moving on to verification
            for (row in 0 until memonicList.childCount) {
                val listElement = memonicList.get(row) as ViewGroup
                val listElementMnemonic1 = listElement.getChildAt(0) as LinearLayout

                val mnemonicSequence1 = listElementMnemonic1.getChildAt(0) as TextView
                // Row r holds words 2r+1 and 2r+2, so row 0 is numbered "1." and "2.", and row 1
                // is numbered "3." and "4.".
                mnemonicSequence1.text = "${row * 2 + 1}. "

                val mnemonicText1 = listElementMnemonic1.getChildAt(1) as TextView
                mnemonicText1.text = "******"

                val listElementMnemonic2 = listElement.getChildAt(1) as LinearLayout
                // The right slot is filled only if index row*2+1 exists in activity.split. With 5
                // words, row 2 checks index 5, which is out of range, so its right slot is made
                // INVISIBLE and still takes up space.
                if (row * 2 + 1 <= activity.split.size - 1) {
                    val mnemonicSequence2 = listElementMnemonic2.getChildAt(0) as TextView
                    mnemonicSequence2.text = "${row * 2 + 2}. "

                    val mnemonicText2 = listElementMnemonic2.getChildAt(1) as TextView
                    mnemonicText2.text = "******"

                    listElementMnemonic2.visibility = View.VISIBLE
                } else {
                    listElementMnemonic2.visibility = View.INVISIBLE
                }
            }

            // The button stays disabled while the delayed step is pending, so a press cannot
            // schedule a second verification.
            mnenonicBackuped.isEnabled = false
            mnemonicLoading.visibility = View.VISIBLE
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
