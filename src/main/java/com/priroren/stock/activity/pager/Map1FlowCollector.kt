/*
 * Emits each config's oscillatorTech list, or null when the config or its data is null; nulls are
 * passed on, not dropped.
 */
package com.priroren.stock.activity.pager

import com.priroren.stock.data.entity.JsonResultTechIndexConfig

class Map1FlowCollector(private val collector: kotlinx.coroutines.flow.FlowCollector<List<JsonResultTechIndexConfig.DataBean.TechIndexItem>?>) : kotlinx.coroutines.flow.FlowCollector<JsonResultTechIndexConfig?> {
    override suspend fun emit(value: JsonResultTechIndexConfig?) {
        collector.emit(value?.data?.oscillatorTech)
    }
}
