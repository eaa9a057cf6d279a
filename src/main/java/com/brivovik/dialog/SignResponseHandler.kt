/*
 * Handles the signer data for a sign request. If the number of entries in "signer0" equals
 * "signerNum", it shows a toast. Otherwise it opens a password dialog whose success runs
 * SignPwdCorrectListener.
 */
package com.brivovik.dialog

import com.brivovik.R
import com.my.mvvmhabit.utils.ToastUtils
import org.json.JSONObject

class SignResponseHandler(private val dialog: SignDetailDialog,
                          private val usedDefaultAddress: Boolean): (JSONObject?)->Unit {

    override fun invoke(data: JSONObject?) {
        // A null reply is ignored, with no toast and no dialog.
        if (data == null) {
            return
        }

        val signerArr = data.optJSONArray("signer0")

        val signNum = data.optInt("signerNum")

        // Example: signerNum 3 with three entries gives the toast, and two entries give the
        // password dialog. A missing "signer0" array always leads to the password dialog.
        if (signerArr != null && (signerArr.length() == signNum)) {
            ToastUtils.showToast(
                    dialog.context.getString(
                            R.string.str_name166
                    )
            )
        } else {
            WalletPwdVerifyDialog(dialog.context, true).apply {
                setOnPwdCorrectListener(
                        SignPwdCorrectListener(
                                dialog,
                                usedDefaultAddress
                        )
                )
            }.show()
        }
    }
}
