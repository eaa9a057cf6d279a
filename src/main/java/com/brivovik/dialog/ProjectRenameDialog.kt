/*
 * Shows a centered, full-width dialog for editing one name, and sends a rename request when the
 * keyboard's Done action fires. The target of the request depends on `type`: 1 renames a wallet, 2
 * the user's nickname, and 3 a project. `initView` sets the labels, pre-fills the field with the
 * current name and wires the Done handler. That handler validates the text, closes the dialog
 * without a request when nothing changed, and otherwise issues an EasyHttp PUT. On success the
 * callbacks refresh local state, post a UdunEvent and close the dialog; the nickname path can
 * detour through IdentifyVerifyManager and retry with verification codes in headers.
 */
package com.brivovik.dialog

import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.IdentifyVerifyManager
import com.my.data.BaseHost
import com.my.data.bean.CurrentUserBean
import com.my.data.bean.UdunEvent
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.MMKVUtils
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder

/**
 * `walletId` is sent as the wallet id for type 1 and as the project id for type 3. `name` is both
 * the pre-filled text and the value compared against to detect "no change". With a `type` other
 * than 1, 2 or 3, no label is changed and Done does nothing except consume the action.
 */
class ProjectRenameDialog(context: Context, var walletId: Long, var name: String, var type: Int) :
    BaseDialog(context) {
    override fun initView(view: View) {
        findViewById<EditText>(R.id.walletName).requestFocus()
        // Posting defers the keyboard request until the queued runnable runs after the field has
        // been attached and laid out; requesting it immediately after focusing can be ignored when
        // the view has no window yet.
        findViewById<EditText>(R.id.walletName).post {
            val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(findViewById<EditText>(R.id.walletName), 1)
        }

        // Tapping the outer background area closes the dialog; the debounce keeps rapid repeated
        // taps from triggering repeated dismissals.
        findViewById<LinearLayout>(R.id.background).clickWithDebounce { dismiss() }
        if (type == 1) {
            findViewById<TextView>(R.id.userNameShort).text =
                context.getString(R.string.str_wallet_name)
            findViewById<TextView>(R.id.rename_type).text =
                context.getString(R.string.str_wallet_name_length)
            findViewById<TextView>(R.id.userNameShort).visibility = View.VISIBLE
        } else if (type == 2) {
            findViewById<TextView>(R.id.userNameShort).text =
                context.getString(R.string.str_change_nick_name)
            findViewById<TextView>(R.id.rename_type).text =
                context.getString(R.string.str_check_input_info)
            findViewById<TextView>(R.id.userNameShort).visibility = View.VISIBLE
        } else if (type == 3) {
            findViewById<TextView>(R.id.rename_type).text =
                context.getString(R.string.str_project_name)
            findViewById<TextView>(R.id.userNameShort).visibility = View.VISIBLE
            // The guard prevents `subSequence(0, 1)` from throwing on an empty name. A name
            // "Alpha" shows "A"; an empty name leaves whatever text the layout gave
            // `userNameShort`.
            if (StringUtils.isNotEmpty(name)) {
                findViewById<TextView>(R.id.userNameShort).text = name.subSequence(0, 1)
            }
        }

        findViewById<EditText>(R.id.walletName).setText(name)
        // Places the cursor after the pre-filled text; for example, name "Main" gives selection
        // index 4, so typing appends.
        findViewById<EditText>(R.id.walletName).setSelection(name.length)
        // Every path returns true, so the editor action is always consumed. Actions other than
        // IME_ACTION_DONE are consumed with no effect.
        findViewById<EditText>(R.id.walletName).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val text = findViewById<EditText>(R.id.walletName).text.toString()
                // Blank input is ignored silently and the dialog stays open.
                if (StringUtils.isEmpty(text)) {
                    return@setOnEditorActionListener true
                }
                if (type == 1) {
                    //钱包昵称

                    if (text.length < 2 || text.length > 20) {
                        // The bounds are inclusive, 2 to 20 UTF-16 chars: "A" is rejected and "AB"
                        // is accepted. On rejection the dialog stays open for another try.
                        ToastUtils.showToast(context.getString(R.string.str_wallet_name_length))
                    } else {
                        // Submitting the unchanged name skips the network call and just closes the
                        // dialog.
                        if (text == name) {
                            val imm =
                                context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(
                                findViewById<EditText>(R.id.walletName).windowToken,
                                0
                            )
                            dismiss()
                            return@setOnEditorActionListener true
                        }

                        val jsonObject = JSONObject()
                        // The id goes into the JSON body as a string, for example 42 becomes "42".
                        jsonObject.put("walletId", walletId.toString())
                        jsonObject.put("walletName", text)
                        // Wallet and project renames go to the URL from
                        // `UserUtils.getCurrentUrl()`, while the nickname request uses
                        // `BaseHost.BASE_URL`.
                        val url = UserUtils.getCurrentUrl()
                        EasyHttp.put(BaseHost.WALLET_RENAME)
                            .baseUrl(url)
                            .headers("Content-Type", "application/json")
                            .upJson(jsonObject.toString()).execute(JSONObjectCallBack(
                                object : JSONObjectCallBack.HttpInterface {
                                    override fun onSuccess(data: JSONObject) {
                                        val imm =
                                            context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                                        imm.hideSoftInputFromWindow(
                                            findViewById<EditText>(R.id.walletName).getWindowToken(),
                                            0
                                        )
                                        dismiss()
                                        // The local wallet row is rewritten only if it exists.
                                        // When `queryWallet` returns null, the database update is
                                        // skipped but the event and toast still happen.
                                        val walletDBBean = WalletDBUtils.queryWallet(walletId)
                                        walletDBBean?.let {
                                            it.walletName = text
                                            WalletDBUtils.insertWallet(it)
                                        }
                                        // Posts event code 1000 carrying the new wallet name, so
                                        // subscribers can pick up the change without re-querying.
                                        EventBus.getDefault().post(
                                            UdunEvent(
                                                1000,
                                                text
                                            )
                                        )
                                        ToastUtils.showToast(context.getString(R.string.str_change_success))
                                        dismiss()
                                    }

                                    override fun onFail(
                                        code: String?,
                                        msg: String?,
                                        data: JSONObject?
                                    ) {
                                        // On failure only the server message is shown; the dialog
                                        // stays open with the typed text.
                                        ToastUtils.showToast(msg)
                                    }
                                }))
                    }
                } else if (type == 2) {
                    //用户昵称
                    if (TextUtils.isEmpty(text) || text.length < 2 || text.length > 20) {
                        // Nicknames follow the same 2 to 20 length range as wallet names but show
                        // a generic input-check message.
                        ToastUtils.showToast(context.getString(R.string.str_check_input_info))
                        return@setOnEditorActionListener true
                    }
                    // A character-class check from StringUtils must also pass; a failure reuses
                    // the same message, so the user cannot tell which rule failed.
                    if (!StringUtils.regexChineseAndNumberAndCharacterAndSpecial(
                            text
                        )
                    ) {
                        ToastUtils.showToast(context.getString(R.string.str_check_input_info))
                        return@setOnEditorActionListener true
                    }
                    if (text == name) {
                        val imm =
                            context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(
                            findViewById<EditText>(R.id.walletName).windowToken,
                            0
                        )
                        dismiss()
                        return@setOnEditorActionListener true
                    }
                    Log.d("USER_RENAME", "initView: USER_RENAME")
                    // The nickname travels as a URL-encoded query parameter, not a JSON body;
                    // URLEncoder with UTF-8 turns "a b" into "a+b" and encodes non-ASCII text as
                    // percent-escaped bytes.
                    EasyHttp.put(BaseHost.USER_RENAME + "?nickName=${URLEncoder.encode(text, "UTF-8")}")
                        .baseUrl(BaseHost.BASE_URL)
                        .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                            override fun onSuccess(data: JSONObject) {
                                // The cached profile JSON under the MMKV key "currentUser" is
                                // parsed, its nickname replaced and the result stored again via
                                // `UserUtils.setCurrentUser`, so locally held user data matches
                                // the server.
                                val userBean =
                                    GsonUtil.GsonToBean(
                                        MMKVUtils.getString("currentUser"),
                                        CurrentUserBean::class.java
                                    )
                                userBean.nickName = text
                                UserUtils.setCurrentUser(GsonUtil.GsonString(userBean))
                                ToastUtils.showToast(context.getString(R.string.str_change_success))
                                // Posts event code 1024 with an empty payload; subscribers get no
                                // name from the event itself.
                                EventBus.getDefault()
                                    .post(UdunEvent(1024, ""))
                                val imm =
                                    context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(
                                    findViewById<EditText>(R.id.walletName).windowToken,
                                    0
                                )
                                dismiss()

                            }

                            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                // The server asks for an identity check before renaming
                                if ("A0304" == code) {
                                    // If the verification response carries no data, nothing else
                                    // happens: no toast, and the dialog stays open.
                                    if (data != null) {
                                        // The dialog closes before verification starts; the later
                                        // callbacks still use this dialog's context and
                                        // `findViewById`.
                                        dismiss()
                                        val authId = data.optString("authId")
                                        val uri = data.optString("uri")
                                        val oper = data.optString("oper")
                                        val types: JSONArray? = data.optJSONArray("types")
                                        // The response's `authId`, `uri`, `oper` and `types` are
                                        // passed straight through. The callback receives the
                                        // entered codes plus a `verifyType` that decides which
                                        // headers the retry carries.
                                        IdentifyVerifyManager.getInstance().verify(
                                            context,
                                            authId,
                                            uri,
                                            oper,
                                            types
                                        ) { emailCode, googleCode, verifyType ->
                                            val request =
                                                EasyHttp.put(BaseHost.USER_RENAME + "?nickName=${URLEncoder.encode(text, "UTF-8")}")
                                                    .baseUrl(BaseHost.BASE_URL)
                                            // Header choice: `verifyType` 1 sends only the email
                                            // code, 2 sends only the Google code, and any other
                                            // value sends both.
                                            when (verifyType) {
                                                1 -> request.headers("email", emailCode)
                                                2 -> request.headers("google", googleCode)
                                                else -> {
                                                    request.headers("email", emailCode)
                                                    request.headers("google", googleCode)
                                                }
                                            }
                                            // Retries the same PUT with the same encoded nickname;
                                            // only the verification headers differ from the first
                                            // attempt.
                                            request.execute(JSONObjectCallBack(object :
                                                JSONObjectCallBack.HttpInterface {
                                                override fun onSuccess(data: JSONObject) {
                                                    // On the retry's success, the cached-profile update,
                                                    // toast and event from the first success path are
                                                    // repeated. In addition, the manager is told the
                                                    // code was accepted.
                                                    val userBean =
                                                        GsonUtil.GsonToBean(
                                                            MMKVUtils.getString("currentUser"),
                                                            CurrentUserBean::class.java
                                                        )
                                                    userBean.nickName = text
                                                    UserUtils.setCurrentUser(GsonUtil.GsonString(userBean))
                                                    ToastUtils.showToast(context.getString(R.string.str_change_success))
                                                    EventBus.getDefault()
                                                        .post(UdunEvent(1024, ""))
                                                    IdentifyVerifyManager.getInstance().onCodeCorrect()
                                                    val imm =
                                                        context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                                                    imm.hideSoftInputFromWindow(
                                                        findViewById<EditText>(R.id.walletName).windowToken,
                                                        0
                                                    )
                                                    dismiss()
                                                }

                                                override fun onFail(
                                                    code: String?,
                                                    msg: String?,
                                                    data: JSONObject?
                                                ) {
                                                    // A null failure code is passed to the manager as an
                                                    // empty string, because `onCodeError` receives a
                                                    // non-null value here.
                                                    IdentifyVerifyManager.getInstance().onCodeError(code ?: "")
                                                    ToastUtils.showToast(msg)
                                                }
                                            }))
                                        }
                                    }
                                } else {
                                    // Every failure code other than the verification request only
                                    // shows the server message.
                                    ToastUtils.showToast(msg)
                                }
                            }
                        }))
                } else if (type == 3) {
                    //项目名称
                    if (text.length < 2 || text.length > 20) {
                        // Project names share the 2 to 20 range but use the nickname-limit
                        // message.
                        ToastUtils.showToast(context.getString(R.string.str_nickname_limit))
                    } else {
                        if (text == name) {
                            val imm =
                                context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(
                                findViewById<EditText>(R.id.walletName).windowToken,
                                0
                            )
                            dismiss()
                            return@setOnEditorActionListener true
                        }

                        val jsonObject = JSONObject()
                        // The body keys differ from the wallet case: "projectId" and
                        // "newProjectName", with the id again sent as a string.
                        jsonObject.put("projectId", walletId.toString())
                        jsonObject.put("newProjectName", text)
                        EasyHttp.put(BaseHost.PROJECT_RENAME)
                            .baseUrl(UserUtils.getCurrentUrl())
                            .headers("Content-Type", "application/json")
                            .upJson(jsonObject.toString()).execute(JSONObjectCallBack(
                                object : JSONObjectCallBack.HttpInterface {
                                    override fun onSuccess(data: JSONObject) {
                                        // `dismiss` runs before the toast and event. Through the
                                        // override below, it also hides the keyboard.
                                        dismiss()
                                        ToastUtils.showToast(context.getString(R.string.str_change_success))
                                        val jsonObject1 = JSONObject()
                                        // Here `projectId` is put as a Long, so the event payload
                                        // holds a number, for example
                                        // {"projectId":7,"newName":"Alpha"}, unlike the string id
                                        // in the request body.
                                        jsonObject1.put("projectId", walletId)
                                        jsonObject1.put("newName", text)
                                        EventBus.getDefault()
                                            .post(
                                                UdunEvent(
                                                    1026,
                                                    jsonObject1.toString()
                                                )
                                            )
                                    }

                                    override fun onFail(
                                        code: String?,
                                        msg: String?,
                                        data: JSONObject?
                                    ) {
                                        ToastUtils.showToast(msg)
                                    }
                                }))
                    }
                }
            }
            // Reached both for non-Done actions and after a Done submission has started its async
            // request.
            return@setOnEditorActionListener true
        }
    }

    /**
     * `window!!` throws if the dialog has no window. Otherwise the dialog is centered, spans the
     * full width and sizes its height to its content, with the custom animation style.
     */
    override fun initCreate() {
        val window = window!!
        window.setGravity(Gravity.CENTER)
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
        window.setWindowAnimations(R.style.myDialogAnimation)
    }

    /**
     * Hides the keyboard before `super.dismiss()` while the field is still attached, so the window
     * token it passes is still valid.
     */
    override fun dismiss() {
        hideKeyBoard()
        super.dismiss()
    }


    /**
     * Supplies the layout that BaseDialog inflates; every `findViewById` id used above must exist
     * in it.
     */
    override fun setLayoutResId(): Int {
        return R.layout.dialog_project_rename
    }

    /**
     * Uses the name field's window token to close the soft keyboard opened for it; flag 0 adds no
     * conditions on hiding.
     */
    private fun hideKeyBoard() {
        val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val et: EditText = findViewById(R.id.walletName)
        imm.hideSoftInputFromWindow(et.windowToken, 0)
    }
}
