/*
 * Registration interface for callbacks that run when loading starts and finishes.
 */
package com.priroren.stock.kotlin.ktx

interface LoadingHandler {

    fun onStart(callback: () -> Unit)

    fun onFinish(callback: () -> Unit)
}
