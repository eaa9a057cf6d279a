/*
 * Shows a dialog for renaming a wallet: it opens with the current name filled in and the keyboard
 * up, checks the new name when the keyboard's Done action fires, and sends it to the server with
 * an HTTP PUT. On success it writes the new name to the local wallet record and posts an EventBus
 * event carrying the name. The overridden dismiss hides the keyboard on every close path.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The name argument is both the initial field text and the value compared against to detect an
 * unchanged name; a null isMulti is treated like false.
 */
class WalletRenameDialog(
    context: Context,
    var walletId: Long,
    var name: String,
    val isMulti: Boolean? = false
) :
    BaseDialog(context) {

    override fun initView(view: View) {
        findViewById<EditText>(R.id.walletName).requestFocus()
        // Posting defers showing the keyboard until the view's message queue runs, after the focus
        // request above has been made.
        findViewById<EditText>(R.id.walletName).post { //延时打开输入法
            val inputManager: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(findViewById<EditText>(R.id.walletName), InputMethodManager.SHOW_IMPLICIT)
        }
        if (isMulti ==true){
            findViewById<ImageView>(R.id.ivWalletIcon).setImageDrawable(context.getDrawable(R.drawable.oval_wallet_multi))
        }else{
            findViewById<ImageView>(R.id.ivWalletIcon).setImageDrawable(context.getDrawable(R.drawable.oval_wallet_single))
        }

        // The hint is two string resources joined with no separator.
        findViewById<TextView>(R.id.tvWalletLimit).text = context.getString(R.string.str_wallet_name) + context.getString(R.string.str_wallet_name_length)
        findViewById<LinearLayout>(R.id.activityFinish).clickWithDebounce {
            dismiss()
        }
        findViewById<EditText>(R.id.walletName).setText(name)
        // The cursor goes to the end of the current name, so "Main" gives selection index 4.
        findViewById<EditText>(R.id.walletName).setSelection(name.length)
        //软键盘回车
        findViewById<EditText>(R.id.walletName).setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                // Only the Done action triggers saving; every action, handled or not, returns true
                // so the event is consumed.
                EditorInfo.IME_ACTION_DONE -> {
                    var s =  findViewById<EditText>(R.id.walletName).text.toString()
                    // An empty field is ignored silently and the dialog stays open.
                    if (StringUtils.isEmpty(s)) {
                        return@setOnEditorActionListener true
                    }
                    // Accepted lengths are 2 to 20 inclusive: "A" (1) shows the length toast, and
                    // a 20-character name passes.
                    if (s.length < 2 || s.length >20) {
                        ToastUtils.showToast(context.getString(R.string.str_wallet_name_length))
                        return@setOnEditorActionListener true
                    }
                    // An unchanged name closes the dialog without any network request.
                    if (s == name){
                        val inputManager: InputMethodManager =
                            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputManager.hideSoftInputFromWindow(findViewById<EditText>(R.id.walletName).windowToken, 0)
                        dismiss()
                        return@setOnEditorActionListener true
                    }
                    // The body sends walletId as a string alongside the new name.
                    var obj = JSONObject()
                    obj.put("walletId", walletId.toString())
                    obj.put("walletName", s)
                    // The request runs asynchronously against the current base URL; this handler
                    // returns true right away, so the dialog stays open until the success callback
                    // closes it.
                    EasyHttp.put(BaseHost.WALLET_RENAME)
                        .baseUrl(UserUtils.getCurrentUrl())
                        .headers("Content-Type", "application/json")
                        .upJson(obj.toString())
                        .execute(
                            JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                override fun onSuccess(data: JSONObject) {
                                    val inputManager: InputMethodManager =
                                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                    inputManager.hideSoftInputFromWindow(findViewById<EditText>(R.id.walletName).windowToken, 0)
                                    dismiss()
                                    // The local record is updated only when one exists for
                                    // walletId; insertWallet writes the modified bean back.
                                    var walletBean = WalletDBUtils.queryWallet(walletId)
                                    if (walletBean!=null) {
                                        walletBean.walletName = s
                                        WalletDBUtils.insertWallet(walletBean)
                                    }
                                    // The event code is picked by comparing the current user type
                                    // with "0", and the event carries the new name.
                                    if (UserUtils.getCurrentType() == "0") {
                                        EventBus.getDefault().post(UdunEvent(1000,s))
                                    } else {
                                        EventBus.getDefault().post(UdunEvent(95271000,s))
                                    }
                                    ToastUtils.showToast(context.getString(R.string.str_change_success))
                                    dismiss()
                                }

                                // On failure the server message is shown and the dialog stays
                                // open, so the user can retry.
                                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                    ToastUtils.showToast(msg)
                                }
                            }))

                    true
                }
                else -> true
            }

        }
    }


    /**
     * Every close path, including the close button and the callbacks, passes through here, so the
     * keyboard is hidden before the dialog closes.
     */
    override fun dismiss() {
        hideKeyBoard()
        super.dismiss()
    }

    private fun hideKeyBoard() {
        val inputManager: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(
            findViewById<EditText>(R.id.walletName).windowToken,
            0
        )
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_wallet_rename
    }
}
