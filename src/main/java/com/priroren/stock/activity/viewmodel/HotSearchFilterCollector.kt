/*
 * Forwards a hot search result only when isOk() holds for it; failing results are discarded rather
 * than reported, so observers of hotSearchLive keep their last list.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.HotSearchResponse
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

internal class HotSearchFilterCollector(
    private val downstream: FlowCollector<RequestResult<HotSearchResponse>>,
    private val parent: HotSearchFilter
) : FlowCollector<RequestResult<HotSearchResponse>> {
    override suspend fun emit(value: RequestResult<HotSearchResponse>) {
        if (!value.isOk()) {
            return
        }
        downstream.emit(value)
    }
}
