/*
 * Turns an upstream flow of market request results into a flow of the entities they carry.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.quotes.model.MarketAEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwrap [RequestResult.OK] and return data
 */

internal class AMarketUnwrapOkFlow2(private val upstream: Flow<RequestResult<MarketAEntity>>) : Flow<MarketAEntity> {
   override suspend fun collect(collector: FlowCollector<MarketAEntity>) {
      // A fresh unwrapping collector is made for each collection, so repeated collects stay
      // independent.
      upstream.collect(AMarketUnwrapOkFlow2Collector(collector, this))
   }
}
