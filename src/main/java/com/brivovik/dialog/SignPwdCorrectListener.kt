/*
 * Runs once the wallet password is verified. It closes the sign dialog and sends a JOIN_SIGN
 * request over the shared websocket manager, carrying the audit id and wallet id. It then starts
 * the multi-signature activity with the trade details. No reply to the socket message is awaited
 * before the activity starts.
 */
package com.brivovik.dialog

import android.content.Intent
import com.brivovik.activity.main.MultiWalletSignActivityBrivovik
import com.brivovik.socket.BrivovikWsManager
import com.brivovik.utils.CommonUtils
import org.json.JSONObject

class SignPwdCorrectListener(private val dialog: SignDetailDialog, private val usedDefaultAddress: Boolean) : WalletPwdVerifyDialog.OnPwdCorrectListener {
    override fun onCorrect() {
        // The dialog is dismissed first, but its fields are still read below to build the request
        // and the intent.
        dialog.dismiss()

        // Inside this block `apply`, `context` and `walletAmont` resolve to the dialog's own
        // members; inside the Intent block too, `apply` still means the dialog's field.
        dialog.apply {
            var objReq = JSONObject()
            // A fresh random request id is made on each password confirmation.
            objReq.put("reqId", CommonUtils.generate6RandomString())
            objReq.put("type", "JOIN_SIGN")
            objReq.put("version", 1)
            var objData = JSONObject()
            objData.put("auditId", apply.bizId.toString())
            objData.put("walletId", apply.walletId)
            objReq.put("data", objData)
            BrivovikWsManager.getInstance().sendMessage(objReq.toString())

            context.run {
                startActivity(
                        Intent(
                                context,
                                MultiWalletSignActivityBrivovik::class.java
                        ).apply {
                            putExtra("walletAmont", walletAmont)
                            putExtra("auditId", apply.bizId.toString())
                            putExtra("coinType", apply.bizParam.coinType)
                            putExtra("mainCoinType", apply.bizParam.mainCoinType)
                            putExtra("toAddress", apply.bizParam.toAddress)
                            putExtra("fromAddress", apply.bizParam.fromAddress)
                            putExtra("amount", apply.bizParam.tradeAmount)
                            // This extra takes walletId from bizParam, while the socket message
                            // above uses the walletId on apply itself.
                            putExtra("walletId", apply.bizParam.walletId)
                            putExtra("usedDefaultAddress", usedDefaultAddress)
                        }
                )
            }
        }
    }
}
