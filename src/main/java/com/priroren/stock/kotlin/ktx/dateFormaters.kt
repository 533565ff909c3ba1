package com.priroren.stock.kotlin.ktx

import java.text.SimpleDateFormat
import java.util.concurrent.ConcurrentHashMap

// peek from cache or create date formatter
internal object dateFormaters {
    val map = ConcurrentHashMap<String, SimpleDateFormat>()
    /**
     * One cached formatter per pattern string; each call returns a copy of the cached instance.
     */
    operator fun get(format: String): SimpleDateFormat {
        if (map.get(format) == null) {
            map.put(format, SimpleDateFormat(format))
        }
        // Entries are never removed here, so the key is present after the put.
        return map.get(format)!!.clone() as SimpleDateFormat
    }
}

/**
 * 当前时间
 */
val now: java.util.Date
    get() = getNow()
