/*
 * Maps hot news results to their DataBean payload; each collect opens one collection of the source
 * and emits one DataBean per upstream result through HotNewsMapCollector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespHotNews
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HotNewsMapper(
    private val source: Flow<RequestResult<JsonRespHotNews>>
) : Flow<JsonRespHotNews.DataBean> {
    override suspend fun collect(collector: FlowCollector<JsonRespHotNews.DataBean>) {
        return source.collect(HotNewsMapCollector(collector, this))
    }
}
