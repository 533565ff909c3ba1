/*
 * Lets Java code pass a callback object as a coroutine Continuation. Each result is routed to
 * success or fail, and either call is posted to the handler from getUiHandler rather than run on
 * the resuming thread.
 */
package com.priroren.stock.kotlin.ktx

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 用于在java中使用协程
 */
abstract class JavaContinutation<T> : Continuation<T> {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    abstract fun success(data: T)

    open fun fail(exception: Throwable) {

    }

    override fun resumeWith(result: Result<T>) {
        result.exceptionOrNull()?.let { realFail(it) } ?: realSuccess(result.getOrThrow())
    }

    private fun realSuccess(data: T) {
        getUiHandler().post {
            success(data)
        }
    }

    private fun realFail(exception: Throwable) {
        getUiHandler().post {
            fail(exception)
        }
    }
}
