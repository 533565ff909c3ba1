/*
 * A flow of quote beans mapped through OrderSuffixCollector, so every upstream bean yields one
 * currency order label downstream.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.StockQuoteInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class OrderSuffixFlow(private val source: Flow<StockQuoteInfoData.DataBean>) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(OrderSuffixCollector(collector, this))
    }
}
