/*
 * Cold flow that turns each upstream MarketInnerStockEntity into its list of MarketStock, emitting
 * exactly one list per entity.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.quotes.model.MarketInnerStockEntity
import com.priroren.stock.quotes.model.MarketStock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class AMarketViewModelInlinedMap11(private val upstream: Flow<MarketInnerStockEntity>) : Flow<List<MarketStock>> {
  override suspend fun collect(collector: FlowCollector<List<MarketStock>>) {
    // Nothing runs until collect is called, and each call starts its own upstream collection with
    // a fresh wrapper.
    upstream.collect(AMarketViewModelInlinedMap11Collector(collector, this))
  }
}
