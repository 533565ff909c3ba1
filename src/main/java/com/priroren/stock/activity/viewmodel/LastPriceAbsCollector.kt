/*
 * Forwards abs() of each parsed lastPrice, as a string, to the collector of LastPriceAbsFlow.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData
import com.priroren.stock.kotlin.ktx.abs
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that emits the absolute value of lastPrice.
 */
class LastPriceAbsCollector(
    private val downstream: FlowCollector<String?>,
    private val outerFlow: LastPriceAbsFlow
) : FlowCollector<ForeignBuyPageData?> {
    override suspend fun emit(value: ForeignBuyPageData?) {
        val result = value?.lastPrice?.toDoubleOrNull()?.abs()?.toString()
        downstream.emit(result)
    }
}
