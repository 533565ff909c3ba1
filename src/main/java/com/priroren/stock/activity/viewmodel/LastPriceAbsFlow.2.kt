package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData
import com.priroren.stock.kotlin.ktx.abs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Parses lastPrice as a number and emits its absolute value; a null page, null price or unparsable
 * text emits null instead of failing.
 */
class LastPriceAbsFlow(private val upstream: Flow<ForeignBuyPageData?>) : Flow<Double?> {
    override suspend fun collect(collector: FlowCollector<Double?>) {
        return upstream.collect(Collector(collector, this))
    }

    class Collector(private val collector: FlowCollector<Double?>, private val outer: LastPriceAbsFlow) : FlowCollector<ForeignBuyPageData?> {
        override suspend fun emit(value: ForeignBuyPageData?) {
            collector.emit(value?.lastPrice?.toDoubleOrNull()?.abs())
        }
    }
}
