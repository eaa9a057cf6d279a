/*
 * Runs the keygen call off the main thread and, when the JSON reply reports success, stores the
 * returned phrase, xpub, hash and key on the joiner activity. It then builds a 24-word display of
 * 12 inflated rows with two cells each, and appends it under the activity's content container. The
 * user must tap a hint panel to reveal the list, and the backup button then masks the words and
 * passes control to showMnemonicVerify. A failed reply shows its payload as a toast, and an empty
 * result does nothing.
 */
package com.brivovik.activity.multi

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import com.brivovik.R
import com.brivovik.extensions.clickWithDebounce
import com.my.data.util.GlobalScopeUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.wang.avi.AVLoadingIndicatorView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun CreateMultiWalletJoinerActivityBrivovik.onKeygenSuccess(mpcUrl: String, config: String) {
    // keygenFun runs on Dispatchers.IO and execution resumes on the caller's context, so the view
    // work below needs this suspend function to be called from the main thread.
    var rs = withContext(Dispatchers.IO) {
        GlobalScopeUtils.keygenFun(
            mpcUrl,
            config,
            code
        )
    }
    if (!TextUtils.isEmpty(rs)) {
        val jsonObject = JSONObject(rs)
        if (jsonObject.optBoolean("success")) {
            val payLoad = jsonObject.optJSONObject("payload")
            // A success reply without a payload object skips all UI work without any message.
            payLoad?.let { pl->
                val bindlayout = findViewById<LinearLayout>(R.id.content)
                val memonicLayout = LayoutInflater.from(this)
                    .inflate(R.layout.layout_create_wallet_mnemonic, bindlayout, false)
                val mnemonicHintLayout = memonicLayout.findViewById<LinearLayout>(R.id.mnemonicHintLayout)
                val memonicListLayout = memonicLayout.findViewById<LinearLayout>(R.id.memonicListLayout)
                var memonicList = memonicLayout.findViewById<LinearLayout>(R.id.memonicList)
                val mnemonicLoading = memonicLayout.findViewById<AVLoadingIndicatorView>(R.id.mnemonicLoading)
                var mnenonicBackuped = memonicLayout.findViewById<Button>(R.id.mnenonicBackuped)
                // These fields are assigned before any check, so they keep the payload values even
                // if a check below returns early. optString yields an empty string for absent
                // keys.
                phrase = pl.optString("phrase")
                xpub = pl.optString("xpub")
                hash = pl.optString("hash")
                key = pl.optString("key")
                Log.d("BrivovikWsManager", "xpub: ${xpub}")
                Log.d("BrivovikWsManager", "hash: ${hash}")
                if (TextUtils.isEmpty(phrase)) return
                val tmp = phrase.split(" ")
                split.addAll(tmp)
                // Anything other than exactly 24 space-separated tokens aborts before any view is
                // added. For example, a phrase with one double space splits into 25 tokens, one of
                // them empty.
                if (split.size!=24)
                    return

                // Row i shows indices 2i and 2i+1, labelled 2i+1 and 2i+2, so i = 11 covers
                // indices 22 and 23, which are labelled 23 and 24.
                for (i in 0..11){
                    val word = LayoutInflater.from(this).inflate(R.layout.layout_create_wallet_mnemonic_item, memonicList, false) as LinearLayout
                    // In each row, child 0 is the left cell and child 1 the right cell. Within a
                    // cell, child 0 is the number label and child 1 the word.
                    var leftword = word.getChildAt(0) as LinearLayout
                    (leftword.getChildAt(0) as TextView).text = "${2*i+1}. "
                    (leftword.getChildAt(1) as TextView).text = split[2*i]
                    var rightword = word.getChildAt(1) as LinearLayout
                    if (2*i+1<=split.size-1) {
                        (rightword.getChildAt(0) as TextView).text = "${2*i+2}. "
                        (rightword.getChildAt(1) as TextView).text = split[2*i+1]
                        rightword.visibility = View.VISIBLE
                    } else rightword.visibility = View.INVISIBLE
                    memonicList.addView(word)
                }

                // First tap arms the button; second tap masks the words and opens the verification step
                mnenonicBackuped.clickWithDebounce {
                    // The button's mode is kept in its label text, so this branch only matches
                    // after the else branch has set that text on an earlier tap.
                    if (mnenonicBackuped.text == getString(R.string.str_start_trade)) {
                        val childCount: Int = memonicList.childCount //获取容器视图（LinearLayout）中子视图个数
                        for (i in 0 until childCount) {
                            val child: ViewGroup = memonicList[i] as ViewGroup
                            var leftword = child.getChildAt(0) as LinearLayout
                            (leftword.getChildAt(0) as TextView).text = "${2*i+1}. "
                            (leftword.getChildAt(1) as TextView).text = "******"
                            var rightword = child.getChildAt(1) as LinearLayout
                            if (2*i+1<=split.size-1) {
                                (rightword.getChildAt(0) as TextView).text = "${2*i+2}. "
                                (rightword.getChildAt(1) as TextView).text = "******"
                                rightword.visibility = View.VISIBLE
                            } else rightword.visibility = View.INVISIBLE
                        }
                        // Disabling and hiding the button blocks another masking pass and a second
                        // showMnemonicVerify call during the one-second delay.
                        mnenonicBackuped.isEnabled = false
                        mnenonicBackuped.visibility = View.GONE
                        mnemonicLoading.visibility = View.VISIBLE
                        // The runnable is posted through the button's view, so it runs on the UI
                        // thread after 1000 ms.
                        mnenonicBackuped.postDelayed({
                            mnemonicLoading.hide()
                            mnemonicLoading.visibility = View.INVISIBLE
                            showMnemonicVerify()
                        }, 1000)
                    } else {
                        mnenonicBackuped.setText(getString(R.string.str_start_trade))
                        mnenonicBackuped.background = getDrawable(R.drawable.drawable_green_mnemonic_ready)
                    }
                }

                // The layout is attached only after all 12 rows are filled, so an early return
                // leaves the screen unchanged.
                bindlayout.addView(memonicLayout)
                // fullScroll is posted so it runs after the newly added layout is laid out. Called
                // directly, the scroll range would not yet include that layout.
                var scrollView = findViewById<NestedScrollView>(R.id.scrollView)
                scrollView.post{ findViewById<NestedScrollView>(R.id.scrollView)
                    .fullScroll(ScrollView.FOCUS_DOWN) }
                // Revealing the list changes the content height, so the scroll to the bottom is
                // posted again.
                mnemonicHintLayout.clickWithDebounce {
                    mnemonicHintLayout.visibility = View.GONE
                    memonicListLayout.visibility = View.VISIBLE
                    var scrollView = findViewById<NestedScrollView>(R.id.scrollView)
                    scrollView.post{ findViewById<NestedScrollView>(R.id.scrollView)
                        .fullScroll(ScrollView.FOCUS_DOWN) }
                }}
        } else ToastUtils.showToast(jsonObject.optString("payload"))
    }
}
