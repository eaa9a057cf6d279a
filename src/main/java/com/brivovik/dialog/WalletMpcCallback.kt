/*
 * Decides whether a single-sign wallet's local record still matches the server by comparing the
 * stored mpcId with the one in the response, then sets the row's status icon. It deletes the local
 * record when the ids differ or when parsing yields null.
 */
package com.brivovik.dialog

import android.widget.ImageView

import com.brivovik.R
import com.my.data.bean.WalletBean
import com.my.data.bean.WalletDBBean
import com.my.data.bean.WalletMPCBean
import com.my.data.db.WalletDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.utils.gson.GsonUtil

import org.json.JSONObject

class WalletMpcCallback(
    private val walletActive: ImageView, private val localWallet: WalletDBBean,
    private val wallet: WalletBean,
) : JSONObjectCallBack.HttpInterface {

    override fun onSuccess(data: JSONObject) {
        val walletMpcBean: WalletMPCBean? =
            GsonUtil.GsonToBean(data.toString(), WalletMPCBean::class.java)
        if (walletMpcBean == null) {
            walletActive.setImageResource(R.drawable.light_signed_not_imported)
            WalletDBUtils.deleteWallet(localWallet, wallet.mode)
        } else {
            // Compares as strings: a stored "42" matches a server mpcId of 42, while 43 marks the
            // wallet not imported and deletes the record.
            if (localWallet.mpcId == walletMpcBean!!.mpcId.toString()) {
                walletActive.setImageResource(R.drawable.light_signed_imported)
            } else {
                walletActive.setImageResource(R.drawable.light_signed_not_imported)
                WalletDBUtils.deleteWallet(localWallet, wallet.mode)
            }
        }
    }

    /**
     * A failed request leaves the icon as it was and keeps the local record.
     */
    override fun onFail(code: String?, msg: String?, data: JSONObject?) {

    }
}
