/*
 * Coroutine helpers for Android: dispatcher-switching wrappers, launchers tied to a view,
 * lifecycle, fragment or ViewModel scope, and helpers that turn exceptions or timeouts into null
 * results. Most launchers end in CoroutineScope.coroutine, which starts on the main dispatcher and
 * runs the start, error and finish callbacks held by a CoroutineProcessHandlerImpl.
 * handleProcessStage builds such a handler and stores its scope, and
 * CoroutineProcessHandlerImpl.coroutine later launches on that stored scope.
 */
package com.priroren.stock.kotlin.ktx

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * Only logs the message and stack trace. Inside withContext an exception still propagates to the
 * caller, so this handler only acts where a launched coroutine fails uncaught.
 */
val gCoroutineExceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, e ->
    log("onClickError:${e.message}${e.stackTraceToString()}")
}

/**
 * 快捷的协程切换线程包裹，默认运行在 [Dispatchers.IO]
 */
suspend fun <T> async(
    context: CoroutineContext = Dispatchers.IO + gCoroutineExceptionHandler,
    block: suspend CoroutineScope.() -> T
): T {
    return withContext(context, block)
}


/**
 * 快捷的协程切换线程包裹，默认运行在 [Dispatchers.IO]，以 [Pair] 返回结果或捕获到的异常
 */
suspend fun <T> asyncSafely(
    context: CoroutineContext = Dispatchers.IO + gCoroutineExceptionHandler,
    block: suspend CoroutineScope.() -> T
): Pair<T?, java.lang.Exception?> {
    // CancellationException is rethrown so that a cancelled caller stops; other exceptions are
    // returned as Pair(null, e).
    return try {
        Pair(withContext(context, block), null)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Pair(null, e)
    }
}

/**
 * 快捷的协程切换，默认运行在 [Dispatchers.Main]
 */
suspend fun <T> onUI(
    context: CoroutineContext = Dispatchers.Main + gCoroutineExceptionHandler,
    block: suspend CoroutineScope.() -> T
): T {
    return withContext(context, block)
}

/**
 * 执行 [block]，返回捕获到的异常，无异常时返回 null
 */
suspend fun safely(block: () -> Unit): Exception? {
    // block is not a suspend function and runs at once on the caller's thread; the continuation
    // resumes with null on success or with the caught Exception, while other Throwables propagate.
    return suspendCancellableCoroutine { continuation ->
        try {
            block()
            continuation.resume(null)
        } catch (e: Exception) {
            continuation.resume(e)
        }
    }
}

fun View.coroutine(block: suspend CoroutineScope.() -> Unit): Job? {
    // Returns null without launching when the view has no lifecycle owner in its tree, for example
    // before it is attached.
    findViewTreeLifecycleOwner()?.also { owner ->
        return owner.coroutine(block)
    }
    return null
}

/**
 * block runs before each wait, so the first run is immediate and later runs start interval
 * milliseconds (default 1000) after the previous one finishes; an exception from block ends the
 * loop.
 */
fun CoroutineScope.loop(interval: Long = 1000, block: suspend CoroutineScope.() -> Unit): Job {
    return launch(Dispatchers.Main + gCoroutineExceptionHandler) {
        while (isActive) {
            block()
            delay(interval)
        }
    }
}


fun <T> LiveData<T>.observeWithCoroutine(
    lifeCycleOwner: LifecycleOwner,
    onChanged: suspend (T) -> Unit
) {
    // Each emitted value starts its own coroutine and earlier ones are not cancelled, so a slow
    // onChanged can overlap the next one.
    this.observe(lifeCycleOwner) {
        lifeCycleOwner.coroutine { onChanged(it) }
    }
}

/**
 * 快速处理点击事件的协程响应，合并处理了 Button 这一 View 一个异常捕获
 */
fun View.onClick(scope: CoroutineScope, block: suspend (View) -> Unit) {
    setOnClickListener {
        // Every click launches a new coroutine, so rapid clicks run block concurrently.
        scope.launch(context = Dispatchers.Main + gCoroutineExceptionHandler) {
            block(it)
        }
    }
}

/**
 * 快速处理点击事件的协程响应，合并处理了 Button 这一 View 一个异常捕获
 */
fun View.onClick(owner: LifecycleOwner, block: suspend (View) -> Unit) {
    onClick(owner.lifecycleScope, block)
}

fun LifecycleOwner.coroutine(block: suspend CoroutineScope.() -> Unit): Job {
    return this.lifecycleScope.coroutine(block = block)
}

fun Fragment.coroutine(block: suspend CoroutineScope.() -> Unit) {
    // Uses the view lifecycle, so call it only while the fragment's view exists; no Job is
    // returned.
    viewLifecycleOwner.lifecycleScope.coroutine(block = block)
}

fun ViewModel.coroutine(block: suspend CoroutineScope.() -> Unit): Job {
    return viewModelScope.coroutine(block = block)
}

fun CoroutineScope.coroutine(
    config: CoroutineProcessHandler.() -> Unit = {},
    block: suspend CoroutineScope.() -> Unit
): Job {
    val impl = CoroutineProcessHandlerImpl()
    impl.config()
    return launch(context = Dispatchers.Main) {
        impl.config()
        // A CancellationException from cancelling the scope is rethrown rather than passed to
        // errorCallback; finishCallback runs on success, error and cancellation alike.
        try {
            // startCallback runs inside the coroutine on the main dispatcher, after config has
            // been applied.
            impl.startCallback.invoke()
            block()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            impl.errorCallback.invoke(error)
        } finally {
            impl.finishCallback.invoke()
        }
    }
}

/**
 * Any Exception becomes null, so a null result can mean either failure or a block that returned
 * null.
 */
fun <T> getOrNull(block: () -> T): T? {
    return try {
        block()
    } catch (throwable: Exception) {
        null
    }
}

suspend inline fun <T> suspendCancellableCoroutineWithTimeout(
    timeMillis: Long,
    crossinline block: (CancellableContinuation<T>) -> Unit
) = withTimeout(timeMillis) {
    suspendCancellableCoroutine(block)
}

suspend inline fun <T> suspendCancellableCoroutineWithTimeoutOrNull(
    timeMillis: Long,
    crossinline block: (CancellableContinuation<T>) -> Unit
): T? {
    // Remains null on timeout, so a timeout and a resume with null look the same to the caller.
    var result: T? = null
    withTimeoutOrNull(timeMillis) {
        result = suspendCancellableCoroutine { continuation ->
            block(continuation)
        }
    }
    return result
}
fun <T, R> T.letOrNull(block: T.() -> R?): R? {
    return try {
        block()
    } catch (throwable: Exception) {
        null
    }
}

fun CoroutineScope.handleProcessStage(config: CoroutineProcessHandler.() -> Unit): CoroutineProcessHandlerImpl {
    val impl = CoroutineProcessHandlerImpl()
    impl.config()
    // The stored scope is what CoroutineProcessHandlerImpl.coroutine launches on.
    impl.scope = this
    return impl
}

fun LifecycleOwner.handleProcessStage(config: CoroutineProcessHandler.() -> Unit): CoroutineProcessHandlerImpl {
    return this.lifecycleScope.handleProcessStage(config)
}

fun CoroutineProcessHandlerImpl.coroutine(block: suspend CoroutineScope.() -> Unit): Job {
    // The new handler's callbacks forward to this handler's, so callbacks set in
    // handleProcessStage fire for each launched block.
    return this.scope.coroutine({
        onStart { startCallback.invoke() }
        onFinish { finishCallback.invoke() }
        onError { errorCallback.invoke(it) }
    }, block)
}
