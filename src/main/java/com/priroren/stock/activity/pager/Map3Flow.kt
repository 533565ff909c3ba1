/*
 * Maps each nullable item list to one Boolean through Map3FlowCollector, true only when every item
 * has status 1.
 */
package com.priroren.stock.activity.pager

import com.priroren.stock.data.entity.JsonResultTechIndexConfig

class Map3Flow(private val upstream: kotlinx.coroutines.flow.Flow<List<JsonResultTechIndexConfig.DataBean.TechIndexItem>?>) : kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        upstream.collect(Map3FlowCollector(collector))
    }
}
