/*
 * Does the per-element step behind Map7: each upstream page-data value becomes one downstream
 * emission, in the same order.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData
import com.priroren.stock.image.basic.StockQuoteFormatter
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将外币股下单页数据映射为格式化后的最新价；数据或最新价为空时发射 null。
 */
class UpdateAdditionalOrderYlViewModelSpecialInlinedMap72(
    private val collector: FlowCollector<String?>,
    private val parent: UpdateAdditionalOrderYlViewModelSpecialInlinedMap7,
) : FlowCollector<ForeignBuyPageData?> {
    override suspend fun emit(value: ForeignBuyPageData?) {
        // Safe calls mean the formatter runs only for a non-null price, and nulls are emitted
        // rather than filtered, so downstream gets exactly one item per upstream item.
        collector.emit(value?.lastPrice?.let { StockQuoteFormatter.stripSignOrDash(it) })
    }
}
