package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Parses each price text to a number; see ParsePriceCollector.
 */
class ParsePriceFlow(private val source: Flow<String?>) : Flow<Double?> {
    override suspend fun collect(collector: FlowCollector<Double?>) {
        source.collect(ParsePriceCollector(collector, this))
    }
}
