/*
 * Lets each RedDotEntity request result reach the downstream collector only if isOk() returns true
 * for it, discarding the rest.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.RedDotEntity
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

/**
 * a original Flow collector for filtering a flow emission of a type
 */
class RedDotResultFilterCollector(
    private val downstream: FlowCollector<RequestResult<RedDotEntity>>,
    private val outer: RedDotResultFilter,
) : FlowCollector<RequestResult<RedDotEntity>> {

    suspend override fun emit(value: RequestResult<RedDotEntity>) {
        if (value.isOk().not()) {
            return
        }

        // Emission suspends until the downstream collector has handled the value, so upstream
        // waits on it.
        downstream.emit(value)
    }
}
