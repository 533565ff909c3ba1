/*
 * Registration interface for a callback that receives a Throwable on failure.
 */
package com.priroren.stock.kotlin.ktx

interface OnFailure {
    fun onFailure(callback: (Throwable) -> Unit)
}
