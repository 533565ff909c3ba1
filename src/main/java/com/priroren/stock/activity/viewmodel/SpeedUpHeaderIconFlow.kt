package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Order to drawable id mapping, one output per input.
 */
public class SpeedUpHeaderIconFlow(private val upstream: Flow<AMarketViewModel.Order>) : Flow<Int> {
  override suspend fun collect(collector: FlowCollector<Int>) {
    // Each collect subscribes to upstream anew.
    upstream.collect(SpeedUpHeaderIconCollector(collector, this))
  }
}
