package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespBanner2
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only successful banner results, which BannerMapper downstream requires.
 */
internal class BannerFilter(
    private val source: Flow<RequestResult<JsonRespBanner2>>
) : Flow<RequestResult<JsonRespBanner2>> {
    override suspend fun collect(collector: FlowCollector<RequestResult<JsonRespBanner2>>) {
        source.collect(BannerFilterCollector(collector, this))
    }
}
