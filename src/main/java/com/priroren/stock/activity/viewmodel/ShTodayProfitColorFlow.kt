package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream value to the colour for its day profit.
 */
class ShTodayProfitColorFlow(
    private val upstream: Flow<Any?>,
    private val model: TjzTotalTradePageViewModel
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Upstream values must be ShStockAccountBean; any other type throws ClassCastException and
        // ends collection.
        upstream.collect { bean ->
            val color = model.tradeService
                .getColor((bean as AllAccountTradeTjzBean.DataBean.ShStockAccountBean).dayStockProfit)
            collector.emit(color)
        }
    }
}
