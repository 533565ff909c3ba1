/*
 * Exposes an untyped upstream as a Flow of drawable ids. Each collect runs upstream through a new
 * DayModeSwitchIconCollector.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DayModeSwitchIconFlow(
    private val upstream: Flow<*>,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(DayModeSwitchIconCollector(collector))
    }
}
