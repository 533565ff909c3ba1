package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespBannerV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * a original Flow filter for filtering a flow emission of a type
 */
class BannerFilter(
    private val upstream: Flow<JsonRespBannerV2>
) : Flow<JsonRespBannerV2> {

    /**
     * Each collect wraps the given collector anew, so the null check runs per collection and every
     * collector sees the same filtered sequence.
     */
    suspend override fun collect(collector: FlowCollector<JsonRespBannerV2>) {
        upstream.collect(BannerFilterCollector(collector, this))
    }
}
