package com.priroren.stock.activity.pager

import com.priroren.stock.data.entity.JsonResultTechIndexConfig

class Map3FlowCollector(private val collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) : kotlinx.coroutines.flow.FlowCollector<List<JsonResultTechIndexConfig.DataBean.TechIndexItem>?> {
    override suspend fun emit(value: List<JsonResultTechIndexConfig.DataBean.TechIndexItem>?) {
        // Null input emits false; empty input emits true, e.g. [] gives true and [1, 0] gives false.
        collector.emit(value?.all { it.status == 1 } ?: false)
    }
}
