/*
 * Extension and factory helpers for LiveData, lifecycle state checks and coroutine Flows. The
 * combining helpers build a MediatorLiveData that subscribes to each source and writes a merged
 * value when a source emits. The coroutine helpers wrap the androidx liveData builder so a suspend
 * block or Flow collection runs while the result is observed. Sources attached with addSource only
 * dispatch while the mediator itself has active observers.
 */
package com.priroren.stock.kotlin.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.liveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Lets block mutate the current object in place, then reassigns the same reference so observers
 * are notified again. Does nothing when no value is set; the setter requires the main thread.
 */
fun <T> MutableLiveData<T>.refresh(block: (T) -> Unit) {
    val current = value ?: return

    block.invoke(current)

    value = value
}

fun <T> LiveData<T>.asMutableLiveData(): MutableLiveData<T> {
    return this as MutableLiveData<T>
}

fun <T> LiveData<T>.asStateLiveData(): LiveData<T> {
    val liveData = StateLiveData<T>()

    // Keeps the StateLiveData fed while the returned live data is observed.

    return MediatorLiveData<T>().also {
        it.addSource(this) { new ->
            liveData.value = new
            if (it.value != new) {
                it.value = new
            }
        }
    }
}

fun <R> mediaLiveData(block: MediatorLiveData<R>.() -> Unit): MutableLiveData<R> = MediatorLiveData<R>().also(block)

/**
 * A null argument uses the no-arg constructor, so the value stays unset and observers get no
 * initial callback.
 */
fun <T> mutableLiveData(value: T? = null): MutableLiveData<T> {
    return value?.let { MutableLiveData(value) } ?: MutableLiveData()
}

/**
 * A non-null value starts as a successful RequestResult; otherwise the value stays unset.
 */
fun <T> resultLiveData(value: T? = null): MutableLiveData<RequestResult<T>> {
    return value?.let { MutableLiveData(RequestResult.success(value)) } ?: MutableLiveData()
}

/**
 * Posts only when nothing is set yet or the value differs by equals(). For example, with current
 * 5, posting 5 is skipped and posting 6 goes through. The check reads the value already set, not
 * one still pending from postValue.
 */
fun <T : Any> MutableLiveData<T>.compareAndSet(value: T) {
    if (this.value == null) {
        postValue(value)
        return
    }

    if (this.value == value) {
        return
    }

    postValue(value)
}

/**
 * Enables `data += x`, which posts asynchronously and so may be called off the main thread.
 */
infix operator fun <T : Any> MutableLiveData<T>.plusAssign(value: T) = postValue(value)

/**
 * Lifecycle states are ordered, so this holds for CREATED, STARTED and RESUMED.
 */
fun LifecycleOwner.isCreated() = lifecycle.currentState >= Lifecycle.State.CREATED

fun LifecycleOwner.isStarted() = lifecycle.currentState >= Lifecycle.State.STARTED

fun LifecycleOwner.isResumed() = lifecycle.currentState >= Lifecycle.State.RESUMED

fun Lifecycle.State.onAtLeast(state: Lifecycle.State, block: () -> Unit) {
    if (isAtLeast(state)) {
        block.invoke()
    }
}

/**
 * Emits only when both sides are non-null. If liveData1 emits 3 while liveData2 is unset, nothing
 * happens; a later "a" from liveData2 then yields (3, "a").
 */
fun <T1, T2> combine(liveData1: LiveData<T1>, liveData2: LiveData<T2>): LiveData<Pair<T1, T2>> {
    return MediatorLiveData<Pair<T1, T2>>().also { liveData ->
        liveData.addSource(liveData1) {
            val value2 = liveData2.value ?: return@addSource
            // A null new value is dropped rather than emitted.
            liveData.value = it?.let { a -> a to value2 } ?: return@addSource
        }
        liveData.addSource(liveData2) {
            val value1 = liveData1.value ?: return@addSource
            liveData.value = it?.let { b -> value1 to b } ?: return@addSource
        }
    }
}

fun <T1, T2, T3> combine(
    liveData1: LiveData<T1>,
    liveData2: LiveData<T2>,
    liveData3: LiveData<T3>,
): LiveData<Triple<T1, T2, T3>> {
    // Each handler reads all three current values instead of only its own argument, and emits only
    // once every value is non-null.
    return MediatorLiveData<Triple<T1, T2, T3>>().also {
        it.addSource(liveData1) { a ->
            val value1 = liveData1.value ?: return@addSource
            val value2 = liveData2.value ?: return@addSource
            val value3 = liveData3.value ?: return@addSource
            it.value = Triple(value1, value2, value3)
        }
        it.addSource(liveData2) { b ->
            val value1 = liveData1.value ?: return@addSource
            val value2 = liveData2.value ?: return@addSource
            val value3 = liveData3.value ?: return@addSource
            it.value = Triple(value1, value2, value3)
        }
        it.addSource(liveData3) { c ->
            val value1 = liveData1.value ?: return@addSource
            val value2 = liveData2.value ?: return@addSource
            val value3 = liveData3.value ?: return@addSource
            it.value = Triple(value1, value2, value3)
        }
    }
}

fun <T1, T2, R> combineMap(
    liveData1: LiveData<T1>,
    liveData2: LiveData<T2>,
    block: (T1?, T2?) -> R,
): LiveData<R> {
    // Unlike combine, block runs on every emission and receives null for a side that has no value
    // yet.
    return MediatorLiveData<R>().also {
        it.addSource(liveData1) { a ->
            it.value = block.invoke(a, liveData2?.value)
        }

        it.addSource(liveData2) { b ->
            it.value = block.invoke(liveData1?.value, b)
        }
    }
}

fun <T1, T2, R> merge(
    liveData1: LiveData<T1>,
    liveData2: LiveData<T2>,
    transform: (Pair<T1?, T2?>) -> R,
): LiveData<R> {
    // Inherits combine's rule, so transform is called only once both values are non-null.
    val liveData = combine(liveData1, liveData2)
    return liveData.map { transform.invoke(it) }
}

fun <T : Any> LifecycleOwner.subscribe(liveData: LiveData<T>, closure: (t: T) -> Unit) {
    liveData.observe(this) { closure.invoke(it) }
}

/**
 * Each source change runs block with the new value inside scope.coroutine; block must set the
 * mediator's value itself.
 */
fun <T, S> MediatorLiveData<T>.addSourceWithCoroutine(
    source: LiveData<S>,
    scope: CoroutineScope,
    block: suspend (S?) -> Unit,
) {
    addSource(source) {
        scope.coroutine {
            block.invoke(it)
        }
    }
}

fun <X, Y> LiveData<X>.flatMap(
    mapBlock: (X?) -> LiveData<Y>?,
): MutableLiveData<Y> {
    val result = MediatorLiveData<Y>()

    // Switches the forwarded source on each upstream change, similar to switchMap.
    val observer = object : Observer<X?> {
        var mSource: LiveData<Y>? = null

        override fun onChanged(x: X?) {
            val newLiveData: LiveData<Y>? = mapBlock.invoke(x)

            // Returning the same instance keeps the existing subscription, so it is not added
            // twice.
            if (mSource === newLiveData) {
                return
            } else if (mSource != null) {
                result.removeSource(mSource!!)
            }

            mSource = newLiveData

            // A null result leaves no inner source, and the previously emitted value remains.
            newLiveData?.let {
                result.addSource(it) { y ->
                    result.value = y
                }
            }
        }
    }

    result.addSource(this, observer)

    return result
}

/**
 * Block starts when the result becomes active and is cancelled after timeoutInMs without
 * observers.
 */
fun <T> coroutineLiveData(
    context: CoroutineContext = EmptyCoroutineContext,
    timeoutInMs: Long = 5000L,
    block: suspend LiveDataScope<T>.() -> Unit,
): MutableLiveData<T> {
    return liveData(context, timeoutInMs, block) as MutableLiveData<T>
}

fun <T, R> Flow<T>.mapLiveData(
    context: CoroutineContext = EmptyCoroutineContext,
    timeoutInMs: Long = 5000L,
    block: suspend LiveDataScope<R>.(data: T) -> Unit,
): LiveData<R> {
    val flow = this@mapLiveData
    // Block may emit any number of values per collected item through the LiveDataScope receiver.
    return liveData(context, timeoutInMs) {
        flow.collect { data ->
            block.invoke(this, data)
        }
    }
}

fun <T> Flow<RequestResult<T>>.filterOk(): Flow<T> {
    // The cast assumes isOk() is true only for RequestResult.OK instances.
    return filter { it.isOk() }.map { (it as RequestResult.OK<T>).data }
}
