/*
 * Checks the server's MPC record for a wallet against the locally stored copy and sets the row's
 * status icon to match. If the record is missing or its mpcId differs, the row shows not-imported
 * and the local copy is deleted through WalletDBUtils. Failures leave both the icon and the
 * database as they were.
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

class MpcImportCheckCallback(private val walletActive: ImageView, private val localWallet: WalletDBBean, private val wallet: WalletBean): JSONObjectCallBack.HttpInterface {
    override fun onFail(code: String, msg: String, data: JSONObject) {

    }

    override fun onSuccess(data: JSONObject) {
        val bean = GsonUtil.GsonToBean(
            data.toString(),
            WalletMPCBean::class.java
        )
        // A response body that Gson cannot turn into a WalletMPCBean counts as no MPC record, so
        // the local copy is treated as stale.
        if (bean == null) {
            walletActive.setImageResource(R.drawable.light_signed_not_imported)
            WalletDBUtils.deleteWallet(localWallet, wallet.mode)
        } else {
            // The server mpcId is turned into a string before comparing it, because the local bean
            // stores it as a string.
            if (localWallet.mpcId == bean.mpcId.toString()) {
                walletActive.setImageResource(R.drawable.light_signed_imported)
            } else {
                walletActive.setImageResource(R.drawable.light_signed_not_imported)
                WalletDBUtils.deleteWallet(localWallet, wallet.mode)
            }
        }
    }
}
