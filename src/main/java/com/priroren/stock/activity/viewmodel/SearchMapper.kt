/*
 * Maps filtered search results to lists of JsonRespSearch.ListBean; each collect subscribes to the
 * source once and emits one list per result through SearchMapCollector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespSearch
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchMapper(
    private val source: Flow<RequestResult<JsonRespSearch>>
) : Flow<List<JsonRespSearch.ListBean>> {
    override suspend fun collect(collector: FlowCollector<List<JsonRespSearch.ListBean>>) {
        return source.collect(SearchMapCollector(collector, this))
    }
}
