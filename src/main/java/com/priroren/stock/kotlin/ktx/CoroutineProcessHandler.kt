/*
 * Registration hooks for start, error and finish callbacks of a process.
 */
package com.priroren.stock.kotlin.ktx

interface CoroutineProcessHandler {
    fun onStart(callback: () -> Unit)
    fun onError(callback: (e: Exception) -> Unit)
    fun onFinish(callback: () -> Unit)
}
