/*
 * Asks for an auth code, builds a decryption key from the current user's id (plus the device id in
 * one case) and the code, then decrypts the encrypted shard string with AESJSUtils. From the
 * decrypted JSON it reads xpub, hash, key and phrase. It then sends a DELETE to a member or admin
 * endpoint. Only when that call succeeds does it store a WalletDBBean, post an UdunEvent, run the
 * optional callback and close. The keyboard is opened for the code field when the view is set up
 * and hidden again on dismiss.
 */
package com.brivovik.dialog

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.AESJSUtils
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletDBBean
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * createdBy is compared as a string with the current user's id, shard is the encrypted payload, id
 * is the only request parameter, and unit runs only after a successful server response.
 */
class MPCImportDialog(
    context: Context?,
    var walletId: Long,
    var createdBy: String,
    var mpcId: Long,
    var shard: String,
    var id: Long,
    var walletName: String,
    var mutiWallet: Boolean = false,
    val unit: (() -> Unit)? = null
) :
    BaseDialog(context) {
    override fun setLayoutResId(): Int {
        return R.layout.dialog_mpc_import
    }

    override fun initView(view: View) {
        findViewById<TextView>(R.id.authCode).requestFocus();
        //主动打开键盘
        findViewById<TextView>(R.id.authCode).postDelayed({
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(findViewById<TextView>(R.id.authCode), InputMethodManager.SHOW_IMPLICIT)
        }, 100)
        findViewById<Button>(R.id.confirm).clickWithDebounce {
            val code = findViewById<TextView>(R.id.authCode).text.toString()
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast(context.getString(R.string.str_input_code))
                return@clickWithDebounce
            }
            // Members of a non-multi wallet also need the device id in the key
            var decryptKey = ""
            // When the current user did not create the wallet and it is not a multi wallet, the
            // key is userId + deviceId + code, so userId 42, deviceId "d1" and code "123456" give
            // "42d1123456". The creator, or anyone on a multi wallet, gets "42123456".
            if (!UserUtils.getCurrentUser().userId.toString().equals(createdBy) && !mutiWallet) {
                decryptKey = UserUtils.getCurrentUser().userId.toString() + UserUtils.getCurrentUser().deviceId + code
            } else {
                decryptKey = UserUtils.getCurrentUser().userId.toString() + code
            }
            try {
                // An exception from decrypting or parsing falls to the catch below and shows the
                // same wrong-code toast as an empty result.
                val decrypt = AESJSUtils.decrypt(shard, decryptKey)
                if (TextUtils.isEmpty(decrypt)) {
                    ToastUtils.showToast(context.getString(R.string.str_input_correct_code))
                    return@clickWithDebounce
                }
                val decryptJson = JSONObject(decrypt)
                val xpub = decryptJson.optJSONObject("xpub")
                var hash = ""
                var xpubText = ""
                // xpub may be a nested object or a string that holds JSON. If that string does not
                // parse, hash and xpubText stay empty and the import still goes on.
                if (xpub != null) {
                    hash = xpub.optString("hash")
                    xpubText = xpub.optString("xpub")
                } else {
                    try {
                        val xpubData = JSONObject(decryptJson.optString("xpub"))
                        hash = xpubData.optString("hash")
                        xpubText = xpubData.optString("xpub")
                    } catch (e: Exception) {

                    }
                }
                val key = decryptJson.optString("key")
                val phrase = decryptJson.optString("phrase")
                Log.d("MPCImportDialog", "hash: ${hash}")
                Log.d("MPCImportDialog", "xpub: ${xpubText}")
                // Without a key the click ends here, with no request and no message.
                if (TextUtils.isEmpty(key)) {
                    return@clickWithDebounce
                }
                // Uses the same member-versus-creator test as the key choice above, so the
                // endpoint always matches the key format used.
                val url = if (!UserUtils.getCurrentUser().userId.toString().equals(createdBy) && !mutiWallet) BaseHost.CHECK_MPC_MEMBER else BaseHost.CHECK_MPC_ADMIN
                // The request is asynchronous, so the click handler returns at once and the
                // callback below runs later.
                EasyHttp
                    .delete(url)
                    .baseUrl(UserUtils.getCurrentUrl())
                    .params("id", id.toString())
                    .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                        override fun onSuccess(data: JSONObject) {
                            // The second field joins userId and walletId as text: userId 42 and
                            // walletId 7 give "427".
                            WalletDBUtils.insertWallet(
                                WalletDBBean(
                                    null,
                                    "" + UserUtils.getCurrentUser().userId + walletId,
                                    UserUtils.getCurrentUser().userId,
                                    walletId,
                                    walletName,
                                    xpubText,
                                    hash,
                                    mpcId.toString(),
                                    key,
                                    phrase
                                )
                            )
                            // The event code depends on whether the current type is "0".
                            if (UserUtils.getCurrentType() == "0") {
                                EventBus.getDefault().post(UdunEvent(1011, ""))
                            } else {
                                EventBus.getDefault().post(UdunEvent(95271011, ""))
                            }
                            unit?.invoke()
                            ToastUtils.showToast(context.getString(R.string.str_import_success))
                            dismiss()
                        }

                        // On failure only the server message is shown; nothing is stored and the
                        // dialog stays open.
                        override fun onFail(code: String, msg: String, data: JSONObject) {
                            ToastUtils.showToast(msg)
                        }
                    }))
            } catch (e: Exception) {
                Log.d("MPCImportDialog", "error: ${e.message}")
                ToastUtils.showToast(context.getString(R.string.str_input_correct_code))
            }
        }
    }

    /**
     * The keyboard is hidden before super.dismiss, while the code field is still attached to the
     * dialog window.
     */
    override fun dismiss() {
        hideKeyBoard()

        super.dismiss()
    }

    private fun hideKeyBoard() {
        val inputManager: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v: View = findViewById(R.id.authCode)
        inputManager.hideSoftInputFromWindow(v.windowToken, 0)
    }
}
