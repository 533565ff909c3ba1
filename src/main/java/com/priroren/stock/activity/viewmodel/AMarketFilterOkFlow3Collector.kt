/*
 * Forwards each upstream market request result to the downstream collector only when isOk returns
 * true, so a failed result ends here.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import com.priroren.stock.quotes.model.MarketAEntity
import kotlinx.coroutines.flow.FlowCollector

internal class AMarketFilterOkFlow3Collector(private val downstream: FlowCollector<RequestResult<MarketAEntity>>, private val parent: AMarketFilterOkFlow3) :
   FlowCollector<RequestResult<MarketAEntity>> {
   override suspend fun emit(value: RequestResult<MarketAEntity>) {
      // A result that is not ok returns without emitting, so downstream never sees it and the
      // upstream simply continues.
      if(value.isOk() == false)
         return
      downstream.emit(value)
   }

}
