/*
 * Handles choosing a single-sign wallet by adding timed steps to the activity's content layout. It
 * sets walletType to "C" and appends the single-sign layout with its loader hidden. After 1000 ms
 * it appends the wallet-name hint. After another 1500 ms it hides the hint's spinner, shows and
 * focuses the name input, and requests the keyboard 100 ms later. Each append is followed by a
 * posted scroll to the bottom.
 */
package com.brivovik.activity.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.brivovik.R
import com.ruffian.library.widget.RLinearLayout
import com.wang.avi.AVLoadingIndicatorView

class SingleSignWalletSelected(
    private val activity: CreateWalletConversationActivityBrivovik,
    private val walletNameNewerType: View
) : () -> Unit {
    override fun invoke() {
        activity.walletType = "C"
        val singleSignWallet = walletNameNewerType.findViewById<TextView>(R.id.singleSignWallet)
        val multiSignWallet = walletNameNewerType.findViewById<TextView>(R.id.multiSignWallet)
        activity.stopHelpWalletClick(singleSignWallet, multiSignWallet)
        val content = activity.findViewById<LinearLayout>(R.id.content)
        // The layout is inflated with content as its parent but not attached, so it takes
        // content's layout params; addView below attaches it.
        val singleSgin = LayoutInflater.from(activity)
            .inflate(R.layout.layout_create_wallet_single_sgin_wallet, content, false)
        val singleSginLoading = singleSgin.findViewById<RLinearLayout>(R.id.singleSginLoading)
        singleSginLoading.visibility = View.GONE
        content.addView(singleSgin)
        val scrollView = activity.findViewById<NestedScrollView>(R.id.scrollView)
        // Posting the scroll waits until the new view has been laid out; scrolling immediately
        // would stop short of it.
        scrollView.post { activity.findViewById<NestedScrollView>(R.id.scrollView).fullScroll(View.FOCUS_DOWN) }
        singleSgin.postDelayed({
            val singleSignHint =
                LayoutInflater.from(activity).inflate(R.layout.layout_create_wallet_single__wallet_name_hint, content, false)
            val walletNameLoading = singleSignHint.findViewById<View>(R.id.walletNameLoading)
            content.addView(singleSignHint)
            activity.findViewById<NestedScrollView>(R.id.scrollView).post {
                activity.findViewById<NestedScrollView>(R.id.scrollView).fullScroll(View.FOCUS_DOWN)
            }
            singleSignHint.postDelayed({
                (walletNameLoading as AVLoadingIndicatorView).hide()
                walletNameLoading.visibility = View.INVISIBLE
                activity.findViewById<LinearLayout>(R.id.walletNameInputLayout).visibility = View.VISIBLE
                activity.findViewById<EditText>(R.id.walletNameInput).requestFocus()
                // The 100 ms delay lets focus settle before showSoftInput is called. SHOW_IMPLICIT
                // only asks for the keyboard, so the system may not show it.
                activity.findViewById<EditText>(R.id.walletNameInput).postDelayed({
                    val imm =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(activity.findViewById<EditText>(R.id.walletNameInput), InputMethodManager.SHOW_IMPLICIT)
                }, 100)
                activity.findViewById<NestedScrollView>(R.id.scrollView).post {
                    activity.findViewById<NestedScrollView>(R.id.scrollView).fullScroll(View.FOCUS_DOWN)
                }
            }, 1500)
        }, 1000)
    }
}
