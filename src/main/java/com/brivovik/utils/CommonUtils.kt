/*
 * Groups stateless Android helpers on one singleton object: unit conversion, clipboard access,
 * package and version queries, network and foreground checks, time formatting, hashing, random
 * strings and a recursive coin-selection routine. Most methods take a Context and read system
 * services or resources from it, while screenWidth and screenHeight read the application context
 * from MyApplication instead. getMd5Key hashes the reflected serialNumber together with the
 * credentials through getMD5. The numeric getTimeFormatText overload formats its timestamp first
 * and then hands the text to the string overload.
 */
package com.brivovik.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.brivovik.MyApplication
import com.brivovik.R
import com.my.data.bean.BTCUtxoBean
import com.uduncloud.crypto.ChainLib
import java.io.File
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Random
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

object CommonUtils {
    /**
     * Converts dp to pixels, adding 0.5 so the truncating toInt rounds to nearest; for example
     * 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    fun copyText(context: Context, content: String?) {
        // Null or empty content is ignored, so the clipboard keeps whatever it held before.
        if (TextUtils.isEmpty(content)) return
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("copyLable", content))
    }

    fun getPaste(context: Context): String {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Returns an empty string when there is no clip or the clip has no items; a first item
        // without text also yields an empty string.
        if (!cm.hasPrimaryClip() || cm.primaryClip!!.itemCount <= 0) return ""
        val item = cm.primaryClip!!.getItemAt(0)
        val resultString = item.text?.toString() ?: ""
        return resultString
    }

    /**
     * 版本号
     *
     * @return 当前应用的版本号
     */
    fun getVersionName(context: Context): String? {
        val manager = context.packageManager
        var name: String? = null
        try {
            // A missing package is caught below and leaves the result null rather than throwing.
            val info = manager.getPackageInfo(context.packageName, 1)
            name = info.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return name
    }

    //获取SerialNumber
    val serialNumber: String?
        get() {
            var serial: String? = null
            try {
                // Reads the hidden SystemProperties.get through reflection with "unknown" as the
                // default; any reflection failure is swallowed and the getter returns null.
                val clazz = Class.forName("android.os.SystemProperties")
                val get = clazz.getMethod("get", String::class.java, String::class.java)
                serial = get.invoke(clazz, "ro.serialno", "unknown") as String
            } catch (e: Exception) {
            }
            return serial
        }

    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    // Kotlin callers use the getter form of the screenHeight/screenWidth properties below.
    @JvmName("screenHeightOf")
    fun getScreenHeight(): Int = screenHeight

    @JvmName("screenWidthOf")
    fun getScreenWidth(): Int = screenWidth

    fun isAppOnForeground(context: Context): Boolean {
        // Returns a list of application processes that are running on the
        // device

        val activityManager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageName = context.packageName
        // A null process list counts as not in the foreground.
        val appProcesses = activityManager
            .runningAppProcesses ?: return false
        for (appProcess in appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName == packageName && (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)) {
                return true
            }
        }
        return false
    }

    /**
     * md5加密
     */
    fun getMd5Key(username: String, pwd: String): String {
        // A null serialNumber is concatenated as the text "null", so the key still hashes but is
        // then the same on every device where reflection fails.
        val key = serialNumber + username + pwd
        return getMD5(key)
    }

    fun getMD5(info: String): String {
        var result = ""
        try {
            val md5 = MessageDigest.getInstance("MD5")
            md5.update(info.toByteArray(Charset.forName("UTF-8")))
            val encryption = md5.digest()
            val stringBuffer = StringBuffer()
            // Builds lowercase hex, padding single-digit bytes with a leading zero so the result
            // is always 32 characters; a byte of 0x0a becomes "0a".
            for (i in encryption.indices) {
                if (Integer.toHexString(0xff and encryption[i].toInt()).length == 1) {
                    stringBuffer.append("0").append(
                        Integer.toHexString(0xff and encryption[i].toInt())
                    )
                } else {
                    stringBuffer.append(
                        Integer.toHexString(0xff and encryption[i].toInt())
                    )
                }
            }
            return stringBuffer.toString()
        } catch (e: NoSuchAlgorithmException) {
        } catch (e: UnsupportedEncodingException) {
        }
        // Reached only when an exception was caught, so failure gives an empty string.
        return result
    }

    fun getAppVersionNum(context: Context): String {
        var versionName = ""
        try {
            // ---get the package info---
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = pi.versionName
            try {
                return if (versionName.length <= 0) {
                    ""
                } else versionName
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Also returns the empty string when the package lookup throws.
        return versionName
    }

    //安装
    fun installAPk(apkPath: File, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK lets a non-Activity context start the installer, and the read grant lets the
        // receiving app open the file behind the URI.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //添加这一句表示对目标应用临时授权该Uri所代表的文件
        intent.setDataAndType(
            FileUtils.getUriForFile(context, apkPath),
            "application/vnd.android.package-archive"
        )
        context.startActivity(intent)
    }

    fun getAppPackageName(context: Context): String {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Takes the package of the top activity of the most recent task; an empty task list makes
        // the index throw.
        val pkg = am.getRunningTasks(1)[0].topActivity!!.packageName
        return pkg
    }

    fun compareVersion(
        version1: String,
        version2: String
    ): Int {
        if (version1 == version2) {
            return 0
        }
        // Segments are compared as integers, so "1.10" against "1.9" returns 1; a non-numeric
        // differing segment makes toInt throw.
        val version1Array =
            version1.split("\\.".toRegex()).toTypedArray()
        val version2Array =
            version2.split("\\.".toRegex()).toTypedArray()
        var index = 0
        // 获取最小长度值
        val minLen = Math.min(version1Array.size, version2Array.size)
        // 循环判断每位的大小
        while (index < minLen) {
            if (version1Array[index] != version2Array[index]) {
                return if (version1Array[index].toInt() > version2Array[index].toInt()) 1 else -1
            }
            index++
        }
        // With equal prefixes the longer version wins, so "1.2.1" against "1.2" returns 1.
        return if (version1Array.size > version2Array.size) 1 else if (version1Array.size == version2Array.size) 0 else -1
    }

    //如果有网络则返回true，没有返回false
    fun isNetConnect(context: Context): Boolean {
        // 得到连接管理器对象
        val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only Wi-Fi and mobile connections are checked; any other transport reports false.
        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.state == NetworkInfo.State.CONNECTED) {
            return true
        } else if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.state == NetworkInfo.State.CONNECTED) {
            return true
        }
        return false
    }

    fun getColor(context: Context?, resId: Int): Int {
        // A null context throws at the !! operator.
        return ContextCompat.getColor(context!!, resId)
    }

    fun getDimension(context: Context, resId: Int): Float {
        return context.resources.getDimension(resId)
    }

    /**
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    fun isInstalled(context: Context, packageName: String?): Boolean {
        if (packageName == null) {
            return false
        }
        var packageInfo: PackageInfo?
        try {
            // NameNotFoundException means not installed; any successful lookup counts as
            // installed.
            packageInfo = context.packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            packageInfo = null
        }
        return packageInfo != null
    }

    @JvmStatic
    val screenWidth: Int
        get() {
            // Uses the application context, so the value follows the current display metrics and
            // needs no caller context.
            val context: Context = MyApplication.getApplication()
            return context.resources.displayMetrics.widthPixels
        }

    @JvmStatic
    val screenHeight: Int
        get() {
            val context: Context = MyApplication.getApplication()
            return context.resources.displayMetrics.heightPixels
        }

    fun containsNum(str: String?): Boolean {
        // A null string throws at the !! operator; an empty string returns false.
        val length = str!!.length
        for (i in 0 until length) {
            if (Character.isDigit(str[i]))
                return true
        }
        return false
    }

    fun containsUperCase(str: String?): Boolean {
        // Like containsNum, a null argument throws and an empty string returns false.
        val length = str!!.length
        for (i in 0 until length) {
            if (Character.isUpperCase(str[i]))
                return true
        }
        return false
    }

    fun dp2px(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }


    fun randomNum(scope: Int, total: Int): List<Int> {
        // Collects scope distinct values in 1..total, retrying whenever a draw repeats; the list
        // keeps draw order.
        val set = mutableListOf<Int>()
        val random = Random()
        while (set.size < scope) {
            val nextInt = random.nextInt(total) + 1
            if (!set.contains(nextInt))
                set.add(nextInt)
        }
        return set
    }


    @SuppressLint("SimpleDateFormat")
    fun getTimeFormatText(context: Context, originDate: String): String? {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = format.parse(originDate)
        val now = Date()
        // A date in the future gives a negative difference and so falls into the first branch.
        val diff = now.time - date.time
        return when {
            diff < MINUTE_MILLIS -> {
                context.getString(R.string.str_just_moment)
            }
            // The minute count is truncated, so a difference of 150000 ms shows 2; exactly 60000
            // ms or 10 minutes and above return the original text.
            diff < 10 * MINUTE_MILLIS && diff > MINUTE_MILLIS -> {
                (diff / 1000 / 60).toString() + context.getString(R.string.str_minute_ago)
            }
            else -> originDate
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun getTimeFormatText(context: Context, originDate: Long): String? {
        var originLong = originDate
        // Values below this bound are taken as seconds and scaled to milliseconds, so a 10-digit
        // value such as 1234567890 is multiplied by 1000 while a 13-digit millisecond value is
        // kept.
        if (originLong < 10000000000L) {
            originLong *= 1000
        }
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val time = df.format(originLong)
        return getTimeFormatText(context, time)
    }

    @SuppressLint("SimpleDateFormat")
    fun getTime(originDate: Long): String {
        var originLong = originDate
        // Applies the same seconds-or-milliseconds rule as the overload above.
        if (originLong < 10000000000L) {
            originLong *= 1000
        }
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return df.format(originLong)
    }

    private const val SECOND_MILLIS = 1000
    private const val MINUTE_MILLIS = 60 * SECOND_MILLIS
    private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
    private const val DAY_MILLIS = 24 * HOUR_MILLIS


    @Throws(JSONException::class)
    fun getCoinPublicKey(xprv: String, mainCoinType: Int): String {
        // ChainLib returns a JSON string; only a true "success" flag yields the "payload" text,
        // otherwise an empty string is returned. Non-JSON output throws JSONException.
        val result = ChainLib.getInstance().deriveCoinXpub(xprv, mainCoinType)
        val jsonObject = JSONObject(result)
        return if (jsonObject.optBoolean("success")) {
            jsonObject.optString("payload")
        } else {
            ""
        }
    }


    /**
     * @return array, index = 0 is prefix, index = 1 is suffix.
     */
    fun generateAddressShort(address: String): Array<String> {

        val short = arrayOf("", "")
        if (TextUtils.isEmpty(address)) {
            return short
        }
        val addressLength = address.length
        // Addresses of four characters or fewer yield two empty strings; for "abcdefgh" the result
        // is "abcd" and "efgh", and lengths 5 to 7 give overlapping parts.
        if (addressLength <= 4) {
            return short
        }

        val prefix = address.substring(0, 4)
        short[0] = prefix

        val suffix = address.substring(addressLength - 4)
        short[1] = suffix

        return short

    }


    fun generate6RandomString(): String {
        val source = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val sourceArray = source.toCharArray()
        var text = ""
        for (i in 0..5) {
            // Math.random is below 1, so the index stays within 0..35 of the 36 source characters.
            text += sourceArray[(Math.random() * 36).toInt()]
        }
        return text
    }

    fun getLanguage(context: Context, locale: Locale, resId: Int): String {
        // Copies the configuration so the caller's context keeps its own locale.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        val newContext = context.createConfigurationContext(configuration)
        return newContext.resources.getString(resId)
    }

    fun calculateBTCFee(
        userUtxoList: List<BTCUtxoBean>,
        userInputAmount: Double,
        payUtxoList: ArrayList<BTCUtxoBean>
    ) {
        val sortOutUtxoList = ArrayList<BTCUtxoBean>()
        sortOutUtxoList.addAll(userUtxoList)
        // An empty list adds nothing; if every UTXO is consumed without covering the amount,
        // payUtxoList ends up holding all of them with no other signal.
        if (sortOutUtxoList.isNotEmpty()) {
            val sameAmount = sortOutUtxoList[sortOutUtxoList.size - 1]
            // When the last entry covers the remainder, the first entry in list order that covers
            // it is added and selection stops.
            if (sameAmount.amount >= userInputAmount) {
                for (btcUtxoBean in sortOutUtxoList) {
                    if (btcUtxoBean.amount >= userInputAmount) {
                        payUtxoList.add(btcUtxoBean)
                        break
                    }
                }
                return
            } else {
                payUtxoList.add(sameAmount)
                sortOutUtxoList.remove(sameAmount)
                // Otherwise the last entry is spent and the search recurses on the rest for the
                // reduced amount; for amounts 0.1, 0.5, 0.3 and an input of 0.7, it adds 0.3 and
                // then 0.5.
                calculateBTCFee(sortOutUtxoList, userInputAmount - sameAmount.amount, payUtxoList)
            }
        }
    }


}
