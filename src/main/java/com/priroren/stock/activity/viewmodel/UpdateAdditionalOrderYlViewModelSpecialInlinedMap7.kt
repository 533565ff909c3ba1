/*
 * Builds a cold flow of formatted latest-price strings from a flow of foreign-stock order page
 * data; the per-value mapping lives in Map72, which this class creates for each collection.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 外币股「最新价」：先经 [StockQuoteFormatter.stripSignOrDash] 格式化再发射。
 */
class UpdateAdditionalOrderYlViewModelSpecialInlinedMap7(private val source: Flow<ForeignBuyPageData?>) :
    Flow<String?> {
    /**
     * A new Map72 wraps the downstream collector on each collect, with this wrapper as its parent;
     * exceptions and cancellation from source reach the caller directly.
     */
    override suspend fun collect(collector: FlowCollector<String?>) =
        source.collect(
            UpdateAdditionalOrderYlViewModelSpecialInlinedMap72(
                collector,
                this@UpdateAdditionalOrderYlViewModelSpecialInlinedMap7
            )
        )
}
