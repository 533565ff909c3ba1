/*
 * Presents a flow of inner stock entities as a flow of their stock lists, wrapping each collect
 * call's collector in a new InnerStockListCollector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.quotes.model.MarketInnerStockEntity
import com.priroren.stock.quotes.model.MarketStock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InnerStockListFlow(private val upstream: Flow<MarketInnerStockEntity>) : Flow<List<MarketStock>> {
    override suspend fun collect(collector: FlowCollector<List<MarketStock>>) =
        upstream.collect(InnerStockListCollector(collector, this))
}
