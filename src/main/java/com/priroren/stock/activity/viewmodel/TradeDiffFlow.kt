/*
 * Turns each upstream price into a price offset by 5% from it. At each emit it reads the view
 * model's current page data, side and cash amount. It formats the result with the price format the
 * trade service builds from the precision it derives from them.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.multiply
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TradeDiffFlow(private val upstream: Flow<Double>,
                    private val model: YlTradeViewModel) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        upstream.collect(Collector(collector, this))
    }

    class Collector(
        private val collector: FlowCollector<Double>,
        private val outer: TradeDiffFlow
    ) : FlowCollector<Double> {
        override suspend fun emit(value: Double) {
            val pageData = outer.model.pageDataState.value
            // Short-sell mode needs page data whose isShortS parses to a non-zero integer. A null
            // page, a null field or non-numeric text counts as not short-selling.
            val isShortS = pageData != null && pageData.isShortS?.toIntOrNull().let { it != null && it != 0 }
            val sideIsSell = isShortS && outer.model.sideState.value == 1
            val marketSpreadPriceStep = outer.model.tradeService.resolveDecimalDigits(pageData?.market, pageData?.spread, pageData?.priceStep, outer.model.cashAmountState.value)
            val tickText = outer.model.tradeService.buildPriceFormat(marketSpreadPriceStep)
            // 5% below the given price on the short-sell side, 5% above otherwise
            val percent = if (sideIsSell) 0.95 else 1.05
            // For example, 100.0 on the short-sell side becomes 95.0 before formatting, and 105.0
            // otherwise.
            val prePrice = value.multiply(percent)
            val calPrice = prePrice.format(tickText)
            collector.emit(calPrice)
        }

    }
}
