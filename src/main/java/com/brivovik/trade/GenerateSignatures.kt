/*
 * Gets one signature from GlobalScopeUtils.signFun on the IO dispatcher and stores r and s, each
 * left-padded to 64 hex characters, in the shared BTCTradeManager.signaturesList. While
 * signaturesProcessIndex is short of the last hashList index, it advances the index and calls
 * sockentSend for the next hash. On the last hash it joins every stored signature and passes the
 * result to handleSignatures on the main thread. An unsuccessful response reports its payload text
 * as FAIL through updateUI.
 */
package com.brivovik.trade

import android.text.TextUtils
import android.util.Log
import com.my.data.util.GlobalScopeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun generateSignatures(
    callBack: (sendStatus: BTCTradeManager.SendStatus) -> Unit,
    mpcUrl: String,
    walletKey: String,
    signConfig: String,
    signingHash: String,
    code: String,
    path: String,
    leader: String,
) {
    val data = withContext(Dispatchers.IO) {
        GlobalScopeUtils.signFun(mpcUrl, walletKey, signConfig, signingHash, code, path)
    }
    Log.d("TRXTrade", "mutiSignign: $data")
    val json = JSONObject(data)
    if (json.optBoolean("success")) {
        val payload = json.optJSONObject("payload")
        // An empty r stays empty. For example, a 62-character r gains two leading zeros, and an r
        // of 64 or more characters is left as is.
        val r = payload.optString("r").let { if (it.isNotEmpty()) it.padStart(64, '0') else it }
        var s = payload.optString("s")
        // left-pad s with zeros to 64 characters
        if (!TextUtils.isEmpty(s) && s.length < 64) {
            val sb = StringBuffer()
            for (t in 0 until 64 - s.length) {
                sb.append("0")
            }
            sb.append(s)
            s = sb.toString()
        }
        // each signature is terminated by '@'
        BTCTradeManager.signaturesList.add(r + s + "@")
        if (BTCTradeManager.signaturesProcessIndex != BTCTradeManager.hashList.size - 1) {
            BTCTradeManager.signaturesProcessIndex += 1
            BTCTradeManager.sockentSend(callBack)
        } else {
            if (BTCTradeManager.signaturesList.isNullOrEmpty()) {
                callBack.invoke(BTCTradeManager.SendStatus.FAIL)
                return
            }
            val sb = StringBuffer()
            BTCTradeManager.signaturesList.forEach {
                sb.append(it)
            }
            // Entries "ab@" and "cd@" join to "ab@cd@". Dropping the last '@' leaves "ab@cd", so
            // '@' only separates signatures.
            if (sb.endsWith("@")) {
                sb.replace(sb.length - 1, sb.length, "")
            }
            Log.d("BTCMutiTradeManager", "btcMutiSignatures start: $sb")
            GlobalScope.launch(Dispatchers.Main) {
                handleSignatures(leader, callBack, sb)
            }
        }
    } else {
        val msg = json.optString("payload")
        BTCTradeManager.updateUI(msg, null, BTCTradeManager.SendStatus.FAIL, callBack)
    }
}
