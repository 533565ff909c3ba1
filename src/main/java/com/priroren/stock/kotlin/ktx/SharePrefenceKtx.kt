/*
 * Gives blocking key-value access to one private SharedPreferences file obtained from the
 * application context. Writes go through commit(), and the typed setters return its success flag.
 * Nullable ints and longs are stored as sentinel values, and objects are saved as JSON strings
 * keyed by their class's canonical name.
 */
package com.priroren.stock.kotlin.ktx

import android.content.Context
import android.content.SharedPreferences
import com.priroren.stock.util.JsonUtil

/**
 * sharePrefenceKtx 扩展方法,如果涉及到异步或多进程存储需求,请使用sharePrefence异步实现,本kotlin只为快捷访问存储服务
 *
 */
object SharePrefenceKtx {
    val spName = "SharePrefenceStringKtx"
    val context: Context
        get() = applicationContext

    fun boolean(key: String, boolean: Boolean): Boolean {
        return sp.edit().putBoolean(key, boolean).commit()
    }

    fun boolean(key: String): Boolean {
        return sp.getBoolean(key, false)
    }

    /**
     * A missing key yields null.
     */
    fun get(key: String): String? {
        return sp.getString(key, null)
    }

    fun set(key: String, text: String?): Boolean {
        return sp.edit().putString(key, text).commit()
    }

    fun string(key: String): String? {
        return get(key)
    }

    fun string(key: String, text: String?) {
        set(key, text)
    }

    /**
     * Looked up again on every access through the application context.
     */
    val sp: SharedPreferences
        get() = context.getSharedPreferences(spName, Context.MODE_PRIVATE)

    // Stored in place of null; reading it back yields null
    val DEFAULT_INT = -6618

    fun int(key: String, value: Int?): Boolean {
        return sp.edit().putInt(key, value ?: DEFAULT_INT).commit()
    }

    /**
     * A missing key also returns the sentinel, so absent keys and keys stored as null both give
     * null, and -6618 itself cannot be stored.
     */
    fun int(key: String): Int? {
        val ret = sp.getInt(key, DEFAULT_INT)
        return if (ret == DEFAULT_INT) null else ret
    }

    // Stored in place of null; reading it back yields null
    val DEFAULT_LONG = 6623L

    fun long(key: String, value: Long?): Boolean {
        return sp.edit().putLong(key, value ?: DEFAULT_LONG).commit()
    }

    /**
     * As with int, absent keys and stored nulls both read back as null, and 6623 cannot
     * round-trip.
     */
    fun long(key: String): Long? {
        val ret = sp.getLong(key, DEFAULT_LONG)
        return if (ret == DEFAULT_LONG) null else ret
    }

    /**
     * The key is the class's canonical name, so each class holds one entity; a null entity writes
     * a null string.
     */
    fun <T> putJsonEntity(clazz: Class<T>, entity: Any?) {
        string(clazz.canonicalName, if (entity == null) null else JsonUtil.toJson(entity))
    }

    fun <T> getJsonEntity(clazz: Class<T>): T? {
        val entity = string(clazz.canonicalName)
        // Any exception thrown while JsonUtil parses the stored string becomes null.
        return try {
            JsonUtil.fromJson(entity, clazz)
        } catch (e: Exception) {
            null
        }

    }


}
