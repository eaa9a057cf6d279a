/*
 * Shows one team wallet address in a dialog, lets the user copy it, and offers edit and delete
 * through a popup whose options depend on the account type and team privileges. initView fills the
 * views from addressBean through updateUI, wires the copy button, and then either hides the
 * more-operation row or attaches the popup to it. Deleting goes through a confirmation dialog and
 * an HTTP DELETE. If the server answers with code A0304, the identity verification flow runs and
 * the DELETE is sent again with the verification values as headers. Each successful delete shows a
 * toast, closes this dialog and then invokes unit.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.CommonActionPopup
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.IdentifyVerifyManager
import com.my.data.BaseHost
import com.my.data.bean.WalletAddressBean
import com.my.data.common.AuthorityConstant
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

/**
 * addressBean is the single source of what is displayed, and the edit dialog is handed this same
 * instance; unit is invoked only after a delete succeeds, never after an edit.
 */
class TeamAddressDetailDialog(context: Context?, var addressBean: WalletAddressBean, val unit: () -> Unit) :
    BaseDialog(context) {
    override fun setLayoutResId(): Int {
        return R.layout.dialog_team_address_detail
    }

    /**
     * Reads every field from addressBean on each call, so calling it again after an edit redraws
     * whatever the bean holds at that moment.
     */
    fun updateUI() {
        // Glide loads the logo asynchronously into the image view; the text fields below are set
        // at once.
        Glide.with(context).load(addressBean.logo).into(findViewById<ImageView>(R.id.addressLogo))
        findViewById<TextView>(R.id.addressCoin).text =
            addressBean.coinName
        findViewById<TextView>(R.id.addressAlias).text =
            addressBean.alias
        findViewById<TextView>(R.id.address).text =
            addressBean.address
    }

    override fun initView(view: View) {
        updateUI()
        val copy = findViewById<Button>(R.id.copyAddress)
        copy.clickWithDebounce {
            // An empty address is not copied and shows no toast, so the tap silently does nothing.
            if (!StringUtils.isEmpty(addressBean.address)) {
                CommonUtils.copyText(
                    context,
                    addressBean.address
                )
                ToastUtils.showToast(context.getString(R.string.str_copy_success))
            }
        }
        // Only the values "0" and "1" are tested: "1" unlocks both popup actions, while any other
        // value falls back to the team privilege checks.
        val currentType = UserUtils.getCurrentType()
        // The row is hidden only for type "0" when both the update and delete privileges are
        // missing; having either one keeps it visible.
        if (currentType == "0"
            &&
            !AuthorityConstant.containsTeamPrivs("team:address:update")
            &&
            !AuthorityConstant.containsTeamPrivs("team:address:del")
        ) {
            // The click listener below is still attached, but a GONE view receives no taps.
            findViewById<LinearLayout>(R.id.moreOperation).visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.moreOperation).clickWithDebounce {
            var desc = ""
            // Builds the label shown in the delete confirmation and assumes the address has at
            // least six characters, or substring throws; for example "0x1234567890abcdef" gives
            // "0x1234...abcdef", and with alias "Ops" it gives "Ops(0x1234...abcdef)".
            desc = if (StringUtils.isEmpty(addressBean.alias)) {
                addressBean.address.substring(0, 6) + "..." + addressBean.address.substring(addressBean.address.length - 6)
            } else {
                addressBean.alias + "(" + addressBean.address.substring(0, 6) + "..." +
                        addressBean.address.substring(addressBean.address.length - 6) + ")"
            }
            // The two boolean arguments are computed separately: type "1" gives true for both,
            // otherwise each one follows its own privilege, so a user may get edit without delete
            // or the reverse.
            CommonActionPopup(
                context,
                currentType == "1" || AuthorityConstant.containsTeamPrivs("team:address:update"),
                currentType == "1" || AuthorityConstant.containsTeamPrivs("team:address:del"),
                object : CommonActionPopup.OnActionListener {
                    override fun onEdit() {
                        // Requires the dialog's context to be a BrivovikBaseActivity, or this cast
                        // throws.
                        WhiteAddressAddDialog(context as BrivovikBaseActivity, addressBean) {
                            // Runs when the edit dialog calls back; the view is refreshed from the
                            // shared bean rather than from any returned value.
                            updateUI()
                        }.show()
                    }

                    override fun onDelete() {
                        // The confirmation shows the delete title, the desc label built above and
                        // the address logo; the network call starts only from onConfirm.
                        TeamMemberDeleteDialog(
                            context,
                            context.getString(R.string.str_del_address),
                            desc,
                            addressBean?.logo,
                            object : TeamMemberDeleteDialog.OnComfirmClickListener {
                                override fun onConfirm() {
                                    // The address id is appended to the WHITE_ADDRESS path, and
                                    // the request goes to the base URL of the current user context
                                    // rather than a fixed host.
                                    EasyHttp.delete(BaseHost.WHITE_ADDRESS + "/" + addressBean.id)
                                        .baseUrl(UserUtils.getCurrentUrl())
                                        .execute(
                                            JSONObjectCallBack(
                                                object : JSONObjectCallBack.HttpInterface {
                                                    override fun onSuccess(data: JSONObject) {
                                                        ToastUtils.showToast(context.getString(R.string.str_delete_success))
                                                        // The dialog is dismissed before unit runs, so the
                                                        // caller's callback executes with this dialog
                                                        // already closed.
                                                        dismissDialog()
                                                        unit()
                                                    }

                                                    override fun onFail(
                                                        code: String?,
                                                        msg: String?,
                                                        data: JSONObject?
                                                    ) {
                                                        // Only this code starts verification; its payload
                                                        // supplies authId, uri, oper and types, which are
                                                        // passed straight to the verification manager.
                                                        if ("A0304" == code) {
                                                            // If the A0304 response has no data, nothing further
                                                            // happens and no toast is shown.
                                                            if (data != null) {
                                                                // optString yields an empty string for missing keys,
                                                                // and optJSONArray yields null for a missing types
                                                                // entry.
                                                                val authId = data.optString("authId")
                                                                val uri = data.optString("uri")
                                                                val oper = data.optString("oper")
                                                                val types = data.optJSONArray("types")
                                                                IdentifyVerifyManager.getInstance()
                                                                    .verify(
                                                                        context,
                                                                        authId,
                                                                        uri,
                                                                        oper,
                                                                        types
                                                                    ) { email, secure, type ->
                                                                        // Repeat the delete with the verification codes attached
                                                                        val request = EasyHttp.delete(
                                                                            BaseHost.WHITE_ADDRESS + "/" + addressBean.id
                                                                        )
                                                                            .baseUrl(UserUtils.getCurrentUrl())
                                                                        // Verification type 1 attaches only the email code
                                                                        // and 2 only the secure (google) code; any other
                                                                        // value attaches both headers.
                                                                        when (type) {
                                                                            1 -> request.headers("email", email)
                                                                            2 -> request.headers("google", secure)
                                                                            else -> {
                                                                                request.headers("email", email)
                                                                                request.headers(
                                                                                    "google",
                                                                                    secure
                                                                                )
                                                                            }
                                                                        }
                                                                        // The retry is a fresh request that repeats the
                                                                        // DELETE on the same id and base URL as the first
                                                                        // attempt, with the verification headers added.
                                                                        request.execute(
                                                                            JSONObjectCallBack(
                                                                                object :
                                                                                    JSONObjectCallBack.HttpInterface {
                                                                                    override fun onSuccess(
                                                                                        data: JSONObject
                                                                                    ) {
                                                                                        ToastUtils.showToast(
                                                                                            context.getString(
                                                                                                R.string.str_delete_success
                                                                                            )
                                                                                        )
                                                                                        // The manager is told the code was accepted before
                                                                                        // the dialog closes, mirroring onCodeError on the
                                                                                        // failure path.
                                                                                        IdentifyVerifyManager.getInstance()
                                                                                            .onCodeCorrect()
                                                                                        dismissDialog()
                                                                                        unit()
                                                                                    }

                                                                                    override fun onFail(
                                                                                        code: String?,
                                                                                        msg: String?,
                                                                                        data: JSONObject?
                                                                                    ) {
                                                                                        // A null failure code is passed as an empty string,
                                                                                        // and the server message is still shown to the user.
                                                                                        IdentifyVerifyManager.getInstance()
                                                                                            .onCodeError(
                                                                                                code ?: ""
                                                                                            )
                                                                                        ToastUtils.showToast(msg)
                                                                                    }
                                                                                })
                                                                        )
                                                                    }
                                                            }
                                                        } else {
                                                            // Any other failure code only shows the server
                                                            // message; the dialog stays open and unit is not
                                                            // invoked.
                                                            ToastUtils.showToast(msg)
                                                        }
                                                    }
                                                })
                                        )

                                }
                            }).show()
                    }
                }).showPop(findViewById<LinearLayout>(R.id.moreOperation))
        }
    }

    /**
     * Both successful delete paths call this from inside the network callbacks to close the
     * dialog.
     */
    private fun dismissDialog() {
        dismiss()
    }
}
