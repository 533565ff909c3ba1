/*
 * Converts the filtered hot search results into lists of SearchResponse.SearchData; this is the
 * flow that hotSearchLive turns into LiveData, with no further filter after it.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.HotSearchResponse
import com.priroren.stock.data.entity.SearchResponse
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HotSearchMapper(
    private val source: Flow<RequestResult<HotSearchResponse>>
) : Flow<List<SearchResponse.SearchData>> {
    override suspend fun collect(collector: FlowCollector<List<SearchResponse.SearchData>>) {
        return source.collect(HotSearchMapCollector(collector, this))
    }
}
