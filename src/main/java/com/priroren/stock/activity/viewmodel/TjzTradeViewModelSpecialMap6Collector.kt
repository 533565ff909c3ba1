/*
 * For each upstream price, emits a limit price 5% away from it, rounded to the stock's price
 * precision. The quote, cash, trade page info and trigger are read from the view model's flows at
 * emit time, so each result uses whatever they hold then.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.StockQuoteInfoData
import com.priroren.stock.data.entity.TJZTradePageData
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.multiply
import com.priroren.stock.tool.StringUtil
import kotlinx.coroutines.flow.FlowCollector

class TjzTradeViewModelSpecialMap6Collector(
    private val downstream: FlowCollector<Double>,
    private val parent: TjzTradeViewModelSpecialMap6
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        val priceValue: Double = value.toDouble()
        val quoteResult: StockQuoteInfoData.DataBean? = parent.model.stockQuoteFlow.value
        val market: String? = quoteResult?.detailMarket?.let { detailMarket: String -> StringUtil.getMarketName(detailMarket) }
        // Decimal places come from the quote's market name, spread and price step plus the cash
        // value; with no quote, the market and those quote fields are passed as null.
        val quoteDetailPrecision: Int = parent.model.tradeService.getPriceDecimalDigits(market, quoteResult?.speard, quoteResult?.priceStep, parent.model.cashFlow.value)
        val priceFormat: String = parent.model.tradeService.buildPriceFormat(quoteDetailPrecision)

        val tradeInfo: TJZTradePageData.DataBean? = parent.model.tradeInfoFlow.value
        // Counts as short only when isShortS parses as a nonzero integer; null or non-numeric text
        // gives false.
        val isShort: Boolean = tradeInfo?.isShortS?.toIntOrNull()?.let {
            it != 0
        } ?: false

        val direction: Int = parent.model.triggerFlow.value
        val newOld: Boolean = (direction == 1 && isShort)

        // Limit 5% above the price for a short with trigger 1, otherwise 5% below
        val priceValueLimit: Double = when (newOld) {
            true -> 1.05
            false -> 0.95
        }.let { double ->
            priceValue.multiply(double)
        }.let {
            // format yields a Double here, so downstream gets the rounded number rather than
            // formatted text.
            priceValueLimit: Double ->
            priceValueLimit.format(priceFormat)
        }

        downstream.emit(priceValueLimit)
    }
}
