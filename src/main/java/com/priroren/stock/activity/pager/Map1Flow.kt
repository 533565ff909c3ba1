/*
 * Extracts the oscillatorTech list from each config payload; collection is delegated to
 * Map1FlowCollector, and the emitted list may be null.
 */
package com.priroren.stock.activity.pager

import com.priroren.stock.data.entity.JsonResultTechIndexConfig

class Map1Flow(private val upstream: kotlinx.coroutines.flow.Flow<JsonResultTechIndexConfig>) : kotlinx.coroutines.flow.Flow<List<JsonResultTechIndexConfig.DataBean.TechIndexItem>?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<JsonResultTechIndexConfig.DataBean.TechIndexItem>?>) {
        upstream.collect(Map1FlowCollector(collector))
    }
}
