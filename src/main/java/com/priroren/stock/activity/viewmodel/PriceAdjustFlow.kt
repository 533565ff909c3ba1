/*
 * Each collect call runs the upstream prices through PriceAdjustCollector, which reads trade and
 * quote state from the view model held here.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 挂单的价格
 * 卖空场景按 0.95 倍下调，否则按 1.05 倍上调
 */
class PriceAdjustFlow(
    val upstream: Flow<Number>, val model: TjzTradeViewModel
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        upstream.collect(PriceAdjustCollector(collector, this@PriceAdjustFlow))
    }
}
