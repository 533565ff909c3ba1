/*
 * Entry stage of the hot search chain in LocalSearchViewModel: collecting it collects
 * hotSearchResult through a HotSearchFilterCollector, and HotSearchMapper consumes whatever
 * passes.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.HotSearchResponse
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HotSearchFilter(
    private val source: Flow<RequestResult<HotSearchResponse>>
) : Flow<RequestResult<HotSearchResponse>> {
    override suspend fun collect(collector: FlowCollector<RequestResult<HotSearchResponse>>) {
        source.collect(HotSearchFilterCollector(collector, this))
    }
}
