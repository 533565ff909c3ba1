/*
 * Wraps an upstream flow of tech-index config responses and re-emits only their averageTech list,
 * emitting null whenever the response or its data is null.
 */
package com.priroren.stock.activity.pager

import com.priroren.stock.data.entity.JsonResultTechIndexConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TechIndexMapFlow(private val upstream: Flow<JsonResultTechIndexConfig?>) :
    Flow<List<JsonResultTechIndexConfig.DataBean.TechIndexItem>?> {
    override suspend fun collect(collector: FlowCollector<List<JsonResultTechIndexConfig.DataBean.TechIndexItem>?>) {
        upstream.collect { entity -> collector.emit(entity?.data?.averageTech) }
    }
}
