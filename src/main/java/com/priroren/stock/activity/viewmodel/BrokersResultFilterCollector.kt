/*
 * Forwards an upstream request result to the downstream collector only when isOk() returns true
 * for it; others are silently dropped.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

/**
 * a original Flow collector for filtering a flow emission of a type
 */
class BrokersResultFilterCollector(
    private val downstream: FlowCollector<RequestResult<JsonRespMyFragment>>,
    private val outer: BrokersResultFilter,
) : FlowCollector<RequestResult<JsonRespMyFragment>> {

    suspend override fun emit(value: RequestResult<JsonRespMyFragment>) {
        // Returning without emitting skips just this value; upstream collection carries on with
        // the next.
        if (value.isOk().not()) {
            return
        }

        downstream.emit(value)
    }
}
