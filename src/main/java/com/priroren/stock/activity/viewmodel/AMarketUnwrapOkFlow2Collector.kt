/*
 * Emits the data of each upstream result downstream, treating every value as an OK result.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.quotes.model.MarketAEntity
import kotlinx.coroutines.flow.FlowCollector

internal class AMarketUnwrapOkFlow2Collector(private val downstream: FlowCollector<MarketAEntity>, private val parent: AMarketUnwrapOkFlow2) :
   FlowCollector<RequestResult<MarketAEntity>> {
   override suspend fun emit(value: RequestResult<MarketAEntity>) {
      // Any other kind of result makes this cast throw, so the upstream must deliver only OK
      // results.
      downstream.emit((value as RequestResult.OK<MarketAEntity>).data)
   }

}
