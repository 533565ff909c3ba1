/*
 * Maps a flow of DetailFiveData to a flow of nullable string pairs by passing upstream values
 * through TjzTradeViewModelSpecialMap9Collector on each collect call.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.DetailFiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TjzTradeViewModelSpecialMap9(
    private val upstream: Flow<DetailFiveData>
) : Flow<Pair<String?, String?>> {
    override suspend fun collect(collector: FlowCollector<Pair<String?, String?>>) {
        upstream.collect(TjzTradeViewModelSpecialMap9Collector(collector, this))
    }
}
