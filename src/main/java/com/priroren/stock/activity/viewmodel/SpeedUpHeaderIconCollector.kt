package com.priroren.stock.activity.viewmodel

import com.priroren.stock.R
import kotlinx.coroutines.flow.FlowCollector

public class SpeedUpHeaderIconCollector(
  private val downstream: FlowCollector<Int>,
  private val outer: SpeedUpHeaderIconFlow
) : FlowCollector<AMarketViewModel.Order> {
  /**
   * Exhaustive when over Up and Down; a new Order value needs a branch here.
   */
  public override suspend fun emit(value: AMarketViewModel.Order) {
          // Up gives the sort-up icon, Down the sort-down icon.
          downstream.emit(when (value) {
            AMarketViewModel.Order.Up -> R.drawable.icon_stock_market_sortup
            AMarketViewModel.Order.Down -> R.drawable.icon_stock_market_sortdown
          })
        }
}
