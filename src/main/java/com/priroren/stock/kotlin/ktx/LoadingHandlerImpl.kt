/*
 * Keeps the latest start and finish callbacks. Both default to no-ops, and registering again
 * replaces the earlier callback rather than adding to it.
 */
package com.priroren.stock.kotlin.ktx

/**
 * 加载的状态处理器
 */
class LoadingHandlerImpl : LoadingHandler {
    override fun onStart(callback: () -> Unit) {
        startCallback = callback
    }

    override fun onFinish(callback: () -> Unit) {
        finishCallback = callback
    }

    var startCallback: () -> Unit = {}
    var finishCallback: () -> Unit = {}
}
