package com.priroren.stock.activity.pager

import com.priroren.stock.data.entity.JsonResultTechIndexConfig

class Map2FlowCollector(private val collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) : kotlinx.coroutines.flow.FlowCollector<List<JsonResultTechIndexConfig.DataBean.TechIndexItem>?> {
    override suspend fun emit(value: List<JsonResultTechIndexConfig.DataBean.TechIndexItem>?) {
        // A null list gives false; an empty list gives true because all() holds on no items.
        collector.emit(value?.all { it.status == 1 } ?: false)
    }
}
