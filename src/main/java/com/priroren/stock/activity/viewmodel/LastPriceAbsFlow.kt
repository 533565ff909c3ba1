package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.priroren.stock.kotlin.ktx.abs

/**
 * A flow that maps ForeignBuyPageData to the absolute value of its lastPrice as a string,
 * or null when the price is missing or not a number.
 */
class LastPriceAbsFlow(
    private val upstream: Flow<ForeignBuyPageData?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // This is a cold flow, so each collector runs its own upstream collection.
        upstream.collect(LastPriceAbsCollector(collector, this))
    }
}

/**
 * Parses lastPrice as a number and emits its absolute value; a null page, null price or unparsable
 * text emits null instead of failing.
 */
class LastPriceAbsValueFlow(private val upstream: Flow<ForeignBuyPageData?>) : Flow<Double?> {
    override suspend fun collect(collector: FlowCollector<Double?>) {
        return upstream.collect(Collector(collector, this))
    }

    class Collector(private val collector: FlowCollector<Double?>, private val outer: LastPriceAbsValueFlow) : FlowCollector<ForeignBuyPageData?> {
        override suspend fun emit(value: ForeignBuyPageData?) {
            collector.emit(value?.lastPrice?.toDoubleOrNull()?.abs())
        }
    }
}
