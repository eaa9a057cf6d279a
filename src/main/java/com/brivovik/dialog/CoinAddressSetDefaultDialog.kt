/*
 * Asks the user to confirm making an address the default for its coin and sends that choice as a
 * JSON PUT, with the screen text chosen by addressType. A toggle sets isGlobal, and the confirm
 * button sends the first request without verification headers. When the server answers with code
 * A0304 and data, IdentifyVerifyManager runs a verification and calls setDefault again with the
 * returned codes. On success the manager is told, a toast shows, the dialog closes and the unit
 * callback runs. One loading dialog is shared by all attempts and closed together with this
 * dialog.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.IdentifyVerifyManager
import com.google.gson.JsonObject
import com.my.data.BaseHost
import com.my.data.bean.AddressCoinBean
import com.my.data.bean.SystemCoinDBBean
import com.my.data.db.SystemCoinDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

class CoinAddressSetDefaultDialog(
        context: Context,
        val addressType: Int,
        val walletId: String? ,
        val data: AddressCoinBean?,
        val unit: () -> Unit
) :
        BaseDialog(context,CommonUtils.getScreenHeight() * 2/3) {

    /**
     * Created on the first request and reused on verification retries.
     */
    private var loading: LoadingDialog? = null

    /**
     * Starts checked (1) and is read when each request is built, so a retry sends the value
     * current at that moment.
     */
    var isGlobal = 1

    override fun setLayoutResId(): Int {
        return R.layout.dialog_coin_address_set_default
    }

    override fun initView(view: View?) {
        // The coin is looked up with mainCoinType as both arguments, and coinName stays null when
        // nothing is found.
        var sysCoin: SystemCoinDBBean? = SystemCoinDBUtils.querySystemCoin(
            data?.mainCoinType,
            data?.mainCoinType
        )
        var coinName = sysCoin?.coinName
        var title = context.getString(R.string.s25)
        var des = context.getString(R.string.s26)
        var select = context.getString(R.string.s27,coinName)
        // Every addressType other than 2 keeps the s25 to s27 texts and the layout's logo.
        if( addressType == 2){
            title = context.getString(R.string.s22)
            des = context.getString(R.string.s23)
            select = context.getString(R.string.s24,coinName)
            findViewById<ImageView>(R.id.iv_coinLogo).setImageResource(R.drawable.oval_deposit)
        }
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_des).text = des
        findViewById<TextView>(R.id.tv_selecte).text = select

        findViewById<ImageView>(R.id.iv_close).clickWithDebounce {
            dismiss()
        }

        findViewById<LinearLayout>(R.id.ll_select).clickWithDebounce {
            // Flips between 1 and 0, and the icon below follows the new value.
            isGlobal = if(isGlobal==1)  0 else 1
            if(isGlobal==1){
                findViewById<ImageView>(R.id.iv_select).setImageResource(R.drawable.icon_image_select)
            }else{
                findViewById<ImageView>(R.id.iv_select).setImageResource(R.drawable.icon_image_un_select)
            }
        }

        findViewById<Button>(R.id.btn_confirm).clickWithDebounce {
            // Type -1 sends the request with no verification headers.
            setDefault(-1,null,null)
        }

    }

    /**
     * type picks the headers: -1 adds none, 1 adds email, 2 adds google, and any other value adds
     * both.
     */
    private fun setDefault(type: Int,email: String?,google: String?) {
        if (loading == null) {
            loading = LoadingDialog(context)
        }
        // Shows the spinner only if it is hidden, so a retry does not show it twice.
        if (loading != null && !loading!!.isShowing) {
            loading?.show()
        }

        // The body is the same on each attempt, apart from the current isGlobal.
        var json = JsonObject()
        json.addProperty("id", data?.id)
        json.addProperty("isGlobal", isGlobal)
        json.addProperty("type", addressType)
        json.addProperty("walletId", walletId)

        val putRequest = EasyHttp.put(BaseHost.WALLET_ADDRESS_SET_DEFAULT)
            .baseUrl(UserUtils.getCurrentUrl())
            .headers("Content-Type", "application/json")

        // -1: no verification yet; otherwise send the codes for the requested verification type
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

        putRequest
            .upJson(json.toString())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    // Tells the verification manager that the last codes, if any, were accepted.
                    IdentifyVerifyManager.getInstance().onCodeCorrect()
                    ToastUtils.showToast(R.string.str_set_success)
                    // Qualified because plain dismiss here would refer to the callback object;
                    // this dismiss also closes the loading dialog.
                    this@CoinAddressSetDefaultDialog.dismiss()
                    unit.invoke()
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    if (loading != null) {
                        loading!!.dismiss()
                    }
                    // A0304 starts verification; if data is null, nothing further happens and the
                    // spinner stays closed.
                    if ("A0304" == code) {
                        if (data != null) {
                            val authId = data.optString("authId")
                            val uri = data.optString("uri")
                            val oper = data.optString("oper")
                            val types = data.optJSONArray("types")
                            // The callback re-enters setDefault with the verify type it returns,
                            // which picks the headers in the when block.
                            IdentifyVerifyManager.getInstance()
                                .verify(context, authId, uri, oper, types) { emailCode, googleCode, verifyType ->
                                    setDefault(verifyType, emailCode, googleCode)
                                }
                        }
                    } else {
                        if (code != null) {
                            // A non-null error code is passed to the manager so it can react to a
                            // rejected code.
                            IdentifyVerifyManager.getInstance().onCodeError(code)
                        }
                        if (loading != null) {
                            loading!!.dismiss()
                        }
                        if (msg != null) {
                            ToastUtils.showToast(msg)
                        }
                    }
                }

            }))
    }


    /**
     * The override makes closing the dialog, on success or by the close icon, also close the
     * spinner.
     */
    override fun dismiss() {
        super.dismiss()
        if(loading!=null){
            loading!!.dismiss()
        }
    }
}
