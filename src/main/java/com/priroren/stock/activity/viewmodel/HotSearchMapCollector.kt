/*
 * Replaces each hot search result with its hotstocks list. The cast accepts only RequestResult.OK,
 * so this collector relies on HotSearchFilter upstream and throws ClassCastException otherwise.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.HotSearchResponse
import com.priroren.stock.data.entity.SearchResponse
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.FlowCollector

internal class HotSearchMapCollector(
    private val downstream: FlowCollector<List<SearchResponse.SearchData>>,
    private val parent: HotSearchMapper
) : FlowCollector<RequestResult<HotSearchResponse>> {
    override suspend fun emit(value: RequestResult<HotSearchResponse>) {
        downstream.emit((value as RequestResult.OK<HotSearchResponse>).data.hotstocks)
    }
}
