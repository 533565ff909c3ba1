/*
 * Forwards the lots field of each page-data item unchanged.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData
import kotlinx.coroutines.flow.FlowCollector

class YlTradeMap8Collector(
    private val downstream: FlowCollector<String?>,
    private val owner: YlTradeMap8
) : FlowCollector<ForeignBuyPageData?> {

    override suspend fun emit(value: ForeignBuyPageData?) {
        // A null item becomes null downstream instead of failing, so consumers must handle null
        // lots.
        downstream.emit(value?.lots)
    }
}
