package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that only emits pairs of strings whose both values are non-null.
 */
class PairNonNullFlow(
    private val upstream: Flow<Pair<String?, String?>>
) : Flow<Pair<String?, String?>> {
    override suspend fun collect(collector: FlowCollector<Pair<String?, String?>>) {
        // Each collect starts a separate upstream collection wrapped in a new filtering collector.
        upstream.collect(PairNonNullCollector(collector, this))
    }
}
