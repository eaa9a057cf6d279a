/*
 * Swaps the hint panel for the mnemonic list, then scrolls the page to the bottom so the list is
 * in view.
 */
package com.brivovik.activity.main

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.brivovik.R

private class ShowMnemonicListAction(private val mnemonicHintLayout: LinearLayout, private val memonicListLayout: LinearLayout, private val activity: CreateWalletConversationActivityBrivovik) : () -> Unit {
    override fun invoke() {
        mnemonicHintLayout.visibility = View.GONE
        memonicListLayout.visibility = View.VISIBLE
        // The scroll is posted so it runs after the newly visible list has been laid out;
        // scrolling immediately would use the old, shorter content height.
        activity.findViewById<NestedScrollView>(R.id.scrollView).post {
            activity.findViewById<NestedScrollView>(R.id.scrollView).fullScroll(View.FOCUS_DOWN)
        }
    }
}
