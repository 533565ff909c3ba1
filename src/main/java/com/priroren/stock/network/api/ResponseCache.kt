/*
 * Stores and reads strings on disk under keys passed through getMd5. It uses a DiskLruCache opened
 * in the app cache directory, with one value per entry (index 0) and a size cap.
 */
package com.priroren.stock.network.api

import android.content.Context
import com.priroren.stock.kotlin.ktx.getMd5
import com.bumptech.glide.disklrucache.DiskLruCache
import java.io.File

class ResponseCache(private val context: Context) {

    private val cacheDir: File = context.cacheDir
    /**
     * DiskLruCache discards an existing cache whose recorded app version differs from this value.
     */
    private val appVersion: Int = 1
    /**
     * 1024 * 1024 * 10 = 10,485,760 bytes. Beyond that, the cache evicts the least recently used
     * entries.
     */
    private val maxSize = 1024L * 1024L * 10L
    private val cache: DiskLruCache

    init {
        val result = DiskLruCache.open(cacheDir, appVersion, 1, maxSize)
        cache = result
    }

    fun getCachedString(key: String?): String? {
        if (key == null)
            return null

        val keyWithMD5 = key.getMd5()
        // The read goes through a snapshot of the entry; a missing entry yields null.
        val snapshot = cache.get(keyWithMD5) ?: return null
        val value = snapshot.getString(0)
        return value
    }

    fun putCachedString(key: String?, value: String?) {

        if (key == null)
            return

        // A null key or value writes nothing. Any failure while editing is caught and ignored, so
        // a write can be lost without notice.
        if (value == null)
            return

        try {
            val keyWithMD5 = key.getMd5()
            val edit = cache.edit(keyWithMD5)
            edit.set(0, value)
            edit.commit()
        } catch (e: Exception) {
        }
    }

}
