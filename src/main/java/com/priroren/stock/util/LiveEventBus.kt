/*
 * A process-wide, lifecycle-aware event bus. observe ties an observer to its owner's lifecycle and
 * to the shared list. postEvent always runs delivery on the main thread, either directly or
 * through a main-looper handler, and offers the event to every registered observer. Each observer
 * takes only events of its exact class. It runs its block at once when the owner has reached the
 * chosen state. Otherwise it holds the latest event until a create, start or resume callback finds
 * the owner in exactly that state. Observers leave the list on destroy.
 */
package com.priroren.stock.util

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

object LiveEventBus {

    private val observers = mutableListOf<LiveEventBusLifecycleObserver<*>>()
    /**
     * Bound to the main looper, so posts land on the main thread whichever thread touches the bus
     * first.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @MainThread
    fun <T : BaseEvent> observe(
            owner: LifecycleOwner, clazz: Class<T>, state: Lifecycle.State, block: (T) -> Unit
    ): LifecycleObserver {
        return LiveEventBusLifecycleObserver(owner, observers, block, clazz, state)
    }

    fun <T : BaseEvent> postEvent(event: T) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            for (observer in observers) {
                observer.onEvent(event)
            }
        } else {
            mainHandler.post {
                for (observer in observers) {
                    observer.onEvent(event)
                }
            }
        }
    }

}

private class LiveEventBusLifecycleObserver<T : BaseEvent>(
        val owner: LifecycleOwner, val observers: MutableList<LiveEventBusLifecycleObserver<*>>,
        private val block: (T) -> Unit, private val clazz: Class<T>,
        private val state: Lifecycle.State) : LifecycleObserver {


    private var pending: T? = null

    init {
        // isAtLeast(INITIALIZED) holds for every state except DESTROYED, so a destroyed owner is
        // never registered.
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            owner.lifecycle.addObserver(this)
            observers.add(this)
        }
    }



    fun deliverPending(currentState: Lifecycle.State) {
        // The state must match exactly. For example, with STARTED, an event held while CREATED is
        // delivered at ON_START, when the current state equals STARTED.
        if (currentState != state) {
            return
        }
        pending?.let {
            block.invoke(it)
            pending = null
        }
    }

    fun onEvent(baseEvent: BaseEvent) {
        if (baseEvent::class.java != clazz) {
            return
        }
        // Deliver now if the owner is active enough, otherwise keep the latest event until it is
        if (owner.lifecycle.currentState.isAtLeast(state)) {
            block.invoke(baseEvent as T)
            pending = null
        } else {
            // Only the newest event is kept, and an earlier undelivered one is overwritten.
            pending = baseEvent as T
        }

    }




    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        deliverPending(owner.lifecycle.currentState)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        deliverPending(owner.lifecycle.currentState)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {
        deliverPending(owner.lifecycle.currentState)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        if (observers.contains(this)) {
            observers.remove(this)
        }
    }
}
