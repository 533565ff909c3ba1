/*
 * Takes each MarketAEntity's indexinfo, passes it through toNullable and forwards the result
 * downstream as a nullable MarketIndexInfo list.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.toNullable
import com.priroren.stock.quotes.model.MarketAEntity
import com.priroren.stock.quotes.model.MarketIndexInfo
import kotlinx.coroutines.flow.FlowCollector

public class MarketIndexListCollector(
  private val downstream: FlowCollector<List<MarketIndexInfo>?>,
  private val outer: MarketIndexListFlow
) : FlowCollector<MarketAEntity> {
  public override suspend fun emit(value: MarketAEntity) {
          // Downstream is typed to accept null, so whatever toNullable returns is emitted without
          // being filtered out.
          downstream.emit(value.indexinfo.toNullable())
        }
}
