/*
 * Filters a stream of pairs: a pair missing either side is dropped without notice, and a complete
 * pair passes on unchanged.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class PairNonNullCollector(
    private val downstream: FlowCollector<Pair<String?, String?>>,
    private val owner: PairNonNullFlow,
) : FlowCollector<Pair<String?, String?>> {
    override suspend fun emit(value: Pair<String?, String?>) {
        // The emitted type stays nullable, so downstream code must still unwrap both values.
        if (value.first == null || value.second == null) return
        downstream.emit(value)
    }
}
