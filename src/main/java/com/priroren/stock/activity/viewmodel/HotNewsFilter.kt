/*
 * First stage of the hot news chain: wraps hotNewsResult from the view model and routes every
 * emission through a HotNewsFilterCollector before HotNewsMapper sees it.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespHotNews
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HotNewsFilter(
    private val source: Flow<RequestResult<JsonRespHotNews>>
) : Flow<RequestResult<JsonRespHotNews>> {
    override suspend fun collect(collector: FlowCollector<RequestResult<JsonRespHotNews>>) {
        source.collect(HotNewsFilterCollector(collector, this))
    }
}
