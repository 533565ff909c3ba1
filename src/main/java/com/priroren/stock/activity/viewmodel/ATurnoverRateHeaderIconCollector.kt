/*
 * Turns each sort Order from upstream into a drawable resource id, emitting one id per value.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.R
import kotlinx.coroutines.flow.FlowCollector

public class ATurnoverRateHeaderIconCollector(
  private val downstream: FlowCollector<Int>,
  private val outer: ATurnoverRateHeaderIconFlow
) : FlowCollector<AMarketViewModel.Order> {
  public override suspend fun emit(value: AMarketViewModel.Order) {
          // This when is an expression with no else branch, so it must cover every Order value and
          // fails to compile if one is left out.
          downstream.emit(when (value) {
            AMarketViewModel.Order.Up -> R.drawable.icon_stock_market_sortup
            AMarketViewModel.Order.Down -> R.drawable.icon_stock_market_sortdown
          })
        }
}
