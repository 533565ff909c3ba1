/*
 * Forwards a quote item downstream only when its data is not null and its code is 0; any other
 * item is dropped and collection goes on.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.StockQuoteInfoData
import kotlinx.coroutines.flow.FlowCollector

class StockQuoteFilterCollector(
    private val downstream: FlowCollector<StockQuoteInfoData>,
    private val outer: StockQuoteFilter
) : FlowCollector<StockQuoteInfoData> {
    override suspend fun emit(value: StockQuoteInfoData) {
        if (value.data != null && value.code == 0) {
            downstream.emit(value)
        }
        // 不符合条件的数据不发送
    }
}
