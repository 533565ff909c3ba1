/*
 * Maps each upstream market snapshot to its hotconcepts list, passed through toNullable, and
 * forwards that value to the downstream collector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.toNullable
import com.priroren.stock.quotes.model.MarketAEntity
import com.priroren.stock.quotes.model.MarketStock
import kotlinx.coroutines.flow.FlowCollector

internal class HotConceptsCollector(
        private val downstream: FlowCollector<List<MarketStock>?>,
        private val owner: HotConceptsFlow
) : FlowCollector<MarketAEntity> {
    override suspend fun emit(value: MarketAEntity) {
        // The downstream type is nullable, so null can be emitted.
        downstream.emit(value.hotconcepts.toNullable())
    }
}
