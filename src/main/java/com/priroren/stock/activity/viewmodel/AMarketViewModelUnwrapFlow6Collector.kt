/*
 * Receives results from upstream and passes the data of each one downstream, one for one and in
 * upstream order.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.quotes.model.MarketAEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 把每个结果当作 RequestResult.OK，取出其数据交给下游。
 */
@Suppress("ktlint:standard:filename")
internal class AMarketViewModelUnwrapFlow6Collector(
    private val downstream: FlowCollector<MarketAEntity>,
    private val outer: AMarketViewModelUnwrapFlow6,
) : FlowCollector<RequestResult<MarketAEntity>> {
    override suspend fun emit(value: RequestResult<MarketAEntity>) {
        // Precondition: every value must be RequestResult.OK; any other subtype makes the cast
        // throw ClassCastException, which propagates out and ends the collection.
        downstream.emit((value as RequestResult.OK<MarketAEntity>).data)
    }
}
