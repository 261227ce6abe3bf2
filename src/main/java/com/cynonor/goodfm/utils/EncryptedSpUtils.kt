/*
 * Stores strings in the encrypted SharedPreferences file "goodfm.esp", with keys encrypted by
 * AES256_SIV and values by AES256_GCM under an AES256_GCM master key. getInstance builds the
 * preferences and one shared editor on first use with double-checked locking, then returns the
 * single instance. Every put and get goes through that companion state.
 */
package com.cynonor.goodfm.utils

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.cynonor.goodfm.AppConst
import java.io.IOException
import java.security.GeneralSecurityException

class EncryptedSpUtils {

    /**
     * 键值保存至文件
     *
     */
    fun putString(key: String, value: String?) {
        putStringWithCommit(key, value, false)
    }

    /**
     * 保存键值
     * @param commit true：同步 commit，false：异步 apply
     */
    fun putStringWithCommit(key: String, value: String?, commit: Boolean) {
        // Both branches write through the one shared editor, so pending puts from any caller are
        // flushed together. commit writes synchronously and its result is dropped, while apply
        // writes in the background. A null value removes the key, as SharedPreferences defines.
        if (commit) {
            val apply = editor?.putString(key, value)
            apply?.commit()
        } else {
            val apply = editor?.putString(key, value)
            apply?.apply()
        }
    }

    /**
     * 查询某个key已经存在的value
     */
    fun getString(key: String): String? {
        // A missing key reads as an empty string.
        return getStringWithDefault(key, "")
    }

    /**
     * 查询某个key已经存在的value
     *
     * @return 查询的结果
     */
    fun getStringWithDefault(key: String, defaultValue: String?): String? {
        return preferences?.getString(key, defaultValue)
    }

    /**
     * 单例相关
     */
    companion object {

        @Volatile
        private var preferences: SharedPreferences? = null
        private var editor: SharedPreferences.Editor? = null

        private val instance = EncryptedSpUtils()

        @Throws(IOException::class, GeneralSecurityException::class)
        fun getInstance(): EncryptedSpUtils {
            // preferences is volatile and assigned after editor, so a thread that sees it non-null
            // also sees the editor. If MasterKey or create throws, both stay null and the next
            // call tries again.
            if (null == preferences) {
                synchronized(EncryptedSpUtils::class.java) {
                    if (null == preferences) {
                        val masterKey = MasterKey.Builder(AppConst.getApp())
                            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                            .build()

                        val prefs = EncryptedSharedPreferences.create(
                            AppConst.getApp(),
                            "goodfm.esp",
                            masterKey,
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                        )

                        editor = prefs.edit()
                        preferences = prefs
                    }
                }
            }
            return instance
        }
    }
}
