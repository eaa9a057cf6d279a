/*
 * Collects a new email address, validates it when the keyboard's Done action fires, closes the
 * dialog and sends a PUT to the change-email endpoint. On success a second GET fetches a masked
 * display form of the address, and only then are both values written into the saved current user
 * and event 1007 posted over EventBus. If the PUT fails with code A0304 and carries a data object,
 * the server's verification fields go to IdentifyVerifyManager, whose callback triggers a retried
 * PUT with the entered codes as headers. The retry's result is reported back to the manager. Every
 * other failure only shows the server message as a toast.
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
import com.my.data.bean.CurrentUserBean
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.StringObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class NewEmailInputDialog(context: Context?) : BaseDialog(context) {
    override fun initView(view: View) {

        // Focus comes first so the keyboard has a target, and the 100 ms post gives the dialog
        // window time to attach before the keyboard is requested.
        findViewById<EditText>(R.id.newEmail).requestFocus()
        findViewById<EditText>(R.id.newEmail).postDelayed({
            val imm: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(findViewById<EditText>(R.id.newEmail), InputMethodManager.SHOW_IMPLICIT)
        }, 100)

        // Only IME_ACTION_DONE runs the submit logic; other actions fall through to the final true
        // and are consumed without effect.
        findViewById<EditText>(R.id.newEmail).setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val inputNewEmail = findViewById<EditText>(R.id.newEmail).text.toString()
                // Empty input and an address rejected by StringUtils.checkEmail each show a toast
                // and keep the dialog open so the user can correct the text.
                if (TextUtils.isEmpty(inputNewEmail)) {
                    ToastUtils.showToast(context.getString(R.string.str_input_email))
                    return@setOnEditorActionListener true
                } else if (!StringUtils.checkEmail(inputNewEmail)) {
                    ToastUtils.showToast(context.getString(R.string.str_check_email, inputNewEmail))
                    return@setOnEditorActionListener true
                } else {
                    val imm: InputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Hidden here with the field's window token while it is still attached; the
                    // overridden dismiss below hides it again, which is harmless.
                    imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.newEmail).windowToken, 0)

                    // The dialog closes before the request is sent, so all later feedback is
                    // through toasts, the stored user and the event; the callbacks still use this
                    // dialog's context for strings.
                    dismiss()

                    val email: String = inputNewEmail
                    // This first attempt carries only the newEmail parameter and no verification
                    // headers.
                    val quest = EasyHttp.put(BaseHost.CHANGE_EMAIL)
                        .params("newEmail", email)
                        .baseUrl(BaseHost.BASE_URL)

                    quest.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                        override fun onSuccess(data: JSONObject) {
                            // After the change succeeds, the masked form of the same address is
                            // requested; the stored user is updated only if this call also
                            // succeeds, otherwise only its message is shown.
                            EasyHttp.get(BaseHost.EMAIL_DESENSITIZATION).baseUrl(BaseHost.BASE_URL)
                                .params("email", email)
                                .execute(StringObjectCallBack(object :
                                    StringObjectCallBack.HttpInterface {
                                    override fun onSuccess(data: String?) {
                                        // Reads the saved user, sets the raw address and the
                                        // server's masked form, and writes it back as a JSON
                                        // string built by GsonUtil.
                                        val user: CurrentUserBean = UserUtils.getCurrentUser()
                                        user.email = email
                                        user.displayEmail = data
                                        UserUtils.setCurrentUser(GsonUtil.GsonString(user))
                                        ToastUtils.showToast(context.getString(R.string.str_change_success))
                                        // Posts event id 1007 with an empty string payload to the
                                        // default EventBus after the user is saved.
                                        EventBus.getDefault()
                                            .post(UdunEvent(1007, ""))
                                    }

                                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                        ToastUtils.showToast(msg)
                                    }
                                }))
                        }

                        // Code A0304 means a security check is required; with A0304 and null data,
                        // nothing is shown and no retry happens.
                        override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                            //A0304 （需要安全校验）
                            if ("A0304" == code) {
                                if (data != null) {
                                    dismiss()
                                    // optString and optJSONArray return defaults instead of
                                    // throwing when a key is missing, so absent fields still reach
                                    // verify.
                                    val authId = data.optString("authId")
                                    val uri = data.optString("uri")
                                    val oper = data.optString("oper")
                                    val types = data.optJSONArray("types")
                                    // verify's callback supplies the email code, the Google code
                                    // and a type that decides which headers the retried request
                                    // carries.
                                    IdentifyVerifyManager.getInstance()
                                        .verify(
                                            context,
                                            authId,
                                            uri,
                                            oper,
                                            types
                                        ) { emailCode, googleCode, type ->
                                            val quest =
                                                EasyHttp.put(BaseHost.CHANGE_EMAIL)
                                                    .params("newEmail", email)
                                                    .baseUrl(BaseHost.BASE_URL)
                                            // type 1 sends only the email header, type 2 only the
                                            // google header, and any other value, e.g. 3, sends
                                            // both.
                                            when (type) {
                                                1 -> quest.headers("email", emailCode)
                                                2 -> quest.headers("google", googleCode)
                                                else -> {
                                                    quest.headers("email", emailCode)
                                                    quest.headers("google", googleCode)
                                                }
                                            }
                                            quest.execute(JSONObjectCallBack(object :
                                                JSONObjectCallBack.HttpInterface {
                                                // Same success path as the first attempt, plus a
                                                // final onCodeCorrect call once the user record is
                                                // saved.
                                                override fun onSuccess(data: JSONObject) {
                                                    EasyHttp.get(BaseHost.EMAIL_DESENSITIZATION)
                                                        .baseUrl(BaseHost.BASE_URL)
                                                        .params("email", email)
                                                        .execute(
                                                            StringObjectCallBack(
                                                                object :
                                                                    StringObjectCallBack.HttpInterface {
                                                                    override fun onSuccess(data: String?) {
                                                                        val user: CurrentUserBean =
                                                                            UserUtils.getCurrentUser()
                                                                        user.email = email
                                                                        user.displayEmail = data
                                                                        UserUtils.setCurrentUser(
                                                                            GsonUtil.GsonString(
                                                                                user
                                                                            )
                                                                        )
                                                                        ToastUtils.showToast(
                                                                            context.getString(
                                                                                R.string.str_change_success
                                                                            )
                                                                        )
                                                                        EventBus.getDefault()
                                                                            .post(
                                                                                UdunEvent(
                                                                                    1007,
                                                                                    ""
                                                                                )
                                                                            )
                                                                        // Reported only after both the retried change and
                                                                        // the masked-email fetch succeed; a failed fetch
                                                                        // never reaches this call.
                                                                        IdentifyVerifyManager.getInstance()
                                                                            .onCodeCorrect()
                                                                    }

                                                                    override fun onFail(
                                                                        code: String?,
                                                                        msg: String?,
                                                                        data: JSONObject?
                                                                    ) {
                                                                        ToastUtils.showToast(msg)
                                                                    }
                                                                })
                                                        )
                                                }

                                                // A rejected retry passes the server code to
                                                // onCodeError, with null mapped to an empty string,
                                                // then shows the message.
                                                override fun onFail(
                                                    code: String?,
                                                    msg: String?,
                                                    data: JSONObject?
                                                ) {
                                                    IdentifyVerifyManager.getInstance()
                                                        .onCodeError(code ?: "")
                                                    ToastUtils.showToast(msg)
                                                }
                                            }))
                                        }
                                }
                            } else {
                                // Any failure code other than A0304 just shows the server message.
                                ToastUtils.showToast(msg)
                            }
                        }
                    }))

                }

            }
            // Returning true consumes every editor action, including invalid input, so the field
            // never runs its default action handling.
            true
        }
    }

    /**
     * Every close path, including the dismiss calls inside the request callbacks, hides the
     * keyboard using the field's window token before the dialog closes.
     */
    override fun dismiss() {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.newEmail).windowToken, 0)
        super.dismiss();
    }

    /**
     * BaseDialog inflates this layout; the views looked up in initView must exist in it.
     */
    override fun setLayoutResId(): Int {
        return R.layout.dialog_new_email_input
    }
}
