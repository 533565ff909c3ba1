/*
 * Formats each Double from the source with a price format whose decimal digits come from the
 * model's current stock quote and cash flow value.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.tool.StringUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TjzTradeViewModelSpecialInlinedMap14(
    private val flow: Flow<Double?>,
    val model: TjzTradeViewModel,
) : Flow<Double?> {
    override suspend fun collect(collector: FlowCollector<Double?>) {
        flow.collect {
            // The quote and cash values are read again for every item, so a change affects later
            // emissions without restarting collection; a null quote passes null market, spread and
            // price step.
            val quote = model.stockQuoteFlow.value
            val priceDigits =
                model.tradeService
                    .getPriceDecimalDigits(
                        quote?.detailMarket?.let { StringUtil.getMarketName(it) },
                        quote?.speard,
                        quote?.priceStep,
                        model.cashFlow.value,
                    )
            val format = model.tradeService.buildPriceFormat(priceDigits)
            // A null input is emitted as null without formatting.
            collector.emit(it?.format(format))
        }
    }
}
