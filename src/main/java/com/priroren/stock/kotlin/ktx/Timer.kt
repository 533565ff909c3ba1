/*
 * Measures elapsed wall-clock milliseconds since a start time, which reset moves to now.
 */
package com.priroren.stock.kotlin.ktx

class Timer  constructor(private var start: Long){
    fun clock() {
        log("pass $pass")
    }

    fun reset() {
        start = System.currentTimeMillis()
    }

    val pass: Long
        get() = System.currentTimeMillis() - start
}
