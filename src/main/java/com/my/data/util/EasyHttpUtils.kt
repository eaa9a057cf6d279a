/*
 * Sets up the shared EasyHttp client and installs one OkHttp interceptor that every request passes
 * through. Login and register calls reuse the secret key stored for the login email, or generate a
 * new key pair, and send "pubkey" and "did" headers. Every other call turns its host, path and
 * body into JSON, digests that text and signs the digest with privateKey. After the response is
 * read, a "00000" login or register result stores the key and the user data, and some error codes
 * clear the stored key. Other requests can only be signed once privateKey has been set.
 */
package com.my.data.util

import android.app.Application
import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.my.data.BaseHost
import com.my.data.bean.UdunEvent
import com.my.mvvmhabit.utils.LogUtil
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.cache.converter.SerializableDiskConverter
import com.zhouyou.http.cache.model.CacheMode
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okio.Buffer
import org.apache.commons.text.StringEscapeUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class EasyHttpUtils {
    companion object {

        /**
         * Signing key for requests other than login and register. The interceptor sets it from
         * loginKey after a "00000" response. While it is null or empty, those requests go out
         * without "x-brivovik-sign".
         */
        var privateKey: String? = null
        /**
         * Must run before any EasyHttp request is made. The interceptor lambda captures
         * versionNmae and sends it as the "Version" header on every call.
         */
        fun initEasyHttp(application: Application, versionNmae: String) {
            EasyHttp.init(application)
            //Initialize current language
            UserUtils.initCurrentLanguage(application)

            // The read timeout is 1000 * 60 = 60000. The write and connect timeouts are 1000 * 60
            // / 10 = 6000.
            EasyHttp.getInstance()
                .setBaseUrl(BaseHost.BASE_URL)
                .debug("UdunWallet", true)
                .setReadTimeOut((1000 * 60).toLong())
                .setWriteTimeOut((1000 * 60 / 10).toLong())
                .setConnectTimeout((1000 * 60 / 10).toLong())
                .setRetryCount(0) //Network failure retry count
                .setCacheMode(CacheMode.NO_CACHE) //No caching
                .setCacheTime(-1) //Cache expired time, -1: cache never expires
                .setCacheDiskConverter(SerializableDiskConverter())
                .setCacheMaxSize((100 * 1024 * 1024).toLong()) //Maximum disk cache size
                .setCacheVersion(1) //Cache Version
                .addInterceptor { chain ->
                    /* Sign the request, add headers and log request and response */
                    val request = chain.request()
                    // Headers are added to a copy built from the original request. addHeader
                    // appends rather than replaces, so a header the caller already set can end up
                    // sent twice.
                    val newBuilder = request.newBuilder()
                    var requestBodyStr = ""
                    // The body is copied into a Buffer to get its text for the signature. The
                    // rebuilt request keeps the same body object.
                    if (request.body != null) {
                        val buffer = Buffer()
                        request.body!!.writeTo(buffer)
                        requestBodyStr = buffer.readUtf8()
                    }
                    // This is the full URL including the query string. It is used to pick the
                    // branch, to find the login email, and as the signed host and path.
                    val url = request.url.toUrl().toString()
                    // Stays "" unless a login URL carries an email query parameter. The response
                    // handling below reads it again.
                    var email = ""
                    var loginKey: String? = null
                    // Login and register send the "pubkey" and "did" headers instead of a
                    // signature. Every other request gets "x-brivovik-sign" when a key is held.
                    if (isLoginOrRegister(url)) {
                        if (isLogin(url)) {
                            try {
                                val split = url.split("?")
                                val paramsSplit = split[1].split("&")
                                for (keyEqualValue in paramsSplit) {
                                    try {
                                        val strings = keyEqualValue.split("=")
                                        val key = strings[0]
                                        val value = strings[1]
                                        if (key == "email") {
                                            email = value
                                        }
                                    } catch (e: Exception) {
                                        break
                                    }
                                }
                            } catch (e: Exception) {
                            }
                            // Uses the secret key saved by an earlier successful login with the
                            // same email.
                            if (!checkUserEmailEmpty(email)) {
                                loginKey = MMKVUtils.getString(privateUserKey(email))
                            }
                        } else {
                            // Register never reuses a stored key and always generates a new one.
                            loginKey = null
                        }
                        if (StringUtils.isEmpty(loginKey)) {
                            // keygenFun returns JSON with "success" and "payload", and the payload
                            // is JSON holding public_key and secret_key. If success is false,
                            // loginKey stays empty and neither header is added. Text that is not
                            // JSON makes JSONObject throw out of the interceptor.
                            val keygenRes: String = GlobalScopeUtils.keygenFun()
                            val resObj = JSONObject(keygenRes)
                            val payload = resObj.optString("payload")
                            val success = resObj.optBoolean("success")
                            if (success) {
                                val keygenResObj = JSONObject(payload)
                                val pubKey = keygenResObj.optString("public_key")
                                pubKey?.let {
                                    newBuilder.addHeader("pubkey", it)
                                    LogUtil.e("easyHttpInit public key", pubKey)
                                }
                                // Only the public key and a hash of the secret key go on the wire.
                                // The secret key itself stays in loginKey.
                                loginKey = keygenResObj.optString("secret_key")
                            }
                        }
                        // "did" is hashFun of the secret key, whether it was stored or just
                        // generated. It is sent only when hashFun reports success.
                        loginKey?.let {
                            val jsonDigest_res: String = GlobalScopeUtils.hashFun(
                                it
                            )
                            val jsonDigestResObj = JSONObject(jsonDigest_res)
                            val digestDIDPK = jsonDigestResObj.optString("payload")
                            val jsonDigestSuccess = jsonDigestResObj.optBoolean("success")
                            if (jsonDigestSuccess) {
                                newBuilder.addHeader("did", digestDIDPK)
                            }
                        }
                    } else {
                        //Neither login nor register: sign the request
                        val jsonObject = JsonObject()
                        // Builds the object that gets signed: {"host": ..., "path": ..., "body":
                        // ...}.
                        var requestHost: String? = null
                        var requestPath: String? = null
                        var requestUrl = url
                        if (url.startsWith("http://")) {
                            requestUrl = url.replaceFirst("http://", "")
                        }
                        if (requestUrl.startsWith("https://")) {
                            requestUrl = requestUrl.replaceFirst("https://", "")
                        }
                        if (requestUrl.contains("/")) {
                            val split = requestUrl.split("/")
                            requestHost = split[0]
                            requestPath = requestUrl.substring(requestHost.length)
                        }
                        LogUtil.i("Request", "Request HOST: $requestHost")
                        LogUtil.i("Request", "Request PATH: $requestPath")
                        if (requestHost != null && requestHost.contains(":")) {
                            val split1 = requestHost.split(":")
                            requestHost = split1[0]
                        }
                        jsonObject.addProperty("host", requestHost)
                        jsonObject.addProperty("path", requestPath)
                        // The lazy value is evaluated inside add, so a parse failure is caught
                        // here. A body that is not a JSON object, such as form text or an array,
                        // is left out of the signed object.
                        if (!StringUtils.isEmpty(requestBodyStr)) {
                            try {
                                val requestBodyJsonObject by lazy {
                                    JsonParser.parseString(requestBodyStr).asJsonObject
                                }
                                jsonObject.add("body", requestBodyJsonObject)
                            } catch (e: Exception) {
                            }
                        }
                        var requestBodyJson = GsonUtil.GsonString(jsonObject)
                        if (!url.contains(BaseHost.WALLET_MPC_BATCH_SIGN) && !url.contains(
                                BaseHost.TRADE_SEND
                            ) && !url.contains(BaseHost.PROJECT_AUDIT) && !url.contains(BaseHost.BTC_AUDIT)
                        ) {
                            // The digest is taken over the URL-decoded, Java-unescaped text. The
                            // four endpoints above are digested as the raw Gson output instead.
                            // Text the decoder refuses (a "%" without two hex digits after it,
                            // e.g. "50% off") is digested undecoded.
                            try {
                                requestBodyJson = URLDecoder.decode(requestBodyJson, StandardCharsets.UTF_8.toString())
                            } catch (e: IllegalArgumentException) {
                            }
                            requestBodyJson = StringEscapeUtils.unescapeJava(requestBodyJson)
                            // This rewrites text after "&etc=", which unescaping left with bare
                            // quotes. Example: split[1] = {"a":1}"} has its first char and last
                            // two chars cut, giving "a":1}. The quotes become \" and the text is
                            // rewrapped, giving &etc={\"a\":1}"}. Only the first two parts of the
                            // split are kept, so text after a second "&etc=" is dropped.
                            if (requestBodyJson.contains("&etc=")) {
                                try {
                                    val requestBodyJsonSplit =
                                        requestBodyJson.split("&etc=")
                                    val etc = requestBodyJsonSplit[1].substring(
                                        1,
                                        requestBodyJsonSplit[1].length - 2
                                    ).replace("\"", "\\\"")
                                    requestBodyJson = "${requestBodyJsonSplit[0]}&etc={${etc}\"}"
                                } catch (e: Exception) {

                                }
                            }
                        }

                        // The text is digested with jsonDigestFun, and the digest is then signed
                        // with privateKey. If either step fails, or privateKey is empty, the
                        // request is sent unsigned.
                        val jsonDigest_res: String = GlobalScopeUtils.jsonDigestFun(requestBodyJson)
                        val resObj = JSONObject(jsonDigest_res)
                        val payload = resObj.optString("payload")
                        val success = resObj.optBoolean("success")
                        if (success) {
                            LogUtil.e("easyHttpInit jsonDigest", payload)
                            val signKey = privateKey
                            if (!StringUtils.isEmpty(signKey)) {
                                val sign_res: String =
                                    GlobalScopeUtils.signFun(signKey!!, payload)
                                // These names shadow the digest's resObj, payload and success.
                                // From here on they refer to the sign result.
                                val resObj = JSONObject(sign_res)
                                val payload = resObj.optString("payload")
                                val success = resObj.optBoolean("success")
                                if (success) {
                                    newBuilder.addHeader("x-brivovik-sign", payload)
                                }
                            }
                        }
                    }
                    // request.headers is the original request's headers, so headers added above
                    // are not in this log.
                    LogUtil.i("Request", "Request URL: $url")
                    LogUtil.i("Request", "Request Method: " + request.method)
                    LogUtil.i("Request", "Request Headers: " + request.headers)
                    // Add token to header
                    val currentUser = UserUtils.getCurrentUser()
                    if (null != currentUser) {
                        val tokenName = currentUser.tokenName
                        val tokenValue = currentUser.tokenValue
                        if (!TextUtils.isEmpty(tokenName) && !TextUtils.isEmpty(tokenValue)) {
                            newBuilder.addHeader(tokenName, tokenValue)
                        }
                        val deviceId = currentUser.deviceId
                        if (!TextUtils.isEmpty(deviceId)) {
                            newBuilder.addHeader("Device-Id", deviceId)
                        }
                    }
                    newBuilder.addHeader("Version", versionNmae)
                    newBuilder.addHeader("Client-Type", "android")
                    // "Req-Id" is added only when MMKV returns a non-null value.
                    MMKVUtils.getString("reqId")?.let {
                        newBuilder.addHeader("Req-Id", it)
                    }

                    // Call proceed to forward the request
                    val proceed = chain.proceed(newBuilder.build())
                    // .apk responses are returned before their body is read, so a download is
                    // never loaded into a String.
                    if (url.endsWith(".apk")) {
                        return@addInterceptor proceed
                    }
                    // Get response body
                    val responseBody = proceed.body
                    // string() consumes the body, which is why a new body is built before
                    // returning.
                    val responseBodyStr =
                        if (responseBody != null) responseBody.string() else ""
                    LogUtil.i("Response", "Response Code: " + proceed.code)
                    LogUtil.i("Response", "Response Headers: " + proceed.headers)
                    // Parse response body as JSONObject
                    val jsonObject = try {
                        JSONObject(responseBodyStr)
                    } catch (e: Exception) {
                        JSONObject()
                    }
                    val code = jsonObject.optString("code")
                    if (!StringUtils.isEmpty(code)) {
                        if (code == "W0038") {
                        }
                    }
                    // These codes remove the stored secret key for the login email and post
                    // UdunEvent. The email is only known for login URLs. privateKey in memory is
                    // left unchanged.
                    if (!StringUtils.isEmpty(code) && (code == "444444" || code == "T0072" || code == "T0073")) {
                        if (!checkUserEmailEmpty(email)) {
                            MMKVUtils.putString(privateUserKey(email), null)
                        }
                        EventBus.getDefault()
                            .post(UdunEvent(95271015, ""))
                    }
                    // On "00000", the key used for this request becomes privateKey before the data
                    // is saved, so it is kept even if saving fails. Register has no email, so its
                    // key lives only in memory and is not written to MMKV.
                    if (isLoginOrRegister(url)) {
                        if ("00000" == code && !StringUtils.isEmpty(code)) {
                            privateKey = loginKey
                            try { // Get the data object inside the response data
                                val dataObject = jsonObject.optJSONObject("data") // Save the data object as a string
                                val dataString = dataObject.toString()
                                UserUtils.setCurrentUser(dataString)
                                if (!checkUserEmailEmpty(email)) {
                                    if (null != loginKey) {
                                        MMKVUtils.putString(
                                            privateUserKey(email),
                                            loginKey
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    // Rebuild the response body, since the original one has been consumed
                    val newResponseBody =
                        ResponseBody.create("text/plain".toMediaType(), responseBodyStr)
                    // The rebuilt body holds the same text with a "text/plain" media type, so
                    // callers can still read the response.
                    proceed.newBuilder()
                        .body(newResponseBody)
                        .headers(proceed.headers)
                        .build()
                }
        }

        /**
         * Strips the query and compares the rest exactly with BASE_URL + LOGIN or BASE_URL +
         * REGISTER. A different host, or a trailing "/", does not match, and such a call goes down
         * the signing path. A null url returns false.
         */
        private fun isLoginOrRegister(url: String?): Boolean {
            var urlTem = url
            var isLoginOrRegister = false
            if (null != urlTem) {
                if (urlTem.contains("?")) {
                    val split = urlTem.split("?")
                    urlTem = split[0]
                }
                if (!StringUtils.isEmpty(urlTem)) {
                    if (urlTem == BaseHost.BASE_URL + BaseHost.LOGIN || urlTem == BaseHost.BASE_URL + BaseHost.REGISTER) {
                        isLoginOrRegister = true
                    }
                }
            }
            return isLoginOrRegister
        }

        /**
         * Uses the same exact match as isLoginOrRegister, but for LOGIN only. This lets register
         * skip the stored-key lookup.
         */
        private fun isLogin(url: String?): Boolean {
            var urlTem = url
            var isLogin = false
            if (null != urlTem) {
                if (urlTem.contains("?")) {
                    val split = urlTem.split("?")
                    urlTem = split[0]
                }
                if (!StringUtils.isEmpty(urlTem)) {
                    if (urlTem == BaseHost.BASE_URL + BaseHost.LOGIN) {
                        isLogin = true
                    }
                }
            }
            return isLogin
        }

        fun privateUserKey(email: String): String {
            return "$email:userPrivateKey"
        }

        /**
         * Delegates to StringUtils.isEmpty. The interceptor uses it to skip every MMKV read and
         * write when no email was found.
         */
        private fun checkUserEmailEmpty(email: String?): Boolean {
            return StringUtils.isEmpty(email)
        }
    }

}
