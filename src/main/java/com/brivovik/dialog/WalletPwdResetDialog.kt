/*
 * Collects the current and new wallet passwords, checks them locally and sends both as a JSON PUT
 * to BaseHost.ADD_PWD on the current base URL. The IME next action on the old field moves focus to
 * the new field, and the done action on the new field runs the checks and the request. If the
 * server answers with code A0304, IdentifyVerifyManager gathers email and/or Google codes and the
 * same JSON body is sent again with them as headers. On success the returned data is stored with
 * UserUtils.saveWalletPwd and the dialog closes, which also hides the keyboard.
 */
package com.brivovik.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.utils.IdentifyVerifyManager
import com.my.data.BaseHost
import com.my.data.http.StringObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONObject
import java.util.regex.Pattern

class WalletPwdResetDialog(context: Context): BaseDialog(context) {
    override fun setLayoutResId(): Int {
        return  R.layout.dialog_wallet_pwd_reset
    }

    /**
     * Every success path ends in dismiss, so this override hides whichever field's soft keyboard
     * is up as the dialog closes.
     */
    override fun dismiss() {
        hideKeyBoard()
        super.dismiss()
    }
    override fun initView(view: View) {
        findViewById<EditText>(R.id.oldPwd).apply {
            requestFocus()
            // The keyboard request is posted 100 ms after requestFocus, so it runs after the focus
            // change instead of in the same pass.
            postDelayed({
                val inputMethodManager = this@WalletPwdResetDialog.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                inputMethodManager.showSoftInput(this@WalletPwdResetDialog.findViewById<EditText>(R.id.oldPwd), InputMethodManager.SHOW_IMPLICIT)
            }, 100)
        }
        // The listener returns true for every action, which consumes it; with an empty old
        // password, focus stays in place rather than advancing.
        findViewById<EditText>(R.id.oldPwd).setOnEditorActionListener { v, actionId, event ->
            if(actionId== EditorInfo.IME_ACTION_NEXT){
                if(TextUtils.isEmpty(findViewById<EditText>(R.id.oldPwd).text.toString())){
                    return@setOnEditorActionListener true
                }
                findViewById<EditText>(R.id.newPwd).apply {
                    requestFocus()
                }
            }
            return@setOnEditorActionListener true
        }
        findViewById<EditText>(R.id.newPwd).setOnEditorActionListener { v, actionId, event ->
            if(actionId== EditorInfo.IME_ACTION_DONE){
                // An empty old password is ignored without a message, while failures of the new
                // password show a toast inside verifyPwd.
                val oldPwd = findViewById<EditText>(R.id.oldPwd).text.toString()
                if(TextUtils.isEmpty(oldPwd)){
                    return@setOnEditorActionListener true
                }
                val newPwd = findViewById<EditText>(R.id.newPwd).text.toString()
                if(!verifyPwd(newPwd)) {
                    return@setOnEditorActionListener true
                }
                if(newPwd!= oldPwd){
                    ToastUtils.showToast(context.getString(R.string.str_pwd_unsame))
                    return@setOnEditorActionListener true
                }
                // This body is built once and reused unchanged by the retry after identity
                // verification.
                val jsonObject = JSONObject()
                jsonObject.put("oldPassword", oldPwd)
                jsonObject.put("newPassword",  newPwd)
                EasyHttp.put(BaseHost.ADD_PWD)
                    .baseUrl(UserUtils.getCurrentUrl())
                    .headers("Content-Type", "application/json")
                    .upJson(jsonObject.toString())
                    .execute(StringObjectCallBack(object :
                        StringObjectCallBack.HttpInterface {
                        override fun onSuccess(data: String) {
                            // The stored value is the server's response data, not the text typed
                            // into either field.
                            UserUtils.saveWalletPwd(data);
                            ToastUtils.showToast(context.getString(R.string.str_change_success))
                            dismiss()
                        }

                        override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                            // A0304 starts the extra verification, using authId, uri, oper and
                            // types from the error data; if data is null, nothing happens and no
                            // toast is shown.
                            if ("A0304" == code) {
                                data?.let {
                                    val authId = it.optString("authId");
                                    val uri =it.optString("uri");
                                    val oper = it.optString("oper");
                                    val type = it.optJSONArray("types");
                                // The callback supplies the entered email code, Google code and a
                                // type that chooses which of them go into the headers of a freshly
                                // built PUT.
                                IdentifyVerifyManager.getInstance()
                                    .verify(context, authId, uri, oper,type
                                    ) { email, google,type ->
                                        val request =
                                            EasyHttp.put(BaseHost.ADD_PWD)
                                                .baseUrl(UserUtils.getCurrentUrl())
                                                .headers("Content-Type", "application/json")
                                                .upJson(jsonObject.toString())
                                        // 1: email code only, 2: Google code only, otherwise both
                                        when (type) {
                                            1 -> {
                                                request.headers("email", email)
                                            }
                                            2 -> {
                                                request.headers("google", google)
                                            }
                                            else -> {
                                                request.headers("email", email)
                                                request.headers("google", google)
                                            }
                                        }
                                        request.execute(StringObjectCallBack(object :
                                            StringObjectCallBack.HttpInterface {
                                            override fun onSuccess(data: String) {
                                                // The manager is told that the code was accepted
                                                // before the password is saved and the dialog
                                                // closes; on failure it gets the error code instead,
                                                // a toast is shown and the dialog stays open for
                                                // another try.
                                                IdentifyVerifyManager.getInstance()
                                                    .onCodeCorrect()
                                                UserUtils.saveWalletPwd(data);
                                                ToastUtils.showToast(context.getString(R.string.str_change_success))
                                                dismiss()
                                            }

                                            override fun onFail(
                                                code: String,
                                                msg: String,
                                                data: JSONObject?
                                            ) {
                                                IdentifyVerifyManager.getInstance()
                                                    .onCodeError(code)
                                                ToastUtils.showToast(msg)
                                            }
                                        }))
                                    }
                                    }
                            } else {
                                // Any other failure code only shows the server message, and the
                                // entered text is kept.
                                ToastUtils.showToast(msg)
                            }
                        }
                    }))
            }
            return@setOnEditorActionListener true
        }
    }

    /**
     * Only the focused field's window token is used; if neither field has focus, nothing is
     * hidden.
     */
    private fun  hideKeyBoard(){
        if(findViewById<EditText>(R.id.oldPwd).hasFocus()){
            val inputMethodManager = context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
         inputMethodManager.hideSoftInputFromWindow(findViewById<EditText>(R.id.oldPwd).getWindowToken(), 0)

        }else  if(findViewById<EditText>(R.id.newPwd).hasFocus()){
            val inputMethodManager = context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(findViewById<EditText>(R.id.newPwd).getWindowToken(), 0)
        }
    }
    /**
     * Accepts a non-empty password of 8 to 16 characters inclusive with at least one uppercase
     * letter, one lowercase letter and one digit, and every failure shows the same hint toast. For
     * example, "Abcdefg1" (8 characters) passes, "abcdefg1" fails for lack of an uppercase letter,
     * and a 17-character string fails on length.
     */
    private fun verifyPwd(pwd:String):Boolean{
        if(TextUtils.isEmpty(pwd)){
            ToastUtils.showToast(context.getString(R.string.str_pwd_hint))
            return false;
        }

        if(pwd.length in 8..16) {
        //包含数字、大小写的正则表达式
            val regex = "(?=.*[A-Z])(?=.*[a-z])(?=.*\\d).+"
            val isMatch: Boolean = Pattern.matches(regex, pwd)
            if (!isMatch) {
                ToastUtils.showToast(context.getString(R.string.str_pwd_hint))
                return false;
            }
        }else{
            ToastUtils.showToast(context.getString(R.string.str_pwd_hint))
            return false;
        }
        return true
    }
}
