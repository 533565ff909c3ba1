/*
 * Wraps a pair flow with PairNonNullCollector, so collecting it yields only pairs whose first and
 * second values are both non-null.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class PairNonNullFlow(private val source: Flow<Pair<String?, String?>>) :
    Flow<Pair<String?, String?>> {
    override suspend fun collect(collector: FlowCollector<Pair<String?, String?>>) {
        source.collect(PairNonNullCollector(collector, this))
    }
}
