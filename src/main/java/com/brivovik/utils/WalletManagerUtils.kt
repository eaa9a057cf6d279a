package com.brivovik.utils

import android.content.Context
import android.text.TextUtils
import com.my.data.util.GlobalScopeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Key-share recovery of a multi-signature group from its recovery phrase, and the encrypted
 * record of it that members back up through the server.
 */
object WalletManagerUtils {

    /**
     * Result of the last walletRecoverSync; the caller resets it after reading.
     */
    var isSyncSuccess: Boolean = false

    // gid -> payload of the recovery run for that group.
    private val recovered = HashMap<String, String>()

    /**
     * Runs the MPC recovery (mkeygen) of group gid over the relay mpcUrl with the group's config
     * and the phrase, off the main thread. Sets isSyncSuccess and keeps the payload for
     * getMnemonicLog.
     */
    suspend fun walletRecoverSync(context: Context, mpcUrl: String, gid: String, phrase: String, config: String) {
        val rs = withContext(Dispatchers.IO) {
            GlobalScopeUtils.mkeygenFun(mpcUrl, config, gid, phrase, "")
        }
        isSyncSuccess = false
        if (TextUtils.isEmpty(rs)) return
        val result = JSONObject(rs)
        if (result.optBoolean("success")) {
            recovered[gid] = result.opt("payload")?.toString() ?: ""
            isSyncSuccess = true
        }
    }

    /**
     * {"data": <the recovery payload of gid, AES-encrypted with code + pwd>}, or null when gid was
     * not recovered here.
     */
    fun getMnemonicLog(context: Context, gid: String, code: String, pwd: String?): String? {
        val payload = recovered[gid] ?: return null
        val log = JSONObject()
        log.put("data", AESJSUtils.encrypt(payload, code + (pwd ?: "")))
        return log.toString()
    }
}
