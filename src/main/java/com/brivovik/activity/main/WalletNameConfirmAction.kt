/*
 * Handles confirmation of a typed wallet name. It hides the name input and the keyboard, stores
 * the name on the activity and appends a name message with a spinning loader to the conversation.
 * It then sends the name to the server through EasyHttp, using the user's current base URL. The
 * result goes to WalletNameHttpCallback together with ObjectRefs to the loader and the message, so
 * the callback can stop that loader and carry the flow on.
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
import com.my.data.BaseHost
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.wang.avi.AVLoadingIndicatorView
import com.zhouyou.http.EasyHttp
import kotlin.jvm.internal.Ref

/**
 * walletName is fixed when the action is built, so text typed into the field after that is not
 * used.
 */
internal class WalletNameConfirmAction(
    private val activity: CreateWalletConversationActivityBrivovik,
    private val walletName: String
) :
    () -> Unit {
    override fun invoke() {
        activity.findViewById<LinearLayout>(R.id.walletNameInputLayout).visibility = View.GONE
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The token comes from the window of the input the keyboard is attached to; the flag value
        // 0 asks for no special hide conditions.
        imm.hideSoftInputFromWindow(
            activity.findViewById<EditText>(R.id.walletNameInput).windowToken,
            0
        )
        // Clears the field so that, when the callback shows the input again after a name clash,
        // the user starts from an empty box.
        activity.findViewById<EditText>(R.id.walletNameInput).setText("")
        // Stored before the request is made, because the request reads the name back from
        // walletNameFinal.
        activity.walletNameFinal = walletName
        val walletNameMessage = Ref.ObjectRef<View>()
        walletNameMessage.element = LayoutInflater.from(activity)
            .inflate(
                R.layout.layout_create_wallet_name,
                activity.findViewById<LinearLayout>(R.id.content),
                false
            )
        walletNameMessage.element.findViewById<TextView>(R.id.walletName).text =
            walletName
        val nameLoading = Ref.ObjectRef<AVLoadingIndicatorView>()
        nameLoading.element =
            walletNameMessage.element.findViewById(R.id.nameLoading)
        nameLoading.element.visibility = View.VISIBLE
        activity.findViewById<LinearLayout>(R.id.content)
            .addView(walletNameMessage.element)
        // Posted so the scroll runs after the name message has been laid out, which lets it reach
        // the true bottom.
        activity.findViewById<NestedScrollView>(R.id.scrollView).apply {
            post {
                activity.findViewById<NestedScrollView>(R.id.scrollView).fullScroll(
                    NestedScrollView.FOCUS_DOWN
                )
            }
        }
        // Ask the server whether the chosen wallet name is still free
        EasyHttp.get(
            BaseHost.WALLET_NAME_EXIST
        )
            .baseUrl(UserUtils.getCurrentUrl())
            .params("walletName", activity.walletNameFinal)
            .execute(
                JSONObjectCallBack(
                    WalletNameHttpCallback(
                        nameLoading,
                        activity,
                        walletNameMessage
                    )
                )
            )
    }
}
