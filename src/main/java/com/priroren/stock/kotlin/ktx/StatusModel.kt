/*
 * Routes setStatus to the subclass's onStatusChange, with no storage or filtering in between.
 */
package com.priroren.stock.kotlin.ktx

abstract class StatusModel<in T> {

    fun setStatus(value: T) {
        onStatusChange(value)
    }

    abstract fun onStatusChange(value: T)
}
