/*
 * Replaces each search result with its list field; the cast throws ClassCastException for anything
 * but RequestResult.OK, so SearchFilter must run before it.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespSearch
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.FlowCollector

internal class SearchMapCollector(
    private val downstream: FlowCollector<List<JsonRespSearch.ListBean>>,
    private val parent: SearchMapper
) : FlowCollector<RequestResult<JsonRespSearch>> {
    override suspend fun emit(value: RequestResult<JsonRespSearch>) {
        downstream.emit((value as RequestResult.OK<JsonRespSearch>).data.list)
    }
}
