/*
 * Cold flow of nullable MarketIndexInfo lists, built by collecting the MarketAEntity upstream
 * through a new collector per call.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.quotes.model.MarketAEntity
import com.priroren.stock.quotes.model.MarketIndexInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MarketIndexListFlow(private val upstream: Flow<MarketAEntity>) : Flow<List<MarketIndexInfo>?> {
  override suspend fun collect(collector: FlowCollector<List<MarketIndexInfo>?>) {
    // Returns only once the upstream flow completes or throws.
    upstream.collect(MarketIndexListCollector(collector, this))
  }
}
