/*
 * Holds the collectors behind the two banner filters: one passes on only results for which isOk()
 * holds, and the other passes on only responses whose data is non-null.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespBanner2
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector
import com.priroren.stock.data.entity.JsonRespBannerV2

internal class BannerFilterCollector(
    private val downstream: FlowCollector<RequestResult<JsonRespBanner2>>,
    private val parent: BannerFilter
) : FlowCollector<RequestResult<JsonRespBanner2>> {
    override suspend fun emit(value: RequestResult<JsonRespBanner2>) {
        // Results failing isOk() are dropped here, so BannerMapper further down only sees results
        // that passed this check.
        if (!value.isOk()) {
            return
        }
        // Forwarding inside emit means the upstream waits until the downstream has handled the
        // value; a skipped value returns at once.
        downstream.emit(value)
    }
}

/**
 * a original Flow collector for filtering a flow emission of a type
 */
class BannerDataFilterCollector(
    private val downstream: FlowCollector<JsonRespBannerV2>,
    private val outer: BannerDataFilter,
) : FlowCollector<JsonRespBannerV2> {

    suspend override fun emit(value: JsonRespBannerV2) {
        if (value.data == null) {
            return
        }

        downstream.emit(value)
    }
}
