/*
 * Runs BTCTradeManager.mpcBatchSign for one wallet, taking mpcId and key from queryWallet, and
 * returns its JSONArray, which may be null.
 */
package com.brivovik.trade

import com.my.data.bean.WalletDBBean

import org.json.JSONArray

suspend fun sendTradeMpcBatchSign(
    queryWallet: WalletDBBean,
    walletId: String,
    messages: String,
    signCode: String,
    paths: ArrayList<String>,
    url: String,
    unit: (BTCTradeManager.SendStatus) -> Unit
): JSONArray? = BTCTradeManager.mpcBatchSign(
    queryWallet.mpcId,
    walletId, messages, signCode, paths, url, queryWallet.key, unit
)
