/*
 * Wraps each observer so that it receives a value only when it differs, by equals, from the one
 * that observer last received. Repeated setValue calls with an equal value therefore cause no
 * callback.
 */
package com.priroren.stock.kotlin.ktx

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class StateLiveData<T> : MutableLiveData<T>() {

    /**
     * Records the most recent value delivered to any observer.
     */
    private var temp: T? = null

    // Only forwards values that differ from the last delivered one
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // last is local to each observe call, so each observer tracks its own. Because it starts
        // as null, a null first value is not delivered to that observer.
        var last: T? = null
        super.observe(owner, Observer {
            if (it != last) {
                observer.onChanged(it)
                last = it
                temp = it
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        super.setValue(value)
    }

}
