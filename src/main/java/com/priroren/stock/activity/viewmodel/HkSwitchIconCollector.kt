/*
 * Maps each Boolean from upstream to a drawable id: true gives the pressed cancel shape, false the
 * normal one.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.R

import kotlinx.coroutines.flow.FlowCollector

internal class HkSwitchIconCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // This negates the input, so the check below picks the press shape when the input is true.
        val sensitiveNull = !(value as Boolean)
        val icon = if (!sensitiveNull) R.drawable.shape_transaction_handicap_cancel_press else R.drawable.shape_transaction_handicap_cancel_normal
        downstream.emit(icon)
    }
}
