/*
 * Cold flow that maps every upstream MarketInnerStockEntity to its list of MarketStock, one
 * emission per entity.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.quotes.model.MarketInnerStockEntity
import com.priroren.stock.quotes.model.MarketStock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class AMarketViewModelInlinedMap14(private val upstream: Flow<MarketInnerStockEntity>) : Flow<List<MarketStock>> {
  override suspend fun collect(collector: FlowCollector<List<MarketStock>>) {
    // Each collect call wraps the given collector anew, so concurrent collectors share no
    // per-collection state.
    upstream.collect(AMarketViewModelInlinedMap14Collector(collector, this))
  }
}
