package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespBanner2
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for BannerFilter. It forwards OK results only.
 */
internal class BannerFilterCollector(
    private val downstream: FlowCollector<RequestResult<JsonRespBanner2>>,
    private val parent: BannerFilter
) : FlowCollector<RequestResult<JsonRespBanner2>> {
    override suspend fun emit(value: RequestResult<JsonRespBanner2>) {
        // This drop is what lets BannerMapCollector cast to RequestResult.OK without a check.
        if (!value.isOk) {
            return
        }
        downstream.emit(value)
    }
}
