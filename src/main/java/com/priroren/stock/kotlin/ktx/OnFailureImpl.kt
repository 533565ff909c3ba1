/*
 * Holds the latest failure callback, which is a no-op until one is registered.
 */
package com.priroren.stock.kotlin.ktx

class OnFailureImpl : OnFailure {
    override fun onFailure(callback: (Throwable) -> Unit) {
        failureCallback = callback
    }

    var failureCallback: (Throwable) -> Unit = {}
}
