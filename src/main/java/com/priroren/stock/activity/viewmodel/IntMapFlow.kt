/*
 * Exposes a Number flow as an Int flow by collecting it through a fresh IntMapCollector each time.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntMapFlow(
    private val source: Flow<Number>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(IntMapCollector(collector))
    }
}
