/*
 * Unwraps each upstream entity to its list field and forwards it, so collectors see only the stock
 * lists, in upstream order.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.quotes.model.MarketInnerStockEntity
import com.priroren.stock.quotes.model.MarketStock
import kotlinx.coroutines.flow.FlowCollector

internal class InnerStockListCollector(
    private val downstream: FlowCollector<List<MarketStock>>,
    private val owner: InnerStockListFlow
) : FlowCollector<MarketInnerStockEntity> {
    override suspend fun emit(value: MarketInnerStockEntity) =
        downstream.emit(value.list)
}
