/*
 * Lets the user add or rename an alias for a wallet coin address, then sends the result to the
 * wallet address endpoint. The submit click picks one of three paths: a POST through addAddress
 * when there is no existing address, a PUT through updateAddress when the alias changed, or a
 * plain close when it did not. Both request methods share the lazily created loading dialog and
 * handle a server call for identity verification the same way: they re-invoke themselves with the
 * codes gathered by IdentifyVerifyManager. The unit callback runs only after a path ends in
 * success.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.IdentifyVerifyManager
import com.google.gson.JsonObject
import com.my.data.BaseHost
import com.my.data.bean.AddressCoinBean
import com.my.data.bean.WalletCoinBean
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

/**
 * A null addressCoinBean puts the dialog in add mode; a non-null one supplies the id and current
 * alias for an edit. The dialog is sized to two thirds of the screen height.
 */
class EditCoinAddressDialog(
    context: Context?,
    val walletId: String?,
    val addressCoinBean: AddressCoinBean?,
    val walletCoinBean: WalletCoinBean?,
    val unit: () -> Unit
) : BaseDialog(context, CommonUtils.getScreenHeight() * 2 / 3) {

    /**
     * Created by the first request and reused on verification retries, so a retry shows the same
     * spinner again rather than stacking a new one.
     */
    private var loading: LoadingDialog? = null

    override fun initView(view: View?) {
        Glide.with(context).asBitmap().load(walletCoinBean?.logo)
            .into(findViewById<ImageView>(R.id.ivCoinLogo))
        addressCoinBean?.alias?.let {
            findViewById<EditText>(R.id.etAliasName).setText(it)
        }
        findViewById<LinearLayout>(R.id.llSubmit)?.clickWithDebounce {
            val aliasName = findViewById<EditText>(R.id.etAliasName).text.toString()
            // With no existing address the entered alias is always posted, even if it is empty.
            if (addressCoinBean == null) {
                addAddress(aliasName, -1, null, null)

            } else {
                val alias = addressCoinBean.alias
                // If the stored alias is "a" and the field still reads "a", no request is sent and
                // the success toast is shown straight away. If the stored alias is empty, any
                // entry, including an empty one, triggers the PUT.
                if (StringUtils.isEmpty(alias) || aliasName != alias) {
                    updateAddress(aliasName, -1, null, null)
                } else {
                    loading?.dismiss()
                    ToastUtils.showToast(R.string.str_change_success)
                    dismiss()
                    unit()
                }
            }
        }
    }

    /**
     * The first call passes type -1 with no codes. Later calls come only from the verification
     * callback, carrying the chosen verification type and the codes the user entered.
     */
    private fun addAddress(aliasName: String, type: Int, email: String?, google: String?) {
        if (loading == null)
            loading = LoadingDialog(context)
        loading?.takeIf { !it.isShowing }?.show()
        val jsonObject = JsonObject()
        jsonObject.addProperty("alias", aliasName)
        jsonObject.addProperty("coinType", walletCoinBean?.coinType)
        jsonObject.addProperty("mainCoinType", walletCoinBean?.mainCoinType)
        jsonObject.addProperty("walletId", walletId)
        val postRequest = EasyHttp.post(BaseHost.WALLET_ADDRESS_EDIT)
            .baseUrl(UserUtils.getCurrentUrl())
            .headers("Content-Type", "application/json")
        // Type -1 sends no verification headers, 1 sends only email and 2 sends only google. Any
        // other value sends both headers, each possibly null.
        when (type) {
            -1 -> {

            }

            1 -> {
                postRequest.headers("email", email)
            }

            2 -> {
                postRequest.headers("google", google)
            }

            else -> {
                postRequest.headers("email", email)
                postRequest.headers("google", google)
            }
        }
        postRequest.upJson(jsonObject.toString()).execute(JSONObjectCallBack(object :
            JSONObjectCallBack.HttpInterface {
            override fun onSuccess(data: JSONObject?) {
                // Reports the just-used codes as accepted before the dialog closes. dismiss also
                // closes the loading spinner, which is why the spinner is not dismissed here.
                IdentifyVerifyManager.getInstance().onCodeCorrect()
                ToastUtils.showToast(R.string.str_add_success)
                dismiss()
                unit()
            }

            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                loading?.dismiss()
                // A0304 is the server asking for identity verification. The payload's authId, uri,
                // oper and types array go to IdentifyVerifyManager, whose callback repeats
                // addAddress with the same alias. If data is null, the spinner closes and nothing
                // else happens, so the dialog stays open with no message.
                if ("A0304" == code) {
                    if (data != null) {
                        val authId = data.optString("authId")
                        val uri = data.optString("uri")
                        val oper = data.optString("oper")
                        val jsonArray = data.optJSONArray("types")
                        IdentifyVerifyManager.getInstance().verify(
                            context, authId, uri, oper, jsonArray
                        ) { emailCode, googleCode, identifyType ->
                            addAddress(aliasName, identifyType, emailCode, googleCode)
                        }
                    }
                } else {
                    // For any other failure the code is passed on as a verification error and the
                    // server message, if present, is toasted. The dialog stays open so the user
                    // can try again.
                    code?.let {
                        IdentifyVerifyManager.getInstance().onCodeError(it)
                    }
                    msg?.let { ToastUtils.showToast(msg) }
                    loading?.dismiss()
                }
            }
        }))
    }


    private fun updateAddress(
        aliasName: String, type: Int, email: String?, google: String?
    ) {
        if (loading == null)
            loading = LoadingDialog(context)
        loading?.takeIf { !it.isShowing }?.show()
        val jsonObject = JsonObject()
        jsonObject.addProperty("alias", aliasName)
        jsonObject.addProperty("coinType", walletCoinBean?.coinType)
        jsonObject.addProperty("mainCoinType", walletCoinBean?.mainCoinType)
        jsonObject.addProperty("walletId", walletId)
        // Unlike addAddress, the body carries the address id, which tells the server which record
        // the PUT replaces.
        jsonObject.addProperty("id", addressCoinBean?.id)
        val putRequest = EasyHttp.put(BaseHost.WALLET_ADDRESS_EDIT)
            .baseUrl(UserUtils.getCurrentUrl())
            .headers("Content-Type", "application/json")
        when (type) {
            -1 -> {

            }

            1 -> {
                putRequest.headers("email", email)
            }

            2 -> {
                putRequest.headers("google", google)
            }

            else -> {
                putRequest.headers("email", email)
                putRequest.headers("google", google)
            }
        }
        putRequest.upJson(jsonObject.toString()).execute(JSONObjectCallBack(object :
            JSONObjectCallBack.HttpInterface {
            override fun onSuccess(data: JSONObject?) {
                IdentifyVerifyManager.getInstance().onCodeCorrect()
                ToastUtils.showToast(R.string.str_change_success)
                dismiss()
                unit()
            }

            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                loading?.dismiss()
                if ("A0304" == code) {
                    if (data != null) {
                        val authId = data.optString("authId")
                        val uri = data.optString("uri")
                        val oper = data.optString("oper")
                        val jsonArray = data.optJSONArray("types")
                        // The retry keeps the original aliasName, so text the user edits while
                        // verification is open is not sent.
                        IdentifyVerifyManager.getInstance().verify(
                            context, authId, uri, oper, jsonArray
                        ) { emailCode, googleCode, identifyType ->
                            updateAddress(aliasName, identifyType, emailCode, googleCode)
                        }
                    }
                } else {
                    code?.let {
                        IdentifyVerifyManager.getInstance().onCodeError(it)
                    }
                    loading?.dismiss()
                    msg?.let { ToastUtils.showToast(msg) }
                }
            }
        }))
    }

    /**
     * Overridden so that every close path, including success callbacks, also hides a spinner that
     * may still be showing.
     */
    override fun dismiss() {
        super.dismiss()
        loading?.dismiss()
    }

    override fun setLayoutResId(): Int = R.layout.dialog_edit_coin_address
}
