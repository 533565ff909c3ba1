/*
 * Wraps an upstream flow of market request results, and on each collection routes its values
 * through a collector that drops any result that is not ok.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.quotes.model.MarketAEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters only successful requests
 */

internal class AMarketFilterOkFlow3(private val upstream: Flow<RequestResult<MarketAEntity>>) : Flow<RequestResult<MarketAEntity>> {
   override suspend fun collect(collector: FlowCollector<RequestResult<MarketAEntity>>) {
      // Each collect call builds its own collector, so no state is shared between collections.
      upstream.collect(AMarketFilterOkFlow3Collector(collector, this))
   }
}
