/*
 * Collects a new wallet password in two fields and submits it to the server. The first field's
 * Next action validates the entry and reveals the confirmation field. The confirmation field's
 * Done action revalidates both entries, checks that they match and posts them as JSON. On success,
 * the response string is saved through UserUtils, pwdLiveData turns true, the listener is told and
 * the dialog closes. If the server replies with error code A0304, the error JSON drives
 * IdentifyVerifyManager, and the same body is sent again with email and/or google headers from
 * that verification.
 */
package com.brivovik.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.MutableLiveData
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.utils.IdentifyVerifyManager
import com.my.data.BaseHost
import com.my.data.http.StringObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import kotlinx.android.synthetic.main.dialog_wallet_pwd_set.*
import org.json.JSONObject

class WalletPwdSetDialog(context : Context) : BaseDialog(context){
    /**
     * Optional callback run after the server accepts the password. WalletPwdVerifyDialog uses it
     * to show itself only once a password has been set.
     */
    var listener : OnPwdSetCompleteListener? = null

    override fun initView(view: View) {
        // The keyboard request is posted with a 100 ms delay instead of being made directly, so it
        // runs after initView has returned.
        inputPwd.postDelayed({
            val inputManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(inputPwd, InputMethodManager.SHOW_IMPLICIT)
        }, 100)
        // Returning true marks every editor action as handled, so the keyboard's default action
        // never runs; only Next does anything here.
        inputPwd.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    val pwd = inputPwd.text.toString()
                    // An invalid first entry keeps the confirmation field hidden; verifyPwd has
                    // already shown the hint toast.
                    if(!verifyPwd(pwd)){
                        return@setOnEditorActionListener true
                    }
                    inputPwdConfirm.visibility = View.VISIBLE
                    inputPwdConfirm.requestFocus()
                }
            }
            true
        }
        inputPwdConfirm.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    val pwdReinput = inputPwdConfirm.text.toString()
                    if(!verifyPwd(pwdReinput)){
                        return@setOnEditorActionListener true
                    }
                    val pwd = inputPwd.text.toString()
                    // The first field is checked again because it can still be edited after the
                    // confirmation field appears.
                    if(!verifyPwd(pwd)){
                        return@setOnEditorActionListener true
                    }
                    // Both entries must be identical: Abcdefg1 and Abcdefg2 each pass verifyPwd
                    // but stop here with the mismatch toast.
                    if(pwdReinput != pwd){
                        ToastUtils.showToast(context.getString(R.string.str_pwd_unsame))
                        return@setOnEditorActionListener true
                    }
                    val json = JSONObject()
                    json.put("password",pwd)
                    json.put("confirmPassword",pwdReinput)

                    // POSTs the JSON body to the ADD_PWD path on the host returned by
                    // UserUtils.getCurrentUrl().
                    EasyHttp.post(BaseHost.ADD_PWD)
                        .baseUrl(UserUtils.getCurrentUrl())
                        .headers("Content-Type", "application/json")
                        .upJson(json.toString())
                        .execute(StringObjectCallBack(object  : StringObjectCallBack.HttpInterface{

                            override fun onSuccess(data: String) {
                                // The response body string is handed to UserUtils.saveWalletPwd as
                                // it is.
                                UserUtils.saveWalletPwd(data)
                                ToastUtils.showToast(context.getString(R.string.str_set_success))
                                listener?.onComplete()
                                pwdLiveData.value = true
                                dismiss()
                            }

                            override fun onFail(errorCode: String?, e: String?, errorJson: JSONObject?) {
                                // Only error code A0304 leads to identity verification, and only
                                // when an error JSON is present; every other failure just shows
                                // the message text.
                                if("A0304" == errorCode){
                                    //等待认证
                                    errorJson?.let {
                                        val authId = errorJson.optString("authId")
                                        val uri = errorJson.optString("uri")
                                        val oper = errorJson.optString("oper")
                                        val types = errorJson.optJSONArray("types")
                                        // When verification completes, the callback receives the
                                        // email code, the google code and a type. The request is
                                        // rebuilt from scratch with the same JSON body plus
                                        // headers chosen by that type.
                                        IdentifyVerifyManager.getInstance().verify(context,authId,uri,oper,types){email,google,type ->
                                            val postReq = EasyHttp.post(BaseHost.ADD_PWD)
                                                .baseUrl(UserUtils.getCurrentUrl())
                                                .headers("Content-Type", "application/json")
                                                .upJson(json.toString())
                                            // Type 1 sends only the email header, type 2 only the
                                            // google header, and any other value sends both.
                                            when(type){
                                                1 -> {
                                                    postReq.headers("email",email)
                                                }
                                                2 ->{
                                                    postReq.headers("google",google)
                                                }
                                                else ->{
                                                    postReq.headers("email",email)
                                                    postReq.headers("google",google)
                                                }
                                            }
                                            postReq.execute(StringObjectCallBack(object  : StringObjectCallBack.HttpInterface{
                                                override fun onSuccess(data: String) {
                                                    UserUtils.saveWalletPwd(data)
                                                    ToastUtils.showToast(context.getString(R.string.str_set_success))
                                                    pwdLiveData.value = true
                                                    listener?.onComplete()
                                                    // The retry's outcome is reported back to
                                                    // IdentifyVerifyManager: onCodeCorrect here, or
                                                    // onCodeError with the server code on failure.
                                                    IdentifyVerifyManager.getInstance().onCodeCorrect()
                                                    dismiss()
                                                }
                                                override fun onFail(errorCode: String, e: String, errorJson: JSONObject) {
                                                    IdentifyVerifyManager.getInstance().onCodeError(errorCode)
                                                    ToastUtils.showToast(e)
                                                }
                                            }))
                                        }
                                    }
                                }else{
                                    ToastUtils.showToast(e)
                                }

                            }

                        }))

                }
            }
            true
        }
    }

    /**
     * Starts false and becomes true only after a successful save, on either the first request or
     * the verified retry, so observers can use it instead of listener.
     */
    var pwdLiveData = MutableLiveData(false)

    /**
     * The keyboard is hidden first, using the focused field's window token, and then the dialog
     * closes.
     */
    override  fun dismiss() {
        hideKeyBoard()
        super.dismiss()
    }

    private fun hideKeyBoard(){
        // Only the focused field's token is used; if neither field has focus, nothing is hidden.
        if (inputPwd.hasFocus()){
            val inputManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(inputPwd.windowToken,0)
        }else if(inputPwdConfirm.hasFocus()){
            val inputManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(inputPwdConfirm.windowToken,0)
        }

    }


    override fun setLayoutResId(): Int {
        return R.layout.dialog_wallet_pwd_set
    }

    interface OnPwdSetCompleteListener{
        fun onComplete()
    }

    /**
     * Every failing check shows the same str_pwd_hint toast and returns false. A valid password
     * has 8 to 16 characters with at least one uppercase letter, one lowercase letter and one
     * digit. For example, Abcdefg1 passes, abcdefg1 fails for lack of an uppercase letter, and Ab1
     * fails on length.
     */
    private fun verifyPwd(pwd: String?) : Boolean{
        if(TextUtils.isEmpty(pwd)){
            ToastUtils.showToast(context.getString(R.string.str_pwd_hint))
            return false
        }
        if(pwd!!.length <8 || pwd.length > 16){
            ToastUtils.showToast(context.getString(R.string.str_pwd_hint))
            return false
        }
        if(!pwd.matches("(?=.*[A-Z])(?=.*[a-z])(?=.*\\d).+".toRegex())){
            ToastUtils.showToast(context.getString(R.string.str_pwd_hint))
            return false
        }
        return true
    }

}
