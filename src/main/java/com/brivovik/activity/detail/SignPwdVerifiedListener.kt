/*
 * Runs once the wallet password is accepted. It announces joining the signature to the socket
 * server, then opens the multi-wallet sign screen with the apply's trade details. The socket
 * message is sent before the screen starts, and nothing here waits for a reply.
 */
package com.brivovik.activity.detail

import android.content.Intent
import com.brivovik.activity.main.MultiWalletSignActivityBrivovik
import com.brivovik.dialog.WalletPwdVerifyDialog
import com.brivovik.socket.BrivovikWsManager
import com.brivovik.utils.CommonUtils
import org.json.JSONObject

internal class SignPwdVerifiedListener(
    private val activity: CoorperateSignDetailActivityBrivovik,
    private val usedDefaultAddress: Boolean
) : WalletPwdVerifyDialog.OnPwdCorrectListener {

    override fun onCorrect() {
        val jsonObject = JSONObject()
        // Each message carries a fresh six-character request id from CommonUtils.
        jsonObject.put("reqId", CommonUtils.generate6RandomString())
        jsonObject.put("type", "JOIN_SIGN")
        jsonObject.put("version", 1)
        // The message takes walletId from the apply itself, while the extras below take it from
        // bizParam.
        val data = JSONObject()
            .put("auditId", activity.apply.bizId.toString())
            .put("walletId", activity.apply.walletId)
        jsonObject.put("data", data)
        BrivovikWsManager.getInstance().sendMessage(jsonObject.toString())
        val intent = Intent(activity, MultiWalletSignActivityBrivovik::class.java).apply {
            putExtra("usedDefaultAddress", usedDefaultAddress)
            // The balance that the balance callbacks stored on the activity is passed on
            // unchanged.
            putExtra("walletAmont", activity.walletAmont)
            putExtra("auditId", activity.apply.bizId.toString())
            putExtra("coinType", activity.apply.bizParam.coinType)
            putExtra("mainCoinType", activity.apply.bizParam.mainCoinType)
            putExtra("toAddress", activity.apply.bizParam.toAddress)
            putExtra("fromAddress", activity.apply.bizParam.fromAddress)
            putExtra("amount", activity.apply.bizParam.tradeAmount)
            putExtra("walletId", activity.apply.bizParam.walletId)
        }
        activity.startActivity(intent)
    }
}
