/*
 * Forwards an MPC batch-signing request to ETHTradeManager.mpcBatchSign, unwrapping Ref holders
 * into plain values.
 */
package com.brivovik.trade

import com.my.data.bean.WalletDBBean
import kotlin.jvm.internal.Ref
import org.json.JSONArray

suspend fun batchSignForWallet(queryWallet: WalletDBBean, walletId: String, messages: Ref.ObjectRef<String>, signCode: String,
               paths: Ref.ObjectRef<ArrayList<String>>, url: String, keyshare: Ref.ObjectRef<String>,
               onStatus: (ETHTradeManager.SendStatus) -> Unit): JSONArray?{
    // Each Ref holder's element is read once here, so later changes to the holders are not seen.
    return ETHTradeManager.mpcBatchSign(queryWallet.mpcId, walletId, messages.element, signCode, paths.element, url, keyshare.element, onStatus)
}
