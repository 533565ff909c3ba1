/*
 * Handler bound to a LifecycleOwner. It registers itself as an observer when constructed. On
 * ON_DESTROY it drops every pending callback and message, unregisters itself and releases the
 * owner.
 */
package com.priroren.stock.kotlin.ktx

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class LifecycleHandler(
    var owner: LifecycleOwner? = null,
    looper: Looper = Looper.getMainLooper()
) : Handler(looper),
    LifecycleObserver {

    init {
        this.owner?.lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        removeCallbacksAndMessages(null)
        this.owner?.lifecycle?.removeObserver(this)
        owner = null
    }
}
