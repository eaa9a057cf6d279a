/*
 * Derives the master xpub from the activity's point and chain code on the IO dispatcher, then
 * parses the returned JSON string. An empty result or a false "success" flag ends the run with no
 * request and no message. On success the payload becomes the activity's xpub and the public key,
 * gid and wallet name are written into the shared param object. That object is then posted to the
 * multi-wallet create endpoint.
 */
package com.brivovik.activity.main

import android.util.Log
import com.my.data.BaseHost
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.GlobalScopeUtils
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.zhouyou.http.EasyHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class GenerateMasterXpubCoroutine(
    private val activity: CreateWalletConversationActivityBrivovik,
    private val param: Ref.ObjectRef<JSONObject>
) {

    suspend fun run() {
        // Derive the master xpub off the main thread
        val generateMasterXpub = withContext(Dispatchers.IO) {
            GlobalScopeUtils.generateMasterXpubFun(
                activity.point,
                activity.chainCode
            )
        }

        Log.d("BrivovikWsManager", "generateMasterXpub: generateMasterXpub = $generateMasterXpub")

        // Return before parsing, because JSONObject would throw on an empty string.
        if (StringUtils.isEmpty(generateMasterXpub)) return

        val jsonObject = JSONObject(generateMasterXpub)
        val success = jsonObject.optBoolean("success")

        if (!success) return

        val payload = jsonObject.optString("payload")

        activity.xpub = payload

        Log.d("BrivovikWsManager", "generateMasterXpub: payload = $payload")

        // put overwrites existing keys in the JSONObject held by the Ref, so the caller sees these
        // changes too.
        param.element.put("publicKey", payload)
        param.element.put("gid", activity.gid)
        param.element.put("walletName", activity.walletNameFinal)

        EasyHttp.post(BaseHost.MULTI_WALLET_CREATE)
            .baseUrl(UserUtils.getCurrentTeam()!!.teamUrl)
            .headers("Content-Type", "application/json")
            .upJson(param.element.toString())
            .execute(JSONObjectCallBack(ShowFailToastCallback()))
    }
}
