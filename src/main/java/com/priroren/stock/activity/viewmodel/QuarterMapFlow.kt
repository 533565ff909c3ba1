/*
 * Wraps a quarter flow so every collection performs one service lookup per upstream value through
 * QuarterMapCollector, sharing the given view model.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.KeyValueData
import com.priroren.stock.kotlin.ktx.MutableQuarter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QuarterMapFlow(
    private val source: Flow<MutableQuarter<Int, Int, String, String>>,
    private val model: StockQuotaDetailViewModel
) : Flow<List<KeyValueData>?> {

    override suspend fun collect(collector: FlowCollector<List<KeyValueData>?>) {
        source.collect(QuarterMapCollector(collector, model))
    }
}
