/*
 * Passes an upstream flow of TJZTradePageData request results through SpecialFilterOk13Collector,
 * so downstream collectors receive only OK results, still wrapped in RequestResult.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.TJZTradePageData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterOk13(
    private val upstream: Flow<RequestResult<TJZTradePageData>>,
) : Flow<RequestResult<TJZTradePageData>> {
    /**
     * A fresh wrapper is created for each collect call.
     */
    override suspend fun collect(collector: FlowCollector<RequestResult<TJZTradePageData>>) {
        @Suppress("UNCHECKED_CAST")
        upstream.collect(SpecialFilterOk13Collector(collector, this) as FlowCollector<RequestResult<TJZTradePageData>>)
    }
}
