/*
 * Keeps the callbacks registered through CoroutineProcessHandler; each registration replaces the
 * previous one, and start and finish default to doing nothing.
 */
package com.priroren.stock.kotlin.ktx

import kotlinx.coroutines.CoroutineScope

class CoroutineProcessHandlerImpl : CoroutineProcessHandler {

    /**
     * lateinit, so reading it before assignment throws.
     */
    lateinit var scope: CoroutineScope
    var startCallback: () -> Unit = {}
    var finishCallback: () -> Unit = {}
    /**
     * Until onError is called, the exception passed in is rethrown.
     */
    var errorCallback: (e: Exception) -> Unit = {
        throw it
    }

    override fun onStart(callback: () -> Unit) {
        this.startCallback = callback
    }

    override fun onFinish(callback: () -> Unit) {
        this.finishCallback = callback
    }

    override fun onError(callback: (e: Exception) -> Unit) {
        errorCallback = callback
    }
}
