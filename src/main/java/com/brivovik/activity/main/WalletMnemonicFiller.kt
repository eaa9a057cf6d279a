/*
 * Gets a mnemonic string off the main thread and parses it as JSON. On success with a non-empty
 * payload, it stores the payload on the activity and adds its words to the activity's list. Those
 * words fill eight two-word rows in memonicList. Whatever the outcome, walletNMneminic is then
 * added to the content layout and scrolled into view, and tapping the hint swaps it for the list.
 * The Ref holders are read only when fillMnemonic runs, so their elements must be set by then.
 */
package com.brivovik.activity.main

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.brivovik.R
import com.brivovik.extensions.clickWithDebounce
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class WalletMnemonicFiller(
    private val activity: CreateWalletConversationActivityBrivovik,
    private val walletNMneminic: Ref.ObjectRef<View>,
    private val mnemonicHintLayout: Ref.ObjectRef<LinearLayout?>,
    private val memonicList: Ref.ObjectRef<LinearLayout?>,
    private val memonicListLayout: Ref.ObjectRef<LinearLayout?>) {

    suspend fun fillMnemonic() {

        // Only createMnemonicString runs on the IO dispatcher; the rest resumes on the caller's
        // context, which must be the main thread because views are changed.
        val result = withContext(Dispatchers.IO) {
            createMnemonicString()
        }

        if (!TextUtils.isEmpty(result)) {
            val jsonObject = JSONObject(result)
            // optBoolean gives false and optString gives an empty string for a missing key, so a
            // failed reply adds no rows.
            val success = jsonObject.optBoolean("success")
            if (success) {
                val message = jsonObject.optString("payload")
                activity.createMnemonic = message
                if (!TextUtils.isEmpty(message)) {
                    // Appends to the activity's existing list, so a second call would add words
                    // after the first set instead of replacing them.
                    activity.split.addAll(message.split(" "))
                    Log.d("createMnemonic", "initMessage: " + activity.split)
                    val layoutInflater = LayoutInflater.from(activity)
                    // each row shows two words: left one at i * 2, right one at i * 2 + 1
                    for (i in 0..7) {
                        val memonicItem = layoutInflater.inflate(
                            R.layout.layout_create_wallet_mnemonic_item,
                            memonicList.element,
                            false
                        ) as LinearLayout
                        val mnemonicHintLeft = memonicItem.getChildAt(0) as LinearLayout
                        val mnemonicHint = mnemonicHintLeft.getChildAt(0) as TextView
                        mnemonicHint.text = (i * 2 + 1).toString() + ". "
                        val mnemonicContent = mnemonicHintLeft.getChildAt(1) as TextView
                        mnemonicContent.text = activity.split[i * 2]
                        val mnemonicHintRightGroup = memonicItem.getChildAt(1) as LinearLayout
                        // With exactly 15 words, row 7's right index 15 is past the last index 14,
                        // so that half is made INVISIBLE and keeps its space.
                        if (i * 2 + 1 <= activity.split.size - 1) {
                            val mnemonicHintRight = mnemonicHintRightGroup.getChildAt(0) as TextView
                            mnemonicHintRight.text = (i * 2 + 2).toString() + ". "
                            val mnemonicContentRight = mnemonicHintRightGroup.getChildAt(1) as TextView
                            mnemonicContentRight.text = activity.split[i * 2 + 1]
                            mnemonicHintRightGroup.visibility = View.VISIBLE
                        } else {
                            mnemonicHintRightGroup.visibility = View.INVISIBLE
                        }
                        memonicList.element!!.addView(memonicItem)
                    }
                }
            }
        }

        activity.findViewById<LinearLayout>(R.id.content).addView(walletNMneminic.element)
        val nestedScrollView = activity.findViewById<NestedScrollView>(R.id.scrollView)
        // Posting delays the scroll until the queued work after this call, so the newly added view
        // can be laid out before fullScroll runs.
        nestedScrollView.post {
            scrollToBottom(activity)
        }
        mnemonicHintLayout.element!!.clickWithDebounce {
            mnemonicHintLayout.element!!.visibility = View.GONE
            memonicListLayout.element!!.visibility = View.VISIBLE
        }

    }

    private fun scrollToBottom(activity: CreateWalletConversationActivityBrivovik) {
        val nestedScrollView = activity.findViewById<NestedScrollView>(R.id.scrollView)
        nestedScrollView.fullScroll(View.FOCUS_DOWN)
    }
}
