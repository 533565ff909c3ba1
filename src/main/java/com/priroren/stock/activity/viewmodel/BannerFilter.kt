/*
 * Wraps a banner result flow and a banner data flow so that collecting either one sends the
 * upstream's values through a matching collector from BannerFilterCollector.kt, which decides what
 * reaches the caller's collector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespBanner2
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.priroren.stock.data.entity.JsonRespBannerV2

internal class BannerFilter(
    private val source: Flow<RequestResult<JsonRespBanner2>>
) : Flow<RequestResult<JsonRespBanner2>> {
    /**
     * Each collect starts one upstream collection with nothing buffered, so values arrive in
     * upstream order.
     */
    override suspend fun collect(collector: FlowCollector<RequestResult<JsonRespBanner2>>) {
        source.collect(BannerFilterCollector(collector, this))
    }
}

/**
 * a original Flow filter for filtering a flow emission of a type
 */
class BannerDataFilter(
    private val upstream: Flow<JsonRespBannerV2>
) : Flow<JsonRespBannerV2> {

    suspend override fun collect(collector: FlowCollector<JsonRespBannerV2>) {
        upstream.collect(BannerDataFilterCollector(collector, this))
    }
}
