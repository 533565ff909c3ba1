/*
 * Wraps an untyped upstream as a Flow of drawable ids. Each collect runs values through a new
 * HkSwitchIconCollector.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HkSwitchIconFlow(
    private val upstream: Flow<*>,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(HkSwitchIconCollector(collector))
    }
}
