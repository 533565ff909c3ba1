/*
 * Wraps the mapped search lists and collects them through a SearchListFilterCollector;
 * distinctUntilChanged and asLiveData in the view model come after it.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespSearch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchListFilter(
    private val source: Flow<List<JsonRespSearch.ListBean>>
) : Flow<List<JsonRespSearch.ListBean>> {
    override suspend fun collect(collector: FlowCollector<List<JsonRespSearch.ListBean>>) {
        source.collect(SearchListFilterCollector(collector, this))
    }
}
