/*
 * Wraps an upstream FragmentMetaData flow so that every collection runs through a
 * StateFilterCollector, which drops states lacking market, code or name before downstream sees
 * them.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow for quota state filtering
 */
class StateFilterFlow(
    private val flow: Flow<StockQuotaDetailViewModel.FragmentMetaData>
) : Flow<StockQuotaDetailViewModel.FragmentMetaData> {
    
    override suspend fun collect(collector: FlowCollector<StockQuotaDetailViewModel.FragmentMetaData>) {
        flow.collect(StateFilterCollector(collector, this))
    }
}
