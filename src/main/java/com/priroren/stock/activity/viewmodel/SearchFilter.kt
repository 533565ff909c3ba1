/*
 * First stage of the search chain: wraps searchResult and routes each emission through a
 * SearchFilterCollector, so SearchMapper only receives results that passed isOk().
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespSearch
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchFilter(
    private val source: Flow<RequestResult<JsonRespSearch>>
) : Flow<RequestResult<JsonRespSearch>> {
    override suspend fun collect(collector: FlowCollector<RequestResult<JsonRespSearch>>) {
        source.collect(SearchFilterCollector(collector, this))
    }
}
