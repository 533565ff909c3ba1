/*
 * Forwards a search list only when it has at least one entry: [] is dropped and [x] goes through,
 * so an empty search never clears searchResultLive.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespSearch
import kotlinx.coroutines.flow.FlowCollector

internal class SearchListFilterCollector(
    private val downstream: FlowCollector<List<JsonRespSearch.ListBean>>,
    private val parent: SearchListFilter
) : FlowCollector<List<JsonRespSearch.ListBean>> {
    override suspend fun emit(value: List<JsonRespSearch.ListBean>) {
        if (value.size <= 0) {
            return
        }
        downstream.emit(value)
    }
}
