/*
 * Passes on, in source order, only the quote results for which isOk() holds, and drops the rest
 * without raising an error; each collect subscribes to source again.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.StockQuoteInfoData
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [filter]的一种特殊情况 ^_^
 */
class UpdateAdditionalOrderTjzViewModelSpecialFilterOk9(private val source: Flow<RequestResult<StockQuoteInfoData>>) : Flow<RequestResult<StockQuoteInfoData>> {
    override suspend fun collect(collector: FlowCollector<RequestResult<StockQuoteInfoData>>) {
        source.collect {
            // Results that are not OK are skipped silently, so a source that only fails completes
            // with no emissions.
            if (it.isOk()) {
                collector.emit(it)
            }
        }
    }
}
