/*
 * Forwards a batch-sign request to TRXTradeManager.mpcBatchSign, passing the wallet's mpcId in
 * place of the bean and every other argument unchanged.
 */
package com.brivovik.trade

import com.my.data.bean.WalletDBBean
import org.json.JSONArray

suspend fun mpcBatchSign(
    wallet: WalletDBBean,
    walletId: String,
    messages: String,
    signCode: String,
    paths: ArrayList<String>,
    url: String,
    keyshare: String,
    unit: (TRXTradeManager.SendStatus) -> Unit
): JSONArray? {

    return TRXTradeManager.mpcBatchSign(
        wallet.mpcId, walletId, messages, signCode, paths, url, keyshare, unit
    )
}
