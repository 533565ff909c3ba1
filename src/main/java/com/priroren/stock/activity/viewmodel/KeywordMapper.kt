/*
 * Turns the keyword flow into a Boolean flow through KeywordMapCollector, emitting one value per
 * keyword.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class KeywordMapper(
    private val source: Flow<String>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return source.collect(KeywordMapCollector(collector, this))
    }
}
