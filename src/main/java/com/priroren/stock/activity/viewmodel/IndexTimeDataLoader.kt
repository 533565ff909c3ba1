/*
 * Fetches index time data in one market service call, passing each index's market and stock code
 * as a pair in list order and returning the possibly null result.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.MarketIndexTimeData
import com.priroren.stock.quotes.model.MarketIndexInfo
import kotlinx.coroutines.CoroutineScope

internal class IndexTimeDataLoader(
    private val model: AMarketViewModel,
    private val list: List<MarketIndexInfo>
) : suspend (CoroutineScope) -> MarketIndexTimeData? {

    override suspend operator fun invoke(scope: CoroutineScope): MarketIndexTimeData? {
        return model.marketService.requestMarketIndexTimeData(
            list.map { it.market to it.stockcode }
        )
    }
}
