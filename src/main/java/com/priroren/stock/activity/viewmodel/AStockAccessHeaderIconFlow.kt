/*
 * Cold Int flow of header icon ids, produced by collecting the Order flow through a new collector
 * on each collect call.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class AStockAccessHeaderIconFlow(private val upstream: Flow<AMarketViewModel.Order>) : Flow<Int> {
  override suspend fun collect(collector: FlowCollector<Int>) {
    upstream.collect(AStockAccessHeaderIconCollector(collector, this))
  }
}
