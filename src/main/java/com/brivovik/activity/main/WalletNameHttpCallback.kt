/*
 * Carries the wallet-creation conversation on after the wallet-name check returns. On success it
 * stops the name loader and branches on the activity's isSingle flag. Single wallets get a
 * mnemonic message after 300 ms, wired to a backup click handler and filled by
 * WalletMnemonicFiller. Other wallets get a hint to pick members, and WalletMemberListDialog opens
 * after 500 ms with its confirmation routed to MembersConfirmListener. On failure the callback
 * either shows the name-taken message and reopens the input, or toasts the server message.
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
import com.brivovik.dialog.WalletMemberListDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.utils.ToastUtils
import com.wang.avi.AVLoadingIndicatorView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * nameLoading and walletNameMessage are the refs filled by WalletNameConfirmAction, so hiding the
 * loader here stops the spinner inside that name message.
 */
class WalletNameHttpCallback(
    private val nameLoading: Ref.ObjectRef<AVLoadingIndicatorView>,
    private val activity: CreateWalletConversationActivityBrivovik,
    private val walletNameMessage: Ref.ObjectRef<View>
) :
    JSONObjectCallBack.HttpInterface {
    override fun onSuccess(data: JSONObject) {

        // hide() is paired with INVISIBLE, which keeps the loader's space inside the name message.
        nameLoading.element.hide()
        nameLoading.element.visibility = View.INVISIBLE
        if (activity.isSingle) {
            // Posted with a 300 ms delay on the name message's view, so it runs on the UI thread
            // after that message is shown.
            walletNameMessage.element.postDelayed({
                // These ObjectRefs are shared by the backup click handler and WalletMnemonicFiller, so
                // both work on the same inflated views.
                val test2 = Ref.ObjectRef<View>()
                test2.element = LayoutInflater.from(activity)
                    .inflate(
                        R.layout.layout_create_wallet_mnemonic,
                        activity.findViewById<LinearLayout>(R.id.content),
                        false
                    )
                val mnemonicHintLayout = Ref.ObjectRef<LinearLayout?>()
                mnemonicHintLayout.element =
                    test2.element.findViewById(R.id.mnemonicHintLayout)
                val memonicListLayout = Ref.ObjectRef<LinearLayout?>()
                memonicListLayout.element = test2.element.findViewById(R.id.memonicListLayout)
                val memonicList = Ref.ObjectRef<LinearLayout?>()
                memonicList.element = test2.element.findViewById(R.id.memonicList)
                val mnemonicLoading = Ref.ObjectRef<View>()
                mnemonicLoading.element = test2.element.findViewById(R.id.mnemonicLoading)
                val mnenonicBackuped = Ref.ObjectRef<View>()
                mnenonicBackuped.element = test2.element.findViewById(R.id.mnenonicBackuped)
                // The backup button gets the same mnemonic list view that WalletMnemonicFiller
                // writes into, plus that message's loader.
                mnenonicBackuped.element.clickWithDebounce(
                    action = MnemonicBackupClick(
                        mnenonicBackuped.element as android.widget.Button,
                        activity,
                        memonicList.element as LinearLayout,
                        mnemonicLoading.element as AVLoadingIndicatorView
                    )
                )
                // WalletMnemonicFiller runs in a main-dispatcher coroutine, so any view work inside it
                // stays on the UI thread.
                GlobalScope.launch(Dispatchers.Main) {
                    WalletMnemonicFiller(
                        activity,
                        test2,
                        mnemonicHintLayout,
                        memonicList,
                        memonicListLayout
                    ).fillMnemonic()
                }
            }, 300)
        } else {
            // Multi-member path: the hint is held in an ObjectRef so that ShowMemberListDialog and
            // MembersConfirmListener reach the same view, and the latter disables it after members
            // are confirmed.
            val commonHint = Ref.ObjectRef<View>()
            commonHint.element = LayoutInflater.from(activity)
                .inflate(
                    R.layout.layout_create_wallet_left_common_hint,
                    activity.findViewById<LinearLayout>(R.id.content),
                    false
                )
            commonHint.element.findViewById<TextView>(R.id.hint)
                .text = activity.getString(R.string.str_selecte_muti_sign_member)
            val click = commonHint.element.findViewById<View>(R.id.hint)
            // Tapping the hint runs ShowMemberListDialog with the activity and the hint ref.
            click.clickWithDebounce(
                action = ShowMemberListDialog(activity, commonHint)
            )
            activity.findViewById<LinearLayout>(R.id.content)
                .addView(commonHint.element)
            activity.findViewById<NestedScrollView>(R.id.scrollView).apply {
                post {
                    activity.findViewById<NestedScrollView>(R.id.scrollView).fullScroll(
                        NestedScrollView.FOCUS_DOWN
                    )
                }
            }
            // The dialog also opens by itself 500 ms after the hint is added, without waiting for
            // a tap.
            commonHint.element.postDelayed({
                WalletMemberListDialog(activity, MembersConfirmListener(commonHint, activity)).show()
            }, 500)

        }
    }

    override fun onFail(code: String, msg: String, data: JSONObject) {
        // W0018: the wallet name is already in use, ask for another one
        if ("W0018" == code) {
            // Timeline for a taken name: after 1 s the loader stops and the name-exists message is
            // added; 1 s later the input is shown and focused; 100 ms after that the view scrolls
            // down and the keyboard is requested, about 2.1 s in all.
            walletNameMessage.element.postDelayed({
                nameLoading.element.hide()
                nameLoading.element.visibility = View.INVISIBLE
                val message = LayoutInflater.from(activity)
                    .inflate(
                        R.layout.layout_create_wallet_name_exist,
                        activity.findViewById<LinearLayout>(R.id.content),
                        false
                    )
                activity.findViewById<LinearLayout>(R.id.content).addView(message)
                activity.findViewById<NestedScrollView>(R.id.scrollView).apply {
                    post {
                        activity.findViewById<NestedScrollView>(R.id.scrollView).fullScroll(
                            NestedScrollView.FOCUS_DOWN
                        )
                    }
                }
                message.postDelayed({
                    activity.findViewById<LinearLayout>(R.id.walletNameInputLayout).visibility =
                        View.VISIBLE
                    activity.findViewById<EditText>(R.id.walletNameInput).requestFocus()
                    // The short wait lets the input be laid out and take focus before
                    // showSoftInput, which acts on a focused view.
                    activity.findViewById<EditText>(R.id.walletNameInput).postDelayed({
                        activity.findViewById<NestedScrollView>(R.id.scrollView).apply {
                            post {
                                activity.findViewById<NestedScrollView>(R.id.scrollView).fullScroll(
                                    NestedScrollView.FOCUS_DOWN
                                )
                            }
                        }
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(
                            activity.findViewById<EditText>(R.id.walletNameInput),
                            InputMethodManager.SHOW_IMPLICIT
                        )
                    }, 100)
                }, 1000)
            }, 1000)
        } else {
            // Any other error code shows the server message and brings the name input back.
            ToastUtils.showToast(msg)
            // Unlike the name-taken path, this runs at once, with no extra message and no focus or
            // keyboard request.
            nameLoading.element.hide()
            nameLoading.element.visibility = View.INVISIBLE
            activity.findViewById<LinearLayout>(R.id.walletNameInputLayout).visibility =
                View.VISIBLE
        }
    }
}
