/*
 * Shows a dialog where the user types a mnemonic word by word into fifteen autocompleting fields,
 * checks it against the wallet, and on success re-runs key generation for that wallet and stores
 * the result locally. initView builds the word fields through initMnemonicLayout and binds the
 * button to confirm. confirm parses the phrase with ChainLib, asks for the wallet password through
 * WalletPwdVerifyDialog, compares the derived xpub with walletBean.publicKey, then chains four
 * HTTP requests, each started from the previous one's success callback, with a MpchdLib.mkeygen
 * call between the third and fourth. editTextList is filled by initMnemonicLayout and read by
 * confirm, the key listeners and hideSoftInput, so initView must run before any of them.
 */
package com.brivovik.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.customer.MyTextWatcher
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.EditTextUtil
import com.brivovik.utils.FileUtils
import com.brivovik.utils.KeyWordsUtil
import com.galvolia.MpchdLib
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletBean
import com.my.data.bean.WalletDBBean
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.LongObjectCallBack
import com.my.data.http.StringObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.uduncloud.crypto.ChainLib
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * walletBean supplies the name shown in the prompt, the walletId sent to the server and stored,
 * and the publicKey that the entered phrase must reproduce.
 */
class MpcResetDialog(context: Context?, var walletBean: WalletBean) : BaseDialog(context){

    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }

    /**
     * The layout must contain walletName, active and the fields et1 to et15 that initView and
     * initMnemonicLayout look up.
     */
    override fun setLayoutResId() = R.layout.dialog_wallet_active

    /**
     * The wallet name is formatted into the prompt string, and button taps go through
     * clickWithDebounce before reaching confirm.
     */
    override fun initView(view: View) {
        findViewById<TextView>(R.id.walletName).text = context.getString(R.string.str_input_secret_info,walletBean.walletName)
        initMnemonicLayout()
        val active = findViewById<Button>(R.id.active)
        active.clickWithDebounce {
            confirm()
        }
    }



    /**
     * Builds the phrase from all fields in list order, stopping with an invalid-mnemonic toast at
     * the first empty field, then validates it locally before any password prompt or network call.
     */
    private fun confirm(){
        val mnemonic = StringBuilder()
        for (i in editTextList) {
            val content = i.text.toString()
            if (TextUtils.isEmpty(content)){
                ToastUtils.showToast(context.getString(R.string.str_invalid_mnemonic))
                return
            }
            mnemonic.append(content)
            // No space is added after the last field, so fifteen words such as "a", "b" … "o" join
            // as "a b … o" with exactly fourteen single spaces.
            if (editTextList.indexOf(i) != editTextList.size - 1) {
                mnemonic.append(" ")
            }
        }

        // With at least one field and every field non-empty the builder cannot be empty here, so
        // this only returns when the field list itself is empty.
        if (TextUtils.isEmpty(mnemonic)){
            return
        }


        // parseMnemonic returns a JSON string; an empty result counts as an invalid phrase, so a
        // malformed phrase never opens the password dialog.
        var parseMnemonic = ChainLib.getInstance().parseMnemonic(mnemonic.toString())
        if (!TextUtils.isEmpty(parseMnemonic)) {
            //验证成功后弹输入密码，再解析MPC，mpc解析成功后，上传用户数据，不成功弹提示
            val dialog = WalletPwdVerifyDialog(context)
            // Everything that follows runs only when the password dialog calls onCorrect; the
            // parsed JSON is captured from the enclosing scope.
            dialog.setOnPwdCorrectListener(object : WalletPwdVerifyDialog.OnPwdCorrectListener {
                override fun onCorrect() {
                    //验证成功
                    val jsonObject = JSONObject(parseMnemonic)
                    if (jsonObject.optBoolean("success")) {
                        val payload = jsonObject.optJSONObject("payload")
                        // xpub decides whether the phrase belongs to this wallet; hash is not
                        // checked and only ends up in the stored row.
                        val xpub = payload.optString("xpub")
                        val hash = payload.optString("hash")
                        //xpub与钱包公钥比较
                        if (walletBean.publicKey != xpub){
                            ToastUtils.showToast(context.getString(R.string.str_invalid_mnemonic))
                            return
                        }
                        // The loading dialog stays up across all four requests; each onFail
                        // callback and the failed key-generation branch dismiss it after showing a
                        // toast.
                        val loadingDialog = LoadingDialog(context)
                        loadingDialog.show()
                        // The first request returns a URL string that is later passed as the first
                        // argument to mkeygen; every request in the chain uses
                        // UserUtils.getCurrentUrl() as its base.
                        EasyHttp.get(BaseHost.WALLET_MPC_URL)
                            .baseUrl(UserUtils.getCurrentUrl())
                            .execute(StringObjectCallBack(object : StringObjectCallBack.HttpInterface {
                                override fun onSuccess(url: String) {
                                    // The second request returns genCode, which is used twice: as
                                    // the code parameter of the next request and as an argument to
                                    // mkeygen.
                                    EasyHttp.get(BaseHost.WALLET_MPC_KEY_GEN_CODE)
                                        .baseUrl(UserUtils.getCurrentUrl())
                                        .execute(StringObjectCallBack(object :
                                            StringObjectCallBack.HttpInterface {
                                            override fun onSuccess(genCode: String) {
                                                // The third request registers key generation for
                                                // this walletId with the config, the matched xpub,
                                                // genCode and an empty password; the Long it returns
                                                // becomes the id of the final request and is stored
                                                // in the row.
                                                EasyHttp.get(BaseHost.WALLET_MPC_KEY_GEN)
                                                    .baseUrl(UserUtils.getCurrentUrl())
                                                    .params("walletId", "${walletBean.walletId}")
                                                    .params("config", BaseHost.MPC_CONGIF)
                                                    .params("publicKey", xpub)
                                                    .params("code", genCode)
                                                    .params("password", "")
                                                    .execute(LongObjectCallBack(object :
                                                        LongObjectCallBack.HttpInterface {
                                                        override fun onSuccess(keygen: Long) {
                                                            // mkeygen runs inside the callback with the first
                                                            // request's URL, the same config and genCode, the
                                                            // joined phrase and an empty password, and returns a
                                                            // JSON string with a success flag and payload.
                                                            val mkeygen = MpchdLib.getInstance()
                                                                .mkeygen(
                                                                    url,
                                                                    BaseHost.MPC_CONGIF,
                                                                    genCode,
                                                                    mnemonic.toString(),
                                                                    ""
                                                                )
                                                            val mkeygenResult = JSONObject(mkeygen)
                                                            // Only the success flag is logged, never the key or
                                                            // the phrase from the payload.
                                                            Log.d("MpcResetDialog", "mkeygenResult: ${mkeygenResult.optBoolean("success")}")
                                                            if (mkeygenResult.optBoolean("success")) {
                                                                val mkPayload =
                                                                    mkeygenResult.optJSONObject("payload")
                                                                // key itself is kept only in the local row; the
                                                                // server receives just its MD5 in the next request,
                                                                // and phrase is stored alongside it.
                                                                val key = mkPayload.optString("key")
                                                                val phrase =
                                                                    mkPayload.optString("phrase")
                                                                // The final request reports the keygen id and the
                                                                // MD5 of the new key; local storage happens only
                                                                // after it succeeds.
                                                                EasyHttp.get(BaseHost.WALLET_MPC_KEY_GEN_POST)
                                                                    .baseUrl(UserUtils.getCurrentUrl())
                                                                    .params("id", "$keygen")
                                                                    .params(
                                                                        "md5",
                                                                        CommonUtils.getMD5(key)
                                                                    )
                                                                    .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface{
                                                                        override fun onSuccess(data: JSONObject?) {
                                                                            // The second column concatenates userId and walletId
                                                                            // with no separator, so userId 12 and walletId 345
                                                                            // give "12345"; xpub, hash, keygen, key and phrase
                                                                            // come from the steps above.
                                                                            WalletDBUtils.insertWallet(
                                                                                WalletDBBean(
                                                                                    null,
                                                                                    "" + UserUtils.getCurrentUser().userId + walletBean.walletId,
                                                                                    UserUtils.getCurrentUser().userId,
                                                                                    walletBean.walletId,
                                                                                    walletBean.walletName,
                                                                                    xpub,
                                                                                    hash,
                                                                                    keygen.toString(),
                                                                                    key,
                                                                                    phrase
                                                                                )
                                                                            )
                                                                            // The loading dialog is closed only after the row is
                                                                            // inserted, so the user sees it until local storage
                                                                            // has finished.
                                                                            loadingDialog.dismiss()
                                                                            // The event code posted depends only on whether
                                                                            // UserUtils.getCurrentType() equals "0"; any other
                                                                            // value posts the second code.
                                                                            if (UserUtils.getCurrentType() == "0"){
                                                                                EventBus.getDefault()
                                                                                    .post(
                                                                                        UdunEvent(
                                                                                            1011,
                                                                                            ""
                                                                                        )
                                                                                    )
                                                                            }else{
                                                                                EventBus.getDefault()
                                                                                    .post(
                                                                                        UdunEvent(
                                                                                            95271011,
                                                                                            ""
                                                                                        )
                                                                                    )
                                                                            }

                                                                            // Calling dismiss here also hides the keyboard
                                                                            // through the overridden dismiss below.
                                                                            ToastUtils.showToast(context.getString(R.string.str_reset_success))
                                                                            dismiss()
                                                                        }

                                                                        // A failed report leaves this dialog open and
                                                                        // nothing is written to the database, so the user
                                                                        // can confirm again and restart the whole chain.
                                                                        override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                                                            ToastUtils.showToast(msg)
                                                                            loadingDialog.dismiss()
                                                                        }

                                                                    })
                                                                    )
                                                            } else {
                                                                // On failure the payload field carries the message,
                                                                // read here as a string.
                                                                ToastUtils.showToast(mkeygenResult.optString("payload"))
                                                                loadingDialog.dismiss()
                                                            }
                                                        }

                                                        // Failure of the key-generation request stops the
                                                        // chain before mkeygen runs, so no key is produced.
                                                        override fun onFail(
                                                            code: String?,
                                                            msg: String?,
                                                            data: Long
                                                        ) {
                                                            ToastUtils.showToast(msg)
                                                            loadingDialog.dismiss()
                                                        }
                                                    }))
                                            }

                                            // Failure while fetching genCode stops the chain
                                            // before anything is registered for the wallet.
                                            override fun onFail(
                                                code: String?,
                                                msg: String?,
                                                data: JSONObject?
                                            ) {
                                                ToastUtils.showToast(msg)
                                                loadingDialog.dismiss()

                                            }
                                        }))
                                }

                                // Failure of the first request stops the chain before genCode is
                                // fetched.
                                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                    ToastUtils.showToast(msg)
                                    loadingDialog.dismiss()
                                }

                            }))
                    } else {
                         // Reached when the parsed JSON reports success as false even though the
                         // parse result was non-empty.
                         ToastUtils.showToast(context.getString(R.string.str_invalid_mnemonic))
                    }
                }
            })
            dialog.show()
        }else{
            // An empty parse result is treated the same as an invalid phrase.
            ToastUtils.showToast(context.getString(R.string.str_invalid_mnemonic))
        }
    }


    /**
     * Holds the fifteen fields in phrase order; it is lateinit and only assigned in
     * initMnemonicLayout, so reading it before initView throws.
     */
    private lateinit var editTextList : ArrayList<AutoCompleteTextView>
    /**
     * One adapter instance is shared by all fifteen fields, so every field suggests from the same
     * word list.
     */
    private lateinit var autoTxtAdapter: ArrayAdapter<String>
    /**
     * Looks up the fifteen fields, loads the word list, and installs per-field listeners for
     * autocomplete, focus movement, space stripping and delete-to-go-back.
     */
    private fun initMnemonicLayout() {
        editTextList = arrayListOf(
            findViewById(R.id.et1),
            findViewById(R.id.et2),
            findViewById(R.id.et3),
            findViewById(R.id.et4),
            findViewById(R.id.et5),
            findViewById(R.id.et6),
            findViewById(R.id.et7),
            findViewById(R.id.et8),
            findViewById(R.id.et9),
            findViewById(R.id.et10),
            findViewById(R.id.et11),
            findViewById(R.id.et12),
            findViewById(R.id.et13),
            findViewById(R.id.et14),
            findViewById(R.id.et15)
        )
        //获取助记词词库
        val keyWords = FileUtils.getJson(context, "mnemonic.json")
        // mnemonic.json must hold a JSON array; each element is read with optString and becomes
        // one suggestion in order.
        val jsonArray = JSONArray(keyWords)
        val keyWordsList = java.util.ArrayList<String>()
        for (i in 0 until jsonArray.length()) {
            keyWordsList.add(jsonArray.optString(i))
        }
        //初始化下拉助记词adapter
        autoTxtAdapter =
            ArrayAdapter<String>(
                getContext(),
                R.layout.adapter_key_words_txt,
                keyWordsList
            )
        // Every field, including et15, gets the same copy/paste restriction and adapter.
        for (i in editTextList.indices) {
            //防止复制粘贴助记词
            EditTextUtil.disableCopyAndPaste(editTextList[i])
            editTextList[i].setAdapter(autoTxtAdapter)
        }

        // The loop stops one short because field i forwards focus to field i + 1; et15 has no next
        // field and gets its own watcher below.
        for (i in 0 until editTextList.size - 1) {
            val etCurr = editTextList[i]
            val etLast: EditText = editTextList[i + 1]
            etCurr.addTextChangedListener(getTextWatcher(etCurr, etLast))
            // Choosing a suggestion from the dropdown moves focus straight to the next field.
            etCurr.setOnItemClickListener { adapterView, view, position, id ->
                etLast.isFocusable = true
                etLast.isFocusableInTouchMode = true
                etLast.requestFocus()
            }
        }

        // On the last field spaces are stripped in place but focus does not move, e.g. "word "
        // becomes "word"; setText re-triggers this watcher, but the new text has no space so it
        // stops there.
        findViewById<AutoCompleteTextView>(R.id.et15).addTextChangedListener(object :
            MyTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().contains(" ")) {
                    val array: Array<String> = s.toString().split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    var src = ""
                    for (text in array) {
                        src += text
                    }
                    findViewById<AutoCompleteTextView>(R.id.et15).setText(src)
                    // setText leaves the caret elsewhere, so it is moved to the end of the cleaned
                    // word.
                    findViewById<AutoCompleteTextView>(R.id.et15).setSelection(src.length)
                }
            }
        })

        // Fields 0 to 13 get listeners from getKeyListener; et15 is handled inline because Enter
        // there also submits.
        for (i in 0 until editTextList.size - 1) {
            editTextList[i].setOnKeyListener(getKeyListener(i))
        }
        // Delete on an empty et15 moves focus to et14 with the caret at its end; Enter calls
        // confirm only on ACTION_DOWN so one key press submits once, and returning false lets the
        // field still handle the key.
        findViewById<AutoCompleteTextView>(R.id.et15).setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (StringUtils.isEmpty(findViewById<AutoCompleteTextView>(R.id.et15).text.toString())) {
                    findViewById<AutoCompleteTextView>(R.id.et14).isFocusable = true
                    findViewById<AutoCompleteTextView>(R.id.et14).isFocusableInTouchMode = true
                    findViewById<AutoCompleteTextView>(R.id.et14).requestFocus()
                    val s = findViewById<AutoCompleteTextView>(R.id.et14).text.toString()
                    findViewById<AutoCompleteTextView>(R.id.et14).setSelection(s.length)
                }
            }else if (keyCode == KeyEvent.KEYCODE_ENTER){
                if (event.action == KeyEvent.ACTION_DOWN){
                    confirm()
                }
            }
            false
        }

    }

    /**
     * Builds the key listener for one field; the first field has no previous one, so the safe
     * calls make Delete there change nothing.
     */
    private fun getKeyListener(currPos: Int): View.OnKeyListener? {
        val etFront = if (currPos > 0) editTextList[currPos - 1] else null
        val etNext = if (currPos < editTextList.size - 1) editTextList[currPos + 1] else null
        val etCurr = editTextList[currPos]
        return View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Focus moves back only when the current field is already empty, so Delete first
                // erases text and only a further press on the empty field jumps back.
                if (StringUtils.isEmpty(etCurr.text.toString())) {
                    etFront?.isFocusable = true
                    etFront?.isFocusableInTouchMode = true
                    etFront?.requestFocus()
                    val str = etFront?.text.toString()
                    etFront?.setSelection(str.length)
                }
            }else if (keyCode == KeyEvent.KEYCODE_ENTER){
                if (event.action == KeyEvent.ACTION_DOWN){

                }
            }
            // Returning false leaves the key event unconsumed, so the field still processes it
            // normally.
            false
        }
    }

    /**
     * Moves focus forward once a word is complete: a space is stripped and triggers the move, e.g.
     * "apple " becomes "apple", and text that KeyWordsUtil.isContainChinese flags also moves focus
     * while leaving the text unchanged.
     */
    private fun getTextWatcher(
        etCurr: EditText, etLast: EditText
    ): MyTextWatcher {
        return object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                if (s.toString().contains(" ")) {
                    val strings =
                        s.toString().split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    var src = ""
                    for (text in strings) {
                        src += text
                    }
                    // setText calls afterTextChanged again with space-free text, which takes the
                    // other branch, so the stripping runs only once per space.
                    etCurr.setText(src)
                    etLast.isFocusable = true
                    etLast.isFocusableInTouchMode = true
                    etLast.requestFocus()
                } else {
                    if (StringUtils.isNotEmpty(s.toString())) {
                        if (KeyWordsUtil.isContainChinese(s.toString())) {
                            etLast.isFocusable = true
                            etLast.isFocusableInTouchMode = true
                            etLast.requestFocus()
                        }
                    }
                }
            }
        }
    }

    /**
     * The keyboard is hidden before the dialog's window goes away, while the focused field still
     * has a valid window token.
     */
    override fun dismiss() {
        hideSoftInput()
        super.dismiss()
    }

    /**
     * Only a field that currently has focus supplies the window token; if none has focus, nothing
     * is hidden.
     */
    private fun hideSoftInput() {
        for (editText in editTextList) {
            if (editText.hasFocus()) {
                val manager: InputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }
    }
}
