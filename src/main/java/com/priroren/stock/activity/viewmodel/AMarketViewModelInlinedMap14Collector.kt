/*
 * Passes each entity's list straight downstream, with no filtering, so an empty list is emitted as
 * is.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.quotes.model.MarketInnerStockEntity
import com.priroren.stock.quotes.model.MarketStock
import kotlinx.coroutines.flow.FlowCollector

public class AMarketViewModelInlinedMap14Collector(
  private val downstream: FlowCollector<List<MarketStock>>,
  private val outer: AMarketViewModelInlinedMap14
) : FlowCollector<MarketInnerStockEntity> {
  public override suspend fun emit(value: MarketInnerStockEntity) {
          // Waits for downstream to accept the list before upstream can emit again; a downstream
          // failure ends the upstream collection.
          downstream.emit(value.list)
        }
}
