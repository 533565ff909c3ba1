/*
 * Wraps a flow of nullable strings as a cold flow of nullable Booleans, handing each collection to
 * a Map62 collector built around the downstream collector.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateAdditionalOrderYlViewModelSpecialInlinedMap6(private val source: Flow<String?>) :
    Flow<Boolean?> {
    /**
     * Every collect call builds a new Map62 and subscribes to source again, so this wrapper keeps
     * no state between collectors.
     */
    override suspend fun collect(collector: FlowCollector<Boolean?>) =
        source.collect(
            UpdateAdditionalOrderYlViewModelSpecialInlinedMap62(
                collector,
                this@UpdateAdditionalOrderYlViewModelSpecialInlinedMap6
            )
        )
}
