/*
 * Extracts the last price from each page-data item and forwards it, or forwards null.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData
import com.priroren.stock.kotlin.ktx.abs
import kotlinx.coroutines.flow.FlowCollector

class YlTradeMap5Collector(
    private val downstream: FlowCollector<Double?>,
    private val owner: YlTradeMap5
) : FlowCollector<ForeignBuyPageData?> {

    override suspend fun emit(value: ForeignBuyPageData?) {
        // Null is emitted when the item or its lastPrice is null or not numeric, such as "abc";
        // otherwise the parsed value goes through abs.
        downstream.emit(value?.lastPrice?.toDoubleOrNull()?.abs())
    }
}
