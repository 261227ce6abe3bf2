/*
 * Keeps app settings in the default MMKV store behind typed put and get calls, opening that store
 * once when the object is first used. Each call goes through the nullable store, so a getter
 * returns null only when no store is set, and otherwise the stored value or its fallback.
 */
package com.cynonor.goodfm.utils

import com.tencent.mmkv.MMKV

object SpUtils {

    /**
     * Exposed as a plain static field for Java callers; it is a var, so setting it to null turns
     * every call here into a no-op.
     */
    @JvmField
    var store: MMKV? = null

    init {
        store = MMKV.defaultMMKV()
    }

    fun clear() {
        store?.clearAll()
    }

    fun putInt(key: String, value: Int) {
        store?.encode(key, value)
    }

    /**
     * A missing key returns 0, the same as a stored 0.
     */
    fun getInt(key: String): Int? {
        return store?.decodeInt(key, 0)
    }

    fun getIntOrDefault(key: String, defaultValue: Int): Int? {
        return store?.decodeInt(key, defaultValue)
    }

    fun putLong(key: String, value: Long) {
        store?.encode(key, value)
    }

    fun getLong(key: String): Long? {
        return store?.decodeLong(key, 0L)
    }

    fun getLongOrDefault(key: String, defaultValue: Long): Long? {
        return store?.decodeLong(key, defaultValue)
    }

    fun putString(key: String, value: String?) {
        store?.encode(key, value)
    }

    fun getString(key: String): String? {
        return store?.decodeString(key, "")
    }

    fun getStringOrDefault(key: String, default: String): String? {
        return store?.decodeString(key, default)
    }

    fun putBoolean(key: String, value: Boolean) {
        store?.encode(key, value)
    }

    fun getBoolean(key: String): Boolean? {
        return store?.decodeBool(key, false)
    }

    fun getBooleanOrDefault(key: String, defaultValue: Boolean): Boolean? {
        return store?.decodeBool(key, defaultValue)
    }

    fun putFloat(key: String, value: Float) {
        store?.encode(key, value)
    }

    fun getFloat(key: String): Float? {
        return store?.decodeFloat(key, 0f)
    }

    fun remove(key: String) {
        store?.removeValueForKey(key)
    }
}
