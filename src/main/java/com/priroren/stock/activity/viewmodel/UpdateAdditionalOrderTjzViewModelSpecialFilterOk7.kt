/*
 * Wraps source as a cold flow: each collect call subscribes to source anew and hands every quote
 * result to a wrapping collector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.data.entity.StockQuoteInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each quote result of [source] through [UpdateAdditionalOrderTjzViewModelSpecialFilterOk7Collector].
 */
class UpdateAdditionalOrderTjzViewModelSpecialFilterOk7(private val source: Flow<RequestResult<StockQuoteInfoData>>) : Flow<RequestResult<StockQuoteInfoData>> {
    override suspend fun collect(collector: FlowCollector<RequestResult<StockQuoteInfoData>>) {
        // A new collector is built for every collection and receives both the downstream collector
        // and this flow, so it alone decides what goes downstream.
        source.collect(UpdateAdditionalOrderTjzViewModelSpecialFilterOk7Collector(collector,this))
    }
}
