/*
 * Flow of the more-than-two-positions flag: each collect re-collects the upstream through
 * HkDataBigCollector, one flag per value.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HkDataBigFlow(@JvmField val upstream: Flow<Any?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(HkDataBigCollector(collector, this))
    }
}
