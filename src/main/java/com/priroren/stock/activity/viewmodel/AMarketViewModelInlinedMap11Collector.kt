/*
 * Forwards each received entity's list downstream, keeping upstream order and emitting once per
 * entity.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.quotes.model.MarketInnerStockEntity
import com.priroren.stock.quotes.model.MarketStock
import kotlinx.coroutines.flow.FlowCollector

public class AMarketViewModelInlinedMap11Collector(
  private val downstream: FlowCollector<List<MarketStock>>,
  private val outer: AMarketViewModelInlinedMap11
) : FlowCollector<MarketInnerStockEntity> {
  public override suspend fun emit(value: MarketInnerStockEntity) {
          // Suspends until downstream accepts the list; an exception thrown downstream propagates
          // back out through the upstream collect call.
          downstream.emit(value.list)
        }
}
