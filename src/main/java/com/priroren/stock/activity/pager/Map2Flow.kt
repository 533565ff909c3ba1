/*
 * Reduces each nullable item list to a Boolean via Map2FlowCollector, emitting one Boolean for
 * every upstream list, including null ones.
 */
package com.priroren.stock.activity.pager

import com.priroren.stock.data.entity.JsonResultTechIndexConfig

class Map2Flow(private val upstream: kotlinx.coroutines.flow.Flow<List<JsonResultTechIndexConfig.DataBean.TechIndexItem>?>) : kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        upstream.collect(Map2FlowCollector(collector))
    }
}
