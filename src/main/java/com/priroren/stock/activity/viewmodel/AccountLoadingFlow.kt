/*
 * Flow of loading flags: each collect re-collects the upstream and maps it through
 * AccountLoadingCollector, one flag per value.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountLoadingFlow<T>(private val upstream: Flow<T>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AccountLoadingCollector(collector, this))
    }
}
