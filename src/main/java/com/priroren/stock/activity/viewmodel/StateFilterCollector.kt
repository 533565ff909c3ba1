/*
 * Forwards FragmentMetaData downstream only when its market, code and name are all non-null. A
 * state missing any of them is dropped without error, and later valid states still pass.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for quota state flow
 */
class StateFilterCollector(
    private val collector: FlowCollector<StockQuotaDetailViewModel.FragmentMetaData>,
    private val flow: StateFilterFlow
) : FlowCollector<StockQuotaDetailViewModel.FragmentMetaData> {
    
    override suspend fun emit(value: StockQuotaDetailViewModel.FragmentMetaData) {
        // Filter invalid meta data
        if (value.stockMarket == null || value.stockCode == null || value.stockName == null) {
            return
        }
        collector.emit(value)
    }
}
