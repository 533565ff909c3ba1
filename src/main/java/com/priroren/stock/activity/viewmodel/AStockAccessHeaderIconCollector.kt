/*
 * Maps each upstream sort Order to a drawable resource id, emitting one id per value.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.R
import kotlinx.coroutines.flow.FlowCollector

public class AStockAccessHeaderIconCollector(
  private val downstream: FlowCollector<Int>,
  private val outer: AStockAccessHeaderIconFlow
) : FlowCollector<AMarketViewModel.Order> {
  public override suspend fun emit(value: AMarketViewModel.Order) {
          // With no else branch this when must stay exhaustive, so a new Order value will not
          // compile until it is mapped here.
          downstream.emit(when (value) {
            AMarketViewModel.Order.Up -> R.drawable.icon_stock_market_sortup
            AMarketViewModel.Order.Down -> R.drawable.icon_stock_market_sortdown
          })
        }
}
