/*
 * Exposes a flow of nullable quote beans as a flow of nullable strings by collecting the upstream
 * through a MarketPriceCollector on each collect.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.StockQuoteInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarketPriceFlow(
    private val upstream: Flow<StockQuoteInfoData.DataBean?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(MarketPriceCollector(collector, this))
    }
}
