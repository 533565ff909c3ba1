/*
 * Raises or lowers each incoming price for an order, then rounds it to the quote's price precision
 * before passing it downstream.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.multiply
import com.priroren.stock.tool.StockCommonUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 挂单的价格
 * 卖空场景按 0.95 倍下调，否则按 1.05 倍上调
 */
class PriceAdjustCollector(
    val downstream: FlowCollector<Double>,
    val parent: PriceAdjustFlow
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        val price = value.toDouble()
        val tradeInfo = parent.model.tradeInfoFlow.value
        // Short only when trade info exists, isShortS parses to a nonzero int and triggerFlow is
        // 1; a missing or non-numeric isShortS counts as 0.
        val isShortTrade =
            tradeInfo != null && (tradeInfo.isShortS?.toIntOrNull() ?: 0) != 0 && parent.model.triggerFlow.value.toInt() == 1

        val stockQuote = parent.model.stockQuoteFlow.value
        // Quote, cash and trade state are read afresh on each emission, so changes apply from the
        // next price on.
        val decimalDigits = parent.model.tradeService.getPriceDecimalDigits(
            stockQuote?.detailMarket?.let { StockCommonUtils.getMarketName(it) },
            stockQuote?.speard,
            stockQuote?.priceStep,
            parent.model.cashFlow.value
        )
        val increase = if (isShortTrade) 0.95 else 1.05
        // Example: a short trade at 20.0 gives 20.0 × 0.95 = 19.0, then formatted to the computed
        // digits.
        val priceAdjust =
            price.multiply(increase).format(parent.model.tradeService.buildPriceFormat(decimalDigits))
        downstream.emit(priceAdjust)
    }
}
