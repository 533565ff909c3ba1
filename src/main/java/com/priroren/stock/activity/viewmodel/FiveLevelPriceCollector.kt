package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.DetailFiveData
import com.priroren.stock.image.basic.StockQuoteFormatter
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that transforms DetailFiveData into a Pair of (bid, ask) prices of the first level,
 * each passed through StockQuoteFormatter.stripSignOrDash.
 */
class FiveLevelPriceCollector(
    private val downstream: FlowCollector<Pair<String?, String?>>,
    private val outerFlow: FiveLevelPriceFlow
) : FlowCollector<DetailFiveData> {
    override suspend fun emit(value: DetailFiveData) {
        // Only level 0 is read, so a null or empty fiveList gives null here. Bid and ask are
        // resolved independently, so one side can be null alone.
        val bidp = value.fiveList?.getOrNull(0)?.bidp?.let { StockQuoteFormatter.stripSignOrDash(it) }
        val askp = value.fiveList?.getOrNull(0)?.askp?.let { StockQuoteFormatter.stripSignOrDash(it) }
        downstream.emit(Pair(bidp, askp))
    }
}
