/*
 * Hides the mnemonic hint and shows the word list. It then posts a scroll to the bottom so the
 * scroll runs after layout, once the newly visible list has its height.
 */
package com.brivovik.activity.main

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.brivovik.R

class MnemonicListReveal(
    private val mnemonicHintLayout: LinearLayout,
    private val memonicListLayout: LinearLayout,
    private val activity: CreateWalletConversationActivityBrivovik
) : () -> Unit {
    override fun invoke() {
        mnemonicHintLayout.visibility = View.GONE
        memonicListLayout.visibility = View.VISIBLE
        val scrollView = activity.findViewById<NestedScrollView>(R.id.scrollView)
        scrollView.post { activity.findViewById<NestedScrollView>(R.id.scrollView).fullScroll(View.FOCUS_DOWN) }
    }
}
