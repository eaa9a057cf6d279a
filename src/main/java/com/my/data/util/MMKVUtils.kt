/*
 * Stores and reads single typed values by key in MMKV's default instance, so every call shares one
 * process-wide store. init has to run before any other call, because MMKV.initialize sets up the
 * storage that defaultMMKV opens.
 */
package com.my.data.util

import android.content.Context
import com.tencent.mmkv.MMKV

object MMKVUtils {
    fun init(context: Context?) {
        MMKV.initialize(context)
    }

    /**
     * Returns MMKV's encode result, which is true when the value was written.
     */
    fun putBoolean(key: String?, value: Boolean): Boolean {
        return MMKV.defaultMMKV().encode(key, value)
    }

    /**
     * A missing key reads as false.
     */
    fun getBoolean(key: String?): Boolean {
        return MMKV.defaultMMKV().decodeBool(key)
    }

    fun getBoolean(key: String?,defaultKey:Boolean): Boolean {
        return MMKV.defaultMMKV().decodeBool(key,defaultKey)
    }

    fun putString(key: String?, value: String?): Boolean {
        return MMKV.defaultMMKV().encode(key, value)
    }

    fun getString(key: String?): String? {
        return MMKV.defaultMMKV().decodeString(key)
    }

    fun getStringWithDefault(key: String?,defaultKey:String): String? {
        return MMKV.defaultMMKV().decodeString(key,defaultKey)
    }

    fun putInt(key: String?, value: Int): Boolean {
        return MMKV.defaultMMKV().encode(key, value)
    }

    /**
     * When the key is absent, this returns 1 rather than 0, so a stored 1 and a missing key read
     * the same.
     */
    fun getInt(key: String?): Int {
        return MMKV.defaultMMKV().decodeInt(key, 1)
    }

    fun putLong(key: String?, value: Long): Boolean {
        return MMKV.defaultMMKV().encode(key, value)
    }

    fun getLong(key: String?): Long {
        return MMKV.defaultMMKV().decodeLong(key)
    }

    fun putDouble(key: String?, value: Double): Boolean {
        return MMKV.defaultMMKV().encode(key, value)
    }

    fun getDouble(key: String?): Double {
        return MMKV.defaultMMKV().decodeDouble(key)
    }

}
