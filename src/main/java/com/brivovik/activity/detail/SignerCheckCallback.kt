/*
 * Checks the signer data before asking for the wallet password. When the signer0 list already has
 * as many entries as signerNum, only a toast is shown. Otherwise a password dialog opens, and a
 * correct password leads to SignPwdVerifiedListener.
 */
package com.brivovik.activity.detail

import com.brivovik.R
import com.brivovik.dialog.WalletPwdVerifyDialog
import com.my.mvvmhabit.utils.ToastUtils
import org.json.JSONObject

internal class SignerCheckCallback(
    private val activity: CoorperateSignDetailActivityBrivovik,
    private val usedDefaultAddress: Boolean
) : (JSONObject?) -> Unit {

    override fun invoke(data: JSONObject?) {
            if (data == null) {
                return
            }
            val array = data.optJSONArray("signer0")
            val num = data.optInt("signerNum")
            // For example, signerNum 3 with three entries shows the toast. Two entries, or no
            // signer0 array, opens the dialog.
            if (array != null && array.length() == num) {
                ToastUtils.showToast(activity.getString(R.string.str_name166))
            } else {
                val pwdVerifyDialog = WalletPwdVerifyDialog(activity, true)
                pwdVerifyDialog.setOnPwdCorrectListener(SignPwdVerifiedListener(activity, usedDefaultAddress))
                pwdVerifyDialog.show()
            }

    }
}
